/*
 * Robolectric tests of app-wide behaviour. They cover the app-open ad on each return to the front,
 * no manager being made once ads are removed, handling of a new push token, and the ApiHelper
 * builders and startForeground.
 */
package com.zennovia.eyeexercises;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.webkit.WebMessage;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.foreground.SystemForegroundService;

import com.ralnevan.insight.b.ApiHelper;
import com.zennovia.eyeexercises.eye1.Eyes1PreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/** The app's start, its push token and its API helpers. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appOpenAdShowsWhenTheAppComesToTheFront() {
        // The host's part: start the manifest's provider, which starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zennovia.eyeexercises.androidx-startup");
        // setup() runs create, start and resume. The first process ON_START finds no ad, so it
        // starts a load.
        ActivityController<Eyes1PreActivity> screen = Robolectric.buildActivity(Eyes1PreActivity.class).setup();
        // Idling runs the posted onAdLoaded, so an ad is held before the first return.
        shadowOf(getMainLooper()).idle();
        // Each time the screen comes back to the front, an ad loaded before (the first at start, the
        // next after the last one was dismissed) shows over it.
        for (int comeBack = 0; comeBack < 2; comeBack++) {
            Dialog shownBefore = ShadowDialog.getLatestDialog();
            // Stopping the only activity lets the process lifecycle move toward stopped.
            screen.pause().stop();
            // The wait runs past ProcessLifecycleOwner's delayed ON_STOP. Without it, the restart
            // would not count as a new ON_START.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The restart sends ON_START. The AppOpenAd.show in this document opens a Dialog owned
            // by the activity and dismisses it at once, which clears the ad and posts the next
            // load.
            screen.restart().resume();
            assertNotSame(shownBefore, ShadowDialog.getLatestDialog());
            assertSame(screen.get(), ShadowDialog.getLatestDialog().getOwnerActivity());
            // Idling delivers that posted load, so the second pass again has an ad to show.
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void withAdsRemovedTheAppMakesNoAppOpenManager() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The cast holds because ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, which
        // can count observers.
        LifecycleRegistry processLifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        int observers = processLifecycle.getObserverCount();
        // commit() writes at once, so the onCreate call below reads the flag. It is run again on
        // the live application.
        app.getSharedPreferences("AdsRemoved", 0).edit().putInt("AdsRemoved", 1).commit();
        app.onCreate();
        // An unchanged count means no new observer was added. The AppOpenManager constructor would
        // have added one.
        assertEquals(observers, processLifecycle.getObserverCount());
    }

    @Test
    public void newPushTokenIsLogged() {
        Context context = RuntimeEnvironment.getApplication();
        // Checks that the manifest registers the service for the messaging event. Only the first
        // match is compared.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);

        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Drives the service as a delivered new-token intent would.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "a-token"));
        assertEquals("Refreshed token received", ShadowLog.getLogsForTag("MyFirebaseMsgService").get(0).msg);
    }

    @Test
    public void apiHelpersBuildFromTheirArgumentsAndStartForeground() {
        Uri uri = Uri.parse("content://media/external");
        JobInfo.TriggerContentUri trigger = ApiHelper.createTriggerContentUri(uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS);
        assertEquals(uri, trigger.getUri());
        assertEquals(JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS, trigger.getFlags());
        WebMessage message = ApiHelper.createWebMessage("hello", null);
        assertEquals("hello", message.getData());
        // Only checks that build() completes without throwing.
        ApiHelper.createTracingConfigBuilder().build();

        // WorkManager is initialised first because SystemForegroundService's onCreate depends on
        // it.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).create().get();
        Notification notification = new Notification();
        // Example: id 7, the given notification and the data-sync type should all be recorded on
        // the service.
        ApiHelper.startForeground(service, 7, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, service.getForegroundServiceType());
    }
}
