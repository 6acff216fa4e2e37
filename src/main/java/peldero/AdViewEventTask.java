/*
 * Deferred four-argument callback runner: the constructor takes target, listener, ad view and
 * extra objects, with the kind last, unlike the three-field tasks, and run() casts all four for
 * that kind before calling one static handler. Kind 0 calls InMobiSdk.a, kind 1 calls l2_2.r with
 * an ad view event listener, ad, ad view and display error code, and any other kind calls the
 * media source event dispatcher. Casting waits until run(), so wrong objects fail only then.
 */
package peldero;

import android.content.Context;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinAd;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import org.json.JSONObject;

// Runs one of several deferred callbacks, picked by kind.
public final class AdViewEventTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object listener;
    public final Object adView;
    public final Object extra;

    public AdViewEventTask(Object target, Object listener, Object adView, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
        this.adView = adView;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The field names fit kind 1 only: here the adView field holds a String and extra
                // holds a JSONObject, and in the default case adView holds a media period id.
                InMobiSdk.a((Context) this.target, (SdkInitializationListener) this.listener, (String) this.adView, (JSONObject) this.extra);
                return;
            case 1:
                l2_2.r((AppLovinAdViewEventListener) this.target, (AppLovinAd) this.listener, (AppLovinAdView) this.adView, (AppLovinAdViewDisplayErrorCode) this.extra);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) this.target, (MediaSourceEventListener) this.listener, (MediaSource.MediaPeriodId) this.adView, (MediaLoadData) this.extra);
                return;
        }
    }
}
