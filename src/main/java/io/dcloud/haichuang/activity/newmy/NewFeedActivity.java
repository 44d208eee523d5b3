/*
 * Sends feedback made of the ticked type boxes, a description and up to three pictures taken from
 * the gallery or the camera. submit checks the input, locks the button and starts a chain:
 * uploadNext uploads one picture through the presenter, onScuess stores the returned path in
 * imagelist and calls uploadNext again, and once every picture is up the same method sends
 * addfeed. The shared state is selectList, whose order decides upload order, and imagelist, whose
 * size tells how many pictures are already up. Each way a submit ends goes through stop, which
 * unlocks the button again.
 */
package io.dcloud.haichuang.activity.newmy;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.GridImageAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.UploadFileBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewMinePresenter.NewFeedPresenter;
import io.dcloud.haichuang.util.GlideEngine;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈: ticked types, a description and up to three pictures. The pictures are uploaded one
 * after another first; the feedback goes out with their paths once all are up.
 */
public class NewFeedActivity extends BaseActivity implements Contract.BaseView {
    /**
     * Caps both the grid and the picker; the picker gets only the room left, so with one picture
     * chosen it allows two more.
     */
    private static final int MAX_PICTURES = 3;

    private LinearLayout feedTypes;
    private EditText feedContent;
    private TextView feedSubmit;
    private GridImageAdapter adapter;
    /**
     * Chosen pictures in upload order; position i becomes the feedback's pic_url(i+1).
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /** Server paths of the pictures uploaded so far for the current submit. */
    private final List<String> imagelist = new ArrayList<>();
    /**
     * Created in initData; its answers come back through onScuess and onFaile.
     */
    private NewFeedPresenter newFeedPresenter;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_new_feed;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("意见反馈");
        TextView record = findViewById(R.id.toolbar_right_test);
        record.setVisibility(View.VISIBLE);
        record.setText("反馈记录");
        // The toolbar's right text opens the feedback records.
        record.setOnClickListener(v -> goTo(NewFeedListActivity.class));
        findViewById(R.id.im_back).setOnClickListener(v -> finish());
        feedTypes = findViewById(R.id.feed_types);
        feedContent = findViewById(R.id.feed_content);
        feedSubmit = findViewById(R.id.feed_submit);
        feedSubmit.setOnClickListener(v -> submit());

        RecyclerView feedPics = findViewById(R.id.feed_pics);
        feedPics.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter's add cell calls pickPictures.
        adapter = new GridImageAdapter(this, this::pickPictures);
        adapter.setList(selectList);
        adapter.setSelectMax(MAX_PICTURES);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews the tapped picture among all chosen ones, starting at its position.
                PictureSelector.create(NewFeedActivity.this).externalPicturePreview(position, selectList, 1);
            }

            @Override
            public void onItemClicks(List<LocalMedia> list) {
                // Takes the list the adapter passes back, so later uploads and the picker's
                // remaining count follow it.
                selectList = list;
            }
        });
        feedPics.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        newFeedPresenter = new NewFeedPresenter(this);
    }

    private void pickPictures() {
        // Allows 3 minus the number already chosen, e.g. 1 more when two are chosen.
        // compress(true) lets results carry a compressed path, which uploadNext prefers.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(MAX_PICTURES - selectList.size())
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .isGif(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from this picker counts; a cancelled pick leaves the selection as it
        // was.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Appends to the current selection rather than replacing it, so pictures from earlier
            // picks stay.
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    /** The ticked types, joined with commas as the feedback list splits them. */
    private String checkedTypes() {
        // Looks only at direct children of feedTypes and skips anything that is not a CheckBox.
        List<String> types = new ArrayList<>();
        for (int i = 0; i < feedTypes.getChildCount(); i++) {
            View child = feedTypes.getChildAt(i);
            if (child instanceof CheckBox && ((CheckBox) child).isChecked()) {
                types.add(((CheckBox) child).getText().toString());
            }
        }
        // Ticked boxes "A" and "B" give "A,B"; no ticked box gives "", which submit treats as a
        // missing type.
        return TextUtils.join(",", types);
    }

    private void submit() {
        // The type is checked first, then the description; the first one missing shows a toast and
        // nothing is sent.
        if (TextUtils.isEmpty(checkedTypes())) {
            ToastUtil.showText(this, "请选择反馈类型");
        } else if (TextUtils.isEmpty(feedContent.getText().toString().trim())) {
            ToastUtil.showText(this, "请输入反馈内容");
        } else {
            // Locked until stop, so a second tap cannot start another upload chain while one runs.
            feedSubmit.setEnabled(false);
            showLoading();
            // Emptied so that a retry after a failed upload starts again from the first picture.
            imagelist.clear();
            uploadNext();
        }
    }

    /** Uploads the next picture not yet uploaded, or sends the feedback when none is left. */
    private void uploadNext() {
        // imagelist.size() is also the index of the next picture: with three chosen and one
        // uploaded, index 1 goes next. With no pictures, the feedback is sent at once.
        if (imagelist.size() < selectList.size()) {
            LocalMedia media = selectList.get(imagelist.size());
            // Prefers the compressed file, then the real path, then the plain path.
            String path = media.isCompressed() ? media.getCompressPath()
                    : !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("jpeg/jpg/png"), file);
            // The file is sent as multipart field "upload" under its own file name.
            newFeedPresenter.UploadFile(MultipartBody.Part.createFormData("upload", file.getName(), body));
            // Stops here; the next step runs only when onScuess gets this upload's answer.
            return;
        }
        Map<String, Object> header = new HashMap<>();
        // The stored token goes in as the Authorization header.
        header.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        Map<String, Object> params = new HashMap<>();
        // Types are read from the boxes again, so boxes changed during the uploads are sent as
        // they are now.
        params.put("feed_type", checkedTypes());
        params.put("feed_descs", feedContent.getText().toString().trim());
        for (int i = 0; i < imagelist.size(); i++) {
            // Keys run pic_url1, pic_url2, … in selectList order; no picture keys are added when
            // none were chosen.
            params.put("pic_url" + (i + 1), imagelist.get(i));
        }
        // The answer comes back as a RegistBean in onScuess.
        newFeedPresenter.addfeed(header, params);
    }

    @Override
    public void onScuess(Object obj) {
        // Drops answers that arrive while the screen is finishing or before its views are set.
        if (feedSubmit == null || isFinishing()) {
            return;
        }
        if (obj instanceof UploadFileBean) {
            UploadFileBean bean = (UploadFileBean) obj;
            // A successful upload's msg is taken as the picture's server path and counts that
            // picture as done.
            if (bean.getError_code() == 0) {
                imagelist.add(bean.getMsg());
                uploadNext();
            } else {
                // A failed upload ends the chain; paths gathered so far are thrown away at the
                // next submit.
                stop(bean.getMsg());
            }
        } else if (obj instanceof RegistBean) {
            RegistBean bean = (RegistBean) obj;
            // Runs for both outcomes, to end the loading state and show the server's message.
            stop(bean.getMsg());
            // Only err 0 moves on to the feedback list and closes this screen.
            if (bean.getErr() == 0) {
                goTo(NewFeedListActivity.class);
                finish();
            }
        }
    }

    /**
     * Ends a submit: hides the loading view, unlocks the button and shows the message.
     */
    private void stop(String msg) {
        dismissLoading();
        feedSubmit.setEnabled(true);
        ToastUtil.showText(this, msg);
    }

    @Override
    public void onFaile(String msg) {
        if (feedSubmit == null || isFinishing()) {
            return;
        }
        // Any failure, whether an upload or the send, shows this fixed network message instead of
        // msg.
        stop("网络不可用，请检查网络");
    }
}
