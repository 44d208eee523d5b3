/*
 * Builds the child rows of a question-and-reply thread, all inflated from the item_comment_floor
 * layout, which holds a shown-content section and a hidden-content section. buildSubFloor fills
 * the shown section from one reply bean. Type 1 rows show a reply label and the bean's pictures in
 * a three-column grid that opens a photo viewer on tap; other rows show the logged-in student's
 * avatar and name, read from shared preferences. Each branch picks an icon into the floorIcon
 * field, which is then sized and drawn in place of the content's first character through
 * CenterAlignImageSpan. The two hide builders return the same layout with only the hidden section
 * visible.
 */
package io.dcloud.haichuang.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.live.chat.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.PhotoViewActivity;
import io.dcloud.haichuang.adapter.MyImageAdapter;
import io.dcloud.haichuang.bean.QuestListBean;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;

public class SubFloorFactory {
    /**
     * Instance state shared across calls: each buildSubFloor call assigns it in one of its two
     * branches before sizing it, so one call's icon stays here until the next call replaces it.
     */
    Drawable floorIcon;

    public SubFloorFactory() {
    }

    public View buildSubFloor(final QuestListBean.DataBean.QuesBean.RepsBean cmt, final ViewGroup group) {
        // 获得浮层布局文件
        LayoutInflater layoutInflater = (LayoutInflater) group.getContext().getSystemService("layout_inflater");
        // Inflated with no parent, so the returned view has no layout params from group and is not
        // attached; the caller must add it.
        View view = layoutInflater.inflate(R.layout.item_comment_floor, (ViewGroup) null);
        RelativeLayout show = (RelativeLayout) view.findViewById(R.id.show_sub_floor_content);
        RelativeLayout hint = (RelativeLayout) view.findViewById(R.id.hide_sub_floor_content);
        show.setVisibility(View.VISIBLE);
        hint.setVisibility(View.GONE);
        TextView time = (TextView) view.findViewById(R.id.sub_time);
        TextView userName = (TextView) view.findViewById(R.id.sub_floor_username);
        TextView userPortrait = (TextView) view.findViewById(R.id.sub_floor_content);

        TextView teacher_name = (TextView) view.findViewById(R.id.teacher_name);
        CircleImageView head = (CircleImageView) view.findViewById(R.id.head);

        RecyclerView img = view.findViewById(R.id.re_img);
        Log.e("tag", "buildSubFloor: " + cmt.getPic_urls() + "==" + cmt.getContent());

        time.setText(DateUtil.getStringTime(cmt.getUpd_at()));
        int type = cmt.getAtype();

        // The two leading spaces give the icon span a character to replace. The span covers index
        // 0, and the second space separates the icon from the text. For example, "ok" becomes "
        // ok", and its first space is drawn as the icon.
        String content = "  " + cmt.getContent();
        SpannableString spannableString = new SpannableString(content);
        String head_path = cmt.getThead();
        if (type == 1) {
            //楼层回复
            head.setVisibility(View.GONE);
            teacher_name.setText("问题回复");
            userName.setText("");
            if (!TextUtils.isEmpty(head_path)) {
                Glide.with(group.getContext()).load("https://" + head_path).into(head);
            }
            floorIcon = group.getContext().getResources().getDrawable(R.mipmap.da);

            // The grid is built only when the picture list is non-null; an empty list still gets
            // an adapter, which shows no cells.
            if (cmt.getPic_urls() != null) {
                Log.e("tag", "buildSubFloor: ");
                GridLayoutManager gridLayoutManager = new GridLayoutManager(group.getContext(), 3);

                img.setLayoutManager(gridLayoutManager);
                MyImageAdapter myImageAdapter = new MyImageAdapter(1, cmt.getPic_urls());
                img.setAdapter(myImageAdapter);
                myImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.img:
                                Intent intents = new Intent(group.getContext(), PhotoViewActivity.class);
                                // The cast needs the list object to be an ArrayList at runtime;
                                // any other List type throws ClassCastException on tap. The viewer
                                // receives the whole list plus the tapped position, so it can open
                                // at that picture.
                                intents.putStringArrayListExtra("list", (ArrayList<String>) cmt.getPic_urls());
                                intents.putExtra("currentPosition", position);
                                intents.putExtra("type", 2);

                                group.getContext().startActivity(intents);

                                break;

                        }
                    }
                });
            }
        } else {
            teacher_name.setText("");
            head.setVisibility(View.VISIBLE);
            //学生提问
            String nickname = SharedPreferencesUtil.getInstance(group.getContext()).getSP("stu_name");
            String phoneNum = SharedPreferencesUtil.getInstance(group.getContext()).getSP("phone");
            String stu_head = SharedPreferencesUtil.getInstance(group.getContext()).getSP("stu_file");

            if (!TextUtils.isEmpty(stu_head)) {
                Glide.with(group.getContext()).load("https://" + stu_head).into(head);
            }

            // If the stored nickname is null or empty, the phone number is shown instead.
            if (TextUtils.isEmpty(nickname)) {
                userName.setText(phoneNum);
            } else {
                userName.setText(nickname);
            }
            floorIcon = group.getContext().getResources().getDrawable(R.mipmap.wen);
        }


        //设置图片尺寸
        int width = DensityUtil.dp2px(group.getContext(), 20);
        int heigh = DensityUtil.dp2px(group.getContext(), 20);
        // The bounds must be set, because ImageSpan sizes the span from them and the draw override
        // below reads bottom from them. For example, at a density of 2, 20dp becomes 40px, so the
        // bounds are 0,0,40,40.
        floorIcon.setBounds(0, 0, width, heigh);


        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(floorIcon);

        spannableString.setSpan(imageSpan, 0, 1, 1);
        // Adds 12px of extra spacing between lines, with the multiplier left at 1.
        userPortrait.setLineSpacing(12, 1);
        userPortrait.setText(spannableString);

        return view;
    }

    /**
     * Shows the hidden section and keeps its progress view gone. hideText is looked up but left
     * with its layout text.
     */
    public View buildSubHideFloor(final ViewGroup group) {
        // 获得浮层布局文件
        LayoutInflater layoutInflater = (LayoutInflater) group.getContext().getSystemService("layout_inflater");
        View view = layoutInflater.inflate(R.layout.item_comment_floor, (ViewGroup) null);
        RelativeLayout showLayout = (RelativeLayout) view.findViewById(R.id.show_sub_floor_content);
        RelativeLayout hideLayout = (RelativeLayout) view.findViewById(R.id.hide_sub_floor_content);
        showLayout.setVisibility(View.GONE);
        hideLayout.setVisibility(View.VISIBLE);
        TextView hideText = (TextView) view.findViewById(R.id.hide_text);
        View hideProgress = view.findViewById(R.id.hide_pb);
        hideProgress.setVisibility(View.GONE);
        return view;
    }

    /**
     * Same as buildSubHideFloor, but the progress view keeps whatever visibility the layout gives
     * it.
     */
    public View buildSubHideFloors(final ViewGroup group) {
        // 获得浮层布局文件
        LayoutInflater layoutInflater = (LayoutInflater) group.getContext().getSystemService("layout_inflater");
        View view = layoutInflater.inflate(R.layout.item_comment_floor, (ViewGroup) null);
        RelativeLayout showLayout = (RelativeLayout) view.findViewById(R.id.show_sub_floor_content);
        RelativeLayout hideLayout = (RelativeLayout) view.findViewById(R.id.hide_sub_floor_content);
        showLayout.setVisibility(View.GONE);
        hideLayout.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Inner, non-static class, so it can only be created through a SubFloorFactory instance. Only
     * draw is overridden, so the span's width and line height still come from ImageSpan's own
     * sizing.
     */
    public class CenterAlignImageSpan extends ImageSpan {

        public CenterAlignImageSpan(Drawable b) {
            super(b);
        }

        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // y is the baseline, ascent is negative and descent is positive, so the first term is
            // the midpoint of the text's glyph box; subtracting half the drawable's height centres
            // the drawable on it. For example, y=100, ascent=-30, descent=8 gives (108+70)/2=89,
            // and a 40px drawable gives 89-20=69.
            int transY = (y + fm.descent + y + fm.ascent) / 2
                    - b.getBounds().bottom / 2;
            // Saving and restoring keeps the translation from shifting anything drawn on this
            // canvas afterwards.
            canvas.save();
            // Moves the icon a further 3px up from the centred position, so 69 becomes 66 in the
            // example above.
            canvas.translate(x, transY - 3);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
