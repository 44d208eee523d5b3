/*
 * Hosts the bottom-tab screen: a FragmentTabHost whose tabs come from TabDb's parallel arrays,
 * with each tab's fragment placed in ll_container. initView sets up the host and publishes it and
 * this activity through static fields on Constants and ConfigUtil. initData then adds the tabs and
 * picks the starting one from the "tab" intent extra. The tab-change listener recolours every
 * indicator so only the current one is highlighted, and a back key press asks for confirmation
 * before finishing.
 */
package io.dcloud.haichuang.activity.home;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.bokecc.vod.ConfigUtil;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.push.ExampleUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.message)
    FrameLayout message;
    @BindView(R.id.tabhost)
    FragmentTabHost mTabhost;
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Created at field initialisation, so it already exists when initView registers it.
     */
    private TabHost.OnTabChangeListener listener = new TabHost.OnTabChangeListener() {
        @Override
        public void onTabChanged(String s) {
            updateTabs();
        }
    };

    /**
     * Static so other code can read it without a reference to this activity; it is true between
     * onResume and onPause.
     */
    public static boolean isForeground = false;
    private MessageReceiver mMessageReceiver;
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TITLE = "title";

    /**
     * The only action MessageReceiver acts on and the one registerMessageReceiver filters for.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";


    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        mTabhost.setup(this, getSupportFragmentManager(), R.id.ll_container);
        mTabhost.getTabWidget().setDividerDrawable(null);

        mTabhost.setOnTabChangedListener(listener);

        // These static references let other code switch tabs or reach this activity; they must be
        // set before anything uses Constants.TAB_HOST.
        Constants.TAB_HOST = mTabhost;
        Constants.Activity = this;
        ConfigUtil.activity = this;
    }

    @Override
    protected void initData() {
        initTab();

        // The extra is 1-based for the first two tabs, so 1 selects tab 0 and 2 selects tab 1,
        // while 3 selects tab 3. Any other value, including the default 0, leaves the first tab
        // selected.
        int tab = getIntent().getIntExtra("tab", 0);

        if (tab == 1) {
            Constants.TAB_HOST.setCurrentTab(0);
        } else if (tab == 2) {
            Constants.TAB_HOST.setCurrentTab(1);
        } else if (tab == 3) {
            Constants.TAB_HOST.setCurrentTab(3);
        }
    }

    @Override
    protected void onResume() {
        // The flag is set before super.onResume so it is already true while the rest of the resume
        // runs.
        isForeground = true;

        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A new confirmation dialog is built on every back press; only the positive button
                // finishes the activity, and the negative one just dismisses the dialog.
                final android.app.AlertDialog finalAlertDialog = (new android.app.AlertDialog.Builder(HomeActivity.this))
                        .setTitle(R.string.wenxintishi)
                        .setMessage(R.string.sftcyy_)
                        .setPositiveButton(R.string.sure, (di, i) -> HomeActivity.this.finish()).
                                setNegativeButton(R.string.quxiao, null)
                        .create();
                // Button colours are set in the show listener because AlertDialog.getButton
                // returns the buttons only once the dialog has been shown.
                finalAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface di) {
                        finalAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).
                                setTextColor(getResources().getColor(R.color.lan));
                        finalAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).
                                setTextColor(getResources().getColor(R.color.textgray));
                    }
                });
            finalAlertDialog.show();
            // Returning true consumes the back key, so the default behaviour of finishing does not
            // run.
            return true;
        } else {
            Log.e("tag", "onKeyDown: ");
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Receives local broadcasts once registerMessageReceiver has been called. For the matching
     * action it reads the message and extras strings into a text block, and any exception during
     * this is caught and ignored.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Log.e("tag", "onReceive: " + intent.getAction());
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    // The extras line is added only when ExampleUtil.isEmpty reports the extras as
                    // non-empty.
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private void initTab() {
        String[] tabsTxt = TabDb.getTabsTxt();
        // Tab i takes its label, indicator view and fragment class from index i of TabDb's arrays,
        // so those arrays must have the same length and order.
        for (int i = 0; i < tabsTxt.length; i++) {
            TabHost.TabSpec tab = mTabhost.newTabSpec(tabsTxt[i])
                    .setIndicator(getTabView(i));
            mTabhost.addTab(tab, TabDb.getFragments()[i], null);
            // The tag is overwritten on each pass, so after the loop it holds the last index, 3
            // for four tabs.
            mTabhost.setTag(i);
        }
    }

    /**
     * 设置底部标签显示样式
     */
    private View getTabView(int idx) {
        View view = LayoutInflater.from(this).inflate(R.layout.footer_tabs, null);
        TextView textView = view.findViewById(R.id.footer_tv);
        textView.setText(TabDb.getTabsTxt()[idx]);
        // Tab 0 starts with its highlighted icon but grey text; updateTabs sets the orange text
        // once the tab changes.
        if (idx == 0) {
            textView.setTextColor(Color.parseColor("#9E9FA9"));
            ImageView bg = (ImageView) view.findViewById(R.id.footer_iv);
            bg.setImageResource(TabDb.getTabsImgLight()[idx]);
        } else {
            ImageView bg = (ImageView) view.findViewById(R.id.footer_iv);
            bg.setImageResource(TabDb.getTabsImg()[idx]);
        }
        return view;
    }

    /**
     * Repaints every indicator. The current tab gets orange text and its highlighted icon, and the
     * rest get grey text and their normal icon, both looked up by the same index in TabDb.
     */
    private void updateTabs() {
        if (mTabhost != null) {
            TabWidget tabWidget = mTabhost.getTabWidget();
            int count = tabWidget.getTabCount();
            for (int i = 0; i < count; i++) {
                View view = tabWidget.getChildAt(i);
                ImageView imageView = (ImageView) view.findViewById(R.id.footer_iv);
                if (i == mTabhost.getCurrentTab()) {
                    TextView textView = view.findViewById(R.id.footer_tv);
                    textView.setTextColor(Color.parseColor("#FF8440"));
                    //点亮
                    imageView.setImageResource(TabDb.getTabsImgLight()[i]);
                } else {
                    TextView textView = view.findViewById(R.id.footer_tv);
                    textView.setTextColor(Color.parseColor("#9E9FA9"));
                    //置灰
                    imageView.setImageResource(TabDb.getTabsImg()[i]);
                }
            }
        }
    }


    //for receive customer msg from jpush  server
    public void registerMessageReceiver() {
        // The receiver goes through LocalBroadcastManager, so only broadcasts sent through that
        // manager in this process reach it.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                filter);
    }

    /**
     * Returns the stored phone value, or null instead of an empty string when none is saved.
     */
    private String getInPutAlias() {
        String phone = SharedPreferencesUtil.getInstance(this).getSP("phone");
        Log.e("tag", "getInPutAlias: " + phone);

        if (TextUtils.isEmpty(phone)) {
            return null;
        } else {

            return phone;
        }

    }


}
