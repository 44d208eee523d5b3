package io.dcloud.haichuang.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;

import java.util.List;

/**
 * Same behaviour as PanDuanAdapter: setData must come before the first bind. Unmatched rows are
 * not reset, so a recycled view can keep a highlight.
 */
public class PeiWuAdapter extends BaseQuickAdapter {
    private List<String> moreidlist;

    public PeiWuAdapter(int layoutResId, @Nullable List data) {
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

    public void setData( List<String>list){
        this.moreidlist=list;
    }
}
