package com.renlarix.sdk.omid.viewtree;

/**
 * Stand-in for the RenlaRix SDK's view tree inspector (viewability), which is not served here;
 * only the listener type the program implements (com.renlarix.sdk.mraid.b_2).
 */
public class ViewTreeInspector {

    /** Told the views that cover the ad, each time they change. */
    public interface ObstructionsChangeListener {
        void onChanged(java.util.List<?> obstructions);
    }
}
