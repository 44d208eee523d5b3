/*
 * Lists past exam papers by name. Each row's start and collect buttons report their clicks to
 * BaseQuickAdapter's child-click listener, which receives the view id so the two buttons can be
 * told apart.
 */
package io.dcloud.haichuang.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.TypeBean;

import java.util.List;

public class PastExamAdapter extends BaseQuickAdapter<TypeBean.InfoBean, BaseViewHolder> {

    private String title;

    /**
     * The layout argument is ignored; rows always use R.layout.item_pastexam.
     */
    public PastExamAdapter(int layoutResId, @Nullable List<TypeBean.InfoBean>data) {
        super(R.layout.item_pastexam, data);
    }
    public void setTitle(String title) {
        this.title = title;
    }
    @Override
    protected void convert(BaseViewHolder helper, TypeBean.InfoBean item) {
        helper.setText(R.id.zhenti,item.getN_name());
        helper.addOnClickListener(R.id.start)
                .addOnClickListener(R.id.collect);

    }
}
