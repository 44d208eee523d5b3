package io.dcloud.haichuang.activity.bank;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.BaseActivity;

public class PhotoActivity extends BaseActivity {

    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.photoview)
    PhotoView photoview;
    private PhotoViewAttacher mAttacher;
    private Bitmap bitmap;

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        //对图片进行缩放和移动
        mAttacher = photoview.getAttacher();
        Glide.with(this).load("https://"+url).into(photoview);
        mAttacher.update();


    }

    @Override
    protected void initData() {
        toolbarTitle.setText("查看图片");
    }

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_photo;
    }

    @OnClick({R.id.im_back, R.id.photoview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.photoview:
                // Taps on the image are routed here but have no effect.
                break;
        }
    }
}
