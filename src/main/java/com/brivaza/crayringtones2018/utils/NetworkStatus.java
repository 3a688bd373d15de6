/*
 * Tells whether the device has a connected active network, asking the connectivity service afresh
 * on each call.
 */
package com.brivaza.crayringtones2018.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatus {

    /**
     * True when the device has a connected active network.
     */
    public static boolean getConnectivityStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null, which counts as offline rather
        // than failing.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
