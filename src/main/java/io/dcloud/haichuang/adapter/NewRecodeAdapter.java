/*
 * Lists practice records. Each row shows a formatted time, the record's name, a project name read
 * from SharedPreferences key "new_name", and a label derived from type_id. A row click is
 * forwarded to the listener registered through setOnItemClickListener. That listener is called
 * without a null check, so it must be set before rows can be tapped. setData swaps the list and
 * redraws everything.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.NewRecodeBean;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.List;

public class NewRecodeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Must be non-null, since getItemCount calls size() on it directly.
     */
    private List<NewRecodeBean.DataBean.TTnlogListBean> data;
    private NewRecodeAdapter.OnItemClickListener mListener;


    public NewRecodeAdapter(Context mContext, List<NewRecodeBean.DataBean.TTnlogListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_recode, parent, false);

        return new MyViewHolder(view, viewType);
    }
    public void setData(List<NewRecodeBean.DataBean.TTnlogListBean> data1){
        data =  data1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof NewRecodeAdapter.MyViewHolder) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            // The raw `at` value is formatted by DateUtil.getStringTime before display.
            String time = DateUtil.getStringTime( data.get(position).getAt());
            holder1.time.setText(time);
            holder1.name.setText(data.get(position).getSname());
            // The same stored project name is shown on every row, reread from preferences on each
            // bind.
            String p = SharedPreferencesUtil.getInstance(mContext).getSP("new_name");
            holder1.project.setText(p);
            int type_id = data.get(position).getType_id();
            // Type ids 1, 2 and 3 map to three fixed labels; any other id leaves the TextView's
            // previous text, which on a recycled holder is an earlier row's label.
            if (type_id==1){
                holder1.type.setText("历年真题");
            }else if (type_id == 2){
                holder1.type.setText("章节练习题");

            }else if (type_id ==3){
                holder1.type.setText("模拟题");
            }


            // The listener captures the bind-time position and passes it with the clicked view.
            holder1.lin_recode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.OnItemClick(v,position);


                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView time;
        private final TextView type;
        private final TextView project;
        private final TextView name;
        private final LinearLayout lin_recode;

        public MyViewHolder(View view, int viewType) {
            super(view);

            time = view.findViewById(R.id.time);
            type = view.findViewById(R.id.type);
            project = view.findViewById(R.id.project);
            name = view.findViewById(R.id.name);
            lin_recode = view.findViewById(R.id.lin_recode);



        }
    }


    // 点击事件自定义接口
    public interface OnItemClickListener{
        void OnItemClick(View v, int position);
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setOnItemClickListener(NewRecodeAdapter.OnItemClickListener listener){
        this.mListener = listener;
    }
}
