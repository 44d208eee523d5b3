/*
 * Base for activities. onCreate sets the layout the subclass names, binds ButterKnife views, calls
 * initView and then initData, and applies a white status bar with dark icons. getResources resets
 * the configuration to defaults on every call. clearAlias deletes the push alias tied to the
 * stored phone and wipes saved preferences. onDestroy undoes the ButterKnife binding and the
 * status-bar setup.
 */
package io.dcloud.haichuang.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.gyf.barlibrary.ImmersionBar;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.push.TagAliasOperatorHelper;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {


    private LoadingDailog.Builder loadBuilder;
    private LoadingDailog loadingDailog;

    private CompositeDisposable mCompositeDisposable;

    private Unbinder mUnbinder;

    private PopupWindow loading;

    private List<Activity> activities = new ArrayList<Activity>();

    /**
     * Layout resource set as the content view in onCreate, before any view binding.
     */
    public abstract int getActivityLayoutId();

    protected abstract void initView();

    protected abstract void initData();


    /**
     * Runs on every resource lookup and pushes a default configuration, so settings such as font
     * scale return to defaults (fontScale 1) whatever the system uses.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    //清除别名
    public void clearAlias() {
        // The saved phone number is the push alias; a delete request is sent only when it is
        // non-empty.
        String phone = SharedPreferencesUtil.getInstance(BaseActivity.this).getSP("phone");
        if (!TextUtils.isEmpty(phone)) {
            action = TagAliasOperatorHelper.ACTION_DELETE;
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = action;
            // The shared sequence is incremented before use, so each alias request gets a new
            // number.
            TagAliasOperatorHelper.sequence++;
            isAliasAction = true;
            tagAliasBean.alias = phone;
            tagAliasBean.isAliasAction = isAliasAction;
            TagAliasOperatorHelper.getInstance().handleAction(BaseActivity.this, TagAliasOperatorHelper.sequence, tagAliasBean);
        }
        // Runs whether or not an alias was deleted, removing every stored preference including
        // "phone".
        SharedPreferencesUtil.getInstance(BaseActivity.this).clear();
    }

    private int action;
    private boolean isAliasAction;


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Overwrites the application's static context with this activity, so it always refers to
        // the most recently created activity.
        BaseApp.mContext = this;
        setContentView(getActivityLayoutId());
        // Binding must follow setContentView so the annotated views exist, and must precede
        // initView so bound fields are ready there.
        mUnbinder = ButterKnife.bind(this);
        initView();
        initData();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fullScreen(false)
                .init();

    }

    public void showLoading() {
        isFinishing();
    }

    public void dismissLoading() {

    }

    public void netError(String error) {
        // Error text containing "hai" is replaced by a generic network message, otherwise it is
        // shown unchanged; error must be non-null because contains is called on it.
        if (error.contains("hai")) {
            ToastUtil.showText(BaseActivity.this, "网络不可用,请检查网络");
        } else {
            ToastUtil.showText(BaseActivity.this, error);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate failed before binding, so the guard avoids unbinding nothing.
        if (mUnbinder!=null){
            mUnbinder.unbind();
        }
        ImmersionBar immersionBar = ImmersionBar.with(this);
        if(immersionBar != null){
            immersionBar.destroy();
        }

    }

    /**
     * Starts the given activity class with no extras or flags.
     */
    protected void goTo(Class calss) {
        Intent intent = new Intent(this, calss);
        startActivity(intent);
    }



}
