package com.facebook.ads;

/**
 * Stand-in for the ad service's SDK (not served here): why an ad failed. The stand-in never fails.
 */
public class AdError {
}
