package a.a.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the crash-reporting service's entry point (not served here), under the name that
 * Splacescreen calls: it keeps the kits it is given as started, and sends nothing.
 */
public class c_2 {
    public static final List<Object> started = new ArrayList<>();

    public static void a(Context context, Object... kits) {
        started.addAll(Arrays.asList(kits));
    }
}
