// Shared part of the Audience Network stand-ins' ads (InterstitialAd, NativeAd, NativeBannerAd).
// Nothing is fetched: a load with a non-empty placement id succeeds, an empty or missing one fails
// with an AdError. The outcome is posted to the main looper, so a listener set right after loadAd
// still hears it.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class LoadableAd<L extends AdListener> implements Ad {

    final String placementId;
    L adListener;
    boolean loaded;

    LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L adListener) {
        this.adListener = adListener;
    }

    public L getAdListener() {
        return adListener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = placementId != null && !placementId.isEmpty();
            if (adListener == null) {
                return;
            }
            if (loaded) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, AdError.MISSING_PLACEMENT_ID);
            }
        });
    }
}
