package core

/** An ad format's controller, as ShowDecisionTask takes it (the rewarded controller, the banner refresh). */
interface AdController
