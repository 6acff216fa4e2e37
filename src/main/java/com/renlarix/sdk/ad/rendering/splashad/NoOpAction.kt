/*
 * Singleton () -> Unit callback whose invocation has no effect.
 */
package com.renlarix.sdk.ad.rendering.splashad

object NoOpAction : () -> Unit {
    override fun invoke() {
    }

}
