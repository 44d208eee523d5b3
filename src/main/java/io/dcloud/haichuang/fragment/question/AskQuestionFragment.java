/*
 * Form for posting a question, with an optional image attached through a separate upload. Picking
 * an image opens PictureSelector with request code 188. onActivityResult then turns the chosen
 * path into a multipart part and uploads it, and the upload reply's msg is stored. That stored msg
 * is later sent as the file value when the submit button posts title, type and description. Both
 * calls go through AskQuestionPresenter, and replies arrive in onScuess, which tells them apart by
 * bean type; a successful post opens a dialog that can jump to another tab.
 */
package io.dcloud.haichuang.fragment.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.UploadFileBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.AskQuestionPresenter;
import io.dcloud.haichuang.util.GlideEngine;
import io.dcloud.haichuang.util.LogUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.view.CenterDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AskQuestionFragment extends BaseFragment implements Contract.BaseView {

    @BindView(R.id.text_choose)
    TextView textChoose;
    @BindView(R.id.class_choose)
    TextView classChoose;
    @BindView(R.id.im_cla_choose)
    ImageView imClaChoose;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.ed_ques_title)
    EditText edQuesTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.ques_type)
    TextView quesType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.rl_desc)
    RelativeLayout rlDesc;
    @BindView(R.id.upload_file)
    TextView uploadFile;
    @BindView(R.id.rl_desc_item)
    RelativeLayout rlDescItem;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ed_desc)
    EditText edDesc;
    @BindView(R.id.select_image)
    ImageView selectImage;

    private AskQuestionPresenter askQuestionPresenter;
    /**
     * Holds only Authorization, set in initData and sent with each AddQuestion call; UploadFile is
     * called without it.
     */
    private Map<String, Object> headmap;

    private String token;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_ask_question;
    }


    @Override
    protected void initView(View view) {

    }

    /**
     * The token is read once here, so headmap keeps that value for the life of the fragment.
     */
    @Override
    protected void initData() {
        headmap = new HashMap<>();
        askQuestionPresenter = new AskQuestionPresenter(this);
        this.token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        headmap.put("Authorization", token);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (askQuestionPresenter != null) {
            askQuestionPresenter.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (askQuestionPresenter != null) {
            askQuestionPresenter.stop();
        }
    }

    /**
     * A RegistBean is the reply to AddQuestion: err 0 opens the dialog, and its msg is toasted
     * whatever err is. An UploadFileBean's msg overwrites the msg field, which is what submit
     * sends as file.
     */
    @Override
    public void onScuess(Object obj) {

        if (obj instanceof RegistBean) {
            RegistBean registBean = (RegistBean) obj;

            String msg = registBean.getMsg();
            int err = registBean.getErr();
            if (err == 0) {
                showDialog();
            }
            ToastUtil.showText(getContext(), msg);
        } else if (obj instanceof UploadFileBean) {
            UploadFileBean registBean = (UploadFileBean) obj;
            msg = registBean.getMsg();
            LogUtils.e(msg);

        }
    }

    /**
     * Last upload reply message; it stays null until an upload reply arrives, and onFaile's
     * parameter of the same name shadows it, so failures leave it unchanged.
     */
    private String msg;

    @Override
    public void onFaile(String msg) {
        LogUtils.e(msg);
    }

    /**
     * Path of the last picked image, either the original or the cropped one, as chosen in
     * onActivityResult.
     */
    String image_file;

    @OnClick({R.id.class_choose, R.id.rl_title, R.id.ques_type, R.id.upload_file, R.id.btn_submit})
    public void onViewClicked(View view) {
        // All three inputs are read on every click, even for upload_file, which ignores them.
        String quesTitle = edQuesTitle.getText().toString();
        String text_choose = quesType.getText().toString();
        String desc = edDesc.getText().toString();

        // class_choose, rl_title and ques_type are routed here but have no case, so clicks on them
        // do nothing.
        switch (view.getId()) {

            case R.id.upload_file:
                getShowImage();
                break;

            case R.id.btn_submit:
                Map<String, Object> map = new HashMap<>();
                map.put("title", quesTitle);
                // The type value comes from the quesType text and goes under the key title_stye as
                // spelled.
                map.put("title_stye", text_choose);
                map.put("descs", desc);
               // Without an upload reply no file entry is added, so the request carries only the
               // three text fields; a later failed upload leaves any earlier msg in place.
               if(msg != null){
                   map.put("file", msg);
               }

                askQuestionPresenter.AddQuestion(headmap, map);
                break;
        }
    }

    private void getShowImage() {
        // Single-image pick with a 4:3 crop and compression into getPath(); the 188 passed to
        // forResult must match the check in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)//最大图片选择数量
                .minSelectNum(1)//最小选择数量
                .imageSpanCount(3)//每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)//是否可预览图片
                .previewVideo(false)//是否可预览视频
                .enablePreviewAudio(true) //是否可播放音频
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .compressSavePath(getPath())//压缩图片保存地址
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(4, 3)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .loadImageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎，必传项
                .forResult(188);
    }

    private String getPath() {
        // mkdirs returns false both when creation fails and when the folder already exists, and
        // either way the same path is returned; only the log line differs.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            Log.e("tag", "getPathssssss: " + path);
            return path;
        } else {
            Log.e("tag", "getPath: " + path);
            return path;
        }
    }

    public void showDialog() {
        // Cancelable is off, so only the two buttons close it: proceed just dismisses, while sure
        // dismisses and selects tab index 1 of Constants.PAGER when that static holder is set.
        final CenterDialog customDialog = new CenterDialog(getContext(), "", "继续提问", "去查看",1);
        customDialog.setCancelable(false);
        customDialog.show();
        customDialog.setClicklistener(new CenterDialog.ClickListenerInterface() {
            @Override
            public void doProceed() {
                //继续提问
                customDialog.dismiss();
            }

            @Override
            public void doSure() {
                customDialog.dismiss();
                if (Constants.PAGER != null) {
                    Constants.PAGER.getTabAt(1).select();
                }


            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果回调
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

            if (images.size() > 0) {
                // Items whose getDuration() reaches 60216 upload the original path; all others
                // upload the cut path produced by cropping.
                if (images.get(0).getDuration() >= 60216L) {
                    image_file = images.get(0).getPath();
                    LogUtils.e(images.get(0).getCutPath());
                } else {
                    LogUtils.e(images.get(0).getCutPath());
                    image_file = images.get(0).getCutPath();
                }
            }

            // A content URI is first resolved to a file path via MediaStore; any other value is
            // taken as a file path directly. Both branches then send a part named upload carrying
            // the file's name, and Glide previews the original string in selectImage.
            if (image_file.startsWith("content")) {
                Uri uri = Uri.parse(image_file);
                String path = getRealPathFromUri(getContext(), uri);
                File file = new File(path);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("jpeg/jpg/png"), file);
                MultipartBody.Part uploadFile = MultipartBody.Part.createFormData("upload", file.getName(), requestFile);
                // The reply to UploadFile comes back to onScuess as an UploadFileBean, whose msg
                // the next submit sends.
                askQuestionPresenter.UploadFile(uploadFile);
                Glide.with(this.getContext())
                        .load(image_file)
                        .into(selectImage);
            } else {
                File file = new File(image_file);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("jpeg/jpg/png"), file);
                MultipartBody.Part uploadFile = MultipartBody.Part.createFormData("upload", file.getName(), requestFile);
                askQuestionPresenter.UploadFile(uploadFile);
                Glide.with(this.getContext())
                        .load(image_file)
                        .into(selectImage);
            }
        }
    }

    /**
     * Queries the DATA column for the URI and returns the first row's value; the finally block
     * closes the cursor even when the query or column lookup throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
