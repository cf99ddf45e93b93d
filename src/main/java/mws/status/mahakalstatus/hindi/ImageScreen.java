/*
 * Shows one full-size image whose URL arrives in the launching intent's "Image" extra, and offers
 * three actions on it. Download hands the original URL to the system download manager. Share sends
 * the decoded bitmap through a chooser, and the third button sends it straight to the com.whatsapp
 * package. onCreate decodes the bitmap synchronously with the image loader and keeps it in a
 * field. Both share paths write that bitmap to the same PNG file in the external cache before
 * sending its file URI. Banner and interstitial ads are set up as on the other screens, with the
 * interstitial shown as soon as it loads.
 */
package mws.status.mahakalstatus.hindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileOutputStream;

public class ImageScreen extends AppCompatActivity implements View.OnClickListener {
    Bundle extras;
    ImageView imageView;
    /**
     * This URL is both decoded for display and handed to the download manager, so a download saves
     * the remote original rather than the re-encoded bitmap.
     */
    private String imageUrl;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    private Bitmap bitmap;
    ImageButton downloadButton,shareButton,whatsappButton;

    /**
     * Writes the bitmap as a full-quality PNG to a fixed file in the external cache, overwriting
     * any earlier share, then sends it only to the com.whatsapp package. The package lookup serves
     * as the install check: a NameNotFoundException becomes an install prompt. Any other failure,
     * such as a null bitmap or an unwritable cache, lands in the outer catch and shows the generic
     * toast.
     */
    @SuppressLint("SetWorldReadable")
    private void shareToWhatsapp(){
        try {
            File file = new File(this.getExternalCacheDir(),"logicchip.png");
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                // Closed in finally so the stream is released even if compress throws; the outer
                // catch still reports the failure.
                fOut.close();
            }
            // Made readable by everyone, not just the owner, because the receiving app opens the
            // file directly through a file URI.
            file.setReadable(true, false);

            PackageManager packageManager = getPackageManager();

            try {
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                waIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                waIntent.setPackage("com.whatsapp");
                waIntent.setType("image/png");
                startActivity(waIntent);
            }catch (PackageManager.NameNotFoundException e) {
                Toast.makeText(getApplicationContext(), "Please install whatsapp app", Toast.LENGTH_SHORT).show();
            }

        }catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Could not share image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does the same file write as the direct share, but the intent names no package and goes
     * through a chooser, so the user picks the target app. Both share methods use one file name,
     * so each share replaces the previous file.
     */
    @SuppressLint("SetWorldReadable")
    private void shareImage(){
        try {
            File file = new File(this.getExternalCacheDir(),"logicchip.png");
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            file.setReadable(true, false);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            shareIntent.setType("image/png");
            startActivity(Intent.createChooser(shareIntent, "Share image via"));
        }catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Could not share image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back and Righth both delegate to onBackPressed, which here only calls the default behaviour,
     * so either one closes this screen.
     */
    public void Back(View v) {
        onBackPressed();
    }

    public void Righth(View v) {
        onBackPressed();
    }

    /**
     * Enqueues the remote URL with the system download manager and shows a toast right away. The
     * completion toast comes later from the receiver. The receiver is registered before enqueue,
     * so a fast completion broadcast cannot arrive before anything is listening.
     */
    public void downloadImage() {
        DownloadManager myDm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(imageUrl);

        DownloadManager.Request request = new DownloadManager.Request(uri);

        // Allowed on Wi-Fi or mobile data but not while roaming. The notification stays after
        // completion, and the file is listed in the system downloads UI.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle("Mahakal Status Image")
                .setDescription("Mahakal Status Image Download")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setVisibleInDownloadsUi(true);

        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctxt, Intent intent) {
                Toast.makeText(ctxt.getApplicationContext(), "Image downloaded successfully.", Toast.LENGTH_SHORT).show();
            }
        };

        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        myDm.enqueue(request);


        Toast.makeText(this,"Downloading image....",Toast.LENGTH_SHORT).show();
    }




    /**
     * Reloads the interstitial, which the listener shows on load, only when a result with request
     * code 1 comes back as RESULT_OK.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            interstitialAd.loadAd(); // Request an ad
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The activity is the shared listener for the three buttons; clicks from any other id do
     * nothing.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.downloadbtn) {
            downloadImage();
        } else
        if (v.getId() == R.id.sharebtn) {
            shareImage();
        }else
        if (v.getId() == R.id.whatupbtn) {
            shareToWhatsapp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_screen);
        // getExtras returns null when the intent carries no extras, and the getString call on it
        // would then throw. This screen therefore expects to be launched with an "Image" extra, as
        // the grid item click in Image_list does.
        extras = getIntent().getExtras();
        imageUrl = extras.getString("Image");

        imageView = (ImageView)findViewById(R.id.imagescreen);
        // Kept in a field because both share paths compress this bitmap later. If it is null,
        // those paths fail inside their catch blocks, which say so in a toast.
        bitmap = ImageLoader.getInstance().loadImageSync(imageUrl);
        imageView.setImageBitmap(bitmap);
        downloadButton = (ImageButton) findViewById(R.id.downloadbtn);
        downloadButton.setOnClickListener(this);
        shareButton = (ImageButton) findViewById(R.id.sharebtn);
        shareButton.setOnClickListener(this);
        whatsappButton = (ImageButton) findViewById(R.id.whatupbtn);
        whatsappButton.setOnClickListener(this);

        // Uses the 90-high banner size, where the other screens use the 50-high one.
        bannerAd=new AdView(this,"YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);


        LinearLayout adContainer2 = (LinearLayout) findViewById(R.id.banner_container2);
        adContainer2.addView(bannerAd);




        // Request an ad
        bannerAd.loadAd();

        if (Build.VERSION.SDK_INT < 23) {
            android.support.v4.content.ContextCompat.checkSelfPermission(ImageScreen.this, "android.permission.WRITE_EXTERNAL_STORAGE");
        }


        interstitialAd = new InterstitialAd(this,"YOUR_INTERSTITIAL_PLACEMENT_ID");


        // Shown as soon as it loads, as on the other screens; load errors are ignored.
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


}
