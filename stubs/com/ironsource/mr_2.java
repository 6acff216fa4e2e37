package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** Stand-in for a LevelPlay SDK internal (not served here): a load listener that keeps its error. */
public class mr_2 {
    public IronSourceError error;
}
