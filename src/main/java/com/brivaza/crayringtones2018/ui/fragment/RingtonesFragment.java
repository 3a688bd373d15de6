/*
 * Lists the .mp3 files found in the app's ringtone directory in a vertical list. When the activity
 * exists, setViews builds the list and a progress dialog. getRingtones then reads the directory
 * synchronously, turns each file into a RingtoneModel and hands the result to a
 * RingtoneSetListAdapter. createGridItems closes the dialog once the directory is read. No network
 * request is made; connectivity only decides whether the dialog is shown and whether a toast is
 * added.
 */
package com.brivaza.crayringtones2018.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.adapter.RingtoneSetListAdapter;
import com.brivaza.crayringtones2018.model.RingtoneModel;
import com.brivaza.crayringtones2018.utils.NetworkStatus;
import com.brivaza.crayringtones2018.utils.ZRingtoneUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class RingtonesFragment extends Fragment {
    private static final String TAG = RingtonesFragment.class.getSimpleName();

    @BindView(R.id.recycler_view_category)
    RecyclerView _recyclerViewCategory;
    @BindView(R.id.support_layout_header)
    LinearLayout rlHeader;
    private List<RingtoneModel> dataArrayList;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_category, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views that setViews uses.
        setViews();
    }

    private void setViews() {
        rlHeader.setVisibility(View.GONE);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        _recyclerViewCategory.setLayoutManager(mLayoutManager);
        _recyclerViewCategory.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter changes never change the list's own size, so it can skip
        // relaying out the list itself.
        _recyclerViewCategory.setHasFixedSize(true);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.st_please_wait));
        progressDialog.setCancelable(false);

        // The listing is local, so the directory is read offline too, where a toast also tells
        // of the missing connection.
        if (NetworkStatus.getConnectivityStatus(getActivity())) {
            progressDialog.show();
            getRingtones();
        } else {
            progressDialog.dismiss();
            getRingtones();
            ShowToast(getResources().getString(R.string.no_internet_connection));
        }
    }


    private void getRingtones() {
        dataArrayList = new ArrayList<>();
        dataArrayList = createGridItems(ZRingtoneUtil.getRingtoneDirectory(getActivity()));

        RingtoneSetListAdapter dataAdapter = new RingtoneSetListAdapter();
        dataAdapter.setContent(dataArrayList, false);
        dataAdapter.setEmptyEnabled(true);
        // Loading is turned off because the whole directory is read in one pass and there are no
        // further pages.
        dataAdapter.setLoadingEnable(false);
        if (dataArrayList.size() <= 0)
            dataAdapter.setEmptyEnabled(true);
        _recyclerViewCategory.setAdapter(dataAdapter);
    }


    private List<RingtoneModel> createGridItems(String directoryPath) {
        List<RingtoneModel> songsList = new ArrayList<>();
        File home = new File(directoryPath);
        // listFiles returns null when the path is not a readable directory, and the list then
        // stays empty.
        if (home.listFiles(new FileExtensionFilter()) != null) {
            // Only names ending in .mp3 or .MP3 pass the filter, so each name has at least four
            // characters and the substring can't go negative; for bell.mp3 the title is bell.
            for (File file : home.listFiles(new FileExtensionFilter())) {
                RingtoneModel song = new RingtoneModel();
                // Title is the file name without its ".mp3" extension
                song.setTitle(file.getName().substring(0, (file.getName().length() - 4)));
                song.setDownloaded(file.getPath());
                song.setDownloadUrl(file.getPath());
                song.setLocalPath(file.getPath());
                songsList.add(song);
            }
        }
        // Closes the dialog shown in setViews; since the read is synchronous, this happens before
        // the adapter is set.
        progressDialog.dismiss();
        return songsList;
    }

    /**
     * Accepts a name by its extension alone; the directory argument is not used, and other casings
     * such as .Mp3 are rejected.
     */
    class FileExtensionFilter implements FilenameFilter {
        public boolean accept(File dir, String name) {
            return name.endsWith(".mp3")  || name.endsWith(".MP3");
        }
    }

    /**
     * Posts the toast on the UI thread; an empty message is skipped.
     */
    public void ShowToast(final String message) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (message.length() > 0) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
