/*
 * Runnable that carries a kind code and two objects, so that a two-argument call can be posted and
 * run later. The two constructors store their arguments in different fields, and each branch of
 * run expects one of those layouts. run casts both fields to the types its branch needs and calls
 * a static method, or for kind 2 a listener method.
 */
package app.tracking;

import android.view.View;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.google.android.gms.ads.LoadAdError;
import com.inmobi.media.rc_2;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.c_2;
import io.bidmachine.media3.exoplayer.source.l_2;
import io.bidmachine.media3.extractor.SeekMap;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import java.util.Map;

import listeners.ChangeEvent;
import listeners.ChangeListener;

import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;

public final class DispatchWithArgRunnable implements Runnable {
    public final int kind;
    public final Object second;
    public final Object third;

    /**
     * The first object is stored in third and the second in second. Kinds 0 to 5 and 7 read their
     * first argument from third, so they match this constructor. For kind 0, obj and obj2 are the
     * two Strings, in that order.
     */
    public DispatchWithArgRunnable(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.third = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 8 each have a branch. Any other value, including negatives, is handled by the
        // default, which needs a VastElementView in second and a String in third.
        switch (this.kind) {
            case 0:
                ViewOnClickListener.Companion.a((String) this.third, (String) this.second);
                return;
            case 1:
                DTBAdMRAIDBannerController.u((DTBAdMRAIDBannerController) this.third, (View) this.second);
                return;
            case 2:
                ((ChangeListener) ((Map.Entry) this.third).getKey()).onChanged((ChangeEvent) this.second);
                return;
            case 3:
                c_2.b_2.b((c_2.b_2) this.third, (LoadAdError) this.second);
                return;
            case 4:
                l_2.d((l_2) this.third, (SeekMap) this.second);
                return;
            case 5:
                FullScreenAd.i((FullScreenAd) this.third, (io.bidmachine.rendering.model.Error) this.second);
                return;
            case 6:
                // Kinds 6 and 8, and the default, use second as the receiver and third as a
                // String. This is the layout the second constructor produces.
                MRAIDNativeFeatureProvider.b((MRAIDNativeFeatureProvider) this.second, (String) this.third);
                return;
            case 7:
                LevelPlayNativeAd.d((LevelPlayNativeAd) this.third, (AdInfo) this.second);
                return;
            case 8:
                rc_2.a((rc_2) this.second, (String) this.third);
                return;
            default:
                VastElementView.g((VastElementView) this.second, (String) this.third);
                return;
        }
    }

    /**
     * Puts the object in second and the string in third, the layout that kinds 6, 8 and the
     * default read. Using the other constructor for those kinds swaps the casts and throws
     * ClassCastException.
     */
    public DispatchWithArgRunnable(Object obj, String str, int kind) {
        this.kind = kind;
        this.second = obj;
        this.third = str;
    }
}
