package com.applovin.mediation.adapters

/** The event-info config request (SwitchedFunctionCallback's kind 3) is ConfigFetcher(appId, loader). */
typealias j = ConfigFetcher
