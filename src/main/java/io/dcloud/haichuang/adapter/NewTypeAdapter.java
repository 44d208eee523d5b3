/*
 * Displays a row of selectable type labels from NewChapterBean.DataBean names, keeping one
 * selection flag per row in booleanlist, matched to list by index. Row 0 is an exclusive choice:
 * picking it clears every other flag, picking any other row clears row 0, and deselecting the last
 * selected row falls back to row 0. Each tap bound in onBindViewHolder updates the flags, redraws
 * the changed rows, then reports the tapped position and name to the registered OnItemListener.
 * getSelect reads the current flags back as beans.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.NewChapterBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewTypeAdapter extends RecyclerView.Adapter<NewTypeAdapter.MyViewHolder> {
    private Context context;
    private List<NewChapterBean.DataBean> list;
    private OnItemListener onItemListener;
    private List<Boolean> booleanlist = new ArrayList<>();
    public static HashMap<Integer, Boolean> isSelected;

    public NewTypeAdapter(Context context, List<NewChapterBean.DataBean> list) {
        this.context = context;
        this.list = list;
        init();
    }


    /**
     * Builds the initial flags with only the first row selected, so a list of 3 yields [true,
     * false, false]. With a null list no flags are added.
     */
    public void init() {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    booleanlist.add(true);
                } else {
                    booleanlist.add(false);
                }
            }
        }
    }

    //返回选中的item
    public List<NewChapterBean.DataBean> getSelect() {
        // Collects the beans whose flag is true, in list order, so flags [true, false, true]
        // return items 0 and 2. It relies on booleanlist being no longer than list.
        List<NewChapterBean.DataBean> list = new ArrayList<>();
        if (booleanlist != null) {
            for (int i = 0; i < booleanlist.size(); i++) {
                if (booleanlist.get(i)) {
                    if (this.list != null) {
                        list.add(this.list.get(i));
                    }
                }
            }
        }
        return list;
    }

    //选中第一个
    public void Select() {
        // Appends a fresh set of flags with row 0 selected and redraws all rows. It does not clear
        // existing flags, so setUnSelect clears booleanlist first to keep one flag per row.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    booleanlist.add(true);
                } else {
                    booleanlist.add(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    //取消第一个选中
    public void inits() {
        // Clears row 0's flag and redraws only that row. It needs at least one flag, because
        // set(0) on an empty list throws IndexOutOfBoundsException.
        booleanlist.set(0, false);
        notifyItemChanged(0);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.question_types, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        final MyViewHolder holder = myViewHolder;
        holder.tv.setText(list.get(position).getName());
        //选中 position 为 Item 的位置
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection traced from [true, false, false]: tapping row 2 calls setUnSelect(2),
                // which clears row 0, then sets row 2, giving [false, false, true]. Tapping row 2
                // again clears it, getSelect is then empty, and row 0 is set back, returning to
                // [true, false, false].
                if (booleanlist.get(position)) {
                    // An already selected row 0 stays selected, and the tap only reaches the
                    // listener.
                    if (position == 0) {
                        callItemListener(v, holder.getLayoutPosition());
                        return;
                    }
                    booleanlist.set(position, false);
                    notifyItemChanged(position);
                    if (getSelect().size() == 0) {
                        booleanlist.set(0, true);
                        notifyItemChanged(0);
                    }
                } else {
                    // For row 0 this rebuilds all flags through setUnSelect(0), so every other row
                    // is cleared before row 0 is set again.
                    setUnSelect(position);
                    booleanlist.set(position, true);
                    notifyItemChanged(position);
                }
                // The listener is called after the flags have changed, so getSelect inside it sees
                // the new selection.
                callItemListener(v, holder.getLayoutPosition());
            }
        });

        //根据 booleanlist 设置选中样式
        if (booleanlist.get(position)) {
            // Selected rows get the orange text and the datapopfour background. The else branch
            // restores the gray style, which recycled holders need.
            holder.tv.setTextColor(Color.parseColor("#FF8440"));
            holder.lin_type.setBackground(context.getResources().getDrawable(R.drawable.datapopfour));
        } else {
            holder.tv.setTextColor(Color.parseColor("#303039"));
            holder.lin_type.setBackground(context.getResources().getDrawable(R.drawable.gray_da_four));
        }
    }

    //取消其他项目选中
    public void setUnSelect(int position) {
        // Choosing row 0 resets all flags. Choosing another row drops only row 0's flag and leaves
        // other selected rows as they are.
        if (position == 0) {
            booleanlist.clear();
            Select();
        } else {
            inits();
        }
    }
    private void callItemListener(View v, int position) {
        if (onItemListener != null) {
            // Looks up the name at the given layout position, so that position must lie within
            // list.
            onItemListener.onClick(v, position, list.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from list, so list must be non-null here, even though init
        // accepts null.
        return list.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lin_type;
        TextView tv;
        public MyViewHolder(View view) {
            super(view);
            lin_type = (LinearLayout) view.findViewById(R.id.lin_type);
            tv = (TextView) view.findViewById(R.id.text);
            // onBindViewHolder sets a new click listener on the same itemView, and that replaces
            // this one, because a view holds a single click listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //判断点击事件是否为空
                    if (onItemListener != null) {
                        onItemListener.onClick(view, getLayoutPosition(), list.get(getLayoutPosition()).getName());
                    }
                }
            });
        }
    }
    //设置点击事件接口
    public interface OnItemListener {
        /**
         * position is the row index and name is that row's bean name.
         */
        void onClick(View v, int position, String name);
    }

}
