// Stand-in for the Audience Network SDK's NativeBannerAd: a small native ad that the app lays out
// itself, loaded as described in LoadableAd. Its texts are fixed words; the advertiser name is
// made from the placement id. Registered views report a tap through the listener's onAdClicked.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd extends LoadableAd<NativeAdListener> {

    private final List<View> registeredViews = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }

    public String getAdvertiserName() {
        return "Advertiser " + placementId;
    }

    public String getAdSocialContext() {
        return "Free app";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    /** Makes each clickable view report a tap on the ad; the ad view and icon are not clickable. */
    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
        unregisterView();
        for (View view : clickableViews) {
            // A tap only reports onAdClicked, where the SDK would also open the ad's destination.
            view.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked(this);
                }
            });
            registeredViews.add(view);
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }
}
