package adsapi

/** An ads SDK's service, as the ads' services hand it on. Nothing in the program provides one yet. */
interface AdsService
