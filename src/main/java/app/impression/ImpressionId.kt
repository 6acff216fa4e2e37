package app.impression

import java.util.UUID

/** An impression's id. */
data class ImpressionId(val id: String = UUID.randomUUID().toString())
