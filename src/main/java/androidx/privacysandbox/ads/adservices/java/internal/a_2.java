/*
 * Acts as a future resolver and as a listener event for two player libraries, with kind set at
 * construction. Target and argument pass unchanged as the first two arguments of the delegated
 * call, and the listener arrives through invoke.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

public final class a_2 implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, com.google.android.exoplayer2.util.ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event {

    public final int kind;

    public final Object target;

    public final Object argument;

    public a_2(int kind, Object target, Object argument){
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

        @Override // androidx.concurrent.futures.CallbackToFutureAdapter$Resolver
        public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
            // Kind is not read here: attachCompleter always casts target to qv.r0_2 and hands
            // argument and completer to the adapter.
            return androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt.a((qv.r0_2) target, argument, completer);
        }

    @Override
        public void invoke(Object obj) {
            // Only kind 1 picks the exoplayer2 call. Every other kind, 0 included, casts to the
            // media3 types, so a mismatched target throws ClassCastException.
            switch(kind) {
                case 1:
                    com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.a0((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) target, (com.google.android.exoplayer2.decoder.DecoderCounters) argument, (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                    return;
                default:
                    io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.E((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) target, (Exception) argument, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj);
                    return;
            }
        }

}
