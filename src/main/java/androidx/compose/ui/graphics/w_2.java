/*
 * Holds two arithmetic helpers and two callback forwarders; instances keep no state.
 */
package androidx.compose.ui.graphics;

import io.bidmachine.rendering.utils.Executable;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.api.SDKConfigAPiClient;

public final class w_2 implements Executable, SDKConfigAPiClient.AtomConfigListener {
    public static int a(int i, int i2, int i3, int i4) {
        // Example: a(3, 4, 5, 6) is 3 * 4 + 5 + 6 = 23; int overflow wraps silently.
        return (i * i2) + i3 + i4;
    }

    public static String b(String str, String str2, String str3) {
        // A null part becomes the text "null", as in any Java string concatenation.
        return str + str2 + str3;
    }

    public w_2() {
    }

    @Override // io.bidmachine.rendering.utils.Executable
    public final void execute(Object obj) {
        ((io.bidmachine.rendering.internal.h) obj).b();
    }

    @Override // net.pubnative.lite.sdk.api.SDKConfigAPiClient.AtomConfigListener
    public final void onAtomValueFetched(Boolean bool) {
        HyBid.a(bool);
    }
}
