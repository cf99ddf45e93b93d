/*
 * Hosts two swipeable tabs, Hindi and English status lists, each a fragment created by the nested
 * pager adapter. The pager and the tab layout are linked in both directions: swipes move the tab
 * indicator, and tab taps move the pager. A banner ad goes into the layout's container, and an
 * interstitial is shown as soon as it loads, as on the other screens.
 */
package mws.status.mahakalstatus.hindi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Main2Activity extends AppCompatActivity {
    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    public void Righth(View v){
        onBackPressed();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool);
        setSupportActionBar(toolbar);
        ViewPager viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Each listener syncs only one way. Without the first, the tab indicator would not follow
        // swipes; without the second, tapping a tab would not change the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        bannerAd=new AdView(this,"YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);


        LinearLayout adContainer3 = (LinearLayout) findViewById(R.id.banner_container3);
        adContainer3.addView(bannerAd);




        // Request an ad
        bannerAd.loadAd();

        interstitialAd = new InterstitialAd(this,"YOUR_INTERSTITIAL_PLACEMENT_ID");


        // Shown the moment it loads; load errors are ignored and leave no ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show(); // Show the Ad
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Request an ad
        interstitialAd.loadAd();

    }

    @Override
    protected void onDestroy() {
        // Releases the banner with the activity; the null check covers an onCreate that failed
        // before the banner existed.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * FragmentPagerAdapter keeps the fragments it has created in the fragment manager, so getItem
     * is called only when a page's fragment does not exist yet, not on every swipe.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions 0 to getCount() - 1, so the null branch is not
            // reached while getCount returns 2. Adding a tab means adding a case here and in
            // getPageTitle.
            switch (position) {
                case 0:
                    return new HindiStatusFragment();
                case 1:
                    return new EnglishStatusFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must match the number of cases in getItem and getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "HINDI";
                case 1:
                    return "ENGLISH";

                default:
                    return null;
            }
        }
    }
}
