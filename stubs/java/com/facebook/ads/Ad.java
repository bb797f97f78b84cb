// Stand-in for the Audience Network SDK's Ad: any ad, as handed to the listeners' callbacks.
package com.facebook.ads;

/**
 * Only loadAd is declared here, while the SDK's Ad also declares destroy() and getPlacementId().
 */
public interface Ad {
    void loadAd();
}
