/*
 * Shows the score report after a practice session and sends the result to the server. initView
 * reads counts and answer data from the launching intent and takes the question list from a static
 * list on DoExerciseActivity or GoOnExerciseActivity. It sorts the ids from the map extra into
 * single-choice, multiple-choice, judgement and pei groups, fills the report views, then calls
 * examAdd. examAdd trims the accuracy and score strings and posts them through a
 * BankListPresenter, which answers in onScuess or onFaile. The parsing row opens
 * CheckParsingActivity for the same sid and nid.
 */
package io.dcloud.haichuang.activity.bank;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.ChaperBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.haichuang.util.Arith;
import io.dcloud.haichuang.util.LogUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ResultReportActivity extends BaseActivity implements Contract.BaseView {

    /**
     * ResultReportActivity_ViewBinding fills these views, and its unbind sets them back to null.
     */
    @BindView(R.id.im_back)
    RelativeLayout imBack;

    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.time)
    TextView times;
    @BindView(R.id.accuracy)
    TextView accuracy;
    @BindView(R.id.pass_grad)
    TextView passGrad;
    @BindView(R.id.total_num)
    TextView totalNum;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.correct_dan)
    TextView correctDan;
    @BindView(R.id.dan_num)
    TextView danNum;
    @BindView(R.id.correct_duo)
    TextView correctDuo;
    @BindView(R.id.duo_num)
    TextView duoNum;
    @BindView(R.id.im_parsing)
    ImageView imParsing;
    @BindView(R.id.text_parsing)
    TextView textParsing;
    @BindView(R.id.re_parsing)
    RelativeLayout reParsing;
    @BindView(R.id.zong)
    TextView zong;
    @BindView(R.id.class_type)
    TextView classType;
    @BindView(R.id.duan_dan)
    TextView duanDan;
    @BindView(R.id.duan_num)
    TextView duanNum;
    @BindView(R.id.pei_dan)
    TextView peiDan;
    @BindView(R.id.pei_num)
    TextView peiNum;
    private LocalBroadcastManager mLocalBroadcastManager;
    private String title;
    /**
     * Count of correct answers as a numeric string. Double.valueOf parses it for the score and the
     * accuracy, so a missing or non-numeric extra throws there.
     */
    private String dui;
    private List<ChaperBean.DateBean.ListBean> list;
    /**
     * duifen is the points per correct answer and cuofen the multiplier for the remaining ids.
     * Both default to 0 when the extra is absent.
     */
    private int duifen;
    private int cuofen;
    /**
     * mull holds the points gained and mul1 the points deducted; the shown and submitted score is
     * mull - mul1.
     */
    private double mull;
    private double mul1;
    private int dansize;
    private int duosize;
    private int pansize;
    private int peisize;
    private BankListPresenter bankListPresenter;
    private String sid;
    private String nid;
    private String cid;
    /**
     * Holds the even-position pieces of every map entry. Its size is what dui is measured against,
     * and initView sorts each element into a group.
     */
    private List<String> moreidlist;
    private List<String> mosele;
    private List<String> peiselect;
    private List<String> panselect;
    private double div;
    private double f1;
    private String totalScore;
    String rate;


    @Override
    protected void initData() {

    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bankListPresenter is created only in examAdd, so it stays null if examAdd was never
        // reached.
        if (bankListPresenter != null) {
            bankListPresenter.stop();
        }
    }

    @Override
    protected void initView() {

        moreidlist = new ArrayList<String>();
        mosele = new ArrayList<>();
        peiselect = new ArrayList<>();
        panselect = new ArrayList<String>();
        list = new ArrayList<>();
        Intent intent = getIntent();
        String sp = SharedPreferencesUtil.getInstance(this).getSP("class_type");
        title = intent.getStringExtra("title");
        String time = intent.getStringExtra("time");
        dansize = intent.getIntExtra("dansize", 0);
        sid = intent.getStringExtra("sid");
        nid = intent.getStringExtra("nid");
        cid = intent.getStringExtra("cid");
        dui = intent.getStringExtra("dui");
        duifen = intent.getIntExtra("duifen", 0);
        cuofen = intent.getIntExtra("cuofen", 0);
        duosize = intent.getIntExtra("duosize", 0);
        pansize = intent.getIntExtra("pansize", 0);
        peisize = intent.getIntExtra("peisize", 0);
        HashSet<String> serializableExtra = (HashSet<String>) intent.getSerializableExtra("map");
        // The activity extra must be present, because calling equals on a null string throws. "1"
        // picks the list from DoExerciseActivity and any other value picks GoOnExerciseActivity's
        // list. That list's size is the total count and the accuracy divisor.
        if (intent.getStringExtra("activity").equals("1")) {
            list = DoExerciseActivity.list;
        } else {
            list = GoOnExerciseActivity.list;
        }
        // Entries are split on commas and only pieces at positions 0, 2, 4 and so on are kept, so
        // "12,a,13,b" adds 12 and 13.
        for (String hash : serializableExtra) {
            String[] split = hash.split(",");
            for (int i = 0; i < split.length; i++) {
                if (i % 2 == 0) {
                    moreidlist.add(split[i]);
                }

            }
        }

        // Example: duifen 2, dui "8", ten ids and cuofen 1 give mull 16, mu8 2, mul1 2, and a
        // score of 14.0.
        mull = Arith.mul(duifen, Double.valueOf(dui));
        double mu8 = (moreidlist.size() - Double.valueOf(dui));
        mul1 = Arith.mul(mu8, Double.valueOf(cuofen));


        //选择题
        for (int i = 0; i < moreidlist.size(); i++) {
            // With dansize 5 and duosize 3, id 7 goes into mosele as "2". Ids at or below dansize
            // join none of the three lists.
            String s = moreidlist.get(i);
            // The lower bound is strict and the upper bound inclusive, so an id equal to dansize +
            // duosize counts as multiple choice. Stored ids are shifted to start after the single-choice block.
            if (Integer.valueOf(s) > dansize && Integer.valueOf(s) <= dansize + duosize) {
                LogUtils.e((dansize + duosize) + "===");
                //多选正确的id
                mosele.add((Integer.valueOf(moreidlist.get(i)) - (dansize)) + "");
            }

            //配伍
            if (peisize != 0) {
                // Pei ids lie above dansize + duosize + pansize, but only dansize + duosize is
                // subtracted. With sizes 5, 3 and 2, id 11 is stored as "3".
                if (Integer.valueOf(moreidlist.get(i)) > dansize + duosize + pansize) {
                    peiselect.add((Integer.valueOf(moreidlist.get(i)) - (dansize + duosize)) + "");

                }
            }
            //判断
            if (pansize != 0) {
                if (moreidlist.size() > 0) {
                    // Judgement ids lie above dansize + duosize, up to and including dansize +
                    // duosize + pansize.
                    if (Integer.valueOf(moreidlist.get(i)) > (dansize + duosize) && Integer.valueOf(moreidlist.get(i)) <= dansize + duosize + pansize) {
                        panselect.add((Integer.valueOf(moreidlist.get(i)) - (dansize + duosize)) + "");
                    }
                }

            }

        }
        toolbarTitle.setText(title);
        danNum.setText("/" + dansize);
        duoNum.setText("/" + duosize);
        duanNum.setText("/" + pansize);
        peiNum.setText("/" + peisize);
        totalNum.setText(list.size() + "");
        times.setText(time);
        // Accuracy is dui over the question count, then times 100, rounded half-up to two places.
        // If div comes back as 0.8, f1 is 80.0 and the view shows "80.0%".
        div = Arith.div(Double.valueOf(dui), Double.valueOf(list.size()), 2);
        f1 = new BigDecimal(div * 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        accuracy.setText(f1 + "%");
        score.setText((mull - mul1) + "");
        zong.setText("总分 " + list.size());


        // The single-choice figure is whatever remains after the other three groups are taken out
        // of all ids.
        correctDan.setText((moreidlist.size() - mosele.size() - panselect.size() - peiselect.size()) + "");
        correctDuo.setText(mosele.size() + "");
        duanDan.setText(panselect.size() + "");
        peiDan.setText(peiselect.size() + "");
        classType.setText(sp);
        // examAdd reads mull, mul1, sid, nid, cid and title, all of which are set above, so this
        // call must stay last.
        examAdd(f1);

    }

    /**
     * The body carries sid, nid, cid, the title as name, the trimmed score as total, state "1" and
     * the trimmed accuracy as rate. The token travels in a separate header map. A df of 80.0 is
     * sent as "80".
     */
    public void examAdd(Double df) {
        String s = String.valueOf(df);
        double mu8 = (mull - mul1);
        String s1 = String.valueOf(mu8);
        // split takes a regex that matches only a trailing ".0". The last piece is
        // kept: "80.0" becomes "80", and "80.25" stays whole.
        String[] s2 = s.split("\\.0$");
        int length = s2.length;
        if (length > 0) {
            for (int i = 0; i < s2.length; i++) {
                rate = s2[i];
            }
        } else {
            rate = s;
        }
        LogUtils.e(rate + "==" + s);
        Map<String, Object> stringObjectMap1 = new HashMap<>();
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");

        // totalScore is trimmed the same way and keeps the last piece. A score of "14.0" is sent
        // as "14".
        String[] s3 = s1.split("\\.0$");
        for (int i = 0; i < s3.length; i++) {
            totalScore = s3[i];
        }


        stringObjectMap1.put("Authorization", token);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("sid", sid);
        stringObjectMap.put("nid", nid);
        stringObjectMap.put("cid", cid);
        stringObjectMap.put("name", title);
        stringObjectMap.put("total",totalScore);
        stringObjectMap.put("state", "1");
        stringObjectMap.put("rate", rate);
        // The presenter is kept in a field so that onDestroy can stop it.
        bankListPresenter = new BankListPresenter(this);
        bankListPresenter.examAdd(stringObjectMap, stringObjectMap1);

    }

    @OnClick({R.id.im_back, R.id.re_parsing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.re_parsing:
                // Both ids go out as Integer extras, so Integer.valueOf throws if sid or nid is
                // null or not a whole number.
                Intent intent = new Intent(this, CheckParsingActivity.class);
                intent.putExtra("s_id", Integer.valueOf(sid));
                intent.putExtra("n_id", Integer.valueOf(nid));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onScuess(Object t) {
        // Only a RegistBean reply is logged. Other results are ignored and the screen does not
        // change.
        if (t instanceof RegistBean) {
            Log.e("tag", "onScuess: " + ((RegistBean) t).getMsg());
        }
    }

    @Override
    public void onFaile(String error) {
        LogUtils.e(error);
    }
}
