package app.common

/** A text that changes, as last set (BatchCallbackFunction's kind 4). */
class TextHolder(var text: String = "")
