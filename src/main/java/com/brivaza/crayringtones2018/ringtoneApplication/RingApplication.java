/*
 * Application subclass whose onCreate only calls the platform's own version.
 */
package com.brivaza.crayringtones2018.ringtoneApplication;

import android.app.Application;

public class RingApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
