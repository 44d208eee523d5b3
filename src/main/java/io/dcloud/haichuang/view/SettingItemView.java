/*
 * Builds a settings row by inflating its layout straight into this horizontal LinearLayout and
 * copying android:text from the XML tag into the title view.
 */
package io.dcloud.haichuang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.haichuang.R;

/**
 * A settings row: a label (the android:text of the tag) and an arrow that hints the row opens
 * something.
 */
public class SettingItemView extends LinearLayout {

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_setting_item, this, true);
        // The TypedArray is recycled once the text has been read. A tag without android:text
        // leaves the title as the layout sets it.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (text != null) {
            ((TextView) findViewById(R.id.setting_item_title)).setText(text);
        }
    }
}
