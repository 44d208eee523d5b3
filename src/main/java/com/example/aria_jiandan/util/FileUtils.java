/*
 * Static helpers that list and delete files on external storage, mostly under a JiangYi folder at
 * the storage root. The listing helpers return bare names: getFilesAllName cuts each path after
 * its last slash, and orderByName keeps only subfolders, sorted by name. The delete helpers build
 * paths by joining segments with slashes. delete removes a file four levels deep, then deleteFile
 * climbs upward and removes the class, date and teacher folders in turn while each is empty.
 * deleteFolderFile clears files one or two levels down, and deleteDir removes a whole tree depth
 * first.
 */
package com.example.aria_jiandan.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileUtils {

    /**
     * Lists the direct entries of path, files and folders alike. Returns null when listFiles gives
     * null (missing path, not a directory, or unreadable), while an empty folder gives an empty
     * list.
     */
    public static List<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) {
            Log.e("error", "空目录");
            return null;
        }
        List<String> s = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            // Keeps only the text after the last slash, so "/sdcard/JiangYi/a.mp4" becomes
            // "a.mp4".
            s.add(files[i].getAbsolutePath().substring(files[i].getAbsolutePath().lastIndexOf("/") + 1));
        }
        return s;
    }




    /**
     * 文件夹按名字顺序排序
     */
    public static ArrayList<String> orderByName(String path) {
        // Unlike getFilesAllName, a missing or unreadable path returns an empty list here, not
        // null.
        ArrayList<String> list = new ArrayList<>();
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) {
            return list;
        }
        // Arrays.asList wraps the array itself, so sorting the list reorders files in place, and
        // the loop below reads that order.
        Collections.sort(Arrays.asList(files), new Comparator<File>() {
            @Override
            public int compare(File file, File newFile) {
                // Folders sort before files. Entries of the same kind compare with
                // String.compareTo, which is case-sensitive, so "B" comes before "a".
                if (file.isDirectory() && newFile.isFile()) {
                    return -1;
                } else if (file.isFile() && newFile.isDirectory()) {
                    return 1;
                } else {
                    return file.getName().compareTo(newFile.getName());
                }
            }
        });
        // Only directories are kept, so the files sorted after them are dropped.
        for (File f : files) {
            if (f.isDirectory()) {
                list.add(f.getName());
            }
        }
        return list;
    }


    /**
     * Deletes JiangYi/fileName under the storage root only if it is a regular file; a missing path
     * or a folder is left alone.
     */
    public static void deleteFile(Context context, String fileName, String className, String folderPath, String fileNum) {
        String path = Environment.getExternalStorageDirectory().getPath();

        File file = new File(path + "/JiangYi/" + fileName);

        if (file.isFile() && file.exists()) {
            //删除文件
            file.delete();

            Log.e("tag", "deleteFile: ss");
        }

    }

    /**
     * Deletes the file teachName/classDate/className/mate under JiangYi. Both branches then call
     * deleteFile, so empty parent folders are pruned even when the file was already gone.
     */
    public static void delete(String teachName, String classDate, String className, String mate) {

        String path = Environment.getExternalStorageDirectory().getPath();

        File file = new File(path + "/JiangYi/" + teachName + "/" + classDate + "/" + className + "/" + mate);
        if (file.exists() && file.isFile()) {
            file.delete();
            deleteFile(teachName, classDate, className, mate);
        } else {
            deleteFile(teachName, classDate, className, mate);
        }
    }

    /**
     * Prunes folders bottom up: className only if it has no entries, then classDate if it is now
     * empty, then teachName likewise. If className held only the deleted file, all three go; a
     * second class under the same date stops the walk after the first.
     */
    public static void deleteFile(String teachName, String classDate, String className, String mate) {
        String path = Environment.getExternalStorageDirectory().getPath();
        List<String> list = getFilesAllName(path + "/JiangYi/" + teachName + "/" + classDate + "/" + className);
        // A null list means the class folder could not be listed, and nothing is removed.
        if (list != null) {
            if (list.size() == 0) {//向上校验文件个数——删除键

                //删除文件夹再判断是否为空删除上一级
                File file = new File(path + "/JiangYi/" + teachName + "/" + classDate + "/" + className);
                if (file.exists()) {
                    if (file.exists()) {
                        //删除文件夹
                        file.delete();
                        // The class folder is gone by now, so the date folder is counted after
                        // that removal.
                        if (getFilesAllName(path + "/JiangYi/" + teachName + "/" + classDate).size() == 0) {
                            //删除上一级文件夹
                            File lastFile = new File(path + "/JiangYi/" + teachName + "/" + classDate);
                            if (lastFile.exists() && lastFile.isDirectory()) {
                                lastFile.delete();
                                List<String> files = getFilesAllName(path + "/JiangYi/" + teachName);
                                if (files.size() == 0) {
                                    //删除根目录
                                    File rootFile = new File(path + "/JiangYi/" + teachName);
                                    if (rootFile.exists() && rootFile.isDirectory()) {
                                        rootFile.delete();
                                        Log.e("tag", "deleteFile: " + path + "/JiangYi/" + teachName);
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes the files directly inside JiangYi/folderPath. When isDeleteServer is true, it also
     * deletes the files one level down in each subfolder. Folders themselves are kept, and deeper
     * levels are untouched.
     */
    public static void deleteFolderFile(Context context, String folderPath, boolean isDeleteServer) {
        try {
            String path = Environment.getExternalStorageDirectory().getPath();
            File file = new File(path + "/JiangYi/" + folderPath);
            Log.e("tag", "deleteFolderFile: " + path + "/JiangYi/" + folderPath);
            File[] files = file.listFiles();

            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        //文件删除
                        File file1 = new File(files[i].getPath());
                        Log.e("photoPath -->> ", file1.getPath());
                        file1.delete();

                        // A toast appears for each file handled, whatever delete returned.
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        if (isDeleteServer) {
                            //如果文件夹
                            File[] list = files[i].listFiles();
                            for (int j = 0; j < list.length; j++) {
                                //文件删除
                                File file1 = new File(list[j].getPath());
                                file1.delete();

                                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void deleteDir(Context context, String path) {
        File dir = new File(path);
        deleteDirWihtFile(dir,context);
    }

    /**
     * Depth-first delete: files first, then subfolders through recursion, then the folder itself,
     * which File.delete can remove only once it is empty.
     */
    public static void deleteDirWihtFile(File dir,Context context) {
        Log.e("tag", "deleteDirWihtFile: " + dir.getAbsolutePath());
        // Returns quietly when the path is missing or is a plain file.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file,context); // 递规的方式删除文件夹
        }
        // Runs after the loop, so the folder is already empty; context is only passed down the
        // recursion.
        dir.delete();// 删除目录本身
    }

}
