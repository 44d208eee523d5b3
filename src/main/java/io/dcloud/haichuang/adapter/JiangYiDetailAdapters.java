/*
 * Lists the downloaded files of one lecture section (name), with a checkbox per row, and deletes
 * the checked ones from local storage and from Aria's completed download tasks. booleanlist holds
 * one checked flag per entry of data at the same index, and every method that adds or removes rows
 * updates both lists together. The toolbar text decides what a row does: while it reads 管理, a long
 * press toggles the row and opens a delete confirmation; while it reads 取消, a tap toggles
 * selection; otherwise a tap opens the file. getchecked mirrors the flags onto the caller's count
 * text, select-all checkbox and label.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.example.aria_jiandan.OpenFileActivity;
import com.example.aria_jiandan.util.AppUtil;
import com.example.aria_jiandan.util.FileUtils;

import io.dcloud.haichuang.R;
import io.dcloud.haichuang.bean.JiangYiBean;
import io.dcloud.haichuang.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

//二级适配器
public class JiangYiDetailAdapters extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied, so rows are added to and removed from the caller's list
     * directly.
     */
    List<JiangYiBean.DetailBean> data;
    private CheckBox allcheck;
    /**
     * Set by setGuan; decides whether each row's checkbox is visible.
     */
    private boolean isSelect;

    /**
     * One flag per row at the same index as data; every new entry starts false.
     */
    private List<Boolean> booleanlist = new ArrayList<>();
    private TextView all;
    private TextView numText;
    private final String name;
    private final RelativeLayout reDelete;
    private final TextView toolbarRightTest;
    /**
     * Scratch list that each delete call rebuilds from the checked entries.
     */
    private List<JiangYiBean.DetailBean> deleteList = new ArrayList<>();

    private Context context;
    public JiangYiDetailAdapters(Context context,List<JiangYiBean.DetailBean> data,CheckBox allcheck, TextView all
            ,TextView numText,String name,TextView toolbarRightTest,RelativeLayout reDelete) {
        this.context = context;
        this.data =data;
        this.allcheck =allcheck;
        this.all = all;
        this.numText =numText;
        this.name = name;
        this.reDelete = reDelete;
        this.toolbarRightTest = toolbarRightTest;
        if(data!=null){
            for (int i = 0; i < data.size(); i++) {
                booleanlist.add(false);
            }
        }



    }
    /**
     * Rebinds every row so checkbox visibility follows the new flag.
     */
    public void setGuan(boolean b){
        isSelect = b;
        notifyDataSetChanged();
    }
    /**
     * The parameter shadows the field: its entries are appended to the field, and one false flag
     * is added for each of them.
     */
    public void addData(List<JiangYiBean.DetailBean> data){
        this.data.addAll(data);
        for (int i = 0; i < data.size(); i++) {
            booleanlist.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Writes the flag into the first data.size() positions and refreshes the header; rebinding is
     * left to selectAll or unSelectAll.
     */
    public void initCheck(boolean click){
        for (int i = 0; i <data.size() ; i++) {
            booleanlist.set(i,click);
        }
        getchecked();
    }

    /**
     * Order matters: after delete removes every row, getchecked sees 0 checked out of 0 rows and
     * ticks the select-all box, and getDataSize then clears that box and hides the delete bar.
     */
    public void deletingData(){
        delete();
        getchecked();
        getDataSize();

    }
    public  void  getDataSize(){
        if (data != null && data.size() == 0){
            reDelete.setVisibility(View.GONE);
            allcheck.setChecked(false);
            allcheck.setBackground(context.getResources().getDrawable(R.drawable.moren));
        }

    }



    /**
     * Checked entries are matched to completed Aria tasks by the last path segment of their file
     * name. Matched tasks are cancelled first, then the local files are removed and their rows
     * dropped. The method returns the number of rows left.
     */
    public int delete(){

        List<DownloadEntity> delete_task_list = new ArrayList<>();
        List<DownloadEntity> task_list = Aria.download(this).getAllCompleteTask();

        if (data != null && task_list != null){

            deleteList.clear();
            for (int i = 0; i <data.size() ; i++) {
                if (booleanlist.get(i) != null && booleanlist.get(i) == true){
                    deleteList.add(data.get(i));
                }}
            // Both branches collect matching tasks; they differ in which list drives the outer
            // loop and in comparing against the task's file name versus the tail of its file path.
            if (deleteList.size() < task_list.size()){
                for (int i = 0; i <deleteList.size(); i++) {
                /**
                 * 获得该文件的文件名
                 */
                    String a = deleteList.get(i).getFilename();
                    // Keeps the text after the last slash; a name without any slash is used whole,
                    // because lastIndexOf returns -1 and the substring starts at 0.
                    String b = a.substring(a.lastIndexOf("/")+1);
                    for (int j =0; j<task_list.size(); j++) {
                        if (b.equals( task_list.get(j).getFileName())) {
                            delete_task_list.add(task_list.get(j));
                        }
                    }
                }

            }else {
                for (int i = 0; i <task_list.size() ; i++) {
                    String a =  task_list.get(i).getFilePath();
                    DownloadEntity q = task_list.get(i);
                    for (int j =0; j<deleteList.size(); j++) {
                        String name = deleteList.get(j).getFilename();
                        String name_2 = name.substring(name.lastIndexOf("/")+1);
                        String name_3 = a.substring(a.lastIndexOf("/")+1);
                        if (name_3.equals( name_2)) {
                            delete_task_list.add(q);
                        }

                    }
                }

            }

            for (AbsEntity entity :delete_task_list
                    ) {
                cancel(entity);
            }



            // Removing at i shifts the next row into slot i, so --i examines that slot again. For
            // flags [true, true, false], index 0 is removed twice and the loop stops with one
            // unchecked row left.
            int n =0;
            for (int i = 0; i <data.size() ; i++) {

                if (booleanlist.get(i) !=null && booleanlist.get(i) == true){
                    String class_type = SharedPreferencesUtil.getInstance(context).getSP("class_type");
                    // The file is addressed by stu_id, class_type, this section name and the
                    // entry's file name, the same four parts a row click joins into a path.
                    FileUtils.delete(SharedPreferencesUtil.getInstance(context).getSP("stu_id"), class_type,name, data.get(i).getFilename());
                    data.remove(i);
                    booleanlist.remove(i);
                    n++;
                    --i;
                }

            }
            notifyDataSetChanged();
            // n counts the removed rows; zero means nothing was checked.
            if (n == 0){
                Toast.makeText(context,"没有选中的要删除的数据",Toast.LENGTH_SHORT).show();
            }
        }else if (data !=null){
            int n =0;
            for (int i = 0; i <data.size() ; i++) {

                if (booleanlist.get(i) !=null && booleanlist.get(i) == true){
                    String class_type = SharedPreferencesUtil.getInstance(context).getSP("class_type");
                    FileUtils.delete(SharedPreferencesUtil.getInstance(context).getSP("stu_id"), class_type,name, data.get(i).getFilename());
                    data.remove(i);
                    booleanlist.remove(i);
                    n++;
                    --i;
                }
            }

            notifyDataSetChanged();
            if (n == 0){
                Toast.makeText(context,"没有选中的要删除的数据",Toast.LENGTH_SHORT).show();
            }
        }
        return data.size();
    }

    /**
     * Invalid entities are skipped. The task type picks the Aria loader: types 1 and 7 share the
     * plain load and cancel with false, the others cancel with true, and any other type is left
     * untouched.
     */
    private void cancel(AbsEntity entity) {
        if (!AppUtil.chekEntityValid(entity)) {
            return;
        }
        switch (entity.getTaskType()) {
            case 3:
                Log.e("tag", "D_FTP: "+entity.getId() );
                Aria.download(context).loadFtp(entity.getId()).cancel(true);
                break;
            case 4:
                Log.e("tag", "D_FTP_DIR: "+entity.getId() );
                Aria.download(context).loadFtpDir(entity.getId()).cancel(true);
                break;
            case 2:
                Log.e("tag", "DG_HTTP: "+entity.getId() );
                Aria.download(context).loadGroup(entity.getId()).cancel(true);
                break;
            case 1:
            case 7:
                Log.e("tag", "M3U8_VOD: "+entity.getId() );
                Aria.download(context).load(entity.getId()).cancel(false);
                break;
        }
    }

    /**
     * Unlike initCheck on its own, these two also rebind so the checkboxes redraw.
     */
    public void selectAll(){
        initCheck(true);
        notifyDataSetChanged();
    }
    public void unSelectAll(){
        initCheck(false);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hand_detail,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String filename = data.get(position).getFilename();
         ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.name.setText(filename);

        // The listener is attached before setChecked further down, so a recycled holder writes its
        // flag to this position and not to the row it showed before.
        viewHolder.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    booleanlist.set(position,isChecked);

            }
        });

        // Only in 管理 mode: toggles this row and asks for delete confirmation right away.
        viewHolder.lin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (toolbarRightTest.getText().equals("管理")){
                    booleanlist.set(position,!viewHolder.select.isChecked());
                    viewHolder.select.setChecked(booleanlist.get(position));
                    getPopu();
                }
                return true;
            }
        });


        // In 取消 mode a tap toggles the flag, redraws the checkbox background and refreshes the
        // count; in any other mode it opens the file.
        viewHolder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if (toolbarRightTest.getText().equals("取消")){

                     booleanlist.set(position,!viewHolder.select.isChecked());
                     if(booleanlist.get(position)){
                         viewHolder.select.setBackground(context.getResources().getDrawable(R.drawable.gou));
                     }else {
                         viewHolder.select.setBackground(context.getResources().getDrawable(R.drawable.moren));
                     }

                     viewHolder.select.setChecked(booleanlist.get(position));
                     getchecked();

                }else {
                     String id = SharedPreferencesUtil.getInstance(context).getSP("stu_id");
                     String class_type = SharedPreferencesUtil.getInstance(context).getSP("class_type");

                     // A relative path built from stu_id, class_type, section name and file name,
                     // passed to OpenFileActivity as the file extra.
                     String file = id + "/" +class_type+ "/" +name+ "/" +filename;

                     Intent intent = new Intent(context, OpenFileActivity.class);
                     //把文件路径传递过去
                     intent.putExtra("file", file);
                     intent.putExtra("filename", filename);
                     //开启activity
                     context.startActivity(intent);
                 }
            }
        });


        // Restores the checkbox from its flag on every bind, because holders are reused across
        // rows.
        if (booleanlist.get(position)){
            viewHolder.select.setBackground(context.getResources().getDrawable(R.drawable.gou));
        }else {
            viewHolder.select.setBackground(context.getResources().getDrawable(R.drawable.moren));
        }
        viewHolder.select.setChecked(booleanlist.get(position));
        if (isSelect){
            viewHolder.select.setVisibility(View.VISIBLE);
        }else {
            viewHolder.select.setVisibility(View.GONE);
        }

    }

    public  void getPopu(){

        // Confirming in this dialog runs deletingData; cancelling it clears the checks again.
        View itemView = LayoutInflater.from(context).inflate(R.layout.new_order, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(itemView);
        AlertDialog dialog = builder.create();
        // Runs for dialog.cancel() from the cancel button and for a back press, and clears the
        // selection only while the toolbar still reads 管理.
        dialog.setOnCancelListener(d -> {
            if (toolbarRightTest.getText().equals("管理")) {
                unSelectAll();
            }
        });
        Button konw = itemView.findViewById(R.id.konw);
        Button cancle = itemView.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        konw.setOnClickListener(view -> {
            deletingData();
            // Uses dismiss rather than cancel, so the cancel listener's unSelectAll does not run
            // after deleting.
            dialog.dismiss();
        });
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Counts the true flags and returns that count. When it equals data.size(), the header reads
     * 取消 with the box ticked; otherwise it reads 全选. With no rows, 0 equals 0, so the ticked state
     * is shown.
     */
    public int getchecked(){
        int d = 0;
        if(  booleanlist!=null ){
            for (int i = 0; i < booleanlist.size(); i++) {
                if (booleanlist.get(i)){
                    d++;
                }
            }
        }
        
        numText.setText("共"+d+"个");
        if( data.size() == d){
            all.setText("取消");
            allcheck.setChecked(true);
            allcheck.setBackground(context.getResources().getDrawable(R.drawable.gou));
        }else {
            all.setText("全选");
            allcheck.setChecked(false);
            allcheck.setBackground(context.getResources().getDrawable(R.drawable.moren));
        }



        return d;
    }

    /**
     * Clears both lists together so they stay aligned.
     */
    public void deleteAllData() {
        data.clear();
        booleanlist.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class  ViewHolder extends RecyclerView.ViewHolder{
        CheckBox select;
        TextView name;
        RelativeLayout lin;

        public ViewHolder(View view){
           super(view);
            select = (CheckBox) view.findViewById(R.id.select);
            name = (TextView) view.findViewById(R.id.name);
            lin = (RelativeLayout) view.findViewById(R.id.lin);

        }

    }

}
