/*
 * Shows the user's delivery addresses in a list, or an empty-state panel with one button when
 * there are none or loading fails. On each onResume a fresh NewAddressPresenter is asked for the
 * list, with the saved token under "Authorization". The presenter answers through the
 * Contract.BaseView callbacks onScuess and onFaile. The submit button's label decides what a click
 * does: after errorData sets the retry label it reloads, otherwise it opens EditAddressActivity to
 * add an address. Tapping a list row opens that same screen with the row's data and type 1.
 */
package io.dcloud.haichuang.activity.newmy;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.newmine.NewAddressListAdapter;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.NewAddressListBean;
import io.dcloud.haichuang.presenter.Contract;
import io.dcloud.haichuang.presenter.NewMinePresenter.NewAddressPresenter;
import io.dcloud.haichuang.util.NetUtil;
import io.dcloud.haichuang.util.SharedPreferencesUtil;
import io.dcloud.haichuang.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址管理
 */
public class MyAddressActivity extends BaseActivity implements Contract.BaseView {
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.toolbar_titles)
    TextView toolbarTitles;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.recy_address)
    RecyclerView recyAddress;
    @BindView(R.id.im_add)
    ImageView imAdd;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.no_address_re)
    RelativeLayout noAddressRe;
    @BindView(R.id.texttwo)
    TextView texttwo;
    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("地址管理");
        toolbarRightTest.setVisibility(View.VISIBLE);
        toolbarRightTest.setText("添加地址");
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAddress();
    }

    public void getAddress() {
        String token = SharedPreferencesUtil.getInstance(this).getSP("token");
        // A new presenter is built on each call and not kept in a field.
        NewAddressPresenter presnet=new NewAddressPresenter(this);
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", token);
        presnet.getAddress(map);
    }
    @OnClick({R.id.im_back,R.id.toolbar_right_test,R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.toolbar_right_test:
                goTo(EditAddressActivity.class);
                break;
            case R.id.submit:
                // The label doubles as the mode flag. Only errorData sets the retry text "重试", and
                // onScuess resets it, so after a successful load this button adds an address
                // again.
                if (  submit.getText().equals("重试")){
                    // showLoading pairs with the dismissLoading that starts both callbacks.
                    showLoading();
                    getAddress();
                }else {
                    goTo(EditAddressActivity.class);
                }

                break;
        }
    }





    @Override
    public void onScuess(Object obj) {
        dismissLoading();
     if(obj instanceof NewAddressListBean){
         NewAddressListBean addressListBean= (NewAddressListBean) obj;
         int err = addressListBean.getErr();
         String msg = addressListBean.getMsg();
         // submit is null once the bindings are cleared, so a reply arriving after the screen is
         // torn down returns before touching any view.
         if (submit==null){
             return;
         }
         // Restores the empty-state wording and hides the second line, undoing what errorData may
         // have shown, before it is known whether the list is empty.
         submit.setText("添加收货地址");
         text.setText("还没有收货地址，快去添加吧!");
         texttwo.setVisibility(View.INVISIBLE);
         // A non-zero err leaves the current visibility unchanged and only shows msg in a toast.
         if(err==0){
             List<NewAddressListBean.DataBean> data = addressListBean.getData();
             Log.e("tag", "onScuess: "+data );
             imAdd.setBackground(getResources().getDrawable(R.mipmap.no_address));
             if(data!=null){
                 if(data.size()>0){
                     // Each successful load sets a new adapter and layout manager instead of
                     // updating the previous adapter.
                     NewAddressListAdapter addressListAdapter=new NewAddressListAdapter(MyAddressActivity.this,data);
                     recyAddress.setLayoutManager(new LinearLayoutManager(this));
                     recyAddress.setAdapter(addressListAdapter);
                     addressListAdapter.setOnItemClickListener(new NewAddressListAdapter.OnItemClickListener() {
                         @Override
                         public void OnItemClick(View view, int position) {
                             // position indexes the same list the adapter was built from, so
                             // tapping the third row (position 2) sends data.get(2) as the
                             // "databean" extra.
                             NewAddressListBean.DataBean dataBean = data.get(position);
                             Intent intent=new Intent(MyAddressActivity.this,EditAddressActivity.class);
                             intent.putExtra("databean",dataBean);
                             intent.putExtra("type",1);
                             startActivity(intent);
                         }
                     });
                     noAddressRe.setVisibility(View.GONE);
                     recyAddress.setVisibility(View.VISIBLE);
                 }else {
                     recyAddress.setVisibility(View.GONE);
                     noAddressRe.setVisibility(View.VISIBLE);
                 }

             }else {
                 noAddressRe.setVisibility(View.VISIBLE);
                 recyAddress.setVisibility(View.GONE);
             }
         }else {
             ToastUtil.showText(MyAddressActivity.this,msg);
         }
     }
    }
    public void errorData(){
        // Chooses between the no-network and load-failure images and texts. In both cases the
        // button becomes the retry button and the empty panel replaces the list.
        if(!NetUtil.isNetworkAvailable(this)){
            text.setText("您的网络好像出现了点问题");
            texttwo.setText("点击按钮再试一下吧!");
            imAdd.setBackground(getResources().getDrawable(R.mipmap.net));
        }else {
            imAdd.setBackground(getResources().getDrawable(R.mipmap.load_fail));
            text.setText("数据加载失败");
            texttwo.setText("请点击重试");
        }
        submit.setText("重试");
        texttwo.setVisibility(View.VISIBLE);
        submit.setVisibility(View.VISIBLE);
        noAddressRe.setVisibility(View.VISIBLE);
        recyAddress.setVisibility(View.GONE);
    }
    @Override
    public void onFaile(String str) {
        dismissLoading();
        if (submit==null){
            return;
        }
        errorData();
    }

    @Override
    protected void initData() {

    }

}
