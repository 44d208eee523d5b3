/*
 * Shows feed entries as item_new_feed rows. Each row gets foldable text limited to three lines, a
 * formatted time, a nested four-column grid of type labels, and up to three thumbnails loaded with
 * Glide. The entry list is held by reference and is replaced through setData, which redraws all
 * rows. Tapping a thumbnail opens PhotoViewActivity with the entry's whole URL list and the index
 * of the tapped slot, so the viewer starts on that image.
 */
package io.dcloud.haichuang.adapter.newmine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.PhotoViewActivity;
import io.dcloud.haichuang.bean.NewFeedListBean;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.view.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

public class NewFeedListAdapter extends RecyclerView.Adapter {
    private OnItemClickListener mListener;
    private Context mContext;
    /**
     * Read by position in onBindViewHolder and sized in getItemCount, so it must be non-null
     * before the list is laid out.
     */
    private List<NewFeedListBean.DataBean> data;


    public NewFeedListAdapter(Context context, List<NewFeedListBean.DataBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_feed, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view, viewType);
        return myViewHolder;

    }

    public void setData(List<NewFeedListBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Set on every bind, before the content is given, so each row uses the three-line
            // limit whatever the recycled holder showed before.
            viewHolder.read_more.setMaxLines(3);
            viewHolder.read_more.setFoldContent(data.get(position).getFeed_descs());
            // top_at is turned into display text by DateUtil.getStringTimes, and that helper
            // decides the format.
            String stringTimes = DateUtil.getStringTimes(data.get(position).getTop_at());
            viewHolder.time.setText(stringTimes);
            NewFeedListBean.DataBean listBean = data.get(position);
            // feed_type is a comma-separated string and each piece becomes one grid cell, so
            // "a,b,c" gives three cells laid out four per line.
            String[] a = listBean.getFeed_type().split(",");
            List<String> types = new ArrayList<>();
            for (int i = 0; i < a.length; i++) {
                String ss = a[i];
                types.add(ss);
            }
            // A new inner adapter and GridLayoutManager are created on each bind, so the nested
            // grid shows this row's types and not those of the row the holder last displayed.
            NewFeedItemAdapter adapter = new NewFeedItemAdapter(mContext, types);
            viewHolder.recy.setLayoutManager(new GridLayoutManager(mContext, 4));
            viewHolder.recy.setAdapter(adapter);
            List pic_urls = listBean.getUrls();
            // A null list and an empty list both go to the branch that hides the image row.
            if (pic_urls != null && pic_urls.size() > 0) {
                viewHolder.lin_img.setVisibility(View.VISIBLE);
                // Slots two and three are enabled here first, and the branches below disable only
                // the slots that the current URL count leaves empty.
                viewHolder.img_two.setEnabled(true);
                viewHolder.img_three.setEnabled(true);
                if (pic_urls.size() == 1) {
                    // Unused image slots are disabled and cleared so taps on them do nothing. Slots
                    // are re-enabled on every bind before this, so a recycled holder starts fresh.
                    viewHolder.img_two.setEnabled(false);
                    viewHolder.img_three.setEnabled(false);
                    Glide.with(mContext).clear(viewHolder.img_two);
                    Glide.with(mContext).clear(viewHolder.img_three);
                    Glide.with(mContext).load("https://" + (String) pic_urls.get(0)).into(viewHolder.img_one);
                } else if (pic_urls.size() == 2) {
                    viewHolder.img_three.setEnabled(false);
                    Glide.with(mContext).clear(viewHolder.img_three);
                    Glide.with(mContext).load("https://" + (String) pic_urls.get(0)).into(viewHolder.img_one);
                    Glide.with(mContext).load("https://" + (String) pic_urls.get(1)).into(viewHolder.img_two);
                } else if (pic_urls.size() == 3) {
                    Glide.with(mContext).load("https://" + (String) pic_urls.get(0)).into(viewHolder.img_one);
                    Glide.with(mContext).load("https://" + (String) pic_urls.get(1)).into(viewHolder.img_two);
                    Glide.with(mContext).load("https://" + (String) pic_urls.get(2)).into(viewHolder.img_three);
                }
            } else {
                // The image row is hidden when there are no URLs. It is made visible again when
                // a recycled holder is bound to an entry with URLs.
                viewHolder.lin_img.setVisibility(View.GONE);
            }

            // Each slot listener captures this bind's pic_urls. It passes the whole list, its own
            // slot index (0, 1 or 2) and type 1 to PhotoViewActivity. The cast needs the bean to
            // return an ArrayList, because putStringArrayListExtra accepts only that type.
            viewHolder.img_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) pic_urls);
                    intent.putExtra("currentPosition", 0);
                    intent.putExtra("type", 1);
                    mContext.startActivity(intent);

                }
            });

            // Opens the viewer at index 1. When the one-URL branch has disabled this slot, a tap
            // does not reach this listener.
            viewHolder.img_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) pic_urls);
                    intent.putExtra("currentPosition", 1);
                    intent.putExtra("type", 1);
                    mContext.startActivity(intent);
                }
            });

            // Opens the viewer at index 2. It is reachable only when the list has three URLs,
            // because the other branches disable this slot.
            viewHolder.img_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) pic_urls);
                    intent.putExtra("currentPosition", 2);
                    intent.putExtra("type", 1);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(NewFeedListAdapter.OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClickListener {
        /**
         * 点击监听
         *
         * @param v
         * @param pos
         */
        void OnItemClick(View v, int pos);
    }

    /**
     * Holds the row's views, found once per inflated row. lin_img is the view switched between
     * VISIBLE and GONE depending on whether the entry has any URLs.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        private final ExpandTextView read_more;
        private final RecyclerView recy;
        private final ImageView img_one;
        private final ImageView img_two;
        private final ImageView img_three;
        private final TextView time;
        LinearLayout lin_img;

        public MyViewHolder(View itemView, int type) {
            super(itemView);
            read_more = itemView.findViewById(R.id.read_more);
            img_one = itemView.findViewById(R.id.img_one);
            img_two = itemView.findViewById(R.id.img_two);
            img_three = itemView.findViewById(R.id.img_three);
            recy = itemView.findViewById(R.id.recy);
            time = itemView.findViewById(R.id.time);
            lin_img = itemView.findViewById(R.id.lin_img);
        }

    }


}
