// Stand-in for XRecyclerView's ArrowRefreshHeader (com.jcodecraeer:xrecyclerview, not served).
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The list's first row: takes no height while idle, shows "refreshing" and the last refresh time. */
public class ArrowRefreshHeader extends LinearLayout {

    private final TextView status;
    private final TextView time;
    private boolean timeVisible;
    private String lastRefresh;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Only the refreshing text is built here, and it shows only during a refresh; the
        // library's header also shows an arrow and separate pull, release and finished states
        // while the list is dragged.
        status = new TextView(context);
        status.setText("正在刷新...");
        time = new TextView(context);
        time.setTextSize(12);
        addView(status);
        addView(time);
        setRefreshing(false);
    }

    public void setRefreshTimeVisible(boolean show) {
        timeVisible = show;
    }

    void setRefreshing(boolean refreshing) {
        status.setVisibility(refreshing ? VISIBLE : GONE);
        time.setVisibility(refreshing && timeVisible && lastRefresh != null ? VISIBLE : GONE);
        time.setText("上次更新时间：" + lastRefresh);
        if (!refreshing) {
            lastRefresh = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
        }
    }
}
