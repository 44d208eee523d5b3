/*
 * Renders one question of the wrong-answer review as a page. onCreateView takes the question at
 * its index from CheckErrorParsingActivity.list, fills in the correct answer, the analysis and the
 * user's answer, hands the options to a CheckErrorListAdapter and sets the list's choice mode from
 * the question type. The question, the option list, the set map and sb are static, so every page
 * shares them and each onCreateView overwrites them with its own. The static clear then acts on
 * the list of the page created last. add builds a header and a body from preference values and its
 * arguments.
 */
package io.dcloud.haichuang.fragment.bank;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.bank.CheckErrorParsingActivity;
import io.dcloud.haichuang.adapter.CheckErrorListAdapter;
import io.dcloud.haichuang.bean.ExamWrongBean;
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

public class ExamErrorItemFragment extends Fragment implements Contract.BaseView {
    /**
     * Static and reassigned by each onCreateView, so it holds the question of the most recently
     * created page, not necessarily this page's question.
     */
    private  static ExamWrongBean.DataBean.ListBean questionBean;
    private  static NoScrollListview lv;
    /**
     * Shared set whose size getCheckedItemIds reports and which clear empties.
     */
    private  static HashSet<String> map = new HashSet<>();
    private  static List<Integer> numlist = new ArrayList<>();
    private CheckErrorListAdapter adapter;
    LocalBroadcastManager mLocalBroadcastManager;
    private String nid;
    private String cid;
    private String sid;
    private String token;
    private int tf;


    private  static StringBuffer sb;

    int index;

    /**
     * index must be a valid position in CheckErrorParsingActivity.list, or onCreateView throws.
     * The index is kept in the arguments, so a page the system recreates shows the same question.
     */
    public ExamErrorItemFragment(int index) {
        this.index = index;
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        setArguments(bundle);
    }

    /**
     * The system uses this no-argument constructor when it recreates the fragment; index then
     * comes only from the saved arguments.
     */
    public ExamErrorItemFragment() {

    }

    /**
     * Stays 0 when the question has no topic, so such a page is labelled and handled as single
     * choice.
     */
    private int questionType;

    /**
     * Reads the stored addnid, addsid and addcid values and the token, then builds the
     * Authorization header and a body of tid, cid, sid, nid, answer and tf.
     */
    public void add(int tid,String answer,int tf) {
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
        Log.e("Tag","QuestionItemFragment: "+nid+"--"+sid+"=="+cid);
        body.put("answer", answer);
        body.put("tf", tf);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        View inflate = inflater.inflate(R.layout.pager_items, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt defaults to 0 when the key is absent, so such a page shows the first
            // question.
            index = arguments.getInt("index");
        }
        lv = (NoScrollListview) inflate.findViewById(R.id.lv_options);
        TextView tv_description = (TextView) inflate.findViewById(R.id.tv_description);
        TextView right_answer = (TextView) inflate.findViewById(R.id.right_answer);
        TextView analysis = (TextView) inflate.findViewById(R.id.analysis);
        TextView you_answer = (TextView) inflate.findViewById(R.id.you_answer);
        // Throws if index is outside the static list, so the activity must fill the list before
        // any page is created.
        questionBean = CheckErrorParsingActivity.list.get(index);
        // Only the first topic entry is used. With no topic, the analysis and the correct answer
        // stay unset and questionType keeps its earlier value.
        if (questionBean.getTopic()!=null&&questionBean.getTopic().size()>0){
            analysis.setText(questionBean.getTopic().get(0).getT_answer());
            right_answer.setText(questionBean.getTopic().get(0).getT_selec());
            // Temporary text. Each branch below replaces it with the type label and a numbered
            // title, so it remains only for a type outside 0 to 4.
            tv_description.setText(questionBean.getTopic().get(0).getT_answer());
            questionType = questionBean.getTopic().get(0).getT_type();
        }
        // isEmpty covers both null and an empty string, and either one shows a dash.
        if (!TextUtils.isEmpty(questionBean.getTlog_answer())){
            you_answer.setText(questionBean.getTlog_answer());
        }else {
            you_answer.setText("-");
        }
        adapter = new CheckErrorListAdapter(getActivity(), questionBean.getText(),lv,questionBean);
        lv.setAdapter(adapter);
        sb = new StringBuffer();
        // Only type 0 uses single choice; types 1 to 4 allow several checked rows. Each branch
        // puts a colored label and a one-based number before the title. For example, index 4 gives
        // the label, then 5., two spaces and the topic name.
        if (questionType == 0) {

            SpannableStringBuilder builder = new SpannableStringBuilder("(单选题)");//单选题
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.lan));
            // The label is five characters long, so 0..5 colors exactly the label.
            // EXCLUSIVE_EXCLUSIVE keeps the text appended afterwards uncolored.
            builder.setSpan(greenSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(questionBean.getTopic()!=null&&questionBean.getTopic().size()>0){
                builder.append((index+1)+". "+" "+questionBean.getTopic().get(0).getT_name());
            }
            Log.e("tag", "onCreateView: "+(index+1)+"=="+builder);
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
            if(questionBean.getTopic()!=null&&questionBean.getTopic().size()>0){
                builder.append((index+1)+".  "+questionBean.getTopic().get(0).getT_name());
            }
            tv_description.setText(builder);
            lv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        } else if (questionType == 2) {


            SpannableStringBuilder builder = new SpannableStringBuilder("(判断题)");//判断题
            // This type uses the platform blue instead of the lan color resource.
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.BLUE);
            builder.setSpan(blueSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(questionBean.getTopic()!=null&&questionBean.getTopic().size()>0){
                builder.append((index+1)+".  "+questionBean.getTopic().get(0).getT_name());
            }
            tv_description.setText(builder);
            lv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        }
        else if (questionType == 3) {

            SpannableStringBuilder builder = new SpannableStringBuilder("(配伍选择题)");//配伍选择题
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.lan));
            // The span covers offsets 0 to 6 of this longer label.
            builder.setSpan(greenSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(questionBean.getTopic()!=null&&questionBean.getTopic().size()>0){
                builder.append((index+1)+".  "+questionBean.getTopic().get(0).getT_name());
            }
            tv_description.setText(builder);
            lv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        }else if (questionType == 4) {
            SpannableStringBuilder builder = new SpannableStringBuilder("(不定项)");//不定项
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.lan));
            builder.setSpan(greenSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(questionBean.getTopic()!=null&&questionBean.getTopic().size()>0){
                builder.append((index+1)+".  "+questionBean.getTopic().get(0).getT_name());
            }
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
     * The check on lv covers a call made before any page has created its view; otherwise only the
     * list of the last created page is cleared.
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
        // Failures are only logged.
        LogUtils.e(msg);
    }
}
