/*
 * Shows a list of enrolled courses with a footer row, or a single retry page when the owner marks
 * a network or load failure. Each course row shows teacher initials, a lesson count and a title,
 * with an optional live icon. The first row also shows a "last studied" block built from the
 * progress entries in data. Tapping that block starts a chain of requests: the forbidden check,
 * then a course or live lesson list chosen by cord_typ. onScuess turns the lesson list into
 * videoDatas, and startIntent opens the player. The headers, parameters, clicked row and lesson
 * type are kept in fields so that each asynchronous step can read them.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.DWApplication;
import com.bokecc.livemodule.live.chat.util.DensityUtil;
import com.bokecc.vod.data.HuodeVideoInfo;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.jiangyi.NewJiangYiActivity;
import io.dcloud.haichuang.activity.video.NewSpeedPlayActivity;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.newcourse.ForbiddenBean;
import io.dcloud.haichuang.bean.newcourse.NewClassBean;
import io.dcloud.haichuang.bean.newcourse.NewCourseTabBean;
import io.dcloud.haichuang.bean.newlive.LiveCourseBean;
import io.dcloud.haichuang.fragment.newcourse.NewCourseTabFragment;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewCourseHistoryPresenter;
import io.dcloud.haichuang.presenter.NewCoursePresenter.NewCourseTabPresenter;
import io.dcloud.haichuang.util.NetTwoUtil;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.util.XMathUtil;
import io.dcloud.haichuang.view.RoundedBackgroundSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as both the RecyclerView adapter and the presenter view. Each presenter built here is given
 * this adapter, so request results come back through onScuess.
 */
public class NewCourseCollQuesAdapter extends RecyclerView.Adapter implements Contract.BaseView {
    /**
     * FOOT_VIEW marks the last row, which always says there is nothing more to load. Course rows
     * use the default view type 0 returned by the superclass.
     */
    private static final int FOOT_VIEW = 1;
    private static final int DATALIST = 2;
    /**
     * NETERROR shares the value 2 with DATALIST. onCreateViewHolder tests FOOT_VIEW first and then
     * NETERROR, so type 2 builds the retry holder.
     */
    private static final int NETERROR = 2;
    public Context mContext;
    /**
     * Course rows, held by reference. getItemCount and getItemViewType read it directly, so it
     * must be non-null whenever nonet is false.
     */
    private List<NewClassBean.DataBean.ListBean> list;
    private OnItemClickListener mListener;
    private String token;
    /**
     * Last-studied progress entries. While this list is non-empty, only row 0 shows the progress
     * block.
     */
    private List<NewClassBean.Data1Bean> data;
    /**
     * Taken from the last non-null progress entry during binding. The progress click only sends a
     * request when this list is non-empty.
     */
    private List<NewClassBean.Data1Bean.SNameBean> s_name1;
    private HashMap<String, Object> headmap;
    private HashMap<String, Object> paramap;
    /**
     * Lesson type from the last non-null progress entry. Later, 1 picks the course lesson request
     * and any other value picks the live lesson request.
     */
    private int cord_typ;
    /**
     * Subject id from the last non-null progress entry. It is sent as s_id in every request that
     * the progress block starts.
     */
    private int cord_s_id;
    private int s_year;
    private Drawable drawable;
    private RoundedBackgroundSpan span;
    private String nameText;
    private int s_typ1;
    private int s_year1;
    /**
     * Player playlist, rebuilt from each lesson-list response before startIntent runs.
     */
    private ArrayList<HuodeVideoInfo> videoDatas;
    /**
     * Row position saved when the progress block is tapped. startIntent reads it after the
     * asynchronous responses arrive.
     */
    private int posi;
    /**
     * When true, the adapter shows one retry row in place of the course rows and the footer.
     */
    private boolean nonet;
    /**
     * Only set by the no-network constructor. The retry button calls it if it is present.
     */
    private NewCourseTabFragment newCourseTabFragment;

    /**
     * Normal constructor. Both lists are kept by reference, and nonet stays false, so list must
     * not be null.
     */
    public NewCourseCollQuesAdapter(List<NewClassBean.DataBean.ListBean> list, Context context, List<NewClassBean.Data1Bean> data) {

        this.list = list;
        this.mContext = context;
        this.data = data;

    }
    //无网络或者数据请求失败的adapter

    public NewCourseCollQuesAdapter(boolean nonet, Context mContext, NewCourseTabFragment newCourseTabFragment) {
        // Constructor for the failure state. list and data stay null, which works while nonet is
        // true because getItemCount and getItemViewType never read list then.
        this.mContext = mContext;
        this.nonet = nonet;
        this.newCourseTabFragment = newCourseTabFragment;
    }

    /**
     * Switches between the retry page and the course list and redraws everything, because the row
     * count and the view types both change.
     */
    public void setNeterror(boolean nonet) {
        this.nonet = nonet;
        Log.e("tag", "setNeterror: " + nonet);
        notifyDataSetChanged();
    }

    /**
     * Replaces the course rows and redraws all of them. The data list and the progress block are
     * left as they were.
     */
    public void setData(List<NewClassBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 1 gives the footer, 2 gives the retry page, and
        // anything else (the default 0) gives a course row.
        if (viewType == FOOT_VIEW) {
            Log.e("tag", "onCreateViewHolder:FOOT_VIEW ");
            View view = View.inflate(mContext, R.layout.foot_item_layout, null);
            return new FootHolder(view);
        } else if (viewType == NETERROR) {
            Log.e("tag", "onCreateViewHolder:else ");
            // Inflated with the parent and attachToRoot false, so the row's layout params apply
            // without the view being added twice.
            View foot = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_nonet_height, parent, false);
            return new NetHolder(foot);
        }
        Log.e("tag", "onCreateViewHolder: ");
        View foot = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_course_coll_ques, parent, false);
        return new HandViewHolder(foot);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only course rows need binding here. The footer and retry holders set up their whole
        // content in their constructors.
        if (holder instanceof HandViewHolder) {
            HandViewHolder holder1 = (HandViewHolder) holder;
            holder1.course_item_left_text.setText("查看讲义");
            int s_id = list.get(position).getS_id();
            final NewClassBean.DataBean.ListBean listBean = list.get(position);
            String t_ids = listBean.getTNames();
            String s_name = listBean.getS_name();
            if (!TextUtils.isEmpty(t_ids)) {
                // tNames is a comma-separated list of names. Empty pieces are dropped, so "A,,B,"
                // gives two names, and each shown bubble gets the last character of its name.
                String[] split = t_ids.split("\\,");
                List<String> listA = new ArrayList<String>();
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        listA.add(split[i]);
                    }
                }

                ((HandViewHolder) holder).course_headimg_text_a.setVisibility(View.GONE);
                ((HandViewHolder) holder).course_headimg_text_b.setVisibility(View.GONE);
                ((HandViewHolder) holder).course_headimg_text_c.setVisibility(View.GONE);
                // Each pass repeats the same checks. Up to three bubbles are filled from the first
                // three names, and any names after the third are ignored.
                for (int i = 0; i < listA.size(); i++) {

                    if (listA.size() >= 1) {
                        int length = listA.get(0).length();
                        if (length > 0) {
                            String substring = listA.get(0).substring(length - 1);
                            ((HandViewHolder) holder).course_headimg_text_a.setText(substring);
                            ((HandViewHolder) holder).course_headimg_text_a.setVisibility(View.VISIBLE);
                        }
                    }
                    if (listA.size() >= 2) {
                        ((HandViewHolder) holder).course_headimg_text_b.setVisibility(View.VISIBLE);
                        int length1 = listA.get(1).length();
                        if (length1 > 0) {
                            String substring1 = listA.get(1).substring(length1 - 1);
                            ((HandViewHolder) holder).course_headimg_text_b.setText(substring1);
                        }
                    }
                    // Fewer than three names hide bubble c. Bubbles a and b are hidden before
                    // the loop, so a recycled view does not keep their previous state.
                    if (listA.size() >= 3) {
                        int length3 = listA.get(2).length();
                        if (length3 > 0) {
                            String substring3 = listA.get(2).substring(length3 - 1);
                            ((HandViewHolder) holder).course_headimg_text_c.setVisibility(View.VISIBLE);
                            ((HandViewHolder) holder).course_headimg_text_c.setText(substring3);
                        }
                    } else {
                        ((HandViewHolder) holder).course_headimg_text_c.setVisibility(View.GONE);
                    }
                }

            } else {
                ((HandViewHolder) holder).course_headimg_text_c.setVisibility(View.GONE);
                ((HandViewHolder) holder).course_headimg_text_b.setVisibility(View.GONE);
                ((HandViewHolder) holder).course_headimg_text_a.setVisibility(View.GONE);
            }
            if (listBean != null) {
                // The lesson count comes from the row bean, for example a count of 12 shows
                // "共12课次".
                holder1.course_play_text.setText("共" + listBean.getCount() + "课次");
            }
            if (data != null) {
                if (data.size() > 0) {
                    // The progress block belongs to the first row only. Every other row hides it,
                    // so a recycled view does not keep the block.
                    if (position == 0) {
                        holder1.course_rl.setVisibility(View.VISIBLE);
                    } else {
                        holder1.course_rl.setVisibility(View.GONE);
                    }
                    // Every non-null entry overwrites the same views and fields, so the last
                    // non-null entry in data decides what is shown and what the click sends.
                    for (int i = 0; i < data.size(); i++) {
                        NewClassBean.Data1Bean data1Bean = data.get(i);
                        if (data1Bean != null) {
                            int cord_lecture_at = data1Bean.getCord_lecture_at();
                            int cord_total_at = data1Bean.getCord_total_at();
                            String pronum = XMathUtil.pronum(cord_lecture_at, cord_total_at);
                            // Any result from pronum of "0", "NaN" or one containing "∞" is shown
                            // as 1%. Any other result, for example "37", is shown as "已看37%".
                            if (!pronum.equals("0")) {
                                if (!pronum.equals("NaN") && !pronum.contains("∞")) {
                                    holder1.course_study_plan.setText("已看" + pronum + "%");
                                } else {
                                    holder1.course_study_plan.setText("已看" + 1 + "%");
                                }
                            } else {
                                holder1.course_study_plan.setText("已看" + 1 + "%");
                            }
                            String cord_name1 = data1Bean.getCord_name();
                            SpannableStringBuilder ssb = new SpannableStringBuilder();
                            // The prefix is "上次学习" plus three spaces, seven characters in all. The
                            // span from 0 to 5 covers the four characters and one space, and 0x21
                            // is SPAN_EXCLUSIVE_EXCLUSIVE, so the text appended after it is not
                            // styled.
                            String cc = "上次学习" + "  ";
                            ssb.append(cc + " ");
                            span = new RoundedBackgroundSpan(ContextCompat.getColor(mContext, R.color.dataBackgrounds), ContextCompat.getColor(mContext, R.color.use_gray));
                            ssb.setSpan(span, 0, 5, 0x21);
                            ssb.append(" ");
                            if (!TextUtils.isEmpty(cord_name1)) {
                                ssb.append(cord_name1);
                            }

                            holder1.course_text.setText(ssb);
                            // These three fields are read later by the progress click and by
                            // startIntent, not by this binding.
                            s_name1 = data.get(i).getS_name();
                            cord_typ = data.get(i).getCord_typ();
                            cord_s_id = data.get(i).getCord_s_id();
                        }
                    }

                } else {
                    holder1.course_rl.setVisibility(View.GONE);
                }

            } else {
                holder1.course_rl.setVisibility(View.GONE);
            }
            // The drawable is loaded again on every bind and is only used when the row's s_typ is
            // 2.
            drawable = mContext.getResources().getDrawable(R.mipmap.course_live_lesson);

            int videoTypeIcnWid = DensityUtil.dp2px(mContext, 40);
            int videoTypeIcnHei = DensityUtil.dp2px(mContext, 16);
            String s_name2 = list.get(position).getS_name();
            s_year = list.get(position).getS_year();
            int s_typ = list.get(position).getS_typ();
            // A non-zero year is joined in front of the name with no separator. A year of 0 leaves
            // the name alone.
            if (s_year != 0) {
                nameText = s_year + s_name2;
            } else {
                nameText = s_name2;
            }
            if (s_typ == 2) {

                SpannableString spannableStr = null;
                String logoStr = "  ";
                // The two leading spaces make room for the icon. The span from 0 to length minus 1
                // covers only the first space, so the second one stays as a gap before the title.
                String spanStr = logoStr + nameText;
                spannableStr = new SpannableString(spanStr);
                // The icon is 40 by 16 dp. CenterAlignImageSpan uses the bounds' bottom, which is
                // its height here, to center the icon vertically.
                drawable.setBounds(0, 0, videoTypeIcnWid, videoTypeIcnHei);
                CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                spannableStr.setSpan(span, 0, logoStr.length() - 1, ImageSpan.ALIGN_BASELINE);
                // Adds 12 px of extra line spacing so a title that wraps with the icon does not
                // crowd its lines.
                holder1.name.setLineSpacing(12, 1);
                holder1.name.setText(spannableStr);

            } else {
                holder1.name.setText(nameText);
            }


            // Opens the handout page for this row, passing the row's s_id as a string extra named
            // sid.
            holder1.course_item_left_text.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int s_id = list.get(position).getS_id();
                    Intent intent = new Intent(mContext, NewJiangYiActivity.class);
                    intent.putExtra("sid", s_id + "");
                    mContext.startActivity(intent);
                }
            });
            // The item click passes the bound position to the listener, and does nothing when no
            // listener is set.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnItemClick(v, position);
                    }
                }
            });


            // Only row 0 shows this block, so in practice position is 0 here and
            // data.get(position) reads the first progress entry.
            holder1.course_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int netWorkStart = NetTwoUtil.getNetWorkStart(mContext);
                    Log.e("TAG", "onViewClicked: ==-=-=" + netWorkStart);
                    //判断是否有网络
                    if (netWorkStart == NetTwoUtil.NETWORK_NONE) {
                        // Network states other than none, mobile or Wi-Fi fall through with no
                        // request and no message.
                        ToastUtil.showText(mContext, "网络不可用，请检查网络");
                    } else if (netWorkStart == NetTwoUtil.NETWORK_MOBILE || netWorkStart == NetTwoUtil.NETWORK_WIFI) {
                        // Saved for startIntent, which runs only after the forbidden and
                        // lesson-list responses have come back.
                        posi = position;
                        String s_class_url = listBean.getS_class_url();
                        // The loop body does not use i. The forbidden request is sent once,
                        // then the loop ends.
                        if (s_name1.size() > 0) {
                            for (int i = 0; i < s_name1.size(); i++) {
                                SharedPreferencesUtil.getInstance(mContext).putSP("class_url", s_class_url);
                                token = SharedPreferencesUtil.getInstance(mContext).getSP("token");
                                final String s_name = listBean.getS_name();

                                // These locals come from data at the clicked position. cord_id is
                                // stored for downloads, while the request uses the fields set
                                // during binding.
                                int cord_id = data.get(position).getCord_id();
                                int cord_s_id = data.get(position).getCord_s_id();
                                SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP(Constants.downloadingProId, cord_id + "");
                                // headmap and paramap are kept in fields because the forbidden
                                // success handler sends the same maps again for the lesson list.
                                headmap = new HashMap<>();
                                headmap.put("Authorization", token);
                                paramap = new HashMap<>();
                                // Uses the field cord_s_id, set by the binding loop, not the local
                                // variable of the same name just above.
                                paramap.put("s_id", NewCourseCollQuesAdapter.this.cord_s_id);
                                paramap.put("typ", cord_typ);
                                paramap.put("rule", "1");
                                // The answer arrives as a ForbiddenBean in onScuess.
                                new NewCourseHistoryPresenter(NewCourseCollQuesAdapter.this).forbidden(headmap, paramap);
                                break;
                            }

                        }


                    }


                }
            });

        }


    }

    /**
     * Opens the player for the progress entry at posi, using videoDatas as its playlist. It is
     * only called from onScuess, after a lesson list has been processed.
     */
    public void startIntent() {
        List<NewClassBean.Data1Bean> data1Bean = data;
        // posi indexes data, the progress entries, even though it is a row position. In practice
        // it is 0 because only row 0 shows the block.
        NewClassBean.Data1Bean data1Bean1 = data1Bean.get(posi);
        int cord_id = data1Bean1.getCord_id();
        String cord_url = data1Bean1.getCord_url();
        int cord_s_id = data1Bean1.getCord_s_id();
        String cord_name = data1Bean1.getCord_name();
        int cord_dur = data1Bean1.getCord_dur();
        int cord_lecture_at = data1Bean1.getCord_lecture_at();
        int cord_cc_id = data1Bean1.getCord_cc_id();
        int cord_total_at = data1Bean1.getCord_total_at();
        // The subject id is stored under two keys: courseId in the context's preferences, and
        // Constants.SUBJECT in the application's preferences.
        SharedPreferencesUtil.getInstance(mContext).putSP("courseId", cord_s_id + "");
        String time = XMathUtil.pronum(cord_lecture_at, cord_total_at);
        List<NewClassBean.Data1Bean.SNameBean> s_name2 = data1Bean1.getS_name();
        SharedPreferencesUtil.getInstance(DWApplication.getContext()).putSP(Constants.SUBJECT, cord_s_id + "");
        Intent intent = new Intent(mContext, NewSpeedPlayActivity.class);
        intent.putExtra("videoId", cord_url);
        intent.putExtra("videoTitle", cord_name);
        intent.putExtra("tag", "1");
        // The title is the row's year plus the first subject name when that list has entries. A
        // null list uses the lesson name, and an empty list adds no title extra.
        if (s_name2 != null) {
            if (s_name2.size() > 0) {
                intent.putExtra("title", list.get(posi).getS_year() + s_name2.get(0).getS_name());
            }
        } else {
            intent.putExtra("title", cord_name);
        }

        intent.putExtra("cid", cord_cc_id + "");
        intent.putExtra("sid", cord_s_id + "");
        intent.putParcelableArrayListExtra("videoDatas", videoDatas);
        // The same "100" rule as in onScuess: a lesson watched to the end restarts from 0, and
        // otherwise resumes at cord_lecture_at.
        if (time.equals("100")) {//本次学习到   100   下次也是从头学习    0
            intent.putExtra("time", 0);
        } else {
            intent.putExtra("time", cord_lecture_at);
        }
        intent.putExtra("type", cord_typ);
        // s_year1 holds the year from the last entry of the most recent lesson-list response.
        intent.putExtra("years", s_year1);


        // The player is opened only if the response gave at least one playable lesson. For a live
        // list, that means at least one entry with state 3.
        if (videoDatas != null && videoDatas.size() > 0) {
            mContext.startActivity(intent);
        }

    }


    /**
     * Handles three response types from the presenters. A ForbiddenBean starts the lesson-list
     * request, and a NewCourseTabBean or LiveCourseBean builds videoDatas and opens the player.
     */
    @Override
    public void onScuess(Object data) {
        if (data instanceof NewCourseTabBean) {
            NewCourseTabBean newCourseTabBean = (NewCourseTabBean) data;
            int err = newCourseTabBean.getErr();
            if (err == 0) {
                NewCourseTabBean.DataBean data1 = newCourseTabBean.getData();
                if (data1 != null) {
                    List<NewCourseTabBean.DataBean.ListBean> list = data1.getList();

                    if (list != null && list.size() > 0) {
                        // A fresh list replaces any earlier playlist. An empty or error response
                        // leaves the old videoDatas as it was and does not open the player.
                        videoDatas = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            NewCourseTabBean.DataBean.ListBean listBean = list.get(i);
                            String play_name = listBean.getPlay_name();
                            int play_duration = listBean.getPlay_duration();
                            String play_replay_id = listBean.getPlay_replay_id();
                            String play_instructor = listBean.getPlay_instructor();
                            int is_coll = listBean.getIs_coll();
                            int play_id = listBean.getPlay_id();
                            int play_sid = listBean.getPlay_sid();
                            int s_year2 = listBean.getS_year();
                            // Updated for every lesson, so the last lesson's year is what
                            // startIntent sends as years.
                            s_year1 = s_year2;
                            List<NewCourseTabBean.DataBean.ListBean.RectBean> rect = listBean.getRect();
                            HuodeVideoInfo info = new HuodeVideoInfo(play_name, play_replay_id, play_duration + "", "", "");
                            info.setNickname(play_instructor);
                            info.setVideoTitle(play_name);
                            info.setVideoId(play_replay_id);
                            info.setIs_coll(is_coll);
                            info.setColId(play_id + "");
                            info.setSid(play_sid + "");
                            info.setCid(play_id + "");
                            String ye = s_year2 + "";
                            info.setYear(ye);
                            // With a null rect the lesson gets position 0 and "0" progress. An
                            // empty rect leaves both unset. With several rect entries, the last
                            // one wins.
                            if (rect != null) {
                                if (rect.size() > 0) {
                                    for (int j = 0; j < rect.size(); j++) {
                                        NewCourseTabBean.DataBean.ListBean.RectBean rectBean = rect.get(j);
                                        int lecture_at1 = rectBean.getLecture_at();
                                        String total_at1 = rectBean.getTotal_at();
                                        boolean numeric = OtherUtils.isNumeric(total_at1);
                                        if (numeric) {
                                            // Progress as a percentage. For example, lecture_at 3
                                            // of total_at 600 gives 0.5, which is shown as "1" so
                                            // that a small amount of watching is not rounded to
                                            // zero.
                                            Double times = Double.valueOf(lecture_at1) / Double.valueOf(total_at1) * 100;
                                            if (times > 0.0 && times < 1.0) {
                                                // In this branch setStrTime is not called, so the
                                                // resume position keeps whatever default
                                                // HuodeVideoInfo has.
                                                info.setStrTimes("1");
                                            } else {
                                                // Progress of 0 or 1 and above goes through pronum.
                                                // When pronum gives "100", the resume position is
                                                // reset to 0 so the next play starts from the
                                                // beginning.
                                                String pronum = XMathUtil.pronum(lecture_at1, Integer.valueOf(total_at1));
                                                info.setStrTimes(pronum);
                                                if (pronum.equals("100")) {
                                                    info.setStrTime(0);
                                                } else {
                                                    info.setStrTime(lecture_at1);
                                                }

                                            }

                                            // The duration shown is replaced by total_at whenever
                                            // it is numeric. The play_duration from the list is
                                            // only kept when rect is null or empty.
                                            play_duration = Integer.valueOf(total_at1);
                                        } else {
                                            // A non-numeric total shows "0" progress and a
                                            // duration of 0. The resume position is left unset.
                                            info.setStrTimes("0");
                                            play_duration = 0;
                                        }
                                    }

                                }

                            } else {
                                info.setStrTime(0);
                                info.setStrTimes("0");
                            }
                            info.setVideoTime(play_duration + "");
                            videoDatas.add(info);
                        }
                        // Called once, after every lesson has been added to videoDatas.
                        startIntent();
                    }
                }
            }

        }
        // Same steps as the course branch, but for live lessons. Only entries with state 3 are
        // added to the playlist.
        if (data instanceof LiveCourseBean) {
            LiveCourseBean liveCourseBean = (LiveCourseBean) data;
            int err = liveCourseBean.getErr();
            if (err == 0) {
                LiveCourseBean.DataBean data1 = liveCourseBean.getData();
                if (data1 != null) {
                    List<LiveCourseBean.DataBean.ListBean> list = data1.getList();
                    if (list != null && list.size() > 0) {
                        videoDatas = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            LiveCourseBean.DataBean.ListBean listBean = list.get(i);
                            String live_courseware = listBean.getLive_courseware();
                            int live_duration = listBean.getLive_duration();
                            String live_revideo_id = listBean.getLive_revideo_id();
                            String live_instructor = listBean.getLive_instructor();
                            int is_coll = listBean.getIs_coll();
                            int live_id = listBean.getLive_id();
                            int live_s_id = listBean.getLive_s_id();
                            int live_states = listBean.getLive_states();
                            int year = listBean.getYears();
                            // Set before the state filter, so the last entry in the list decides
                            // years even when that entry is skipped.
                            s_year1 = year;
                            if (live_states == 3) {
                                List<LiveCourseBean.DataBean.ListBean.RectBean> rect = listBean.getRect();
                                HuodeVideoInfo info = new HuodeVideoInfo(live_courseware, live_revideo_id, live_duration + "", "", "");
                                info.setNickname(live_instructor);
                                info.setVideoTitle(live_courseware);
                                info.setVideoId(live_revideo_id);
                                info.setIs_coll(is_coll);
                                info.setColId(live_id + "");
                                info.setSid(live_s_id + "");
                                info.setCid(live_id + "");
                                String year1 = year + "";
                                info.setYear(year1);
                                // The fallbacks differ from the course branch. A null rect sets
                                // only "0" progress, and a non-numeric total sets position 0 but
                                // leaves the progress text unset.
                                if (rect != null) {
                                    if (rect.size() > 0) {
                                        for (int j = 0; j < rect.size(); j++) {
                                            LiveCourseBean.DataBean.ListBean.RectBean rectBean = rect.get(j);
                                            int lecture_at1 = rectBean.getLecture_at();
                                            String total_at1 = rectBean.getTotal_at();
                                            boolean numeric = OtherUtils.isNumeric(total_at1);
                                            if (numeric) {
                                                // The same percentage rule as for course lessons. A
                                                // ratio strictly between 0 and 1 percent is shown as
                                                // "1", and the resume position is not set.
                                                Double times = Double.valueOf(lecture_at1) / Double.valueOf(total_at1) * 100;
                                                if (times > 0.0 && times < 1.0) {
                                                    info.setStrTimes("1");
                                                } else {
                                                    String pronum = XMathUtil.pronum(lecture_at1, Integer.valueOf(total_at1));
                                                    info.setStrTimes(pronum);
                                                    if (pronum.equals("100")) {
                                                        info.setStrTime(0);
                                                    } else {
                                                        info.setStrTime(lecture_at1);
                                                    }

                                                }

                                                // The duration becomes total_at whenever it is
                                                // numeric, replacing the live_duration that came
                                                // with the list.
                                                live_duration = Integer.valueOf(total_at1);
                                            } else {
                                                info.setStrTime(0);
                                                live_duration = 0;
                                            }
                                        }
                                    }
                                } else {
                                    info.setStrTimes("0");
                                }
                                info.setVideoTime(live_duration + "");
                                videoDatas.add(info);
                            }

                        }
                        // Called even when no entry had state 3. In that case videoDatas is empty
                        // and startIntent does not open the player.
                        startIntent();
                    }
                }
            }

        }
        // Result of the forbidden check sent by the progress click. err 0 allows playback, and err
        // 1 or 2 show the server's message as a toast.
        if (data instanceof ForbiddenBean) {
            ForbiddenBean forbiddenBean = (ForbiddenBean) data;
            int err = forbiddenBean.getErr();
            String msg = forbiddenBean.getMsg();
            if (err == 0) {
                Log.e("TAG", "onScuess: 0");
                //课程
                if (cord_typ == 1) {
                    // cord_typ 1 asks for the course lesson list, and anything else asks for the
                    // live lesson list. Both reuse the headers and parameters from the click.
                    new NewCourseTabPresenter(this).starts(headmap, paramap);
                } else {
                    new NewCourseTabPresenter(this).startsLive(headmap, paramap);
                }


            } else if (err == 1) {
                Log.e("TAG", "onScuess: 1");
                ToastUtil.showText(mContext, msg);

            } else if (err == 2) {
                Log.e("TAG", "onScuess: 2");
                ToastUtil.showText(mContext, msg);

            }


        }
    }


    /**
     * Failures from any of the requests change nothing on screen, and startIntent is not reached.
     */
    @Override
    public void onFaile(String msg) {

    }


    /**
     * Retry page, built only when nonet is true. It is an inner class so it can read mContext and
     * the fragment.
     */
    class NetHolder extends RecyclerView.ViewHolder {
        private LinearLayout net_lin;
        private TextView text_one;
        private TextView text_two;
        private TextView retry;
        private ImageView imgNet;
        private RelativeLayout foot_lin;


        public NetHolder(View itemView) {
            super(itemView);
            net_lin = itemView.findViewById(R.id.net_lin);
            text_one = itemView.findViewById(R.id.text_one);
            text_two = itemView.findViewById(R.id.text_two);
            retry = itemView.findViewById(R.id.retry);
            // The message is chosen once, when the holder is created. A network change after that
            // only shows up once a new holder is built.
            imgNet = itemView.findViewById(R.id.img_net);
            //设置无网络页面
            if (!NetUtil.isNetworkAvailable(mContext)) {
                text_one.setText("您的网络好像出现了点问题");
                text_two.setText("点击按钮再试一下吧!");
                imgNet.setBackground(itemView.getResources().getDrawable(R.mipmap.net));
            } else {
                imgNet.setBackground(itemView.getResources().getDrawable(R.mipmap.load_fail));
                text_one.setText("数据加载失败");
                text_two.setText("请点击重试");
            }
            retry.setVisibility(View.VISIBLE);
            // Retry asks the fragment to reload. If the adapter was built without a fragment, the
            // click does nothing.
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newCourseTabFragment != null) {
                        newCourseTabFragment.refreshData();
                    }

                }
            });


        }
    }

    /**
     * Footer that always shows the "no more" text with the progress bar hidden. It has no loading
     * state.
     */
    static class FootHolder extends RecyclerView.ViewHolder {
        private ProgressBar mTvFoot;
        private TextView load_text;
        private TextView load_complete;
        private RelativeLayout foot_lin;

        public FootHolder(View itemView) {
            super(itemView);
            // 上拉加载布局
            mTvFoot = itemView.findViewById(R.id.mtv_foot);
            load_text = itemView.findViewById(R.id.load_text);
            load_complete = itemView.findViewById(R.id.load_complete);
            // The spinner and loading text are hidden in the constructor, so every footer shows
            // only the end-of-list message.
            mTvFoot.setVisibility(View.GONE);
            load_text.setVisibility(View.GONE);
            foot_lin = itemView.findViewById(R.id.foot_lin);
            load_complete.setVisibility(View.VISIBLE);
            load_complete.setText("没有更多了~");

        }
    }

    /**
     * Looks up the course row views once per holder, so binding does not repeat findViewById.
     */
    final class HandViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView course_text;
        TextView course_play_text;
        TextView course_study_plan;
        TextView course_goon_study;
        ImageView course_headimg_a;
        ImageView course_headimg_b;
        ImageView course_headimg_c;
        ImageView course_play;
        TextView course_item_left_text;
        RelativeLayout course_item_left_img_rl;
        RelativeLayout course_rl;
        RelativeLayout course_play_rl;
        ImageView course_item_left_img;
        TextView course_headimg_text_a;
        TextView course_headimg_text_b;
        TextView course_headimg_text_c;

        public HandViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            course_rl = itemView.findViewById(R.id.course_rl);
            course_text = itemView.findViewById(R.id.course_text);
            course_study_plan = itemView.findViewById(R.id.course_study_plan);
            course_goon_study = itemView.findViewById(R.id.course_goon_study);
            course_headimg_a = itemView.findViewById(R.id.course_headimg_a);
            course_headimg_text_a = itemView.findViewById(R.id.course_headimg_text_a);
            course_headimg_b = itemView.findViewById(R.id.course_headimg_b);
            course_headimg_text_b = itemView.findViewById(R.id.course_headimg_text_b);
            course_headimg_c = itemView.findViewById(R.id.course_headimg_c);
            course_headimg_text_c = itemView.findViewById(R.id.course_headimg_text_c);
            course_play_rl = itemView.findViewById(R.id.course_play_rl);
            course_play = itemView.findViewById(R.id.course_play);
            course_play_text = itemView.findViewById(R.id.course_play_text);
            course_item_left_img_rl = itemView.findViewById(R.id.course_item_left_img_rl);
            course_item_left_text = itemView.findViewById(R.id.course_item_left_text);
            course_item_left_img = itemView.findViewById(R.id.course_item_left_img);
        }
    }

    // 获取item数量
    @Override
    public int getItemCount() {
        // The failure state shows exactly one row. Otherwise there is one row per course plus the
        // footer, so an empty list still gives one footer row.
        if (nonet) {
            return 1;
        }
        return list.size() + 1;
    }

    /**
     * One listener at a time. A later call replaces the earlier one, and null turns item clicks
     * off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    // item的单击事件回调
    public interface OnItemClickListener {
        /**
         * Receives the clicked row view and its adapter position as it was at bind time.
         */
        void OnItemClick(View view, int position);
    }

    // 获取item类型
    @Override
    public int getItemViewType(int position) {
        // Checked first so that list, which may be null in the failure state, is never read.
        if (nonet) {
            return NETERROR;
        }

        // The last position is the footer. With list of size 3 the count is 4, so position 3 gets
        // FOOT_VIEW.
        if (list != null && position + 1 == getItemCount()) {
            return FOOT_VIEW;
        }
        // The superclass returns 0, which onCreateViewHolder turns into a course row holder.
        return super.getItemViewType(position);

    }

    /**
     * An ImageSpan that centers its drawable on the text line rather than sitting on the baseline.
     * It relies on the drawable's bounds starting at 0.
     */
    public class CenterAlignImageSpan extends ImageSpan {
        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        public CenterAlignImageSpan(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable d = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();

            // The line's middle is the average of y + descent and y + ascent. For example, y 50,
            // ascent -30 and descent 8 give 39, and a 48 px icon moves up by 24, which gives 15.
            int transY = (((y + fm.descent + y + fm.ascent) / 2) - d.getBounds().bottom / 2);
            // save and restore keep the translation from affecting anything drawn on the canvas
            // after the icon.
            canvas.save();
            canvas.translate(x, transY - 3);//-3 为微调偏移
            d.draw(canvas);
            canvas.restore();
        }
    }
}
