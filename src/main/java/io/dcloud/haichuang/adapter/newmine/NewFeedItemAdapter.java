/*
 * Shows a list of strings as small labels, binding the string at each position from the list given
 * at construction.
 */
package io.dcloud.haichuang.adapter.newmine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.haichuang.R;

import java.util.List;

/**
 * The type tags of one feedback entry, one small label each.
 */
public class NewFeedItemAdapter extends RecyclerView.Adapter<NewFeedItemAdapter.MyViewHolder> {
    private final Context mContext;
    /**
     * Held as given and never changed by the adapter; a null list shows no labels.
     */
    private final List<String> data;

    public NewFeedItemAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_feed_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows are reused by RecyclerView, and binding always sets the text, so a reused label
        // never keeps an earlier string.
        holder.type.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView type;

        MyViewHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.feed_type_name);
        }
    }
}
