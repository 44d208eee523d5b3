/*
 * Base for fragments. onCreateView inflates the subclass layout, binds ButterKnife views and calls
 * initView. It then resets the resource configuration to defaults and styles the status bar, finds
 * the progress bar when mflag is set, and finally calls initData. clearAlias matches BaseActivity:
 * it deletes the push alias for the stored phone, then clears preferences. onDestroy undoes the
 * ButterKnife binding.
 */
package io.dcloud.haichuang.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.gyf.barlibrary.ImmersionBar;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.push.TagAliasOperatorHelper;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;
    private LoadingDailog.Builder loadBuilder;
    private LoadingDailog loadingDailog;
    private PopupWindow loading;


    protected ProgressBar mProgressBar;

    /**
     * Must be true before onCreateView runs for mProgressBar to be looked up; otherwise
     * mProgressBar stays null.
     */
    protected boolean mflag;

    public abstract int getFragmentLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    /**
     * Subclasses that set mflag override this to return the id of a ProgressBar in their layout.
     */
    protected int getProgressId() {
        return 0;
    }


    protected void initProgressBar(View view) {
        mProgressBar = (ProgressBar) view.findViewById(getProgressId());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here because the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(getFragmentLayoutId(), container, false);
        // Binding happens before initView so bound fields are usable inside it.
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        // Applies the same default-configuration reset as BaseActivity.getResources, but only once
        // per view creation; getContext is non-null here because the fragment is attached.
        Resources resources = getContext().getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .fitsSystemWindows(true)
                .fullScreen(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        // The lookup runs after initView and before initData, so initData can use mProgressBar.
        if (mflag) {
            initProgressBar(view);
        }
        initData();
        return view;
    }

    public void showLoading() {
    }

    public void dismissLoading() {
    }

    public void netError(String error) {
        // Same rule as BaseActivity: text containing "hai" becomes the generic network message,
        // and error must be non-null.
        if (error.contains("hai")) {
            ToastUtil.showText(getContext(), "网络不可用,请检查网络");
        } else {
            ToastUtil.showText(getContext(), error);
        }
    }


    //清除别名
    public void clearAlias() {
        // getContext must be non-null, so clearAlias has to be called while the fragment is
        // attached.
        String phone = SharedPreferencesUtil.getInstance(getContext()).getSP("phone");
        if (!TextUtils.isEmpty(phone)) {
            action = TagAliasOperatorHelper.ACTION_DELETE;
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = action;
            TagAliasOperatorHelper.sequence++;
            isAliasAction = true;
            tagAliasBean.alias = phone;
            tagAliasBean.isAliasAction = isAliasAction;
            TagAliasOperatorHelper.getInstance().handleAction(getContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        }
        // Clears all stored preferences even when no alias existed to delete.
        SharedPreferencesUtil.getInstance(getContext()).clear();
    }

    private int action;
    private boolean isAliasAction;

    @Override
    public void onDestroy() {
        super.onDestroy();
        super.onDestroy();
        // Null if the view was never created, in which case there is no binding to undo.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }



    }
    /**
     * Starts the given activity class from the fragment's context, with no extras.
     */
    protected void goTo(Class c) {
        Intent intent = new Intent(getContext(), c);
        startActivity(intent);
    }
}
