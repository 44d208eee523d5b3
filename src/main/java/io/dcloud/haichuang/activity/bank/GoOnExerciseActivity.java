/*
 * Runs a chapter practice session. initData reads the token and cid from shared preferences and
 * s_id, n_id and title from the intent, then asks BankListPresenter for the question list.
 * onScuess fills the static list, builds a GoOnItemAdapter pager and starts a one-second
 * elapsed-time counter, while local broadcasts move the pager to the next page or a chosen page.
 * Hand-in shows done and undone counts, then passes scores and per-type counts to
 * ResultReportActivity; the answer sheet opens AnswerSheetActivity. Leaving with answers recorded
 * in the adapter's set asks to save and posts a rate via examAdd, and the activity finishes when
 * that reply, a RegistBean, arrives.
 */
package io.dcloud.haichuang.activity.bank;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.GoOnItemAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.ChaperBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.fragment.bank.GoOnQuestionFragment;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.haichuang.util.Arith;
import io.dcloud.haichuang.util.LogUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.ConfirmDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GoOnExerciseActivity extends BaseActivity implements Contract.BaseView {
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.handin)
    TextView handin;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.answer_sheet)
    TextView answerSheet;
    private GoOnItemAdapter pagerAdapter;
    /**
     * Static, so the question list belongs to the class rather than the instance; initData
     * replaces it with a new list and onScuess refills it from the chapter reply.
     */
    public static List<ChaperBean.DateBean.ListBean> list;
    private HashMap<String, Object> map;
    private HashMap<String, Object> headmap;
    /**
     * Written only by onPageScrollStateChanged, so it holds the pager's scroll state value, not a
     * page position.
     */
    private int currentIndex;
    private BankListPresenter bankListPresenter;
    /**
     * Static lists of positions in the question list, grouped by t_type: 0 goes to typedan, 1 to
     * typeduo, 2 to typepan, 3 to typepei, and any other value to none. Their sizes are sent to
     * the result and answer-sheet screens.
     */
    public static List<Integer> typeduo;
    public static List<Integer> typepei;
    public static List<Integer> typepan;
    public static List<Integer> typedan;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_titles)
    TextView toolbarTitles;
    private String rate;
    private String s_id;
    private String cid;
    private String title;
    /**
     * Fraction of correct answers set by examAdd from Arith.div with a scale argument of 2.
     */
    private double div;
    private String n_id;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_do_exercise;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

        // Every collection is recreated before the chapter request goes out, so onScuess finds
        // them non-null however soon the reply comes.
        list = new ArrayList<>();
        map = new HashMap<>();
        headmap = new HashMap<>();
        typeduo = new ArrayList<>();
        typedan = new ArrayList<>();
        typepan = new ArrayList<>();
        typepei = new ArrayList<>();


        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        cid = SharedPreferencesUtil.getInstance(this).getSP("cid");
        // The stored token is sent as the Authorization header of the chapter request.
        headmap.put("Authorization", token);
        Intent intent = getIntent();
        s_id = intent.getStringExtra("s_id");
        n_id = intent.getStringExtra("n_id");
        title = intent.getStringExtra("title");
        map.put("s_id", s_id);
        map.put("n_id", n_id);
        bankListPresenter = new BankListPresenter(this);
        // The reply comes back through onScuess or onFaile, and the loading indicator shown below
        // is dismissed in onScuess after the list is loaded.
        bankListPresenter.chapter(map, headmap);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.leyikao.jumptonext");
        intentFilter.addAction("com.leyikao.jumptopage");
        // LocalBroadcastManager delivers only within this app's process; the receiver is
        // unregistered in onDestroy.
        manager.registerReceiver(mMessageReceiver, intentFilter);
        showLoading();
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.leyikao.jumptonext")) {
                jumpToNext();
            } else if (intent.getAction().equals("com.leyikao.jumptopage")) {
                // A missing index extra falls back to page 0.
                int index = intent.getIntExtra("index", 0);
                jumpToPage(index);

            }
        }
    };


    public void jumpToNext() {
        // ViewPager clamps the position to its item count, so on the last page this leaves the
        // pager where it is.
        int nextIndex = vp.getCurrentItem() + 1;
        vp.setCurrentItem(nextIndex);
    }

    public void jumpToPage(int index) {
        vp.setCurrentItem(index);
    }

    @Override
    public void onScuess(Object object) {
        if (object instanceof ChaperBean) {
            ChaperBean bean = (ChaperBean) object;
            // Only err 0 with a non-null date counts as a loaded chapter; other chapter replies
            // are ignored here.
            if (bean.getErr() == 0) {
                if (bean.getDate() != null) {
                    List<ChaperBean.DateBean.ListBean> lists = bean.getDate().getList();

                    if (list != null) {
                        list.clear();
                    }
                    list.addAll(lists);
                    if (index != null) {
                        // The counter reads "1" followed by "/" and the total, e.g. 1/20 for
                        // twenty questions.
                        index.setText("1");
                    }

                    if (toolbarTitles != null) {
                        toolbarTitles.setText("/" + list.size());
                    }
                    // With zero questions no adapter is set, so pagerAdapter stays null and the
                    // hand-in and answer-sheet buttons do nothing.
                    if (list != null && list.size() > 0) {
                        pagerAdapter = new GoOnItemAdapter(getSupportFragmentManager(), list);
                        pagerAdapter.setId(n_id, s_id, cid);
                        if (vp != null) {
                            vp.setAdapter(pagerAdapter);
                            vp.setCurrentItem(0);
                            pagerAdapter.notifyDataSetChanged();
                            vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int i, float v, int i1) {

                                }

                                @Override
                                public void onPageSelected(int i) {
                                    // Page i is shown as i + 1, e.g. the third page (i = 2) shows
                                    // 3.
                                    index.setText("" + (i + 1));
                                    toolbarTitles.setText("/" + list.size());
                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {
                                    currentIndex = i;
                                }
                            });
                        }
                    }
                    // Positions are indexes into lists, which match positions in list and in the
                    // pager because list was just filled from it.
                    for (int i = 0; i < lists.size(); i++) {
                        if (lists.get(i).getT_type() == 0) {
                            typedan.add(i);
                        } else if (lists.get(i).getT_type() == 1) {
                            typeduo.add(i);
                        } else if (lists.get(i).getT_type() == 2) {
                            typepan.add(i);
                        } else if (lists.get(i).getT_type() == 3) {
                            typepei.add(i);
                        }
                    }

                    dismissLoading();
                    // The elapsed-time counter starts only once the questions are loaded.
                    startCounter();
                }
            }
        }
        // A RegistBean is the reply to examAdd; once it arrives the activity closes, whatever msg
        // it carries.
        if (object instanceof RegistBean) {
            RegistBean bean = (RegistBean) object;
            LogUtils.e(bean.getMsg());
            finish();
        }
    }

    @Override
    public void onFaile(String error) {
        LogUtils.e(error);

    }


    /**
     * Sends progress when leaving early. Worked example: 7 right out of 20 gives div 0.35, then
     * 35.0, and "35.0" split on ".0" gives "35". The split pattern is a regex with the dot
     * escaped, so only a literal ".0" separates pieces, and the last piece wins.
     */
    public void examAdd() {
        // Reached only through back(), which runs only when pagerAdapter exists, so list had at
        // least one question and the divisor below is non-zero.
        int num = pagerAdapter.getDui();
        div = Arith.div(Double.valueOf(num), Double.valueOf(list.size()), 2);
        // Rounding to two places through BigDecimal removes double noise such as 0.07 * 100 =
        // 7.000000000000001, which becomes 7.0 and then "7".
        BigDecimal db = new BigDecimal(div * 100);
        String result = String.valueOf(db.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        String[] split = result.split("\\.0");
        for (int i = 0; i < split.length; i++) {
            rate = split[i];
        }
        Map<String, Object> heard = new HashMap<String, Object>();
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        heard.put("Authorization", token);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sid", s_id);
        map.put("nid", n_id);
        map.put("cid", cid);
        map.put("name", title);
        // total carries the number answered correctly, as returned by getDui, not the question
        // count.
        map.put("total", num);
        map.put("state", 1 + "");
        map.put("rate", rate);
        bankListPresenter.examAdd(map, heard);
    }

    public void back() {
        // The negative button has no listener, so it only closes the dialog; the positive one
        // posts progress, and the activity finishes later when the RegistBean reply reaches
        // onScuess.
        final AlertDialog alertDialog = new AlertDialog.Builder(GoOnExerciseActivity.this)
                .setMessage(R.string.baocun)
                .setNegativeButton(R.string.quxiao, null)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        examAdd();
                    }
                }).create();
        // Colors are applied in the show listener, when the dialog's buttons are in place.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextColor(getResources().getColor(R.color.lan));
                Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setTextColor(getResources().getColor(R.color.textgray));
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The adapter's set of answered entries decides the back path: any entry means ask to save
        // first, while none, or no adapter yet, means leave at once.
        HashSet<String> set = pagerAdapter != null ? pagerAdapter.getMap() : null;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (set != null && set.size() > 0)
                back();
            else
                finish();
            // Returning true consumes the back key, so the default handling does not also run.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {

        // Unregistering the receiver and stopping the self-reposting timer end both sources of
        // calls into this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        stopCounter();

        GoOnQuestionFragment.clear();
        if (bankListPresenter != null) {
            bankListPresenter.stop();
        }

        finish();
        super.onDestroy();
    }

    @OnClick({R.id.im_back, R.id.handin, R.id.time, R.id.answer_sheet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                // Same rule as the back key: answered entries present means confirm and save,
                // otherwise close.
                if (pagerAdapter != null) {
                    HashSet<String> set = pagerAdapter.getMap();
                    if (set != null && set.size()>0){
                        back();
                    }else {
                        finish();
                    }
                }else {
                    finish();
                }

                break;
            case R.id.handin:
                if (pagerAdapter == null) break;
                int size = pagerAdapter.getNum();
                int dui = pagerAdapter.getDui();
                int duifen = pagerAdapter.getDuiFen();
                int cuofen = pagerAdapter.getCuoFen();
                // The clock pauses while the confirmation is open; cancelling restarts it from the
                // same count, because times is never reset.
                stopCounter();
                // Example: with 20 questions and getNum returning 12, the dialog shows 12 done and
                // 8 not done.
                final ConfirmDialog confirmDialog = new ConfirmDialog(this, "已做:" + size + "题  未做:  " + (list.size() - size) + "题", "取消", "确定");
                confirmDialog.setCancelable(false);
                confirmDialog.show();
                confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doProceed() {
                        confirmDialog.dismiss();
                        startCounter();
                    }

                    @Override
                    public void doSure() {
                        confirmDialog.dismiss();
                        HashSet<String> set = pagerAdapter.getMap();
                        Intent intent1 = new Intent(GoOnExerciseActivity.this, ResultReportActivity.class);
                        // The elapsed time is passed as the displayed hh:mm:ss text.
                        intent1.putExtra("time", time.getText().toString());
                        intent1.putExtra("title", title);
                        intent1.putExtra("sid", s_id);
                        intent1.putExtra("nid", n_id);
                        intent1.putExtra("cid", cid);
                        intent1.putExtra("dansize", typedan.size());
                        intent1.putExtra("duosize", typeduo.size());
                        intent1.putExtra("pansize", typepan.size());
                        intent1.putExtra("peisize", typepei.size());
                        intent1.putExtra("map", set);
                        intent1.putExtra("activity","2");
                        intent1.putExtra("dui", dui+"");
                        intent1.putExtra("duifen", duifen);
                        Log.e("tag", "doSure: "+dui+"==="+duifen );
                        intent1.putExtra("cuofen", cuofen);
                        startActivity(intent1);
                        // Finishing after starting the report means going back from it does not
                        // return to this session.
                        finish();
                    }
                });

                break;
            case R.id.time:
                break;
            case R.id.answer_sheet:
                // With no adapter there is no answer set to show, so the sheet is not opened.
                if (pagerAdapter == null) break;
                HashSet<String> set1 = pagerAdapter.getMap();
                Intent intent = new Intent(GoOnExerciseActivity.this, AnswerSheetActivity.class);
                intent.putExtra("dansize", typedan.size());
                intent.putExtra("duosize", typeduo.size());
                intent.putExtra("peisize", typepei.size());
                intent.putExtra("pansize", typepan.size());
                intent.putExtra("activity","2");
                intent.putExtra("map",set1);
                startActivity(intent);
                break;
        }
    }


    /**
     * Seconds elapsed; it grows on each tick and keeps its value across stop and start.
     */
    int times = 0;

    public void startCounter() {
        // What 1 is the only message the handler acts on, and each tick reposts it, so one call
        // starts a loop that runs until stopCounter.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    public void stopCounter() {
        // Passing null removes every pending message and callback, which is how the loop is
        // stopped.
        handler.removeCallbacksAndMessages(null);
    }

    // 每秒更新一次已用时间的handler
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                times++;
                // Example: times 3725 gives h 1, other 125, m 2 and s 5, shown as 01:02:05; times
                // % 60 equals other % 60, so s is the same either way.
                int h = times / 3600;
                int other = times % 3600;
                int m = other / 60;
                int s = times % 60;
                // A fixed locale keeps the output independent of the device's locale setting.
                String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
                if (time != null)
                    time.setText(timeStr);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };
}
