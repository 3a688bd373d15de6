// Stand-in for the Facebook Audience Network SDK, which can't be had here: an empty banner view that
// loads and shows no ad and never calls its listener.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        // No ad ever shows, so the banner takes no room.
        setVisibility(GONE);
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
