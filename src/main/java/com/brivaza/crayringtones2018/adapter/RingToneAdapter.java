/*
 * Binds a list of RingtoneModel entries into layout_category_row rows, showing each title and its
 * first character. It also tags the title view with the ringtone id. No click handling is
 * attached, so rows are display only. Only the two-argument constructor sets dataList, and every
 * binding and count method reads it.
 */
package com.brivaza.crayringtones2018.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.model.RingtoneModel;

import java.util.List;

public class RingToneAdapter extends RecyclerView.Adapter<RingToneAdapter.MyViewHolder> {

    private Context context;
    private List<RingtoneModel> dataList;

    /**
     * Uses the category row layout, so the ids looked up here are that layout's title and letter
     * views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView categoryTV;
        public AppCompatTextView txtCategoryLetter;

        public MyViewHolder(View view) {
            super(view);

            categoryTV = view.findViewById(R.id.txt_category);
            txtCategoryLetter = view.findViewById(R.id.txt_category_letter);
        }
    }

    public RingToneAdapter(){}

    public RingToneAdapter(Context context, List<RingtoneModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_category_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.categoryTV.setText(dataList.get(position).getTitle());
        // The ringtone id is stored as the title view's tag, so it can be read back from the view
        // alone.
        holder.categoryTV.setTag(dataList.get(position).getId());
        // The character '0' fills the badge when the title is empty; otherwise the badge shows the
        // title's first character.
        char letter = '0';
        if (dataList.get(position).getTitle().length() > 0) {
            letter = dataList.get(position).getTitle().charAt(0);
        }
        holder.txtCategoryLetter.setText(String.valueOf(letter));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
