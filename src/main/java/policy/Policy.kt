package policy

/** An ad provider's policy, as its contract gives it. */
interface Policy
