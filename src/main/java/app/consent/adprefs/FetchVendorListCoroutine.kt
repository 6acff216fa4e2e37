/*
 * Loads the vendor list and the consent state under one ten-second timeout, then fetches the
 * partner list on the IO dispatcher and builds the view model's vendorList on the Default
 * dispatcher. On success it sets vendorsReady before clearing fetchInProgress, then calls
 * refreshList. Any Throwable, including the timeout, is logged when the sync logger is enabled and
 * moves uiState to Error.
 */
package app.consent.adprefs

import app.consent.flow.GdprConsentDetails
import app.consent.flow.GdprConsentState
import device.DeviceRegion
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import synclog.SyncLoggerHolder
import partners.Vendor
import preferences.AdPreferenceState
import vendorlist.VendorListData
import vendorlist.VendorListRequest

internal suspend fun PurposesViewModel.fetchVendorList(){
	    try{
	      val fetchVendorDeferred = withTimeout(10_000) {
	        val flowRepository = dependencies.flowRepository
	        // The request has its own 3000 ms limit inside the outer 10_000 ms one. A null result
	        // reaches the !! below and ends in the catch.
	        val vendorResult: VendorListData? = VendorListRequest.load(flowRepository.vendorListProvider, 3000L).await()
	        val vendorConsentResult: Pair<GdprConsentState, GdprConsentDetails> =
	          dependencies.flowRepository.consentState().await()
	        // A Triple carries both awaited results out of the timeout block together.
	        return@withTimeout Triple<VendorListData?, GdprConsentState, GdprConsentDetails>(vendorResult, vendorConsentResult.first, vendorConsentResult.second)
	      }
	      val vendorData: VendorListData? = fetchVendorDeferred.first
	      val consentState: GdprConsentState = fetchVendorDeferred.second
	      val consentDetails: GdprConsentDetails = fetchVendorDeferred.third
	      // Get AGAP partner list on IO dispatcher
	      val agapPartnerList: List<Vendor> = withContext(Dispatchers.IO) {
	        dependencies.partnerRepository.agapPartnerSource.fetch()
	      }
	      // Generate list on Default dispatcher
	      vendorList = withContext(Dispatchers.Default) {
	        generateListData(vendorData!!, consentDetails, consentState, agapPartnerList, dependencies.partnerRepository.filter(), DeviceRegion(dependencies.deviceInfo.region()), adsFlowType)
	      }
	      delay(300)
	      // Set the ready flag BEFORE resetting loading state
	  vendorsReady.value = true
	      fetchInProgress.value = false
	      refreshList()
	    }catch(e:Throwable){
	      val logger = SyncLoggerHolder.logger
	      if (logger.isEnabled) {
	        logger.delegate.log(Level.WARNING, "Error retrieving vendor list: " + e.message.toString())
	      }
	      // fetchInProgress is not reset on this path.
	      uiState.value = AdPreferenceState.Error
	    }
	  
	}
