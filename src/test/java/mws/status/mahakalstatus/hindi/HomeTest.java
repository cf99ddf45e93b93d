/*
 * Drives the splash and home screens. The splash starts crash reporting and hands over to home
 * after a pause, and home asks for permissions and rotates slider backgrounds on a timer that
 * stops with the screen. Its buttons open the categories, a share chooser, the store page and an
 * exit dialog.
 */
package mws.status.mahakalstatus.hindi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The store link that both the rate button and the exit dialog's positive button must open.
     */
    private static final String MARKET = "market://details?id=mws.status.mahakalstatus.hindi";

    @Test
    public void splashStartsCrashReportingAndOpensHomeAfterItsPause() {
        Splacescreen splash = Robolectric.buildActivity(Splacescreen.class).setup().get();
        // The splash lays out a single view in its content frame.
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        // Fabric.with appends to a static list that is shared by every test in the JVM, so only
        // the last entry is checked.
        assertTrue(Fabric.started.get(Fabric.started.size() - 1) instanceof Crashlytics);
        // Home is not started at once; App.follow below runs the main looper until the delayed
        // start appears.
        assertNull(shadowOf(splash).getNextStartedActivity());

        MainActivity home = App.follow(splash);
        assertTrue(splash.isFinishing());
        assertTrue(home.findViewById(R.id.stusts).isShown());
    }

    @Test
    public void homeAsksForPermissionsAndRotatesTheSliderImages() {
        MainActivity home = App.home();
        // The six permissions must be asked for in this order, in one request.
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.VIBRATE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_NOTIFICATION_POLICY",
                        "android.permission.READ_CONTACTS", "android.permission.RECEIVE_SMS"},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        ViewGroup pager = home.findViewById(R.id.Hviwepage);
        // The pager has no background until the slideshow's first tick, and waitFor runs the
        // looper until one is set.
        assertNull(pager.getBackground());
        App.waitFor(() -> pager.getBackground() != null);
        // Robolectric records which drawable resource built the background, so the test can check
        // that it is one of the four slides.
        int slider = shadowOf(pager.getBackground()).getCreatedFromResId();
        assertTrue(Arrays.asList(R.drawable.slider_1, R.drawable.slider_2, R.drawable.slider_3, R.drawable.slider_4).contains(slider));
    }

    @Test
    public void slideshowStopsWithItsScreen() {
        // Slideshow timers are counted by their threads, which java.util.Timer names Timer-N by
        // default; timers already alive in the JVM form the baseline.
        long before = liveTimers();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreate destroys the first instance, so exactly one extra timer thread must remain, not
        // two.
        home.recreate();
        App.waitFor(() -> liveTimers() == before + 1);
        home.destroy();
        // Destroying the screen must end its timer thread and bring the count back to the
        // baseline.
        App.waitFor(() -> liveTimers() == before);
    }

    private static long liveTimers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void statusButtonOpensTheCategories() {
        MainActivity home = App.home();
        home.findViewById(R.id.stusts).performClick();
        assertTrue(App.follow(home) instanceof Catagory);
    }

    @Test
    public void shareButtonOffersTheAppLinkInAChooser() {
        MainActivity home = App.home();
        home.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share on", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text must begin with the app's own message and end with the store link's
        // query.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("\u091c\u093f\u0928\u0915\u0947"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=mws.status.mahakalstatus.hindi"));
        assertEquals("Download Mahakal Hindi Status App", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateButtonOpensTheStoreOrItsWebPageWhereNoStoreApp() {
        MainActivity home = App.home();
        home.findViewById(R.id.Rateus).performClick();
        assertEquals(Uri.parse(MARKET), shadowOf(home).getNextStartedActivity().getData());

        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Only the web intent is registered, so the store intent fails
        // and the button must fall back to the web page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=mws.status.mahakalstatus.hindi"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.Rateus).performClick();
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void exitAsksFirstAndOnlyRateNowStays() {
        MainActivity home = App.home();
        home.findViewById(R.id.Exit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog can't be cancelled by back or by a touch outside it, so only its buttons
        // close it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        assertEquals("Are you sure to quit?", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Please Give Us Rate!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The looper is idled so that the click's posted work runs before the check; opening the
        // store must leave home open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse(MARKET), shadowOf(home).getNextStartedActivity().getData());
        assertFalse(home.isFinishing());

        // Back shows the same dialog, and its negative button finishes home.
        home.onBackPressed();
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());

        // A fresh home is needed for the neutral button, because the first one is already
        // finishing.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        other.onBackPressed();
        clickLatestDialog(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(other.isFinishing());
    }

    /**
     * Clicks a button of the newest dialog, which must be showing, then runs the main looper so
     * the click's effects take place.
     */
    private static void clickLatestDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
