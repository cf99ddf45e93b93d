package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the crash-reporting service's entry point (not served here): it keeps the kits it
 * is given as started, and sends nothing.
 */
public class Fabric {
    public static final List<Object> started = new ArrayList<>();

    public static void with(Context context, Object... kits) {
        started.addAll(Arrays.asList(kits));
    }
}
