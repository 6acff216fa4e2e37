/*
 * One object that can serve as any of six callback interfaces. Each is implemented by casting the
 * captured b and c to that callback's types and forwarding them to a static helper. Only
 * invoke(Object) looks at a; accept, execute, get and onUserEarnedReward run the same call
 * whatever a holds. Each instance must therefore be built with b and c matching the interface it
 * will be used through, or a cast fails when the callback fires.
 */
package com.applovin.mediation.adapters;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.bidmachine.BidMachineAd;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

// Callback adapter for several listener interfaces; {@code invoke} picks its event by {@code a}.
public final class k_2 implements OnUserEarnedRewardListener, SynchronizationGuard.CriticalSection, ListenerSet.Event, LazyValue, io.bidmachine.media3.common.util.ListenerSet.Event, NonNullConsumer {
    
    /**
     * Read only by invoke(Object): 2 and 3 select the exoplayer2 collector, and any other value
     * selects the media3 one.
     */
    public final int a;
    
    public final Object b;
    
    public final Object c;
    
    
    public k_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }
    
    @Override
    public void accept(Object ts) {
        // The parse result arrives as the consumer argument, while b and c are the builder and
        // list captured at construction.
        ParseResult result = (ParseResult)(ts);
        WrapperParser.j((Wrapper.Builder)b, (List)c, result);
    }
    
    @Override
    public Object execute() {
        return Uploader.d((Uploader)b, (TransportContext)c);
    }
    
    @Override
    public Object get() {
        return BidMachineAd.a((BidMachineAd)(b), (String)(c));
    }
    
    /**
     * Serves both ListenerSet.Event interfaces, whose listener argument arrives as o.
     */
    @Override
    public void invoke(Object o) {
        switch(a) {
            case 2: DefaultAnalyticsCollector.z((AnalyticsListener.EventTime)b, (AudioAttributes)c, (AnalyticsListener)(o)); break;
            case 3: DefaultAnalyticsCollector.g0((AnalyticsListener.EventTime)b, (List)c, (AnalyticsListener)(o)); break;
            default: io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.i0((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime)b, (List)c, (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener)(o)); break;
        }
    }
    
    @Override
    public void onUserEarnedReward(RewardItem item) {
        GoogleMediationAdapter.c((GoogleMediationAdapter)(b), (String)(c), item);
    }
}
