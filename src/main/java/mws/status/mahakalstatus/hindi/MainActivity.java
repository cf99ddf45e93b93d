/*
 * Serves as the home screen with four buttons: open the category screen, share a text message with
 * a store link to this app, rate the app, and exit through a confirm dialog that the back key also
 * shows. On creation it requests a set of runtime permissions on API 23 and later. It also starts
 * a timer that, after 3 seconds and then every 2 seconds, sets the pager's background to a
 * randomly chosen slider drawable. The timer thread hands each change to the UI thread and is
 * cancelled in onDestroy.
 */
package mws.status.mahakalstatus.hindi;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
   /**
    * The slideshow task picks from these with replacement, so the same image can repeat:
    * nextInt(4) returns 0 to 3, an index into these four drawables.
    */
   private int[] sliderImages = new int[]{R.drawable.slider_1, R.drawable.slider_2, R.drawable.slider_3, R.drawable.slider_4};


    /**
     * requestPermissions exists only from API 23, so the runtime check keeps older devices from
     * calling it; TargetApi only silences the lint warning.
     */
    @TargetApi(23)
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.VIBRATE", "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.ACCESS_NOTIFICATION_POLICY", "android.permission.READ_CONTACTS", "android.permission.RECEIVE_SMS"}, 6);
        }
    }

    public void openStatusList() {

        Intent intent;
        intent = new Intent(this, Catagory.class);
        startActivity(intent);

    }

    /**
     * Builds a text body followed by a store link built from getPackageName, so the link follows
     * the installed app id, and sends it through a chooser.
     */
    public void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "\u091c\u093f\u0928\u0915\u0947 \u0930\u094b\u092e-\u0930\u094b\u092e \u092e\u0947\u0902 \u0936\u093f\u0935 \u0939\u0948, \u0935\u0939\u0940\u0902 \u0935\u093f\u0937 \u092a\u093f\u092f\u093e \u0915\u0930\u0924\u0947 \u0939\u0948\u0902, \n \u091c\u092e\u093e\u0928\u093e \u0909\u0928\u094d\u0939\u0947\u0902 \u0915\u094d\u092f\u093e \u091c\u0932\u093e\u092f\u0947\u0902\u0917\u093e, \u091c\u094b \u0936\u094d\u0930\u0943\u0902\u0917\u093e\u0930 \u0939\u0940 \u0905\u0902\u0917\u093e\u0930 \u0938\u0947 \u0915\u0930\u0924\u0947 \u0939\u0948\u0964 \n https://play.google.com/store/apps/details?id=" + getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Mahakal Hindi Status App");
        startActivity(Intent.createChooser(sharingIntent, "Share on"));
    }

    /**
     * Not cancelable, so neither the back key nor a touch outside can dismiss it and the user must
     * pick a button. "Not now" and "Quit" both finish this activity. "Rate now" opens the store
     * and leaves this activity running.
     */
    public void showExitDialog() {
        @SuppressLint("ResourceType") AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setCancelable(false);
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setTitle("Are you sure to quit?");
        builder.setMessage("Please Give Us Rate!");

        // Set up the buttons
        builder.setPositiveButton("Rate now", new DialogInterface.OnClickListener() { //button 1
            @Override
            public void onClick(DialogInterface dialog, int which) {
                rateApp();

            }
        })

                .setNegativeButton("Not now", new DialogInterface.OnClickListener() { //button 2
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })

                .setNeutralButton("Quit", new DialogInterface.OnClickListener() { //button 3
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }


                });

        final AlertDialog alertDialog =builder.create();
        alertDialog.show();


    }

    // rate app and play store method
    public void rateApp() {
        // Tries the market: scheme first. If no installed app handles it, startActivity throws
        // ActivityNotFoundException and the web listing is opened instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));

        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    Button statusButton, shareButton, exitButton, rateButton;

    ViewPager bannerPager;
    Timer slideshowTimer;
    /**
     * Back does not leave directly; it goes through the exit dialog.
     */
    public void onBackPressed() {
        showExitDialog();
    }

    @SuppressLint("ResourceType")
    public void onClick(View v) {

        // Ids other than the four buttons match no case and do nothing.
        switch (v.getId()) {
            case R.id.Exit:
                showExitDialog();

                break;
            case R.id.Rateus:
                rateApp();
                break;
            case R.id.share:
                shareApp();
                break;
            case R.id.stusts:
                openStatusList();
                break;
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        requestStoragePermissions();

        bannerPager = (ViewPager) findViewById(R.id.Hviwepage);

        statusButton = (Button) findViewById(R.id.stusts);
        shareButton = (Button) findViewById(R.id.share);
        exitButton = (Button) findViewById(R.id.Exit);
        rateButton = (Button) findViewById(R.id.Rateus);

        exitButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        statusButton.setOnClickListener(this);


        slideshowTimer = new Timer();
        // The first run comes 3000 ms after scheduling, then one every 2000 ms, on the Timer's own
        // background thread.
        slideshowTimer.schedule(new SlideshowTimerTask(), 3000, 2000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further runs; without it the timer thread would keep posting background
        // changes after the activity is gone.
        slideshowTimer.cancel();
        super.onDestroy();
    }


    class SlideshowTimerTask extends TimerTask {
        public void run() {
            // TimerTask runs off the UI thread, and views may only be changed on the UI thread, so
            // each change is posted there.
            runOnUiThread(new Runnable() {
                public void run() {
                    bannerPager.setBackgroundResource(sliderImages[new Random().nextInt(sliderImages.length)]);
                }
            });
        }
    }

}
