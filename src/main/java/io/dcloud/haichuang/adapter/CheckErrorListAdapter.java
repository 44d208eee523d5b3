/*
 * Fills one row per option of a question the user got wrong, each row showing the option letter
 * and its text. getView compares the letter with the user's answer string and with the first
 * topic's answer string, marking a match wrong or right. The right check runs second, so an option
 * found in both strings ends up marked right. The option list and the question are held as given
 * and read again on every bind.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.ExamWrongBean;

import java.util.List;

/**
 * The options of one wrongly answered question: the user's answer is marked wrong, the correct
 * options are marked right.
 */
public class CheckErrorListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ExamWrongBean.DataBean.ListBean.TextBean> options;
    /**
     * Source of both strings compared in getView: the user's answer from getTlog_answer and the
     * correct answer from the first topic's t_selec.
     */
    private final ExamWrongBean.DataBean.ListBean question;

    public CheckErrorListAdapter(Context context, List<ExamWrongBean.DataBean.ListBean.TextBean> options, ListView lv,
                                 ExamWrongBean.DataBean.ListBean question) {
        this.mContext = context;
        this.options = options;
        this.question = question;
    }

    @Override
    public int getCount() {
        // A null option list shows no rows rather than failing.
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call, so a mark set for one option never carries over to
        // another.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_checklist, parent, false);
        TextView textView = view.findViewById(R.id.ctv_name);
        TextView tvOption = view.findViewById(R.id.tv_option);
        LinearLayout lin = view.findViewById(R.id.lin);
        String letter = options.get(position).getT_selec();
        textView.setText(letter);
        tvOption.setText(options.get(position).getT_ques());
        String answer = question.getTlog_answer();
        // Matching is by containment, which suits multi-letter answers: with answer "AC", options
        // A and C are marked wrong and B stays plain.
        if (answer != null && letter != null && answer.contains(letter)) {
            textView.setBackgroundResource(R.drawable.close);
            // The letter is cleared so the mark drawable shows alone.
            textView.setText("");
            lin.setBackgroundResource(R.color.cuo);
        }
        // Only the first topic entry is consulted; if it is missing or has no answer, no option is
        // marked right.
        List<ExamWrongBean.DataBean.ListBean.TopicBean> topic = question.getTopic();
        if (topic != null && topic.size() > 0 && topic.get(0).getT_selec() != null
                && letter != null && topic.get(0).getT_selec().contains(letter)) {
            textView.setBackgroundResource(R.drawable.dui);
            textView.setText("");
            lin.setBackgroundResource(R.color.toulan);
        }
        return view;
    }
}
