/*
 * Searches ringtones by text and shows the results as a paged list that loads more pages while the
 * user scrolls. Every query change or submit goes through performSearch, which resets paging,
 * clears the list and calls doSearchByQuery. Scrolling near the end and pull-to-refresh call
 * doSearchByQuery directly. page, isLastPage, isLoading and searchQuery are shared by these paths
 * and by responseListener, which applies each result. doSearchByQuery wraps responseListener so
 * that a reply counts only if the query and page are unchanged since it was sent.
 */
package com.brivaza.crayringtones2018.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.adapter.RingtoneListAdapter;
import com.brivaza.crayringtones2018.model.ResponseListener;
import com.brivaza.crayringtones2018.model.RingtoneModel;
import com.brivaza.crayringtones2018.services.ApiClient;
import com.brivaza.crayringtones2018.services.RingtoneApiClient;
import com.brivaza.crayringtones2018.services.RingtoneApiInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SearchFragment extends Fragment {

    @BindView(R.id.searchview_ring)
    SearchView mSearchviewRing;
    @BindView(R.id.recycler_view_ringtone_list)
    RecyclerView mRecyclerViewRingtone;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout refreshLayout;
    /**
     * page counts from 0. isLastPage is set by an empty reply and isLoading by an outstanding
     * request, and either one blocks scroll-triggered loading.
     */
    int page = 0;
    boolean isLastPage = false;
    boolean isLoading = false;
    private LinearLayoutManager layoutManager;
    private RingtoneListAdapter adapter;
    private ResponseListener<RingtoneModel> responseListener;
    private List<RingtoneModel> dataArrayList = new ArrayList<>();
    private String searchQuery;
    private RingtoneApiInterface apiService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient().create(RingtoneApiInterface.class);
        setViews();
    }

    private void setViews() {
        mSearchviewRing.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                performSearch(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke starts a new search from page 0; doSearchByQuery drops replies
                // to earlier text.
                performSearch(newText);
                return true;
            }
        });

        adapter = new RingtoneListAdapter();
        adapter.setEmptyEnabled(true);
        mRecyclerViewRingtone.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerViewRingtone.setLayoutManager(layoutManager);

        responseListener = new ResponseListener<RingtoneModel>() {
            @Override
            public void onError(String message) {
                isLoading = false;
                // A failed page is rolled back, so the next scroll asks for the same page again.
                page--;
                ShowToast(getResources().getString(R.string.no_data_found));
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(Response<List<RingtoneModel>> response) {
                dataArrayList = response.body();
                isLoading = false;
                // An empty or null body ends paging. On page 0 the list is cleared; on a later
                // page the adapter's loading flag is turned off and the rows already shown stay.
                if (dataArrayList == null || dataArrayList.isEmpty()) {
                    if (page == 0) {
                        adapter.clearContent();
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.setLoadingEnable(false);
                        adapter.notifyDataSetChanged();
                    }
                    isLastPage = true;
                } else {
                    // The first page turns loading back on and is passed with true, while later
                    // pages are passed with false; the adapter is then refreshed once.
                    if (page == 0) {
                        adapter.setLoadingEnable(true);
                        adapter.setContent(dataArrayList, true);
                    } else {
                        adapter.setContent(dataArrayList, false);
                    }
                    adapter.notifyDataSetChanged();
                }
                // Both outcomes stop the refresh spinner, whether or not a pull started it.
                refreshLayout.setRefreshing(false);
            }
        };

        mRecyclerViewRingtone.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Load the next page once the list is scrolled to within 5 items of its end
                if (isLoading || isLastPage || (visibleItemCount + firstVisibleItemPosition) < (totalItemCount - 5) || firstVisibleItemPosition < 0 || totalItemCount <= 0)
                    return;
                // For 10 visible rows starting at position 36 of 50 items, 46 is not below 45, so
                // page rises and the next page is requested; with 10 rows at position 10 of 100
                // items, 20 is below 95 and it returns.
                page += 1;
                doSearchByQuery(searchQuery);
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts paging at page 0 with the text now in the SearchView; unlike
                // performSearch, it leaves the list in place until the reply arrives.
                page = 0;
                isLastPage = false;
                isLoading = false;
                searchQuery = mSearchviewRing.getQuery().toString();
                adapter.setLoadingEnable(true);
                doSearchByQuery(searchQuery);
            }
        });
    }

    /**
     * Resets paging and clears the shown results before sending, so rows from the old text are
     * gone before the new request goes out.
     */
    public void performSearch(String query) {
        searchQuery = query;
        page = 0;
        isLastPage = false;
        adapter.clearContent();
        adapter.notifyDataSetChanged();
        doSearchByQuery(query);
    }

    public void doSearchByQuery(String query) {
        // A null query sends nothing and only stops the refresh spinner.
        if (query == null) {
            refreshLayout.setRefreshing(false);
        } else {
            // The text is trimmed for the request, while the staleness check compares the
            // untrimmed searchQuery.
            query = query.trim();
            this.isLoading = true;
            // Only the answer to the latest query and page reaches responseListener; one that
            // arrives after the query or the page has changed is dropped.
            final String sentQuery = searchQuery;
            final int sentPage = page;
            RingtoneApiClient.searchRingtone(page, query, new ResponseListener<RingtoneModel>() {
                // sentQuery comes from searchQuery rather than the argument, so the same check
                // works for calls from scrolling and refresh.
                private boolean isCurrent() {
                    return sentPage == page && sentQuery.equals(searchQuery);
                }

                @Override
                public void onSuccess(Response<List<RingtoneModel>> response) {
                    if (isCurrent()) {
                        responseListener.onSuccess(response);
                    }
                }

                @Override
                public void onError(String message) {
                    if (isCurrent()) {
                        responseListener.onError(message);
                    }
                }
            });
        }
    }

    /**
     * Posts the toast on the UI thread and skips an empty message.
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
