package io.dcloud.haichuang.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;

import java.util.List;

/**
 * Option grid whose entries are highlighted when their text is in moreidlist. The layoutResId
 * argument is ignored in favour of R.layout.have_do.
 */
public class PanDuanAdapter extends BaseQuickAdapter {
    private List<String>moreidlist;

    public PanDuanAdapter(int layoutResId, @Nullable List data) {
        super(R.layout.have_do, data);
    }
    /**
     * setData must be called before the first bind, or contains throws on null. Rows are not reset
     * when they don't match, so recycled views can keep the checked look.
     */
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
