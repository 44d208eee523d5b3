/*
 * Shows and edits the signed-in user's profile. initData fills the nickname, email, masked phone
 * and avatar from Intent extras. Clicks either open a single-image picker or start NewNickActivity
 * to edit the nickname or email. onActivityResult wraps a picked image in a multipart part, hands
 * it to MyPersonalPresenter.UploadFile and shows a loading state; an edit result instead updates
 * name or the email text. When onScuess receives an UploadFileBean it stores the returned
 * reference in msg and calls upload, which sends the profile map with the token header, so name,
 * msg, phones and phones1 carry state between these callbacks.
 */
package io.dcloud.haichuang.activity.my;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.newmy.NewNickActivity;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.UploadFileBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.MyPersonalPresenter;
import io.dcloud.haichuang.util.GlideEngine;
import io.dcloud.haichuang.util.GlideUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateInfoActivity extends BaseActivity implements Contract.BaseView {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.text_nick)
    TextView textNick;
    @BindView(R.id.re_nick)
    RelativeLayout reNick;
    @BindView(R.id.text_email)
    TextView textEmail;
    @BindView(R.id.img_nexts)
    ImageView imgNexts;
    @BindView(R.id.re_email)
    RelativeLayout reEmail;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.test_hand)
    TextView testHand;


    /**
     * Created in initData; both the image upload and the profile save go through it.
     */
    private MyPersonalPresenter myPersonalPresenter;
    private HashMap<String, Object> myZone;
    private String email1;
    /**
     * phones is the raw number passed on to NewNickActivity; phones1 is its masked form, shown in
     * the phone row and used as the nickname fallback.
     */
    private String phones;
    private String phones1;
    private String name;
    /**
     * file is the avatar reference from the Intent; msg starts equal to it, is replaced by the
     * server reference after an upload, and is what NewNickActivity and upload receive.
     */
    private String file;
    private String msg;

    @Override
    protected void initView() {//初始化View
        toolbarTitle.setText("编辑个人资料");
    }


    @Override
    protected void initData() {//初始化数据
        myPersonalPresenter = new MyPersonalPresenter(this);
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        myZone = new HashMap<>();
        myZone.put("Authorization", token);
        Intent intent = getIntent();
        email1 = intent.getStringExtra("email");
        phones = intent.getStringExtra("phone");
        name = intent.getStringExtra("name");
        file = intent.getStringExtra("file");
        if (phones != null) {
            // Keeps the first three and last four characters, e.g. 12345678901 becomes
            // 123****8901; substring(7, 11) needs at least 11 characters.
            phones1 = phones.substring(0, 3) + "****" + phones.substring(7, 11);
        }
        if (!TextUtils.isEmpty(email1)) {
            email.setText(email1);
        } else {
            // The placeholder text doubles as the empty-email marker: the click handler and upload
            // compare against this exact string and send an empty email instead.
            email.setText("请输入邮箱");
        }
        if (!TextUtils.isEmpty(name)) {
            Log.e("tag", "initData: ==" + name);
            // An 11-character all-digit nickname is treated as a phone number and masked the same
            // way; any other name is shown as is.
            if (isNumeric(name) && name.length() == 11) {


                String maskedName = name.substring(0, 3) + "****" + name.substring(7, 11);
                nickname.setText(maskedName);
            } else {
                nickname.setText(name);
            }

        } else {
            Log.e("tag", "initData: ==" + phones1);
            // With no nickname the masked phone stands in; it is null when no phone extra was
            // passed.
            nickname.setText(phones1);
        }
        phone.setText(phones1);
        msg = file;
        GlideUtils.displayRoundImg(UpdateInfoActivity.this, "https://" + file, imgHead);
    }

    @Override
    public int getActivityLayoutId() {//获取布局Id
        return R.layout.activity_update_info;
    }


    /**
     * The avatar and the test_hand label both open the picker; the nick and email rows start the
     * same editor with request code 1002, differing only in type "1" or "2", which comes back in
     * the result to say which field changed.
     */
    @OnClick({R.id.im_back, R.id.img_head, R.id.re_nick, R.id.re_email, R.id.test_hand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.img_head:
                getShowImage();
                break;
            case R.id.test_hand:
                getShowImage();
                break;
            case R.id.re_nick:
                Intent intent1 = new Intent(UpdateInfoActivity.this, NewNickActivity.class);
                intent1.putExtra("file", msg);
                intent1.putExtra("nickname", name);
                // The placeholder is turned back into an empty email so the editor never receives
                // it as an address.
                if (email.getText().toString().equals("请输入邮箱")) {
                    intent1.putExtra("email", "");
                } else {
                    intent1.putExtra("email", email.getText().toString());
                }
                intent1.putExtra("type", "1");
                intent1.putExtra("phones", phones);
                startActivityForResult(intent1, 1002);
                break;
            case R.id.re_email:
                Intent intent2 = new Intent(UpdateInfoActivity.this, NewNickActivity.class);
                intent2.putExtra("file", msg);
                intent2.putExtra("nickname", name);
                if (email.getText().toString().equals("请输入邮箱")) {
                    intent2.putExtra("email", "");
                } else {
                    intent2.putExtra("email", email.getText().toString());
                }
                intent2.putExtra("type", "2");
                intent2.putExtra("phones", phones);
                startActivityForResult(intent2, 1002);
                break;
        }
    }

    /**
     * Opens a single-choice gallery with camera, 4:3 crop and compression into getPath(); the
     * selection returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void getShowImage() {
        PictureSelector.create(UpdateInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .compressSavePath(getPath())//压缩图片保存地址
                .glideOverride(160, 160)
                .withAspectRatio(4, 3)
                .isGif(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private String getPath() {
        // mkdirs creates the folder when it is missing, and the path is returned whether or not
        // creation succeeded.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }


    /**
     * Path of the last picked image, set and read within the same onActivityResult call.
     */
    private String image_file;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, since the picker allows one selection.
                    if (selectList.size() > 0) {
                        if (selectList.get(0).getDuration() >= 1000 * 60 + 216) {//视频的时间
                            image_file = selectList.get(0).getPath();
                        } else {//图片
                            image_file = selectList.get(0).getPath();
                        }
                    }
                    if (image_file.startsWith("content")) {
                        String realPathFromUri = getRealPathFromUri(this, Uri.parse(image_file));
                        File file = new File(realPathFromUri);
                        Log.e("tag", "onActivityResult: " + file.exists());
                        RequestBody body = RequestBody.create(MediaType.parse("jpeg/jpg/png"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("upload", file.getName(), body);
                        myPersonalPresenter.UploadFile(part);
                        // The avatar is shown from the local path at once, before the server
                        // replies.
                        GlideUtils.displayRoundImg(UpdateInfoActivity.this, image_file, imgHead);
                    } else {
                        File file = new File(image_file);
                        Log.e("tag", "onActivityResult: " + image_file);
                        Log.e("tag", "onActivityResultsssss: " + file.exists());
                        RequestBody body = RequestBody.create(MediaType.parse("jpeg/jpg/png"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("upload", file.getName(), body);
                        myPersonalPresenter.UploadFile(part);
                        GlideUtils.displayRoundImg(UpdateInfoActivity.this, image_file, imgHead);
                    }
                    // The loading state is closed in onScuess or onFaile.
                    showLoading();
                    break;
            }
        } else if (resultCode == 1001 && requestCode == 1002) {
            String value = data.getStringExtra("name");
            String type = data.getStringExtra("type");
            Log.e("tag", "onActivityResult: " + type);
            if (type.equals("1")) {
                // name is updated even when empty, so the display falls back to the masked phone
                // and a later save sends an empty nickname.
                name = value;
                if (!TextUtils.isEmpty(name)) {

                    if (isNumeric(name) && name.length() == 11) {
                        String maskedName = name.substring(0, 3) + "****" + name.substring(7, 11);
                        nickname.setText(maskedName);
                    } else {
                        nickname.setText(name);
                    }
                } else {
                    nickname.setText(phones1);
                }

            } else {
                if (!TextUtils.isEmpty(value)) {
                    email.setText(value);
                } else {
                    // An empty email restores the placeholder, which upload sends as an empty
                    // string.
                    email.setText("请输入邮箱");
                }
            }


        }
    }


    /**
     * Queries the content resolver for the DATA column of the uri and returns the value from the
     * first row; the cursor is closed in finally whether the read succeeds or throws.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {

        Cursor cursor = null;

        try {

            String[] projection = {MediaStore.Images.Media.DATA};

            cursor = context.getContentResolver().query(uri, projection, null, null, null);

            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            cursor.moveToFirst();

            return cursor.getString(columnIndex);

        } finally {

            if (cursor != null) {
                cursor.close();
            }

        }
    }

    /**
     * Matches digits only, e.g. "12345678901" gives true and "138a" false; the * also lets an
     * empty string match.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    @Override
    public void onScuess(Object date) {
        dismissLoading();
        if (date instanceof UploadFileBean) {
            UploadFileBean uploadFileBean = (UploadFileBean) date;
            // On upload success, msg takes the server's file reference. It then triggers the
            // profile save with the stored nickname and the current email and address.
            msg = uploadFileBean.getMsg();
            upload(msg);
        } else if (date instanceof RegistBean) {
            RegistBean message = (RegistBean) date;
            ToastUtil.showText(this, message.getMsg());
        }
    }

    /**
     * Saves the profile. The nickname sent is the stored name rather than the displayed text, and
     * the email placeholder is sent as an empty email. "file" is left out when msg is
     * null.
     */
    public void upload(String msg) {
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        Map<String, Object> map2 = new HashMap<>();
        map2.put("Authorization", token);
        Map<String, Object> map = new HashMap<>();
        if (msg != null) {
            map.put("file", msg);
        }
        map.put("name", name != null ? name : "");
        String emailText = email.getText().toString();
        map.put("email", "请输入邮箱".equals(emailText) ? "" : emailText);
        map.put("address", address.getText().toString());
        myPersonalPresenter.upload(map, map2);
    }

    @Override
    public void onFaile(String msg) {
        dismissLoading();
        Log.e("tag", "onFaile: " + msg);
    }


}
