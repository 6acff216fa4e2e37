/*
 * Routes one accept call to either a banner load-failure notice or a rewarded-ad error notice,
 * picked by the constructor's tag, with the error carried in the extra field. Tag 0 passes the
 * view model, the BannerError and the BannerView argument to BannerViewModel.notifyAdFailedToLoad.
 * Every other tag treats the argument as a rewarded EventListener and the extra as a Throwable.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

import java.io.Serializable;

// Shared consumer; the tag selects which action is applied to the target and extra value.
public final class BannerErrorConsumer implements Consumer {
    public final int tag;
    public final Object target;
    /**
     * Typed as Serializable so it can hold either a BannerError or a Throwable; which cast applies
     * depends on tag.
     */
    public final Serializable extra;

    public BannerErrorConsumer(Object obj, Serializable serializable, int i) {
        this.tag = i;
        this.target = obj;
        this.extra = serializable;
    }

    @Override
    public void accept(Object obj) {
        switch (this.tag) {
            case 0:
                BannerViewModel.notifyAdFailedToLoad((BannerViewModel) this.target, (BannerError) this.extra, (BannerView) obj);
                return;
            default:
                RewardedAdEventListenerNotifications.notifyAdError((EventListener) obj, (RewardedAdEventListenerNotifications) this.target, (Throwable) this.extra);
                return;
        }
    }
}
