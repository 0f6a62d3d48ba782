/*
 * Parameterized tests run once per pack row. Each row gives the intro screen, the exercises
 * screen, the toolbar title and the base names of the pages. The helpers show an activity and idle
 * the looper. They read the banner height in dp, count interstitial loads from logs, and check the
 * start button, toolbar and up arrow. The tests cover ads on both screens, each page's content,
 * and the ads-removed case.
 */
package com.zennovia.eyeexercises;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zennovia.eyeexercises.eye1.Eye1Activity;
import com.zennovia.eyeexercises.eye1.Eyes1PreActivity;
import com.zennovia.eyeexercises.eye3.Eye3Activity;
import com.zennovia.eyeexercises.eye3.Eyes3PreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameter;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/** Each pack's intro and exercises screens. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PacksTest {
    @Parameter(0) public Class<? extends Activity> intro;
    @Parameter(1) public Class<? extends Activity> exercises;
    @Parameter(2) public String title;
    /**
     * Each base name must name a string for the tab title, a drawable for the picture, and a
     * string with "_t" appended for the text.
     */
    @Parameter(3) public String[] pages;

    /**
     * The "{2}" pattern puts the pack title into each test's name.
     */
    @Parameters(name = "{2}")
    public static List<Object[]> packs() {
        return Arrays.asList(
                new Object[] {Eyes1PreActivity.class, Eye1Activity.class, "Pack 1",
                        new String[] {"the_eye_roll", "the_rub_down", "the_moving_finger", "the_eye_press", "flexing"}},
                new Object[] {Eyes3PreActivity.class, Eye3Activity.class, "Pack 3",
                        new String[] {"palming", "blinking", "near_and_far"}});
    }

    /**
     * Idling after setup runs posted callbacks such as ad loads before any assertion.
     */
    private static Activity show(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static int bannerHeightDp(Activity activity) {
        // Converts the measured pixel height back to dp. Example: 50 dp at density 2 is 100 px,
        // and 100 / 2 gives 50. An unloaded banner gives 0.
        return Math.round(activity.findViewById(R.id.yandexBanner).getHeight() / activity.getResources().getDisplayMetrics().density);
    }

    private static int interstitialsLoaded() {
        // Counts log lines under the "FragmentActivity" tag. The tests take each line as one
        // interstitial load.
        return ShadowLog.getLogsForTag("FragmentActivity").size();
    }

    private void startOpensExercises(Activity activity) {
        activity.findViewById(R.id.start).performClick();
        // getNextStartedActivity() consumes the recorded intent, so a second call would not see
        // it.
        assertEquals(exercises.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertToolbarAndUpArrow(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(title, toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        // Clicking android.R.id.home goes through onSupportNavigateUp, which should finish the
        // screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void introLoadsAdsAndStartOpensExercisesOverAnInterstitial() {
        Activity activity = show(intro);
        // The intro banner is expected at 100 dp. The exercises screen expects 50 dp.
        assertEquals(100, bannerHeightDp(activity));
        assertEquals(1, interstitialsLoaded());
        startOpensExercises(activity);
        // The interstitial shows as a dialog owned by the intro screen. The InterstitialAd.show in
        // this document dismisses that dialog at once.
        assertSame(activity, ShadowDialog.getLatestDialog().getOwnerActivity());
        // Idling runs the load posted after dismissal, which is why the count rises to 2.
        shadowOf(getMainLooper()).idle();
        assertEquals("dismissing the interstitial loads the next one", 2, interstitialsLoaded());
        assertToolbarAndUpArrow(activity);
    }

    @Test
    public void exercisesShowEachPageWithItsPictureAndText() {
        Activity activity = show(exercises);
        assertEquals(50, bannerHeightDp(activity));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(pages.length, tabs.getTabCount());
        Resources res = activity.getResources();
        String pkg = activity.getPackageName();
        for (int i = 0; i < pages.length; i++) {
            assertEquals(res.getString(res.getIdentifier(pages[i], "string", pkg)), tabs.getTabAt(i).getText().toString());
            // The page is switched without smooth scrolling. Idling lets the pager create that
            // fragment and build its view.
            pager.setCurrentItem(i, false);
            shadowOf(getMainLooper()).idle();
            // requireView() throws if that page's view was never built.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).requireView();
            ImageView picture = page.findViewById(R.id.imageView);
            // Robolectric's shadow records which drawable resource made the picture, so it can be
            // matched against the page's drawable id.
            assertEquals(res.getIdentifier(pages[i], "drawable", pkg), shadowOf(picture.getDrawable()).getCreatedFromResId());
            assertEquals(res.getString(res.getIdentifier(pages[i] + "_t", "string", pkg)),
                    ((TextView) page.findViewById(R.id.textView)).getText().toString());
        }
        assertToolbarAndUpArrow(activity);
    }

    @Test
    public void withAdsRemovedNothingLoadsAndStartStillOpensExercises() {
        // The flag is committed before the screen is created, so its onCreate sees ads as removed.
        RuntimeEnvironment.getApplication().getSharedPreferences("AdsRemoved", 0).edit().putInt("AdsRemoved", 1).commit();
        Activity activity = show(intro);
        startOpensExercises(activity);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, bannerHeightDp(activity));
        assertEquals(0, interstitialsLoaded());
        // No dialog appears at all, yet the start button still opened exercises, as checked above.
        assertNull(ShadowDialog.getLatestDialog());
        // The exercises screen also leaves its banner unloaded when the flag is set.
        assertEquals(0, bannerHeightDp(show(exercises)));
    }
}
