package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' banner view: the response info of its loaded ad (none until one is set). */
public final class AdView extends BaseAdView {

    public ResponseInfo responseInfo;

    public AdView(Context context) {
        super(context);
    }
}
