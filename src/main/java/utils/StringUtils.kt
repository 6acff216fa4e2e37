package utils

/** Text checks that the program's lambdas call. */
object StringUtils {

    /** True when [text] has at least one character. */
    @JvmStatic
    fun hasValue(text: String?): Boolean = !text.isNullOrEmpty()
}
