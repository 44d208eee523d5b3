// Stand-in for android-pickers' SinglePicker (com.github.addappcn:android-pickers, not served):
// a bottom dialog listing items; the tapped item is selected, 确定 reports it.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;

/** Lists the items under a bar with 取消 and 确定; 确定 calls the OnItemPickListener. */
public class SinglePicker<T> {

    private final Activity activity;
    private final List<T> items;
    private int selectedIndex;
    private boolean canLoop;
    private boolean wheelMode = true;
    private int topBackgroundColor = Color.WHITE;
    private int topHeight = 40;
    private int titleTextSize;
    private int cancelTextColor = Color.BLACK;
    private int cancelTextSize;
    private int submitTextColor = Color.BLACK;
    private int submitTextSize;
    private int selectedTextColor = Color.BLACK;
    private int unSelectedTextColor = Color.GRAY;
    private int itemWidth;
    private int backgroundColor = Color.WHITE;
    private LineConfig lineConfig;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, T[] items) {
        this.activity = activity;
        this.items = Arrays.asList(items);
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    /** Whether the wheel wraps around; a list does not scroll round, so this is only kept. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** Wheel or flat list look; both show as a list here, so this is only kept. */
    public void setWheelModeEnable(boolean enable) {
        wheelMode = enable;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    /** @param height in dp */
    public void setTopHeight(int height) {
        topHeight = height;
    }

    /** @param size in sp */
    public void setTitleTextSize(int size) {
        titleTextSize = size;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setCancelTextSize(int size) {
        cancelTextSize = size;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setSubmitTextSize(int size) {
        submitTextSize = size;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
    }

    public void setLineConfig(LineConfig config) {
        lineConfig = config;
    }

    /** @param width of the item column in dp */
    public void setItemWidth(int width) {
        itemWidth = width;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    public void show() {
        float dp = activity.getResources().getDisplayMetrics().density;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topBackgroundColor);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barButton("取消", cancelTextColor, cancelTextSize, dp);
        TextView submit = barButton("确定", submitTextColor, submitTextSize, dp);
        TextView title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        if (titleTextSize > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        }
        top.addView(cancel);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submit);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (topHeight * dp)));

        ListView list = new ListView(activity);
        if (lineConfig != null) {
            int c = lineConfig.getColor();
            list.setDivider(new ColorDrawable(Color.argb(lineConfig.getAlpha(), Color.red(c), Color.green(c), Color.blue(c))));
            list.setDividerHeight(1);
        }
        list.setAdapter(new ArrayAdapter<T>(activity, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(position == selectedIndex ? selectedTextColor : unSelectedTextColor);
                return view;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            ((ArrayAdapter<?>) parent.getAdapter()).notifyDataSetChanged();
        });
        list.setSelection(selectedIndex);
        LinearLayout.LayoutParams listLp = new LinearLayout.LayoutParams(
                itemWidth > 0 ? (int) (itemWidth * dp) : ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * dp));
        listLp.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(list, listLp);

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null && !items.isEmpty()) {
                listener.onItemPicked(selectedIndex, items.get(selectedIndex));
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView barButton(String text, int color, int sizeSp, float dp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        if (sizeSp > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
        view.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
