/*
 * Feeds question posts from NewQuesListFragment into item_comment rows. Each bind shows up to
 * three pictures through Glide and the stored student's avatar and name from SharedPreferences. It
 * also shows the post time, project and type, a reply floor built by FloorView from SubComments,
 * and a title led by a centred icon span. setData appends rows and refreshes, while clear only
 * empties the shared list. getItemViewType returns the position and onBindViewHolder calls
 * setIsRecyclable(false), so holders are not shared between positions.
 */
package io.dcloud.haichuang.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.live.chat.util.DensityUtil;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.CommentItemsAdpater;
import io.dcloud.haichuang.activity.PhotoViewActivity;
import io.dcloud.haichuang.bean.QuestListBean;
import io.dcloud.haichuang.bean.SubComments;
import io.dcloud.haichuang.fragment.question.NewQuesListFragment;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.FloorView;
import io.dcloud.haichuang.view.SubFloorFactory;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapters extends RecyclerView.Adapter<CommentAdapters.MyViewHolder> {
    int position = 0;
    private NewQuesListFragment mContext;
    /**
     * Reloaded from resources on every bind, then sized and wrapped in a span for the title.
     */
    private Drawable questionIcon;
    List<QuestListBean.DataBean.QuesBean> list;
    /**
     * Replaced with a new CommentItemsAdpater on each bind before setOnclick attaches its
     * listener.
     */
    private CommentItemsAdpater commentItemAdapter;
    private FloorView floors_parent;

    public CommentAdapters(NewQuesListFragment mContext, List<QuestListBean.DataBean.QuesBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void clear() {
        // Only empties the list and makes no notify call, so the RecyclerView learns of the change
        // only when something else notifies it.
        if (list != null)
            list.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, and that type is passed to MyViewHolder as its
        // position.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false lets the row take its layout params from
        // the RecyclerView without adding it twice.
        View viewLayout = LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_comment, parent, false);
        return new MyViewHolder(viewLayout, viewType);
    }

    public void setData(List<QuestListBean.DataBean.QuesBean> lists) {
        // Appends rather than replaces, so 10 current rows plus 10 new ones give 20, and list must
        // already be non-null.
        list.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.setIsRecyclable(false);
        final QuestListBean.DataBean.QuesBean quesBean = list.get(position);
        // The name and avatar come from the stored profile, not from quesBean, so every row shows
        // the same person, and phone is used when stu_name is empty.
        String phone = SharedPreferencesUtil.getInstance(mContext.getContext()).getSP("phone");
        String stu_name = SharedPreferencesUtil.getInstance(mContext.getContext()).getSP("stu_name");
        String stu_file = SharedPreferencesUtil.getInstance(mContext.getContext()).getSP("stu_file");
        final List<String> pic_urls = quesBean.getPic_urls();
        if (pic_urls != null && pic_urls.size() > 0) {
            holder.lin_image.setVisibility(View.VISIBLE);
            if (pic_urls.size() == 1) {
                holder.image2.setEnabled(false);
                holder.image3.setEnabled(false);
                Glide.with(mContext).load("https://" + pic_urls.get(0)).into(holder.image1);
            } else if (pic_urls.size() == 2) {
                holder.image3.setEnabled(false);
                Glide.with(mContext).load("https://" + pic_urls.get(0)).into(holder.image1);
                Glide.with(mContext).load("https://" + pic_urls.get(1)).into(holder.image2);
            } else if (pic_urls.size() == 3) {
                Glide.with(mContext).load("https://" + pic_urls.get(0)).into(holder.image1);
                Glide.with(mContext).load("https://" + pic_urls.get(1)).into(holder.image2);
                Glide.with(mContext).load("https://" + pic_urls.get(2)).into(holder.image3);
            }
        }

        Glide.with(mContext).load("https://" + stu_file).into(holder.head);
        holder.desc.setText(quesBean.getContent());
        if (TextUtils.isEmpty(stu_name)) {
            holder.name.setText(phone);
        } else {
            holder.name.setText(stu_name);
        }
        String stringTime = DateUtil.getStringTime(quesBean.getAt());
        holder.time.setText(stringTime);
        holder.project.setText(quesBean.getPname());
        holder.ques_type.setText(quesBean.getQtname());
        // setOnclick must follow this line, since it sets the listener on this fresh adapter, and
        // its callbacks do nothing.
        commentItemAdapter = new CommentItemsAdpater(mContext.getContext());
        setOnclick();
        //子楼层
        List<QuestListBean.DataBean.QuesBean.RepsBean> reps = quesBean.getReps();
        // The setters run before init so FloorView has comments, position, fragment and factory
        // when it builds. Without replies, the view with id view is hidden instead.
        if (reps != null && reps.size() > 0) {
            SubComments comments = new SubComments(reps);
            if (holder.floors_parent != null) {
                holder.floors_parent.setComments(comments);
                holder.floors_parent.setPosition(position);
                holder.floors_parent.setFragment(mContext);
                holder.floors_parent.setFactory(new SubFloorFactory());
                holder.floors_parent.init();
            }
        } else {
            holder.viewById.setVisibility(View.GONE);
        }


        // Opens PhotoViewActivity on the first picture with type 1. It passes the raw URLs without
        // the https prefix, and the cast needs getPic_urls to be an ArrayList.
        holder.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext.getActivity(), PhotoViewActivity.class);
                intent.putStringArrayListExtra("list", (ArrayList<String>) pic_urls);
                intent.putExtra("currentPosition", 0);
                intent.putExtra("type", 1);
                mContext.getActivity().startActivity(intent);
            }
        });
        holder.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext.getActivity(), PhotoViewActivity.class);
                intent.putStringArrayListExtra("list", (ArrayList<String>) pic_urls);
                intent.putExtra("currentPosition", 1);
                intent.putExtra("type", 1);
                mContext.getActivity().startActivity(intent);
            }
        });
        holder.image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext.getActivity(), PhotoViewActivity.class);
                intent.putStringArrayListExtra("list", (ArrayList<String>) pic_urls);
                intent.putExtra("currentPosition", 2);
                intent.putExtra("type", 1);
                mContext.getActivity().startActivity(intent);
            }
        });
        // The two leading spaces give room for the icon: the span covers index 0 to 1 and the
        // second space stays as a gap before the title.
        String s = "  " + quesBean.getTitle();
        SpannableString spanString = new SpannableString(s);
        questionIcon = mContext.getResources().getDrawable(R.mipmap.wen);
        // ImageSpan sizes its icon from the drawable bounds, so 22dp by 22dp is set before the
        // span is made.
        int width = DensityUtil.dp2px(mContext.getContext(), 22);
        int height = DensityUtil.dp2px(mContext.getContext(), 22);
        questionIcon.setBounds(0, 0, width, height);
        ImageSpan span = new CenterAlignImageSpan(questionIcon);
        spanString.setSpan(span, 0, 1, 0x1);
        // Adds 12 pixels of extra space between title lines, with a multiplier of 1.
        holder.title.setLineSpacing(12,1);
        holder.title.setText(spanString);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the RecyclerView never reads a missing list.
        return list == null ? 0 : list.size();
    }

    public void setOnclick() {
        commentItemAdapter.setOnItemClickListener(new CommentItemsAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemPick() {

            }

            @Override
            public void onItemClickAll() {
            }
        });

    }

    private void setData(MyViewHolder holder) {
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView desc;
        TextView name;
        TextView time;
        TextView title;
        CircleImageView head;
        TextView project;
        TextView ques_type;
        ImageView image1, image2, image3;
        LinearLayout lin_image;
        FloorView floors_parent;
        View viewById;

        /**
         * The position argument is the view type, which getItemViewType makes equal to the adapter
         * position at creation.
         */
        public MyViewHolder(View itemView, final int position) {
            super(itemView);
            desc = (TextView) itemView.findViewById(R.id.desc);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            title = (TextView) itemView.findViewById(R.id.title);
            head = itemView.findViewById(R.id.head);
            project = (TextView) itemView.findViewById(R.id.project);
            ques_type = (TextView) itemView.findViewById(R.id.ques_type);
            floors_parent = itemView.findViewById(R.id.floors_parent);
            image1 = itemView.findViewById(R.id.image1);
            image2 = itemView.findViewById(R.id.image2);
            image3 = itemView.findViewById(R.id.image3);
            lin_image = itemView.findViewById(R.id.lin_image);
            viewById = itemView.findViewById(R.id.view);
        }
    }

    /**
     * Draws its drawable centred on the text line rather than sitting on the baseline.
     */
    public class CenterAlignImageSpan extends ImageSpan {
        public CenterAlignImageSpan(Bitmap bitmap) {
            super(bitmap);
        }

        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text,
                         int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The line's centre is the midpoint of ascent and descent, and half the icon height is
            // taken off. With y=100, ascent -30 and descent 8, the centre is (108+70)/2 = 89, and
            // a 66 px icon gives 89-33 = 56. The translate below then lifts it 5 more px, to 51.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            // save and restore keep this translate from shifting whatever the canvas draws after
            // the span.
            canvas.save();
            canvas.translate(x, transY - 5);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
