// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (not served): the text footer under the list.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** Shows the load-more state; hidden while idle. SmartRefreshLayout drives it. */
public class ClassicsFooter extends AppCompatTextView {

    private static final String REFRESH_FOOTER_LOADING = "正在加载...";
    /** Text shown once there is no more data; an empty text hides the footer instead. */
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setTextColor(0xFF999999);
        setVisibility(GONE);
    }

    /** Updates the footer for the layout's current state. */
    public void onStateChanged(boolean loading, boolean noMoreData) {
        String text = loading ? REFRESH_FOOTER_LOADING : noMoreData ? REFRESH_FOOTER_NOTHING : null;
        setText(text);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
