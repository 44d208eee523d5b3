package io.dcloud.haichuang;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

/** Starts the backend stand-in for each test and drives screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Fresh for each test; its state holds the users, requests, issued tokens and lists that the
     * tests read and edit.
     */
    protected Backend backend;
    protected Application app;

    @Before
    public void startBackend() {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Granted up front, so no permission request comes between a test and the screen it
        // drives.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // each test is a fresh process: a tap of an earlier test is not the one just before the next
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // This is half of Long.MIN_VALUE because a current time minus this value still fits in a
        // long. Minus Long.MIN_VALUE itself would overflow to a negative gap.
        ReflectionHelpers.setStaticField(OtherUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    /** Lets answers still on their way reach this test's screens, not the next test's start. */
    @After
    public void settle() {
        // quiet[0] is when the request count last changed, and quiet[1] is that count. The -1
        // makes the first look count as a change. It is an array because the lambda can only
        // change an effectively final holder through its elements.
        long[] quiet = {0, -1};
        await("the stand-in to go quiet", () -> {
            int n = backend.state.requests.size();
            if (n != quiet[1]) {
                quiet[1] = n;
                quiet[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quiet[0] > 300;
        });
    }

    /** Stores a session for a seed user, as a login would have left it. */
    protected String loginAs(String phone) {
        JsonObject user = backend.state.find("users", "stu_phone", phone);
        String token = backend.state.issueToken(user);
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(app);
        sp.putSP("token", token);
        sp.putSP("phone", phone);
        sp.putSP("stu_id", user.get("stu_id").getAsString());
        sp.putSP("is_stu", user.get("is_stu").getAsString());
        return token;
    }

    /** Waits for the SMS code the stand-in sent to the phone, and gives it. */
    protected String awaitCode(String phone) {
        await("an SMS code for " + phone, () -> {
            JsonObject c = backend.state.find("sms_codes", "phone", phone);
            return c != null && c.has("code");
        });
        return backend.state.find("sms_codes", "phone", phone).get("code").getAsString();
    }

    /** Runs the main looper until the condition holds (network answers come on RxJava's io threads). */
    protected static void await(String what, BooleanSupplier condition) {
        // This is 15 s of wall time, not of the shadow clock, because answers come from real
        // threads.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idles before each check, so answers posted to the main thread are handled before the
            // condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives the io threads time to deliver; the shadow clock does not move here.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set; the loop still runs until its deadline.
                Thread.currentThread().interrupt();
            }
        }
        // fail throws AssertionError. awaitText catches it to add what the screen shows.
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        // setup takes the activity through create, start, resume and visible, so its views and
        // first requests exist on return.
        return c.setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits for the screen to start another one and opens it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] found = new Intent[1];
        // Only peeks, so the intent is still queued for getNextStartedActivity below.
        await(type.getSimpleName() + " to start", () -> (found[0] = shadowOf(from).peekNextStartedActivity()) != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The oldest started screen must be the expected one. A different one fails rather than
        // being skipped.
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return launch(type, intent);
    }

    /** Taps a view as a user would, not in the same instant as the last tap (the app drops double taps). */
    protected static void click(View v) {
        assertNotNull(v);
        // Moves the shadow clock 600 ms, the same step tap uses for list items, so no two taps
        // fall in the same instant.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        v.performClick();
        // Runs the work the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void awaitToast(String text) {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Every shown text below the view, one line each. */
    public static String visibleText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                // Each non-empty text becomes one line, in depth-first layout order, so a test can
                // match neighbouring views as lines joined by \n.
                sb.append(t).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    protected static String screenText(Activity a) {
        return visibleText(a.getWindow().getDecorView());
    }

    /** Waits until the view shows the text (and says what it shows if it doesn't). */
    protected static void awaitText(View root, String text) {
        try {
            await("\"" + text + "\"", () -> visibleText(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in:\n" + visibleText(root));
        }
    }

    protected static void awaitText(Activity a, String text) {
        awaitText(a.getWindow().getDecorView(), text);
    }

    /** The shown text views below root (null: none) whose text, trimmed, is text; in layout order. */
    protected static List<TextView> findAll(View root, String text) {
        List<TextView> found = new ArrayList<>();
        findAll(root, text, found);
        return found;
    }

    private static void findAll(View v, String text, List<TextView> found) {
        // A null root gives an empty list.
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        // This is a whole-text match after trimming: "第1讲" does not find "第1讲 总论".
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            found.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findAll(((ViewGroup) v).getChildAt(i), text, found);
            }
        }
    }

    /** The first shown text view below root whose text, trimmed, is text, or null. */
    protected static TextView find(View root, String text) {
        List<TextView> found = findAll(root, text);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    protected static View row(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" shown", v);
        // Precondition: the text sits inside a RecyclerView. The climb stops at the row directly
        // under it.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the n-th shown text as a user would: its nearest view that takes clicks, or its row of a list view. */
    protected static void tap(View root, String text, int n) {
        List<TextView> found = findAll(root, text);
        assertTrue("no " + n + "th \"" + text + "\" in:\n" + visibleText(root), found.size() > n);
        View v = found.get(n);
        // Climbs to the nearest ancestor that takes clicks. Rows of an AdapterView take their
        // clicks through the list instead.
        while (!v.isClickable() && !v.hasOnClickListeners()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                // Uses the same 600 ms step as click, since an item click does not go through
                // click.
                ShadowSystemClock.advanceBy(Duration.ofMillis(600));
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            // Reaching the top without a view that takes clicks fails here with a message.
            assertTrue("nothing takes a tap on \"" + text + "\"", v.getParent() instanceof View);
            v = (View) v.getParent();
        }
        click(v);
    }

    protected static void tap(View root, String text) {
        tap(root, text, 0);
    }

    protected static void tap(Activity a, String text, int n) {
        tap(a.getWindow().getDecorView(), text, n);
    }

    protected static void tap(Activity a, String text) {
        tap(a, text, 0);
    }

    protected static Fragment fragment(FragmentActivity a, Class<? extends Fragment> type) {
        // Returns the first fragment of the type that the manager holds; null when there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
