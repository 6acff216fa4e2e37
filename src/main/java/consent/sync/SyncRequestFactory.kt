/*
 * Packs the instance id, the adid and the easy app id, read anew on each call, into a Triple in
 * that order.
 */
package consent.sync

import identification.SyncApi

class SyncRequestFactory(
    val manager: SyncApi
) : (String, String) -> Triple<String, String, String> {

    override fun invoke(
        instanceId: String,
        adid: String
    ): Triple<String, String, String> =
        Triple(instanceId, adid, manager.easyAppId())
}
