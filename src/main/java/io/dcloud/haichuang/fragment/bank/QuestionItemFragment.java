/*
 * Shows one exercise question as a page. onCreateView takes the question at index from
 * DoExerciseActivity.list, titles it with a colored type label, and sets the option list's choice
 * mode and click handler by question type. Each click turns the current selection into an answer
 * string, judges it against the question's correct answer, updates the class-wide answered and
 * correct sets, and sends the answer through BankAddPresenter via add(). The chapter ids that
 * add() sends are put into SharedPreferences by the three-string constructor and read back on each
 * call. Static getters and clear() let other code read totals across all pages and reset them.
 */
package io.dcloud.haichuang.fragment.bank;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.bank.DoExerciseActivity;
import io.dcloud.haichuang.adapter.OptionsListAdapter;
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

public  class QuestionItemFragment extends Fragment implements Contract.BaseView {
     /**
      * Zero-based position of this question in DoExerciseActivity.list; the shown question number
      * is index + 1, which is also the number used in the keys of map and dui.
      */
     int index;
    private String nid, sid, cid;
    private String token;
    /**
     * Correctness flag of the latest click, 1 for correct and 0 otherwise, sent to the server by
     * add().
     */
    private int tf;
    private BankAddPresenter bankAddPresenter;
    /**
     * Static, so shared by every page: it holds the question of the most recently created view and
     * is reused when DoExerciseActivity.list is null.
     */
    private static ChaperBean.DateBean.ListBean questionBean;
    private OptionsListAdapter adapter;
    /**
     * Shared set of "questionNumber,optionId" keys, such as "3,57", for options the user has
     * clicked; its size is what getCheckedItemIds() returns.
     */
    private static HashSet<String> map = new HashSet<>();
    /**
     * Shared set of one-based question numbers whose current selection is judged correct; a later
     * wrong selection removes the number again.
     */
    private static HashSet<Integer> dui = new HashSet<>();
    private static List<Integer> numlist = new ArrayList<>();
    /**
     * Points for a correct and for a wrong answer, overwritten each time a page's view is created,
     * so they hold the values of the last created page.
     */
    private static int duifen = 0;
    private static int cuofen = 0;
    private static StringBuffer sb;
    private int tag = 0;
    /**
     * Static reference to the option list of the most recently created page; clear() resets the
     * choices of that list only.
     */
    private static NoScrollListview lv;
    LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Also stores index in the arguments bundle so that onCreateView can restore it when the
     * system recreates the fragment through the no-argument constructor.
     */
    public QuestionItemFragment(int index) {
        this.index = index;
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        setArguments(bundle);
    }

    /**
     * Saves the chapter ids under the addnid, addsid and addcid keys, where add() reads them back.
     * This constructor sets no index argument, so such a page shows the first question.
     */
    public QuestionItemFragment(String nid, String sid, String cid) {
        SharedPreferencesUtil.getInstance(getContext()).putSP("addnid", nid);
        SharedPreferencesUtil.getInstance(getContext()).putSP("addsid", sid);
        SharedPreferencesUtil.getInstance(getContext()).putSP("addcid", cid);
    }

    /**
     * Used when the fragment is recreated; index then comes from the saved arguments.
     */
    public QuestionItemFragment() {
    }

    /**
     * Stops the presenter from the latest add() call when the view goes away; onDestroy does the
     * same, so the stop runs at both points.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bankAddPresenter != null) {
            bankAddPresenter.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bankAddPresenter != null) {
            bankAddPresenter.stop();
        }
    }

    //    添加
    public void add(int tid, String answer, int tf) {
        // Ids and token are read fresh on each call, so a value stored in SharedPreferences takes
        // effect on the next answer sent.
        nid = SharedPreferencesUtil.getInstance(getContext()).getSP("addnid");
        sid = SharedPreferencesUtil.getInstance(getContext()).getSP("addsid");
        cid = SharedPreferencesUtil.getInstance(getContext()).getSP("addcid");
        token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        // This local map holds the request headers and hides the static answered set of the same
        // name; map1 is the request body.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", token);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("tid", tid);
        map1.put("cid", cid);
        map1.put("sid", sid);
        map1.put("nid", nid);
        map1.put("answer", answer);
        map1.put("tf", tf);
        // A new presenter is made per call and replaces the field, so only the latest one is
        // stopped by onDestroyView and onDestroy.
        bankAddPresenter = new BankAddPresenter(this);
        bankAddPresenter.addCourse(map1, map);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        View view = inflater.inflate(R.layout.pager_item, container, false);
        // Restores index after recreation; with no arguments the value set by the constructor, or
        // 0, is kept.
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        lv = view.findViewById(R.id.lv_options);
        TextView description = view.findViewById(R.id.tv_description);
        // When the list is null, questionBean keeps the question of the previously created page,
        // and the lines below use that.
        if (DoExerciseActivity.list != null) {
            questionBean = DoExerciseActivity.list.get(index);
            adapter = new OptionsListAdapter(getActivity(), questionBean.getText(), lv, index);
            lv.setAdapter(adapter);
        }

        // This plain title stays only when the type is not 0 to 4; the branches below replace it
        // with the labeled form, and such a question gets no click handler.
        description.setText(questionBean.getT_name());
        int type = questionBean.getT_type();
        duifen = questionBean.getT_fraction();
        cuofen = questionBean.getT_deduction();
        String answer = questionBean.getT_selec();
        String name = questionBean.getT_name();
        sb = new StringBuffer();
        // Types 0 and 2 are judged on the one clicked option; types 1, 3 and 4 build the answer
        // from every selected option, coded as letters.
        if (type == 0) {
            SpannableStringBuilder style = new SpannableStringBuilder("(单选题)");
            // Colors the bracketed type label, then appends the one-based number and the text, so
            // for index 0 the title is the label followed by "1.  " and the question text.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lan)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.append((index + 1) + ".  " + questionBean.getT_name());
            List<ChaperBean.DateBean.ListBean.TextBean> text = questionBean.getText();
            description.setText(style);
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each click adds a key for the clicked option, and keys from earlier clicks
                    // on other options of this question stay in the set.
                    map.add(index + 1 + "," + text.get(position).getT_id());
                    adapter.notifyDataSetChanged();
                    String f = text.get(position).getT_selec();
                    String ques = text.get(position).getT_ques();

                    // Substring test: with correct answer "B", clicking the option whose letter is
                    // "B" gives tf 1 and puts this question's number into dui; any other letter
                    // gives tf 0 and removes it.
                    if (answer.contains(f)) {
                        tf = 1;
                        dui.add(index + 1);
                    } else {
                        dui.remove(index + 1);
                        tf = 0;
                    }
                    add(text.get(position).getT_id(), f, tf);
                }
            });
        } else if (type == 1) {
            //多选
            SpannableStringBuilder style = new SpannableStringBuilder("(多选题)");
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lan)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.append((index + 1) + ".  " + questionBean.getT_name());
            description.setText(style);
            lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            List<ChaperBean.DateBean.ListBean.TextBean> text = questionBean.getText();
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Maps the adapter's selected positions to letters in the order
                    // getSelectAnswer returns them, 0 to A up to 6 to G; positions from 7 on are
                    // skipped. With selected positions {0, 2} the list becomes [A, C] and the
                    // answer sent is "AC".
                    ArrayList<String> Dlist = new ArrayList<>();
                    int count = adapter.getSelect();
                    long[] ids = adapter.getSelectAnswer();
                    for (int i = 0; i < ids.length; i++) {
                        if (ids[i] == 0) {
                            Dlist.add("A");
                        } else if (ids[i] == 1) {
                            Dlist.add("B");
                        } else if (ids[i] == 2) {
                            Dlist.add("C");
                        } else if (ids[i] == 3) {
                            Dlist.add("D");
                        } else if (ids[i] == 4) {
                            Dlist.add("E");
                        } else if (ids[i] == 5) {
                            Dlist.add("F");
                        } else if (ids[i] == 6) {
                            Dlist.add("G");
                        }
                    }
                    // count is the adapter's number of selected options; at zero the clicked
                    // option's key is removed, otherwise it is added, so deselecting one option
                    // while others stay selected keeps its key.
                    if (count > 0) {
                        map.add(index + 1 + "," + text.get(position).getT_id());
                    } else {
                        map.remove(index + 1 + "," + text.get(position).getT_id());
                    }
                    // tf and dui are judged on the whole selection: every correct letter must be
                    // selected and no wrong one.
                    if (GoOnQuestionFragment.matchesAnswer(answer, text, Dlist)) {
                        tf = 1;
                        dui.add(index + 1);
                    } else {
                        tf = 0;
                        dui.remove(index + 1);
                    }
                    StringBuilder sb = new StringBuilder();
                    LogUtils.e(sb.toString());
                    for (int i = 0; i < Dlist.size(); i++) {
                        sb.append(Dlist.get(i));
                    }
                    adapter.notifyDataSetChanged();
                    // The request carries the clicked option's id as tid but the letter string of
                    // the whole selection as answer.
                    add(text.get(position).getT_id(), sb.toString(), tf);
                }
            });

        } else if (type == 2) {
            //判断
            SpannableStringBuilder style = new SpannableStringBuilder("(判断题)");
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lan)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            style.append((index + 1) + ".  " + questionBean.getT_name());
            description.setText(style);
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            List<ChaperBean.DateBean.ListBean.TextBean> text = questionBean.getText();
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Same as the single-choice branch: judged only on the letter of the clicked
                    // option.
                    map.add(index + 1 + "," + text.get(position).getT_id());
                    adapter.notifyDataSetChanged();
                    String f = text.get(position).getT_selec();
                    String ques = text.get(position).getT_ques();


                    if (answer.contains(f)) {
                        tf = 1;
                        dui.add(index + 1);
                    } else {
                        dui.remove(index + 1);
                        tf = 0;
                    }
                    add(text.get(position).getT_id(), f, tf);
                }
            });
        } else if (type == 3) {
            //配伍选择
            SpannableStringBuilder style = new SpannableStringBuilder("(配伍选择题)");
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lan)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            style.append((index + 1) + ".  " + questionBean.getT_name());
            description.setText(style);

            lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            List<ChaperBean.DateBean.ListBean.TextBean> text = questionBean.getText();
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ArrayList<String> Dlist = new ArrayList<>();
                    // Same flow as the multiple-choice branch, with the selected letters joined
                    // into this builder for the request.
                    StringBuilder sb = new StringBuilder();
                    LogUtils.e((index + 1) + "--" + lv.isItemChecked(position));
                    int count = adapter.getSelect();
                    long[] ids = adapter.getSelectAnswer();
                    for (int i = 0; i < ids.length; i++) {
                        if (ids[i] == 0) {
                            Dlist.add("A");
                        } else if (ids[i] == 1) {
                            Dlist.add("B");
                        } else if (ids[i] == 2) {
                            Dlist.add("C");
                        } else if (ids[i] == 3) {
                            Dlist.add("D");
                        } else if (ids[i] == 4) {
                            Dlist.add("E");
                        } else if (ids[i] == 5) {
                            Dlist.add("F");
                        } else if (ids[i] == 6) {
                            Dlist.add("G");
                        }
                    }
                    if (count > 0) {
                        map.add(index + 1 + "," + text.get(position).getT_id());
                    } else {
                        map.remove(index + 1 + "," + text.get(position).getT_id());
                    }
                    if (GoOnQuestionFragment.matchesAnswer(answer, text, Dlist)) {
                        tf = 1;
                        dui.add(index + 1);
                    } else {
                        dui.remove(index + 1);
                        tf = 0;
                    }
                    for (int i = 0; i < Dlist.size(); i++) {
                        sb.append(Dlist.get(i));
                    }
                    adapter.notifyDataSetChanged();
                    add(text.get(position).getT_id(), sb.toString(), tf);
                }
            });
        } else if (type == 4) {
            //不定项
            SpannableStringBuilder style = new SpannableStringBuilder("(不定项)");
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lan)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            style.append((index + 1) + ".  " + questionBean.getT_name());
            description.setText(style);

            lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            List<ChaperBean.DateBean.ListBean.TextBean> text = questionBean.getText();
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    StringBuilder sb = new StringBuilder();
                    LogUtils.e((index + 1) + "--" + lv.isItemChecked(position));
                    int count = adapter.getSelect();
                    ArrayList<String> Dlist = new ArrayList<>();
                    // Here the answered-set update comes before the letters are built; the order
                    // does not change the result, as neither step reads the other's output.
                    if (count > 0) {
                        map.add(index + 1 + "," + text.get(position).getT_id());
                    } else {
                        map.remove(index + 1 + "," + text.get(position).getT_id());
                    }

                    long[] ids = adapter.getSelectAnswer();
                    for (int i = 0; i < ids.length; i++) {
                        if (ids[i] == 0) {
                            Dlist.add("A");
                        } else if (ids[i] == 1) {
                            Dlist.add("B");
                        } else if (ids[i] == 2) {
                            Dlist.add("C");
                        } else if (ids[i] == 3) {
                            Dlist.add("D");
                        } else if (ids[i] == 4) {
                            Dlist.add("E");
                        } else if (ids[i] == 5) {
                            Dlist.add("F");
                        } else if (ids[i] == 6) {
                            Dlist.add("G");
                        }
                    }
                    if (GoOnQuestionFragment.matchesAnswer(answer, text, Dlist)) {
                        tf = 1;
                        dui.add(index + 1);

                    } else {
                        dui.remove(index + 1);
                        tf = 0;
                    }
                    for (int i = 0; i < Dlist.size(); i++) {
                        sb.append(Dlist.get(i));
                    }
                    adapter.notifyDataSetChanged();
                    add(text.get(position).getT_id(), sb.toString(), tf);


                }
            });
        }

        return view;
    }

    /**
     * Counts keys, not questions: a single-choice question on which two different options were
     * clicked counts 2.
     */
    public static int getCheckedItemIds() {
        return map.size();
    }

    /**
     * Falls back to 1 when the last created page has 0 points per correct answer; 0 gives 1, while
     * 2 gives 2.
     */
    public static int getDuifen() {
        int duifen = QuestionItemFragment.duifen;
        return duifen == 0 ? 1 : duifen;
    }

    /**
     * Returns the raw deduction of the last created page with no fallback, so it can be 0.
     */
    public static int getCuofen() {

        return cuofen;
    }

    /**
     * Number of questions whose current selection is judged correct.
     */
    public static int getdui() {
        return dui.size();
    }


    /**
     * Returns the live shared set, not a copy, so changes by callers affect the counts here.
     */
    public static HashSet<String> getMap() {
        return map;
    }

    /**
     * Empties both shared sets and clears the checked state of the last created page's list only;
     * duifen and cuofen keep their values.
     */
    public static void clear() {
        if (map != null) {
            map.clear();
        }
        if (dui != null) {
            dui.clear();
        }
        if (lv != null)
            lv.clearChoices();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void onScuess(Object o) {
        if (o instanceof RegistBean) {
            RegistBean bean = (RegistBean) o;
            Log.e("tag", "onScuess: " + bean.getMsg());
        }
    }

    @Override
    public void onFaile(String message) {
        LogUtils.e(message);
    }
}
