/*
 * A zero-argument function that returns whatever a.f() returns.
 */
package com.inmobi.media

import kotlin.jvm.internal.Lambda

class I1(val a: J1) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return a.f()
    }
}
