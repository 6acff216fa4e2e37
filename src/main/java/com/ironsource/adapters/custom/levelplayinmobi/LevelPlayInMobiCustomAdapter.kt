/*
 * Connects a LevelPlay mediation adapter to the InMobi SDK: it runs one SDK initialization and
 * keeps privacy settings until they can be applied. The init state, the flag and the listener set
 * live in the companion object, so every adapter instance shares them. init checks the account id,
 * then under the listener set's lock either answers at once from a finished state or queues its
 * listener and calls initSDK. The completion callback records the result, notifies and clears the
 * queue, and applies any stored age restriction and consent. Consent and CCPA values are also read
 * by getConsentObject and getExtrasMap.
 */
package com.ironsource.adapters.custom.levelplayinmobi

import android.content.Context
import androidx.annotation.Keep
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.metadata.MetaData
import com.ironsource.mediationsdk.metadata.MetaDataUtils
import com.ironsource.mediationsdk.utils.ErrorBuilder
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

@Keep
class LevelPlayInMobiCustomAdapter : BaseAdapter() {

   /**
    * Belongs to one instance and is read only when initSDK starts, so setAdapterDebug must run
    * before init to change the InMobi log level.
    */
   private var isDebugEnabled = false

   private fun initSDK(context: Context, accountId: String) {
      // A second init during a running initialization only adds its listener; the flag blocks a
      // second InMobiSdk.init.
      if (isInitiated.compareAndSet(false, true)) {
         IronLog.ADAPTER_API.verbose("account_id = " + accountId)
         initState = InitState.INIT_STATE_IN_PROGRESS
         InMobiSdk.setLogLevel(if (isDebugEnabled) InMobiSdk.LogLevel.DEBUG else InMobiSdk.LogLevel.NONE)
         // InMobiSdk.init runs on the UI thread. The consent object is built when the posted task
         // runs, not when initSDK is called.
         LevelPlay.postOnUIThread {
            InMobiSdk.init(context, accountId, getConsentObject(), object : SdkInitializationListener {
               override fun onInitializationComplete(error: Error?) {
                  // Under the set's lock, as init() reads the state and queues, so a listener
                  // queued meanwhile is notified before the set is cleared.
                  synchronized(initCallbackListeners) {
                     if (error != null) {
                        initState = InitState.INIT_STATE_ERROR
                        for (listener in initCallbackListeners) {
                           // Uses the same code 508 that init reports later for the ERROR state,
                           // so early and late callers see the same failure.
                           listener.onInitFailed(508, error.message)
                        }

                        IronLog.INTERNAL.error("InMobi SDK failed to initialize: " + error.message)
                     } else {
                        initState = InitState.INIT_STATE_SUCCESS
                        for (listener in initCallbackListeners) {
                           listener.onInitSuccess()
                        }

                        // Age restriction and consent set before success were only stored; they
                        // are pushed to the SDK now.
                        val ageRestricted = ageRestrictionCollectingUserData
                        if (ageRestricted != null) {
                           InMobiSdk.setIsAgeRestricted(ageRestricted)
                        }

                        if (consentCollectingUserData != null) {
                           InMobiSdk.updateGDPRConsent(getConsentObject())
                        }

                        IronLog.INTERNAL.error("InMobi SDK initialized successfully")
                     }

                     // Resetting the flag would let initSDK start again, but init reaches initSDK
                     // only in NONE or IN_PROGRESS, and the state is now SUCCESS or ERROR.
                     isInitiated.set(false)
                     initCallbackListeners.clear()
                  }
               }
            })
         }
      }
   }

   override fun getAdapterVersion(): String {
      return VERSION
   }

   override fun getNetworkSDKVersion(): String? {
      return InMobiSdk.getVersion()
   }

   override fun init(
      adData: AdData,
      context: Context,
      networkInitializationListener: NetworkInitializationListener?
   ) {
      // A null or empty account id skips the block and reaches the error path below.
      val accountId = adData.getString(ACCOUNT_ID)
      if (accountId != null && accountId.length != 0) {
         // This lock is the one the completion callback holds, so a listener is either answered
         // from the final state or queued before the queue is notified.
         synchronized(initCallbackListeners) {
            when (initState) {
               InitState.INIT_STATE_SUCCESS -> {
                  IronLog.INTERNAL.info("InMobi SDK already initialized")
                  networkInitializationListener?.onInitSuccess()
               }
               InitState.INIT_STATE_ERROR -> {
                  IronLog.INTERNAL.error("InMobi SDK failed to initialize")
                  networkInitializationListener?.onInitFailed(508, "InMobi SDK failed to initialize")
               }
               // The listener set is a HashSet, so adding the same listener twice gets it notified
               // only once. A null listener is not queued, but initialization still starts.
               InitState.INIT_STATE_NONE, InitState.INIT_STATE_IN_PROGRESS -> {
                  IronLog.INTERNAL.info("Initializing InMobi SDK")
                  if (networkInitializationListener != null) {
                     initCallbackListeners.add(networkInitializationListener)
                  }

                  initSDK(context, accountId)
               }
            }
         }

         return
      }

      // Leaves the init state unchanged and queues nothing, so a later call with a valid id can
      // still initialize.
      IronLog.INTERNAL.error("Initializing InMobi SDK with empty account id")
      val initError = ErrorBuilder.buildInitFailedError("account_id is empty", "")
      networkInitializationListener?.onInitFailed(initError.errorCode, initError.errorMessage)
   }

   override fun setAdapterDebug(enabled: Boolean) {
      super.setAdapterDebug(enabled)
      isDebugEnabled = enabled
   }

   /**
    * Before success the value is stored and applied by the completion callback; after success it
    * goes straight to the SDK.
    */
   fun setAgeRestricted(isAgeRestricted: Boolean) {
      if (initState == InitState.INIT_STATE_SUCCESS) {
         IronLog.ADAPTER_API.verbose("isAgeRestricted = " + isAgeRestricted)
         InMobiSdk.setIsAgeRestricted(isAgeRestricted)
      } else {
         ageRestrictionCollectingUserData = isAgeRestricted
      }
   }

   /**
    * Stored as the string "true" or "false". Before success it reaches the SDK only through the
    * consent object used at init and on completion.
    */
   override fun setConsent(consent: Boolean) {
      consentCollectingUserData = consent.toString()
      val log = IronLog.ADAPTER_API
      log.verbose("inmobi custom adapter: " + consent + " = " + consent)
      if (initState == InitState.INIT_STATE_SUCCESS) {
         log.verbose("inmobi custom adapter: " + consent + " = " + consent)
         InMobiSdk.updateGDPRConsent(getConsentObject())
      }
   }

   /**
    * Only the first value is used. A valid CCPA pair sets do-not-sell and returns. Otherwise the
    * value is formatted as a boolean, and either age key sets the age restriction. An empty key or
    * list, or any other key, changes nothing.
    */
   override fun setMetaData(key: String?, values: List<String>?) {
      if (key != null && key.length != 0) {
         if (values != null && !values.isEmpty()) {
            val value = values[0]
            IronLog.ADAPTER_API.error("key = " + key + ", value = " + value)
            if (MetaDataUtils.isValidCCPAMetaData(key, value)) {
               doNotSellCollectingUserData = MetaDataUtils.getMetaDataBooleanValue(value)
               return
            }

            val formattedValue = MetaDataUtils.formatValueForType(value, MetaData.MetaDataValueTypes.META_DATA_VALUE_BOOLEAN)
            if (MetaDataUtils.isValidMetaData(key, META_DATA_INMOBI_AGE_RESTRICTED, formattedValue) || MetaDataUtils.isValidMetaData(key, META_DATA_INMOBI_CHILD_DIRECTED, formattedValue)) {
               setAgeRestricted(MetaDataUtils.getMetaDataBooleanValue(formattedValue))
            }
         }
      }
   }

   companion object {
      const val ACCOUNT_ID = "account_id"
      const val INMOBI_DO_NOT_SELL_KEY = "do_not_sell"
      const val KEY_TP = "tp"
      const val KEY_TP_VER = "tp-ver"
      const val LP_TP_NAME = "c_unitylevelplaycustom"
      const val META_DATA_INMOBI_AGE_RESTRICTED = "inMobi_AgeRestricted"
      const val META_DATA_INMOBI_CHILD_DIRECTED = "LevelPlay_Child_Directed"
      const val PLACEMENT_ID = "placement_id"
      private const val VERSION = "10.8.0.0"

      /**
       * Companion fields, shared by all adapter instances and kept for the life of the process.
       */
      var ageRestrictionCollectingUserData: Boolean? = null
      private var consentCollectingUserData: String? = null
      private var doNotSellCollectingUserData: Boolean? = null
      private val isInitiated = AtomicBoolean(false)
      internal var initState = InitState.INIT_STATE_NONE
      internal val initCallbackListeners = HashSet<NetworkInitializationListener>()

      /**
       * Returns an empty object until consent is set; after setConsent(true) it holds
       * IM_GDPR_CONSENT_AVAILABLE mapped to "true".
       */
      private fun getConsentObject(): JSONObject {
         val consentObject = JSONObject()

         try {
            val consent: CharSequence? = consentCollectingUserData
            if (consent != null && consent.length != 0) {
               consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, consentCollectingUserData)
            }
         } catch (e: JSONException) {
            e.printStackTrace()
         }

         return consentObject
      }

      /**
       * Always has tp and tp-ver. The do_not_sell entry appears only after CCPA metadata, for
       * example "1" when do-not-sell is true.
       */
      fun getExtrasMap(): Map<String, String> {
         val extras: MutableMap<String, String> = HashMap()
         extras[KEY_TP] = LP_TP_NAME
         extras[KEY_TP_VER] = VERSION
         val doNotSell = doNotSellCollectingUserData
         if (doNotSell != null) {
            extras[INMOBI_DO_NOT_SELL_KEY] = if (doNotSell) "1" else "0"
         }

         return extras
      }
   }

   /**
    * In this class the state moves from NONE to IN_PROGRESS and then to SUCCESS or ERROR. Once it
    * is ERROR, init reports failure without retrying.
    */
   enum class InitState {
      INIT_STATE_NONE,
      INIT_STATE_IN_PROGRESS,
      INIT_STATE_SUCCESS,
      INIT_STATE_ERROR
   }
}
