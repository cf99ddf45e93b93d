/*
 * Opens five screens in Robolectric with the local status server running. For each one it checks
 * that a loaded banner is the first child of the screen's banner container, and that the
 * interstitial ad the screen keeps in a field named interstitialAd has loaded.
 */
package mws.status.mahakalstatus.hindi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static void assertAds(Class<? extends Activity> screen, int bannerContainer) {
        // Every screen gets the same Image extra that ImagesTest gives ImageScreen, pointing at
        // the image that the local server hosts on port 8765.
        Intent intent = new Intent().putExtra("Image", "http://localhost:8765/red.png");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ViewGroup container = activity.findViewById(bannerContainer);
        assertTrue(((AdView) container.getChildAt(0)).isAdLoaded());
        // The field is read by reflection, so renaming interstitialAd in any of the five
        // activities breaks this check.
        assertTrue(ReflectionHelpers.<InterstitialAd>getField(activity, "interstitialAd").isAdLoaded());
    }

    @Test
    public void fiveScreensShowABannerAndLoadAnInterstitial() throws Exception {
        App.serveData();
        assertAds(Catagory.class, R.id.banner_container01);
        assertAds(Main2Activity.class, R.id.banner_container3);
        assertAds(Status.class, R.id.banner_container5);
        assertAds(Image_list.class, R.id.banner_container1);
        assertAds(ImageScreen.class, R.id.banner_container2);
    }
}
