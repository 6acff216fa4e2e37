package gdpr

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo

import java.util.BitSet

/**
 * Moves the stored analytics consent to a new analytics list (ReportingCallback's last kind): the
 * GDPR state and analytics consent ([stateRepository]), the saved TCF purposes ([tcfRepository])
 * and how a state is made from a list ([stateFactory]).
 */
class AnalyticsListMigration(
    val stateRepository: StateRepository,
    val tcfRepository: TcfRepository,
    val stateFactory: StateFactory
) {

    interface StateRepository {
        fun getState(): GdprValue
        fun getAnalyticsListStateInfo(): AnalyticsListStateInfo
        fun update(state: GdprValue, info: AnalyticsListStateInfo)
    }

    interface TcfRepository {
        /** The saved TCF consent: the purposes granted, by id. */
        class Snapshot(val purposes: BitSet)

        fun getSnapshot(): Snapshot?
    }

    interface StateFactory {
        fun fromList(list: List<AnalyticsData>): AnalyticsListStateInfo?
        fun fromSets(purposes: Set<AnalyticsData>, legIntPurposes: Set<AnalyticsData>, granted: Boolean): AnalyticsListStateInfo?
    }
}
