/*
 * Static helpers that each either build a platform object (a content-trigger URI for job
 * scheduling, a tracing config builder, a web message with its ports) or pass a foreground start
 * through to a given service, so callers reach these APIs by one class.
 */
package com.ralnevan.insight.b;

import android.app.Notification;
import android.app.job.JobInfo;
import android.net.Uri;
import android.webkit.TracingConfig;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ApiHelper {

    // ----- android.app.job.JobInfo.TriggerContentUri -----

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        // Arguments go to the constructor unchanged, so the meaning of flags is the platform's.
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void noOp1() {
    }

    // ----- android.webkit.TracingConfig.Builder -----

    public static TracingConfig.Builder createTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    // ----- androidx.work.impl.foreground.SystemForegroundService -----

    public static void startForeground(SystemForegroundService service, int id, Notification notification, int foregroundServiceType) {
        // Forwards to the four-argument startForeground with no checks of its own.
        service.startForeground(id, notification, foregroundServiceType);
    }

    public static void noOp4() {
    }

    // ----- android.webkit.WebMessage -----

    public static WebMessage createWebMessage(String data, WebMessagePort[] ports) {
        return new WebMessage(data, ports);
    }
}
