/*
 * Shows paid class orders as an expandable list. Each group header shows the order number, price
 * and order time from a PayOrderBean entry. Tapping a collapsed header asks MyOrderPresenter for
 * that order's detail. The adapter is the presenter's view, so onScuess stores the returned
 * OrderInfo on the clicked group and expands it. Child rows flatten the detail's certificate,
 * school, event and class lists into one list shown by a nested OrderItemAdapter. The fields
 * position and listBeans carry the clicked group from the click handler to onScuess, so a reply is
 * applied to whichever group was tapped last.
 */
package io.dcloud.haichuang.adapter;

import android.app.Activity;
import android.util.Log;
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
import io.dcloud.haichuang.bean.OrderInfo;
import io.dcloud.haichuang.bean.PayOrderBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.MyOrderPresenter;
import io.dcloud.haichuang.util.Arith;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListAdapter extends BaseExpandableListAdapter implements Contract.BaseView {
    /**
     * Order groups, one per header row. onScuess writes fetched orders into these same objects.
     */
    List<PayOrderBean.DateBean.ListBean> grouplist;
    List<OrderInfo.InfoBean.ClaBean>childList;
    Activity mContext;
    private int screenWidth;
    /**
     * Rebuilt on every child bind and handed to that row's OrderItemAdapter.
     */
    private List<OrderInfo.orderBean> orderBean;
    private ExpandableListView expandableListView;
    /**
     * Index of the group last tapped or expanded. onScuess re-expands it and onGroupExpanded
     * collapses it when another group opens.
     */
    private int position;
    /**
     * Group captured at tap time. onScuess attaches the fetched detail to this group.
     */
    private PayOrderBean.DateBean.ListBean listBeans;
    /**
     * Group currently being bound in getGroupView.
     */
    private PayOrderBean.DateBean.ListBean listBean;

    /**
     * Replaces the groups without calling notifyDataSetChanged, so the caller has to trigger the
     * refresh.
     */
    public void setData( List<PayOrderBean.DateBean.ListBean>list){
        this.grouplist=list;
    }
    /**
     * Sets only childList and leaves grouplist, mContext and the list view unset. The list and
     * click methods rely on the three-argument constructor.
     */
    public OrderListAdapter(List<OrderInfo.InfoBean.ClaBean> childList) {
        this.childList=childList;
    }
    public OrderListAdapter(List<PayOrderBean.DateBean.ListBean> grouplist, Activity mContext, ExpandableListView expandableListView) {
        this.grouplist = grouplist;
        this.mContext=mContext;
        this.expandableListView = expandableListView;
        WindowManager wm = mContext.getWindowManager();

        // Default display width in pixels, used to stretch every group and child row to full
        // screen width.
        int width = wm.getDefaultDisplay().getWidth();
        this.screenWidth = width;
    }

    @Override
    public int getGroupCount() {
        return grouplist.size();
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose orders are not loaded yet still reports one child. For example, a group
        // with 3 orders gives 3 rows, and a group with null orders gives 1.
        int size=0;
        List<OrderInfo> orders = grouplist.get(groupPosition).getOrders();
        if (orders!=null){
            size=grouplist.get(groupPosition).getOrders().size();
        }else {
            size=1;
        }
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return grouplist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns a constant; both view methods read their data from grouplist directly.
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
    }    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        final ViewHolder finalHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noorder, parent, false);
            finalHolder = new ViewHolder(convertView);
            convertView.setTag(finalHolder);
        } else {
            finalHolder = (ViewHolder) convertView.getTag();
        }
        convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
        if (grouplist!=null&&grouplist.size()>0){
             listBean = grouplist.get(groupPosition);

            // class_at is turned into a string before DateUtil.changeYue formats it.
            String changeYue = DateUtil.changeYue(listBean.getClass_at()+"");


            // Price is divided by 100 and rounded half-up to two places, then printed as a double.
            // For example, 12345 shows "￥123.45", while 12300 shows "￥123.0" because of how
            // doubles print.
            double div = Arith.div(Double.valueOf(listBean.getClass_real_price()), 100, 2);
            BigDecimal bigDecimal = new BigDecimal(div);
            BigDecimal bigDecimal1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            double v = bigDecimal1.doubleValue();
            finalHolder.class_order_no.setText("订单编号:" + listBean.getClass_order_no());
            finalHolder.class_real_price.setText("￥" + v);
            finalHolder.class_at.setText("下单时间:" + changeYue);
        }
        // Reattached on every bind. It captures the groupPosition and isExpanded values from that
        // bind, and the list rebinds headers after each expand or collapse.
        finalHolder.re_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the request so that onScuess knows which group to fill and
                // expand.
                position=groupPosition;
                if (grouplist.size()>0){
                    listBeans = grouplist.get(groupPosition);
                }
                // An expanded header only collapses and flips the arrow. The list does not expand
                // directly on tap; expansion happens in onScuess after the detail arrives.
                if(isExpanded){
                    finalHolder.img_select.setBackground(mContext.getResources().getDrawable(R.drawable.down));
                    expandableListView.collapseGroup(groupPosition);
                }else {
                    finalHolder.img_select.setBackground(mContext.getResources().getDrawable(R.drawable.up));
                    // The stored token goes in a header map under Authorization, and the group's
                    // class_id goes in a separate map as order_id. A new presenter is created for
                    // each tap.
                    String sp = SharedPreferencesUtil.getInstance(mContext).getSP("token");
                    MyOrderPresenter myOrderPresenter = new MyOrderPresenter(OrderListAdapter.this);
                    Map<String, Object>map=new HashMap<>();
                    map.put("Authorization",sp);
                    Map<String, Object>map1=new HashMap<>();
                    Log.e("tag", "onClick: "+listBeans.getClass_id() );
                    map1.put("order_id",listBeans.getClass_id());
                    myOrderPresenter.noPayDetail(map1,map);
                }
            }
        });

        // Every header is labelled as paid, whatever its data.
        finalHolder.btn_pay.setText("已支付");
        return convertView;
    }
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolderDetail finalHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail, parent, false);
            finalHolder = new ViewHolderDetail(convertView);
            convertView.setTag(finalHolder);
        } else {
            finalHolder = (ViewHolderDetail) convertView.getTag();
        }
        convertView.setLayoutParams(new AbsListView.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 0));


        // Each child row reads the order at its own index within its group.
        List<OrderInfo> orders = grouplist.get(groupPosition).getOrders();
        if (orders!=null){
            OrderInfo.InfoBean info = orders.get(childPosition).getInfo();
            if (info!=null){
                List<OrderInfo.InfoBean.ClaBean> cla = info.getCla();//培训
                List<OrderInfo.InfoBean.CerBean> cer = info.getCer();//证
                List<OrderInfo.InfoBean.SchBean> sch = info.getSch();//学校
                List<OrderInfo.InfoBean.SigBean> sig = info.getSig();/// 赛事
                // Entries are appended in a fixed order: certificates, schools, events, then
                // classes. Each entry has two text lines, and certificates leave the first line
                // empty. For example, one certificate and two classes give three entries, with the
                // certificate first.
                orderBean = new ArrayList<>();



                if (cer!=null&&cer.size()>0){
                for (int i = 0; i < cer.size(); i++) {
                    OrderInfo.orderBean bean=new OrderInfo.orderBean();
                    bean.setCla_cname("");
                    bean.setCla_pname("证书名称: "+cer.get(i).getCer_name());
                    orderBean.add(bean);
                }

                }
                if (sch!=null&&sch.size()>0){
                for (int i = 0; i < sch.size(); i++) {
                    OrderInfo.orderBean bean=new OrderInfo.orderBean();
                    bean.setCla_cname("学校: "+sch.get(i).getSch_sname());
                    bean.setCla_pname("专业: "+sch.get(i).getSch_ssion_name());
                    orderBean.add(bean);
                }
                }
                if (sig!=null&&sig.size()>0){
                    for (int i = 0; i < sig.size(); i++) {
                        OrderInfo.orderBean bean=new OrderInfo.orderBean();
                        bean.setCla_cname("项目名: "+sig.get(i).getSig_pname());
                        bean.setCla_pname("专业: "+sig.get(i).getSig_pname());
                        orderBean.add(bean);
                    }
                }
                if (cla!=null&&cla.size()>0){
                    for (int i = 0; i < cla.size(); i++) {
                        OrderInfo.orderBean bean=new OrderInfo.orderBean();
                        bean.setCla_cname("项目名: "+cla.get(i).getCla_pname());
                        bean.setCla_pname("班型: "+cla.get(i).getCla_cname());
                        orderBean.add(bean);
                    }
                }

                // A new nested adapter is built for every bind, so a recycled row always shows the
                // current order's items.
                OrderItemAdapter orderItemAdapter = new OrderItemAdapter(1,orderBean );

                if (finalHolder.project!=null){
                    finalHolder.project.setLayoutManager(new LinearLayoutManager(mContext));
                    finalHolder. project.setAdapter(orderItemAdapter);
                }
            }
        }

        return convertView;
    }



    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);

        // Collapses the group recorded in position whenever a different group opens.
        if (this.position != -1 && this.position != groupPosition) {
            expandableListView.collapseGroup(this.position);
        }
        this.position = groupPosition;
    }


    @Override
    public void onScuess(Object data) {
        if (data instanceof OrderInfo){
            OrderInfo orderInfo= (OrderInfo) data;
            List<OrderInfo>list=new ArrayList<>();
            list.add(orderInfo);
            if (listBeans!=null){
                listBeans.setOrders(list);
                // Expansion and refresh touch the list view, so they are posted to the UI thread.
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

    @Override
    public void onFaile(String msg) {

    }
    /**
     * Holds the nested RecyclerView that lists a child row's items.
     */
    static class ViewHolderDetail {
        RecyclerView project;
        TextView class_name;

        public ViewHolderDetail(View itemView) {
            project =  itemView.findViewById(R.id.recycleview);
        }
    }
    /**
     * Cached views of one group header, looked up once per inflated row.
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
        public ViewHolder(View itemView) {
            phone = itemView.findViewById(R.id.phone);
            class_order_no = itemView.findViewById(R.id.class_order_no);
            class_at = itemView.findViewById(R.id.class_at);
            class_real_price = itemView.findViewById(R.id.class_real_price);
            re_expand = itemView.findViewById(R.id.re_expand);
            re_jump = itemView.findViewById(R.id.re_jump);
            btn_pay=itemView.findViewById(R.id.btn_pay);
            img_select=itemView.findViewById(R.id.img_select);
        }
    }
}
