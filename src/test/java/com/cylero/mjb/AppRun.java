/*
 * Control runs from AppHarness.startBackend, which resets statics and sets the backend URL, to the
 * manifest's launcher activity, then through a loop that waits for each activity's next started
 * intent and builds that activity. The loop is capped at steps 2 to 5, so a chain that never
 * reaches MainActivity still ends. A final three-second wait lets late answers render before the
 * last screenshot, and show() renders the decor view offscreen at a fixed size.
 */
package com.cylero.mjb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cylero.zhwallet.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric from the manifest's launcher activity, as the README's start
 * command does: prints each activity it reaches, taps through the guide and saves the screens as
 * PNG files in target/ (after launch and on the main screen). Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    @Test
    public void run() throws Exception {
        AppHarness.startBackend();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        show(activity, "1-launch");
        // At most four follows after the launch screen; file names count on from step 2, since
        // launch is 1.
        for (int step = 2; step < 6 && !activity.getClass().getSimpleName().equals("MainActivity"); step++) {
            // The lambda below needs an effectively final variable, and activity changes on each
            // pass.
            Activity from = activity;
            AppHarness.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            Intent next = shadowOf(from).getNextStartedActivity();
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().visible().get();
            show(activity, step + "-" + activity.getClass().getSimpleName());
            // Only the guide's pager is tapped through; the main screen has a pager with the same id.
            ViewPager guide = activity.getClass().getSimpleName().equals("GuidePageActivity") ? activity.findViewById(R.id.vp_content) : null;
            if (guide != null) {
                // Jumps to the last page without animation; every child is then clicked, since
                // which child holds that page is not tracked.
                guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
                // Waits until the pager has laid out its page views.
                AppHarness.waitFor(() -> guide.getChildCount() > 0);
                for (int i = 0; i < guide.getChildCount(); i++) {
                    guide.getChildAt(i).performClick();
                }
            }
        }
        long end = System.currentTimeMillis() + 3000;
        // Used as a timed idle: the main looper runs for three seconds until the condition turns
        // true.
        AppHarness.waitFor(() -> System.currentTimeMillis() > end);
        show(activity, "main");
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("AppRun: reached " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // 720x1280 pixels matches the configured 360x640 dp at xhdpi's factor of 2.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target/
        // does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("AppRun: saved target/screen-" + name + ".png");
    }
}
