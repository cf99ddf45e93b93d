package com.facebook.ads;

/**
 * Stand-in for the ad service's SDK (no ad service here): an ad, banner or interstitial. No ad network
 * is reached and nothing is shown.
 */
public interface Ad {
}
