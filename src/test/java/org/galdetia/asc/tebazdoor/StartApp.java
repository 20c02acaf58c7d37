/*
 * Drives the app from its launcher entry through every screen change the app makes on its own,
 * printing each screen's class name. The launch intent comes from the package manager, and each
 * screen is built and set up with Robolectric. The main looper is then advanced in 100 ms steps
 * while the test thread sleeps, until the current screen starts another activity or the wait runs
 * out. StandIns.start must run first so the app's network calls get answers.
 */
package org.galdetia.asc.tebazdoor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app in its host here (Robolectric): the manifest's launcher activity, against the
 * stand-in servers, followed from screen to screen until one starts no other; prints that screen.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        StandIns.start();
        Intent launch = App.context.getPackageManager().getLaunchIntentForPackage(App.context.getPackageName());
        Activity screen = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        System.out.println("started: " + screen.getClass().getSimpleName());
        while (true) {
            // the screens wait for timers (the splash waits 4 s) and for the stand-ins' answers
            Intent next = null;
            // At most 200 rounds per screen: 20 s of looper time and about 10 s of real sleep,
            // which gives background threads time to answer.
            for (int i = 0; i < 200 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                next = shadowOf(screen).getNextStartedActivity();
            }
            // An intent with no component cannot be built as an activity, so it ends the walk just
            // as no intent at all does.
            if (next == null || next.getComponent() == null) break;
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            System.out.println("went to: " + screen.getClass().getSimpleName());
        }
        System.out.println("reached: " + screen.getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the screen's class from the name in the intent's component and casts it
            // without a check.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
