/*
 * Shows each item's text in a have_do row. A row is highlighted with the checked drawable and
 * white text when its string is in the list passed to setData, so setData must be called before
 * any row is bound.
 */
package io.dcloud.haichuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import io.dcloud.haichuang.R;

import java.util.List;

public class MyAdapter extends BaseQuickAdapter {
    public MyAdapter(int layoutResId, List data) {
        super(R.layout.have_do, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.test,item.toString());
        // The row's original look is kept on first bind and restored for unselected items.
        TextView test = helper.getView(R.id.test);
        // Captured once per view, before any highlight is applied, so the stored pair is the
        // layout's own background and text colors. The tag key reuses the view's id.
        if (test.getTag(R.id.test) == null) {
            test.setTag(R.id.test, new Object[]{test.getBackground(), test.getTextColors()});
        }
        // Matching is by toString, so an item "B" is highlighted when the list holds "B".
        if (moreidlist.contains(item.toString())){
            helper.setBackgroundRes(R.id.test,R.drawable.option_btn_single_checked);
            helper.setTextColor(R.id.test,mContext.getResources().getColor(R.color.white));
        } else {
            Object[] defaults = (Object[]) test.getTag(R.id.test);
            test.setBackground((Drawable) defaults[0]);
            test.setTextColor((ColorStateList) defaults[1]);
        }
    }

    /**
     * Held by reference, so changes to the caller's list show up on the next bind.
     */
    private List<String> moreidlist;


    public void setData(List<String> moreidlist) {
        this.moreidlist = moreidlist;
    }
}
