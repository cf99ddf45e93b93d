/*
 * Fetches a list of image records from the web API and shows them in a grid, where each cell loads
 * its image from the record's name string used as a URL. onCreate shows a progress dialog,
 * initializes the image loader singleton that ImageScreen also uses to decode the chosen image,
 * and enqueues the request. The callback dismisses the dialog and then either installs the adapter
 * or shows an error toast. Tapping a cell opens ImageScreen with that record's URL in the "Image"
 * extra. Banner and interstitial ads are set up as on the other screens.
 */
package mws.status.mahakalstatus.hindi;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.List;

import mws.status.mahakalstatus.hindi.Mic.ApiClient;
import mws.status.mahakalstatus.hindi.Mic.ApiInterface;
import mws.status.mahakalstatus.hindi.Mic.MahakalImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Image_list extends AppCompatActivity {

    private AdView bannerAd;
    /**
     * Set from the response body; the adapter is given this same list.
     */
    private List<MahakalImage> images;
    GridView imageGrid;
    ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;

    public void Righth(View v){
        onBackPressed();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_list);
        bannerAd=new AdView(this,"YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);


        LinearLayout adContainer1 = (LinearLayout) findViewById(R.id.banner_container1);
        adContainer1.addView(bannerAd);




        // Request an ad
        bannerAd.loadAd();

        interstitialAd = new InterstitialAd(this,"YOUR_INTERSTITIAL_PLACEMENT_ID");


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

        // A touch outside the dialog does not cancel it, so the grid stays covered until the
        // request callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("LOADING IMAGE....");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        imageGrid = (GridView)findViewById(R.id.grad );

        // Initializes the process-wide loader, which every later getInstance call, here and in
        // ImageScreen, relies on. These defaults cache in memory and wait 1 ms before loading. The
        // adapter passes its own options on each display call.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(new DisplayImageOptions.Builder().resetViewBeforeLoading(true).delayBeforeLoading(1).cacheInMemory(true).build()
        ).build());




        // The request runs off the main thread, and Retrofit on Android delivers both callbacks on
        // the main thread, which is why they can touch views directly.
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<List<MahakalImage>> call = apiInterface.getImage();
        call.enqueue(new Callback<List<MahakalImage>>() {
            @Override
            public void onResponse(Call<List<MahakalImage>> call, Response<List<MahakalImage>> response) {
                    // Dismissed first, so every outcome, success or error, clears the dialog.
                    progressDialog.dismiss();
                // A non-2xx reply is routed to onFailure wrapped in an HttpException, so HTTP
                // errors and network errors share one toast.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                images = response.body();

                final ImageGridAdapter adapter = new ImageGridAdapter(images,getApplicationContext());
                if (Build.VERSION.SDK_INT >= 3)
                    imageGrid.setSmoothScrollbarEnabled(true);
                imageGrid.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<List<MahakalImage>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Could not load images. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });



    }


    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog window does not outlive the activity if the screen closes
        // while still loading.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Adapts the fetched list to the grid, one cell per record. Its display options add a loading
     * placeholder colour and disk caching on top of the loader defaults.
     */
    private class ImageGridAdapter extends BaseAdapter {
        private DisplayImageOptions displayOptions;
        {
            // An instance initializer runs before the constructor body, so the options exist
            // before any getView call.
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.color.loading)
                    .resetViewBeforeLoading(true)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();
        }
        private LayoutInflater inflater;
        private List<MahakalImage> images;

        ImageGridAdapter(List<MahakalImage> images, Context context ) {
            this.images = images;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return images.size();
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // A recycled cell is reused as is. resetViewBeforeLoading clears its old image, so a
            // cell scrolled into view does not briefly show another record's picture.
            if (view == null) {
                view = inflater.inflate(R.layout.image_list, parent, false);
            }

            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
            // The record's getName value is the URL the loader fetches; the same string is passed
            // to ImageScreen on tap.
            ImageLoader.getInstance().displayImage(images.get(position).getName(), imageView, displayOptions, new SimpleImageLoadingListener() {
                public void onLoadingStarted(String imageUri, View view) {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.VISIBLE);
                    // Dismissing again has no effect, because onResponse already closed the dialog
                    // before setting the adapter.
                    progressDialog.dismiss();
                    super.onLoadingStarted(imageUri,view);
                }

                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progressBar.setVisibility(View.GONE);
                    super.onLoadingComplete(imageUri,view,loadedImage);
                }
            }, new ImageLoadingProgressListener() {
                public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    // The float factor comes first so the division is not integer division, which
                    // would read 0 until the end. For example, current 30720 of total 122880 gives
                    // round(25.0) = 25.
                    progressBar.setProgress(Math.round(100.0f * current / total));
                }
            });
            // A fresh listener is set on each bind, replacing the one left from the recycled
            // cell's previous position, so a tap always opens the record now shown.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ImageScreen.class);
                    intent.putExtra("Image", images.get(position).getName());
                    startActivity(intent);
                }
            });

            return view;
        }
    }

}
