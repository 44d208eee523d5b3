/*
 * Lists the user's questions with title, type, description and ask time. Each row has an image
 * button that appears only when the question has an attached file, and its clicks go to the
 * child-click listener.
 */
package io.dcloud.haichuang.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.QuestionBean;
import io.dcloud.haichuang.util.DateUtil;

import java.util.List;

public class QuesListAdapter extends BaseQuickAdapter<QuestionBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * The layout argument is ignored; rows always use R.layout.item_my_question.
     */
    public QuesListAdapter(int activity_question_list, @Nullable List<QuestionBean.DataBean.ListBean> lists) {
        super(R.layout.item_my_question, lists);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.DataBean.ListBean item) {

        QuestionBean.DataBean.ListBean.BlemBean blem = item.getBlem();
        // When blem is null, nothing is set, so a recycled row keeps whatever it showed before.
        if (blem!=null){

        // blem_at is turned into a string before DateUtil.changeYue formats it.
        String changeYue = DateUtil.changeYue(item.getBlem().getBlem_at()+"");
        helper.setText(R.id.ed_ques_title,blem.getBlem_title())
                .setText(R.id.ques_type,blem.getBlem_title_stye())
                .setText(R.id.ed_desc,blem.getBlem_descs())
                .setText(R.id.time,"提问时间:"+changeYue);
        helper.addOnClickListener(R.id.see_img);
        String blem_file = item.getBlem().getBlem_file();
        // The button shows only for a non-null, non-empty file string; null or "" hides it.
        if (blem_file!=null&&blem_file.length()>0&&!blem_file.equals("")){
            helper.setVisible(R.id.see_img,true);
        }else {
            helper.setVisible(R.id.see_img,false);
        }

        }


    }
}
