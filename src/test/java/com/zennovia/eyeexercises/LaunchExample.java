/*
 * Finds every activity in the package that answers a MAIN/LAUNCHER intent. Each one runs through
 * create, start and resume with that intent, and its window is then drawn into an ARGB bitmap. The
 * bitmap is written as a PNG named after the activity class.
 */
package com.zennovia.eyeexercises;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, with Robolectric as the host: starts each launcher entry of the manifest as a
 * launcher would and saves its screen under target/screens/. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Starts the androidx startup provider first, as AppTest does, so process-lifecycle
        // observers work during launch.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zennovia.eyeexercises.androidx-startup");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        File screens = new File("target/screens");
        // This creates the folder path if it is missing. An existing folder is fine.
        screens.mkdirs();
        // If no launcher entry matches, the loop does nothing and no screen is saved.
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            String name = entry.activityInfo.name;
            // The copied intent carries the class name, so getIntent() in the activity matches
            // what a launcher sends. Class.forName throws if a manifest entry names a class that
            // cannot be loaded.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                    new Intent(launcher).setClassName(context, name)).setup().get();
            // Idling first runs posted work, such as ad loads, so the drawn screen includes its
            // results.
            shadowOf(getMainLooper()).idle();
            View screen = activity.getWindow().getDecorView();
            // The size comes from the laid-out window. A zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File(screens, name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + png.getAbsolutePath());
        }
    }
}
