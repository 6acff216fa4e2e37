/*
 * Holds an Android Context and a ConnectionManager; VendorListFetcher uses the connection manager.
 */
package vendorlist

import android.content.Context
import connection.ConnectionManager

class VendorListClient(
    val context: Context,
    val connectionManager: ConnectionManager
)
