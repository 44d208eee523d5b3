/*
 * Shows an expandable list of NewWrongBankBean groups. Each group has exactly one child row, and
 * that row hosts a RecyclerView of the group's sq_list entries through NewWrongItemAdapter.
 * Tapping a header of type 2 opens or closes it, while tapping a header of any other type opens
 * NewDoExActivity directly. Tapping an entry's R.id.re area inside an open group opens the same
 * activity with that entry's sq_id. The fields position and listBeans record the last tapped group
 * and are shared by the header click handler, onGroupExpanded and onScuess.
 */
package io.dcloud.haichuang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.newdoexeces.NewDoExActivity;
import io.dcloud.haichuang.bean.NewWrongBankBean;
import io.dcloud.haichuang.bean.OrderInfo;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.util.OtherUtils;

import java.util.List;

public class NewWrongAdapter extends BaseExpandableListAdapter implements Contract.BaseView {

    Activity mContext;
    List<NewWrongBankBean> grouplist;
    List<NewWrongBankBean> childList;
    private int screenWidth;
    /**
     * listBean is the group currently being drawn in getGroupView. listBeans is the group last
     * tapped, and onScuess writes fetched data into it.
     */
    private NewWrongBankBean listBean, listBeans;
    /**
     * Index of the last tapped or expanded group. It starts at 0 and is read when expanding a
     * group and when data arrives.
     */
    private int position;
    private ExpandableListView expandableListView;
    private List<OrderInfo.orderBean> orderBean;

    public NewWrongAdapter(List<NewWrongBankBean> grouplist, Activity mContext, ExpandableListView expandableListView) {
        this.grouplist = grouplist;
        this.mContext = mContext;
        this.expandableListView = expandableListView;
        // Rows are sized to this display width in pixels, read once at construction.
        this.screenWidth = mContext.getWindowManager().getDefaultDisplay().getWidth();
    }

    public void setData(List<NewWrongBankBean> grouplist) {
        this.grouplist = grouplist;
        notifyDataSetChanged();
    }

    /**
     * Only childList is set here; the view methods rely on grouplist, mContext and
     * expandableListView, which only the other constructor sets.
     */
    public NewWrongAdapter(List<NewWrongBankBean> childList) {
        this.childList = childList;
    }

    @Override
    public int getGroupCount() {
        return grouplist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has a single child row, and the whole sq_list is shown inside it rather than
        // as separate children.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return grouplist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A row is inflated only when no convertView is offered, and its ViewHolder is kept in the
        // tag so recycled rows skip the findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_wrong, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置item宽度
        convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
        if (grouplist != null && grouplist.size() > 0) {
            listBean = grouplist.get(groupPosition);
            // Type 2 headers show the expand arrow and the names text and hide bottom_view. Other
            // types show bottom_view and fill name instead.
            if (listBean.getType() == 2) {//父节点
                holder.img_select.setVisibility(View.VISIBLE);
                Log.e("tag", "getGroupView: " + listBean.getTitle());
                holder.names.setText(listBean.getTitle());
                holder.bottom_view.setVisibility(View.GONE);
            } else {//子节点
                holder.bottom_view.setVisibility(View.VISIBLE);
                holder.name.setText(listBean.getTitle());
            }
        }
        // A final copy, so the anonymous click listener can reach the holder.
        ViewHolder finalHolder = holder;
        holder.lin_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tapped group so that the Runnable below and onScuess act on the same
                // index.
                position = groupPosition;
                if (grouplist.size() > 0) {
                    listBeans = grouplist.get(groupPosition);
                }
                // isExpanded is the state when this header was bound. An open group hides
                // bottom_views, gets the he arrow image and is collapsed.
                if (isExpanded) {//关闭
                    finalHolder.bottom_views.setVisibility(View.GONE);
                    finalHolder.img_select.setBackground(mContext.getResources().getDrawable(R.mipmap.he));
                    expandableListView.collapseGroup(groupPosition);
                } else {//打开
                    //分类展开，题目跳转页面
                    if (listBeans.getType() == 2) {
                        // A closed type 2 group shows bottom_views, switches the arrow to zhan and
                        // expands the recorded position. expandGroup in turn calls onGroupExpanded
                        // on this adapter.
                        finalHolder.bottom_views.setVisibility(View.VISIBLE);
                        finalHolder.img_select.setBackground(mContext.getResources().getDrawable(R.mipmap.zhan));
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                expandableListView.expandGroup(position);
                                expandableListView.deferNotifyDataSetChanged();
                            }
                        });
                    } else {
                        // Other types open NewDoExActivity only when OtherUtils.isFastClick()
                        // returns true. They pass the group's type with fixed extras and, unlike
                        // an entry tap, send no tq_id.
                        if (OtherUtils.isFastClick()) {
                            Intent intent = new Intent(mContext, NewDoExActivity.class);
                            intent.putExtra("t_dotype", 3);//做题方式
                            intent.putExtra("type", listBeans.getType());
                            intent.putExtra("tag", 3);
                            intent.putExtra("style", 3);
                            intent.putExtra("h_type", 2);//数据类型
                            intent.putExtra("s_type", "[-1]");
                            mContext.startActivity(intent);
                        }
                    }
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderDetail holders;
        // Child rows are recycled the same way, through ViewHolderDetail.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail, parent, false);
            holders = new ViewHolderDetail(convertView);
            convertView.setTag(holders);
        } else {
            holders = (ViewHolderDetail) convertView.getTag();
        }
        //设置item宽度
        convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
        //给子节点赋值
        NewWrongBankBean.DataBean bean = grouplist.get(groupPosition).getData();
        if (bean != null) {
            // A new NewWrongItemAdapter is built on every bind from this group's sq_list, so the
            // inner list always matches the group being drawn.
            final List<NewWrongBankBean.DataBean.SqListBean> sq_list = bean.getSq_list();
            NewWrongItemAdapter quickAdapter = new NewWrongItemAdapter(1, sq_list);
            if (holders.project != null) {
                holders.project.setLayoutManager(new LinearLayoutManager(mContext));
                holders.project.setAdapter(quickAdapter);
            }
            // NewWrongItemAdapter.convert registers R.id.re as a child click, so taps on that view
            // arrive here, with position indexing sq_list.
            quickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.re:
                            if (OtherUtils.isFastClick()) {
                                // The tapped entry's sq_id is sent as tq_id, with the same fixed
                                // extras a header tap uses.
                                int t_id = sq_list.get(position).getSq_id();
                                Intent intent = new Intent(mContext, NewDoExActivity.class);
                                intent.putExtra("t_dotype", 3);//做题方式
                                // Uses the type of this child's own group at groupPosition.
                                intent.putExtra("type", grouplist.get(groupPosition).getType());
                                intent.putExtra("tq_id", t_id);
                                intent.putExtra("tag", 3);
                                intent.putExtra("style", 3);
                                intent.putExtra("h_type", 2);//数据类型
                                intent.putExtra("s_type", "[-1]");
                                mContext.startActivity(intent);
                            }
                            break;
                    }
                }
            });
            // Whole-row taps do nothing; only R.id.re taps start an activity.
            quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }
        return convertView;
    }

    //子节点视图
    static class ViewHolderDetail {
        TextView class_name;
        RecyclerView project;

        public ViewHolderDetail(View view) {
            // Holds the RecyclerView that lists one group's entries.
            project = (RecyclerView) view.findViewById(R.id.recycleview);
        }
    }

    //父节点视图
    static class ViewHolder {
        TextView name, names;
        ImageView img_select;
        LinearLayout lin_expand;
        private View bottom_view, bottom_views;

        /**
         * name and bottom_view serve headers not of type 2, while names, the arrow image and
         * bottom_views serve type 2 headers.
         */
        public ViewHolder(View view) {
            this.name = (TextView) view.findViewById(R.id.name);
            this.names = (TextView) view.findViewById(R.id.names);
            this.img_select = (ImageView) view.findViewById(R.id.sta_imag);
            this.lin_expand = (LinearLayout) view.findViewById(R.id.lin_expand);
            this.bottom_view = (View) view.findViewById(R.id.bottom_view);
            this.bottom_views = (View) view.findViewById(R.id.bottom_views);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps inside them are handled only by the inner
        // RecyclerView.
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // Keeps at most one group open by collapsing the recorded group when a different one
        // expands. For example, with position 1, expanding group 4 collapses group 1 and stores 4.
        if (this.position != -1 && this.position != groupPosition) {
            expandableListView.collapseGroup(this.position);
        }
        this.position = groupPosition;
    }

    public void setData() {
    }

    @Override
    public void onScuess(Object message) {
        // Only a NewWrongBankBean with err 0 and non-null data is used; any other message is
        // ignored.
        if (message instanceof NewWrongBankBean) {
            NewWrongBankBean listBean = (NewWrongBankBean) message;
            if (listBean.getErr() == 0) {
                final NewWrongBankBean.DataBean bean = listBean.getData();
                if (bean != null) {
                    // The update runs through runOnUiThread so the list is changed on the UI
                    // thread. The data goes into listBeans, so a header must have been tapped
                    // first, and the group at position is then expanded.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listBeans.setData(bean);
                            expandableListView.expandGroup(position);
                            expandableListView.deferNotifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onFaile(String error) {
    }
}
