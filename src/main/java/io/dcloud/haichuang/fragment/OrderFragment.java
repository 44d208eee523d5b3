/*
 * Loads orders page by page and shows them in an expandable list, picking the paid or unpaid
 * request from the type argument. newIntence puts the type into the arguments. initData reads it
 * back, builds the token header and the adapter over the shared list, and sends the first request.
 * The pull and footer listeners only change page before calling load. The presenter reports back
 * through onScuess or onFaile, which replace or extend the list and keep page in step with what
 * was actually loaded.
 */
package io.dcloud.haichuang.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.NoOrderListAdapter;
import io.dcloud.haichuang.base.BaseFragment;
import io.dcloud.haichuang.bean.NoPayOrderBean;
import io.dcloud.haichuang.library.expand.XExpandableListView;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.MyPresenter.MyOrderPresenter;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of the older MyOrderActivity: type "0" lists the unpaid orders, "1" the paid ones, a
 * page at a time (pull down reloads, the footer loads the next page).
 */
public class OrderFragment extends BaseFragment implements Contract.BaseView {

    private XExpandableListView orderList;
    private TextView orderEmpty;
    private String type;
    private int page = 1;
    private final List<NoPayOrderBean.DateBean.ListBean> list = new ArrayList<>();
    private NoOrderListAdapter adapter;
    private MyOrderPresenter myOrderPresenter;
    private Map<String, Object> header;

    /**
     * The type string is read back in initData, and only "1" selects paid orders.
     */
    public static OrderFragment newIntence(String type) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view) {
        orderList = view.findViewById(R.id.order_list);
        orderEmpty = view.findViewById(R.id.order_empty);
        orderList.setGroupIndicator(null);
        orderList.setXListViewListener(new XExpandableListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes onScuess clear the list before adding, so a reload replaces the
                // rows instead of appending to them.
                page = 1;
                load();
            }

            @Override
            public void onLoadMore() {
                // The counter moves before the request is sent, and onFaile moves it back if that
                // page never arrives.
                page++;
                load();
            }
        });
    }

    @Override
    protected void initData() {
        // Without arguments the tab falls back to "0", the unpaid list.
        type = getArguments() == null ? "0" : getArguments().getString("type", "0");
        myOrderPresenter = new MyOrderPresenter(this);
        header = new HashMap<>();
        header.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
        adapter = new NoOrderListAdapter(list, getActivity(), orderList, type);
        orderList.setAdapter(adapter);
        load();
    }

    private void load() {
        if ("1".equals(type)) {
            myOrderPresenter.pay(header, page);
        } else {
            myOrderPresenter.noPay(header, page);
        }
    }

    @Override
    public void onScuess(Object obj) {
        if (orderList == null || !(obj instanceof NoPayOrderBean)) {
            return;
        }
        orderList.stopRefresh();
        orderList.stopLoadMore();
        NoPayOrderBean bean = (NoPayOrderBean) obj;
        NoPayOrderBean.DateBean date = bean.getDate();
        if (bean.getErr() == 0 && date != null) {
            if (page == 1) {
                list.clear();
            }
            if (date.getList() != null) {
                list.addAll(date.getList());
            }
            adapter.notifyDataSetChanged();
            // The footer stays on only while fewer rows are held than the server total: with a
            // total of 25, 20 loaded rows keep it on and 25 turn it off.
            orderList.setPullLoadEnable(list.size() < date.getTotal());
        }
        // This runs on every reply, including one with an error code, so the empty view always
        // matches whatever the list holds.
        orderEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFaile(String msg) {
        if (orderList == null) {
            return;
        }
        orderList.stopRefresh();
        orderList.stopLoadMore();
        // Undoes the increment of a failed load-more, so the next footer pull asks for the same
        // page again; a failed refresh leaves page at 1.
        if (page > 1) {
            page--;
        }
        ToastUtil.showText(getContext(), "网络不可用，请检查网络");
    }
}
