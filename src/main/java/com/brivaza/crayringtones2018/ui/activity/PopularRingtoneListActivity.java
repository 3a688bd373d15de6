/*
 * Shows a paged list of popular ringtones from apiService, with pull-to-refresh, load-more on
 * scroll, a banner ad and an interstitial ad. onCreate binds the views and creates the
 * interstitial. setViews then builds the adapter and layout manager, requests page 0 and starts
 * the banner. setListener wires the scroll, refresh and back handlers and loads the interstitial.
 * The fields page, isLoading and isLastPage are shared by the scroll listener, the refresh
 * listener and the getData callbacks, and together they decide when another page may be requested.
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

public class PopularRingtoneListActivity extends BaseActivity {
    private static final String TAG = PopularRingtoneListActivity.class.getSimpleName();
    @BindView(R.id.recycler_view_ringtone_list)
    RecyclerView _recyclerViewRingtoneList;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.img_back)
    AppCompatImageView imgBack;
    @BindView(R.id.txt_header_title)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.banner_container)
    LinearLayout adContainer;
    private LinearLayoutManager mLayoutManager;
    /**
     * Replaced by each response body, so it holds only the most recently fetched page and not the
     * whole list.
     */
    private List<RingtoneModel> dataArrayList = new ArrayList<>();
    private RingtoneListAdapter ringToneAdapter;
    /**
     * page is the zero-based index passed to getPopularList, isLastPage stops paging after a null
     * body, and isLoading blocks a second request while one is in flight.
     */
    int page = 0;
    boolean isLastPage = false;
    boolean isLoading = false;
    private AdView mAdView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone);
        ButterKnife.bind(this);

        // Must be created here, before setListener calls loadInterstitial, which uses it.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        setViews();
        setListener();
    }

    public void setViews() {
        txtHeaderTitle.setText("Popular");
        ringToneAdapter = new RingtoneListAdapter();
        ringToneAdapter.setEmptyEnabled(true);
        _recyclerViewRingtoneList.setAdapter(ringToneAdapter);

        mLayoutManager = new LinearLayoutManager(this);
        _recyclerViewRingtoneList.setLayoutManager(mLayoutManager);
        _recyclerViewRingtoneList.setItemAnimator(new DefaultItemAnimator());


        // Only this first fetch checks connectivity; fetches started by scrolling or refreshing
        // call getData directly.
        if (NetworkStatus.getConnectivityStatus(getApplicationContext())) {
            getData();
        } else {
            ShowToast(getResources().getString(R.string.no_internet_connection));
        }

        mAdView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Any banner error starts a new load at once.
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


    private void setListener() {

        _recyclerViewRingtoneList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (!isLoading && !isLastPage) {
                    // Requests the next page when the last visible row is within five rows of the
                    // end. For example, with 10 rows visible, the first at position 15 and 30 in
                    // total, 10 + 15 = 25 >= 30 - 5, so it loads. findFirstVisibleItemPosition
                    // returns -1 when no row is visible, which the second check rejects.
                    if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount - 5)
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= 0) {

                        // page is advanced before the call so that getData sends the new index;
                        // onFailure undoes this.
                        page++;
                        getData();
                    }
                }
            }
        });


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so that the response is passed to setContent with page == 0 true.
                // Clearing isLoading lets the refresh go ahead even while a scroll request is
                // still pending.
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
        loadInterstitial();
    }

    public void getData() {
        try {
            Call<List<RingtoneModel>> call = apiService.getPopularList(page);
            // Set before enqueue so that scroll events arriving before the callback cannot start
            // another request; both callbacks clear it.
            isLoading = true;
            call.enqueue(new retrofit2.Callback<List<RingtoneModel>>() {
                @Override
                public void onResponse(Call<List<RingtoneModel>> call, Response<List<RingtoneModel>> response) {
                    dataArrayList = response.body();
                    isLoading = false;
                    // Retrofit gives a null body for unsuccessful responses, and this is taken as
                    // the end of the list: paging stops and the adapter's loading row is turned
                    // off.
                    if (dataArrayList == null) {
                        isLastPage = true;
                        ringToneAdapter.setLoadingEnable(false);
                        ringToneAdapter.notifyDataSetChanged();
                    } else {
                        // The second argument is true only for the first page.
                        ringToneAdapter.setContent(dataArrayList, page == 0);
                        ringToneAdapter.notifyDataSetChanged();
                    }
                    // Runs on both branches, so the refresh spinner stops whatever the result.
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<List<RingtoneModel>> call, Throwable t) {
                    isLoading = false;
                    // Restores the index the scroll listener advanced, so the next scroll asks for
                    // the same page again.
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
                // Shows the interstitial as soon as it finishes loading. It is loaded once, from
                // setListener, so this happens once per activity start.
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
        // The null checks cover the case where setup did not reach these assignments before the
        // activity was destroyed.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
