/*
 * Shows the entries of one JiangYiBean passed in the intent and lets the user select and delete
 * them in a management mode. initView titles the toolbar with the bean's name and builds the
 * adapter. It hands the adapter the checkbox, the select-all label, the count label, the name, the
 * toolbar button and the delete bar, so the adapter can update them itself. onViewClicked reads
 * the text of the toolbar button and the select-all label as mode flags: "管理" or "取消", and "全选" or
 * "取消". Leaving management mode resets the checkbox, count and delete bar, either by cancelling or
 * by deleting.
 */
package io.dcloud.haichuang.activity.jiangyi;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.JiangYiDetailAdapters;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.JiangYiBean;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.List;

public class JiangYiDetailActivity extends BaseActivity {

  @BindView(R.id.im_back)
  RelativeLayout imBack;
  @BindView(R.id.toolbar_titles)
  TextView toolbarTitles;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar_right_test)
  TextView toolbarRightTest;
  @BindView(R.id.recycle)
  RecyclerView recycle;
  @BindView(R.id.is_select)
  CheckBox isSelect;
  @BindView(R.id.all)
  TextView all;
  @BindView(R.id.lin_all)
  LinearLayout linAll;
  @BindView(R.id.delete)
  TextView delete;
  @BindView(R.id.num)
  TextView num;
  /**
   * Stays null when the bean has no entries, and then onViewClicked ignores every click.
   */
  private JiangYiDetailAdapters jiangYiDetailAdapters;
  private List<JiangYiBean.DetailBean> detailBeans;
  private String name;
  @BindView(R.id.re_delete)
  RelativeLayout reDelete;
  @BindView(R.id.lin_delete)
  LinearLayout linDelete;

  @Override
  protected void initView() {
    // The intent must carry a JiangYiBean under the key "list"; its name is read without a null
    // check.
    JiangYiBean serializableExtra = (JiangYiBean) getIntent().getSerializableExtra("list");
    name = serializableExtra.getName();
    toolbarTitle.setText(name);
    toolbarRightTest.setVisibility(View.VISIBLE);
    toolbarRightTest.setText("管理");
    SharedPreferencesUtil.getInstance(this).getSP("stu_id");
    SharedPreferencesUtil.getInstance(this).getSP("class_type");
    detailBeans = serializableExtra.getDetailBeans();
    if (detailBeans != null) {
      // The adapter gets these views so its own selection changes can update the checkbox, the
      // count and the toolbar directly.
      jiangYiDetailAdapters = new JiangYiDetailAdapters(this, detailBeans, isSelect, all, num, name, toolbarRightTest, reDelete);
      recycle.setLayoutManager(new LinearLayoutManager(this));
      recycle.setAdapter(jiangYiDetailAdapters);
    }
  }

  /**
   * Nothing to load here, because initView does all the setup from the intent.
   */
  @Override
  protected void initData() {

  }

  @Override
  public int getActivityLayoutId() {
    return R.layout.activity_jiang_yi_detail;
  }

  @OnClick({R.id.im_back, R.id.toolbar_right_test, R.id.all, R.id.lin_all, R.id.delete, R.id.lin_delete})
  public void onViewClicked(View view) {
    // Every branch, including back, needs the adapter, so a bean with no entries makes all buttons
    // inert.
    if (jiangYiDetailAdapters != null) {
      switch (view.getId()) {
        case R.id.im_back:
          finish();
          break;
        case R.id.toolbar_right_test:

          // The text "管理" means the screen is browsing, so this click enters management mode and
          // shows the delete bar.
          if (toolbarRightTest.getText().equals("管理")) {
            toolbarRightTest.setText("取消");
            reDelete.setVisibility(View.VISIBLE);
            if (jiangYiDetailAdapters != null) {
              jiangYiDetailAdapters.setGuan(true);
            }
          } else {
            // Cancelling goes back to browsing: the select-all label, checkbox and count "共0个" are
            // reset, the bar is hidden, and the adapter leaves the mode with its selection
            // cleared.
            all.setText("全选");
            isSelect.setChecked(false);
            isSelect.setBackground(getResources().getDrawable(R.drawable.moren));
            toolbarRightTest.setText("管理");
            num.setText("共0个");
            reDelete.setVisibility(View.GONE);
            jiangYiDetailAdapters.setGuan(false);
            jiangYiDetailAdapters.unSelectAll();
          }
          break;
        case R.id.lin_delete:
        case R.id.delete:
          // The adapter does the removal, and then the screen returns to browsing with a zero
          // count, a hidden bar, a cleared checkbox and the button reading "管理" again.
          jiangYiDetailAdapters.deletingData();
          num.setText("共0个");
          reDelete.setVisibility(View.GONE);
          jiangYiDetailAdapters.setGuan(false);
          isSelect.setChecked(false);
          isSelect.setBackgroundResource(R.drawable.moren);
          toolbarRightTest.setText("管理");
          break;
        // The text view all and its row lin_all share one select-all path.
        case R.id.all:
        case R.id.lin_all:
          //全选
          if (all.getText().equals("全选")) {
            isSelect.setChecked(true);
            isSelect.setBackground(getResources().getDrawable(R.drawable.gou));
            all.setText("取消");
            jiangYiDetailAdapters.selectAll();
          } else {
            isSelect.setChecked(false);
            num.setText("共0个");    //取消全选的时候显示0个
            isSelect.setBackground(getResources().getDrawable(R.drawable.moren));
            all.setText("全选");
            jiangYiDetailAdapters.unSelectAll();
          }
          break;
      }
    }
  }
}
