package io.dcloud.haichuang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import io.dcloud.haichuang.activity.newlogin.NewLoginActivity;

import org.junit.Test;

/**
 * The app's start (README: mvn -q test -Dtest=Start): the backend stand-in, then MainActivity with
 * its permissions granted, following every screen it opens and printing each with its visible text.
 * On the login screen it logs in as the seed user 13800000001 and goes on to HomeActivity.
 */
public class Start extends AppTest {
    @Test
    public void start() {
        Activity last = follow(launch(MainActivity.class));
        if (last instanceof NewLoginActivity) {
            // as a user would: the seed user's phone and password, the agreement ticked, 登录
            System.out.println(">>> 13800000001 / abc123, 同意, 登录");
            type(last, R.id.login_ed, "13800000001");
            type(last, R.id.login_codeDemo_ed, "abc123");
            ((CheckBox) last.findViewById(R.id.checkbox)).setChecked(true);
            click(last.findViewById(R.id.login_btn));
            // The login starts the next screen from the same activity, so following resumes from
            // it.
            follow(last);
        }
    }

    /** Prints the screen and each one it goes on to, until none follows; returns the last. */
    protected static Activity follow(Activity screen) {
        while (true) {
            Activity current = screen;
            // Each screen gets five seconds to start the next one.
            long end = System.currentTimeMillis() + 5000;
            Intent next = null;
            while (next == null && System.currentTimeMillis() < end) {
                // Running the main looper lets posted work and callbacks start the next screen.
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(current).getNextStartedActivity();
                if (next == null) {
                    // Background work needs real time to pass between checks.
                    sleep();
                }
            }
            print(current);
            // No start within the wait, or an intent without a component, ends the walk.
            if (next == null || next.getComponent() == null) {
                return current;
            }
            try {
                screen = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void print(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("==== " + a.getClass().getSimpleName() + (a.isFinishing() ? " (finished)" : ""));
        System.out.println(screenText(a).trim().replace("\n", " | "));
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
