// Stand-in for the Yandex mobile ads SDK (not served here): only what the app calls.
package com.yandex.mobile.ads.common;

import androidx.annotation.NonNull;

public final class AdRequest {

    public static final class Builder {
        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
