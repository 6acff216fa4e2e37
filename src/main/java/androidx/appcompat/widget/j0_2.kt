package androidx.appcompat.widget

/** A text and a value joined (the program's short string helper). */
object j0_2 {
    @JvmStatic
    fun d(text: String, value: Any?): String = text + value
}
