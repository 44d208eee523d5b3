/*
 * Shows one group's interest items as tappable tags and keeps the selection in sync across every
 * group in listAll, with a cap of three selected items overall. Selection lives on the beans'
 * ischecked flags. A counter called num, mirrored under the SharedPreferences key "num", gives
 * each new pick a rising number so picks can be ordered. Until the first tap, each bind re-marks
 * the items saved under "like_list". The shared submit button shows the running count. Pressing it
 * sends the picked ids through NewLoginPresenter, and onScuess closes the activity when the reply
 * is a RegistBean with err 0.
 */
package io.dcloud.haichuang.adapter.newcourse;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.base.Constants;
import io.dcloud.haichuang.bean.RegistBean;
import io.dcloud.haichuang.bean.newbean.NewInterestBean;
import io.dcloud.haichuang.bean.newbean.NewLoginBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewLoginPresenter.NewLoginPresenter;
import io.dcloud.haichuang.util.GsonUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.essentials.StringUtils;

public class NewAllDetailAdapter extends RecyclerView.Adapter<NewAllDetailAdapter.MyViewHolder> implements Contract.BaseView{
    private OnItemListener onItemListener;

    public static HashMap<Integer, Boolean> isSelected;
    private List<NewInterestBean.DataBean.ProIdNewListBean> list;
    private List<Boolean> booleanlist=new ArrayList<>();
    private List<NewInterestBean.DataBean> listAll;
    private Context context;
    /**
     * Stays 0 until the first tap that gets past the three-item check in this adapter; while 0,
     * every bind re-applies the saved "like_list" picks.
     */
    private int tag=0;
    private TextView submit;
    private Activity activity;
    /**
     * Highest pick number seen so far; it is kept in step with the stored "num" value so later
     * picks rank after earlier ones.
     */
    private int num=0;
    /**
     * Count of checked items across all groups in listAll, not just this group; updateSelect and
     * the tag click handler refresh it.
     */
    private int size;

    public NewAllDetailAdapter(Context context, List<NewInterestBean.DataBean.ProIdNewListBean> list, List<NewInterestBean.DataBean> listAll, TextView submit, Activity activity){
        this.context=context;
        this.list=list;
        this.listAll=listAll;
        this.submit=submit;
        this.activity=activity;
        num=0;
        // Clears this group's checks first, so the initial state comes only from the saved
        // "like_list" during binding.
        init();
    }
    public void init(){
        if (list != null) {
            for (int i=0;i<list.size();i++){
                list.get(i).setIschecked(false);
            }
        }
    }
    /**
     * Appends one flag per item with only the first true; setUnSelect clears the list before
     * calling, otherwise flags would pile up past the item count.
     */
    public void Select(){
        if (list != null) {
            for (int i=0;i<list.size();i++){
                if (i==0){
                    booleanlist.add(true);
                }else {
                    booleanlist.add(false);
                }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Needs at least one flag in booleanlist, since set(0) throws IndexOutOfBoundsException on an
     * empty list.
     */
    public void inits(){
        booleanlist.set(0,false);
        notifyItemChanged(0);
    }

    @Override
    public void onScuess(Object o) {
        // Only a RegistBean reply with err 0 closes the activity; any other reply is ignored.
        if (o instanceof RegistBean){
            int err = ((RegistBean) o).getErr();
            if (err==0){
                activity.finish();
            }
        }
    }

    public void netError(String string) {
        // A message containing "hai" is replaced by a fixed network-unavailable toast; any other
        // text is shown as it is.
        if (string.contains("hai")){
            ToastUtil.showText(activity,"网络不可用,请检查网络");
        }else {
            ToastUtil.showText(activity,string);
        }
    }

    @Override
    public void onFaile(String string) {
        netError(string);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
    LinearLayout lin_type;
    TextView tv;
        public MyViewHolder(View itemView) {
            super(itemView);
            lin_type=itemView.findViewById(R.id.lin_type);
            tv=itemView.findViewById(R.id.text);
            // onBindViewHolder later sets its own click listener on the same itemView, and Android
            // keeps only the last listener set on a view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        onItemListener.onClick(v, getLayoutPosition(),list.get((getLayoutPosition())).getP_name());
                    }
                }
            });
        }
    }

    public interface OnItemListener {
        void onClick(View view, int i,String content);
    }
    public void setOnItemListener(OnItemListener onItemListener)   {
        this.onItemListener = onItemListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.allpro_types, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The id is matched against saved entries and passed to updateSelect, which applies the
        // change to that id in every group.
        final int p_id = list.get(position).getP_id();
        holder.tv.setText(list.get(position).getP_name());
        if (tag==0) {
            String sp = SharedPreferencesUtil.getInstance(context).getSP("like_list");
            List<NewLoginBean.DataBean.PListBean> like_list = new GsonUtil().toList(sp, NewLoginBean.DataBean.PListBean.class);
            if (like_list!=null && like_list.size()>0) {
                for (int i2 = 0; i2 < like_list.size(); i2++) {
                    if (p_id == like_list.get(i2).getId()) {
                        holder.tv.setTextColor(Color.parseColor("#FF8440"));
                        holder.lin_type.setBackground(context.getResources().getDrawable(R.drawable.datapopfour));
                        // Marks the id in all groups and recounts size before setSubmit, so the
                        // button shows the restored count.
                        updateSelect(p_id, 1);
                        list.get(position).setIschecked(true);
                        int num1 = like_list.get(i2).getNum();
                        // Raises num to the highest saved pick number, so later picks rank after
                        // restored ones; e.g. saved nums 1, 2 and 3 leave num at 3, and the next
                        // tap stores and assigns 4.
                        if (num<num1){
                            num=num1;
                            SharedPreferencesUtil.getInstance(context).putSP("num", num + "");
                        }
                        list.get(position).setNum(like_list.get(i2).getNum());
                        setSubmit();
                    }
                }
            }else if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance(context).getSP("num"))) {
                // With nothing saved and no stored counter, the counter is written as it stands,
                // 0 on a fresh adapter.
                SharedPreferencesUtil.getInstance(context).putSP("num", num + "");
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts checked items in all groups before this tap changes anything, so size
                // here is the count from before the click.
                List<Boolean> alllist=new ArrayList<>();
                for (int i=0;i<listAll.size();i++){
                    List<NewInterestBean.DataBean.ProIdNewListBean> item_list = listAll.get(i).getPro_id_new_list();
                    for (int i2=0;i2<item_list.size();i2++){
                        boolean ischecked = item_list.get(i2).isIschecked();
                        if (ischecked){
                            alllist.add(ischecked);
                        }
                    }
                }
                size = alllist.size();
                if (list.get(position).isIschecked()){
                    list.get(position).setIschecked(false);
                    updateSelect(p_id,2);
                    notifyItemChanged(position);
                    // updateSelect has already recounted after unchecking, so 0 here means nothing
                    // is left selected anywhere and the button is reset and disabled.
                    if (size==0){
                        submit.setText("选好了");
                        submit.setBackground(context.getResources().getDrawable(R.drawable.no_origin_submit));
                        submit.setEnabled(false);
                    }else {
                        setSubmit();
                    }
                }else {
                    // size is still the count from before this tap, so with three items already
                    // checked in any group the tap only shows the limit toast and returns, leaving
                    // state and tag unchanged.
                    if (size==3){
                        ToastUtil.showText(context,"最多可选3个项目");
                        return;
                    }
                    updateSelect(p_id,1);
                    // Starts from the stored counter so numbering continues across adapters and
                    // sessions; e.g. a stored "4" makes num 5, and this pick is ranked after the
                    // earlier ones.
                    String sp = SharedPreferencesUtil.getInstance(context).getSP("num");
                    if (!TextUtils.isEmpty(sp)){
                        num = Integer.valueOf(sp);
                    }else {
                        num++;
                        SharedPreferencesUtil.getInstance(context).putSP("num",num+"");
                    }
                    num++;
                    SharedPreferencesUtil.getInstance(context).putSP("num",num+"");
                    list.get(position).setNum(num);
                    list.get(position).setIschecked(true);
                    notifyItemChanged(position);
                    setSubmit();
                }
                // From now on, binds of this adapter skip the restore block, so a saved item the
                // user unchecked is not checked again when its row rebinds.
                tag = 1;
            }
        });
        // Colours and background always follow the bean's flag, because recycled holders may still
        // show another item's state.
        if (list.get(position).isIschecked()){
            holder.tv.setTextColor(Color.parseColor("#FF8440"));
            holder.lin_type.setBackground(context.getResources().getDrawable(R.drawable.datapopfour));
        }else {
            holder.tv.setTextColor(Color.parseColor("#6B6B75"));
            holder.lin_type.setBackground(context.getResources().getDrawable(R.drawable.gray_bord));
        }
        // Every bind reassigns the one shared submit button's listener, but getSelect reads all of
        // listAll, so the request is the same whichever adapter set it last. It sends the stored
        // token as Authorization and the comma-joined ids as like_pid; the reply arrives in
        // onScuess or onFaile.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sp = SharedPreferencesUtil.getInstance(context).getSP("token");
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("Authorization", sp);
                Map<String, Object> map = new HashMap<>();
                String select = getSelect();
                Log.e("tag", "onClick: "+select );
                map.put("like_pid",select);

                NewLoginPresenter newstopBuyPresenter = new NewLoginPresenter(NewAllDetailAdapter.this);
                newstopBuyPresenter.up_like_pid(stringObjectHashMap,map);
                Log.e("tag", "onClick:vfbvgfnbdggdgd ");
            }
        });
    }

    /**
     * Shows the current size out of 3 and enables the button; callers refresh size first.
     */
    public void setSubmit() {
        submit.setText("选好了(" + size + "/3)");
        submit.setBackground(context.getResources().getDrawable(R.drawable.origin_submit));
        submit.setEnabled(true);
    }

    /**
     * type 1 checks the item and any other value unchecks it. Every occurrence of pid in every
     * group changes, so an id listed under two groups stays in step. size is then recounted across
     * all groups.
     */
    public void updateSelect(int pid,int type){
        for (int i = 0; i<listAll.size(); i++){
            List<NewInterestBean.DataBean.ProIdNewListBean> item_list = listAll.get(i).getPro_id_new_list();
            for (int i2=0;i2<item_list.size();i2++){
                if (pid==item_list.get(i2).getP_id()){
                    if (type==1){
                        item_list.get(i2).setIschecked(true);
                    }else {
                        item_list.get(i2).setIschecked(false);
                    }
                }
            }
            listAll.get(i).setPro_id_new_list(item_list);
        }
        List<Boolean> alllist=new ArrayList<>();
        for (int i=0;i<listAll.size();i++){
            List<NewInterestBean.DataBean.ProIdNewListBean> item_list1 = listAll.get(i).getPro_id_new_list();
            for (int i2=0;i2<item_list1.size();i2++){
                boolean ischecked = item_list1.get(i2).isIschecked();
                if (ischecked){
                    alllist.add(ischecked);
                }
            }
        }
        this.size=alllist.size();
    }

    /**
     * Has side effects besides building the request: it saves the checked items, sorted by pick
     * number, under "like_list" and stores the latest pick alone under Constants.trial. The
     * returned ids follow listAll order, not pick order; e.g. ids 12 then 7 give "12,7".
     */
    public String getSelect(){
        List<String> strings=new ArrayList<>();
        List<NewLoginBean.DataBean.PListBean> strings2=new ArrayList<>();
        for (int i = 0; i<listAll.size(); i++){
            List<NewInterestBean.DataBean.ProIdNewListBean> pro_id_new_list = listAll.get(i).getPro_id_new_list();
            for (int i2=0;i2<pro_id_new_list.size();i2++){
                boolean ischecked = pro_id_new_list.get(i2).isIschecked();
                int p_id = pro_id_new_list.get(i2).getP_id();
                String p_name = pro_id_new_list.get(i2).getP_name();
                int ids = pro_id_new_list.get(i2).getNum();
                if (ischecked){
                    strings.add(p_id+"");
                    NewLoginBean.DataBean.PListBean pListBean = new NewLoginBean.DataBean.PListBean();
                    pListBean.setId(p_id);
                    pListBean.setName(p_name);
                    pListBean.setNum(ids);
                    Log.e("tag", "getSelect: "+ids );
                    strings2.add(pListBean);
                }
            }
        }
        // Ascending by num, so the last entry is the most recent pick.
        strings2.sort(new Comparator<NewLoginBean.DataBean.PListBean>() {
            @Override
            public int compare(NewLoginBean.DataBean.PListBean o1, NewLoginBean.DataBean.PListBean o2) {
                return o1.getNum()-o2.getNum();
            }
        });
        String like_list=new GsonUtil().toJsonStr(strings2);
        SharedPreferencesUtil.getInstance(context).putSP("like_list",like_list);
        if (strings2.size()>0){
            List<NewLoginBean.DataBean.PListBean> pListBeans = new ArrayList<>();
            // Saved as a one-element JSON list, holding the entry with the largest num.
            pListBeans.add(strings2.get(strings2.size()-1));
            String s = new GsonUtil().toJsonStr(pListBeans);
            SharedPreferencesUtil.getInstance(context).putSP(Constants.trial, s);
        }
        return StringUtils.join(strings,",");
    }

    /**
     * tag 0 rebuilds the flags with only the first set; any other value clears the first flag.
     */
    public void setUnSelect(int tag){
        if (tag == 0){
            booleanlist.clear();
            Select();
        }else {
            inits();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
