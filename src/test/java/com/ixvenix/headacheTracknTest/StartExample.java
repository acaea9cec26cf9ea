/*
 * Launches the app once under Robolectric and reports what it shows, without making any
 * assertions. The launch intent comes from the package manager and builds the splash screen, and
 * the main looper is advanced two seconds so the splash's delayed start can fire. The intent the
 * splash started then builds the main screen, made visible. printTexts walks the visible view tree
 * recursively, and the drawer view is drawn into a bitmap and saved as PNG.
 */
package com.ixvenix.headacheTracknTest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric as a launcher would: the splash screen, then the main screen,
 * whose texts it prints and whose picture (its layout root, drawn on white) it writes to
 * target/main-screen.png. Run it with the
 * start command in README.md; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        AppHost.startProvider();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        System.out.println("Splash screen:");
        printTexts(splash.getWindow().getDecorView());

        // Runs the tasks due within two seconds; if the splash waits longer before starting the
        // next screen, next is null.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // visible() attaches the window so the views get measured sizes; a zero width or height
        // would make createBitmap throw.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Main screen:");
        printTexts(main.getWindow().getDecorView());
        View screen = main.findViewById(R.id.drawer);

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is filled with white first so transparent areas of the screen come out white
        // rather than transparent.
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        // The path is relative to the working directory, and mkdirs creates target if it is
        // missing.
        File png = new File("target", "main-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the main screen: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone stops the walk, so no text inside it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped; every printed line gets the same two-space indent, whatever
        // its depth.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
