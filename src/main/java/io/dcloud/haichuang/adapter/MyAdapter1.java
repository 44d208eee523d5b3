package io.dcloud.haichuang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;

import java.util.List;

/**
 * Same as MyAdapter: setData must come before binding, and non-matching rows are never reset to
 * the plain look.
 */
public class MyAdapter1 extends BaseQuickAdapter {
    public MyAdapter1(int layoutResId, List data) {
        super(R.layout.have_do, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.test,item.toString());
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
