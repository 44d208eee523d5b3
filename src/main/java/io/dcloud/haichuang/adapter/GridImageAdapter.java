/*
 * Shows picked media as a grid of thumbnails with an optional trailing add cell. getItemCount and
 * getItemViewType both compare against the list size: every position below it is a picture, and
 * the position equal to it is the add cell, which is counted only while the list is shorter than
 * selectMax. A delete removes the item from the held list in place, refreshes the grid and hands
 * that same list object to the item listener. The add listener is fixed at construction; the item
 * listener may be left unset.
 */
package io.dcloud.haichuang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.haichuang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picked pictures in a grid, followed by an add cell while fewer than selectMax are picked.
 * Tapping a picture reports onItemClick; its delete mark removes it and reports the remaining
 * list through onItemClicks; the add cell calls onAddPicClick.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View type of the add cell; it has no media behind it, so binding it never indexes the list.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper limit on pictures; once the list reaches it, the add cell is no longer counted.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Only read when the count is next computed; nothing is refreshed here, so changing it on a
     * grid already shown needs a separate notify.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The adapter shows this list itself; deletions are made in it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9: 3 pictures give 4 items with the add cell at position 3, while 9
        // pictures give 9 items and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size exists only when getItemCount has added the add cell.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.image.setImageResource(R.drawable.add_pic);
            // INVISIBLE rather than GONE keeps the delete mark's space in the layout.
            holder.delete.setVisibility(View.INVISIBLE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file is loaded when it has a path; otherwise the original path is used.
        String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).centerCrop().into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because rows bound earlier may have shifted
                // after other deletions; a row already leaving the grid gives NO_POSITION and is
                // ignored.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // The rows after the removed one, and the add cell, are bound again so they
                    // reflect their new positions.
                    notifyItemRangeChanged(index, list.size() + 1);
                    if (mItemClickListener != null) {
                        // The listener receives the adapter's own list after the removal, not a
                        // copy.
                        mItemClickListener.onItemClicks(list);
                    }
                }
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Reports the position at tap time, which may differ from the position the row
                    // was bound with.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView delete;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.grid_image);
            delete = itemView.findViewById(R.id.grid_delete);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        /** A picture was tapped. */
        void onItemClick(int position, View v);

        /** A picture was deleted; list is what remains. */
        void onItemClicks(List<LocalMedia> list);
    }
}
