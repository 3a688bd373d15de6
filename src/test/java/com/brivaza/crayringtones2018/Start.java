/*
 * Starts the server, then launches whatever activity the package manager reports as the app's
 * launcher, under Robolectric with native graphics. After a fixed settle period for early
 * requests, it walks the visible view tree and prints each non-empty text. It then renders the
 * decor view into a PNG under target.
 */
package com.brivaza.crayringtones2018;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, under Robolectric and against the server stand-in, prints
 * the texts that its screen shows and saves the screen to target/screen.png. It is the README's
 * start command, not one of the tests: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Server.start();
        Context app = RuntimeEnvironment.getApplication();
        // The launcher is read from the manifest rather than named in code, so the run follows
        // whichever activity is declared there.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, resume and visible, so the first fragment is attached and
        // its requests have begun.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // settle idles the main looper for 25 steps of about 20 ms each; answers slower than that
        // do not appear in the printout.
        Server.settle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("The screen of " + launcher.getSimpleName() + " shows:");
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size, which exists only because setup ran
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped along with its whole subtree, so only what is shown
        // gets printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
