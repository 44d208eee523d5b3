/*
 * Shows the message center. It holds a list of message categories, a banner asking the user to
 * turn on notifications, and a shared panel for empty and error states. initData calls getData,
 * which sends the stored token to NewInformationPresenter, and results come back through onScuess
 * or onFaile. onResume hides the banner when isNotificationEnabled reports that notifications are
 * on. The banner's close button hides it, and its open button sends the user to the app's system
 * settings page. Tapping a list item opens NewInformationListActivity with that item's type as the
 * "type" extra.
 */
package io.dcloud.haichuang.activity.newmy;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.newmine.NewInformationAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.newbean.NewInformationBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewInformationPresenter.NewInformationPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewInformationActivity extends BaseActivity implements Contract.BaseView {

    /**
     * Recreated by every getData call.
     */
    private NewInformationPresenter newInformationPresenter;
    /**
     * Replaced each time a successful response carries at least one item.
     */
    private NewInformationAdapter newInformationAdapter;
    private List<NewInformationBean> list;
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_titles)
    TextView toolbarTitles;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.collect_course_recycler_view)
    RecyclerView collectCourseRecyclerView;
    @BindView(R.id.collect_course_foot)
    ClassicsFooter collectCourseFoot;
    @BindView(R.id.collect_course_refreshLayout)
    SmartRefreshLayout collectCourseRefreshLayout;
    @BindView(R.id.collect_course_fragment)
    RelativeLayout collectCourseFragment;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.open)
    TextView open;
    @BindView(R.id.re_noti)
    RelativeLayout reNoti;
    @BindView(R.id.img_net)
    ImageView imgNet;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.net_lin)
    LinearLayout netLin;

    @Override
    protected void initView() {
        toolbarTitle.setText("消息中心");
        textOne.setText("空空如也");
        textTwo.setVisibility(View.GONE);
        imgNet.setBackgroundResource(R.mipmap.information_null_img);
    }

    @Override
    protected void initData() {
        getData();

    }

    public void getData() {
        // A new presenter and a fresh request are made on each call, including each retry, using
        // the token stored under the key "token".
        newInformationPresenter = new NewInformationPresenter(NewInformationActivity.this);
        SharedPreferencesUtil su = SharedPreferencesUtil.getInstance(this);
        String token = su.getSP("token");
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("Authorization", token);
        newInformationPresenter.starts(stringStringMap);
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_information;
    }

    @OnClick({R.id.im_back, R.id.img_close, R.id.open,R.id.retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.img_close:
                reNoti.setVisibility(View.GONE);
                break;
            case R.id.open:
                toSetting();
                break;
            case R.id.retry:
                showLoading();
                getData();
                break;
        }
    }

    /**
     * Reports whether this app may post notifications. From KitKat on it asks
     * NotificationManagerCompat. Below that, it uses reflection to find AppOpsManager's
     * checkOpNoThrow method and its OP_POST_NOTIFICATION constant, then compares the mode for this
     * app's uid and package with MODE_ALLOWED. Any reflection failure is printed and counted as
     * disabled.
     */
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            boolean enabled = notificationManagerCompat.areNotificationsEnabled();
            return enabled;
        } else {
            // Older systems: ask AppOpsManager through reflection
            String CHECK_OP_NO_THROW = "checkOpNoThrow";
            String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
                // The field is static, so the object passed to get is ignored and the constant's
                // int value is read.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isNotificationEnabled(this)) {
            reNoti.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the system's app details page for this package in a new task. From Gingerbread on it
     * uses the APPLICATION_DETAILS_SETTINGS action with a "package:" URI built from this app's
     * package name.
     */
    private void toSetting() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }


    @Override
    public void onScuess(Object t) {
        dismissLoading();
        if (t instanceof NewInformationBean) {
            // textOne is nulled on unbind, so a response that arrives after the views are released
            // returns without touching them.
            if (textOne == null) {
                return;
            }
            NewInformationBean newInformationBean = (NewInformationBean) t;
            String msg = newInformationBean.getMsg();
            int err = newInformationBean.getErr();
            retry.setVisibility(View.GONE);
            textOne.setText("空空如也");
            Drawable drawable = getResources().getDrawable(R.mipmap.information_null_img);
            imgNet.setBackground(drawable);
            if (err == 0) {
                List<NewInformationBean.DataBean> data = newInformationBean.getData();
                if (data != null && data.size() > 0) {
                    newInformationAdapter = new NewInformationAdapter(data, this);
                    collectCourseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    collectCourseRecyclerView.setAdapter(newInformationAdapter);
                    newInformationAdapter.setOnItemClickListener(new NewInformationAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(View view, int position) {
                            // data is the list captured from this same response, so position
                            // indexes the same items the adapter displays.
                            String type = data.get(position).getType();
                            Intent intent = new Intent(NewInformationActivity.this, NewInformationListActivity.class);
                            intent.putExtra("type", type);
                            startActivity(intent);

                        }
                    });
                    // The list container is made visible on success and the empty/error panel
                    // (netLin) is hidden.
                    collectCourseFragment.setVisibility(View.VISIBLE);
                    netLin.setVisibility(View.GONE);
                } else {
                    // A null or empty list hides the list container; the empty image and text were
                    // already set above.
                    collectCourseFragment.setVisibility(View.GONE);
                    textOne.setText("空空如也");
                    textTwo.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showText(this, msg);
            }
        }
    }

    /**
     * Chooses the error look by checking connectivity when the failure arrives. With no network it
     * shows the network image and messages; otherwise it shows the load-failed image and messages.
     * textTwo is made visible again because initView and the empty path hide it. Retry and the
     * panel are then shown, and the list container is hidden.
     */
    public void errorData(){
        if (textOne==null){
            return;
        }
        Log.e("tag", "errorData: "  );
        boolean networkAvailable = NetUtil.isNetworkAvailable(this);
        if (!networkAvailable){
            textOne.setText("您的网络好像出现了点问题");
            textTwo.setText("点击按钮再试一下吧!");
            Drawable drawable = getResources().getDrawable(R.mipmap.net);
            imgNet.setBackground(drawable);
        }else {
            Drawable drawable = getResources().getDrawable(R.mipmap.load_fail);
            imgNet.setBackground(drawable);
            textOne.setText("数据加载失败");
            textTwo.setText("请点击重试");
        }
        textTwo.setVisibility(View.VISIBLE);
        retry.setVisibility(View.VISIBLE);
        netLin.setVisibility(View.VISIBLE);
        collectCourseFragment.setVisibility(View.GONE);
    }

    @Override
    public void onFaile(String result) {
        // Any failure dismisses loading and falls through to errorData; the result text is not
        // used.
        dismissLoading();
        errorData();
    }
}
