/*
 * Takes one status picked from a list, lets the user append their own text, and copies or sends
 * the result to other apps, while showing banner and interstitial ads. onCreate reads the picked
 * text from the "Image" extra, wires up the views and sets the starting text. The set, copy and
 * three send buttons all go through the single onClick switch, which works on statusText. Pressing
 * set rebuilds statusText from the picked status and the input field. The copy and send actions
 * use whatever statusText holds at that moment.
 */
package mws.status.mahakalstatus.hindi;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Status extends AppCompatActivity implements View.OnClickListener {
    TextView labelView, statusView;
    public Button setButton;
    ImageButton whatsappButton, messengerButton, shareButton, copyButton;
    public EditText inputField;
    String pickedStatus, statusText;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            interstitialAd.loadAd();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copy:
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(statusText);
                Toast.makeText(this, "COPY", Toast.LENGTH_SHORT).show();
                break;
            case R.id.next:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, statusText);
                // Setting the package sends straight to Messenger; startActivity throws
                // ActivityNotFoundException when no installed app can handle this intent.
                intent.setPackage("com.facebook.orca");
                startActivity(intent);
                Toast.makeText(this, "Open Facebook Messenger", Toast.LENGTH_SHORT).show();
                break;
            case R.id.priview:
                Toast.makeText(this, "OPEN What's up", Toast.LENGTH_SHORT).show();
                Intent whatsapp = new Intent(Intent.ACTION_SEND);
                whatsapp.setType("text/plain");
                whatsapp.putExtra(Intent.EXTRA_TEXT, statusText);
                // Targets WhatsApp directly, so the same exception applies if it is not installed.
                whatsapp.setPackage("com.whatsapp");
                startActivity(whatsapp);
                break;
            case R.id.set:
                // Example: picked status "A" with typed text "B" gives "A\n\nB"; with an empty
                // field the result is "A" followed by two newlines.
                statusText = pickedStatus + "\n\n" + inputField.getText().toString();
                statusView.setText(statusText);
                break;
            case R.id.share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, statusText);
                share.putExtra(Intent.EXTRA_SUBJECT, "MAHAKAL STATUS");
                // The chooser offers any app that accepts plain text; the subject is used only by
                // apps that read EXTRA_SUBJECT.
                startActivity(Intent.createChooser(share, "Shearing Option"));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_statu);
        // Instantiate a BannerView
        bannerAd = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container5);

        // The banner is attached to its container before loading and released again in onDestroy.
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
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
        // Loading starts right away, so the interstitial covers this screen as soon as it is
        // ready.
        interstitialAd.loadAd();
        // getExtras() returns null when the activity is started with no extras, and this line
        // would then throw; both list fragments put the "Image" extra.
        pickedStatus = getIntent().getExtras().getString("Image");
        labelView = (TextView) findViewById(R.id.txtLabel);
        inputField = (EditText) findViewById(R.id.edtxt);
        setButton = (Button) findViewById(R.id.set);
        setButton.setOnClickListener(this);
        statusView = (TextView) findViewById(R.id.texts);
        // On API 15 and up, callOnClick runs onClick for set, which stores the picked status plus
        // the field's text. Because a listener was attached just above, callOnClick returns true
        // and statusText is then reset to the picked status alone.
        if (Build.VERSION.SDK_INT >= 15) {
            if (setButton.callOnClick()) {
                statusText = pickedStatus;
            } else {
                statusText = pickedStatus + "\n\n" + inputField.getText().toString();
            }
        }
        statusView.setText(statusText);
        whatsappButton = (ImageButton) findViewById(R.id.priview);
        messengerButton = (ImageButton) findViewById(R.id.next);
        shareButton = (ImageButton) findViewById(R.id.share);
        copyButton = (ImageButton) findViewById(R.id.copy);
        copyButton.setOnClickListener(this);
        messengerButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // Tapping the label acts like the back key and leaves this screen.
        labelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the activity is torn down.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
