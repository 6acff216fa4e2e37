package messages

import android.widget.TextView

/** A message's view, whose text a tap hands to a MessageSink. Nothing creates it. */
class MessageHolder(val content: TextView)
