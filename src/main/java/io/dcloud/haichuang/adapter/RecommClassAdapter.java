/*
 * Binds recommended-course entries into item_re_class rows through BaseQuickAdapter, showing each
 * entry's class name and price and registering the seedetail view as a child click target.
 */
package io.dcloud.haichuang.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.RecommentBean;

import java.util.List;

/**
 * 推荐课程adapter
 */
public class RecommClassAdapter extends BaseQuickAdapter<RecommentBean.ListBeanX.ListBean, BaseViewHolder> {


    /**
     * The layoutResId argument is not passed on; the rows always inflate item_re_class.
     */
    public RecommClassAdapter(int layoutResId, List<RecommentBean.ListBeanX.ListBean> data) {
        super(R.layout.item_re_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommentBean.ListBeanX.ListBean item) {
        Log.e("tag", "onScuess: " + item.getClassX().getC_name());
        // The price is concatenated with "" so that setText receives text.
        helper.setText(R.id.c_name, item.getClassX().getC_name())
                .setText(R.id.price, item.getClassX().getC_price()+"");
        // Taps on seedetail reach the adapter's item-child click listener rather than the
        // whole-row click listener.
        helper.addOnClickListener(R.id.seedetail);
    }
}
