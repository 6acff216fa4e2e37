/*
 * Static entry points that forward identity reads and the euid setter to one SyncApi instance,
 * fetched once when the object initializes.
 */
package com.lorrafen.identification.unity

import identification.SyncApi

object IdentificationPlugin {
    private val identity = SyncApi.get()

    @JvmStatic
    fun GetAdvertisingId(): String = identity.getAdvertisingId().blockingGet()

    @JvmStatic
    fun GetEasyAppId(): String = identity.getEasyAppId()

    @JvmStatic
    fun GetInstallationId(): String = identity.installationIdProvider.getInstallationId()

    @JvmStatic
    fun GetEuid(): String = identity.euidProvider.getEuid()

    @JvmStatic
    fun SetEuid(
        euid: String
    ) {
        identity.euidProvider.setEuid(euid)
    }
}
