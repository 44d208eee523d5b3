/*
 * Binds the flattened order rows built by NoOrderListAdapter, showing cla_cname in the project
 * view and cla_pname in class_name.
 */
package io.dcloud.haichuang.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.OrderInfo;

import java.util.List;

public class OrderItemAdapter extends BaseQuickAdapter<OrderInfo.orderBean, BaseViewHolder> {
    /**
     * layoutResId is ignored, so NoOrderListAdapter's 1 has no effect; order_item_info is always
     * used.
     */
    public OrderItemAdapter(int layoutResId, @Nullable List<OrderInfo.orderBean> data) {
        super(R.layout.order_item_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo.orderBean item) {
        helper.setText(R.id.project, item.getCla_cname())
                .setText(R.id.class_name, item.getCla_pname());
    }
}
