/*
 * Shows a customer's orders as an expandable list, where each group row is one order with its bill
 * number, price and time, and its children are filled in only after a detail request. Tapping a
 * group's expand area asks MyOrderPresenter for that order's details, with this adapter itself as
 * the callback view. onScuess stores the reply on the tapped group and then expands it, and
 * onGroupExpanded collapses whichever group was open before. The fields listBeans and
 * pendingPosition carry the tapped group from the click to that callback. The path string decides
 * whether rows show as paid or open the order detail screen.
 */
package io.dcloud.haichuang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.my.OrderDetailActivity;
import io.dcloud.haichuang.bean.NoPayOrderBean;
import io.dcloud.haichuang.bean.OrderInfo;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.MyOrderPresenter;
import io.dcloud.haichuang.util.Arith;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.OtherUtils;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Contract.BaseView so the detail request's result comes straight back to onScuess and
 * onFaile.
 */
public class NoOrderListAdapter extends BaseExpandableListAdapter implements Contract.BaseView {
    /**
     * Group whose expand area was tapped last; onScuess attaches the fetched details to it, and it
     * stays null until the first tap on a non-empty list.
     */
    private NoPayOrderBean.DateBean.ListBean listBeans;

    /**
     * Rows for the child being bound; getChildView replaces this list on every call, so it only
     * ever holds the last bound child's rows.
     */
    private ArrayList<OrderInfo.orderBean> orderBean;
    List<OrderInfo.InfoBean.ClaBean> childList;
    Activity mContext;
    /**
     * Orders shown as groups; each item's orders list stays null until onScuess sets the fetched
     * details on it.
     */
    List<NoPayOrderBean.DateBean.ListBean> grouplist;
    /**
     * Screen width in pixels, read once in the constructor and forced onto every group and child
     * row.
     */
    private int screenWidth;
    /**
     * Group most recently bound in getGroupView, overwritten on each bind; it is not the tapped
     * group, which is listBeans.
     */
    private NoPayOrderBean.DateBean.ListBean listBean;

    /**
     * Only swaps the list reference; the list redraws only after the caller also calls
     * notifyDataSetChanged.
     */
    public void setData(List<NoPayOrderBean.DateBean.ListBean> grouplist) {
        this.grouplist = grouplist;
    }

    /**
     * Must not be null, since getGroupView calls equals on it; the value "1" puts rows in paid
     * mode.
     */
    private String path;
    /**
     * Index of the group expanded last, used to collapse the previous group when another expands.
     * Its starting value is 0, not -1, so the -1 check in
     * onGroupExpanded never fires on first use.
     */
    private int position;
    /**
     * Group whose expand row was last tapped; onScuess expands it once its details arrive.
     */
    private int pendingPosition;
    /**
     * The list this adapter drives; taps and detail replies collapse and expand groups on it
     * directly.
     */
    private ExpandableListView expandableListView;

    public NoOrderListAdapter(List<NoPayOrderBean.DateBean.ListBean> grouplist, Activity mContext, ExpandableListView expandableListView, String path) {
        this.grouplist = grouplist;
        this.mContext = mContext;
        this.expandableListView = expandableListView;
        this.path = path;
        // Needs an Activity rather than a plain Context to reach its WindowManager for the screen
        // width.
        WindowManager wm = mContext.getWindowManager();
        screenWidth = wm.getDefaultDisplay().getWidth();
    }

    /**
     * Stores only the given class list; grouplist, the context, the list view and path stay null,
     * so the group and view methods need the other constructor.
     */
    public NoOrderListAdapter(List<OrderInfo.InfoBean.ClaBean> cla) {
        this.childList = cla;
    }

    @Override
    public int getGroupCount() {
        return grouplist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Before a group's details are fetched its orders is null, yet one child is still reported
        // so the group can expand; getChildView then skips filling that row.
        if (grouplist.get(groupPosition).getOrders() != null) {
            return grouplist.get(groupPosition).getOrders().size();
        } else {
            int size = 1;
            return size;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return grouplist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns a constant, not data; getChildView reads the group's orders directly instead.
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

    /**
     * Binds one order row and wires its tap targets; listeners are set again on every bind so they
     * capture the current groupPosition and isExpanded.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noorder, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Forces the row to full screen width with wrap-content height; the third argument is view
        // type 0.
        convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth, AbsListView.LayoutParams.WRAP_CONTENT, 0));
        if (grouplist != null && grouplist.size() > 0) {
            listBean = grouplist.get(groupPosition);
            String time_long = DateUtil.changeYue(listBean.getOrd_at() + "");
            // The stored int price is divided by 100 at scale 2 and then rounded half-up to 2
            // places. Appending a double drops trailing zeros, so a result of 19.9 is shown as
            // ￥19.9, not ￥19.90.
            double ord_real_price = Arith.div(listBean.getOrd_real_price(), 100, 2);
            BigDecimal bigDecimal = new BigDecimal(ord_real_price);
            double round = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            viewHolder.class_order_no.setText("订单编号:" + listBean.getOrd_bill_no());
            viewHolder.class_real_price.setText("￥" + round);
            viewHolder.class_at.setText("下单时间:" + time_long);
        }
        // Copy the anonymous listener can capture to change this row's arrow icon.
        ViewHolder finalViewHolder = viewHolder;
        // Uses the isExpanded value captured at this bind. An open group collapses at once. A
        // closed one only sends the detail request and is expanded later by onScuess once the
        // reply arrives.
        viewHolder.re_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the request so onScuess knows which group to expand; a later tap
                // on another group overwrites it.
                pendingPosition = groupPosition;
                if (grouplist.size() > 0) {
                    listBeans = grouplist.get(groupPosition);
                }
                if (isExpanded) {
                    finalViewHolder.img_select.setBackground(mContext.getResources().getDrawable(R.drawable.down));
                    expandableListView.collapseGroup(groupPosition);
                } else {
                    // The arrow turns up right away, before the details load.
                    finalViewHolder.img_select.setBackground(mContext.getResources().getDrawable(R.drawable.up));
                    // The stored login token goes in the Authorization header and the order id as
                    // order_id; a new presenter is created on each tap with this adapter as its
                    // view.
                    String token = SharedPreferencesUtil.getInstance(mContext).getSP("token");
                    MyOrderPresenter myOrderPresenter = new MyOrderPresenter(NoOrderListAdapter.this);
                    Map<String, Object> heads = new HashMap<>();
                    heads.put("Authorization", token);
                    Map<String, Object> params = new HashMap<>();
                    params.put("order_id", listBeans.getOrd_id());
                    myOrderPresenter.noPayDetail(params, heads);
                }
            }
        });
        // Paid mode changes only the button label; no click listener is set on it or on re_jump.
        if (path.equals("1")) {
            viewHolder.btn_pay.setText("已支付");
        } else {
            // The jump area and the pay button both open OrderDetailActivity with the same four
            // extras, all as strings, and only when OtherUtils.isFastClick returns true.
            viewHolder.re_jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OtherUtils.isFastClick()) {
                        NoPayOrderBean.DateBean.ListBean listBean = grouplist.get(groupPosition);
                        int real_price = listBean.getOrd_real_price();
                        int id = listBean.getOrd_id();
                        String ord_bill_no = listBean.getOrd_bill_no();
                        int order_at = listBean.getOrd_at();
                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        // Sends the raw int price, not the amount divided by 100 that the row
                        // shows.
                        intent.putExtra("price", "" + real_price);
                        intent.putExtra("orderid", "" + id);
                        intent.putExtra("ord_bill_no", ord_bill_no);
                        intent.putExtra("order_at", "" + order_at);
                        mContext.startActivity(intent);

                    }
                }
            });
            viewHolder.btn_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OtherUtils.isFastClick()){
                        NoPayOrderBean.DateBean.ListBean listBean = grouplist.get(groupPosition);
                        int real_price = listBean.getOrd_real_price();
                        int id = listBean.getOrd_id();
                        String ord_bill_no = listBean.getOrd_bill_no();
                        int order_at = listBean.getOrd_at();
                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("price", "" + real_price);
                        intent.putExtra("orderid", "" + id);
                        intent.putExtra("ord_bill_no", ord_bill_no);
                        intent.putExtra("order_at", "" + order_at);
                        mContext.startActivity(intent);
                    }

                }
            });
        }

        return convertView;
    }

    /**
     * Lists what one fetched order contains by flattening its cer, sch, sig and cla entries into
     * rows of a nested RecyclerView.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderDetail viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolderDetail) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail, parent, false);
            viewHolder = new ViewHolderDetail(convertView);
            convertView.setTag(viewHolder);
        }
        convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth, AbsListView.LayoutParams.WRAP_CONTENT, 0));

        // Null until onScuess has stored this group's details; in that case the row is returned
        // unbound.
        List<OrderInfo> orders = grouplist.get(groupPosition).getOrders();
        if (orders != null) {
            OrderInfo orderInfo = orders.get(childPosition);
            OrderInfo.InfoBean info = orderInfo.getInfo();
            if (info != null) {
                List<OrderInfo.InfoBean.ClaBean> cla = info.getCla();
                List<OrderInfo.InfoBean.CerBean> cer = info.getCer();
                List<OrderInfo.InfoBean.SchBean> sch = info.getSch();
                List<OrderInfo.InfoBean.SigBean> sig = info.getSig();
                // Rows are appended in a fixed order: certificates, then schools, then sig
                // entries, then classes. Each becomes one orderBean whose cla_cname fills
                // OrderItemAdapter's project view and whose cla_pname fills class_name.
                // Certificates get an empty first value, so one school and two classes give three
                // rows with the school first.
                orderBean = new ArrayList<>();
                if (cer != null && cer.size() > 0) {
                    for (int k = 0; k < cer.size(); k++) {
                        OrderInfo.orderBean bean = new OrderInfo.orderBean();
                        bean.setCla_cname("");
                        bean.setCla_pname("证书名称: " + cer.get(k).getCer_name());
                        orderBean.add(bean);
                    }
                }
                if (sch != null && sch.size() > 0) {
                    for (int j = 0; j < sch.size(); j++) {
                        OrderInfo.orderBean bean = new OrderInfo.orderBean();
                        bean.setCla_cname("学校: " + sch.get(j).getSch_sname());
                        bean.setCla_pname("专业: " + sch.get(j).getSch_ssion_name());
                        orderBean.add(bean);
                    }
                }
                if (sig != null && sig.size() > 0) {
                    for (int j = 0; j < sig.size(); j++) {
                        OrderInfo.orderBean bean = new OrderInfo.orderBean();
                        bean.setCla_cname("项目名: " + sig.get(j).getSig_pname());
                        bean.setCla_pname("专业: " + sig.get(j).getSig_name());
                        orderBean.add(bean);
                    }
                }
                // Class entries put the project name in cla_cname and the class type in cla_pname,
                // the reverse of their own getter names.
                if (cla != null && cla.size() > 0) {
                    for (int i = 0; i < cla.size(); i++) {
                        OrderInfo.orderBean bean = new OrderInfo.orderBean();
                        bean.setCla_cname("项目名: " + cla.get(i).getCla_pname());
                        bean.setCla_pname("班型: " + cla.get(i).getCla_cname());
                        orderBean.add(bean);
                    }

                }
                // A new adapter and layout manager are set on every bind, including recycled rows;
                // OrderItemAdapter ignores the 1 and uses its own layout.
                OrderItemAdapter orderItemAdapter = new OrderItemAdapter(1, orderBean);
                // Without a recycleview in the inflated layout the rows are built but not shown.
                if (viewHolder.project != null) {
                    viewHolder.project.setLayoutManager(new LinearLayoutManager(mContext));
                    viewHolder.project.setAdapter(orderItemAdapter);
                }
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Keeps one group open at a time: expanding a group collapses the one recorded in position,
     * then records the new one.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        //其他组的收缩事件
        if (position != -1 && position != groupPosition) {
            expandableListView.collapseGroup(position);
        }
        position = groupPosition;
    }

    /**
     * Handles the detail result. The single OrderInfo is wrapped in a one-item list and set as the
     * orders of the last tapped group, so getChildrenCount reports 1 and getChildView can show it.
     * Other result types are ignored.
     */
    @Override
    public void onScuess(Object data) {
        if (data instanceof OrderInfo) {
            OrderInfo orderInfo = (OrderInfo) data;
            List<OrderInfo> orderinfos = new ArrayList<>();
            orderinfos.add(orderInfo);
            if (listBeans != null) {
                listBeans.setOrders(orderinfos);
                // Expanding touches the list's views, so it is posted to the UI thread. The data
                // is set first so the expansion binds the new child.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        expandableListView.expandGroup(pendingPosition);
                        expandableListView.deferNotifyDataSetChanged();
                    }
                });
            }

        }
    }

    /**
     * Failures are ignored, so a tapped group stays collapsed while its arrow already points up.
     */
    @Override
    public void onFaile(String data) {

    }


    /**
     * Group row views, looked up once when a row is inflated and reused through the view tag.
     */
    static class ViewHolder {
        TextView phone;
        TextView class_order_no;
        TextView class_at;
        TextView class_real_price;
        RelativeLayout re_expand;
        RelativeLayout re_jump;
        Button btn_pay;
        ImageView img_select;

        public ViewHolder(View view) {

            phone = view.findViewById(R.id.phone);
            class_order_no = view.findViewById(R.id.class_order_no);
            class_at = view.findViewById(R.id.class_at);
            class_real_price = view.findViewById(R.id.class_real_price);
            re_expand = view.findViewById(R.id.re_expand);
            re_jump = view.findViewById(R.id.re_jump);
            btn_pay = view.findViewById(R.id.btn_pay);
            img_select = view.findViewById(R.id.img_select);
        }
    }

    /**
     * Child row holder; only the nested RecyclerView with id recycleview is looked up.
     */
    static class ViewHolderDetail {
        RecyclerView project;
        TextView class_name;

        public ViewHolderDetail(View view) {
            project = view.findViewById(R.id.recycleview);

        }
    }
}
