/*
 * Plays a ringtone from the address passed in the starting intent and lets the user make it the
 * ringtone, notification or alarm sound. onCreate binds the views and calls setViews, which reads
 * the intent extras, wires the buttons, builds the spin animation and calls setupPlayerAndTimer.
 * That method prepares the MediaPlayer on a new thread, and the player's prepared callback starts
 * a Timer that pushes the play position to the progress bar and start label. The set button opens
 * a dialog whose choice runs postRingtoneObservable; this records the file in MediaStore and sets
 * the default on an io thread, then reports back through setupRingtoneResult. Banner and
 * interstitial ads load alongside, and onDestroy cancels the timer and releases the player and
 * ads.
 */
package com.brivaza.crayringtones2018.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cleveroad.audiovisualization.AudioVisualization;
import com.cleveroad.audiovisualization.DbmHandler;
import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.global.Constant;
import com.brivaza.crayringtones2018.utils.ZRingtoneUtil;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.ybq.android.spinkit.SpinKitView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class RingtoneDownloadSetActivity extends BaseActivity {

    @BindView(R.id.img_play)
    AppCompatImageView imgPlay;
    @BindView(R.id.img_set)
    AppCompatImageView imgSet;
    @BindView(R.id.img_download)
    AppCompatImageView imgDownload;
    @BindView(R.id.txt_end)
    AppCompatTextView txtEnd;
    @BindView(R.id.img_back)
    AppCompatImageView imgBack;
    @BindView(R.id.txt_header_title)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.img_fav)
    AppCompatImageView imgFav;
    @BindView(R.id.img_share)
    AppCompatImageView imgShare;
    @BindView(R.id.txt_start)
    AppCompatTextView txtStart;
    @BindView(R.id.seekBarTestPlay)
    ProgressBar progressBar;
    @BindView(R.id.img_music)
    AppCompatImageView imgMusic;
    @BindView(R.id.visualizer_view)
    AudioVisualization audioVisualization;
    @BindView(R.id.spin_kit)
    SpinKitView mSpinkit;
    @BindView(R.id.banner_container)
    LinearLayout adContainer;
    /**
     * Both are read from the intent extras in setViews. stUrl is the player's data source and also
     * the path of the file that gets registered; stTitle becomes the header text and the
     * MediaStore title.
     */
    String stUrl;
    String stTitle;
    /**
     * Created and prepared on a background thread in loadRingtone, but used by the click handlers,
     * the timer task, setRingtone and the lifecycle methods. Those check for null where it may not
     * exist yet.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Built in setupPlayerAndTimer, and scheduled on timer only once the player is prepared.
     */
    private TimerTask timeUpdateTask;
    private Timer timer;
    /**
     * Set true by the prepared callback. The play button does nothing until then, so taps made
     * while loading are ignored.
     */
    private boolean mediaPrepared = false;

    /**
     * Nothing in this class sets it to true, so the player never starts itself after preparing,
     * and playback waits for a tap on the play button.
     */
    private boolean isLocalPlay = false;
    /**
     * True between onResume and the next onPause or onStop.
     */
    private boolean isResume = false;
    /*
    Facebook Ads
     */
    private AdView mAdView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_details);
        ButterKnife.bind(this);
        // The visualizer is linked to audio session 0, the global output mix, rather than to the
        // session of this activity's player.
        audioVisualization.linkTo(DbmHandler.Factory.newVisualizerHandler(this, 0));
        // The interstitial is only created here; it is loaded and shown later, in
        // loadInterstitial, after a tap on the set button.
        interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        // setViews must run after ButterKnife.bind, since it touches the bound views at once.
        setViews();
    }

    private void setViews() {
        // A missing extra leaves the field null.
        stUrl = getIntent().getStringExtra(Constant.BUNDLE_RINGTONE_URL);
        stTitle = getIntent().getStringExtra(Constant.BUNDLE_RINGTONE_TITLE);
        txtHeaderTitle.setText(stTitle);
        imgFav.setVisibility(View.GONE);
        imgShare.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between pause and play. The icon shows the action the next tap will
                // take, and the music image spins only while playing.
                if (mediaPlayer != null && mediaPrepared) {
                    if (mediaPlayer.isPlaying()) {
                        mSpinkit.setVisibility(View.GONE);
                        imgMusic.clearAnimation();
                        mediaPlayer.pause();
                        imgPlay.setImageResource(R.drawable.ic_play);
                    } else {
                        mediaPlayer.start();
                        imgPlay.setImageResource(R.drawable.ic_pause);
                        mSpinkit.setVisibility(View.GONE);
                        // rotate is assigned further down in setViews, which finishes before any
                        // click can arrive, so it is set when this runs.
                        imgMusic.startAnimation(rotate);
                    }
                }
            }
        });

        imgSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Android 6.0, changing default sounds needs the write-settings right, which
                // is granted on a system screen rather than in a runtime dialog, so that screen is
                // opened for this package when the right is missing. The choice dialog and the
                // interstitial load below run either way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean permission = Settings.System.canWrite(RingtoneDownloadSetActivity.this);

                    if (!permission) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        ShowToast("The app cannot work smoothly unless you give it the necessary permissions.");
                    }

                }
                showAlertDialog();
                loadInterstitial();
            }
        });

        imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's store page, first through the market scheme and, if no app
                // handles that scheme, through the web address.
                String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        // One full turn about the image's centre every 2000 ms, repeated without end at constant
        // speed because of the linear interpolator.
        rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(2000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setRepeatMode(Animation.RESTART);
        rotate.setInterpolator(new LinearInterpolator());
        // Starts loading the ringtone in the background, so the screen stays usable while it
        // prepares.
        setupPlayerAndTimer();

        // Facebook Banner Ad
        setAds();

    }

    RotateAnimation rotate;

    /**
     * Creates a 50-dp-high banner, adds it to adContainer and requests an ad. onError asks for an
     * ad again at once; the other callbacks do nothing.
     */
    private void setAds() {
        // Instantiate an AdView view
        mAdView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Add the ad view to its container
        adContainer.addView(mAdView);

        // Set a listener to get notified on changes or when the user interact with the ad.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                mAdView.loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        //Load the ad
        mAdView.loadAd();
    }

    private void setupPlayerAndTimer() {
        // loadRingtone blocks in prepare(), so it runs on a fresh thread. The subscription has no
        // observer, so failures stay inside loadRingtone's own catch.
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                loadRingtone();
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread())
                .subscribe();

        // Runs on the Timer's own thread. It reads the player's position and duration there and
        // posts only the view updates to the UI thread.
        timeUpdateTask = new TimerTask() {
            @Override
            public void run() {
                // The finishing checks here and in the posted Runnable skip updates once the
                // activity is closing, since posted work may run after finish.
                if (mediaPlayer != null && !isFinishing()) {
                    final int currentTime = mediaPlayer.getCurrentPosition();
                    int totalDuration = mediaPlayer.getDuration();
                    if (totalDuration > 0) {
                        // The value is the percent played: at 15000 ms of a 30000 ms clip, 15000 *
                        // 100 / 30000 = 50. A duration of zero or less is skipped by the check
                        // above, so there is no division by zero.
                        final int progress = Math.min(currentTime * 100 / totalDuration, 1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    progressBar.setProgress(progress);
                                    txtStart.setText(ZRingtoneUtil.msToHMSWithLeadingZero(currentTime));
                                }
                            }
                        });
                    }
                }
            }
        };
        // The timer is idle until onPrepared schedules timeUpdateTask, so no update runs before
        // the duration is known.
        timer = new Timer();
    }

    private void loadRingtone() {
        try{
            // The listeners are attached before prepare(), so the prepared and completion
            // callbacks are in place when the player reaches those states.
            mediaPlayer = new MediaPlayer();
            // Plays through the music stream, so the media volume controls it.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(stUrl);

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Switches the bar from its loading animation to showing real progress.
                    progressBar.setIndeterminate(false);
                    mediaPrepared = true;
                    if (isLocalPlay) {
                        imgPlay.setImageResource(R.drawable.ic_pause);
                    }
                    // The period is one hundredth of the duration, so the bar moves about one
                    // percent per tick; a 30000 ms clip ticks every 300 ms. It is at least 1 ms,
                    // since scheduleAtFixedRate rejects a period of 0 (a clip under 100 ms) or
                    // less (an unknown duration).
                    timer.scheduleAtFixedRate(timeUpdateTask, 0, Math.max(mp.getDuration() / 100, 1));
                    // The end label shows the full length, formatted by ZRingtoneUtil in the same
                    // way as the running start label.
                    txtEnd.setText(ZRingtoneUtil.msToHMSWithLeadingZero(mp.getDuration()));

                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false leaves the error unhandled, so MediaPlayer goes on to call
                    // the completion listener below.
                    return false;
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Rewinding and pausing at the end leaves the player ready, so the next tap
                    // plays from the beginning.
                    mp.seekTo(0);
                    mp.pause();
                    imgPlay.setImageResource(R.drawable.ic_play);
                    progressBar.setProgress(0);
                }
            });

            // prepare() blocks until the source is ready. An exception from any call in this block
            // is caught and printed below, and mediaPrepared then stays false, so the play button
            // keeps doing nothing.
            mediaPlayer.prepare();
            if (isLocalPlay) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each branch asks getRingtoneFile for the file of its type. The flags matter only in
     * setRingtone.
     */
    private Observable getObservableItems(final boolean setRingtone, final boolean setNotification, final boolean setAlarm) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                File file;
                // The first true flag picks the type: ringtone wins over notification, and with
                // neither set it is alarm. For (false, true, false) the type is 1.
                if (setRingtone) {
                    file = getRingtoneFile(0);
                } else if (setNotification) {
                    file = getRingtoneFile(1);
                } else {
                    file = getRingtoneFile(2);
                }
                if (file != null) {
                    setRingtone(file, setRingtone, setNotification, setAlarm);
                    // setupRingtoneResult is written before onCompleted, so the observer in
                    // postRingtoneObservable reads the outcome of this run.
                    setupRingtoneResult = true;
                    progressDialog.dismiss();
                    ShowToast(getResources().getString(R.string.txt_setup_successful));
                } else {
                    setupRingtoneResult = false;
                }

                subscriber.onCompleted();
            }
        });
    }

    /**
     * The file to set for a type (0: ringtone, 1: notification, 2: alarm): here the local file
     * that stUrl names, whatever the type.
     */
    File getRingtoneFile(int type) {
        return new File(stUrl);
    }

    private boolean setupRingtoneResult;

    public void postRingtoneObservable(final boolean setRingtone, final boolean setNotification, final boolean setAlarm) {

        // The progress dialog is indeterminate and cancelable, so the user can close it while the
        // work goes on.
        progressDialog = ProgressDialog.show(RingtoneDownloadSetActivity.this, "Set Ringtone", "Please wait...", true, true);
        // The file and settings work runs on an io thread; onCompleted and onError then run on
        // another new thread.
        getObservableItems(setRingtone, setNotification, setAlarm)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                        // The dialog may already be gone, dismissed on success inside
                        // getObservableItems or cancelled by the user, so it is dismissed only if
                        // still showing.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (setupRingtoneResult) {
                            ShowToast(getResources().getString(R.string.txt_setup_successful));
                        } else {
                            ShowToast(getResources().getString(R.string.txt_setup_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Setting the default threw, for example without the right to write
                        // settings: it ends as a failed setup does.
                        setupRingtoneResult = false;
                        onCompleted();
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }


    /**
     * Returns whatever ZRingtoneUtil.downloadRingtoneFromUrl gives for stUrl and a file name built
     * from the title and type.
     */
    public File downloadRingtone(int type) {
        return ZRingtoneUtil.downloadRingtoneFromUrl(stUrl, ZRingtoneUtil.getFileName(stTitle, type), RingtoneDownloadSetActivity.this);
    }

    /**
     * Registers ringtoneFile in MediaStore with the given flags, then makes the new entry the
     * default for each flag that is true. mediaPlayer must already exist, because its duration is
     * read here.
     */
    public void setRingtone(File ringtoneFile, boolean setRingtone, boolean setNotification, boolean setAlarm) {


        ContentValues content = new ContentValues();
        content.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
        content.put(MediaStore.MediaColumns.TITLE, stTitle);
        content.put(MediaStore.MediaColumns.SIZE, ringtoneFile.length());
        content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        content.put(MediaStore.Audio.Media.ARTIST, "Madonna");
        content.put(MediaStore.Audio.Media.DURATION, mediaPlayer.getDuration());
        content.put(MediaStore.Audio.Media.IS_RINGTONE, setRingtone);
        content.put(MediaStore.Audio.Media.IS_NOTIFICATION, setNotification);
        content.put(MediaStore.Audio.Media.IS_ALARM, setAlarm);
        content.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // getContentUriForPath picks the internal or external audio table from where the path
        // lies.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(
                ringtoneFile.getAbsolutePath());
        // Any earlier row for the same path is deleted first, so repeated sets leave one entry for
        // the file.
        getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?",
                new String[]{ringtoneFile.getAbsolutePath()});
        Uri newUri = this.getContentResolver()
                .insert(uri, content);
        // Each true flag makes the inserted entry the default for that sound type. These calls
        // write system settings, which needs the write-settings right from Android 6.0.
        if (setRingtone) {
            RingtoneManager.setActualDefaultRingtoneUri(RingtoneDownloadSetActivity.this,
                    RingtoneManager.TYPE_RINGTONE, newUri);
        }
        if (setNotification) {
            RingtoneManager.setActualDefaultRingtoneUri(RingtoneDownloadSetActivity.this,
                    RingtoneManager.TYPE_NOTIFICATION, newUri);
        }
        if (setAlarm) {
            RingtoneManager.setActualDefaultRingtoneUri(RingtoneDownloadSetActivity.this,
                    RingtoneManager.TYPE_ALARM, newUri);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        audioVisualization.onPause();
        isResume = false;
        // Pausing here stops audio while the screen is hidden, and the icon is reset to play to
        // match.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            imgPlay.setImageResource(R.drawable.ic_play);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioVisualization.release();
        isResume = false;
        // The ads may be null if the activity ends before they were created, hence the checks.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // cancel stops further progress updates before the player is released; purge drops the
        // cancelled task from the timer's queue.
        timer.cancel();
        timer.purge();
        timer = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

    }

    @Override
    protected void onResume() {
        audioVisualization.onResume();
        super.onResume();
        Log.e("TAG_RESUME", "onResume");
        isResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("TAG_STOP", "onStop");
        isResume = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 re-checks the write-settings right and reopens the choice dialog if it is
        // now granted; other codes are ignored.
        switch (requestCode) {
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean result = Settings.System.canWrite(this);

                    if (result) {
                        showAlertDialog();
                    } else {
                        ShowToast("Permission declined!");
                    }

                }
                break;
        }
    }

    private void showAlertDialog() {
        // The dialog offers three rows, ringtone, notification and alarm. Each calls
        // postRingtoneObservable with exactly one flag set, then closes the dialog.
        final Dialog dialog = new Dialog(RingtoneDownloadSetActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_set_ring_dialog);
        dialog.setCancelable(true);
        // Keeps the soft keyboard hidden while the dialog is up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        LinearLayout layout_set_ring = dialog.findViewById(R.id.layout_set_ring);
        LinearLayout layout_set_notification = dialog.findViewById(R.id.layout_set_notification);
        LinearLayout layout_set_alarm = dialog.findViewById(R.id.layout_set_alarm);

        layout_set_ring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postRingtoneObservable(true, false, false);
                dialog.dismiss();
            }
        });
        layout_set_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postRingtoneObservable(false, true, false);
                dialog.dismiss();
            }
        });
        layout_set_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postRingtoneObservable(false, false, true);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The ad is shown as soon as it loads, through onAdLoaded; errors and the other events are
     * ignored.
     */
    private void loadInterstitial() {
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                showInterstitial();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Shows the loaded interstitial. The only caller is the onAdLoaded callback in
     * loadInterstitial.
     */
    public void showInterstitial() {
        interstitialAd.show();
    }
}
