// Stand-in for the Audience Network SDK's NativeAd: an ad drawn by NativeAdView, loaded as
// described in LoadableAd.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends LoadableAd<NativeAdListener> {

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }
}
