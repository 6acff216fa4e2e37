/*
 * Routes one Function1 type to several unrelated callbacks, chosen by kind, with target as the
 * receiver and p0 as the argument. Each branch casts target and p0 to the types its kind expects,
 * so a mismatched pair throws ClassCastException. Most branches return Unit. Kind 2 returns an
 * option of consent choices, and kind 6 returns whatever ConsentFlowStep.onConsentResult returns.
 */
package app.analytics.params

import analytics.ets.EventBatchController
import androidx.lifecycle.LifecycleOwner
import app.consent.flow.ConsentFlowStep
import com.lorrafen.analytics.event.AnalyticsEvent
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.extensions.`ViewBindingPropertyDelegate$1$onCreate$1$1`
import consent2.AnalyticsConsentInfo
import consent2.ConsentManagerImpl
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData as ConsentKind
import analytics.Analytics as EventSender
import app.errors.ErrorReporter
import java.util.logging.Level
import option.optionOf
import synclog.SyncLoggerHolder
import vendorlist.VendorListDto
import vendorlist.VendorListProviderImpl
import viewbinding.LifecycleCallback

open class ConsentCallback(val target: Any?, val kind: Int) : kotlin.Function1<Any?, Any?> {
	override fun invoke(p0: Any?): Any? {
		return when (kind) {
			0 -> {
				val enricher = target as AdjustStateEnricher
				val adjustConsent = (p0 as AnalyticsConsentInfo).consents[ConsentKind.ADJUST]
				// A missing ADJUST entry reads as null and counts as no consent, so sessionStarted
				// becomes false.
				enricher.sessionStarted = adjustConsent ?: false
				Unit
			}
			1 -> {
				val event = p0 as AnalyticsEvent
				(target as EventSender).send(event)
				Unit
			}
			2 -> {
				val gdprApplies = p0 as Boolean
				// When GDPR does not apply, the stored choices are skipped and the fallback below
				// runs, the same as when nothing is stored.
				if (gdprApplies) {
					val consentManager = target as ConsentManagerImpl
					if (consentManager.gdprConsentStore.isSet()) {
						return optionOf(consentManager.gdprConsentStore.get().analyticsConsents)
					}
				}
				// Without stored GDPR choices every analytics entry counts as granted
				optionOf(AnalyticsData.values().associateWith { true })
			}
			3 -> {
				val error = p0 as Throwable
				(target as ErrorReporter).emitter.onError(error)
				Unit
			}
			4 -> {
				val owner = p0 as LifecycleOwner
				// The observer is built from the owner and the LifecycleCallback target, and is
				// added to the owner's own lifecycle.
				owner.lifecycle.addObserver(`ViewBindingPropertyDelegate$1$onCreate$1$1`(owner, target as LifecycleCallback))
				Unit
			}
			5 -> {
				val status = p0 as Int?
				// Statuses 102 and 104 mark the session as inactive
				val isActive = status != 104 && status != 102
				val controller = target as EventBatchController
				val logger = controller.logger
				if (logger.isEnabled) {
					logger.delegate.log(Level.INFO, "[BATCH] Session active state changed, isActive: $isActive")
				}
				// sessionPaused is the inverse of isActive. For example, status 104 gives isActive
				// false, so sessionPaused becomes true. A null or any other status clears the
				// pause.
				controller.sessionPaused.set(!isActive)
				Unit
			}
			6 -> ConsentFlowStep.onConsentResult(target as ConsentFlowStep, p0 as Boolean)
			else -> {
				// Any kind other than 0 to 6 treats p0 as vendor list JSON. The JSON is parsed
				// with Gson and mapped for "en", then the provider gets the mapped list, the
				// language and the raw JSON.
				val json = p0 as String
				val provider = target as VendorListProviderImpl
				val mapper = provider.vendorListMapper
				val dto = provider.gson.fromJson(json, VendorListDto::class.java)
				provider.onVendorListLoaded(mapper.map("en", dto), "en", json)
				val logger = SyncLoggerHolder.logger
				if (logger.isEnabled) {
					logger.delegate.log(Level.CONFIG, "[VendorList] embedded vendor list is loaded from assets")
				}
				Unit
			}
		}
	}
}
