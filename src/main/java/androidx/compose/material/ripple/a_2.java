/*
 * Pairs one target object with an int tag, so that run, called later, hands the target to one of
 * nine static methods picked by the tag. The tag also fixes which type b must have; a mismatch
 * shows up as a ClassCastException only when run executes.
 */
package androidx.compose.material.ripple;

import com.adjust.sdk.ActivityHandler;
import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.applovin.impl.b4_2;
import com.inmobi.media.c7_2;
import com.inmobi.media.y1_2;
import com.ironsource.av_2;
import com.ironsource.iq;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

public final class a_2 implements Runnable {
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Cases 0 to 7 are explicit; any other tag, negative or above 7, takes the y1_2 branch.
        switch (this.a) {
            case 0:
                RippleHostView.a((RippleHostView) this.b);
                break;
            case 1:
                ActivityHandler.b((ActivityHandler) this.b);
                break;
            case 2:
                DTBAdMRAIDBannerController.n((DTBAdMRAIDBannerController) this.b);
                break;
            case 3:
                b4_2.l((b4_2) this.b);
                break;
            case 4:
                av_2.c((av_2) this.b);
                break;
            case 5:
                iq.f((iq) this.b);
                break;
            case 6:
                FullScreenAd.g((FullScreenAd) this.b);
                break;
            case 7:
                c7_2.a((c7_2) this.b);
                break;
            default:
                y1_2.e((y1_2) this.b);
                break;
        }
    }
}
