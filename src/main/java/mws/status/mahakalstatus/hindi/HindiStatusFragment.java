/*
 * Lists Hindi status lines from the server in a grid and opens the Status screen for the one the
 * user taps. While the view is created, a progress dialog blocks the screen and an asynchronous
 * Retrofit call fetches the list. Its callback closes the dialog, then either reports an error in
 * a toast or hands the list to the inner adapter for display. Tapping a cell starts Status with
 * that line's text in the "Image" extra. The dialog is also dismissed when the view is destroyed,
 * in case the call has not returned by then.
 */
package mws.status.mahakalstatus.hindi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.List;

import mws.status.mahakalstatus.hindi.Mic.ApiClient;
import mws.status.mahakalstatus.hindi.Mic.ApiInterface;
import mws.status.mahakalstatus.hindi.Mic.HindiStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class HindiStatusFragment extends Fragment {
    GridView gridView;
    /**
     * Null until a successful response arrives; after that it holds the same list the adapter
     * reads.
     */
    List<HindiStatus> statuses;
    ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;

    public HindiStatusFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_hindi, viewGroup, false);
        // Once loaded, the interstitial is shown at once by its listener; the other callbacks are
        // left empty.
        interstitialAd = new InterstitialAd(getContext(), "INTERSTITIAL_PLACEMENT_ID");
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
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("STATUS LOADING....");
        // The dialog cannot be closed by touching outside it; only the callbacks or onDestroyView
        // close it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        gridView = (GridView) inflate.findViewById(R.id.list);
        // The request runs in the background, and Retrofit on Android posts the callback to the
        // main thread, which is why it updates views without switching threads.
        ApiClient.getRetrofit().create(ApiInterface.class).getHindiStatus().enqueue(new Callback<List<HindiStatus>>() {
            public void onFailure(Call<List<HindiStatus>> call, Throwable th) {
                progressDialog.dismiss();
                // Uses the dialog's context, which is the hosting activity, to show the toast.
                Toast.makeText(progressDialog.getContext(), "Could not load status. Please try again.", Toast.LENGTH_SHORT).show();
            }

            public void onResponse(Call<List<HindiStatus>> call, Response<List<HindiStatus>> response) {
                progressDialog.dismiss();
                // HTTP error codes are turned into an HttpException and passed to onFailure, which
                // shows the same message as a failed connection.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                statuses = response.body();
                HindiStatusAdapter hindiAdapter = new HindiStatusAdapter(getActivity(), statuses);
                if (Build.VERSION.SDK_INT >= 3) {
                    gridView.setSmoothScrollbarEnabled(true);
                }
                gridView.setAdapter(hindiAdapter);
            }
        });
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Closes the dialog if the user leaves before the response, so it does not outlive the
        // fragment's view.
        progressDialog.dismiss();
        super.onDestroyView();
    }

    /**
     * Adapter over the fetched list, one cell per status; it relies on a non-null list because
     * getCount calls size().
     */
    class HindiStatusAdapter extends BaseAdapter {
        private List<HindiStatus> statuses;
        private LayoutInflater layoutInflater;

        public long getItemId(int i) {
            return statuses.size();
        }

        HindiStatusAdapter(Context context, List<HindiStatus> list) {
            statuses = list;
            layoutInflater = LayoutInflater.from(context);
        }


        public int getCount() {
            return statuses.size();
        }

        public Object getItem(int i) {
            return i;
        }


        /**
         * Inflates a cell only when no recycled view is given, fills in the status name and sets a
         * new click listener. Setting the listener each time replaces the one from the cell's
         * previous position.
         */
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = layoutInflater.inflate(R.layout.hindi_xml, viewGroup, false);
            }
            ((TextView) view.findViewById(R.id.Hindilist)).setText(statuses.get(i).getName());
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), Status.class);
                    // Status reads this key in onCreate; tapping position 0, for example, sends
                    // the first status name.
                    intent.putExtra("Image", statuses.get(i).getName());
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
