package mws.status.mahakalstatus.hindi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.net.BindException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import statusserver.StatusServer;

/**
 * Plays the host's part: starts the app from its launcher activity and opens each activity that
 * the app starts, as Android would, with the stand-in status server running.
 */
final class App {
    private App() {
    }

    static void serveData() throws Exception {
        try {
            StatusServer.start(Paths.get("stubs/server/data"));
        } catch (BindException alreadyServing) {
            // Started by an earlier test in this JVM.
        }
    }

    static MainActivity home() {
        return follow(Robolectric.buildActivity(Splacescreen.class).setup().get());
    }

    /** The category screen, opened from home's "Status" button. */
    static Catagory categories() {
        MainActivity home = home();
        home.findViewById(R.id.stusts).performClick();
        return follow(home);
    }

    /** Opens the activity that {@code from} started last, waiting for it as long as a user would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        try {
            Class<T> type = (Class<T>) Class.forName(next[0].getComponent().getClassName());
            return Robolectric.buildActivity(type, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view that shows the given text, such as a "Back" bound in the layout. */
    static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    /** Clicks the view with the given id and returns the intent that it started, if any. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Runs {@code check} twice: with no server at the app's URL, then with one that answers 404. The
     * URL that the pom gives is restored after each.
     */
    static void withoutData(Runnable check) {
        String served = System.getProperty("status.base.url");
        for (String server : new String[]{"http://localhost:1/", served + "missing/"}) {
            System.setProperty("status.base.url", server);
            try {
                check.run();
            } finally {
                System.setProperty("status.base.url", served);
            }
        }
    }

    /** Runs the main thread's work until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        fail("timed out");
    }
}
