// Stand-in for the Yandex mobile ads SDK (not served here): only what the app calls.
package com.yandex.mobile.ads.common;

import androidx.annotation.NonNull;

public final class AdRequestConfiguration {

    public static final class Builder {
        public Builder(@NonNull String adUnitId) {
        }

        @NonNull
        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
