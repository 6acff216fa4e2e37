package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' info on the mediated adapter that served an ad: its ad source's name and instance id. */
public final class AdapterResponseInfo {

    private final String adSourceName;
    private final String adSourceInstanceId;

    public AdapterResponseInfo(String adSourceName, String adSourceInstanceId) {
        this.adSourceName = adSourceName;
        this.adSourceInstanceId = adSourceInstanceId;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public String getAdSourceInstanceId() {
        return adSourceInstanceId;
    }
}
