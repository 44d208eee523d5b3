/*
 * Shows one exercise question, taken from GoOnExerciseActivity.list at the fragment's index. It
 * restores any saved answer from the question's log and sends each new pick to the server through
 * BankAddPresenter. Results live in static fields, so every instance writes into the same sets:
 * map collects "questionNumber,tid" entries, dui holds question numbers judged correct now, and
 * pastdui holds those whose saved answer was correct. Callers read these through the static
 * getters and reset them with clear(). nid, sid and cid travel from the three-string constructor
 * to add() through SharedPreferences, and add() reads the token there too.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.bank.GoOnExerciseActivity;
import io.dcloud.haichuang.adapter.GoOnListAdapter;
import io.dcloud.haichuang.bean.ChaperBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.QuestionPresenter.BankAddPresenter;
import io.dcloud.haichuang.util.LogUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.NoScrollListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Implements Contract.BaseView so that BankAddPresenter can report the outcome of each add()
 * request back through onScuess and onFaile.
 */
public class GoOnQuestionFragment extends Fragment implements Contract.BaseView {
    /**
     * Entries are "questionNumber,tid" strings. Being a set, repeated picks that produce the same
     * string count once, so getCheckedItemIds() returns the number of distinct entries. The set is
     * static and lasts across fragments until clear().
     */
    private static HashSet<String> map = new HashSet<>();
    private static List<Integer> numlist = new ArrayList<>();
    /**
     * Question numbers (index + 1) whose current selection matches the answer. Clicks add or
     * remove the number, and so does restoring a saved log while the view is built.
     */
    private static HashSet<Integer> dui = new HashSet<>();
    /**
     * Question numbers whose saved answer was found correct while a view was built. clear() does
     * not empty this set, and getdui() reads it only while dui is empty.
     */
    private static HashSet<Integer> pastdui = new HashSet<>();
    /**
     * The list view of whichever fragment most recently ran onCreateView. clear() resets the
     * checked items of this one view only.
     */
    private static NoScrollListview lv;
    private static ChaperBean.DateBean.ListBean questionBean;
    /**
     * Every onCreateView overwrites these, so they hold the score and deduction of the last
     * question whose view was built, not necessarily the visible one.
     */
    private static int duifen;
    private static int cuofen;
    private static StringBuffer sb;
    public int tag = 0;
    int index;
    private GoOnListAdapter adapter;
    private String nid;
    private String sid;
    private String cid;
    private String token;
    private BankAddPresenter bankAddPresenter;
    /**
     * Judgement of the latest click, 1 when correct and 0 otherwise. It is passed to add() as the
     * tf parameter.
     */
    private int tf;
    LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Only stores the three ids in SharedPreferences under addnid, addsid and addcid. Because
     * add() reads them back from there, instances built with the index constructor send the same
     * ids.
     */
    public GoOnQuestionFragment(String nid, String sid, String cid) {
        SharedPreferencesUtil.getInstance(getContext()).putSP("addnid", nid);
        SharedPreferencesUtil.getInstance(getContext()).putSP("addsid", sid);
        SharedPreferencesUtil.getInstance(getContext()).putSP("addcid", cid);
    }

    /**
     * Index goes into the arguments bundle as well as the field. When the framework recreates the
     * fragment through the no-argument constructor, onCreateView can still read the index from the
     * arguments.
     */
    public GoOnQuestionFragment(int index) {
        this.index = index;
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        setArguments(bundle);
    }

    /**
     * Used when the fragment is recreated. index then comes only from the arguments restored in
     * onCreateView.
     */
    public GoOnQuestionFragment() {
    }


    @Override
    public void onDestroyView() {
        // bankAddPresenter stays null until the first add() call, hence the check. The presenter
        // is stopped in both this hook and onDestroy, so stop can run twice.
        super.onDestroyView();
        if (bankAddPresenter != null)
            bankAddPresenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bankAddPresenter != null)
            bankAddPresenter.stop();
    }

    /**
     * Sends one answer for the current question. The token goes in the Authorization header. tid,
     * the stored cid, sid and nid, the answer letters and tf go in the parameters.
     */
    public void add(int id, String answer, int tf) {

        nid = SharedPreferencesUtil.getInstance(getContext()).getSP("addnid");
        sid = SharedPreferencesUtil.getInstance(getContext()).getSP("addsid");
        cid = SharedPreferencesUtil.getInstance(getContext()).getSP("addcid");
        token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");

        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", token);
        Map<String, Object> params = new HashMap<>();
        params.put("tid", id);
        params.put("cid", cid);
        params.put("sid", sid);
        params.put("nid", nid);
        params.put("answer", answer);
        params.put("tf", tf);

        // Each call builds a new presenter and overwrites the field, so the destroy hooks stop
        // only the most recent one.
        bankAddPresenter = new BankAddPresenter(GoOnQuestionFragment.this);
        bankAddPresenter.addCourse(params, headers);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

        View view = inflater.inflate(R.layout.pager_item, container, false);//引入布局文件
        // Arguments take priority over the field, which is what makes a recreated fragment show
        // the same question.
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        lv = (NoScrollListview) view.findViewById(R.id.lv_options);
        TextView textView = (TextView) view.findViewById(R.id.tv_description);
        //获取对应数据
        questionBean = GoOnExerciseActivity.list.get(index);
        //设置adapter
        adapter = new GoOnListAdapter(getActivity(), questionBean.getText(), lv, index, questionBean, 1);
        lv.setAdapter(adapter);
        // Plain name first. Each type branch below replaces it with the label-prefixed text, so
        // this text stays only when t_type is outside 0 to 4.
        textView.setText(questionBean.getT_name());

        List<ChaperBean.DateBean.ListBean.LogBean> log = null;
        int t_type = questionBean.getT_type();
        final String answer = questionBean.getT_selec();
        // Static, so displaying this question overwrites the scores left by any other fragment.
        duifen = questionBean.getT_fraction();
        cuofen = questionBean.getT_deduction();
        final List<ChaperBean.DateBean.ListBean.TextBean> text = questionBean.getText();
        List<ChaperBean.DateBean.ListBean.LogBean> pastLog = questionBean.getLog();
        // Answer from the first log entry, or null without a log. With null, the equals checks
        // below never match and nothing is restored.
        final String loggedAnswer = pastLog != null && pastLog.size() > 0 ? pastLog.get(0).getTlog_answer() : null;
        // A question whose saved answer matches the answer string is marked as correct in
        // pastdui. getdui() falls back to pastdui when dui is empty.
        for (int i = 0; i < text.size(); i++) {
            if (answer.contains(text.get(i).getT_selec()) && answer.equals(loggedAnswer)) {
                pastdui.add(index + 1);
            }
        }
        sb = new StringBuffer();
        // Single choice. The list view allows one checked row.
        if (t_type == 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder("(单选题)");
            // The span covers characters 0 to 5, exactly the five characters of this bracketed
            // label. The question number and name appended after it keep the default colour.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lan)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(((index + 1) + ".  " + questionBean.getT_name()));
            // Seeds map with every question in the whole list that has a log, keyed by position +
            // 1 and the logged tid, so earlier answers count. Only the single-choice and
            // true/false branches seed it, and the set removes repeats when several fragments do
            // this.
            for (int i = 0; i < GoOnExerciseActivity.list.size(); i++) {
                log = GoOnExerciseActivity.list.get(i).getLog();
                if (log != null && log.size() > 0) {
                    map.add((i + 1) + "," + log.get(0).getTlog_tid());
                }
            }
            // Only the option recorded as the saved answer decides dui here.
            for (int i = 0; i < text.size(); i++) {
                if (!text.get(i).getT_selec().equals(loggedAnswer)) {
                    continue;
                }
                if (answer.contains(text.get(i).getT_selec())) {
                    dui.add(index + 1);
                } else {
                    dui.remove(index + 1);
                }

            }
            textView.setText(builder);
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.setTag(2);
                    // Every option carries its question's t_id, so picking another option on the
                    // same question gives the same entry.
                    map.add((index + 1) + "," + text.get(position).getT_id());
                    adapter.notifyDataSetChanged();
                    String s = text.get(position).getT_selec();
                    // contains rather than equals. With answer "B", tapping option B gives tf 1
                    // and adds the question to dui, while tapping A gives tf 0 and removes it.
                    if (answer.contains(s)) {
                        tf = 1;
                        dui.add(index + 1);
                        LogUtils.e(answer + "====" + text.get(position).getT_ques());
                    } else {
                        dui.remove(index + 1);
                        tf = 0;
                    }
                    // Sends the tapped option's t_id and its single letter as the answer.
                    add(text.get(position).getT_id(), s, tf);

                }
            });
        } else if (t_type == 1) {
            SpannableStringBuilder builder = new SpannableStringBuilder("(多选题)");
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lan)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(((index + 1) + ".  " + questionBean.getT_name()));
            textView.setText(builder);
            lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

            // Selected letters as one-character strings, seeded from the logged answer. A log of
            // "AC" gives ["A","C"], and each click then toggles one letter.
            final ArrayList list = new ArrayList();
            List<ChaperBean.DateBean.ListBean.LogBean> log1 = questionBean.getLog();
            if (log1 != null && log1.size() > 0) {
                char[] chars = log1.get(0).getTlog_answer().toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    list.add(chars[i] + "");
                }
                // Only the saved selection decides dui here.
                if (matchesAnswer(answer, text, list)) {
                    dui.add(index + 1);
                } else {
                    dui.remove(index + 1);
                }
            }

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.setTag(2);

                    StringBuilder builder1 = new StringBuilder();
                    // The entry carries no option letter. Whether it stays depends on the
                    // adapter's selection count after this click, not on which option was tapped.
                    if (adapter.getSelect() > 0) {
                        map.add((index + 1) + "," + text.get(position).getT_id());
                    } else {
                        map.remove((index + 1) + "," + text.get(position).getT_id());
                    }

                    if (list != null) {
                        // The check runs on the list's text form. For ["A","C"] that text is "[A,
                        // C]", so tapping C removes "C", while tapping B appends it, giving
                        // ["A","C","B"].
                        if (list.toString().contains(text.get(position).getT_selec())) {
                            list.remove(text.get(position).getT_selec());
                        } else {
                            list.add(text.get(position).getT_selec());
                        }
                    }
                    // tf and dui are judged on the whole selection: every correct letter must be
                    // selected and no wrong one.
                    if (matchesAnswer(answer, text, list)) {
                        tf = 1;
                        dui.add(index + 1);
                    } else {
                        dui.remove(index + 1);
                        tf = 0;
                    }
                    // Letters are joined in list order, which is restored order followed by click
                    // order. The list ["A","C","B"] is sent as "ACB", not sorted.
                    for (int i = 0; i < list.size(); i++) {
                        builder1.append(list.get(i));
                    }
                    adapter.notifyDataSetChanged();
                    add(text.get(position).getT_id(), builder1.toString(), tf);
                }
            });
        } else if (t_type == 2) {
            // True/false question. It has single choice and the same contains-based judgement as
            // the single-choice branch.
            SpannableStringBuilder builder = new SpannableStringBuilder("(判断题)");
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lan)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Unlike the other branches, no "number." prefix is appended before the question name.
            builder.append(questionBean.getT_name());
            for (int i = 0; i < GoOnExerciseActivity.list.size(); i++) {
                log = GoOnExerciseActivity.list.get(i).getLog();
                if (log != null && log.size() > 0) {
                    map.add((i + 1) + "," + log.get(0).getTlog_tid());
                }
            }

            // Only the option recorded as the saved answer decides dui here.
            for (int i = 0; i < text.size(); i++) {
                if (!text.get(i).getT_selec().equals(loggedAnswer)) {
                    continue;
                }
                if (answer.contains(text.get(i).getT_selec())) {
                    dui.add(index + 1);
                    LogUtils.e(answer + "====" + text.get(i).getT_selec());
                } else {
                    dui.remove(index + 1);
                }

            }
            textView.setText(builder);
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            adapter.setTag(2);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    adapter.setTag(2);
                    map.add((index + 1) + "," + text.get(position).getT_id());
                    adapter.notifyDataSetChanged();
                    String s = text.get(position).getT_selec();
                    if (answer.contains(s)) {
                        tf = 1;
                        dui.add(index + 1);
                        LogUtils.e(answer + "====" + text.get(position).getT_ques());
                    } else {
                        dui.remove(index + 1);
                        tf = 0;
                    }
                    add(text.get(position).getT_id(), s, tf);

                }
            });

        } else if (t_type == 3) {
            // Matching question. The flow is the same as the multiple-choice branch, except that
            // dui is not restored from the log.
            SpannableStringBuilder builder = new SpannableStringBuilder("(配伍选择题)");
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lan)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(((index + 1) + ".  " + questionBean.getT_name()));
            textView.setText(builder);
            lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            final ArrayList list = new ArrayList();
            List<ChaperBean.DateBean.ListBean.LogBean> log1 = questionBean.getLog();
            // Here the saved answer only seeds the letter list. The question's entry in dui
            // changes only once an option is clicked.
            if (log1 != null && log1.size() > 0) {
                char[] chars = log1.get(0).getTlog_answer().toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    list.add(chars[i] + "");
                }
            }
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.setTag(2);
                    StringBuilder builder1 = new StringBuilder();
                    if (adapter.getSelect() > 0) {
                        map.add((index + 1) + "," + text.get(position).getT_id());
                    } else {
                        map.remove((index + 1) + "," + text.get(position).getT_id());
                    }

                    if (list != null) {
                        if (list.toString().contains(text.get(position).getT_selec())) {
                            list.remove(text.get(position).getT_selec());
                        } else {
                            list.add(text.get(position).getT_selec());
                        }
                    }
                    if (matchesAnswer(answer, text, list)) {
                        tf = 1;
                        dui.add(index + 1);
                    } else {
                        dui.remove(index + 1);
                        tf = 0;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        builder1.append(list.get(i));
                    }
                    adapter.notifyDataSetChanged();
                    add(text.get(position).getT_id(), builder1.toString(), tf);
                }
            });
        } else if (t_type == 4) {
            // Indefinite-count question. The handling is identical to the matching branch: the
            // letter list is seeded from the log, and clicks toggle letters and send the joined
            // selection.
            SpannableStringBuilder builder = new SpannableStringBuilder("(不定项)");
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lan)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(((index + 1) + ".  " + questionBean.getT_name()));
            textView.setText(builder);
            lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            final ArrayList list = new ArrayList();
            List<ChaperBean.DateBean.ListBean.LogBean> log1 = questionBean.getLog();
            if (log1 != null && log1.size() > 0) {
                char[] chars = log1.get(0).getTlog_answer().toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    list.add(chars[i] + "");
                }
            }
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.setTag(2);
                    StringBuilder builder1 = new StringBuilder();
                    if (adapter.getSelect() > 0) {
                        map.add((index + 1) + "," + text.get(position).getT_id());
                    } else {
                        map.remove((index + 1) + "," + text.get(position).getT_id());
                    }

                    if (list != null) {
                        if (list.toString().contains(text.get(position).getT_selec())) {
                            list.remove(text.get(position).getT_selec());
                        } else {
                            list.add(text.get(position).getT_selec());
                        }
                    }
                    if (matchesAnswer(answer, text, list)) {
                        tf = 1;
                        dui.add(index + 1);
                    } else {
                        dui.remove(index + 1);
                        tf = 0;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        builder1.append(list.get(i));
                    }
                    adapter.notifyDataSetChanged();
                    add(text.get(position).getT_id(), builder1.toString(), tf);

                }
            });
        }
        // For any other t_type no label or click listener is set. The view shows only the question
        // name and the options.
        return view;

    }

    /**
     * Counts the strings in map, one per "questionNumber,tid" pair, not the rows checked in any
     * list view.
     */
    public static int getCheckedItemIds() {
        return map.size();
    }

    public static int getDuifen() {
        // A score of 0 is reported as 1, so a question without a set score still gives one point.
        // A score of 2 is returned unchanged.
        return duifen == 0 ? 1 : duifen;
    }

    public static int getCuofen() {
        return cuofen;
    }

    public static int getdui() {
        // Falls back to the saved-answer count only while no question is currently marked correct.
        // Once any click adds to dui, pastdui is no longer counted.
        int size = dui.size();
        return size == 0 ? pastdui.size() : size;
    }

    /**
     * Returns the live static set, so changes made by a caller alter what getCheckedItemIds()
     * reports.
     */
    public static HashSet<String> getMap() {
        return map;
    }

    /** True when the selection holds every correct letter and no wrong one. */
    static boolean matchesAnswer(String answer, List<ChaperBean.DateBean.ListBean.TextBean> text, List list) {
        // Checks each option letter. With answer "AC" and options A to D, the selection ["A","C"]
        // matches. ["A"] fails at C (true versus false), and ["A","B","C"] fails at B (false
        // versus true).
        for (int i = 0; i < text.size(); i++) {
            String selec = text.get(i).getT_selec();
            if (answer.contains(selec) != list.contains(selec)) {
                return false;
            }
        }
        return true;
    }

    public static void clear() {
        // pastdui, duifen and cuofen are kept. Only the answered entries, the current-correct set
        // and the last list view's checks are reset.
        if (map != null) {
            map.clear();
        }
        if (dui != null) {
            dui.clear();
        }
        if (lv != null) {
            lv.clearChoices();
        }

    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @Override
    public void onScuess(Object obj) {
        if (obj instanceof RegistBean) {
            RegistBean bean = (RegistBean) obj;
            String msg = bean.getMsg();
        }
    }

    /**
     * A failed request is only logged. map, dui and tf were updated before add() ran and stay as
     * they are.
     */
    @Override
    public void onFaile(String msg) {
        LogUtils.e(msg);
    }


}
