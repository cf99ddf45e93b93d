package mws.status.mahakalstatus.hindi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.g;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.ads.i;
import com.facebook.ads.l;

import java.util.List;

import mws.status.mahakalstatus.hindi.Mic.ApiClient;
import mws.status.mahakalstatus.hindi.Mic.ApiInterface;
import mws.status.mahakalstatus.hindi.Mic.EnglishStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnglishStatusFragment extends g {
    ProgressDialog progressDialog;
    GridView gridView;
    List<EnglishStatus> statuses;
    private i interstitialAd;


    public EnglishStatusFragment() {
        // Required empty public constructor
    }
    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_english, viewGroup, false);
        interstitialAd = new i(j(), "INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.a(new l() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {
                interstitialAd.b();
            }

            @Override
            public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 adError) {
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {
            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {
            }
        });
        progressDialog = new ProgressDialog(l());
        progressDialog.setMessage("STATUS LOADING....");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        gridView = (GridView) inflate.findViewById(R.id.englishg);
        ((ApiInterface) ApiClient.getRetrofit().create(ApiInterface.class)).getEnglishStatus().enqueue(new Callback<List<EnglishStatus>>() {
            public void onFailure(Call<List<EnglishStatus>> call, Throwable th) {
            }

            public void onResponse(Call<List<EnglishStatus>> call, Response<List<EnglishStatus>> response) {
                progressDialog.dismiss();
                statuses = response.body();
                EnglishStatusAdapter englishAdapter = new EnglishStatusAdapter(l(), statuses);
                if (Build.VERSION.SDK_INT >= 3) {
                    gridView.setSmoothScrollbarEnabled(true);
                }
                gridView.setAdapter(englishAdapter);
            }
        });
        return inflate;
    }

    class EnglishStatusAdapter extends BaseAdapter {
        private List<EnglishStatus> imagename;
        private LayoutInflater layoutInflater;


        EnglishStatusAdapter(Context context, List<EnglishStatus> list) {
            imagename = list;
            layoutInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return imagename.size();
        }

        public Object getItem(int i) {
            return Integer.valueOf(i);
        }

        public long getItemId(int i) {
            return (long) this.imagename.size();
        }

        public View getView(final int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = layoutInflater.inflate(R.layout.list_view, viewGroup, false);
            }
            ((TextView) view.findViewById(R.id.text)).setText(((EnglishStatus) imagename.get(i)).getName());
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(j(), Status.class);
                    intent.putExtra("Image", ((EnglishStatus) imagename.get(i)).getName());
                    a(intent);
                }
            });
            return view;
        }
    }
}
