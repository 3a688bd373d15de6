/*
 * Shows the user's saved favourite ringtones as a single-column list read from the local database,
 * and opens the download screen for the entry the user taps. onCreate binds the views, then
 * setViews sets up the database handles, the list layout, a banner and an interstitial ad.
 * onResume rebuilds the adapter from db.getAllData() each time the screen comes back, and shows a
 * snackbar when nothing is saved. The isResume flag is true only between onResume and the next
 * onPause, onStop or onDestroy, and it decides whether an interstitial that has finished loading
 * is shown. The database manager is closed in onPause and onDestroy when it is still open.
 */
package com.brivaza.crayringtones2018.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.adapter.FavRadioListAdapter;
import com.brivaza.crayringtones2018.favorite.DatabaseHandler;
import com.brivaza.crayringtones2018.favorite.Pojo;
import com.brivaza.crayringtones2018.global.Constant;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class FavouriteRingActivity extends BaseActivity {

    @BindView(R.id.txt_header_title)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.img_back)
    AppCompatImageView imgBack;
    @BindView(R.id.recycler_view_ringtone_list)
    RecyclerView mFavRingList;

    @BindView(R.id.banner_container)
    LinearLayout adContainer;

    private DatabaseHandler.DatabaseManager dbManager;
    private View mView;
    /**
     * Read by the interstitial listener, so an ad that finishes loading while the screen is paused
     * or stopped is not shown over another screen.
     */
    private boolean isResume = false;

    DatabaseHandler db;
    @BindView(R.id.rlParentLayout)
    RelativeLayout _rlParentLayout;

    /**
     * Replaced on every onResume with a fresh read, so changes made on other screens appear when
     * the user comes back here.
     */
    List<Pojo> allData;

    com.facebook.ads.AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        // Must run after setContentView so the @BindView fields exist before setViews uses them.
        ButterKnife.bind(this);
        setViews();
    }

    private void setViews() {
        txtHeaderTitle.setText("Favourite");

        db = new DatabaseHandler(this);
        // The shared manager is initialised with this activity's context; onPause and onDestroy
        // later close the database it opened.
        this.dbManager = DatabaseHandler.DatabaseManager.INSTANCE;
        this.dbManager.init(this);

        // A span count of 1 lays the favourites out as one vertical column.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        mFavRingList.setLayoutManager(mLayoutManager);
        mFavRingList.setItemAnimator(new DefaultItemAnimator());
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Instantiate an AdView view
        mAdView = new com.facebook.ads.AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed banner request is simply issued again from inside the error callback.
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
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ads_fullscreen));
        // The interstitial request starts here; setAds attaches the listener that decides whether
        // to show it once it loads.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // show the full screen ad once it has loaded
        setAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;

        // Queried on every resume rather than once in onCreate, because onPause closes the
        // database manager.
        allData = db.getAllData();
        // The click callback copies the tapped ringtone's id, url and name into extras under the
        // Constant keys that RingtoneDownloadActivity reads.
        FavRadioListAdapter favouritesAdapter = new FavRadioListAdapter(FavouriteRingActivity.this, allData, new FavRadioListAdapter.BtnClickListener() {
            @Override
            public void onBtnClick(String ring_id, String ring_name, String ring_url) {

                Intent intent = new Intent(FavouriteRingActivity.this, RingtoneDownloadActivity.class);
                intent.putExtra(Constant.BUNDLE_RINGTONE_ID, ring_id);
                intent.putExtra(Constant.BUNDLE_RINGTONE_URL, ring_url);
                intent.putExtra(Constant.BUNDLE_RINGTONE_TITLE, ring_name);
                startActivity(intent);
            }
        });
        mFavRingList.setAdapter(favouritesAdapter);
        // An empty result still installs an empty adapter, and it also shows the st_no_fav
        // message; the Close action has no handler of its own and only dismisses the snackbar.
        if (allData.size() == 0) {
            Snackbar.make(_rlParentLayout, getResources().getString(R.string.st_no_fav), Snackbar.LENGTH_LONG)
                    .setAction("Close", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light))
                    .show();
        }
    }

    private void setAds() {

        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // Only show the ad while the activity is in the foreground
                if (mInterstitialAd.isLoaded()) {
                    // The ad stays loaded but is not shown when the activity is not in the
                    // foreground.
                    if (isResume) {
                        mInterstitialAd.show();
                    }

                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the interstitial ad is closed.

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isResume = false;

        if (mAdView != null) {
            mAdView.destroy();
        }
        // The isDatabaseClosed check avoids closing a database that onPause has already closed.
        if (!dbManager.isDatabaseClosed()) {
            dbManager.closeDatabase();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        isResume = false;

        // Closed on every pause; onResume reads through db again when the screen returns.
        if (!dbManager.isDatabaseClosed()) {
            dbManager.closeDatabase();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

}
