/*
 * Builds the pack 3 exercises screen: a toolbar with an up arrow, tabs bound to a pager of three
 * exercise pages, and a fixed-size banner unless ads were removed.
 */
package com.zennovia.eyeexercises.eye3;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zennovia.eyeexercises.R;
import com.zennovia.eyeexercises.eye1.Eye1Activity;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

/** Pack 3's exercises, a tab each, as Eye1Activity shows pack 1's. */
public class Eye3Activity extends AppCompatActivity {

    SharedPreferences adsRemovedPreferences;
    // Banner Ad:
    private static final String AdUnitIdBanner = "YOUR_BANNER_AD_UNIT_ID";
    private BannerAdView mBannerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coordinator);

        // Reads the "AdsRemoved" preferences. An absent value reads as 0, which means ads are
        // shown.
        adsRemovedPreferences = getSharedPreferences("AdsRemoved", MODE_PRIVATE);

        // This must run after setContentView, because it looks up the banner view in the inflated
        // layout.
        MobileAdsInitialize();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only after setSupportActionBar has run.
        getSupportActionBar().setTitle(R.string.pack_3);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);

        // With setupWithViewPager the tabs follow the pager's adapter, so they fill in when
        // setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);
        // This is pack 1's adapter, reused. PacksTest expects tab i to carry the title of the i-th
        // addFragment call.
        Eye1Activity.ViewPagerAdapter adapter = new Eye1Activity.ViewPagerAdapter(getSupportFragmentManager(), 0);
        adapter.addFragment(Eye3Fragment.newInstance(R.drawable.palming, R.string.palming_t), getString(R.string.palming));
        adapter.addFragment(Eye3Fragment.newInstance(R.drawable.blinking, R.string.blinking_t), getString(R.string.blinking));
        adapter.addFragment(Eye3Fragment.newInstance(R.drawable.near_and_far, R.string.near_and_far_t), getString(R.string.near_and_far));

        viewPager.setAdapter(adapter);
    }

    private void MobileAdsInitialize() {
        // Any nonzero value skips the whole block. The banner then stays unloaded, and PacksTest
        // expects its height to be 0.
        if (adsRemovedPreferences.getInt("AdsRemoved", 0) == 0) {
            mBannerAdView = findViewById(R.id.yandexBanner);
            mBannerAdView.setAdUnitId(AdUnitIdBanner);
            // The banner size is 320 by 50 dp. PacksTest checks the 50 dp height on this screen.
            mBannerAdView.setAdSize(BannerAdSize.fixedSize(this, 320, 50));
            mBannerAdView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts as back and finishes this screen. Returning true marks the navigation
        // as handled.
        onBackPressed();
        return true;
    }
}
