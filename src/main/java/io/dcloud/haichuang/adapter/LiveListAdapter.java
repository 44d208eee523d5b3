/*
 * Binds each live-class entry to an item_live row, showing courseware name, instructor, time range
 * and an optional type label, then works out a live status from the current date. On each bind it
 * also reports that status to the server through getData. getData builds a LiveDirePresenter with
 * this adapter as its view, so results come back to onScuess or onFaile. Taps on the row container
 * are registered as child clicks for the host to handle.
 */
package io.dcloud.haichuang.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.LiveListBean;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.LivePresenter.LiveDirePresenter;
import io.dcloud.haichuang.util.DateUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveListAdapter extends BaseQuickAdapter<LiveListBean.DataBean.ListBean, BaseViewHolder> implements Contract.BaseView {
    /**
     * Replaced by a new presenter on every getData call, so it always refers to the most recent
     * request.
     */
    private LiveDirePresenter liveDirePresenter;

    public LiveListAdapter(int layoutResId, List<LiveListBean.DataBean.ListBean> data) {
        super(R.layout.item_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.DataBean.ListBean item) {

        LiveListBean.DataBean.ListBean.LiClassBean li_class = item.getLi_class();

        int live_lat = li_class.getLive_lat();
        int live_eat = li_class.getLive_eat();
        int li_states = li_class.getLive_states();

        // Start and end arrive as ints and DateUtil turns them into date strings. The same strings
        // are compared with the current date below, so their format must match what getCurDate
        // returns.
        String timedate = DateUtil.timedate(live_lat + "");
        String time = DateUtil.timedate(live_eat + "");
        // An empty instructor leaves the teacher view untouched rather than clearing it.
        if (!li_class.getLive_instructor().equals("")){
            helper.setText(R.id.teacher,"讲师 | "+li_class.getLive_instructor());
        }
        helper
                .setText(R.id.s_name,li_class.getLive_courseware())
                .setText(R.id.time,timedate+" — "+time);

        LiveListBean.DataBean.ListBean.LiTypeBean li_type = item.getLi_type();

        // A null type skips the label entirely, while an empty name hides the label.
        if (li_type!=null){
            String live_name = li_type.getLive_name();
            if (!live_name.equals("")){
                helper.setText(R.id.live_name,live_name);
            }else {
                helper.setVisible(R.id.live_name,false);
            }
        }



        String date = DateUtil.getCurDate();
        // res compares now with the start and res1 compares now with the end. A result of 3
        // against the start shows "not started" and sends state "1". Otherwise, 1 against the end
        // shows "ended" and sends "2". A 1 against the start with a 3 against the end shows "live"
        // with the animated indicator and sends "0". Any other pair sets no status and sends
        // nothing.
        int res = DateUtil.timeCompare(date,timedate);
        int res1 = DateUtil.timeCompare(date,time);
        int live_pid = item.getLi_class().getLive_pid();
        int live_sid = item.getLi_class().getLive_sid();
        String live_courseware = item.getLi_class().getLive_courseware();
        int live_id = item.getLi_class().getLive_id();
        if (res == 3){
            helper.setText(R.id.zhibo,"未开始")
                    .setTextColor(R.id.zhibo,mContext.getResources().getColor(R.color.live_bule))
                    .setGone(R.id.gif_show,false);
            getData(live_id,"1");

        }else if (res1 == 1){
            helper.setText(R.id.zhibo,"已结束")
                    .setTextColor(R.id.zhibo,mContext.getResources().getColor(R.color.live_bule));
            getData(live_id,"2");

        }else if (res == 1&&res1 == 3){
            helper.setText(R.id.zhibo,"直播中")
                    .setVisible(R.id.gif_show,true)
                    .setTextColor(R.id.zhibo,mContext.getResources().getColor(R.color.white));
            // Glide loads the bundled zbs drawable into the indicator view, so an animated
            // resource can play there.
            Glide.with(mContext).load(R.drawable.zbs).into((ImageView) helper.getView(R.id.gif_show));
            getData(live_id,"0");
        }

        //添加点击事件
        helper.addOnClickListener(R.id.re_live);

    }

    /**
     * Sends the row's id and state code through the presenter's update, using the stored "token"
     * preference as the Authorization header. convert calls this, so every bind of a row triggers
     * one request.
     */
    public  void getData(int id,String states){
        liveDirePresenter = new LiveDirePresenter(this);
        String sp  = SharedPreferencesUtil.getInstance(mContext).getSP("token");

        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", sp);

        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("states",states);

        liveDirePresenter.update(map,header);
    }

    @Override
    public void onScuess(Object bean) {
        if (bean instanceof RegistBean){
            RegistBean bean1= (RegistBean) bean;

        }

    }

    @Override
    public void onFaile(String message) {
        Log.e("tag", "onFaile: "+message );
    }
}
