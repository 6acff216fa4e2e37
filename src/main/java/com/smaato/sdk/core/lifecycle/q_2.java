/*
 * Lets a single Consumer class stand in for five captured actions, selected by kind. These pass a
 * view lifecycle and observer to ViewLifecycle, a view model and throwable to
 * InterstitialAdBaseViewModel, or a captured string and BiConsumer to MraidJsMethods. The last two
 * set a string on an icon-clicks builder or a linear builder.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.model.Linear;

public final class q_2 implements Consumer {
    // Selects which of the grouped lambda bodies accept() runs.
    public final int kind;
    public final Object target;

    public q_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ViewLifecycle.b((ViewLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                InterstitialAdBaseViewModel.g((InterstitialAdBaseViewModel) this.target, (Throwable) obj);
                return;
            case 2:
                MraidJsMethods.b((String) this.target, (BiConsumer) obj);
                return;
            case 3:
                ((IconClicks.Builder) this.target).setIconClickThrough((String) obj);
                return;
            // Any kind except 0 to 3 ends here; the duration is set from the accepted string as
            // is, with no parsing in this class.
            default:
                ((Linear.Builder) this.target).setDuration((String) obj);
                return;
        }
    }
}
