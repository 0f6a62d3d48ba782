// Stand-in for the Yandex mobile ads SDK (not served here): only what the app calls.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public final class InterstitialAdLoader {
    private InterstitialAdLoadListener adLoadListener;

    public InterstitialAdLoader(@NonNull Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    /** There is no network to wait for: a new ad reaches the listener, posted on the main thread. */
    public void loadAd(@NonNull AdRequestConfiguration adRequestConfiguration) {
        final InterstitialAdLoadListener listener = adLoadListener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new InterstitialAd()));
    }
}
