/*
 * Inflates the browse layout, binds its four cards and banner container with ButterKnife, and
 * wires each card to start one activity. It then creates a Facebook Audience Network banner, adds
 * it to the container and starts loading it. That ad view is destroyed when the fragment's view
 * goes away, and a new one is made with each new view.
 */
package com.brivaza.crayringtones2018.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.ui.activity.CategoryActivity;
import com.brivaza.crayringtones2018.ui.activity.FavouriteRingActivity;
import com.brivaza.crayringtones2018.ui.activity.FeaturedRingtoneListActivity;
import com.brivaza.crayringtones2018.ui.activity.PopularRingtoneListActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * The browse tab: four cards that open the categories, popular, featured and favourite screens,
 * with a banner ad below.
 */
public class BrowserFragment extends Fragment {

    @BindView(R.id.card_view_categories)
    CardView mCardViewCategory;
    @BindView(R.id.card_view_popular)
    CardView mCardViewPopular;
    @BindView(R.id.card_view_featured)
    CardView mCardViewFeatured;
    @BindView(R.id.card_view_favourite)
    CardView mCardViewFav;
    @BindView(R.id.banner_container)
    LinearLayout adContainer;

    /**
     * Replaced in every onCreateView; it is kept only so that onDestroyView can destroy the
     * current one.
     */
    private AdView mAdView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browser, container, false);
        // Binding has to come before the opens calls, which dereference the bound card fields.
        ButterKnife.bind(this, view);
        opens(mCardViewCategory, CategoryActivity.class);
        opens(mCardViewPopular, PopularRingtoneListActivity.class);
        opens(mCardViewFeatured, FeaturedRingtoneListActivity.class);
        opens(mCardViewFav, FavouriteRingActivity.class);

        mAdView = new AdView(getActivity(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(mAdView);
        mAdView.loadAd();
        return view;
    }

    /**
     * The activity class is captured by the listener; each tap builds a new explicit Intent from
     * the hosting activity.
     */
    private void opens(CardView card, final Class<?> activity) {
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), activity));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view and inflate another one later, so the banner belonging
        // to this view is destroyed with it.
        mAdView.destroy();
        super.onDestroyView();
    }
}
