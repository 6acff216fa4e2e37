package dependencies

import app.bidmachine.BidMachineNetworkConfig

import dalvavel.BidLoaderParams

import reporting.InterstitialReporter

/** What the BidMachine interstitial loader is made with: its network and where its ads' events go. */
internal class LoaderParams(
    val bidLoaderParams: BidLoaderParams<BidMachineNetworkConfig>,
    val reportingParams: ReportingParams
)

internal class ReportingParams(val reporter: InterstitialReporter)
