package com.amazon.device.ads;

import java.util.logging.Logger;

/** Stand-in for Amazon APS's MRAID banner controller (not served here): logs the deferred call on a controller it is handed. */
public class DTBAdMRAIDBannerController {

    public static void x(DTBAdMRAIDBannerController target) {
        Logger.getLogger("com.amazon.device.ads").info("DTBAdMRAIDBannerController.x(" + target + ")");
    }
}
