/*
 * Supplies a RecyclerView with one row per CategoryModel, inflating layout_category_row for each
 * and filling in a display title, a first-letter badge and a background image. The images come
 * from an int array read at the same position as dataList, so the two must line up index for
 * index. Tapping a row's image sends that category's id and name to the BtnClickListener given at
 * construction.
 */
package com.brivaza.crayringtones2018.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.model.CategoryModel;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    private BtnClickListener mClickListener = null;
    /**
     * Callback the host supplies to hear about image taps; it gets the category id and the raw
     * name from the model, not the display text with the suffix added.
     */
    public interface BtnClickListener {
        void onBtnClick(String id, String categoryName);
    }

    private Context context;
    private List<CategoryModel> dataList;
    /**
     * Background resource ids read by position in onBindViewHolder: row 3 shows
     * imageCategoryList[3]. The array needs at least dataList.size() entries, or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    private int [] imageCategoryList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView categoryTV;
        public AppCompatTextView txtCategoryLetter;
        public AppCompatImageView imgCategory;

        public MyViewHolder(View view) {
            super(view);

            categoryTV = view.findViewById(R.id.txt_category);
            txtCategoryLetter = view.findViewById(R.id.txt_category_letter);
            imgCategory       = view.findViewById(R.id.img_category);
        }
    }

    public CategoryAdapter(Context context, List<CategoryModel> dataList, int [] imageCategoryList, BtnClickListener listener) {
        this.context = context;
        this.dataList = dataList;
        this.imageCategoryList = imageCategoryList;
        this.mClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_category_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Names that already contain "Ringtones" are shown unchanged, and all others get the word
        // appended. So "Pop" shows as "Pop Ringtones" while "Top Ringtones" stays as it is. The
        // check is case-sensitive.
        if(dataList.get(position).getCatName().contains("Ringtones")){
            holder.categoryTV.setText(dataList.get(position).getCatName());
        }
        else {
            holder.categoryTV.setText(dataList.get(position).getCatName() + " "+ "Ringtones");
        }

        // The category id is stored as the title view's tag, so it can be read back from the view
        // alone.
        holder.categoryTV.setTag(dataList.get(position).getCatId());
        holder.imgCategory.setBackgroundResource(imageCategoryList[position]);

        holder.imgCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can only come from the constructor, so passing null there makes
                // every image tap do nothing. The position used here is the one captured when this
                // row was bound.
                if (mClickListener != null) {
                    mClickListener.onBtnClick(dataList.get(position).getCatId(),dataList.get(position).getCatName());
                }
            }
        });

        // An empty name shows the character '0' in the badge. Otherwise the badge shows the first
        // character, so "Pop" gives "P".
        char letter = '0';
        if (dataList.get(position).getCatName().length() > 0) {
            letter = dataList.get(position).getCatName().charAt(0);
        }
        holder.txtCategoryLetter.setText(String.valueOf(letter));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
