/*
 * Lists question types, one row each with a name and a "共N题" count, and shows a total header on
 * the first row only, summing every type's count. With an empty list the adapter still reports one
 * row, which shows only the header with a total of 0 and hides the per-type part.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.IntroduceBean;

import java.util.List;

public class NewIntrduceAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private final List<IntroduceBean.DataBean.TqTypeListBean> data;
    /**
     * Running total, reset to 0 and rebuilt from the full list each time row 0 binds.
     */
    private int all =0;

    public NewIntrduceAdapter(Context mContext, List<IntroduceBean.DataBean.TqTypeListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.intrduce_item, parent, false);
        return new MyViewHolder(view, viewType);
    }

    public void setData(){

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            MyViewHolder holder1 = (MyViewHolder) holder;

            // Non-empty list: every row shows its own type; row 0 additionally shows the total
            // header.
            if (data.size()>0){
                holder1.re_list.setVisibility(View.VISIBLE);
                holder1.data_test_paper_item_topic.setText(data.get(position).getName());
                holder1.quantity.setText("共" + data.get(position).getNum() + "题");
                if (position == 0) {
                    holder1.re_all.setVisibility(View.VISIBLE);
                    all = 0;
                    // Example: counts 5, 3 and 2 give all = 10, so the header ends as "共10题"; the
                    // text is rewritten each pass, and the final pass holds the full sum.
                    for (int i = 0; i < data.size(); i++) {
                        all += data.get(i).getNum();
                        holder1.data_all_num.setText("共" +all + "题");
                        holder1.data_test_all.setText("题目总数量");

                    }
                }else {
                    holder1.re_all.setVisibility(View.GONE);

                }


            }else {
                // Placeholder row used when the list is empty: total header with 0 and the
                // per-type section hidden.
                holder1.data_all_num.setText("共0题");
                holder1.data_test_all.setText("题目总数量");
                holder1.re_all.setVisibility(View.VISIBLE);
                holder1.re_list.setVisibility(View.GONE);

            }

    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so that the placeholder row above is bound; `data` must not
        // be null.
        if(data.size()>0) {
            return data.size();
        }else {
            return 1;
        }   }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView data_test_paper_item_topic;
        private final TextView quantity;
        private final TextView data_test_all;
        private final TextView data_all_num;
        private final RelativeLayout re_all;
        private final RelativeLayout re_list;


        public MyViewHolder(View view, int viewType) {
            super(view);
            data_test_paper_item_topic = (TextView) view.findViewById(R.id.data_test_paper_item_topic);
            quantity = (TextView) view.findViewById(R.id.data_test_paper_item_quantity);
            data_test_all = (TextView) view.findViewById(R.id.data_test_all);
            data_all_num = (TextView) view.findViewById(R.id.data_all_num);
            re_all = (RelativeLayout)view.findViewById(R.id.re_all);
            re_list = (RelativeLayout)view.findViewById(R.id.re_list);



        }
    }
}
