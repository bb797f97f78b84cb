// Stand-in for the Audience Network SDK's InterstitialAd: a full-screen ad, loaded as described in
// LoadableAd. show() reports the ad displayed at once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadableAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once; the ad must be loaded again before it can be shown again. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // This never reports dismissal, unlike the SDK.
        if (adListener != null) {
            adListener.onInterstitialDisplayed(this);
        }
        return true;
    }
}
