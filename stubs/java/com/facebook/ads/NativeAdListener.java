// Stand-in for the Audience Network SDK's NativeAdListener: a native ad's events.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
