// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary, not served): status/navigation bar styling.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One builder per activity or fragment (kept until {@link #destroy()} or until the host is gone);
 * {@link #init()} applies the chosen colours and flags to the host activity's window.
 */
public class ImmersionBar {

    private static final Map<Object, ImmersionBar> BARS = new WeakHashMap<>();

    private final WeakReference<Object> owner;
    private int statusBarColor = Color.BLACK;
    private int navigationBarColor = Color.BLACK;
    private boolean fitsSystemWindows;
    private boolean darkFont;
    private boolean fullScreen;

    private ImmersionBar(Object owner) {
        this.owner = new WeakReference<>(owner);
    }

    public static ImmersionBar with(Activity activity) {
        return get(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return get(fragment);
    }

    private static synchronized ImmersionBar get(Object owner) {
        ImmersionBar bar = BARS.get(owner);
        if (bar == null) {
            bar = new ImmersionBar(owner);
            BARS.put(owner, bar);
        }
        return bar;
    }

    private Activity activity() {
        Object o = owner.get();
        return o instanceof Fragment ? ((Fragment) o).requireActivity() : (Activity) o;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        navigationBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** @param colorRes a colour resource id */
    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity(), colorRes);
        return this;
    }

    public ImmersionBar fullScreen(boolean full) {
        fullScreen = full;
        return this;
    }

    /** Draws the bars in the chosen colours, lays the content out under them, sets the icon shade. */
    public void init() {
        Window window = activity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        // Dark icons are only set from Android M on. ImmersionBar also sets them on older MIUI and
        // Flyme systems.
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        ViewGroup content = window.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitsSystemWindows);
            root.requestApplyInsets();
        }
    }

    /** Forgets this builder; the next {@code with} for the same host starts afresh. */
    public void destroy() {
        synchronized (ImmersionBar.class) {
            BARS.remove(owner.get());
        }
    }
}
