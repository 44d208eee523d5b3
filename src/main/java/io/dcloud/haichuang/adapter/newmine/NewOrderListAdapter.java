/*
 * Renders each order as a card with its name, bill number, price and a nested list of the order's
 * line items, plus buttons whose taps go back to the host through OnItemClickListener. The type
 * string passed at construction chooses the mode: "1" shows the paid layout with the agreement
 * view, and any other value shows the submit button. onBindViewHolder merges the order's four item
 * lists into one list of OrderClassListBean rows and hands it to a new NewOrderItemAdapter on the
 * holder's inner RecyclerView. setData swaps the whole order list and redraws every row.
 */
package io.dcloud.haichuang.adapter.newmine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.NewOrderListBean;
import io.dcloud.haichuang.util.Arith;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewOrderListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<NewOrderListBean.DataBean> data;
    private OnItemClickListener mListener;
    private RecyclerView recycler;
    private TextView content_text;
    private ImageView imgBtn;
    /**
     * Rebuilt on every bind and then given to that row's inner adapter, so it only holds the items
     * of the row bound last.
     */
    private List<NewOrderListBean.DataBean.OrderClassListBean> orderBean;
    /**
     * Compared with "1" on each bind, so it must not be null.
     */
    private final String mParam1;

    public NewOrderListAdapter(Context context, List<NewOrderListBean.DataBean> data,String type) {
        this.mContext = context;
        this.data = data;
        this.mParam1 = type;
    }


    /**
     * 加载自定义加载条目的布局
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is passed on to the holder, but the holder does
        // not read it.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_new_order, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate, viewType);
        return holder;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws all rows, since no finer
     * change notification is sent.
     */
    public void setData(List<NewOrderListBean.DataBean> data2){
        data =data2;
        notifyDataSetChanged();
    }

    /**
     * 绑定数据
     * @param holder 控件
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            // data must hold an element at this position; a null element fails at the next line
            // when its name is read.
            NewOrderListBean.DataBean dataBean = data.get(position);

            myViewHolder.project.setText(dataBean.getName());

            myViewHolder.order_id.setText("订单编号:"+dataBean.getBill_no());
            // Double.valueOf throws if the real price string is null or not a number. The result
            // of Arith.div is formatted with the pattern 0.00, so a value of 12.5 is shown as
            // ￥12.50 and 3 as ￥3.00.
            double div = Arith.div(Double.valueOf(dataBean.getReal_price()), 100, 2);
            String money = new DecimalFormat("0.00").format(div);
            myViewHolder.money.setText("￥"+money);
            // Views are recycled, so the submit button is made visible on each bind before the
            // paid branch can hide it again.
            myViewHolder.submit.setVisibility(View.VISIBLE);

            myViewHolder.submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the listener without a null check, so setOnItemClickListener must be
                    // called before the user can tap. The position is the one passed to this bind.
                    mListener.OnItemClick(v,position);
                }
            });

            /**
             * 适配条目
             */
            NewOrderListBean.DataBean dataList = data.get(position);
            if (dataList != null) {
                List<NewOrderListBean.DataBean.OrderCertiListBean> order_certiList = dataList.getOrder_certiList();
                List<NewOrderListBean.DataBean.OrderSignListBean> order_signList = dataList.getOrder_signList();
                List<NewOrderListBean.DataBean.OrderClassListBean> order_classList = dataList.getOrder_classList();
                List<NewOrderListBean.DataBean.OrderSchoolingListBean> order_schoolingList = dataList.getOrder_schoolingList();

                // Item rows are added in a fixed order: sign entries, class entries, schooling
                // entries, then certificate entries. An order whose four lists are all null or
                // empty gives an empty inner list.
                orderBean = new ArrayList<NewOrderListBean.DataBean.OrderClassListBean>();

                if (order_signList != null && order_signList.size() > 0) {
                    for (int i = 0; i < order_signList.size(); i++) {
                        NewOrderListBean.DataBean.OrderClassListBean bean = new NewOrderListBean.DataBean.OrderClassListBean();
                        // Sign entries only carry a project name, so the second text is left
                        // empty.
                        bean.setCla_cname("项目名称: "+order_signList.get(i).getSig_pname());
                        bean.setCla_pname("");
                        bean.setSig_price(order_signList.get(i).getSig_price());
                        orderBean.add(bean);
                    }
                }
                if (order_classList != null && order_classList.size() > 0) {
                    for (int i = 0; i < order_classList.size(); i++) {
                        NewOrderListBean.DataBean.OrderClassListBean bean = new NewOrderListBean.DataBean.OrderClassListBean();
                        // The project-name text is read from the source's cla_pname, and the
                        // class-type text is read from its cla_cname.
                        bean.setCla_cname("项目名称: "+order_classList.get(i).getCla_pname());
                        bean.setCla_pname("班型: "+order_classList.get(i).getCla_cname());
                        bean.setSig_price(order_classList.get(i).getSig_price());
                        orderBean.add(bean);
                    }
                }
                if (order_schoolingList != null && order_schoolingList.size() > 0) {
                    for (int i = 0; i < order_schoolingList.size(); i++) {
                        NewOrderListBean.DataBean.OrderClassListBean bean = new NewOrderListBean.DataBean.OrderClassListBean();
                        // Schooling entries show the school and the major, with their price taken
                        // from sch_price.
                        bean.setCla_cname("学校名称: "+order_schoolingList.get(i).getSch_sname());
                        bean.setCla_pname("专业: "+order_schoolingList.get(i).getSch_ssion_name());
                        bean.setSig_price(order_schoolingList.get(i).getSch_price());
                        orderBean.add(bean);
                    }
                }
                if (order_certiList != null && order_certiList.size() > 0) {
                    for (int i = 0; i < order_certiList.size(); i++) {
                        NewOrderListBean.DataBean.OrderClassListBean bean = new NewOrderListBean.DataBean.OrderClassListBean();
                        bean.setCla_cname("证书名称: "+order_certiList.get(i).getCer_name());
                        bean.setCla_pname("");
                        // The certificate price is read through getCla_price.
                        bean.setSig_price(order_certiList.get(i).getCla_price());
                        orderBean.add(bean);
                    }
                }
            }

            /**
             * 适配条目
             */
            NewOrderItemAdapter adapter = new NewOrderItemAdapter(mContext, orderBean);
            myViewHolder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
            myViewHolder.recycler_view.setAdapter(adapter);

            if(mParam1.equals("1")){
                myViewHolder.pay.setText("已支付:");
                myViewHolder.submit.setVisibility(View.GONE);
                int is_show = dataBean.getIs_show();
                dataBean.getUrl();
                int is_agree = dataBean.getIs_agree();
                // see_agree is made visible only when is_agree and is_show are both 1. Any other
                // combination hides it.
                myViewHolder.see_agree.setVisibility(View.GONE);
                if(is_agree==1){
                    if(is_show==1){
                        myViewHolder.see_agree.setVisibility(View.VISIBLE);
                        myViewHolder.see_agree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mListener.OnItemClicks(v,position);
                            }
                        });
                    }
                }else if(is_agree==2){
                    if(is_show==2){
                        myViewHolder.see_agree.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // data must be non-null whenever the RecyclerView asks for the count.
        return data.size();
    }

    /**
     * 获取自定义加载布局的对象
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView project;
        private final RecyclerView recycler_view;
        private final TextView order_id;
        private final TextView submit;
        private final TextView money;
        TextView pay;
        TextView see_agree;

        /**
         * Looks up each view once per inflated row, so each bind only sets text, visibility and
         * listeners.
         */
        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            project = itemView.findViewById(R.id.project);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            order_id = itemView.findViewById(R.id.order_id);
            submit = itemView.findViewById(R.id.submit);
            money = itemView.findViewById(R.id.money);
            pay= itemView.findViewById(R.id.pay);
            see_agree =itemView.findViewById(R.id.see_agree);
        }
    }

    /**
     * item的点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * OnItemClick fires for the submit button and OnItemClicks for the agreement view; both
     * receive the tapped view and the position of its row.
     */
    public interface OnItemClickListener {
        //点击
        void OnItemClick(View view, int position);

        void OnItemClicks(View view, int position);
    }


}
