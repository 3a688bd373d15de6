/*
 * Holds the server base URL and the full endpoint URLs, plus a static Context that the constructor
 * sets.
 */
package com.brivaza.crayringtones2018.services;

import android.content.Context;

import com.brivaza.crayringtones2018.ui.activity.BaseActivity;

public class ServiceApi {

    /**
     * Static finals are computed once, when this class loads, so they keep whatever host and ring
     * values BaseActivity held at that moment.
     */
    public static final String HOST_URL = "https://" + BaseActivity.getHostPath();
    public static final String CATEGORY_LIST= HOST_URL + "getCategoryList.php";
    public static final String FEATURED_LIST= HOST_URL + "getFeatured.php?";
    public static final String POPULAR_LIST= HOST_URL + "getPopular.php?";
    public static final String RINGTONE_LIST= HOST_URL + "getCat.php?";
    public static final String SEARCH_RING= HOST_URL + "searchRing.php?";


    private static Context mContext;

    public ServiceApi(Context context){
        ServiceApi.mContext = context;
    }

}
