/*
 * A PopupWindow whose dismiss() does nothing while isDissmiss is false; close() dismisses it
 * anyway.
 */
package io.dcloud.haichuang.view;

import android.view.View;
import android.widget.PopupWindow;

public class PopWindowView extends PopupWindow
{
    public boolean isDissmiss=true;
    public PopWindowView()
    {
    }

    public PopWindowView(View contentView, int width, int height)
    {
        super(contentView, width, height);
    }

    @Override
    public void dismiss()
    {
        if(isDissmiss)
        {
            super.dismiss();
        }
    }
    /**
     * Calls the parent dismiss directly, so the window closes even after setEditDimiss(false) has
     * blocked dismiss().
     */
    public void close()
    {
        super.dismiss();
    }

    public void setEditDimiss(boolean isDissmiss)
    {
        this.isDissmiss=isDissmiss;
    }
}
