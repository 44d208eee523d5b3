/*
 * Lets the user submit a short feedback text. initData reads the stored token into an
 * Authorization header map and creates the presenter. The submit button builds a request body from
 * the title field and sends it through MyfeedBackPresenter.feed_add, and results come back through
 * onScuess or onFaile. A success with err 0 shows a centered dialog, which onDestroy dismisses if
 * it is still held. initData must run before the first submit click, because the click handler
 * uses both headmap and the presenter.
 */
package io.dcloud.haichuang.activity.my;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.MyfeedBackPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.view.CenterDialog;

import java.util.HashMap;
import java.util.Map;

public class AdviceFeedBackActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.feedback_view)
    View feedbackView;
    @BindView(R.id.suggest_text)
    TextView suggestText;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Header map sent with every feedback request; it is filled once in initData and reused for
     * each submit.
     */
    private Map<String, Object> headmap;
    private MyfeedBackPresenter myfeedBackPresenter;
    @BindView(R.id.title)
    EditText title;
    private CenterDialog centerDialog;


    @Override
    protected void initView() {
        toolbarTitle.setText("意见反馈");
    }

    @Override
    protected void initData() {
        headmap = new HashMap<>();
        // The token is read only once, so a token that changes later in shared preferences is not
        // picked up until the activity is recreated.
        String sp = SharedPreferencesUtil.getInstance(AdviceFeedBackActivity.this).getSP("token");
        headmap.put("Authorization",sp);
        myfeedBackPresenter = new MyfeedBackPresenter(this);
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_advice_feed_back;
    }

    @OnClick({R.id.im_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.btn_submit:
                // A fresh body map is built on each click: ftype is a fixed value, and title is
                // whatever the EditText holds at click time.
                Map<String, Object> map = new HashMap<>();
                map.put("ftype", "改进之处");
                map.put("title", title.getText().toString());
                map.put("descs", "1");
                myfeedBackPresenter.feed_add(map, headmap);

                break;
        }
    }

    @Override
    public void onScuess(Object o) {
        if (o instanceof RegistBean) {
            RegistBean over = (RegistBean) o;
            // Only err 0 opens the dialog, while the server message is toasted in every case.
            if (over.getErr() == 0) {
                showDialog();
            }
            ToastUtil.showText(this, over.getMsg());

        }
    }

    public void showDialog() {
        centerDialog = new CenterDialog(this, "", "取消", "确定", 1);
        centerDialog.setCancelable(false);
        centerDialog.show();
        // Both dialog buttons only dismiss the dialog and leave the activity open.
        centerDialog.setClicklistener(new CenterDialog.ClickListenerInterface() {
            @Override
            public void doProceed() {
                centerDialog.dismiss();
            }

            @Override
            public void doSure() {
                centerDialog.dismiss();
            }
        });
    }

    @Override
    public void onFaile(String t) {
        // The failure is only written to the log under the tag "tag"; nothing is shown to the
        // user.
        Log.e("tag", "onFaile: " + t);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog shown after a successful submit from staying attached to
        // a destroyed window.
        if (centerDialog != null) {
            centerDialog.dismiss();
            centerDialog = null;
        }
    }
}
