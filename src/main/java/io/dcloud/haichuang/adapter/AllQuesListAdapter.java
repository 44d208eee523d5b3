/*
 * Binds each asked question into an item_my_question row: title, type, description and the ask
 * time labelled "提问时间:". Every bound row hides its picture view.
 */
package io.dcloud.haichuang.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.AllQuestionBean;
import io.dcloud.haichuang.util.DateUtil;

import java.util.List;

/**
 * Everyone's questions: title, type, description and time of each. The layoutResId argument is
 * ignored; item_my_question is always used.
 */
public class AllQuesListAdapter extends BaseQuickAdapter<AllQuestionBean.DataBean.ListBean, BaseViewHolder> {

    public AllQuesListAdapter(int layoutResId, @Nullable List<AllQuestionBean.DataBean.ListBean> data) {
        super(R.layout.item_my_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllQuestionBean.DataBean.ListBean item) {
        AllQuestionBean.DataBean.ListBean.BlemBean blem = item.getBlem();
        // An entry without a blem is left unbound.
        if (blem == null) {
            return;
        }
        // The ask time is turned into a string, then formatted by DateUtil.changeYue.
        helper.setText(R.id.ed_ques_title, blem.getBlem_title())
                .setText(R.id.ques_type, blem.getBlem_title_stye())
                .setText(R.id.ed_desc, blem.getBlem_descs())
                .setText(R.id.time, "提问时间:" + DateUtil.changeYue(blem.getBlem_at() + ""))
                .setVisible(R.id.see_img, false);
    }
}
