/*
 * Checks the favourites screen using a row written straight into the favourites database. The row
 * shows its title and initial, and a tap opens the server-ringtone screen with the id, URL and
 * title as extras. An empty database still yields an adapter, with zero items.
 */
package com.brivaza.crayringtones2018.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.favorite.DatabaseHandler;
import com.brivaza.crayringtones2018.favorite.Pojo;
import com.brivaza.crayringtones2018.global.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouriteRingActivityTest {

    @Test
    public void aStoredFavouriteIsListedAndOpensItsRingtone() {
        // Written before the activity is built, so its creation already finds the row. The URL is
        // only stored and passed along, so this test does not start the server.
        new DatabaseHandler(RuntimeEnvironment.getApplication())
                .AddtoFavorite(new Pojo("7", "Bell", "https://localhost:8443/ring/audio/bell.mp3"));
        FavouriteRingActivity activity = Robolectric.buildActivity(FavouriteRingActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.recycler_view_ringtone_list);
        // Read without waiting, because the list is filled during setup from local data.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Bell", ((TextView) row.itemView.findViewById(R.id.txt_ringtone_name)).getText().toString());
        assertEquals("B", ((TextView) row.itemView.findViewById(R.id.txt_ringtone_letter)).getText().toString());

        row.itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RingtoneDownloadActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra(Constant.BUNDLE_RINGTONE_ID));
        assertEquals("https://localhost:8443/ring/audio/bell.mp3", started.getStringExtra(Constant.BUNDLE_RINGTONE_URL));
        assertEquals("Bell", started.getStringExtra(Constant.BUNDLE_RINGTONE_TITLE));
    }

    @Test
    public void withNoFavouritesTheScreenStillOpens() {
        FavouriteRingActivity activity = Robolectric.buildActivity(FavouriteRingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_ringtone_list);
        // With no favourites an adapter is still set, so getAdapter is not null here.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
