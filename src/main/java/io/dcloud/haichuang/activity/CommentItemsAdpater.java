/*
 * Binds each stored picture string to a cell and loads it with Glide after adding an https scheme.
 * Taps go to the optional listener with the cell's current position. The list is final and starts
 * empty, so getItemCount is zero until entries are added to it.
 */
package io.dcloud.haichuang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.dcloud.haichuang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures attached to a comment, one cell each; a tapped cell is reported through
 * OnItemClickListener.onItemClick. It starts with no pictures.
 */
public class CommentItemsAdpater extends RecyclerView.Adapter<CommentItemsAdpater.ViewHolder> {
    private final Context context;
    private final List<String> images = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public CommentItemsAdpater(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Glide.with(context).load("https://" + images.get(position)).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, taps do nothing.
                if (onItemClickListener != null) {
                    // The position is read at tap time, not captured at bind time, so it stays
                    // right after rows move. RecyclerView gives NO_POSITION (-1) when the row is
                    // no longer in the adapter.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Holds the one image view, found once per inflated cell instead of on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.comment_item_image);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        /** A picture is to be picked. */
        void onItemPick();

        /** All pictures are to be shown. */
        void onItemClickAll();
    }
}
