package io.dcloud.haichuang.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.MyShowImageAdapter;
import io.dcloud.haichuang.base.BaseActivity;

import java.util.ArrayList;

/**
 * Full-screen pictures of a feedback or answer, paged from extra "currentPosition" of "list" with
 * "1/3"-style counting. A tap closes it; with "type" 2 a long press offers saving the picture.
 */
public class PhotoViewActivity extends BaseActivity {

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initView() {
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        int type = getIntent().getIntExtra("type", 1);
        ViewPager pager = findViewById(R.id.photo_pager);
        TextView index = findViewById(R.id.photo_index);
        // A missing list counts as no pictures.
        int count = list == null ? 0 : list.size();
        pager.setAdapter(new MyShowImageAdapter(list, this, type));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + count);
            }
        });
        // The start page is clamped to the last picture: 5 with 3 pictures opens the third. With
        // no pictures it is 0.
        int current = Math.min(getIntent().getIntExtra("currentPosition", 0), Math.max(count - 1, 0));
        pager.setCurrentItem(current);
        // Selecting page 0 on a new pager fires no page change, so the counter is set here as
        // well. With no pictures it stays empty.
        index.setText(count == 0 ? "" : (current + 1) + "/" + count);
    }

    @Override
    protected void initData() {
    }
}
