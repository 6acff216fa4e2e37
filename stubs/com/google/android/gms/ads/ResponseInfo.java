package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' response info: the response id. */
public final class ResponseInfo {

    private final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }
}
