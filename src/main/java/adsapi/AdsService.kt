package adsapi

/** An ads SDK's service, as the ads' services hand it on. */
interface AdsService
