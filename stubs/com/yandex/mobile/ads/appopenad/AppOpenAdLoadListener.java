// Stand-in for the Yandex mobile ads SDK (not served here): only what the app calls.
package com.yandex.mobile.ads.appopenad;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.common.AdRequestError;

public interface AppOpenAdLoadListener {
    void onAdLoaded(@NonNull AppOpenAd ad);

    void onAdFailedToLoad(@NonNull AdRequestError adRequestError);
}
