/*
 * Shows the first exercise pack as five swipeable pages, with a toolbar that has an up arrow, a
 * ViewPager linked to a TabLayout, and a banner ad loaded only while the "AdsRemoved" preference
 * is 0. The nested adapter keeps the fragments and titles in two lists that run side by side, so
 * the pager and tabs read the same position from each.
 */
package com.zennovia.eyeexercises.eye1;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zennovia.eyeexercises.R;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class Eye1Activity extends AppCompatActivity {

    SharedPreferences adsRemovedPreferences;
    // Mobile Ads:
    // Banner Ad:
    private static final String AdUnitIdBanner = "YOUR_BANNER_AD_UNIT_ID";
    private BannerAdView mBannerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coordinator);

        // Must be assigned before MobileAdsInitialize, which reads this field at once.
        adsRemovedPreferences = getSharedPreferences("AdsRemoved", MODE_PRIVATE);

        MobileAdsInitialize();

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Set toolbar title/app title
        getSupportActionBar().setTitle(R.string.pack_1);

        // Show the up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);

        // Fragments for view pager
        Fragment fragment1 = new Eye1Fragment1();
        Fragment fragment2 = new Eye1Fragment2();
        Fragment fragment3 = new Eye1Fragment3();
        Fragment fragment4 = new Eye1Fragment4();
        Fragment fragment5 = new Eye1Fragment5();

        // Linking the tabs before the adapter is set is fine, because the TabLayout rebuilds its
        // tabs from getPageTitle when the pager's adapter changes below.
        tabLayout.setupWithViewPager(viewPager);
        // The second argument goes unchanged to FragmentPagerAdapter as its behavior mode.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), 0);
        // The order of these calls sets the page and tab order: fragment3 is added third, so it
        // sits at position 2 and its tab shows R.string.the_moving_finger.
        adapter.addFragment(fragment1, getString(R.string.the_eye_roll));
        adapter.addFragment(fragment2, getString(R.string.the_rub_down));
        adapter.addFragment(fragment3, getString(R.string.the_moving_finger));
        adapter.addFragment(fragment4, getString(R.string.the_eye_press));
        adapter.addFragment(fragment5, getString(R.string.flexing));

        viewPager.setAdapter(adapter);
    }

    /**
     * Sets up the banner only when the stored value is 0, also the default when the key is absent;
     * any other value skips the setup and leaves mBannerAdView null.
     */
    private void MobileAdsInitialize(){
        int myAdsRemover = adsRemovedPreferences.getInt("AdsRemoved", 0);
        if (myAdsRemover == 0) {
            // Create an ad request, Banner Ad
            mBannerAdView = findViewById(R.id.yandexBanner);
            mBannerAdView.setAdUnitId(AdUnitIdBanner);
            // The size is fixed at 320 by 50, whatever the screen width.
            mBannerAdView.setAdSize(BannerAdSize.fixedSize(Eye1Activity.this,320, 50));
            AdRequest adRequest = new AdRequest.Builder().build();
            // Load a banner ad.
            mBannerAdView.loadAd(adRequest);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts just like Back; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }

    @SuppressWarnings("deprecation")
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel to fragmentTitles: addFragment appends to both, so index i in each list belongs
         * to the same page, while getCount counts only fragments.
         */
        private List<Fragment> fragments = new ArrayList<>();
        private List<String> fragmentTitles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            fragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions 0 to getCount() minus 1; an index outside that
            // range would make List.get throw IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }
    }
}
