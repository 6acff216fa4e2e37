package consent

import functions.UnaryFunction

/** The function that DelegateConsumer's kinds other than 0 hand each item to. */
interface ItemHandler : UnaryFunction
