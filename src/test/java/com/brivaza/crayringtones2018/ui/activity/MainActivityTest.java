/*
 * Drives MainActivity through Robolectric with the local server running. It covers the first
 * permission request and the four tab fragments, the categories tab's data and tap, and an answer
 * that arrives after the activity is destroyed. It also covers the browse cards, and the My
 * ringtones tab listing mp3 files from the ringtone folder both online and offline. Each test gets
 * a fresh activity from launch.
 */
package com.brivaza.crayringtones2018.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.Server;
import com.brivaza.crayringtones2018.adapter.RingtoneSetListAdapter;
import com.brivaza.crayringtones2018.global.Constant;
import com.brivaza.crayringtones2018.ui.fragment.BrowserFragment;
import com.brivaza.crayringtones2018.ui.fragment.CategoriesFragment;
import com.brivaza.crayringtones2018.ui.fragment.RingtonesFragment;
import com.brivaza.crayringtones2018.ui.fragment.SearchFragment;
import com.brivaza.crayringtones2018.utils.ZRingtoneUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** The launcher, its four tabs, the browse cards and My ringtones. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so a test can drive the lifecycle past resume, as the destroyed-activity test does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        Server.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Selecting a tab fires MainActivity's listener, which commits a replace. settle then idles
     * the main looper so that commit, and any requests it starts, run before the container is
     * read.
     */
    private Object showTab(int position) throws Exception {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        Server.settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void opensOnBrowseWithTheFourFragmentsReachableAndAsksForStorage() throws Exception {
        // The last request is still the storage one, because no permission result has been
        // delivered to trigger the audio request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Constant.Permissions.REQUEST_WRITE_EXTERNAL_STORAGE, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BrowserFragment);
        assertTrue(showTab(1) instanceof CategoriesFragment);
        assertTrue(showTab(2) instanceof SearchFragment);
        assertTrue(showTab(3) instanceof RingtonesFragment);
        // Returning to tab 0 after three replacements shows the browse fragment again.
        assertTrue(showTab(0) instanceof BrowserFragment);
    }

    @Test
    public void theCategoriesTabListsTheCategoriesAndATapOpensOne() throws Exception {
        showTab(1);
        final RecyclerView grid = activity.findViewById(R.id.recycler_view_category);
        Server.idleUntil(() -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals(28, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_category).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RingtoneListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("cat_id"));
        // Position 0 holds the server's first category: id 1, name Alternative.
        assertEquals("Alternative", started.getStringExtra("cat_name"));
    }

    @Test
    public void theCategoriesTabDropsAnAnswerThatComesAfterTheScreenHasClosed() throws Exception {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        // Runs the replace now, so the grid exists and its request is in flight before the
        // lifecycle is torn down.
        activity.getSupportFragmentManager().executePendingTransactions();
        RecyclerView grid = activity.findViewById(R.id.recycler_view_category);
        // Closed while the categories are on their way.
        controller.pause().stop().destroy();
        // Any answer that arrives after destroy must leave the grid without an adapter.
        Server.settle();
        assertNull(grid.getAdapter());
    }

    @Test
    public void eachBrowseCardStartsItsScreen() {
        int[] cards = {R.id.card_view_categories, R.id.card_view_popular, R.id.card_view_featured, R.id.card_view_favourite};
        Class<?>[] screens = {CategoryActivity.class, PopularRingtoneListActivity.class,
                FeaturedRingtoneListActivity.class, FavouriteRingActivity.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            // getNextStartedActivity consumes each intent, so the loop reads one click's intent at
            // a time, in order.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void myRingtonesListsTheMp3FilesAndATapOpensOne() throws Exception {
        File folder = new File(ZRingtoneUtil.getRingtoneDirectory(activity));
        // mkdirs returns false for a folder that already exists, so this also asserts the test
        // starts without one.
        assertTrue(folder.mkdirs());
        File ringtone = new File(folder, "Morning-Bell.mp3");
        assertTrue(ringtone.createNewFile());
        // A non-mp3 file placed next to the ringtone has to be left out of the list.
        assertTrue(new File(folder, "notes.txt").createNewFile());

        showTab(3);
        // The My ringtones fragment's list is found by the id recycler_view_category.
        RecyclerView list = activity.findViewById(R.id.recycler_view_category);
        RingtoneSetListAdapter adapter = (RingtoneSetListAdapter) list.getAdapter();
        // Only the mp3 counts, and its title is the file name without the extension:
        // Morning-Bell.mp3 gives Morning-Bell.
        assertEquals(1, adapter.getContent().size());
        assertEquals("Morning-Bell", adapter.getContent().get(0).getTitle());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RingtoneDownloadSetActivity.class.getName(), started.getComponent().getClassName());
        // For a local file the URL extra is the file path, and the set-only screen opens rather
        // than the download screen.
        assertEquals(ringtone.getPath(), started.getStringExtra(Constant.BUNDLE_RINGTONE_URL));
        assertEquals("Morning-Bell", started.getStringExtra(Constant.BUNDLE_RINGTONE_TITLE));
    }

    @Test
    public void myRingtonesListsTheFilesOfflineToo() throws Exception {
        File folder = new File(ZRingtoneUtil.getRingtoneDirectory(activity));
        assertTrue(folder.mkdirs());
        assertTrue(new File(folder, "Morning-Bell.mp3").createNewFile());
        // The network is dropped after launch but before the tab is shown; the list still fills
        // from the folder.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        showTab(3);
        RecyclerView list = activity.findViewById(R.id.recycler_view_category);
        assertEquals("Morning-Bell", ((RingtoneSetListAdapter) list.getAdapter()).getContent().get(0).getTitle());
    }
}
