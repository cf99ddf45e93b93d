package com.facebook.ads;

/**
 * Stand-in for the ad service's SDK (no ad service here): what an interstitial tells the app.
 * The stand-in calls only onAdLoaded.
 */
public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
