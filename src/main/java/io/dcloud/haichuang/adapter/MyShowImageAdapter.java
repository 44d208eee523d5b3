/*
 * Pages through a list of image addresses in a ViewPager, each page a zoomable PhotoView filled by
 * Picasso. A tap on any page finishes the hosting activity. When type is 2, a long press opens a
 * bottom dialog with one option. Choosing it downloads the image on a new thread. Then, on the UI
 * thread, it writes the image as a JPEG under external storage, asks the media scanner to index it
 * and shows a toast with the path.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import io.dcloud.haichuang.util.ToastUtil;
import io.dcloud.haichuang.view.OptionBottomDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MyShowImageAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private AppCompatActivity activity;
    /**
     * Only the value 2 has an effect: it turns on long-press saving.
     */
    private final int type;
    private Bitmap bitmap;
    /**
     * Overwritten by each instantiateItem call, so it holds the address of the last page created,
     * not the page on screen.
     */
    private String url;
    public static final String TAG = "MyShowImageAdapter";



    public MyShowImageAdapter(List<String> imageUrls, AppCompatActivity activity, int type) {
        this.imageUrls = imageUrls;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return imageUrls!=null?imageUrls.size():0;
    }

    //判断当前View有没有存在
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 初始化item布局
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        url = imageUrls.get(position);
        PhotoView imageView=new PhotoView(activity);
        if (!url.startsWith("http://") && !url.startsWith("https://")){
            url = "https://"+url;
        }
        // The long-press handler captures this per-page copy because the url field changes as the
        // pager creates neighbouring pages.
        final String itemUrl = url;
        Picasso.with(activity).load(url).into(imageView);
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        if (type==2){
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    changeHead(itemUrl);
                    return true;
                }
            });
        }
        return imageView;
    }

    public void changeHead(String url){
        List<String> headList = new ArrayList<>();
        headList.add("保存到相册");

        OptionBottomDialog itemBottomDg = new OptionBottomDialog(activity, headList);
        itemBottomDg.setItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                //相册
                new Thread(() -> {
                    // The download runs off the main thread, where Android does not allow network
                    // access. Saving and the toast are then posted back to the UI thread, and a
                    // null bitmap skips saving.
                    Bitmap photo = getBitmap(url);
                    if (photo != null) {
                        activity.runOnUiThread(() -> saveImageToGallery(activity, photo));
                    }
                }).start();
            }
            // The dialog is dismissed for any position, after the download thread has been
            // started.
            itemBottomDg.dismiss();
        });

    }


    //保存bitmap到本地
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File file = new File(Environment.getExternalStorageDirectory(), "yuxue");
        if (!file.exists()) {
            file.mkdir();
        }
        // The file name is the current time in milliseconds, so each save creates a new file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File appDir = new File(file, fileName);
        // Write errors are only printed, and the scan broadcast and toast still run with the
        // intended path.
        try {
            FileOutputStream fos = new FileOutputStream(appDir);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            Log.e("tag", "saveImageToGallery: "+appDir.getName());

            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        //最后通知图库更新
        context.sendBroadcast(new  Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + appDir.getPath())));
        ToastUtil.showText(context,"图片保存至"+appDir.getPath());
    }

    /**
     * Returns the decoded image from an HTTP or HTTPS address, or null if the request throws or
     * the data can't be decoded. Because of the cast, other URL schemes end up in the catch block.
     */
    public  Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(path);
            URLConnection conn = url.openConnection();
            int length = ((HttpURLConnection) conn).getContentLength();//获取Bitmap大小
            conn.connect();
            InputStream is = conn.getInputStream();
            // The buffer is sized to the content length the server reports.
            BufferedInputStream bis = new BufferedInputStream(is,length);//将输入流作为缓冲流
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 销毁item布局
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of reusing the
        // existing ones.
        return POSITION_NONE;
    }

}
