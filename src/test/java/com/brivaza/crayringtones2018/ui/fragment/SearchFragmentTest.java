package com.brivaza.crayringtones2018.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.Server;
import com.brivaza.crayringtones2018.adapter.RingtoneListAdapter;
import com.brivaza.crayringtones2018.model.RingtoneModel;
import com.brivaza.crayringtones2018.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    private SearchView search;
    private RecyclerView list;
    private RingtoneListAdapter adapter;

    /** Opens the search tab and searches "e", whose first page holds 20 matches. */
    @Before
    public void searchE() throws Exception {
        Server.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        Server.settle();

        search = activity.findViewById(R.id.searchview_ring);
        list = activity.findViewById(R.id.recycler_view_ringtone_list);
        adapter = (RingtoneListAdapter) list.getAdapter();
        search.setQuery("e", false);
        Server.idleUntil(() -> adapter.getContent().size() == 20);
    }

    @Test
    public void showsTheMatchesForAQueryPageByPageAndClearsTheListForNone() throws Exception {
        list.scrollBy(0, 100000);
        Server.idleUntil(() -> adapter.getContent().size() == 28);

        search.setQuery("bell", false);
        Server.idleUntil(() -> adapter.getContent().size() == 2);
        assertEquals("Morning Bell", adapter.getContent().get(0).getTitle());
        assertEquals("Jingle Bells", adapter.getContent().get(1).getTitle());

        search.setQuery("no such ringtone", false);
        Server.settle();
        assertEquals(0, adapter.getContent().size());
    }

    @Test
    public void anAnswerForAnEarlierQueryNeverShowsUnderTheLatest() throws Exception {
        // The next page of "e" is on its way when "bell" is typed; both answers wait in the queue.
        list.scrollBy(0, 100000);
        search.setQuery("bell", false);
        Thread.sleep(1000);
        for (long end = System.currentTimeMillis() + 10000; adapter.getContent().size() != 2 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            for (RingtoneModel ringtone : adapter.getContent()) {
                assertTrue(ringtone.getTitle(), ringtone.getTitle().toLowerCase().contains("bell"));
            }
        }
        Server.settle();
        assertEquals("Morning Bell", adapter.getContent().get(0).getTitle());
        assertEquals(2, adapter.getContent().size());
    }
}
