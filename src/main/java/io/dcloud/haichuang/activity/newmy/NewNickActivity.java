/*
 * Edits one profile field, the nickname when the "type" extra is "1" and the email otherwise, and
 * submits the profile through MyPersonalPresenter. The other field and an optional file value come
 * unchanged from the launching intent, so the request always carries both name and email. Tapping
 * the toolbar save text runs upload; a reply with err 0 returns the edited text and type to the
 * caller with result code 1001 and closes the screen.
 */
package io.dcloud.haichuang.activity.newmy;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.MyPersonalPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class NewNickActivity extends BaseActivity implements Contract.BaseView {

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
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.close)
    ImageView close;
    /**
     * "1" selects nickname editing; any other non-null value selects email editing.
     */
    private String type;
    private String nickname;
    private String email;
    /**
     * The launching intent, reused as the result, so the result also carries every extra the
     * caller passed in.
     */
    private Intent intent;
    private String file;

    @Override
    protected void initView() {
        toolbarRightTest.setVisibility(View.VISIBLE);
        toolbarRightTest.setText("保存");
    }

    @Override
    protected void initData() {
        intent = getIntent();
        type = intent.getStringExtra("type");
        nickname = intent.getStringExtra("nickname");
        email = intent.getStringExtra("email");
        file = intent.getStringExtra("file");
        intent.getStringExtra("phones");
        if (type.equals("1")) {
            toolbarTitle.setText("昵称");
            name.setText(nickname);
            // Caps input at 15 characters for nicknames; the email branch allows 40.
            name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        } else {
            toolbarTitle.setText("邮箱");
            name.setText(email);
            name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        }
        // When the prefilled text equals either of these two fixed strings, the clear button
        // starts hidden; otherwise it keeps its layout visibility until the first edit.
        if (name.getText().toString().equals("请输入昵称") || name.getText().toString().equals("请输入邮箱")) {
            close.setVisibility(View.GONE);
        }
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the field has text: typing one character shows
                // it, deleting the last one hides it.
                boolean isVisible = s.length() > 0;
                if (isVisible) {
                    close.setVisibility(View.VISIBLE);
                } else {
                    close.setVisibility(View.GONE);
                }
            }
        });

    }

    public void upload() {
        MyPersonalPresenter myPersonalPresenter = new MyPersonalPresenter(this);
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", token);
        Map<String, Object> map = new HashMap<>();
        // file is forwarded only if the caller supplied it; otherwise the key is absent from the
        // request.
        if (file != null) {
            map.put("file", file);
        }
        String text = name.getText().toString();
        // The field not being edited is sent with its original value from the intent, so saving
        // one field does not overwrite the other.
        if (type.equals("1")) {
            map.put("name", text);
            map.put("email", email);
        } else {
            map.put("name", nickname);
            // The only email check is for an '@': "a@b" passes, while "ab" shows a toast and
            // returns without sending anything.
            boolean contains = text.contains("@");
            if (!contains) {
                ToastUtil.showText(this, "邮箱格式不正确");
                return;
            }
            map.put("email", text);
        }
        // address is always sent as an empty string.
        map.put("address", "");
        myPersonalPresenter.upload(map, header);
    }

    @OnClick({R.id.im_back, R.id.toolbar_right_test, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.toolbar_right_test:
                upload();
                break;
            case R.id.close:
                // Setting empty text also fires afterTextChanged, which hides the button as well.
                name.setText("");
                close.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_nick;
    }

    @Override
    public void onScuess(Object o) {
        if (o instanceof RegistBean) {
            RegistBean bean = (RegistBean) o;
            // The server message is shown whatever err is; only err 0 returns a result and closes
            // the screen.
            ToastUtil.showText(this, bean.getMsg());
            int err = bean.getErr();
            if (err == 0) {
                // The "name" key holds the edited text in both modes, and "type" tells the caller
                // whether it is a nickname or an email.
                intent.putExtra("name", name.getText().toString());
                intent.putExtra("type", type);
                setResult(1001, intent);
                finish();
            }
        }
    }

    @Override
    public void onFaile(String s) {
        // Failures are passed with their message to the base class's netError.
        netError(s);
    }
}
