/*
 * Sends accept to one of six actions by tag. They are a lifecycle start notice, storing a string
 * into a HashMap, registering video player dependencies, setting a media file bitrate, sizing a
 * player's skip button from VideoSettings, and reporting a destroyed surface. Target and tag are
 * fixed once; only the accept argument changes between calls.
 */
package com.smaato.sdk.core.lifecycle;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

import java.util.HashMap;

// Shared consumer; the tag selects which action is applied to the target.
public final class SurfaceConsumer implements Consumer {
    public final int tag;
    public final Object target;

    public SurfaceConsumer(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        SurfaceHolder surfaceHolder;
        switch (this.tag) {
            case 0:
                AndroidXLifecycle.notifyStarted((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                // The per-call string is passed first and the bound map second, the reverse of the
                // target-first order most cases use.
                InterstitialCsmAdLoader.putEntry((String) obj, (HashMap) this.target);
                return;
            case 2:
                VideoModuleInterface.registerPlayerDependencies((VideoModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 3:
                ((MediaFile.Builder) this.target).setBitrate((Integer) obj);
                return;
            case 4:
                ((VideoPlayerView) this.target).setSkipButtonSize(((VideoSettings) obj).closeButtonSize);
                return;
            // Tag 5 and any unlisted tag use the target SurfaceHolder. The listener is called only
            // when getSurface returns a non-null Surface; otherwise the call does nothing.
            default:
                surfaceHolder = (SurfaceHolder) this.target;
                VastSurfaceHolder.OnSurfaceDestroyedListener onSurfaceDestroyedListener = (VastSurfaceHolder.OnSurfaceDestroyedListener) obj;
                Surface surface = surfaceHolder.getSurface();
                if (surface != null) {
                    onSurfaceDestroyedListener.onSurfaceDestroyed(surface);
                    return;
                }
                return;
        }
    }
}
