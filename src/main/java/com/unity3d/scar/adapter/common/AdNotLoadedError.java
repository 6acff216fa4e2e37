/*
 * Builds the error raised when showing an ad for a placement that has not loaded. The error
 * carries the AD_NOT_LOADED_ERROR code and a fixed GMA domain.
 */
package com.unity3d.scar.adapter.common;

import scarmodel.PlacementMetadata;

public final class AdNotLoadedError
extends AdError2 {
    public static AdNotLoadedError createForPlacement(PlacementMetadata metadata) {
        String string = androidx.browser.trusted.h.d("Cannot show ad that is not loaded for placement ", metadata.placementId);
        // The argument order is placement id, then request id, then the message built above.
        Object[] objectArray = new Object[3];
        ScarErrorCode scarErrorCode = ScarErrorCode.AD_NOT_LOADED_ERROR;
        objectArray[0] = metadata.placementId;
        objectArray[1] = metadata.requestId;
        objectArray[2] = string;
        return new AdNotLoadedError(scarErrorCode, string, objectArray);
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }

    public AdNotLoadedError(Enum code, String message, Object[] args) {
        super(code, message, args);
    }
}
