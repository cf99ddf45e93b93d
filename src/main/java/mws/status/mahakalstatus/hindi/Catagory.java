/*
 * Shows a two-choice menu screen. Tapping the first image or the first text opens the tabbed
 * status screen, and tapping the second image or the second text opens the online image grid. The
 * activity itself is the one click listener for all four views, so onClick dispatches on the view
 * id. onCreate places a banner ad in the layout's container and requests an interstitial that is
 * shown as soon as it loads. The banner is destroyed in onDestroy.
 */
package mws.status.mahakalstatus.hindi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Catagory extends AppCompatActivity implements View.OnClickListener {

    private AdView bannerAd;
    ImageView image1;
    ImageView image2;
    TextView text1;
    TextView text2;
    private InterstitialAd interstitialAd;

    /**
     * Public with a single View parameter, the shape a layout onClick attribute needs. Finishing
     * returns to the activity below on the back stack.
     */
    public void Righth(View v){
        finish();

    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The image and text of each pair share one case, so either view opens the same screen. Any
     * other id returns before startActivity, which is why intent never needs a default value.
     */
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.text1:
            case R.id.image1:
                intent = new Intent(getApplicationContext(), Main2Activity.class);
                break;
            case R.id.image2:
            case R.id.text2:
                intent = new Intent(getApplicationContext(), Image_list.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catagory);

        // The banner is created in code and then added to the layout's container; loadAd fills it
        // once the request returns.
        bannerAd=new AdView(this,"YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);


        LinearLayout adContainer01 = (LinearLayout) findViewById(R.id.banner_container01);
        adContainer01.addView(bannerAd);




        // Request an ad
        bannerAd.loadAd();

        interstitialAd = new InterstitialAd(this,"YOUR_INTERSTITIAL_PLACEMENT_ID");


        // The listener shows the interstitial the moment it finishes loading, so it appears over
        // this screen shortly after it opens. Load errors are ignored and simply leave no ad.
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

        // Views are looked up only after setContentView, since findViewById finds nothing before
        // the layout is inflated.
        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);


        image1.setOnClickListener(this);
        image2.setOnClickListener(this);
        text1.setOnClickListener(this);
        text2.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        // The banner is released together with the activity. The null check covers the case where
        // onCreate failed before the banner was created.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }


}
