package androidx.room

/**
 * The callback that app.interstitial.ActionConsumer hands each value to in its kinds 0 and 4 onward
 * (kind 1 through ActivityStateProviderImpl.deliver). Named nowhere else; nothing creates one.
 */
interface h : callbacks.Callback1
