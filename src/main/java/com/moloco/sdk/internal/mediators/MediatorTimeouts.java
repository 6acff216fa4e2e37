/*
 * Picks a timeout per mediator name. "LevelPlay", "AdMob" and "MAX" get 26 from getExtendedTimeout
 * and 8 from getShortTimeout. Every other name, null included, gets 60. Each value is passed to
 * d_2.g with e.SECONDS.
 */
package com.moloco.sdk.internal.mediators;

import org.jetbrains.annotations.Nullable;

import pv.d_2;
import pv.e;

public final class MediatorTimeouts {
    public static final long getExtendedTimeout(@Nullable String str) {
        if (str != null) {
            int hashCode = str.hashCode();
            // The hash comparisons only narrow down the candidates, and each branch still confirms
            // with equals. A different string with a matching hash therefore falls through to the
            // default. For example, "Foo" matches no branch and ends at d_2.g(60, e.SECONDS).
            if (hashCode != 76100) {
                if (hashCode != 63085501) {
                    if (hashCode == 347625656 && str.equals("LevelPlay")) {
                        return d_2.g(26, e.SECONDS);
                    }
                } else if (str.equals("AdMob")) {
                    return d_2.g(26, e.SECONDS);
                }
            } else if (str.equals("MAX")) {
                return d_2.g(26, e.SECONDS);
            }
        }
        return d_2.g(60, e.SECONDS);
    }

    public static final long getShortTimeout(@Nullable String str) {
        if (str != null) {
            int hashCode = str.hashCode();
            // Same branch structure as getExtendedTimeout, so "AdMob" gives d_2.g(8, e.SECONDS)
            // here.
            if (hashCode != 76100) {
                if (hashCode != 63085501) {
                    if (hashCode == 347625656 && str.equals("LevelPlay")) {
                        return d_2.g(8, e.SECONDS);
                    }
                } else if (str.equals("AdMob")) {
                    return d_2.g(8, e.SECONDS);
                }
            } else if (str.equals("MAX")) {
                return d_2.g(8, e.SECONDS);
            }
        }
        return d_2.g(60, e.SECONDS);
    }
}
