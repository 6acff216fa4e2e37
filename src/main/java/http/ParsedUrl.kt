package http

/** A URL as read: the text it was read from ([urlString]), its protocol and its user part (null when none). */
class ParsedUrl(val protocol: Protocol, val user: String?, val urlString: String) {

    /** A URL's protocol by name ("https", ...). */
    class Protocol(val name: String)
}
