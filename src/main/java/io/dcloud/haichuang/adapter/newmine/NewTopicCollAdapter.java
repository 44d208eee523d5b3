/*
 * Lists topic names and always appends one extra footer row that reads as an end-of-list marker.
 * getItemCount adds one to the list size, getItemViewType gives the last position the footer type,
 * and onCreateViewHolder picks the footer layout for that type. onBindViewHolder fills only topic
 * rows, so the footer keeps the state its constructor set. A tap on a topic row is passed to the
 * registered listener along with that row's position.
 */
package io.dcloud.haichuang.adapter.newmine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.newbean.NewTopicColl;

import java.util.List;

public class NewTopicCollAdapter extends RecyclerView.Adapter {

    /**
     * Must differ from the default type 0 that super.getItemViewType returns for topic rows.
     */
    private static final int FOOT_VIEW = 1;
    private Context mContext;
    private OnItemClickListener mListener;
    private List<NewTopicColl.DataBean> data;


    public NewTopicCollAdapter(Context mContext, List<NewTopicColl.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public void setData(List<NewTopicColl.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType== FOOT_VIEW){
            // Inflated with no parent, so the layout attributes on the footer's root element are
            // dropped and RecyclerView supplies default params.
            View foot = View.inflate(mContext, R.layout.foot_item_layout, null);
            return new FootHolder(foot);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_topic_item, parent, false);
        return new MyViewHolder(view, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final  int position) {
        if(holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // Reached only for positions below data.size(), because the last position is always
            // the footer holder.
            NewTopicColl.DataBean dataBean = this.data.get(position);
            myHolder.title.setText(dataBean.getS_name());

            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mListener is called without a null check, so setOnItemClickListener must run
                    // before any row is tapped; the position passed is the one captured at bind
                    // time.
                    mListener.OnItemClick(v,position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 3 topics give 4 rows (0–2 topics, 3 footer), and an empty
        // list still gives 1 row that is only the footer.
        return data.size()+1;
    }


    public void setOnItemClickListener(OnItemClickListener l) {
        this.mListener = l;
    }


    public interface OnItemClickListener {
        void OnItemClick(View v, int pos);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView num;

        public MyViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            num = itemView.findViewById(R.id.num);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Equivalent to position == data.size(); with 3 topics, position 3 is the footer and
        // positions 0–2 fall through to type 0.
        if(position + 1 == data.size() + 1){
            return FOOT_VIEW;
        }
        return super.getItemViewType(position);
    }

    /**
     * Hides the progress bar and loading text and shows the fixed completion message, so the
     * footer always shows the finished state.
     */
    static class FootHolder extends RecyclerView.ViewHolder {

        private ProgressBar mTvFoot;
        private TextView load_text,load_complete;
        private RelativeLayout foot_lin;

        public FootHolder(View itemView) {
            super(itemView);
            mTvFoot = (ProgressBar) itemView.findViewById(R.id.mtv_foot);
            load_text = (TextView) itemView.findViewById(R.id.load_text);
            load_complete = itemView.findViewById(R.id.load_complete);
            mTvFoot.setVisibility(View.GONE);
            load_text.setVisibility(View.GONE);
            foot_lin = itemView.findViewById(R.id.foot_lin);
            load_complete.setVisibility(View.VISIBLE);
            load_complete.setText("没有更多了～");
        }
    }
}
