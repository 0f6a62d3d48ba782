package com.zennovia.eyeexercises.eye3;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Intro screen for pack 3: loads ads unless they have been removed, and start() opens
 * Eye3Activity.
 */
public class Eyes3PreActivity extends AppCompatActivity {

    private static final String TAG = "FragmentActivity";
    private BannerAdView mBannerAdView;
    private InterstitialAd mInterstitialAd;
    private static final String AdUnitIdInter = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String AdUnitIdBanner = "YOUR_BANNER_AD_UNIT_ID";
    SharedPreferences adsRemovedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eye3_pre_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.pack_3);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // File name and key are both "AdsRemoved"; MODE_PRIVATE, so only this app reads it.
        adsRemovedPreferences = getSharedPreferences("AdsRemoved", MODE_PRIVATE);

        MobileAdsInitialize();

    }


    private void MobileAdsInitialize() {

        // A missing key reads as 0, so ads load on a fresh install; any nonzero value skips both
        // the interstitial and the banner.
        if (adsRemovedPreferences.getInt("AdsRemoved",0)==0) {

        final InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(this);
        interstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // showAd() does nothing until this runs; a failed load leaves the previous value
                // in place.
                mInterstitialAd = interstitialAd;
                Log.e(TAG,"interstitialAd is ready to show, Eyes3PreActivity");
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {

            }
        });

        final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(AdUnitIdInter).build();
        interstitialAdLoader.loadAd(adRequestConfiguration);

        mBannerAdView = findViewById(R.id.yandexBanner);
        mBannerAdView.setAdUnitId(AdUnitIdBanner);
        // The banner is a fixed 320x100 dp whatever the screen width.
        mBannerAdView.setAdSize(BannerAdSize.fixedSize(this, 320, 100));
        final AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAdView.loadAd(adRequest);
        }
    }

    private void showAd() {
        // With no loaded interstitial, nothing is shown and no reload is requested.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                @Override
                public void onAdShown() {

                }

                @Override
                public void onAdFailedToShow(@NonNull AdError adError) {

                }

                @Override
                public void onAdDismissed() {
                    // Detach and drop the shown ad so it is never shown twice.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.setAdEventListener(null);
                        mInterstitialAd = null;
                    }
                    // Reloads a fresh interstitial and the banner, re-checking the preference
                    // first.
                    MobileAdsInitialize();

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdImpression(@Nullable ImpressionData impressionData) {

                }
            });
            mInterstitialAd.show(this);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back, returning to whichever screen opened this one.
        onBackPressed();
        return true;
    }

    public void start(View view) {
        // Create an Intent to start the next activity
        Intent intent = new Intent(this, Eye3Activity.class);
        // Start the next activity
        startActivity(intent);
        if (adsRemovedPreferences.getInt("AdsRemoved", 0) == 0) {
            showAd();
        }

    }


    }
