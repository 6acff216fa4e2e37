package com.ironsource.adapters.custom.levelplayinmobi;

import java.util.logging.Logger;

/**
 * Stand-in for the rewarded video of LevelPlay's InMobi custom network (not in the tree; rewarded
 * ads through LevelPlay are not rebuilt). Only the member the program calls
 * (app.ads.dispatch.ActionRunnable's kind 6): it logs the call.
 */
public class LevelPlayInMobiCustomRewardedVideo {

    public static void b(LevelPlayInMobiCustomRewardedVideo ad) {
        Logger.getLogger("com.ironsource").info("LevelPlayInMobiCustomRewardedVideo.b(" + ad + ")");
    }
}
