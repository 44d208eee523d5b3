/*
 * Backs a RecyclerView grid of picked images. The adapter keeps its own list of paths and, while
 * that list holds fewer than maxImgCount paths, appends one placeholder entry that the view holder
 * draws as the add button. isAdded records whether the placeholder is present, so getImages can
 * strip it before handing the paths back. Each holder remembers its bound position and reports
 * taps through OnRecyclerViewItemClickListener, leaving the add-or-preview decision to the caller.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.dcloud.haichuang.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter {
    /**
     * Upper bound on real images; the constructor overwrites this default before setImages
     * compares against it.
     */
    private int maxImgCount = 3;               //允许选择图片最大数
    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mData;          //当前需要显示的所有的图片数据
    private OnRecyclerViewItemClickListener listener;
    private boolean isAdded;                        //是否额外添加了最后一个图片（用来区分最后一个图片是本身就有的还是多余添加的）

    public ImagePickerAdapter(Context mContext, List<String> data, int maxImgCount) {
        this.mContext = mContext;
        // Must be assigned before setImages runs, because its placeholder test reads this value.
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * getItemCount reads mData, so the copy must be assigned before the check. With maxImgCount 3,
     * two paths give 2 < 3, so the placeholder is appended (size 3, isAdded true); three paths
     * append nothing and isAdded is false.
     */
    public void setImages(List<String> data) {
        //数据源变化，防止外界刷新适配器，这里每次都拷贝一份数据进行操作
        mData = new ArrayList<>(data);
        //当数据源未满额时给数据源数据末尾额外添加一个图片数据（可以认为这个图片是用来点击添加的）
        if (getItemCount() < maxImgCount) {
            //用一个空字符串作为占位的添加项
            mData.add(new String());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取当前的图片集合，用于返回数据
     */
    public List<String> getImages() {
        //由于当数据源未满额时默认给数据源新增了一个数据，在返回时需要判断原始数据是否被改动，如果被改动则需要减去添加的那个数据
        if (isAdded) {
            // Copies all entries except the trailing placeholder, so 3 entries give back the 2
            // real paths.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            // With no placeholder the internal list itself is returned, so changes the caller
            // makes to it reach the adapter.
            return mData;
        }
    }

    /**
     * Narrows the return type to SelectedPicViewHolder, which onBindViewHolder relies on when it
     * casts.
     */
    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SelectedPicViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the contents and, while fewer than maxImgCount paths are held, appends the add
     * slot again and updates isAdded. A null mData reaches the addAll in the else branch.
     */
    public void addData(ArrayList<String> images) {
        if (mData != null) {
            mData.clear();
            mData.addAll(images);

        } else {
            mData.addAll(images);
        }
        // Uses the same threshold as setImages, but fills the existing list in place instead of
        // copying the caller's list.
        isAdded = mData.size() < maxImgCount;
        if (isAdded) {
            mData.add(new String());
        }

        notifyDataSetChanged();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;               //图片展示
        private ImageView back;
        private int clickPosition;              //当前点击的位置
        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            back = (ImageView) itemView.findViewById(R.id.back);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            final String item = mData.get(position);
            // Both setImages and addData keep the size at or below maxImgCount when they receive
            // at most maxImgCount paths; only a larger input list reaches the else branch.
            if (mData.size() <= maxImgCount) {
                //未超出上限时在添加项上显示+号图标，并加载该位置的图片
                Log.e("tag", "bind: lll" );
                // The plus icon shows only on the placeholder, which is recognised by isEmpty;
                // real images hide it and show through the back view.
                iv_img.setVisibility(item.isEmpty() ? View.VISIBLE : View.GONE);
                iv_img.setImageResource(R.mipmap.add_photo);
                if (mData != null){
                    Glide.with(mContext).load(mData.get(position)).into(back);
                }
                // Saved so onClick can report which entry was tapped, including the placeholder's
                // position.
                this.clickPosition = position;
            } else {
                Log.e("tag", "bind: " );
                iv_img.setVisibility(View.GONE);
                Glide.with(mContext).load(item).into(back);
                this.clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped until setOnItemClickListener has supplied a listener.
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
