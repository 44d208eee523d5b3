/*
 * Lists question sets, followed by one extra footer row that always shows the load-complete state.
 * Each data row shows the set's category title, name, question count and how many people have done
 * it. Taps on a row's re_item go to the listener with the row position. getItemCount and
 * getItemViewType both treat position info.size() as the footer, so the data rows are 0 through
 * info.size() - 1.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.NewTopicBean;

import java.util.List;

/**
 * 做题界面
 */
public class TopicItemAdapter extends RecyclerView.Adapter {
    private List<NewTopicBean.DataBean.TpListBean> info;
    Context mContext;
    private OnItemClickListener mListener;
    /**
     * super.getItemViewType returns 0, which keeps data rows apart from this footer type.
     */
    private static final int FOOT_VIEW = 1;
    String name;
    /**
     * Keeps the caller's list by reference, so info must not be null because the item count reads
     * its size.
     */
    public TopicItemAdapter(List<NewTopicBean.DataBean.TpListBean> info, Context mContext) {
        this.mContext = mContext;
        this.info = info;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // RecyclerView passes the value from getItemViewType, so only the last position gets a
        // footer layout.
        if (i == FOOT_VIEW) {
            View view = View.inflate(mContext, R.layout.foot_item_layout, null);
            FootHolder footHolder = new FootHolder(view);
            return footHolder;
        }
        View view = View.inflate(mContext, R.layout.data_fragment_list_item_img, null);
        ChapterHolder chapterHolder = new ChapterHolder(view);
        return chapterHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The footer needs no binding, because FootHolder fixes its view visibility when it is
        // built.
        if (holder instanceof ChapterHolder) {
            ChapterHolder chapterHolder = (ChapterHolder) holder;
            final NewTopicBean.DataBean.TpListBean bean = info.get(i);
                chapterHolder.data_img.setBackground(mContext.getResources().getDrawable(R.mipmap.data_item_do));

            // Maps n_type 0 to 3 onto category titles. Any other value sets no title, so a
            // recycled row keeps the text it had before.
            int n_type = bean.getN_type();
            if (n_type == 0) {
                chapterHolder.data_title.setText("全部");
            }else if (n_type == 1) {
                chapterHolder.data_title.setText("历年真题");
            } else if (n_type == 2) {
                chapterHolder.data_title.setText("章节练习题");
            } else if (n_type == 3) {
                chapterHolder.data_title.setText("模拟题");
            }

            //标题
            chapterHolder.data_sum_up.setText(bean.getN_name());
            // The progress text is the fixed 100% and does not come from the bean.
            chapterHolder.data_item_tvProgress.setText("100%");
            chapterHolder.data_item_frequency.setText("共" + bean.getT_sum() + "道");
            // For example, a t_hasdo of 300 shows the fixed text 小于589人做过, while 589 or more shows
            // the real count, such as 589人做过.
            if (bean.getT_hasdo() < 589) {
                chapterHolder.data_item_number_of_people.setText("小于589人做过");
            }else {
                chapterHolder.data_item_number_of_people.setText(bean.getT_hasdo() + "人做过");
            }

                chapterHolder.data_img.setBackground(mContext.getResources().getDrawable(R.mipmap.data_item_do));
            // The handler captures the position from this bind. Because setData does not notify, a
            // changed list can leave rows reporting old positions until they are rebound.
            chapterHolder.re_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.OnItemClick(i, v);
                }
            });
        }
    }

    /**
     * Footer row: the progress bar and loading text are hidden at construction and the completion
     * text is shown, so the footer never displays a loading state.
     */
    static class FootHolder extends RecyclerView.ViewHolder {

        private  ProgressBar mTvFoot;
        private  TextView load_text;
        private  TextView load_complete;
        private RelativeLayout foot_lin;

        public FootHolder(View view) {
            super(view);
            mTvFoot = (ProgressBar) view.findViewById(R.id.mtv_foot);
            load_text = (TextView) view.findViewById(R.id.load_text);

            load_complete = (TextView) view.findViewById(R.id.load_complete);

            mTvFoot.setVisibility(View.GONE);
            load_text.setVisibility(View.GONE);
            foot_lin = (RelativeLayout) view.findViewById(R.id.foot_lin);
            load_complete.setVisibility(View.VISIBLE);
        }
    }

    class ChapterHolder extends RecyclerView.ViewHolder {
        private final TextView data_item_tvProgress;
        private final ImageView data_img;
        private final TextView data_title;
        private final TextView data_sum_up;
        private final TextView data_item_frequency;
        private final TextView data_item_number_of_people;
        private final RelativeLayout re_item;

        public ChapterHolder(View itemView) {
            super(itemView);
            data_title = itemView.findViewById(R.id.data_item_title);
            data_img = itemView.findViewById(R.id.data_item_img);
            data_sum_up = itemView.findViewById(R.id.data_item_topic);
            data_item_tvProgress = itemView.findViewById(R.id.data_item_tvProgress);
            data_item_frequency = itemView.findViewById(R.id.data_item_frequency);
            data_item_number_of_people = itemView.findViewById(R.id.data_item_number_of_people);

            re_item = itemView.findViewById(R.id.re_item);
        }
    }

    /**
     * Only swaps the reference. The caller must call a notify method for the rows and the footer
     * position to update.
     */
    public void setData(List<NewTopicBean.DataBean.TpListBean> data) {
        this.info = data;
    }


    @Override
    public int getItemViewType(int position) {
        // Simplifies to position == info.size(). For example, with 5 sets the count is 6 and
        // position 5 is the footer.
        if (position + 1 == info.size() + 1) {
            return FOOT_VIEW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer, so an empty list still shows a single footer row.
        return info.size() + 1;

    }


    /**
     * Called from a data row's re_item click with that row's position in info.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position, View view);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
