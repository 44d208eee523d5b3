/*
 * Renders one question of the exam review as a page. onCreateView reads the question at its index
 * from CheckParsingActivity.list, shows its analysis, its correct answer and the first logged user
 * answer, hands the options to a CheckListAdapter and picks the list's choice mode from the
 * question type. As in the wrong-answer page, the question, option list, map and sb are static, so
 * pages share them and each onCreateView replaces them. The static clear and getCheckedItemIds act
 * on that shared state. Here the question fields sit directly on the bean, not on a topic entry.
 */
package io.dcloud.haichuang.fragment.bank;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.bank.CheckParsingActivity;
import io.dcloud.haichuang.adapter.CheckListAdapter;
import io.dcloud.haichuang.bean.ChaperBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.util.LogUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.NoScrollListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ExamItemFragment extends Fragment implements Contract.BaseView {
    /**
     * Overwritten by every onCreateView, so once several pages are built it holds the question of
     * the last one.
     */
    private static ChaperBean.DateBean.ListBean questionBean;
    private static NoScrollListview lv;
    private static HashSet<String> map = new HashSet<>();
    private static List<Integer> numlist = new ArrayList<>();
    private CheckListAdapter adapter;
    LocalBroadcastManager mLocalBroadcastManager;
    private String nid;
    private String cid;
    private String sid;
    private String token;
    private int tf;


    private static StringBuffer sb;

    /**
     * Set by the index constructor and read again from the arguments in onCreateView.
     */
    int index;

    public ExamItemFragment(int index) {
        this.index = index;
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        setArguments(bundle);
    }

    /**
     * Needed when the system recreates the fragment; index then comes from the saved arguments, or
     * is 0 without them.
     */
    public ExamItemFragment() {

    }

    /**
     * Builds the Authorization header from the stored token, and a body from the stored addnid,
     * addsid and addcid values plus tid, answer and tf.
     */
    public void add(int tid, String answer, int tf) {
        nid = SharedPreferencesUtil.getInstance(getContext()).getSP("addnid");
        sid = SharedPreferencesUtil.getInstance(getContext()).getSP("addsid");
        cid = SharedPreferencesUtil.getInstance(getContext()).getSP("addcid");
        token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        Map<String, String> head = new HashMap<>();
        head.put("Authorization", token);
        Map<String, Object> body = new HashMap<>();
        body.put("tid", tid);
        body.put("cid", cid);
        body.put("sid", sid);
        body.put("nid", nid);
        body.put("answer", answer);
        body.put("tf", tf);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        View inflate = inflater.inflate(R.layout.pager_items, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing index key gives 0, which is the first question.
            index = arguments.getInt("index");
        }
        lv = (NoScrollListview) inflate.findViewById(R.id.lv_options);
        TextView tv_description = (TextView) inflate.findViewById(R.id.tv_description);
        TextView right_answer = (TextView) inflate.findViewById(R.id.right_answer);
        TextView analysis = (TextView) inflate.findViewById(R.id.analysis);
        TextView you_answer = (TextView) inflate.findViewById(R.id.you_answer);
        // Precondition: CheckParsingActivity.list holds an entry at index, otherwise get throws.
        questionBean = CheckParsingActivity.list.get(index);
        analysis.setText(questionBean.getT_answer());
        right_answer.setText(questionBean.getT_selec());
        List<ChaperBean.DateBean.ListBean.LogBean> log = questionBean.getLog();
        // Only the first log entry counts as the user's answer; a null or empty log shows a dash.
        if (log != null&&log.size()>0) {
            you_answer.setText(log.get(0).getTlog_answer());
        } else {
            you_answer.setText("-");
        }


        adapter = new CheckListAdapter(getActivity(), questionBean.getText(),lv,questionBean);
        lv.setAdapter(adapter);

        // Plain title first. Types 0 to 4 replace it with a labelled, numbered title, so only
        // another type keeps this text and the default choice mode.
        tv_description.setText(questionBean.getT_name());

        // Read as a local for each view, so each page uses its own question's type.
        int questionType = questionBean.getT_type();
        sb = new StringBuffer();
        // Type 0 is single choice and every other handled type is multiple choice. Numbering is
        // one-based: index 0 gives the label, then 1., two spaces and the name.
        if (questionType == 0) {

            SpannableStringBuilder builder = new SpannableStringBuilder("(单选题)");//单选题
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.lan));
            // The label is five characters long, so 0..5 colors all of it. The exclusive bounds
            // keep the appended title in the default color.
            builder.setSpan(greenSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append((index+1)+".  "+questionBean.getT_name());
            tv_description.setText(builder);

            /**
             * 使用使用AbsListView#CHOICE_MODE_SINGLE,AbsListView#CHOICE_MODE_MULTIPLE 必须
             * 要指成 ListView#setChoiceMode(int mode)，
             */

            lv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        } else if (questionType == 1) {

            SpannableStringBuilder builder = new SpannableStringBuilder("(多选题)");//多选题
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.lan));
            builder.setSpan(greenSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append((index+1)+".  "+questionBean.getT_name());
            tv_description.setText(builder);
            lv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        } else if (questionType == 2) {


            SpannableStringBuilder builder = new SpannableStringBuilder("(判断题)");//判断题
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.lan));
            builder.setSpan(greenSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append((index+1)+".  "+questionBean.getT_name());
            tv_description.setText(builder);
            lv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        }
        else if (questionType == 3) {

            SpannableStringBuilder builder = new SpannableStringBuilder("(配伍选择题)");//配伍选择题
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.lan));
            // The span covers offsets 0 to 6 of this longer label.
            builder.setSpan(blueSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append((index+1)+".  "+questionBean.getT_name());
            tv_description.setText(builder);
            lv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        }else if (questionType == 4) {
            SpannableStringBuilder builder = new SpannableStringBuilder("(不定项)");//不定项
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.lan));
            builder.setSpan(blueSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append((index+1)+".  "+questionBean.getT_name());
            tv_description.setText(builder);
            lv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        }


        return inflate;
    }



    public static int getCheckedItemIds() {
        return map.size();
    }

    public static HashSet<String> getMap() {
        return map;
    }

    /**
     * lv is null until some page creates its view, hence the check; otherwise the choices of the
     * last created page are cleared.
     */
    public static void clear() {
        if (map != null) {
            map.clear();
        }
        if (lv != null) {
            lv.clearChoices();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onScuess(Object o) {
        if (o instanceof RegistBean){
            RegistBean registBean= (RegistBean) o;
            String msg = registBean.getMsg();
        }
    }

    @Override
    public void onFaile(String msg) {
        // Errors are only logged.
        LogUtils.e(msg);
    }
}
