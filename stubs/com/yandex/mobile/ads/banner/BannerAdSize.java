// Stand-in for the Yandex mobile ads SDK (not served here): only what the app calls.
package com.yandex.mobile.ads.banner;

import android.content.Context;

import androidx.annotation.NonNull;

/** A banner's fixed size, in dp. */
public final class BannerAdSize {
    final int width;
    final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @NonNull
    public static BannerAdSize fixedSize(@NonNull Context context, int width, int height) {
        return new BannerAdSize(width, height);
    }
}
