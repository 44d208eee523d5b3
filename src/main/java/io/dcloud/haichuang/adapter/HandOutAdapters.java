/*
 * Shows handout folders (JiangYiBean) in a RecyclerView and deletes the checked ones, together
 * with their downloaded files. booleanlist holds one checkbox flag per entry in data; the
 * constructor, addData, delete and deleteAllData all change both lists in step so that index i
 * means the same row in each. The host's toolbar text sets the mode: "管理" lets a long press toggle
 * a row and open the delete dialog, and "取消" makes a tap toggle that row's box. Otherwise a tap
 * opens JiangYiDetailActivity. delete first cancels Aria download tasks whose file names match the
 * checked entries, then removes the files through FileUtils and drops the rows. getchecked
 * refreshes the host's counter and its select-all box after each change.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.example.aria_jiandan.util.AppUtil;
import com.example.aria_jiandan.util.FileUtils;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.activity.jiangyi.JiangYiDetailActivity;
import io.dcloud.haichuang.bean.JiangYiBean;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲义
 */

public class HandOutAdapters extends RecyclerView.Adapter {
    List<JiangYiBean> data;
    /**
     * Must have the same length as data; rows are read with booleanlist.get(position), so a
     * missing flag would throw.
     */
    private List<Boolean> booleanlist = new ArrayList<>();
    private Context context;
    /**
     * The views passed in here belong to the host screen; this adapter only updates their text,
     * check state, background and visibility.
     */
    private final CheckBox allcheck;
    private final TextView all;
    private final TextView numText;
    private final String name;
    private final RelativeLayout reDelete;
    private final TextView toolbarRightTest;
    /**
     * Set through setGuan; decides whether each row's checkbox is visible.
     */
    private boolean isSelect;
    /**
     * Reused on each delete call; it gathers the detail entries of every checked row so their
     * names can be matched against download tasks.
     */
    private List<JiangYiBean.DetailBean> deleteList = new ArrayList<>();
    private String path;

    public HandOutAdapters(Context context, List<JiangYiBean> data, CheckBox allcheck, TextView all,
                           TextView numText, String name, TextView toolbarRightTest
            , RelativeLayout reDelete) {
        this.context = context;
        this.data = data;
        this.allcheck = allcheck;
        this.all = all;
        this.numText = numText;
        this.name = name;
        this.reDelete = reDelete;
        this.toolbarRightTest = toolbarRightTest;
        // With null data no flags are added, and most methods below call data.size().
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                booleanlist.add(false);

            }
        }
    }

    public void setGuan(boolean isSelect) {
        this.isSelect = isSelect;
        notifyDataSetChanged();
    }

    /**
     * data must be non-null; one false flag is appended per new item, which keeps both lists
     * aligned.
     */
    public void addData(List<JiangYiBean> list) {
        data.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            booleanlist.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Only refreshes the counters through getchecked; it does not redraw, which is why selectAll
     * and unSelectAll call notifyDataSetChanged themselves.
     */
    public void initCheck(boolean isOn) {//设置多选框的状态
        for (int i = 0; i < data.size(); i++) {
            booleanlist.set(i, isOn);
        }
        getchecked();
    }

    /**
     * The order matters: rows are removed first, then getchecked recounts what is left, then
     * getDataSize hides the delete bar and resets the select-all box once nothing remains.
     */
    public void deletingData() {
        delete();
        getchecked();
        getDataSize();
    }

    public void getDataSize() {//检查是否已经没有数据了
        if (data != null) {
            if (data.size() == 0) {
                reDelete.setVisibility(View.GONE);
                allcheck.setChecked(false);
                allcheck.setBackground(context.getResources().getDrawable(R.drawable.moren));
            }
        }
    }

    public int delete() {
        List<DownloadEntity> deletearr = new ArrayList<>();
        // If Aria returns null, the else branch below removes the rows and files without
        // cancelling any task.
        List<DownloadEntity> tasks = Aria.download(this).getAllCompleteTask();
        if (data != null) {
            if (tasks != null) {//有下载任务列表就进入这里面
                deleteList.clear();
                for (int i = 0; i < data.size(); i++) {//先遍历取出选中数据要删除的文件
                    if (booleanlist.get(i) != null) {
                        if (booleanlist.get(i)) {
                            List<JiangYiBean.DetailBean> detailBeans = data.get(i).getDetailBeans();
                            if (detailBeans != null) {
                                // deleteList is a field and is cleared before this loop, so only
                                // entries checked in this call are matched here.
                                deleteList.addAll(detailBeans);

                            }

                        }
                    }
                }

                // Both branches pair every checked detail entry with every finished task by the
                // final path segment, with the smaller list in the outer loop. The first branch
                // compares against the task's file name, while the second compares against the
                // last segment of the task's file path.
                if (deleteList.size() < tasks.size()) {
                    for (int i = 0; i < deleteList.size(); i++) {
                        String filename = deleteList.get(i).getFilename();
                        // lastIndexOf returns -1 when there is no slash, so the whole string is
                        // kept: "a/b/x.pdf" gives "x.pdf", and "x.pdf" stays "x.pdf".
                        String realimg = filename.substring(filename.lastIndexOf("/") + 1);
                        for (int j = 0; j < tasks.size(); j++) {
                            String file_name = tasks.get(j).getFileName();
                            if (realimg.equals(file_name)) {
                                deletearr.add(tasks.get(j));
                            }

                        }
                    }
                } else {
                    for (int j = 0; j < tasks.size(); j++) {
                        String filePath = tasks.get(j).getFilePath();
                        DownloadEntity downloadEntity = tasks.get(j);
                        for (int i = 0; i < deleteList.size(); i++) {
                            String filename = deleteList.get(i).getFilename();
                            if (filePath.substring(filePath.lastIndexOf("/") + 1)
                                    .equals(filename.substring(filename.lastIndexOf("/") + 1))) {//判断两个文件名是否相同


                                deletearr.add(downloadEntity);
                            }


                        }

                    }
                }


                // Matching tasks are cancelled before their files are deleted below.
                for (AbsEntity absEntity : deletearr) {
                    Log.e("tag", "delete: " + absEntity);
                    cancel(absEntity);
                }
                int num = 0;//如果回调是0就说明一个复选框都没选就删除了 让提示给出提示
                String stu_id = SharedPreferencesUtil.getInstance(context).getSP("stu_id");
                String class_type = SharedPreferencesUtil.getInstance(context).getSP("class_type");
                // The download folder is built from the stu_id and class_type values saved in
                // shared preferences.
                path = Environment.getExternalStorageDirectory() + "/JiangYi/" + stu_id + "/" + class_type + "/";

                // When a checked row is removed, i is stepped back so that the row which shifts
                // into that slot gets checked too. Example: flags [T,T,F] → remove at 0 gives
                // [T,F] and i returns to 0 → remove again gives [F] → i=0 is false and the loop
                // ends, with 2 rows removed.
                for (int i = 0; i < data.size(); i++) {
                    if (booleanlist.get(i) != null) {
                        if (booleanlist.get(i)) {
                            List<JiangYiBean.DetailBean> detailBeans = data.get(i).getDetailBeans();
                            String data1 = data.get(i).getName();
                            if (detailBeans != null) {
                                for (int j = 0; j < detailBeans.size(); j++) {
                                    String filename = detailBeans.get(j).getFilename();
                                    String l = filename.substring(filename.lastIndexOf("/") + 1);
                                    // Each file is identified by student, class type, the folder's
                                    // display name and the file's last path segment.
                                    FileUtils.delete(stu_id, class_type, data1, l);

                                }
                            }

                            data.remove(i);
                            booleanlist.remove(i);
                            num = num + 1;
                            i--;
                        }
                    }
                }

                notifyDataSetChanged();
                if (num == 0) {
                    Toast.makeText(context, "没有选中的要删除的数据", Toast.LENGTH_SHORT).show();
                }
            } else {//没有下载任务列表的时候进入这里面

                // This branch does the same row and file removal as above, but without cancelling
                // any download task.
                if (data != null) {

                    int num = 0;//如果回调是0就说明一个复选框都没选就删除了 让提示给出提示
                    for (int i = 0; i < data.size(); i++) {
                        if (booleanlist.get(i) != null && booleanlist.get(i)
                                ) {
                            List<JiangYiBean.DetailBean> detailBeans = data.get(i).getDetailBeans();
                            String data1 = data.get(i).getName();
                            String stu_id = SharedPreferencesUtil.getInstance(context).getSP("stu_id");
                            String class_type = SharedPreferencesUtil.getInstance(context).getSP("class_type");

                            if (detailBeans != null) {
                                for (int j = 0; j < detailBeans.size(); j++) {
                                    String filename = detailBeans.get(j).getFilename();
                                    String l = filename.substring(filename.lastIndexOf("/") + 1);

                                    FileUtils.delete(stu_id, class_type, data1, l);

                                }
                            }

                            data.remove(i);

                            booleanlist.remove(i);
                            num = num + 1;
                            i--;
                        }
                    }

                    notifyDataSetChanged();
                    if (num == 0) {
                        Toast.makeText(context, "没有选中的要删除的数据", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        }
        // Returns the number of rows left after removal.
        int size = data.size();
        return size;
    }

    private void cancel(AbsEntity entity) {

        // Invalid entities are skipped. Each task type listed below is cancelled through its
        // matching Aria loader (load, loadGroup, loadFtp, loadFtpDir), and type 7 also uses load.
        // Task types not listed are left as they are.
        if (!AppUtil.chekEntityValid(entity)) return;

        // 按任务类型取消对应的下载任务
        switch (entity.getTaskType()) {
            case 1:

                Aria.download(context).load(entity.getId()).cancel(true);
                break;
            case 2:

                Aria.download(context).loadGroup(entity.getId()).cancel(true);
                break;
            case 3:

                Aria.download(context).loadFtp(entity.getId()).cancel(true);
                break;
            case 4:

                Aria.download(context).loadFtpDir(entity.getId()).cancel(true);
                break;
            case 7:

                Aria.download(context).load(entity.getId()).cancel(true);
                break;
        }
    }

    public void selectAll() {//设置全部选中
        initCheck(true);
        notifyDataSetChanged();
    }

    public void unSelectAll() {//取消全部选中
        initCheck(false);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hand_out, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {//item界面

        TextView num;
        LinearLayout lin;
        TextView name;
        CheckBox select;

        public ViewHolder(View itemView) {
            super(itemView);
            select = (CheckBox) itemView.findViewById(R.id.btn);
            name = (TextView) itemView.findViewById(R.id.name);
            lin = itemView.findViewById(R.id.re);
            num = itemView.findViewById(R.id.num);
        }
    }

    /**
     * The listeners below capture position when the row is bound. They stay correct because every
     * change to the rows goes through notifyDataSetChanged, which rebinds them.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        String name1 = data.get(position).getName();
        int size = data.get(position).getNum();
        ViewHolder v1 = (ViewHolder) holder;
        ViewHolder viewHolder = v1;

        viewHolder.name.setText(name1);

        viewHolder.num.setText("共" + size + "个");//有多少个文件
        //item选中监听
        viewHolder.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                booleanlist.set(position, isChecked);
            }
        });
        //item长按监听
        viewHolder.lin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press only does something in "管理" mode: it toggles the row's flag and
                // box, then asks for confirmation to delete.
                if (toolbarRightTest.getText().equals("管理")) {
                    booleanlist.set(position, !viewHolder.select.isChecked());
                    viewHolder.select.setChecked(booleanlist.get(position));
                    getPopu();
                }

                return true;
            }
        });
//item点击监听
        viewHolder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//整个item的点击事件


                JiangYiBean jiangYiBean = data.get(position);
                // In "取消" mode a tap toggles the flag and the checkbox drawable and then recounts;
                // in any other mode it opens the detail screen with the bean passed under the
                // "list" key.
                if (toolbarRightTest.getText().equals("取消")) {
                    booleanlist.set(position, !viewHolder.select.isChecked());
                    if (booleanlist.get(position)) {
                        viewHolder.select.setBackground(context.getResources().getDrawable(R.drawable.gou));
                    } else {
                        viewHolder.select.setBackground(context.getResources().getDrawable(R.drawable.moren));
                    }
                    viewHolder.select.setChecked(booleanlist.get(position));
                    getchecked();
                } else {
                    Intent intent = new Intent(context, JiangYiDetailActivity.class);
                    intent.putExtra("list", jiangYiBean);
                    context.startActivity(intent);
                }


            }


        });
        // Both the drawable and the checked state come from the flag, so a recycled holder shows
        // this row's state.
        if (booleanlist.get(position)) {
            viewHolder.select.setBackground(context.getResources().getDrawable(R.drawable.gou));
        } else {
            viewHolder.select.setBackground(context.getResources().getDrawable(R.drawable.moren));
        }
        viewHolder.select.setChecked(booleanlist.get(position));
        // Rows are shown or hidden here from isSelect, so setGuan must redraw all rows for a
        // change to appear.
        if (isSelect) {
            viewHolder.select.setVisibility(View.VISIBLE);
        } else {
            viewHolder.select.setVisibility(View.GONE);
        }

    }

    /**
     * Backing out or pressing cancel clears every selection while the toolbar still reads "管理",
     * which undoes the long-press selection. Confirming deletes the rows and then calls dismiss,
     * which does not fire the cancel listener, so no further clearing happens.
     */
    public void getPopu() {
        View view = LayoutInflater.from(context).inflate(R.layout.new_order, null);
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(view);

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setOnCancelListener(d -> {
            if (toolbarRightTest.getText().equals("管理")) {
                unSelectAll();
            }
        });


        Button konw = (Button) view.findViewById(R.id.konw);
        Button cancle = (Button) view.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        konw.setOnClickListener(v -> {
            deletingData();

            dialog.dismiss();
        });

        dialog.show();
        //透明背景,去掉window的4个角
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


    }

    /**
     * Counts the true flags, shows the count in numText as "共N个", and turns the select-all box on
     * only when every row is checked. When data is empty the count is 0 and so is the size, so the
     * box reads "取消" until getDataSize resets it after a delete.
     */
    public int getchecked() {

        int num = 0;
        if (booleanlist != null) {
            for (int i = 0; i < booleanlist.size(); i++) {
                if (booleanlist.get(i)) {
                    num = num + 1;
                }
            }
        }
        numText.setText("共" + num + "个");
        if (data.size() == num) {
            all.setText("取消");
            allcheck.setChecked(true);
            allcheck.setBackground(context.getResources().getDrawable(R.drawable.gou));
        } else {
            all.setText("全选");
            allcheck.setChecked(false);
            allcheck.setBackground(context.getResources().getDrawable(R.drawable.moren));
        }

        return num;
    }

    /**
     * Empties both lists together and redraws; no files or download tasks are touched.
     */
    public void deleteAllData() {
        data.clear();
        booleanlist.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Called by RecyclerView for the row count, so data must be non-null here.
        return data.size();
    }


}
