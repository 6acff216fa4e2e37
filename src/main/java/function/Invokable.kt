package function

/** A merged lambda without arguments: it gives the value its kind selects. */
fun interface Invokable {

    fun invoke(): Any?
}
