/*
 * Sends accept to one of seven actions by tag. They are a lifecycle destroy notice, an
 * interstitial opened notice, handing a Boolean flag to a consumer, building an Advertiser parse
 * error, VAST companion and media-file setters, and notifying a VAST element listener with a fixed
 * string. Target and tag are bound once; the accept argument is the per-call input.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.util.ArrayList;

// Shared consumer; the tag selects which action is applied to the target.
public final class ParseErrorConsumer implements Consumer {
    public final int tag;
    public final Object target;

    public ParseErrorConsumer(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        switch (this.tag) {
            case 0:
                AndroidXLifecycle.notifyDestroyed((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                EventListenerNotifications.notifyAdOpened((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 2:
                // Both roles are inverted here: the target is a fixed Boolean and the argument is
                // the Consumer that receives it.
                MraidPresenterImpl.deliverFlag((Boolean) this.target, (Consumer) obj);
                return;
            case 3:
                ((ArrayList) this.target).add(ParseError.buildFrom("Advertiser", new Exception("Unable to parse Advertiser name value", (Exception) obj)));
                return;
            case 4:
                ((Companion.Builder) this.target).setAltText((String) obj);
                return;
            case 5:
                ((MediaFile.Builder) this.target).setMaxBitrate((Integer) obj);
                return;
            // Any tag other than 0 through 5 lands here, and the target string is delivered to
            // each listener passed in.
            default:
                VastElementPresenterImpl.notifyListener((String) this.target, (VastElementPresenter.Listener) obj);
                return;
        }
    }
}
