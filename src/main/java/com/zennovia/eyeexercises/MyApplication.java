/*
 * At process start, reads the "AdsRemoved" integer from the private preferences file of the same
 * name and creates the AppOpenManager only while it is 0.
 */
package com.zennovia.eyeexercises;

import android.app.Application;
import android.content.SharedPreferences;

public class MyApplication extends Application {
    SharedPreferences adsRemovedPreferences;
    private static final String TAG = "MyApp";
    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        adsRemovedPreferences = getSharedPreferences("AdsRemoved", MODE_PRIVATE);
        int myAdsRemover = adsRemovedPreferences.getInt("AdsRemoved", 0);
        // 0 is also the default when nothing is stored, so a first launch gets the manager; any
        // other value leaves the static field unset.
        if (myAdsRemover == 0) {
            appOpenManager = new AppOpenManager(this);
        }
    }
}
