// Stand-in for AdMob's AdRequest: a request for an ad. Nothing is fetched, so it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code given to onAdFailedToLoad when the ad unit id is missing. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
