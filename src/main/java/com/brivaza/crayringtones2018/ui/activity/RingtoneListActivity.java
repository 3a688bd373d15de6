/*
 * Shows a paged list of ringtones for one category, whose id and name come from intent extras,
 * with a banner ad and an interstitial ad. onCreate binds the views, then setViews builds the list
 * and requests the first page if the device is online, and setListener wires scrolling,
 * pull-to-refresh and the back button. getData requests the current page; the scroll listener
 * advances page before calling it, while refresh resets page to 0. The shared flags isLoading and
 * isLastPage hold the scroll listener back while a request is out and stop paging once a response
 * has no body.
 */
package com.brivaza.crayringtones2018.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.adapter.RingtoneListAdapter;
import com.brivaza.crayringtones2018.model.RingtoneModel;
import com.brivaza.crayringtones2018.utils.NetworkStatus;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RingtoneListActivity extends BaseActivity {

    private static final String TAG = RingtoneListActivity.class.getSimpleName();
    /**
     * Category id and name from the intent; getData parses the id as an int for every request.
     */
    String stCatId, stCatName;
    /**
     * Zero-based page of this category; a swipe refresh sets it back to 0.
     */
    int page = 0;
    @BindView(R.id.recycler_view_ringtone_list)
    RecyclerView _recyclerViewRingtoneList;
    private List<RingtoneModel> dataArrayList = new ArrayList<>();
    private RingtoneListAdapter ringToneAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set when a response body is null; only a pull-to-refresh clears it again.
     */
    boolean isLastPage = false;
    /**
     * True while a page request is in flight; the scroll listener checks it so it does not advance
     * page again.
     */
    boolean isLoading = false;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout refreshLayout;

    private AdView mAdView;
    @BindView(R.id.banner_container)
    LinearLayout adContainer;
    @BindView(R.id.img_back)
    AppCompatImageView imgBack;
    @BindView(R.id.txt_header_title)
    AppCompatTextView txtHeaderTitle;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone);
        ButterKnife.bind(this);
        // Created before setViews, which calls loadInterstitial on it; onDestroy releases it.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        setViews();
        setListener();
    }

    public void setViews() {
        stCatId = getIntent().getStringExtra("cat_id");
        stCatName = getIntent().getStringExtra("cat_name");

        txtHeaderTitle.setText(stCatName);

        ringToneAdapter = new RingtoneListAdapter();
        ringToneAdapter.setEmptyEnabled(true);
        _recyclerViewRingtoneList.setAdapter(ringToneAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        _recyclerViewRingtoneList.setLayoutManager(mLayoutManager);
        _recyclerViewRingtoneList.setItemAnimator(new DefaultItemAnimator());

        // When offline, only a toast is shown; with an empty list the scroll listener never fires
        // a load, because the first visible position is then -1, so only a pull-to-refresh calls
        // getData.
        if (NetworkStatus.getConnectivityStatus(getApplicationContext())) {
            getData();
        } else {
            ShowToast(getResources().getString(R.string.no_internet_connection));
        }

        adContainer.setVisibility(View.VISIBLE);
        mAdView = new AdView(RingtoneListActivity.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(mAdView);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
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
        // Starts the interstitial load as the screen opens; its listener shows it as soon as it
        // loads.
        loadInterstitial();
    }

    private void setListener() {
        _recyclerViewRingtoneList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // These three values drive the near-end check below and are read fresh on every
                // scroll event.
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

                // Load the next page once the list is within 5 items of its end
                if (!isLoading && !isLastPage) {
                    // Example: 10 children visible, first visible at 36, 50 items in total; 10 +
                    // 36 = 46 ≥ 50 − 5 = 45, so the next page is requested.
                    if ((visibleItemCount + firstVisibleItemPosition) >= (totalItemCount - 5)
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= 0) {
                        // Setting the flag before the call keeps later scroll events in the same
                        // gesture from incrementing page again.
                        isLoading = true;
                        page++;
                        getData();
                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resets paging so the response is passed to the adapter as page 0, and
                        // turns the adapter's loading state back on after a last page switched it
                        // off.
                        page = 0;
                        isLastPage = false;
                        isLoading = false;
                        ringToneAdapter.setLoadingEnable(true);
                        getData();
                    }
                });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    public void getData() {
        try {
            // If the id is missing or not numeric, parseInt throws here before any request is
            // queued; the catch below only prints it.
            Call<List<RingtoneModel>> call = apiService.getRingtoneByCategory(page, Integer.parseInt(stCatId));
            // Set here too, so that the first page's request also holds back the scroll listener.
            isLoading = true;
            call.enqueue(new retrofit2.Callback<List<RingtoneModel>>() {
                @Override
                public void onResponse(Call<List<RingtoneModel>> call, Response<List<RingtoneModel>> response) {
                    // Retrofit yields a null body for a non-success response, and this code treats
                    // that as the end of the list.
                    dataArrayList = response.body();
                    isLoading = false;
                    // A null body marks the last page and turns off the adapter's loading state,
                    // so scrolling stops requesting pages until a refresh.
                    if (dataArrayList == null) {
                        isLastPage = true;
                        ringToneAdapter.setLoadingEnable(false);
                        ringToneAdapter.notifyDataSetChanged();
                    } else {
                        // Passes whether this is the first page; the adapter decides how the new
                        // rows combine with the ones already shown.
                        ringToneAdapter.setContent(dataArrayList, page == 0);
                        ringToneAdapter.notifyDataSetChanged();
                    }
                    // Stops the refresh spinner in both branches, whether or not the load came
                    // from a pull-to-refresh.
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<List<RingtoneModel>> call, Throwable t) {
                    isLoading = false;
                    // Undoes the scroll listener's increment so the same page is asked for next
                    // time; a failed page 3 leaves page at 2, and the next near-end scroll
                    // requests 3 again.
                    page--;
                    ShowToast(getResources().getString(R.string.no_data_found));
                    refreshLayout.setRefreshing(false);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadInterstitial() {
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the interstitial immediately once it has loaded, with no user action
                // needed.
                showInterstitial();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    public void showInterstitial() {
        interstitialAd.show();
    }

    @Override
    protected void onDestroy() {
        // Releases both ad objects before the superclass teardown runs.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
