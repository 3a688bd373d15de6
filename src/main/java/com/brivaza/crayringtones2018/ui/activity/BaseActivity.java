/*
 * Base screen that every subclass inherits. onCreate copies the host and ring strings from
 * resources into statics, then builds a wait dialog that cannot be cancelled, a SharedPrefsUtils,
 * a DatabaseHandler and a RingtoneApiInterface for the subclass to use. Subclasses must call
 * super.onCreate before they touch these fields. The other helpers handle dialogs, toasts, status
 * bar colour, immersive flags and keyboard hiding, and several of them post to the UI thread so
 * they can be called from network callbacks.
 */
package com.brivaza.crayringtones2018.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brivaza.crayringtones2018.R;
import com.brivaza.crayringtones2018.favorite.DatabaseHandler;
import com.brivaza.crayringtones2018.services.ApiClient;
import com.brivaza.crayringtones2018.services.RingtoneApiInterface;
import com.brivaza.crayringtones2018.utils.SharedPrefsUtils;

public class BaseActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public RingtoneApiInterface apiService ;
    /**
     * Each BaseActivity onCreate overwrites these from the same resources.
     */
    public static String stHost = "";
    public static String stRing = "";
    public SharedPrefsUtils sharedPrefsUtils;
    public DatabaseHandler mdbDatabaseHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept static so getHostPath can build the host path without a Context; ServiceApi reads
        // it that way.
        stHost = getResources().getString(R.string.host);
        stRing = getResources().getString(R.string.ring);

        // The back key cannot dismiss it, so callers must dismiss it once their work ends.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.st_please_wait));
        progressDialog.setCancelable(false);

        sharedPrefsUtils = new SharedPrefsUtils(this);
        mdbDatabaseHandler = new DatabaseHandler(this);

        // Each activity gets its own API proxy, built from whatever Retrofit instance
        // ApiClient.getClient returns.
        apiService = ApiClient.getClient().create(RingtoneApiInterface.class);

    }

    public static String getHostPath() {
        return stHost + "/" + stRing + "/";
    }

    /**
     * Passing false does nothing; use dismissProgressDialog to hide the dialog. The try covers
     * only the posting of the Runnable, not exceptions thrown inside run.
     */
    public void showProgressDialog(final boolean isShowing) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null && isShowing) {
                        progressDialog.show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on API 21 and up, where setStatusBarColor exists. Color.parseColor throws
     * IllegalArgumentException for strings it cannot parse, such as a hex value without its
     * leading #.
     */
    public void changeStatusBarColor(final String Hexcolor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(Hexcolor));
        }
    }

    /**
     * XOR flips each flag, so a second call restores the previous state. Each flag is flipped only
     * on API levels that define it.
     */
    public void toggleImmersiveMode() {
        int uiOptions = this.getWindow().getDecorView().getSystemUiVisibility();
        int newUiOptions = uiOptions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        this.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    public void hideSoftKeyboard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Posts to the UI thread, so background callbacks can call it. Empty text shows nothing, and a
     * null string throws inside the Runnable.
     */
    public void ShowToast(final String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(s.length()>0) {
                    Toast.makeText(BaseActivity.this, s, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Unlike ShowToast, this runs on the calling thread, so it must be called from the UI thread.
     */
    public void ShowToastLong(String s) {
        if(s.length()>0) {
            Toast.makeText(this, s, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the dialog at once with the app name as its title, and OK cancels it.
     */
    public Dialog showAlertDialog(final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.st_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

        return null;
    }


    /**
     * Returns the label of the activity's manifest entry as PackageManager resolves it, not its
     * Java class name, or null if the lookup throws.
     */
    public String getActivityClassName(){
        String activityName = null;
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            activityName = info.loadLabel(getPackageManager()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activityName ;
    }
}
