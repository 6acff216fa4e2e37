package ui.res

import resource.ResourceProvider

/** A part of a screen's text that fills a "#n" of a string resource. */
sealed class ResourceArgument {

    abstract fun text(resourceProvider: ResourceProvider): String

    /** The string [resId] as a link whose target is [action] (a LinkAction's name). */
    class Link(private val resId: Int, private val action: String) : ResourceArgument() {
        override fun text(resourceProvider: ResourceProvider) = "<a href=\"$action\">${resourceProvider.getString(resId)}</a>"
    }
}
