/*
 * Shows four fragments behind a tab bar and starts on the first. Selecting a tab replaces the
 * fragment container's content with the fragment at that tab's position. On creation the activity
 * asks for external storage write access. When the answer to that request arrives, whatever it is,
 * it asks for audio recording, so the two prompts come one after the other.
 */
package com.brivaza.crayringtones2018.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.global.Constant;
import com.brivaza.crayringtones2018.ui.fragment.BrowserFragment;
import com.brivaza.crayringtones2018.ui.fragment.CategoriesFragment;
import com.brivaza.crayringtones2018.ui.fragment.RingtonesFragment;
import com.brivaza.crayringtones2018.ui.fragment.SearchFragment;

/**
 * The launcher: one tab for each of the four fragments. Asks for storage access, then for the
 * microphone that the visualizer reads.
 */
public class MainActivity extends BaseActivity {

    /**
     * Built once with the activity; each selection of a tab shows the same instance again. The
     * order must match titles, since a tab's position indexes both arrays.
     */
    private final Fragment[] fragments = {new BrowserFragment(), new CategoriesFragment(),
            new SearchFragment(), new RingtonesFragment()};
    /**
     * Tab order sets the index into fragments: the third tab, Search, shows fragments[2].
     */
    private final String[] titles = {"Browse", "Categories", "Search", "My ringtones"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TabLayout tabs = findViewById(R.id.tabs);
        for (String title : titles) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(fragments[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does nothing, so the fragment that is already shown
            // stays.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is added only after the tabs, so adding them triggers no selection
        // callback; the first fragment has to be shown explicitly.
        show(fragments[0]);

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                Constant.Permissions.REQUEST_WRITE_EXTERNAL_STORAGE);
    }

    private void show(Fragment fragment) {
        // replace removes whatever the container held. commit is asynchronous, so the new fragment
        // appears once pending transactions run.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code is checked, not grantResults, so the audio prompt follows whether
        // storage was granted or refused.
        if (requestCode == Constant.Permissions.REQUEST_WRITE_EXTERNAL_STORAGE) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                    Constant.Permissions.REQUEST_AUDIO);
        }
    }
}
