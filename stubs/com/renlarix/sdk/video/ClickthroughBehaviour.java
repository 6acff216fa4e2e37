package com.renlarix.sdk.video;

/** Stand-in for the RenlaRix SDK's video click-through choice: the one the program sets. */
public enum ClickthroughBehaviour {
    CTA_ONLY
}
