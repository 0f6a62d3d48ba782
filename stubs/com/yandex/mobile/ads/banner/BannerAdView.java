// Stand-in for the Yandex mobile ads SDK (not served here): only what the app calls.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.common.AdRequest;

/** Takes no room until loadAd(); then shows as a plain solid box of its fixed size. */
public class BannerAdView extends View {
    private BannerAdSize adSize;
    private boolean loaded;

    public BannerAdView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(@NonNull String adUnitId) {
    }

    public void setAdSize(@NonNull BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        loaded = true;
        setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!loaded) {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
