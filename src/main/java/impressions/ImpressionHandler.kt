package impressions

/**
 * The callback that app.interstitial.ActionConsumer's kind 3 hands each value to. Named nowhere
 * else; nothing creates one yet.
 */
interface ImpressionHandler : callbacks.Callback1
