package callbacks

import functions.OneArgFunction

/** OneArgFunction (Kotlin's Function1) under the name that the program's Java consumers take. */
interface Callback1 : OneArgFunction
