/*
 * Holds a context, a connection manager and a Gson instance as read-only properties.
 */
package consent.sync

import android.content.Context
import com.google.gson.Gson
import connection.ConnectionManager

class SyncDependencies(
    val context: Context,
    val connectionManager: ConnectionManager,
    val gson: Gson
)
