package session

import analytics.Analytics

/** One ad's session: where its events go. Nothing in the program opens one yet. */
abstract class AdSession(val sessionEventSender: Analytics)
