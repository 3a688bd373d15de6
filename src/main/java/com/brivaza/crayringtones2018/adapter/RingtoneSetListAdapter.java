/*
 * Shows a paged ringtone list made of ringtone rows, an optional trailing loading row and an
 * optional empty-state row. Pages build up in content through setContent. The row count and view
 * types follow from content's size and the isLoadingEnable and isEmptyEnabled flags. Tapping a row
 * opens RingtoneDownloadSetActivity with only the ringtone's URL and title, then calls the
 * optional PrePreviewListener. The adapter never notifies the RecyclerView itself, so whoever
 * changes content or the flags has to.
 */
package com.brivaza.crayringtones2018.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.global.Constant;
import com.brivaza.crayringtones2018.model.PrePreviewListener;
import com.brivaza.crayringtones2018.model.RingtoneModel;
import com.brivaza.crayringtones2018.ui.activity.RingtoneDownloadSetActivity;

import java.util.ArrayList;
import java.util.List;

public class RingtoneSetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type codes shared by getItemViewType and onCreateViewHolder.
     */
    static int TYPE_CONTENT = 0;
    static int TYPE_LOADING = 1;
    static int TYPE_EMPTY = 2;
    /**
     * The index into this list equals the row position; a loading row, if shown, takes position
     * size().
     */
    private List<RingtoneModel> content = new ArrayList<>();
    /**
     * Off by default, so an empty list shows zero rows rather than the item_empty placeholder.
     */
    private boolean isEmptyEnabled = false;
    /**
     * On by default, so a non-empty list ends with a loading row until setLoadingEnable(false) is
     * called.
     */
    private boolean isLoadingEnable = true;

    private PrePreviewListener preListener = null;

    @Override
    public int getItemViewType(int position) {
        // With 10 items and loading on, position 10 is TYPE_LOADING and 0 to 9 are content. With
        // no items, position 0 is TYPE_EMPTY when empty is enabled. The size()!=0 check matches
        // isLoading, so an empty list never asks for a loading row.
        return isLoadingEnable && position == content.size()&&content.size()!=0 ? TYPE_LOADING : isEmpty() ? TYPE_EMPTY : TYPE_CONTENT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Placeholder rows have no model behind them; returning early also keeps content.get from
        // being called at the loading row's index.
        if (getItemViewType(position) != TYPE_CONTENT) return;
        final RingtoneItemViewHolder viewHolder = (RingtoneItemViewHolder) holder;
        viewHolder.songTitle.setText(content.get(position).title);
        char letter = '0';
        if (content.get(position).title.length() > 0) {
            letter = content.get(position).title.charAt(0);
        }
        viewHolder.songLetter.setText(String.valueOf(letter));

        // position is fixed at bind time and read from content only when the row is tapped.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = viewHolder.songTitle.getContext();
                // Unlike the plain list adapter, no ringtone id is put in the intent, only the URL
                // and title.
                Intent intent = new Intent(context, RingtoneDownloadSetActivity.class);
                intent.putExtra(Constant.BUNDLE_RINGTONE_URL,content.get(position).getDownloadUrl());
                intent.putExtra(Constant.BUNDLE_RINGTONE_TITLE,content.get(position).getTitle());
                context.startActivity(intent);
                if(preListener != null){
                    preListener.prepareToPreview();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_LOADING ? new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false)) :
                viewType == TYPE_EMPTY ? new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false)) :
                        new RingtoneItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ringtone, parent, false));
    }

    @Override
    public int getItemCount() {
        // With 10 items, loading on and empty enabled, the count is 1 + 10 + 0 = 11. An empty list
        // gives 1 with empty enabled, or 0 without it. The loading and empty rows cannot both
        // appear.
        return (isLoading() ? 1 : 0) + content.size() + (isEmpty() ? 1 : 0);
    }

    private boolean isEmpty() {
        return isEmptyEnabled && content.isEmpty();
    }

    private boolean isLoading() {
        return isLoadingEnable && !content.isEmpty();
    }

    /**
     * When resetContent is true the old items are dropped first; when false the new ringtones are
     * appended after them. Duplicates are not filtered.
     */
    public void setContent(List<RingtoneModel> ringtones, boolean resetContent) {
        if (resetContent) {
            content.clear();
        }
        content.addAll(ringtones);
    }

    /**
     * Exposes the internal list itself, so edits through it alter the rows directly.
     */
    public List<RingtoneModel> getContent() {
        return content;
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    class RingtoneItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_ringtone_name)
        public AppCompatTextView songTitle;
        @BindView(R.id.txt_ringtone_letter)
        public AppCompatTextView songLetter;
        public View view;

        public RingtoneItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }

    /**
     * Clears content without any notify call, so the rows update only once the caller notifies the
     * RecyclerView.
     */
    public void clearContent() {
        this.content.clear();
    }

    public void setEmptyEnabled(boolean emptyEnabled) {
        this.isEmptyEnabled = emptyEnabled;
    }

    public void setLoadingEnable(boolean loadingEnable) {
        this.isLoadingEnable = loadingEnable;
    }

    public void setPreListener(PrePreviewListener preListener){
        this.preListener = preListener;
    }
}
