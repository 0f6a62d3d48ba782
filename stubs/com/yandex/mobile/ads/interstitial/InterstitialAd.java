// Stand-in for the Yandex mobile ads SDK (not served here): only what the app calls.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;

public final class InterstitialAd {
    private InterstitialAdEventListener adEventListener;

    InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    /** Shows a plain dialog over the activity, as if the user closed it at once. */
    public void show(@NonNull Activity activity) {
        final InterstitialAdEventListener listener = adEventListener;
        Dialog dialog = new Dialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.setOnDismissListener(shown -> listener.onAdDismissed());
        dialog.show();
        listener.onAdShown();
        listener.onAdImpression(null);
        dialog.dismiss();
    }
}
