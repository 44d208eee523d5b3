/*
 * Lists the handout files already saved on external storage, grouped by folder, and lets the user
 * select and delete them. initView fixes the root folder from the stored student id and class
 * type. getData scans that folder, keeps only subfolders holding finished files, and puts the
 * result in a new HandOutAdapters on the recycler view. getData runs again on every onStart, so
 * the list is rebuilt from disk whenever the screen returns to the foreground. The toolbar button
 * and the select-all row use the text of their own labels as the mode state.
 */
package io.dcloud.haichuang.activity.jiangyi;

import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.example.aria_jiandan.mutil.MultiDownloadActivity;
import com.example.aria_jiandan.util.FileUtils;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.adapter.HandOutAdapters;
import io.dcloud.haichuang.base.BaseActivity;
import io.dcloud.haichuang.bean.JiangYiBean;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class JiangDownActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.complete_recy)
    RecyclerView completeRecy;
    @BindView(R.id.is_select)
    CheckBox isSelect;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.re_delete)
    RelativeLayout reDelete;
    @BindView(R.id.im_back)
    RelativeLayout imBack;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.toolbar_titles)
    TextView toolbarTitles;
    @BindView(R.id.num)
    TextView numText;
    /**
     * Replaced by a new instance on every getData call; onViewClicked always uses the latest one,
     * so getData must have run before any click arrives.
     */
    private HandOutAdapters handOutAdapters;
    private int num = 0;
    @BindView(R.id.xia_num)
    TextView xiaNum;
    @BindView(R.id.toolbar_right_test)
    TextView toolbarRightTest;
    @BindView(R.id.re_xia)
    RelativeLayout reXia;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.che_lin)
    LinearLayout cheLin;
    private List<JiangYiBean.DetailBean> details;
    List<AbsEntity> mDataEntity = new ArrayList<>();
    int count = 0;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_jiang_down;
    }

    private  List<JiangYiBean> list;
    private  List<JiangYiBean> numlist;
    /**
     * Root of the saved handouts, <external storage>/JiangYi/<stu_id>/<class_type>/.
     * JiangYiActivity saves each download under this same root plus a folder named after its
     * videoTitle extra, and getData lists those folders.
     */
    String path;
    private JiangYiBean jiangYiBean;
    private JiangYiBean jiangYiBeans;
    private List<JiangYiBean.DetailBean> detail;
    private ArrayList<String> strings;
    private HashSet<String> set;
    private List<DownloadEntity> temps;

    @Override
    protected void initView() {
        toolbarTitle.setText("下载资料");
        toolbarRightTest.setVisibility(View.VISIBLE);
        toolbarRightTest.setText("管理");
        toolbarRightTest.setTextColor(ContextCompat.getColor(this, R.color.lan));
         Aria.download(this).register();
        String sp = SharedPreferencesUtil.getInstance(this).getSP("stu_id");
        String class_type = SharedPreferencesUtil.getInstance(this).getSP("class_type");

        // Built once here, and getData reads it, so initView has to run before the first getData
        // call.
        path= Environment.getExternalStorageDirectory() + "/JiangYi/"+sp+"/"+class_type+"/";
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(list!=null){
            list.clear();
        }
        getData();
    }


    public void getData(){

        // Unfinished Aria tasks are only counted here, for the xiaNum label; a null result shows
        // 0.
        List<DownloadEntity> allNotCompleteTask = Aria.download(this).getAllNotCompleteTask();
        int size = 0;
        if(allNotCompleteTask!=null){
            size = allNotCompleteTask.size();
            xiaNum.setText("共"+size+"个");
        }else{
            xiaNum.setText("共0个");
        }


        list=new ArrayList<>();
        set=new HashSet<String>();
        // Top-level entries under path become groups. A null name list leaves the adapter empty
        // instead of failing.
        List<String> nameList = FileUtils.getFilesAllName(path);
        if(nameList!=null){
            for(int i=0;i<nameList.size();i++){
                jiangYiBean=new JiangYiBean();
                // Each group's files are read one level down; a group whose child list is null is
                // skipped.
                List<String> childnameList = FileUtils.getFilesAllName(path + nameList.get(i));
                if(childnameList!=null){
                    // Sorted in natural String order, so children b.pdf, a.pdf and a.pdf.part are
                    // seen as a.pdf, a.pdf.part, b.pdf; only a.pdf and b.pdf are kept, giving num
                    // 2.
                    Collections.sort(childnameList);
                    detail = new ArrayList<>();

                    jiangYiBean.setName(nameList.get(i));
                    for(int j=0;j<childnameList.size();j++){
                        JiangYiBean.DetailBean detailBean = new JiangYiBean.DetailBean();
                        String fileName = childnameList.get(j);
                        if(!fileName.contains(".part")){               //过滤未下载完成的文件
                            detailBean.setFilename(fileName);
                            detail.add(detailBean);
                            // setDetailBeans is only reached once a file is kept, so a folder
                            // holding only .part files never gets its detail list set here and is
                            // left out below.
                            jiangYiBean.setDetailBeans(detail);
                        }
                    }
                    //只保存有资料的文件夹
                    if(jiangYiBean!=null&&jiangYiBean.getDetailBeans()!=null){
                        // This local num shadows the field of the same name; only the bean's count
                        // is set, and a folder with zero kept files is not added.
                        int num = jiangYiBean.getDetailBeans().size();
                        jiangYiBean.setNum(num);
                        if(num!=0){
                            list.add(jiangYiBean);
                        }
                    }
                }
            }
        }

        // The new adapter gets the same select-all box, labels and delete bar that onViewClicked
        // changes, and it replaces the previous adapter.
        handOutAdapters = new HandOutAdapters(JiangDownActivity.this, list,isSelect,all,numText,"",toolbarRightTest,reDelete);
        completeRecy.setLayoutManager(new LinearLayoutManager(this));
        completeRecy.setAdapter(handOutAdapters);
    }



    @Override
    protected void initData() {
        getData();
    }

    /**
     * Clicks on is_select, all and re_delete also reach this method but match no case, so they do
     * nothing here.
     */
    @OnClick({R.id.im_back, R.id.toolbar_right_test,R.id.is_select, R.id.delete,R.id.re_xia,R.id.all,R.id.re_delete,R.id.che_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.toolbar_right_test:
                // 管理 means normal mode, so this click enters manage mode and shows the delete bar.
                // 取消 means manage mode, so the click leaves it and clears every selection.
                if (toolbarRightTest.getText().equals("管理")){
                    toolbarRightTest.setText("取消");
                    handOutAdapters.setGuan(true);
                    all.setText("全选");
                    reDelete.setVisibility(View.VISIBLE);
                }else {
                    toolbarRightTest.setText("管理");
                    handOutAdapters.setGuan(false);
                    handOutAdapters.unSelectAll();
                    isSelect.setChecked(false);
                    isSelect.setBackgroundResource(R.drawable.moren);
                    reDelete.setVisibility(View.GONE);
                }
                break;
            // After the adapter removes the selected items, the screen goes back to normal mode.
            // The selected-count label is reset to 0, and the all label is set again the next time
            // manage mode is entered.
            case R.id.delete:
                //删除
                handOutAdapters.deletingData();
                //还原删除后的数据（总条数／选中的item总数）
                numText.setText("共0个");
                reDelete.setVisibility(View.GONE);
                handOutAdapters.setGuan(false);
                isSelect.setChecked(false);
                isSelect.setBackgroundResource(R.drawable.moren);
                toolbarRightTest.setText("管理");
                break;
            case R.id.re_xia:
                goTo(MultiDownloadActivity.class);
                break;
            case R.id.che_lin:
                //全选
                if(all.getText().equals("全选")){
                    // Select-all switches on the all label's text and keeps the checkbox and its
                    // drawable in step with the adapter's selection.
                    handOutAdapters.selectAll();
                    isSelect.setChecked(true);
                    isSelect.setBackgroundResource(R.drawable.gou);
                    all.setText("取消");
                }else{
                    all.setText("全选");
                    handOutAdapters.unSelectAll();
                    isSelect.setChecked(false);
                    isSelect.setBackgroundResource(R.drawable.moren);

                }
                break;
        }
    }
}
