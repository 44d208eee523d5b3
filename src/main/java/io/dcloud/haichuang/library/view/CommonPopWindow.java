/*
 * Builds and shows a popup whose content is inflated from a layout id. The Builder collects the
 * layout, size, animation, background, dimming and a ViewClickListener. build creates the
 * PopupWindow and hands the inflated view to that listener before anything is shown. showAsBottom
 * optionally dims the host activity's window, and the dismiss listener always undoes the dimming.
 * Dimming needs an Activity somewhere in the context's wrapper chain; if there is none, the popup
 * still works without it.
 */
package io.dcloud.haichuang.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow put together with a builder. Once the content view is inflated, the builder's
 * ViewClickListener gets it through getChildView to fill it and wire its buttons. With a dark
 * background the activity's window is dimmed while the popup is open.
 */
public class CommonPopWindow {
    private final PopupWindow popupWindow;
    private final Activity activity;
    /**
     * Fixed at build time; when false, setWindowAlpha does nothing, so showing and dismissing
     * never touch the activity window.
     */
    private final boolean backgroundDark;
    private final float backgroundAlpha;

    private CommonPopWindow(Builder builder, Context context) {
        // Inflating with no parent means the layout's root size attributes are ignored; the popup
        // size comes only from the builder's width and height. setView must be called before
        // build, because the default id is 0.
        View view = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        // The last argument makes the popup focusable, so it takes key and touch input while open.
        popupWindow = new PopupWindow(view, builder.width, builder.height, true);
        // Zero is the builder's default and keeps the platform's default animation.
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        popupWindow.setBackgroundDrawable(builder.background);
        // Together with the focusable flag, this lets a touch outside the content dismiss the
        // popup.
        popupWindow.setOutsideTouchable(true);
        activity = findActivity(context);
        backgroundDark = builder.backgroundDark;
        backgroundAlpha = builder.backgroundAlpha;
        // The window alpha is restored on every dismissal, whether it came from an outside touch,
        // the back key or the caller.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        if (builder.listener != null) {
            // Runs inside the constructor, before showAsBottom, so the caller can fill views and
            // attach handlers that dismiss the popupWindow it receives.
            builder.listener.getChildView(popupWindow, view, builder.layoutResId);
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps wrappers until an Activity is found; an application or other non-Activity base
        // context ends the loop and returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void setWindowAlpha(float alpha) {
        if (!backgroundDark || activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // The new alpha takes effect only when the modified params are written back to the window.
        activity.getWindow().setAttributes(lp);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Shows the popup along the bottom edge of the screen; parent is any view of the window.
     */
    public CommonPopWindow showAsBottom(View parent) {
        // The activity is dimmed before the popup appears; with dimming on and the default alpha
        // of 1 there is no visible change.
        setWindowAlpha(backgroundAlpha);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return this;
    }

    public static class Builder {
        private int layoutResId;
        private int animationStyle;
        private Drawable background;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        private boolean backgroundDark;
        /**
         * The default of 1 means no dimming unless setBackgroundAlpha is also called.
         */
        private float backgroundAlpha = 1f;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        /** Window alpha while open, from 0 (dark) to 1; applies with setBackgroundDarkEnable(true). */
        public Builder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(this, context);
        }
    }

    public interface ViewClickListener {
        /**
         * Called once with the inflated content view so the caller can fill it.
         */
        void getChildView(PopupWindow popupWindow, View view, int layoutResId);
    }
}
