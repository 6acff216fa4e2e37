package promo

import java.util.concurrent.atomic.AtomicReference

/** Where the cross-promo module's component is once the module has started. */
object PromoRegistry {

    @JvmField
    val instance = AtomicReference<PromoComponent>()
}
