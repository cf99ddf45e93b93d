package com.facebook.ads;

/**
 * Stand-in for the ad service's SDK (no ad service here): why an ad failed. The stand-in never fails.
 */
public class AdError {
}
