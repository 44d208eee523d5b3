/*
 * Binds a two-level subject list for the question bank on top of SecondaryListAdapter, which
 * tracks which groups are open. Group and sub rows read their text from the same DataTree list
 * that is handed to the base class. A sub-row tap looks up the subject at the same group index in
 * the list from setSid and sends its id and name, plus the tapped row's text, to
 * BankDeatilActivity. The two lists are matched by index only, so the subject list must be set
 * before any tap and hold at least as many entries as there are groups.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.bank.BankDeatilActivity;
import io.dcloud.haichuang.bean.CourseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Question bank subjects: each subject opens to its sections ("历年真题", "章节练习"); a section
 * opens BankDeatilActivity on that tab. setSid gives the subjects in the same order as the data.
 */
public class RecyclerAdapter extends SecondaryListAdapter<RecyclerAdapter.GroupHolder, RecyclerAdapter.SubHolder> {
    private final Context context;
    /**
     * The same list passed to the base class, kept here so binding can read group and sub texts.
     */
    private List<SecondaryListAdapter.DataTree<String, String>> dts = new ArrayList<>();
    /**
     * Read only when a sub row is tapped, at the tapped group's index.
     */
    private List<CourseBean.InfoBean.SubjectBean> subjects = new ArrayList<>();

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SecondaryListAdapter.DataTree<String, String>> datas) {
        dts = datas;
        // Resets every group to closed and refreshes the list.
        setDataTrees(datas);
    }

    public void setSid(List<CourseBean.InfoBean.SubjectBean> subjects) {
        // Nothing is redrawn here; the list is consulted only when a sub row is tapped.
        this.subjects = subjects;
    }

    @Override
    public GroupHolder groupItemViewHolder(ViewGroup parent) {
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_bank_group, parent, false));
    }

    @Override
    public SubHolder subItemViewHolder(ViewGroup parent) {
        return new SubHolder(LayoutInflater.from(context).inflate(R.layout.item_bank_sub, parent, false));
    }

    @Override
    public void onGroupItemBindViewHolder(GroupHolder holder, int groupItemIndex) {
        holder.name.setText(dts.get(groupItemIndex).getGroupItem());
        // The arrow turns 90 degrees while the group is open and back to 0 when closed; the base
        // class rebinds every row on each toggle.
        holder.arrow.setRotation(isExpanded(groupItemIndex) ? 90 : 0);
    }

    @Override
    public void onSubItemBindViewHolder(SubHolder holder, int groupItemIndex, int subItemIndex) {
        holder.name.setText(dts.get(groupItemIndex).getSubItems().get(subItemIndex));
    }

    @Override
    public void onSubItemClick(SubHolder holder, int groupItemIndex, int subItemIndex) {
        CourseBean.InfoBean.SubjectBean subject = subjects.get(groupItemIndex);
        Intent intent = new Intent(context, BankDeatilActivity.class);
        // The id is sent as text; for example, k_id 12 becomes "12".
        intent.putExtra("sid", subject.getK_id() + "");
        intent.putExtra("kname", subject.getK_name());
        // The tapped sub row's own text goes in under "name".
        intent.putExtra("name", dts.get(groupItemIndex).getSubItems().get(subItemIndex));
        context.startActivity(intent);
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView arrow;

        GroupHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.bank_group_name);
            arrow = itemView.findViewById(R.id.bank_group_arrow);
        }
    }

    static class SubHolder extends RecyclerView.ViewHolder {
        final TextView name;

        SubHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.bank_sub_name);
        }
    }
}
