// Stand-in for the Audience Network SDK's NativeAdsManager: loads a batch of native ads at once.
// Nothing is fetched: with a non-empty placement id the batch holds `count` ads, otherwise the
// load fails with an AdError. The outcome is posted to the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsManager {

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private final Context context;
    private final String placementId;
    private final int count;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.context = context;
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ads.clear();
            next = 0;
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) {
                    listener.onAdError(AdError.MISSING_PLACEMENT_ID);
                }
                return;
            }
            // Always exactly count ads, where the SDK may load fewer than asked.
            for (int i = 0; i < count; i++) {
                NativeAd ad = new NativeAd(context, placementId);
                ad.loaded = true;
                ads.add(ad);
            }
            if (listener != null) {
                listener.onAdsLoaded();
            }
        });
    }

    /** The loaded ads in turn, starting over after the last; null while none are loaded. */
    public NativeAd nextNativeAd() {
        if (ads.isEmpty()) {
            return null;
        }
        NativeAd ad = ads.get(next);
        next = (next + 1) % ads.size();
        return ad;
    }
}
