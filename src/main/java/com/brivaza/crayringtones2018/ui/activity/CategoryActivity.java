/*
 * Screen that lists ringtone categories in a two-column grid with a banner ad below it. onCreate
 * binds the views with ButterKnife, then setViews wires the back button and checks connectivity;
 * when online, it shows the wait dialog and fetches the category list asynchronously. The reply
 * goes into a CategoryAdapter together with a fixed drawable array, and tapping a category starts
 * RingtoneListActivity with the category id and name as extras. onDestroy releases the ad view.
 */
package com.brivaza.crayringtones2018.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.adapter.CategoryAdapter;
import com.brivaza.crayringtones2018.model.CategoryModel;
import com.brivaza.crayringtones2018.utils.NetworkStatus;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CategoryActivity extends BaseActivity {

    private static final String TAG = CategoryActivity.class.getSimpleName();
    @BindView(R.id.recycler_view_category)
    RecyclerView _recyclerViewCategory;
    @BindView(R.id.txt_header_title)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.img_back)
    AppCompatImageView imgBack;
    /**
     * Passed to CategoryAdapter together with the server's list; the order of this array is fixed
     * here, while the server sets the order of the categories.
     */
    int[] myImageList = new int[]{R.drawable.alternative, R.drawable.blue, R.drawable.bollywood,
            R.drawable.children, R.drawable.christian, R.drawable.classical, R.drawable.comedy,
            R.drawable.contact,R.drawable.country,R.drawable.dance, R.drawable.electronica, R.drawable.entertainment,
            R.drawable.game, R.drawable.hiphop, R.drawable.holiday,R.drawable.jazz, R.drawable.latin, R.drawable.message,
            R.drawable.politics, R.drawable.other,R.drawable.animals,R.drawable.pop, R.drawable.soal,
            R.drawable.reggae,R.drawable.rock, R.drawable.say, R.drawable.sound_effect,R.drawable.world
    };

    private List<CategoryModel> dataArrayList;
    AdView mAdView;
    @BindView(R.id.banner_container)
    LinearLayout adContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Must run after setContentView so the @BindView fields find their views, and before
        // setViews, which uses them.
        ButterKnife.bind(this);
        setViews();
    }

    private void setViews() {
        txtHeaderTitle.setText("Category");
        // A span count of 2 lays out the categories two per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        _recyclerViewCategory.setLayoutManager(mLayoutManager);
        _recyclerViewCategory.setItemAnimator(new DefaultItemAnimator());
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * set items
         */
        if (NetworkStatus.getConnectivityStatus(CategoryActivity.this)) {
            // Shown before the request, and both callbacks dismiss it.
            progressDialog.show();
            getCategory();

        } else {
            // When offline no request is sent and no adapter is set, so the grid stays empty and
            // only the toast appears.
            progressDialog.dismiss();
            ShowToast(getResources().getString(R.string.no_internet_connection));
        }

        // The banner view is built in code and added to this container, and it must exist before
        // setAdListener and loadAd run.
        adContainer.setVisibility(View.VISIBLE);

        // Instantiate an AdView.
        mAdView = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        adContainer.addView(mAdView);


        mAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Any load error starts another load at once.
                mAdView.loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        mAdView.loadAd();
    }


    private void getCategory() {
        try {
            // Reset before the request, so this empty list is what the field holds if the request
            // fails.
            dataArrayList = new ArrayList<>();

            Call<List<CategoryModel>> call = apiService.getCategoryList();
            call.enqueue(new retrofit2.Callback<List<CategoryModel>>() {
                @Override
                public void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
                    dataArrayList = response.body();
                    // The click listener receives the tapped category's id and name, which are
                    // sent on as the cat_id and cat_name extras.
                    CategoryAdapter dataAdapter = new CategoryAdapter(getApplicationContext(), dataArrayList, myImageList, new CategoryAdapter.BtnClickListener() {
                        @Override
                        public void onBtnClick(String catID, String catName) {
                            Intent intent = new Intent(CategoryActivity.this, RingtoneListActivity.class);
                            intent.putExtra("cat_id", catID);
                            intent.putExtra("cat_name", catName);
                            startActivity(intent);
                        }
                    });
                    _recyclerViewCategory.setAdapter(dataAdapter);
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<List<CategoryModel>> call, Throwable t) {
                    // Network or parsing failures are only logged, and the dialog is dismissed so
                    // the screen is not left blocked.
                    Log.e(TAG, t.toString());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Catches only errors thrown while building or enqueuing the call, not failures
            // delivered later to the callback.
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before super.onDestroy, so its resources are released while the
        // activity still exists.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
