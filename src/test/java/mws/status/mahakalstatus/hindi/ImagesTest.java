/*
 * Covers the image grid and the single-image screen against the local server. The grid shows a
 * loading dialog, fills three cells from the served list and opens one; when the server is absent
 * or refuses, it shows a toast and sets no adapter. The image screen queues a download, writes a
 * PNG to share, and shares to a messaging app only when that app's package is installed.
 */
package mws.status.mahakalstatus.hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
    /**
     * The served image that every test here opens.
     */
    private static final String RED = "http://localhost:8765/red.png";

    @BeforeClass
    public static void serve() throws Exception {
        App.serveData();
    }

    /** The image screen as the grid opens it: the grid sets up the image loader. */
    private static ImageScreen imageScreen() {
        // The grid activity is built first because it sets up the image loader that ImageScreen
        // uses; the built grid itself is not kept.
        Robolectric.buildActivity(Image_list.class).setup();
        return Robolectric.buildActivity(ImageScreen.class, new Intent().putExtra("Image", RED)).setup().get();
    }

    @Test
    public void gridLoadsTheServedImagesAndOpensOne() {
        Catagory catagory = App.categories();
        catagory.findViewById(R.id.image2).performClick();
        Image_list list = App.follow(catagory);
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("LOADING IMAGE....", shadowOf(loading).getMessage().toString());

        GridView grid = list.findViewById(R.id.grad);
        // Three cells means the server's list holds three images; by then the loading dialog must
        // be dismissed.
        App.waitFor(() -> grid.getChildCount() == 3);
        assertFalse(loading.isShowing());
        View cell = grid.getChildAt(0);
        // Each cell loads its image separately, so the test waits until the bitmap is in and the
        // cell's spinner is gone.
        App.waitFor(() -> ((ImageView) cell.findViewById(R.id.imageview)).getDrawable() instanceof BitmapDrawable
                && cell.findViewById(R.id.progress).getVisibility() == View.GONE);

        cell.performClick();
        ImageScreen screen = App.follow(list);
        assertEquals(RED, screen.getIntent().getStringExtra("Image"));
        assertTrue(((ImageView) screen.findViewById(R.id.imagescreen)).getDrawable() instanceof BitmapDrawable);
        App.click(screen, "Back");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gridReportsAFailedOrRefusedListAndClosesItsDialog() {
        // Runs once with nothing listening and once against a path that answers 404; both must end
        // the same way.
        App.withoutData(() -> {
            Image_list list = Robolectric.buildActivity(Image_list.class).setup().get();
            ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
            App.waitFor(() -> !loading.isShowing());
            assertEquals("Could not load images. Please try again.", ShadowToast.getTextOfLatestToast());
            // No adapter is set when the list fails.
            assertNull(((GridView) list.findViewById(R.id.grad)).getAdapter());
        });
    }

    @Test
    public void downloadQueuesTheImageUrl() {
        ImageScreen screen = imageScreen();
        App.click(screen, R.id.downloadbtn);
        DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first request queued with the download manager must carry the image URL unchanged.
        assertEquals(Uri.parse(RED), shadowOf(shadowOf(downloads).getRequest(0)).getUri());
        assertEquals("Downloading image....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWritesThePngAndOffersAChooser() {
        ImageScreen screen = imageScreen();
        Intent chooser = App.click(screen, R.id.sharebtn);
        assertEquals("Share image via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share file sits in the external cache under a fixed name.
        File png = new File(screen.getExternalCacheDir(), "logicchip.png");
        assertEquals(Uri.fromFile(png), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(png.length() > 0);
    }

    @Test
    public void whatsappShareNeedsWhatsappInstalled() {
        ImageScreen screen = imageScreen();
        // With the package not installed, the click starts nothing and shows a toast instead.
        assertEquals(null, App.click(screen, R.id.whatupbtn));
        assertEquals("Please install whatsapp app", ShadowToast.getTextOfLatestToast());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Robolectric's package manager now reports the package, so the click sends a PNG straight
        // to it.
        shadowOf(screen.getPackageManager()).installPackage(whatsapp);
        Intent sent = App.click(screen, R.id.whatupbtn);
        assertNotNull(sent);
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("image/png", sent.getType());
    }
}
