/*
 * Exercises the category screen against the local server. Online, it checks the item count, one
 * row's label and initial letter, and that tapping the row's image starts the ringtone list with
 * that category's id and name. Offline, it checks that a no-connection toast appears and that the
 * grid never gets an adapter.
 */
package com.brivaza.crayringtones2018.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /**
     * Server.start is guarded by a system property, so calling it before every test starts the
     * server only once per run.
     */
    @Before
    public void startServer() throws Exception {
        Server.start();
    }

    @Test
    public void showsTheServersCategoriesAndATapOpensOne() throws Exception {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.recycler_view_category);
        // The categories arrive asynchronously on the main looper, so the test waits until the row
        // it reads is actually bound, not just until the adapter is set.
        Server.idleUntil(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(1) != null);

        assertEquals(28, grid.getAdapter().getItemCount());
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Blues Ringtones", ((TextView) second.findViewById(R.id.txt_category)).getText().toString());
        // The letter is the first character of the shown label: Blues Ringtones gives B.
        assertEquals("B", ((TextView) second.findViewById(R.id.txt_category_letter)).getText().toString());

        second.findViewById(R.id.img_category).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RingtoneListActivity.class.getName(), started.getComponent().getClassName());
        // The extras carry the id 2 and the bare name Blues, not the row's label Blues Ringtones.
        assertEquals("2", started.getStringExtra("cat_id"));
        assertEquals("Blues", started.getStringExtra("cat_name"));
    }

    @Test
    public void offlineShowsAToastAndAsksNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes NetworkStatus report offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // There is no answer to wait for, only a window in which a stray one could still arrive,
        // so settle is used instead of idleUntil.
        Server.settle();

        assertEquals(activity.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view_category)).getAdapter());
    }
}
