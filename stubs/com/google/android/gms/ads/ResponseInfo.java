package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' response info: the response id and the adapter that served the ad, if any. */
public final class ResponseInfo {

    private final String responseId;
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(String responseId) {
        this(responseId, null);
    }

    public ResponseInfo(String responseId, AdapterResponseInfo loadedAdapterResponseInfo) {
        this.responseId = responseId;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }

    public String getResponseId() {
        return responseId;
    }
}
