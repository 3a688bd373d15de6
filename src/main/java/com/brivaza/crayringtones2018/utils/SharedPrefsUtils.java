/*
 * Opens the preferences file named by Constant.PREFERENCE_NAME in private mode and keeps that
 * handle for the life of the instance.
 */
package com.brivaza.crayringtones2018.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivaza.crayringtones2018.global.Constant;

/**
 * The app's preferences file, Constant.PREFERENCE_NAME.
 */
public class SharedPrefsUtils {

    private SharedPreferences preferences;

    public SharedPrefsUtils(Context context) {
        preferences = context.getSharedPreferences(Constant.PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
