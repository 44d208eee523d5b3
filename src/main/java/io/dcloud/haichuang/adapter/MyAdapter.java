package io.dcloud.haichuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;

import java.util.List;

/**
 * Highlights items whose text appears in moreidlist; setData must be called before the first bind,
 * or convert throws on the null list.
 */
public class MyAdapter extends BaseQuickAdapter {
    public MyAdapter(int layoutResId, List data) {
        super(R.layout.have_do, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.test,item.toString());
        // Only the selected look is applied, so a recycled row that was highlighted stays
        // highlighted.
        if (moreidlist.contains(item.toString())){
            helper.setBackgroundRes(R.id.test,R.drawable.option_btn_single_checked);
            helper.setTextColor(R.id.test,mContext.getResources().getColor(R.color.white));
        }
    }

    private List<String> moreidlist;


    public void setData(List<String> moreidlist) {
        this.moreidlist = moreidlist;
    }
}
