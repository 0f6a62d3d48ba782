/*
 * Keeps at most one app-open ad in hand and shows it over the front activity when the whole
 * process comes back to the front. The constructor registers for both activity callbacks and
 * process lifecycle events. The activity callbacks track which activity an ad would cover. The
 * process ON_START either shows the held ad or starts a load. A load stores its ad in mAppOpenAd
 * for the next ON_START. Dismissing a shown ad clears that field and loads the next one, so a
 * spent ad is not shown twice.
 */
package com.zennovia.eyeexercises;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

/**
 * Shows an app-open ad over the screen in front whenever the app comes to the front, or loads one
 * when none is ready yet.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String TAG = "AppOpenManager";
    // App Open Ad
    private static final String AdUnitIdAppOpen = "YOUR_APP_OPEN_AD_UNIT_ID";
    private final Application myApplication;
    /**
     * Holds the ready ad. It is null before the first load completes and again from dismissal
     * until the next load arrives.
     */
    private AppOpenAd mAppOpenAd;
    /**
     * Holds the activity an ad would be shown over. It is set on each start and resume, so it
     * follows whichever activity came to the front last.
     */
    private Activity currentActivity;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START once when the app as a whole returns to the front,
        // not on every move between its screens. That keeps the ad to returns to the app.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Showing needs both an ad and an activity to attach it to. Otherwise a load is started.
        // On the first start nothing is loaded yet, so the ad comes in later and waits for the
        // next return to the front. If an ad is held but no activity is known, the fresh load's ad
        // replaces it when it arrives.
        if (mAppOpenAd != null && currentActivity != null) {
            showAd();
        } else {
            loadAd();
        }
    }

    private void loadAd() {
        AppOpenAdLoader appOpenAdLoader = new AppOpenAdLoader(myApplication);
        appOpenAdLoader.setAdLoadListener(new AppOpenAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                // Nothing is shown here: the stored ad waits for the next ON_START.
                mAppOpenAd = appOpenAd;
                Log.e(TAG, "appOpenAd is ready to show");
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            }
        });
        appOpenAdLoader.loadAd(new AdRequestConfiguration.Builder(AdUnitIdAppOpen).build());
    }

    private void showAd() {
        // The listener is attached before show() so that the dismissal callback is in place
        // whenever the ad closes.
        mAppOpenAd.setAdEventListener(new AppOpenAdEventListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdFailedToShow(@NonNull AdError adError) {
            }

            @Override
            public void onAdDismissed() {
                // Clean resources after Ad dismissal, then load the next one
                mAppOpenAd.setAdEventListener(null);
                // Clearing the field makes a later ON_START load rather than reuse this ad.
                // Loading at once gives the next return an ad that is ready.
                mAppOpenAd = null;
                loadAd();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression(@Nullable ImpressionData impressionData) {
            }
        });
        mAppOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // A newer activity may already have replaced the reference. Clearing only on a match keeps
        // the destroyed older screen from wiping it.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
