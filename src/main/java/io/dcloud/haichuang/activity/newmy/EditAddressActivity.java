/*
 * Form for adding a shipping address, or for editing or deleting one. initView picks the mode:
 * when the intent has type 1 and a "databean", the form is prefilled and a 删除 action appears;
 * otherwise the form starts empty. save validates the fields and sends an add or an update through
 * NewAddressPresenter, and deletion goes through the same presenter after a confirmation dialog.
 * Every RegistBean reply is shown as a toast, and err 0 closes the screen. onViewClicked
 * dispatches by view id.
 */
package io.dcloud.haichuang.activity.newmy;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.NewAddressListBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewMinePresenter.NewAddressPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.view.SettingItemView;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a shipping address, or with extras type 1 and "databean" edits or deletes that address.
 * The region is typed as province, city and district separated by spaces.
 */
public class EditAddressActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.consignee)
    TextView consignee;
    @BindView(R.id.consignee_phone)
    TextView consigneePhone;
    @BindView(R.id.rl_select_address)
    RelativeLayout rlSelectAddress;
    @BindView(R.id.consignee_detail)
    TextView consigneeDetail;
    @BindView(R.id.ed_detail_address)
    EditText edDetailAddress;
    @BindView(R.id.defaults)
    TextView defaults;
    @BindView(R.id.switch_address)
    Switch switchAddress;
    @BindView(R.id.tv_choose_loca)
    SettingItemView tvChooseLoca;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.consignee_address)
    TextView consigneeAddress;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_address)
    EditText edAddress;

    /**
     * Created in initData; onViewClicked and save call it, so clicks must not be handled before
     * initData has run.
     */
    private NewAddressPresenter presenter;
    /** The address being edited; null when adding. */
    private NewAddressListBean.DataBean dataBean;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initView() {
        // Only type 1 reads the databean extra; any other type, or a missing extra, leaves
        // dataBean null and the screen in add mode.
        if (getIntent().getIntExtra("type", 0) == 1) {
            dataBean = (NewAddressListBean.DataBean) getIntent().getSerializableExtra("databean");
        }
        if (dataBean != null) {
            toolbarTitle.setText("编辑收货地址");
            toolbarRightTest.setVisibility(View.VISIBLE);
            toolbarRightTest.setText("删除");
            edName.setText(dataBean.getName());
            edPhone.setText(dataBean.getPhone());
            // The region is shown as province, city and district joined by single spaces, the same
            // form save splits apart again.
            edAddress.setText(dataBean.getPro_name() + " " + dataBean.getCity_name() + " " + dataBean.getArea_name());
            edDetailAddress.setText(dataBean.getDetail());
            switchAddress.setChecked(dataBean.getIs_default() == 1);
        } else {
            toolbarTitle.setText("添加收货地址");
            toolbarRightTest.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        presenter = new NewAddressPresenter(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.rl_select_address:
            case R.id.tv_choose_loca:
                // Both region rows only focus the region field and raise the keyboard, because the
                // region is typed into that field.
                edAddress.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edAddress, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.switch_address:
                // The switch keeps its own state; it is read when the address is saved.
                break;
            case R.id.toolbar_right_test:
                new AlertDialog.Builder(this)
                        .setMessage("确定删除该收货地址?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Map<String, Object> map = new HashMap<>();
                                // The delete action is visible only in edit mode, so dataBean is
                                // set whenever this runs.
                                map.put("id", dataBean.getId());
                                presenter.deleteAddress(header(), map);
                            }
                        }).show();
                break;
            case R.id.commit:
                save();
                break;
        }
    }

    private Map<String, Object> header() {
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        return header;
    }

    /** Checks the form, then adds the address or, when editing, updates it. */
    private void save() {
        String name = edName.getText().toString().trim();
        String phone = edPhone.getText().toString().trim();
        // Splitting on runs of whitespace tolerates extra spaces: "a b  c" gives three parts,
        // while "abc" gives one and is rejected below.
        String[] region = edAddress.getText().toString().trim().split("\\s+");
        String detail = edDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showText(this, "请输入收货人姓名");
        } else if (!phone.matches(Constants.regExp)) {
            ToastUtil.showText(this, "手机号格式不正确");
        } else if (region.length != 3) {
            ToastUtil.showText(this, "请按省 市 区填写所在地区");
        } else if (TextUtils.isEmpty(detail)) {
            ToastUtil.showText(this, "请输入详细地址");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("name", name);
            map.put("phone", phone);
            map.put("pro_name", region[0]);
            map.put("city_name", region[1]);
            map.put("area_name", region[2]);
            map.put("detail", detail);
            // The switch's state is read only here and sent as 1 or 0.
            map.put("is_default", switchAddress.isChecked() ? 1 : 0);
            // Stays disabled until onScuess or onFaile re-enables it, so a second tap cannot send
            // another request meanwhile.
            commit.setEnabled(false);
            // Only edit mode adds the id, and the request then goes out as an update instead of an
            // add.
            if (dataBean != null) {
                map.put("id", dataBean.getId());
                presenter.updateAddress(header(), map);
            } else {
                presenter.addAddress(header(), map);
            }
        }
    }

    @Override
    public void onScuess(Object obj) {
        // A reply that arrives after the bound views have been cleared is ignored.
        if (commit == null) {
            return;
        }
        commit.setEnabled(true);
        if (obj instanceof RegistBean) {
            RegistBean bean = (RegistBean) obj;
            // The server's message is shown for every RegistBean; only err 0 closes the screen, so
            // a rejected save leaves the form open for correction.
            ToastUtil.showText(this, bean.getMsg());
            if (bean.getErr() == 0) {
                finish();
            }
        }
    }

    @Override
    public void onFaile(String msg) {
        if (commit == null) {
            return;
        }
        commit.setEnabled(true);
        // Every failure shows the same network message; the msg passed in is not shown.
        ToastUtil.showText(this, "网络不可用，请检查网络");
    }
}
