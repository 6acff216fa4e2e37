/*
 * Binds a target at construction and, on each accept call, applies the incoming value to it
 * according to the variant. It can set one string field on a VAST Ad, Companion, Icon or
 * UniversalAdId builder, forward an MRAID change event to a presenter, bind a video player view,
 * or report a URL click. The expected types of target and argument depend on the variant, and a
 * mismatch shows up as a ClassCastException inside accept.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class BuilderValueConsumer implements Consumer {
    // Selects which action accept() performs.
    public final int variant;
    /**
     * This receives the value in every variant except 0, where it is the clicked URL string and
     * the argument is the callback.
     */
    public final Object target;

    public BuilderValueConsumer(Object object, int n) {
        this.variant = n;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.variant) {
            // Reached for any variant outside 0 to 5; the target must be the presenter and the
            // argument the player view.
            default: {
                VastVideoPlayerPresenter.bindView((VastVideoPlayerPresenter)this.target, (VastVideoAdPlayerView)object);
                break;
            }
            case 5: {
                ((UniversalAdId.Builder)this.target).setIdValue((String)object);
                break;
            }
            case 4: {
                ((Icon.Builder)this.target).setXPosition((String)object);
                break;
            }
            case 3: {
                ((Companion.Builder)this.target).setRenderingMode((String)object);
                break;
            }
            case 2: {
                ((Ad.Builder)this.target).setId((String)object);
                break;
            }
            case 1: {
                MraidPresenterImpl.onChangeEvent((MraidPresenterImpl)this.target, (Whatever)object);
                break;
            }
            case 0: {
                ((RichMediaWebView.Callback)object).onUrlClicked((String)this.target);
            }
        }
    }
}
