package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's SDK (no ad service here): a full-screen ad that loads at once, tells
 * its listener, and shows nothing.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded ad: the stand-in has none to show. */
    public void show() {
    }
}
