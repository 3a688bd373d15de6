/*
 * Shows a paged list of featured ringtones fetched through apiService. It appends the next page as
 * the user scrolls near the end, and it restarts from page 0 on pull-to-refresh. The page,
 * isLoading and isLastPage fields are shared between the scroll listener, the refresh listener and
 * getData's callback. getData raises isLoading before it enqueues a request. The callback clears
 * isLoading, sets isLastPage when the body is null, or steps page back when the request fails. The
 * first request is made from setViews, and only when NetworkStatus reports a connection.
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FeaturedRingtoneListActivity extends BaseActivity {

    @BindView(R.id.recycler_view_ringtone_list)
    RecyclerView _recyclerViewRingtoneList;
    @BindView(R.id.txt_header_title)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.img_back)
    AppCompatImageView imgBack;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.banner_container)
    LinearLayout adContainer;

    private static final String TAG = FeaturedRingtoneListActivity.class.getSimpleName();
    /**
     * Holds only the most recent response body; the adapter keeps the rows already shown.
     */
    private List<RingtoneModel> dataArrayList = new ArrayList<>();
    private RingtoneListAdapter ringToneAdapter;

    private LinearLayoutManager mLayoutManager;

    /**
     * A zero-based page index sent to getFeaturedList; the scroll listener increments it before
     * each load, and a failed request decrements it so the same page is requested again.
     */
    int page = 0;
    /**
     * Set when a response has a null body; scroll loading then stops until a refresh clears it.
     */
    boolean isLastPage = false;
    /**
     * True from enqueue until the callback runs, so scroll events during a request don't start a
     * second request for the next page.
     */
    boolean isLoading = false;


    com.facebook.ads.AdView mAdView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone);
        ButterKnife.bind(this);
        setViews();
        setListener();
    }

    public void setViews() {
        txtHeaderTitle.setText("Featured");

        ringToneAdapter = new RingtoneListAdapter();
        ringToneAdapter.setEmptyEnabled(true);
        _recyclerViewRingtoneList.setAdapter(ringToneAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        _recyclerViewRingtoneList.setLayoutManager(mLayoutManager);
        _recyclerViewRingtoneList.setItemAnimator(new DefaultItemAnimator());

        // When there is no connection, only a toast is shown and the list stays empty until the
        // user pulls to refresh.
        if (NetworkStatus.getConnectivityStatus(getApplicationContext())) {
            getData();
        } else {
            ShowToast(getResources().getString(R.string.no_internet_connection));
        }

        // Instantiate an AdView view
        mAdView = new com.facebook.ads.AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed banner request is simply issued again from the error callback.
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
        // Request an ad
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

                // load the next page when within 5 items of the end
                if (!isLoading && !isLastPage) {
                    // Example: with 20 items loaded, 4 visible and the first visible at position
                    // 12, 4 + 12 = 16 >= 20 - 5, so the next page is requested. The
                    // firstVisibleItemPosition >= 0 test skips the -1 that is reported when
                    // nothing is laid out.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - 5
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= 0) {
                        page++;
                        getData();
                    }
                }

            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 0 makes the next response take the first-page path in
                // setContent, and clearing isLastPage turns scroll loading back on.
                page = 0;
                isLastPage = false;
                isLoading = false;
                // Turns the adapter's loading state back on, which the null-body branch switches
                // off.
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

            Call<List<RingtoneModel>> call = apiService.getFeaturedList(page);

            // Set before enqueue so that scroll events arriving while the request is in flight are
            // ignored by the listener.
            isLoading = true;
            call.enqueue(new retrofit2.Callback<List<RingtoneModel>>() {
                @Override
                public void onResponse(Call<List<RingtoneModel>> call, Response<List<RingtoneModel>> response) {
                    // Retrofit returns a null body for unsuccessful HTTP responses as well as for
                    // an empty one, and both cases are treated as the end of the list.
                    dataArrayList = response.body();
                    isLoading = false;

                    if (dataArrayList == null) {
                        isLastPage = true;
                        ringToneAdapter.setLoadingEnable(false);
                        ringToneAdapter.notifyDataSetChanged();
                    } else {
                        // Passing page == 0 lets the adapter tell a first page, from startup or a
                        // refresh, from a page that is appended.
                        ringToneAdapter.setContent(dataArrayList, page == 0);
                        ringToneAdapter.notifyDataSetChanged();
                    }
                    // Stops the pull-to-refresh spinner on every response, whichever branch ran.
                    refreshLayout.setRefreshing(false);

                }


                @Override
                public void onFailure(Call<List<RingtoneModel>> call, Throwable t) {
                    isLoading = false;
                    // Steps back the increment the scroll listener made, so the next scroll
                    // retries the same page.
                    page--;
                    ShowToast(getResources().getString(R.string.no_data_found));
                    refreshLayout.setRefreshing(false);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy, while the activity is still in a valid
        // state.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
