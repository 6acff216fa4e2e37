package consent.ui

/**
 * The shape ActionCallback's kind 5 calls to build a consent fragment. The program builds its
 * consent screens through consentui.ConsentFragmentFactory; nothing hands this one to that kind.
 */
interface ConsentFragmentFactory {
    val component: Component
    val preferences: Any?

    interface Component {
        val store: Any?
        val dependencies: Dependencies
        fun consentInfo(): Any?
    }

    interface Dependencies {
        val eventLogger: Any?
        val exceptionDispatcher: Any?
    }
}
