package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad SDK (see AudienceNetworkAds): hears an interstitial close.
 */
public interface InterstitialAdListener {

    void onInterstitialDismissed();
}
