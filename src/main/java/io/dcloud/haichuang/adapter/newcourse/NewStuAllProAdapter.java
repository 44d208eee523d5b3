/*
 * Shows one row per project, with its name and its subjects as choosable tags in a
 * MultiLineChooseLayout. A tag tap and a tap on the change control are both passed to the
 * registered OnItemClickListener. The tag given to setData decides which subject starts selected:
 * 1 selects the first, and any other value selects the subject whose id matches the stored
 * STUSELECT preference.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.newcourse.NewCourseProlistBean;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.view.MultiLineChooseLayout;

import java.util.ArrayList;
import java.util.List;

public class NewStuAllProAdapter extends RecyclerView.Adapter {


    List<NewCourseProlistBean.DataBean> info;
    Context mContext;
    private OnItemClickListener mListener;
    private ChapterHolder holder1;
    private int positions;
    /**
     * Fixed at construction, since setData does not update it, so it can differ from info.size()
     * after new data arrives.
     */
    private int size;
    /**
     * Starts at 0, so rows use the stored selection until setData passes 1.
     */
    private int tag;
    String name;

    public NewStuAllProAdapter(List<NewCourseProlistBean.DataBean> info, Context mContext, int size) {
        this.info = info;
        this.mContext = mContext;
        this.size = size;
    }

    public void setData(List<NewCourseProlistBean.DataBean> list, int t) {
        this.info = list;
        this.tag = t;
        notifyDataSetChanged();


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters declared on the item's root are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_subject, null);
        ChapterHolder holder = new ChapterHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder1 = (ChapterHolder) holder;

        String name = info.get(position).getName();
        holder1.name.setText(name);
        List<NewCourseProlistBean.DataBean.SubjectListBean> subject_list = info.get(position).getSubject_list();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < subject_list.size(); i++) {
            list.add(subject_list.get(i).getS_name());
            Log.e("tag", "onBindViewHolder: " + subject_list.get(i).getS_name());
        }
        // The change control is shown only on the first row when there is more than one project,
        // and hidden on every other row.
        if (position == 0 && size > 1) {
            holder1.change.setVisibility(View.VISIBLE);
        } else {
            holder1.change.setVisibility(View.GONE);
        }
        holder1.floow.setList(list);
        if (tag == 1) {
            holder1.floow.setIndexItemSelected(0);
        } else {
            // The stored value is compared with each subject id as text, so a stored "12" matches
            // s_id 12. If several match the last is selected, and if none match no tag is selected
            // here.
            String sp = SharedPreferencesUtil.getInstance(mContext).getSP(Constants.STUSELECT);
            for (int i = 0; i < subject_list.size(); i++) {
                if (sp.equals(String.valueOf(subject_list.get(i).getS_id()))) {
                    holder1.floow.setIndexItemSelected(i);
                }
            }
        }
        // mListener is called without a null check, so setOnItemClickListener must be called
        // before the first tag or change tap.
        holder1.floow.setOnItemClickListener(new MultiLineChooseLayout.onItemClickListener() {
            @Override
            public void onItemClick(int pos, String data) {
                positions = pos;
                mListener.OnItemClick(pos, data);
            }
        });
        holder1.change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the position captured when this row was bound.
                mListener.OnItemClicks(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return info.size();
    }


    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }


    public interface OnItemClickListener {
        public void OnItemClick(int pos, String data);

        public void OnItemClicks(int pos, View view);


    }

    class ChapterHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final MultiLineChooseLayout floow;
        private final TextView change;

        public ChapterHolder(@NonNull View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            change = (TextView) view.findViewById(R.id.change);
            floow = (MultiLineChooseLayout) view.findViewById(R.id.floow);

        }
    }
}
