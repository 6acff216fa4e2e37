package http

import connection.ConnectionManager

/** Holds where an HTTP client comes from: the program's [ConnectionManager]. */
class HttpClientHolder(val clientProvider: ConnectionManager)
