/*
 * A form for raising a new question, made of a title, a description, a project, a question type
 * and up to three images. initData wires the image grid and the presenter and asks it for data;
 * every presenter result comes back through onScuess, which tells the cases apart by the type of
 * the object it receives. Text watchers keep four flags that enable the submit button only when
 * all four inputs are filled. On submit, each selected image is uploaded on its own, the returned
 * URLs are collected in imagelist, and setSubmit sends the form once the collected count equals
 * the number of selected images, or at once when no image is selected. The project and
 * question-type pickers share one popup, and the tag field tells getChildView and its callbacks
 * which list and which label to use.
 */
package io.dcloud.haichuang.fragment.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.SinglePicker;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.GridImageAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.base.GetConfigReq;
import io.dcloud.haichuang.bean.ProjectBean;
import io.dcloud.haichuang.bean.RedStatusBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.UploadFileBean;
import io.dcloud.haichuang.library.view.CommonPopWindow;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.NewAskQuestionPresenter;
import io.dcloud.haichuang.util.GlideEngine;
import io.dcloud.haichuang.util.LogUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.util.WheelView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功能描述：
 * <p>
 * <p>添加图片(多个图片)</p>
 */
public class NewAskQuesFragment extends BaseFragment implements CommonPopWindow.ViewClickListener, Contract.BaseView {
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.lin_type)
    RelativeLayout linType;
    @BindView(R.id.project_type)
    TextView projectType;
    @BindView(R.id.lin_ques_type)
    RelativeLayout linQuesType;
    @BindView(R.id.question_type)
    TextView questionType;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_desc)
    EditText edDesc;
    @BindView(R.id.photo_recy)
    RecyclerView photoRecy;
    @BindView(R.id.submit)
    TextView submit;
    private GridImageAdapter adapter;
    /**
     * Images currently chosen, held by reference by the grid adapter and read by the upload loop;
     * the picker limit keeps it at three or fewer.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Free image slots, kept as 3 minus selectList.size() and passed to the gallery as
     * maxSelectNum; for example, with one image already chosen the gallery allows two more.
     */
    int maxlength = 3;
    private String text;
    private SinglePicker picker;
    /**
     * Which picker is open: 1 for the project list, 2 for the question-type list. It is set on
     * click and read later by getChildView, the wheel listener and the confirm button, so it must
     * be set before the popup is built.
     */
    private int tag;
    /**
     * Labels last reported by the wheel, categoryName for the project picker and categoryNames for
     * the question-type picker; both are reset to null each time the popup opens.
     */
    private String categoryName,categoryNames;
    /**
     * Project options built from a ProjectBean result; they are shown on the wheel when tag is 1.
     */
    private List<GetConfigReq.DatasBean> datasBeanList;
    /**
     * Question-type options built from a RedStatusBean result; they are shown on the wheel when
     * tag is 2.
     */
    private List<GetConfigReq.DatasBean> typelist;
    /**
     * Chosen project ID, sent as "pid" by setSubmit; questionId below is sent as "typ".
     */
    private String classid;
    private String questionId;
    /**
     * Readiness flags for title, description, project and question type, in that order; the submit
     * button is enabled only when all four are true.
     */
    private boolean bool1, bool2, bool3, bool4;
    private NewAskQuestionPresenter newAskQuestionPresenter;
    /**
     * Request header holding the stored token under "Authorization", reused for getRed and for the
     * final submit.
     */
    private HashMap<String, Object> tokenHead;
    /**
     * Server values returned by successful image uploads, filled in the order the responses arrive
     * and mapped to pic_url1..pic_url3 by setSubmit.
     */
    private List<String> imagelist;
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    public NewAskQuesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewAskQuesFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static NewAskQuesFragment newInstance(String param1, String param2) {
        // Stores both values in the argument bundle rather than in fields, so onCreate can read
        // them back after the framework re-creates the fragment.
        NewAskQuesFragment fragment = new NewAskQuesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor, hence the
        // null check.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * 调用此函数清除Edittext的内容
     */
    public void cleartext() {
        // A null edTitle means the views are not bound yet, so nothing is cleared in that case;
        // edDesc is assumed bound whenever edTitle is.
        if (edTitle != null) {
            edTitle.setText("");
            edDesc.setText("");
            projectType.setFocusable(true);
        }
    }
    @Override
    protected void initData() {
        // The lists are created here before any presenter call, so onScuess can add to them when
        // results arrive.
        imagelist = new ArrayList<>();
        datasBeanList = new ArrayList<>();
        typelist = new ArrayList<>();

        // Three columns with a selection cap of 3 matches the maxlength start value, so a full
        // grid is one row of three images.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        photoRecy.setLayoutManager(manager);
        adapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(3);
        photoRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tap opens a preview only for image entries; the position indexes selectList,
                // which the adapter shares.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    if (PictureMimeType.isHasImage(pictureType)) {
                        // 预览图片
                        PictureSelector.create(getActivity()).externalPicturePreview(position, selectList, 1);
                    }
                }
            }

            @Override
            public void onItemClicks(List<LocalMedia> list) {
                // The adapter hands back its list after a change such as a removal, so selectList
                // and the free-slot count are refreshed; for example, three images minus one gives
                // maxlength 1.
                selectList = list;
                maxlength = 3 - selectList.size();

            }
        });

        // The token from shared preferences goes unchanged into the Authorization header used by
        // every later request made here.
        String token = SharedPreferencesUtil.getInstance(getContext()).getSP("token");
        tokenHead = new HashMap<>();
        tokenHead.put("Authorization", token);
        newAskQuestionPresenter = new NewAskQuestionPresenter(this);
        // getRed asks for the question types, which come back as a RedStatusBean in onScuess;
        // start() runs the presenter's own startup work.
        newAskQuestionPresenter.getRed(tokenHead);
        newAskQuestionPresenter.start();

    }

    @Override
    protected void initView(View view) {
        // All four watchers come from one factory; each keeps the view it was built for, so
        // afterTextChanged can tell which flag to update.
        edTitle.addTextChangedListener(listener(edTitle));
        edDesc.addTextChangedListener(listener(edDesc));
        projectType.addTextChangedListener(listener(projectType));
        questionType.addTextChangedListener(listener(questionType));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in initData, so it is stopped only when it exists.
        if (newAskQuestionPresenter != null) {
            newAskQuestionPresenter.stop();
        }
    }

    private TextWatcher listener(View view) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // bool1 follows whether the title has any text, and it is checked before the
                // character filter runs.
                if (view == edTitle) {
                    if (s.length() > 0) {
                        bool1 = true;
                    } else {
                        bool1 = false;
                    }

                    String editable = edTitle.getText().toString();
                    // Every character outside this class is deleted; for example an emoji typed
                    // into the title is stripped, while Chinese characters, ASCII letters, digits
                    // and the listed punctuation stay.
                    String pattern = "[^\\u4E00-\\u9FA5A-Za-z0-9，,。.?？!！、；;：:~()（）<>《》'\"\"’”—_-—%_+-=/*￥％“”～……＋－＝$@ ]";
                    Pattern pattern1 = Pattern.compile(pattern);
                    Matcher matcher = pattern1.matcher(editable);
                    String replaceAll = matcher.replaceAll("");
                    // setText fires this watcher again, but the second pass finds nothing to
                    // strip, so the recursion stops after one round. The cursor is then put at the
                    // end, because setText would otherwise leave it at the start.
                    if (!editable.equals(replaceAll)) {
                        edTitle.setText(replaceAll);
                        //设置新的光标所在位置
                        edTitle.setSelection(replaceAll.length());
                    }
                } else if (view == edDesc) {
                    if (s.length() > 0) {
                        bool2 = true;
                    } else {
                        bool2 = false;
                    }
                    String editable = edDesc.getText().toString();
                    String pattern = "[^\\u4E00-\\u9FA5A-Za-z0-9，,。.?？!！、；;：:~()（）<>《》'\"\"’”—_-—%_+-=/*￥％“”～……＋－＝$@ ]";
                    Pattern pattern1 = Pattern.compile(pattern);
                    Matcher matcher = pattern1.matcher(editable);
                    String replaceAll = matcher.replaceAll("");
                    if (!editable.equals(replaceAll)) {
                        edDesc.setText(replaceAll);
                        //设置新的光标所在位置
                        edDesc.setSelection(replaceAll.length());
                    }
                } else if (view == projectType) {
                    // The flag changes only when the label is neither empty nor the placeholder,
                    // so resetting the label to "选择项目" leaves bool3 as it was; the success path in
                    // onScuess clears bool3 itself.
                    if (!TextUtils.isEmpty(projectType.getText().toString())) {
                        if (!projectType.getText().toString().equals("选择项目")) {
                            if (s.length() > 0) {
                                bool3 = true;
                            } else {
                                bool3 = false;
                            }

                        }
                    }

                } else if (view == questionType) {
                    if (!TextUtils.isEmpty(questionType.getText().toString())) {
                        if (!questionType.getText().toString().equals("选择问题类型")) {
                            if (s.length() > 0) {
                                bool4 = true;
                            } else {
                                bool4 = false;
                            }

                        }
                    }
                }

                // This runs after every change to any of the four views, so the button state
                // always reflects the latest flags.
                if (bool1 && bool2 && bool3 && bool4) {
                    submit.setEnabled(true);

                    submit.setBackground(getResources().getDrawable(R.drawable.origin_submit));
                } else {
                    submit.setEnabled(false);
                    submit.setBackground(getResources().getDrawable(R.drawable.no_origin_submit));
                }

            }
        };
        return textWatcher;
    }


    @OnClick({R.id.lin_title, R.id.lin_content, R.id.lin_type, R.id.lin_ques_type, R.id.submit, R.id.project_type})
    public void onViewClicked(View view) {
        // The other bound ids have no case, so a tap on them does nothing.
        switch (view.getId()) {
            case R.id.project_type:
                tag = 1;
                setAddressSelectorPopup(view, tag);
                break;
            case R.id.lin_ques_type:
                tag = 2;
                setAddressSelectorPopup(view, tag);
                break;
            case R.id.submit:
                submmits();
                // The button is disabled right after submitting to block a second tap while
                // requests are in flight. It is enabled again by a 1003 reply or by the next text
                // change that leaves all four flags true.
                submit.setEnabled(false);

                break;


        }
    }

    //提交新工单
    public void submmits() {

        // Cleared first, so URLs from an earlier attempt are not counted toward this submission.
        imagelist.clear();
        if (selectList != null && selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                String compressPath = selectList.get(i).getCompressPath();
                // Compressed paths given as content URIs are first turned into a file path via the
                // media store, because the request body is built from a File.
                if (compressPath.startsWith("content")) {
                    Uri contentUri = Uri.parse(compressPath);
                    compressPath = getRealPathFromUri(getContext(), contentUri);
                    File file = new File(compressPath);
                    RequestBody imageBody = RequestBody.create(MediaType.parse("jpeg/jpg/png"), file);
                    MultipartBody.Part fileBody = MultipartBody.Part.createFormData("upload", file.getName(), imageBody);
                    // One upload per image. Each result arrives separately in onScuess, and the
                    // form is sent only when the number of successful uploads equals the number of
                    // selected images.
                    newAskQuestionPresenter.UploadFile(fileBody);
                } else {
                    File file = new File(compressPath);
                    RequestBody imageBody = RequestBody.create(MediaType.parse("jpeg/jpg/png"), file);
                    MultipartBody.Part fileBody = MultipartBody.Part.createFormData("upload", file.getName(), imageBody);
                    newAskQuestionPresenter.UploadFile(fileBody);
                }

            }


        } else {
            // With no images there is nothing to wait for, so the form is sent at once.
            setSubmit();

        }
    }

    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            // Asks only for the media DATA column, which holds the file path, and reads it from
            // the first row; the cursor is closed in finally whether or not the read succeeds.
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

    /**
     * 点击弹出下拉选择框
     */

    private void setAddressSelectorPopup(View view, int category) {
        // The popup height is 30% of the screen height in pixels; for example a 2000-pixel screen
        // gives a 600-pixel popup.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        Log.e("tag", "setAddressSelectorPopup: " + height);
        // Passing this as the click listener makes the builder call getChildView with the inflated
        // activity_select_pick layout, where the wheel gets filled.
        CommonPopWindow.newBuilder()
                .setView(R.layout.activity_select_pick)
                .setAnimationStyle(R.style.pop_shop_anim)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(height * 0.3f))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(getContext())
                .showAsBottom(view);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Called by the adapter's add cell; it opens the gallery with the current free-slot
            // count.
            getShowImage();
        }
    };

    private void getShowImage() {
        // maxSelectNum uses maxlength so the grid total never passes three. Compressed copies are
        // written under getPath(), and the result comes back to onActivityResult under request
        // code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxlength)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false).enablePreviewAudio(true)// 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)
                .compressSavePath(getPath())
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(4, 3)// 裁剪比例
                .isGif(false)// 是否显示gif图片
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .cropCompressQuality(50)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);

    }


    // 保存在手机中图片的文件路径
    private String getPath() {
        // The same path is returned whether or not mkdirs created the folder now, since mkdirs
        // also returns false when the folder already exists.
        String path = android.os.Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 188 matches forResult in getShowImage. New picks are appended to the existing ones,
        // and the free-slot count is recomputed; for example, 1 held plus 2 picked gives maxlength
        // 0.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188://图片选取成功回调
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(localMedia);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    maxlength = 3 - selectList.size();
                    break;

            }
        }

    }

    private String numberPart;

    public String getEnd(String currentSize) {
        // Returns the whole-number part of a size ending in MB: "12.34MB" splits on "MB" into
        // ["12.34"], then on "." into ["12", "34"], and "12" is returned. Any other suffix gives
        // "".
        if (currentSize.endsWith("MB")) {
            String[] split = currentSize.split("MB");
            for (int i = 0; i < split.length; i++) {

                numberPart = split[0];
                String[] split1 = numberPart.split("\\.");
                for (int j = 0; j < split1.length; j++) {
                    numberPart = split1[0];

                }
            }

            return numberPart;
        }

        return "";
    }

    /**
     * 取得文件大小
     */
    public static long getFileSize(File f) {
        // Reads the byte count through the stream's available(); a file that does not exist, or an
        // exception while opening or reading, leaves the result at 0.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                try {
                    size = fis.available();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 转换文件大小
     */
    public static String toFileSize(long fileS) {
        // Picks the largest unit below which the size falls and formats with two decimals; for
        // example 1536 gives 1536 / 1024 = 1.5, shown as "1.50KB", and 0 returns "0B" early.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 问题类型弹窗选择滚轮布局
     */
    @Override
    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
        // Runs when the popup view is built. Only the picker layout is handled, and tag decides
        // which list, title and stored label are used.
        switch (layoutResId) {
            case R.layout.activity_select_pick:
                TextView sure = view.findViewById(R.id.sure);
                TextView cance = view.findViewById(R.id.cancel);
                TextView title = view.findViewById(R.id.title);
                WheelView mWheelView = (WheelView) view.findViewById(R.id.scroll);
                // Both lists are created in initData; the popup is left unfilled only when neither
                // exists.
                if (typelist == null && datasBeanList == null) {
                    return;
                }
                // An offset of 2 on the wheel pairs with the "- 2" applied to the selected index
                // on confirm.
                mWheelView.setOffset(2);
                if (tag == 1) {
                    title.setText("项目分类");//项目分类
                    mWheelView.setItems(datasBeanList);

                } else {
                    title.setText("问题类型");//问题类型
                    mWheelView.setItems(typelist);
                }
                mWheelView.setSeletion(0);
                // Both labels are cleared on each opening, so a label left from an earlier popup
                // cannot replace the text of the current choice.
                categoryName = categoryNames = null;
                mWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {

                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        if (tag == 1) {
                            categoryName = item;
                        } else {
                            categoryNames = item;
                        }
                    }
                });

                cance.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the popup; IDs and labels stay as they were.
                        popupWindow.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Dismissing first means the popup closes even when the list is empty and
                        // nothing is applied.
                        popupWindow.dismiss();
                        // This checks the list that the current picker indexes.
                        if (tag == 1 ? datasBeanList.size() > 0 : typelist.size() > 0) {
                            if (tag == 1) {
                                // Removes the two offset slots: a wheel index of 2 maps to list
                                // position 0.
                                int selectedIndex = mWheelView.getSeletedIndex() - 2;
                                if (TextUtils.isEmpty(categoryName)) {
                                    classid = datasBeanList.get(selectedIndex).getID();
                                    projectType.setText(datasBeanList.get(selectedIndex).getCategoryName().trim());
                                } else {

                                    // The ID always comes from the wheel position, and the label
                                    // from the item this picker last reported. If the wheel was
                                    // never scrolled, categoryName stays empty and the branch above
                                    // uses the list item's own name instead.
                                    classid = datasBeanList.get(selectedIndex).getID();
                                    projectType.setText(categoryName.trim());

                                }
                                // The dark color replaces the gray placeholder color, marking a
                                // real choice; setText above has already fired the watcher that
                                // sets bool3.
                                projectType.setTextColor(getResources().getColor(R.color.use_black));
                            } else if (tag == 2) {
                                int selectedIndex = mWheelView.getSeletedIndex() - 2;
                                if (TextUtils.isEmpty(categoryNames)) {
                                    questionId = typelist.get(selectedIndex).getID();
                                    // Clearing and then setting the text fires the watcher twice;
                                    // the final non-empty, non-placeholder text leaves bool4 true.
                                    questionType.setText("");
                                    questionType.setText(typelist.get(selectedIndex).getCategoryName().trim());
                                } else {

                                    questionId = typelist.get(selectedIndex).getID();
                                    questionType.setText("");
                                    questionType.setText(categoryNames.trim());

                                }
                                questionType.setTextColor(getResources().getColor(R.color.use_black));
                            }
                        }
                    }
                });

                break;

            default:

                break;
        }

    }

    /**
     * Routes each presenter result by its runtime type: question types, projects, upload replies
     * and the submit reply.
     */
    @Override
    public void onScuess(Object data) {

        if (data instanceof RedStatusBean) {
            RedStatusBean redStatusBean = (RedStatusBean) data;
            RedStatusBean.DataBean data1 = redStatusBean.getData();
            if (data1 != null) {
                List<RedStatusBean.DataBean.TypesBean> types = data1.getTypes();
                if (types != null && types.size() > 0) {
                    // Question types are replaced only when the reply holds at least one; an empty
                    // reply keeps the earlier options. Each id and order is turned into text by
                    // appending "".
                    if (typelist != null) {
                        typelist.clear();
                    }
                    for (int i = 0; i < types.size(); i++) {
                        GetConfigReq.DatasBean datasBean = new GetConfigReq.DatasBean();
                        datasBean.setCategoryName(types.get(i).getVal());
                        datasBean.setID(types.get(i).getId() + "");
                        datasBean.setState(types.get(i).getOrder() + "");
                        typelist.add(datasBean);
                    }
                }
            }
        } else if (data instanceof ProjectBean) {
            ProjectBean projectBean = (ProjectBean) data;
            List<ProjectBean.DateBean> date = projectBean.getDate();
            if (date != null) {
                // Projects are replaced whenever the list is non-null, so an empty reply clears
                // the options. The p_name, p_id and p_start fields map to name, ID and state.
                if (datasBeanList != null) {
                    datasBeanList.clear();
                }
                for (int i = 0; i < date.size(); i++) {
                    GetConfigReq.DatasBean datasBean = new GetConfigReq.DatasBean();
                    datasBean.setCategoryName(date.get(i).getP_name());
                    datasBean.setID(date.get(i).getP_id() + "");
                    datasBean.setState(date.get(i).getP_start() + "");
                    datasBeanList.add(datasBean);
                }
            }
        } else if (data instanceof UploadFileBean) {
            UploadFileBean uploadFileBean = (UploadFileBean) data;
            String msg = uploadFileBean.getMsg();
            int error_code = uploadFileBean.getError_code();
            // An error_code of 0 means the message is the stored image value. Any other code shows
            // the message, and since imagelist then stays short of selectList, the form is not
            // sent on that path.
            if (error_code == 0) {
                imagelist.add(uploadFileBean.getMsg());
                // Equality with the selection count is the signal that every upload has come back
                // successfully, so the form is sent only once.
                if (imagelist.size() == selectList.size()) {
                    setSubmit();
                }
            } else {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
            LogUtils.e(msg);
        } else if (data instanceof RegistBean) {
            RegistBean success = (RegistBean) data;
            dismissLoading();
            int err = success.getErr();
            // Full reset after success. Clearing the texts fires the watchers, which disable the
            // button, and the labels go back to their placeholders in gray. The flags are also
            // cleared by hand because the placeholders do not change bool3 or bool4.
            if (err == 0) {
                if (edTitle != null) {
                    edTitle.setText("");
                    edDesc.setText("");
                    bool1 = false;
                    bool2 = false;
                    bool3 = false;
                    bool4 = false;
                    maxlength = 3;
                    questionType.setText("选择问题类型");
                    questionType.setTextColor(getResources().getColor(R.color.use_gray));
                    projectType.setText("选择项目");
                    projectType.setTextColor(getResources().getColor(R.color.use_gray));
                    if (selectList != null) {
                        selectList.clear();
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                    }
                    if (imagelist != null) {
                        imagelist.clear();
                    }
                }
                // The button is left disabled after success and only gets the disabled look here.
                submit.setBackground(getResources().getDrawable(R.drawable.no_origin_submit));

                Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
            } else if (err == 1003) {
                submit.setEnabled(true);
                Toast.makeText(getContext(), "参数错误", Toast.LENGTH_SHORT).show();
            }


        }

    }

    //附件上传成功后提交新工单接口
    public void setSubmit() {
        // Maps one to three uploaded values to pic_url1..pic_url3 in list order; an empty or
        // larger list adds no picture keys.
        HashMap<String, Object> list = new HashMap<>();
        if (imagelist != null && imagelist.size() > 0) {
            if (imagelist.size() == 1) {
                list.put("pic_url1", imagelist.get(0));
            } else if (imagelist.size() == 2) {
                list.put("pic_url1", imagelist.get(0));
                list.put("pic_url2", imagelist.get(1));
            } else if (imagelist.size() == 3) {
                list.put("pic_url1", imagelist.get(0));
                list.put("pic_url2", imagelist.get(1));
                list.put("pic_url3", imagelist.get(2));
            }
        }
        String title = edTitle.getText().toString().trim();
        String desc = edDesc.getText().toString().trim();
        // With an empty description, the title is checked first, so a form missing both shows the
        // title message. The request goes out only when both are non-empty after trimming.
        if (TextUtils.isEmpty(desc)) {
            if (TextUtils.isEmpty(title)) {
                ToastUtil.showText(getContext(), "标题不能为空");
            } else {
                ToastUtil.showText(getContext(), "内容不能为空");
            }
        } else if (!TextUtils.isEmpty(title)) {
            // The loading view is closed by onScuess when the RegistBean reply arrives, or by
            // onFaile on failure.
            showLoading();
            list.put("title", title);
            list.put("content", desc);
            list.put("typ", questionId);
            list.put("pid", classid);
            newAskQuestionPresenter.submitquesList(tokenHead, list);
        } else {
            ToastUtil.showText(getContext(), "标题不能为空");
        }
    }

    @Override
    public void onFaile(String msg) {
        // Any failed request closes the loading view and shows the message through netError.
        dismissLoading();
        netError(msg);
        Log.e("tag", "onFaile: " + msg);
    }

    @Override
    public int getFragmentLayoutId() {
        // The layout whose ids the ButterKnife bindings above refer to.
        return R.layout.fragment_new_ask_ques;
    }
}
