package contract

import analytics.Analytics

import time.TimeProvider

import policy.Policy

/** What an ad provider is given: the analytics, the clock and its policy. Nothing in the program asks for it yet. */
interface ProviderContract {
    fun analytics(): Analytics
    fun clock(): TimeProvider
    fun policy(): Policy
}
