/*
 * Runs as a JUnit test under Robolectric and launches the app as a launcher would. It resolves the
 * package's launch intent, builds that activity through setup(), and lets three seconds of
 * main-looper time pass. It then prints the activity's class name, its title and each grid cell's
 * title. Last, it draws the decor view into a bitmap and saves it as a PNG.
 */
package com.alnovan.banglaserial;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start, run by the README's start command (the test command leaves it out): starts the
 * launcher activity that the package manager resolves, prints what it shows and saves
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the app's own package name, so the class that starts follows whatever the manifest
        // marks as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass fails at once with a ClassCastException if the resolved class is not an
        // Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Lets the grid's staggered entry animation finish.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        System.out.println("Started " + launch.getComponent().getClassName() + ": " + activity.getTitle());
        // This expects the launched screen to have mainGrid; getChildCount counts only the cells
        // that are laid out.
        GridView grid = activity.findViewById(R.id.mainGrid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  cell " + i + ": " + ((TextView) grid.getChildAt(i).findViewById(R.id.tvTitle)).getText());
        }
        View decor = activity.getWindow().getDecorView();
        // The decor has a size only after setup() has laid it out, and a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
