/*
 * Binds option strings into have_do rows and highlights those found in the selected list.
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

/**
 * Same behaviour as PanDuanAdapter: setData must come before the first bind. Unmatched rows are
 * restored to the view's original background and text colour.
 */
public class PeiWuAdapter extends BaseQuickAdapter {
    private List<String> moreidlist;

    /**
     * The layout argument is ignored; rows always use R.layout.have_do.
     */
    public PeiWuAdapter(int layoutResId, @Nullable List data) {
        super(R.layout.have_do, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        TextView test = helper.getView(R.id.test);
        // The tag is read before any styling, so a view's first bind caches its untouched
        // background and text colours.
        Object[] defaults = (Object[]) test.getTag(R.id.test);
        if (defaults == null) {
            defaults = new Object[]{test.getBackground(), test.getTextColors()};
            test.setTag(R.id.test, defaults);
        }
        helper.setText(R.id.test,item.toString());
        // An item counts as selected when its toString() equals a stored string.
        if (moreidlist.contains(item.toString())){
            helper.setBackgroundRes(R.id.test,R.drawable.option_btn_single_checked);
            helper.setTextColor(R.id.test,mContext.getResources().getColor(R.color.white));
        } else {
            test.setBackgroundDrawable((Drawable) defaults[0]);
            test.setTextColor((ColorStateList) defaults[1]);
        }
    }

    public void setData( List<String>list){
        this.moreidlist=list;
    }
}
