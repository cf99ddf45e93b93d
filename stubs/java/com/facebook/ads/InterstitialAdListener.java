package com.facebook.ads;

/**
 * Stand-in for the ad service's SDK (not served here): what an interstitial tells the app. a is
 * called when the ad has loaded; the stand-in calls no other.
 */
public interface InterstitialAdListener {
    void a(Ad ad);

    void onError(Ad ad, AdError adError);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);

    void e(Ad ad);
}
