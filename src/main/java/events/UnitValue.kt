package events

/** The one value of an update that carries none (CallbackInvoker's kind 3). */
object UnitValue
