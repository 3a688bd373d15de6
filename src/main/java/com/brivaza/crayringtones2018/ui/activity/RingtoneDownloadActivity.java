package com.brivaza.crayringtones2018.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.favorite.Pojo;
import com.brivaza.crayringtones2018.global.Constant;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * A ringtone from the server: streams its preview and sets it like RingtoneDownloadSetActivity,
 * after downloading it into the ringtone folder, and adds it to or removes it from the favourites,
 * downloads it and shares it.
 */
public class RingtoneDownloadActivity extends RingtoneDownloadSetActivity {

    private String stId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stId = getIntent().getStringExtra(Constant.BUNDLE_RINGTONE_ID);

        imgFav.setVisibility(View.VISIBLE);
        imgShare.setVisibility(View.VISIBLE);
        showFavourite();
        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mdbDatabaseHandler.getFavRow(stId).isEmpty()) {
                    mdbDatabaseHandler.AddtoFavorite(new Pojo(stId, stTitle, stUrl));
                } else {
                    mdbDatabaseHandler.RemoveFav(new Pojo(stId));
                }
                showFavourite();
            }
        });

        imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download blocks, so it runs on an io thread; the toast is posted back.
                Observable.create(new Observable.OnSubscribe<Void>() {
                    @Override
                    public void call(Subscriber<? super Void> subscriber) {
                        File file = downloadRingtone(0);
                        ShowToast(file != null ? "Saved to " + file.getPath() : "Download failed");
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io())
                        .subscribe();
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, stTitle);
                share.putExtra(Intent.EXTRA_TEXT, stTitle + " " + stUrl);
                startActivity(Intent.createChooser(share, getResources().getString(R.string.app_name)));
            }
        });
    }

    private void showFavourite() {
        imgFav.setImageResource(mdbDatabaseHandler.getFavRow(stId).isEmpty() ? R.drawable.ic_fav_off : R.drawable.ic_fav);
    }

    /**
     * The server's file, downloaded under the type's name; null when the download fails.
     */
    @Override
    File getRingtoneFile(int type) {
        return downloadRingtone(type);
    }
}
