/*
 * Acts as the intro screen for the first pack: it shows a toolbar with an up arrow, and while the
 * "AdsRemoved" preference is 0 it preloads an interstitial and loads a 320 by 100 banner. The
 * start handler opens Eye1Activity and then shows the interstitial if one has finished loading.
 * mInterstitialAd is the shared state: the load callback sets it at some later time, showAd reads
 * it, and dismissal clears it before MobileAdsInitialize runs again to fetch the next one.
 */
package com.zennovia.eyeexercises.eye1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zennovia.eyeexercises.R;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

public class Eyes1PreActivity extends AppCompatActivity {

    SharedPreferences adsRemovedPreferences;
    // Mobile Ads:
    // Banner Ad:
    private static final String AdUnitIdBanner = "YOUR_BANNER_AD_UNIT_ID";
    private BannerAdView mBannerAdView;
    // Interstitial Ad
    private static final String AdUnitIdInter = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private InterstitialAd mInterstitialAd;

    private static final String TAG = "FragmentActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eye1_pre_activity);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Set toolbar title/app title
        getSupportActionBar().setTitle(R.string.pack_1);

        // Show the up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Must be assigned before MobileAdsInitialize, which reads this field, and before start
        // can be tapped.
        adsRemovedPreferences = getSharedPreferences("AdsRemoved", MODE_PRIVATE);

        MobileAdsInitialize();
    }

    private void MobileAdsInitialize(){
        // 0, also the default when the key is absent, means ads are shown; any other value skips
        // both the interstitial and the banner.
        int myAdsRemover = adsRemovedPreferences.getInt("AdsRemoved", 0);
        if (myAdsRemover == 0) {
            // Interstitial Ad
            InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(this);
            interstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // Until this callback runs, mInterstitialAd stays null and showAd does
                    // nothing.
                    mInterstitialAd = interstitialAd;
                    Log.e(TAG, "interstitialAd is ready to show, Eyes1PreActivity");
                }

                // A failed load leaves mInterstitialAd as it was, which after a dismissal is null,
                // so start simply shows no interstitial.
                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {
                }
            });
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(AdUnitIdInter).build();
            interstitialAdLoader.loadAd(adRequestConfiguration);
            // Create an ad request, Banner Ad
            mBannerAdView = findViewById(R.id.yandexBanner);
            mBannerAdView.setAdUnitId(AdUnitIdBanner);
            // This banner is 320 by 100, twice the height of the one in Eye1Activity.
            mBannerAdView.setAdSize(BannerAdSize.fixedSize(Eyes1PreActivity.this,320, 100));
            AdRequest adRequest = new AdRequest.Builder().build();
            // Load a banner ad.
            mBannerAdView.loadAd(adRequest);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void showAd() {
        // Null when no ad has loaded yet or the last one was dismissed; then nothing is shown.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                @Override
                public void onAdShown() {
                    // Called when ad is shown.
                }

                @Override
                public void onAdFailedToShow(@NonNull AdError adError) {
                    // Called when an InterstitialAd failed to show.
                }

                @Override
                public void onAdDismissed() {
                    // Called when ad is dismissed.
                    // Clean resources after Ad dismissal
                    if (mInterstitialAd != null) {
                        mInterstitialAd.setAdEventListener(null);
                        mInterstitialAd = null;
                    }
                    // Load the next ads
                    MobileAdsInitialize();
                }

                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                }

                @Override
                public void onAdImpression(ImpressionData impressionData) {
                    // Called when an impression is recorded for an ad.
                }
            });
            mInterstitialAd.show(Eyes1PreActivity.this);
        }
    }

    public void start(View v){
        Intent intent = new Intent(this, Eye1Activity.class);
        startActivity(intent);
        // Eye1Activity is started first and the ad shown after it; the preference is read again
        // here, so a change made after onCreate still stops the ad.
        if (adsRemovedPreferences.getInt("AdsRemoved", 0) == 0) {
            showAd();
        }
    }
}
