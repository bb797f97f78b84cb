// Stand-in for the Audience Network SDK's AdError: why an ad failed to load.
package com.facebook.ads;

public class AdError {

    static final AdError MISSING_PLACEMENT_ID = new AdError(1, "The placement id is empty");

    private final int errorCode;
    private final String errorMessage;

    AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
