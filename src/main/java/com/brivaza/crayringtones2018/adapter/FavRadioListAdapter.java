/*
 * Lists saved favourite ringtones held as Pojo entries, one item_ringtone row each, showing the
 * title and its first character. The list passed to the constructor is stored by reference and
 * read again on every bind and click. Changes the owner makes to it therefore show up once the
 * adapter is notified. Tapping a row's card hands that entry's id, title and download URL to the
 * BtnClickListener.
 */
package com.brivaza.crayringtones2018.adapter;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.favorite.Pojo;

import java.util.List;

public class FavRadioListAdapter extends RecyclerView.Adapter<FavRadioListAdapter.MyViewHolder> {

    private BtnClickListener mClickListener = null;

    /**
     * Receives the tapped favourite's id, title and download URL, all read from the Pojo at the
     * bound position.
     */
    public interface BtnClickListener {
        void onBtnClick(String id, String ringTitle, String ringDownloadUrl);
    }

    private Activity mActivity = null;
    private List<Pojo> mFavourites;

    /**
     * Holds the views of one item_ringtone row; the constructor looks up the letter view, the name
     * view and the card.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txt_ringtone_name;
        public AppCompatTextView txt_ringtone_letter;
        public CardView card_view;
        public AppCompatImageView img_radio_image;

        public MyViewHolder(View view) {
            super(view);

            txt_ringtone_letter = view.findViewById(R.id.txt_ringtone_letter);
            txt_ringtone_name = view.findViewById(R.id.txt_ringtone_name);
            card_view = view.findViewById(R.id.card_view);
        }
    }

    /**
     * The listener is stored as given. With null, every card click has no effect, because onClick
     * checks for null before calling it.
     */
    public FavRadioListAdapter(Activity act,List<Pojo> favourites, BtnClickListener listener) {
        this.mActivity = act;
        mFavourites = favourites;
        this.mClickListener = listener;
    }

    @Override
    public FavRadioListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ringtone, parent, false);
        return new FavRadioListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FavRadioListAdapter.MyViewHolder holder, final int position) {
        holder.txt_ringtone_name.setText(mFavourites.get(position).getRingTitle());

        // Badge letter: the first character of the title, or '0' when the title is empty, so
        // "Bell" shows "B".
        char letter = '0';
        if (mFavourites.get(position).getRingTitle().length() > 0) {
            letter = mFavourites.get(position).getRingTitle().charAt(0);
        }
        holder.txt_ringtone_letter.setText(String.valueOf(letter));

        // The whole card is the click target. Its data is read from mFavourites at the position
        // this row was bound with.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onBtnClick(mFavourites.get(position).getRingId(),mFavourites.get(position).getRingTitle(),mFavourites.get(position).getRingDownloadUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count equals the size of the favourites list; an empty list produces no rows and
        // no placeholder.
        return mFavourites.size();
    }
}
