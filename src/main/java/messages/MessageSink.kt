package messages

/**
 * Where a tapped message goes, with its title (com.google.android.material.snackbar.a_2's kind 1:
 * R.string.message_title over the text of a MessageHolder). Nothing implements it.
 */
interface MessageSink {

    fun show(title: String, text: CharSequence)
}
