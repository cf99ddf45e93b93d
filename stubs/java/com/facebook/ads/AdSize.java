package com.facebook.ads;

/**
 * Stand-in for the ad service's SDK (not served here): the banner heights that the app asks for.
 */
public class AdSize {
    public static final AdSize c = new AdSize(50);
    public static final AdSize d = new AdSize(90);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
