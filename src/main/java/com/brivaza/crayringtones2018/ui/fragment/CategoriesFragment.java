/*
 * Fetches ringtone categories from the remote API, shows them in a two-column grid and opens the
 * ringtone list for a tapped category. Once the activity exists, setViews builds the grid and a
 * progress dialog the user can't cancel. If the device is online, it then starts getCategory,
 * whose asynchronous callback fills the adapter and closes the dialog. Offline, no request is made
 * and a toast is shown instead. The category list, the dialog and the API service are fields
 * shared between the setup and the callbacks.
 */
package com.brivaza.crayringtones2018.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.adapter.CategoryAdapter;
import com.brivaza.crayringtones2018.model.CategoryModel;
import com.brivaza.crayringtones2018.services.ApiClient;
import com.brivaza.crayringtones2018.services.RingtoneApiInterface;
import com.brivaza.crayringtones2018.ui.activity.RingtoneListActivity;
import com.brivaza.crayringtones2018.utils.NetworkStatus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriesFragment extends Fragment {

    private static final String TAG = CategoriesFragment.class.getSimpleName();

    @BindView(R.id.recycler_view_category)
    RecyclerView _recyclerViewCategory;

    @BindView(R.id.support_layout_header)
    LinearLayout rlHeader;

    private RingtoneApiInterface apiService;
    private List<CategoryModel> dataArrayList;
    private ProgressDialog progressDialog;
    /**
     * Passed unchanged to CategoryAdapter alongside the fetched categories, so the order here is
     * the order the adapter receives.
     */
    int[] myImageList = new int[]{R.drawable.alternative, R.drawable.blue, R.drawable.bollywood, R.drawable.children, R.drawable.christian, R.drawable.classical, R.drawable.comedy,
            R.drawable.contact, R.drawable.country, R.drawable.dance, R.drawable.electronica, R.drawable.entertainment, R.drawable.game,
            R.drawable.hiphop, R.drawable.holiday, R.drawable.jazz, R.drawable.latin, R.drawable.message, R.drawable.politics, R.drawable.other,
            R.drawable.animals, R.drawable.pop, R.drawable.soal, R.drawable.reggae, R.drawable.rock, R.drawable.say,
            R.drawable.sound_effect, R.drawable.world};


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
        // Runs after onCreateView, so the bound views exist and getActivity() returns the host
        // when setViews uses them.
        setViews();
    }

    private void setViews() {
        rlHeader.setVisibility(View.GONE);
        // The Retrofit service must exist before getCategory runs, since its call is built from
        // it.
        apiService = ApiClient.getClient().create(RingtoneApiInterface.class);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        _recyclerViewCategory.setLayoutManager(mLayoutManager);
        _recyclerViewCategory.setItemAnimator(new DefaultItemAnimator());

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.st_please_wait));
        // Not cancelable, so the dialog stays up until a callback dismisses it.
        progressDialog.setCancelable(false);

        if (NetworkStatus.getConnectivityStatus(getActivity())) {
            progressDialog.show();
            getCategory();
        } else {
            progressDialog.dismiss();
            ShowToast(getResources().getString(R.string.no_internet_connection));
        }
    }


    private void getCategory() {
        try {
            dataArrayList = new ArrayList<>();
            Call<List<CategoryModel>> call = apiService.getCategoryList();
            // enqueue returns at once and runs the request in the background; the surrounding
            // try/catch covers only building and queuing the call, not the callbacks, which run
            // later.
            call.enqueue(new Callback<List<CategoryModel>>() {
                @Override
                public void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
                    // An answer that comes after the user has left the screen is dropped.
                    if (!isAdded()) {
                        return;
                    }
                    // The body replaces the list and goes into a new adapter each time, so a
                    // repeated fetch rebuilds the grid rather than adding to it.
                    dataArrayList = response.body();

                    CategoryAdapter dataAdapter = new CategoryAdapter(getActivity(), dataArrayList, myImageList, new CategoryAdapter.BtnClickListener() {
                        @Override
                        public void onBtnClick(String catID, String catName) {
                            // The category's id and name travel under the literal extra keys
                            // cat_id and cat_name, so the receiving screen must read those exact
                            // keys.
                            Intent intent = new Intent(getActivity(), RingtoneListActivity.class);
                            intent.putExtra("cat_id", catID);
                            intent.putExtra("cat_name", catName);
                            getActivity().startActivity(intent);
                        }
                    });
                    _recyclerViewCategory.setAdapter(dataAdapter);
                    // The dialog closes only after the adapter is set, so the grid is ready when
                    // it disappears.
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<List<CategoryModel>> call, Throwable t) {
                    // A failure is logged, and shown unless the user has left the screen.
                    Log.e(TAG, t.toString());
                    if (!isAdded()) {
                        return;
                    }
                    progressDialog.dismiss();
                    ShowToast(getResources().getString(R.string.no_data_found));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the toast to the UI thread so it can be called from any thread; an empty message shows
     * nothing.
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
