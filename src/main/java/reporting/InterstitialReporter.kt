package reporting

import analytics.Analytics

import decorator.AdEventDecorator

import time.TimeProvider

/** What the interstitial ads' events need: the clock, where they go, and what each carries. */
class InterstitialReporter(
    val clock: TimeProvider,
    val eventSender: Analytics,
    val eventDecorator: AdEventDecorator
)
