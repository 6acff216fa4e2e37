package t

/** Gson's ObjectConstructor under the short name that the program uses. */
typealias f = com.google.gson.internal.ObjectConstructor<Any?>
