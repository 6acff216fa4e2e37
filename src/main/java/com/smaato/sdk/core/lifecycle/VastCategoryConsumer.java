/*
 * Sends accept to one of four actions by tag. They are a lifecycle destroy notice through
 * LifecycleAdapter, a rewarded reward notice, setting a VAST category authority, and forwarding a
 * fixed URL string to a VAST element presenter. Target and tag are bound at construction.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

// Shared consumer; the tag selects which action is applied to the target.
public final class VastCategoryConsumer implements Consumer {
    public final int tag;
    public final Object target;

    public VastCategoryConsumer(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        Category.Builder builder;
        switch (this.tag) {
            case 0:
                LifecycleAdapter.notifyDestroyed((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                RewardedAdEventListenerNotifications.notifyAdReward((RewardedAdEventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 2:
                builder = (Category.Builder) this.target;
                builder.setAuthority((String) obj);
                return;
            // Tags from 3 up, and negative tags, land here: the target is a fixed string, and
            // every presenter passed in receives it.
            default:
                VastElementView.forwardUrl((String) this.target, (VastElementPresenter) obj);
                return;
        }
    }
}
