package com.brivaza.crayringtones2018.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.Server;
import com.brivaza.crayringtones2018.adapter.RingtoneListAdapter;
import com.brivaza.crayringtones2018.model.RingtoneModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The paged lists: a category's ringtones, popular and featured, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneListsTest {

    @Before
    public void startServer() throws Exception {
        Server.start();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view_ringtone_list);
    }

    private static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        for (RingtoneModel ringtone : ((RingtoneListAdapter) list(activity).getAdapter()).getContent()) {
            titles.add(ringtone.getTitle());
        }
        return titles;
    }

    /** Waits for the list to hold count ringtones and no request to be pending. */
    private static void waitFor(final Activity activity, final int count) throws Exception {
        Server.idleUntil(() -> titles(activity).size() == count);
        Server.settle();
        assertEquals(count, titles(activity).size());
    }

    /** Pulls the list down from its top, which starts the screen's own refresh listener. */
    private static void refresh(Activity activity) throws Exception {
        list(activity).scrollBy(0, -100000);
        final SwipeRefreshLayout layout = activity.findViewById(R.id.swiperefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        Server.idleUntil(() -> !layout.isRefreshing());
        Server.settle();
    }

    private static RingtoneListActivity category(String id, String name) {
        Intent intent = new Intent().putExtra("cat_id", id).putExtra("cat_name", name);
        return Robolectric.buildActivity(RingtoneListActivity.class, intent).setup().get();
    }

    @Test
    public void aCategoryShowsItsFirstPageScrollingLoadsTheNextAndARefreshStartsAgain() throws Exception {
        RingtoneListActivity activity = category("22", "Pop");
        waitFor(activity, 20);
        assertEquals("Summer Breeze", titles(activity).get(0));
        List<String> firstPage = titles(activity);

        list(activity).scrollBy(0, 100000);
        waitFor(activity, 24);
        assertEquals("Last Call", titles(activity).get(23));

        refresh(activity);
        assertEquals(firstPage, titles(activity));
    }

    @Test
    public void aSecondCategoryStartsAtItsFirstPage() throws Exception {
        RingtoneListActivity pop = category("22", "Pop");
        waitFor(pop, 20);
        list(pop).scrollBy(0, 100000);
        waitFor(pop, 24);

        RingtoneListActivity animals = category("21", "Animals");
        waitFor(animals, 1);
        assertEquals("Robin Song", titles(animals).get(0));
    }

    @Test
    public void popularListsEveryPageOnceByPopularityAndEndsOnTheNullBody() throws Exception {
        final PopularRingtoneListActivity activity = Robolectric.buildActivity(PopularRingtoneListActivity.class).setup().get();
        waitFor(activity, 20);
        assertEquals("Banjo Pick", titles(activity).get(0));

        for (int loaded : new int[]{40, 44, 44}) {
            // Two scroll events while one page is on its way ask for it only once.
            list(activity).scrollBy(0, 100000);
            list(activity).scrollBy(0, -10);
            waitFor(activity, loaded);
        }
        assertEquals(44, new java.util.HashSet<>(titles(activity)).size());
        // The null body past the last page takes the loading row away.
        Server.idleUntil(() -> list(activity).getAdapter().getItemCount() == 44);

        List<String> all = titles(activity);
        refresh(activity);
        assertEquals(all.subList(0, 20), titles(activity));
    }

    @Test
    public void featuredListsTheMarkedRingtonesAndEndsOnTheNullBody() throws Exception {
        final FeaturedRingtoneListActivity activity = Robolectric.buildActivity(FeaturedRingtoneListActivity.class).setup().get();
        waitFor(activity, 13);
        assertEquals("Summer Breeze", titles(activity).get(0));

        list(activity).scrollBy(0, 100000);
        Server.idleUntil(() -> list(activity).getAdapter().getItemCount() == 13);
        List<String> all = titles(activity);
        assertEquals(13, all.size());

        refresh(activity);
        assertEquals(all, titles(activity));
    }
}
