package com.elnetra.elnetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (see README): Robolectric plays the device. It launches the manifest's
 * launcher activity, runs the main looper so that the app makes its own hand-overs, starts each
 * activity that the app asks for, and prints the activity left on screen with the texts its views
 * show. Not a test: plain `mvn test` doesn't pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Each pass builds the activity that the last intent names, so a chain of hand-overs is
        // followed to its end.
        while (intent != null) {
            System.out.println("starting " + intent.getComponent().getShortClassName());
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Five seconds of main-looper time lets delayed posts run, such as Splash's 2000 ms
            // hand-over to Start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Returns null once the app has started nothing more, which ends the loop; each call
            // consumes one started intent.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("on screen: " + activity.getClass().getSimpleName());
        // android.R.id.content is the parent of the layout that the activity set, so only the
        // app's own views are printed.
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // Hidden text views are skipped; a Button counts as well because it is a TextView.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
