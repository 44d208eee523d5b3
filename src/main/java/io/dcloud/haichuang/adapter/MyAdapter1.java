/*
 * Binds items as text in have_do rows, highlighting those whose string is in the selected list and
 * restoring the captured original look on the rest.
 */
package io.dcloud.haichuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import io.dcloud.haichuang.R;

import java.util.List;

/**
 * Same as MyAdapter: setData must come before binding; non-matching rows are reset to the plain
 * look.
 */
public class MyAdapter1 extends BaseQuickAdapter {
    public MyAdapter1(int layoutResId, List data) {
        super(R.layout.have_do, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // On first bind, the original background and ColorStateList are stored as a two-element
        // array under the view's own id. This lets a recycled row that was highlighted be put back
        // exactly.
        TextView test = helper.getView(R.id.test);
        if (test.getTag(R.id.test) == null) {
            test.setTag(R.id.test, new Object[]{test.getBackground(), test.getTextColors()});
        }
        helper.setText(R.id.test,item.toString());
        // The comparison uses toString, so items that aren't strings match only by their text
        // form.
        if (moreidlist.contains(item.toString())){
            helper.setBackgroundRes(R.id.test,R.drawable.option_btn_single_checked);
            helper.setTextColor(R.id.test,mContext.getResources().getColor(R.color.white));
        } else {
            Object[] plain = (Object[]) test.getTag(R.id.test);
            test.setBackground((Drawable) plain[0]);
            test.setTextColor((ColorStateList) plain[1]);
        }

    }

    /**
     * Kept by reference, so the caller's later edits to the list take effect when rows are
     * rebound.
     */
    private List<String> moreidlist;


    public void setData(List<String> moreidlist) {
        this.moreidlist = moreidlist;
    }
}
