/*
 * Binds each item's string into a have_do row. Rows whose text appears in the list passed to
 * setData are highlighted with the checked drawable and white text.
 */
package io.dcloud.haichuang.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;

import java.util.List;

public class PanDuanAdapter extends BaseQuickAdapter {
    /**
     * Selected strings, held by reference. Changes show only after rows are rebound.
     */
    private List<String>moreidlist;

    /**
     * The layout argument is ignored; rows always use R.layout.have_do.
     */
    public PanDuanAdapter(int layoutResId, @Nullable List data) {
        super(R.layout.have_do, data);
    }
    /**
     * setData must be called before the first bind, or contains throws on null. Rows that don't
     * match are restored to the look they had when first inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        helper.setText(R.id.test,item.toString());
        TextView test = helper.getView(R.id.test);
        // The defaults are captured once per view, before any highlight is applied, so the tag
        // keeps the unhighlighted background and colours even after the view is recycled.
        if (test.getTag(R.id.test) == null) {
            test.setTag(R.id.test, new Object[]{test.getBackground(), test.getTextColors()});
        }
        // Matching compares item.toString() with the stored strings by equality.
        if (moreidlist.contains(item.toString())){
            helper.setBackgroundRes(R.id.test,R.drawable.option_btn_single_checked);
            helper.setTextColor(R.id.test,mContext.getResources().getColor(R.color.white));
        } else {
            Object[] original = (Object[]) test.getTag(R.id.test);
            test.setBackground((Drawable) original[0]);
            test.setTextColor((ColorStateList) original[1]);
        }
    }

    public void setData( List<String>list){
        this.moreidlist=list;
    }
}
