/*
 * Drives an ExpandableListView of collection groups, each with a title row and exactly one child
 * row. A header click stores the group index in `position` and its bean in `listBeans`. A type-2
 * group then expands in place, and its child hosts a nested NewReItemAdapter built from the
 * group's `sq_list`. Any other type opens NewDoExActivity directly. onScuess later writes loaded
 * data into `listBeans` and expands `position`, so it only works after a header click has set both
 * fields. Child-row clicks also read the type from `listBeans`, which is the last clicked group.
 */
package io.dcloud.haichuang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import io.dcloud.haichuang.bean.NewCollBankBean;
import io.dcloud.haichuang.bean.OrderInfo;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.util.OtherUtils;

import java.util.List;

public class NewDoCollAdapter extends BaseExpandableListAdapter implements Contract.BaseView {
    Activity mContext;
    /**
     * Group index recorded by the latest header click; onScuess and the expand runnable both
     * expand this index rather than the bound one.
     */
    private int position;
    /**
     * Scratch reference to the group being bound in getGroupView, overwritten on every bind.
     */
    private NewCollBankBean listBean;
    List<NewCollBankBean> grouplist;
    List<NewCollBankBean> childList;
    private int screenWidth;
    private ExpandableListView expandableListView;
    private int type;
    private List<OrderInfo.orderBean> orderBean;
    /**
     * Bean of the latest clicked group, null until the first header click; onScuess stores fetched
     * data into it and child clicks read its type.
     */
    private NewCollBankBean listBeans;

    public NewDoCollAdapter(List<NewCollBankBean> grouplist, Activity mContext,ExpandableListView expandableListView,int type){
        this.grouplist = grouplist;
        this.mContext = mContext;
        this.type = type;
        this.expandableListView = expandableListView;

        // Width is read once at construction and applied to every group and child row below.
        WindowManager wm = mContext.getWindowManager();
        screenWidth = wm.getDefaultDisplay().getWidth();
    }


    public void setData(List<NewCollBankBean> grouplist) {
        this.grouplist = grouplist;
        // Replaces the whole list reference; the adapter keeps no copy, so later edits to the
        // passed list show on the next redraw.
        notifyDataSetInvalidated();
    }


    @Override
    public int getGroupCount() {
        return  grouplist.size();
    }

    /**
     * Every group has exactly one child; that child row carries the whole nested list for the
     * group.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return grouplist.get(groupPosition);
    }

    /**
     * A constant rather than data; getChildView reads the group bean directly instead of calling
     * this.
     */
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

    /**
     * Ids are plain positions, so they shift when the list changes and cannot be declared stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_wrong, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Forces the recycled or new header to full screen width with wrapped height.
        view.setLayoutParams(new AbsListView.LayoutParams(screenWidth, AbsListView.LayoutParams.WRAP_CONTENT, 0));

        if (grouplist != null  && grouplist.size()>0) {
            listBean = grouplist.get(groupPosition);
            for (int i = 0; i < grouplist.size(); i++) {
                Log.e("tag", "getGroupViewbbbbbbb: "+  grouplist.get(i).getTitle());

            }
            // Type 2 shows the arrow icon, writes the title into `names` and hides `bottom_view`;
            // other types show `bottom_view` and write into `name`, leaving the arrow's visibility
            // as the recycled view had it.
            if (listBean.getType() == 2){
                holder.img_select.setVisibility(View.VISIBLE);
                holder.names.setText(listBean.getTitle());
                Log.e("tag", "getGroupView: "+holder.names.getText().toString()+"=="+listBean.getTitle());

                holder.bottom_view.setVisibility(View.GONE);

            }else {
                holder.bottom_view.setVisibility(View.VISIBLE);
                holder.name.setText(listBean.getTitle());
                Log.e("tag", "getGroupViewsss: "+holder.name.getText().toString()+"=="+listBean.getTitle());

            }
        }

        ViewHolder finalHolder = holder;
        // The listener is rebuilt on each bind and captures this bind's groupPosition and
        // isExpanded, so a click acts on the state as of the last redraw.
        holder.lin_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = groupPosition;
                if (grouplist.size()>0){
                    // Guarded by size only; with an empty list `listBeans` keeps its previous
                    // value, which is null before any click.
                    listBeans = grouplist.get(groupPosition);

                }
                // Collapse path: hides the expanded strip, swaps the icon back and collapses the
                // group.
                if (isExpanded) {

                    finalHolder.bottom_views.setVisibility(View.GONE);
                    finalHolder.img_select.setBackground(mContext.getResources().getDrawable(R.mipmap.he));


                    expandableListView.collapseGroup(groupPosition);

                } else {
                    if (listBeans.getType() == 2) {
                        finalHolder.bottom_views.setVisibility(View.VISIBLE);
                        finalHolder.img_select.setBackground(mContext.getResources().getDrawable(R.mipmap.zhan));

                            // Expansion is posted through runOnUiThread using the `position` field
                            // set just above, which equals groupPosition at this point.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    expandableListView.expandGroup(position);
                                    expandableListView.deferNotifyDataSetChanged();
                                }
                            });


                    }else {

                        // The activity is started only when OtherUtils.isFastClick() returns true.
                        if (OtherUtils.isFastClick()) {
                            Intent intent = new Intent(mContext, NewDoExActivity.class);
                            // Non-type-2 groups open the exercise screen with tag 4 and no tq_id
                            // extra, unlike child clicks, which send tag 3 plus the item id.
                            intent.putExtra("t_dotype", 2);
                            intent.putExtra("type", listBeans.getType());
                            intent.putExtra("tag",4);
                            intent.putExtra("style", 2);
                            intent.putExtra("h_type", 1);
                            intent.putExtra("s_type", "[-1]");

                            mContext.startActivity(intent);
                        }

                    }

                }

            }

        });

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        ViewHolderDetail holder = null;

        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail, parent, false);
            holder = new ViewHolderDetail(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolderDetail) view.getTag();
        }
        view.setLayoutParams(new AbsListView.LayoutParams(screenWidth, AbsListView.LayoutParams.WRAP_CONTENT, 0));

// The child reads its group's data directly; when getData() is null nothing on the holder is
// changed, so a recycled view keeps its earlier nested adapter.
NewCollBankBean bean =  grouplist.get(groupPosition);
NewCollBankBean.DataBean data = bean.getData();
if (data != null){
    final List<NewCollBankBean.DataBean.SqListBean> sq_list = data.getSq_list();

    // A fresh nested adapter is created on every child bind, wrapping the group's sq_list without
    // copying it.
    NewReItemAdapter wrongItemAdapter = new NewReItemAdapter(1, sq_list);
    if (holder.project != null) {
        holder.project.setLayoutManager(new LinearLayoutManager(mContext));
        holder.project.setAdapter(wrongItemAdapter);
    }

    wrongItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            switch (view.getId()) {

                // A click on an item's `re` view (registered in NewReItemAdapter.convert) opens
                // the exercise screen for that entry's sq_id, passed as tq_id with tag 3.
                case R.id.re:
                    if (OtherUtils.isFastClick()) {
                        int id = sq_list.get(position).getSq_id();
                        Intent intent = new Intent(mContext, NewDoExActivity.class);

                        intent.putExtra("t_dotype", 2);
                        // The type comes from `listBeans`, the latest clicked header, not from the
                        // group this child belongs to.
                        intent.putExtra("type", listBeans.getType());
                        intent.putExtra("tq_id", id);
                        intent.putExtra("tag",3);
                        intent.putExtra("style", 2);
                        intent.putExtra("h_type", 1);
                        intent.putExtra("s_type", "[-1]");
                        mContext.startActivity(intent);
                    }
                    break;

            }
        }
    });
    wrongItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Log.e("tag", "onItemClick: " );
            sq_list.get(position).getName();

        }
    });
}
        return view;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Handles a NewCollBankBean response: only when err is 0 and data is present does it attach
     * the data to `listBeans` and expand `position`, which then lets getChildView build the nested
     * list.
     */
    @Override
    public void onScuess(Object data) {
        if (data instanceof NewCollBankBean) {
             NewCollBankBean bean = (NewCollBankBean) data;
            if (bean.getErr() == 0) {


                 NewCollBankBean.DataBean data1 = bean.getData();
                if (data1 != null) {
                    listBeans.setData(data1);
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            expandableListView.expandGroup(position);
                            expandableListView.deferNotifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onFaile(String data) {

    }

    /**
     * `names` carries type-2 titles and `name` other titles; `bottom_views` and the `sta_imag`
     * background are toggled on expand and collapse.
     */
    static class ViewHolder {
        TextView name;
        TextView names;
        ImageView img_select;
        LinearLayout lin_expand;
        private View bottom_view;
        private View bottom_views;

        public ViewHolder(View view) {
            name = view.findViewById(R.id.name);
            names = view.findViewById(R.id.names);
            bottom_view = view.findViewById(R.id.bottom_view);
            bottom_views = view.findViewById(R.id.bottom_views);

            img_select = view.findViewById(R.id.sta_imag);
            lin_expand = view.findViewById(R.id.lin_expand);
        }

    }

    /**
     * Only `project`, the nested RecyclerView, is looked up; getChildView checks it for null
     * before use.
     */
    static class ViewHolderDetail {

        TextView class_name;
        RecyclerView project;


        public ViewHolderDetail(View view) {
            project = view.findViewById(R.id.recycleview);
        }

    }
}
