package io.dcloud.haichuang.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A two-level list in a RecyclerView: group rows that open and close to show their sub rows.
 * Subclasses create and bind both kinds of rows; a tap on a group row opens or closes it, a tap
 * on a sub row goes to onSubItemClick.
 */
public abstract class SecondaryListAdapter<GVH extends RecyclerView.ViewHolder, SVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_SUB = 1;

    private List<? extends DataTree> dataTrees = new ArrayList<>();
    /**
     * This holds one open flag per group, index-aligned with dataTrees. It is rebuilt only in
     * setDataTrees, so any other way of swapping the data breaks the match.
     */
    private final List<Boolean> expanded = new ArrayList<>();

    /**
     * Replaces the data; every group starts closed.
     */
    protected void setDataTrees(List<? extends DataTree> data) {
        // The list is held as given. Later edits to it need a notify from the caller.
        dataTrees = data;
        expanded.clear();
        for (int i = 0; i < data.size(); i++) {
            expanded.add(false);
        }
        notifyDataSetChanged();
    }

    public abstract GVH groupItemViewHolder(ViewGroup parent);

    public abstract SVH subItemViewHolder(ViewGroup parent);

    public abstract void onGroupItemBindViewHolder(GVH holder, int groupItemIndex);

    public abstract void onSubItemBindViewHolder(SVH holder, int groupItemIndex, int subItemIndex);

    /** Whether the group's sub rows are showing. */
    protected boolean isExpanded(int groupItemIndex) {
        // This throws for a group index outside the data set in setDataTrees.
        return expanded.get(groupItemIndex);
    }

    public abstract void onSubItemClick(SVH holder, int groupItemIndex, int subItemIndex);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < dataTrees.size(); i++) {
            // Each group counts one row, plus its sub rows while open. Three groups with only the
            // second open and holding 2 subs give 1 + 3 + 1 = 5.
            count += 1 + (expanded.get(i) ? dataTrees.get(i).getSubItems().size() : 0);
        }
        return count;
    }

    /** {group, sub} for an adapter position; sub is -1 on a group row. */
    private int[] locate(int position) {
        // The walk is linear over the groups. With group A open holding 2 subs, then group B: 0 →
        // {0,-1}, 1 → {0,0}, 2 → {0,1}, 3 → {1,-1}.
        int pos = 0;
        for (int i = 0; i < dataTrees.size(); i++) {
            if (pos == position) {
                return new int[]{i, -1};
            }
            pos++;
            if (expanded.get(i)) {
                int subs = dataTrees.get(i).getSubItems().size();
                if (position < pos + subs) {
                    return new int[]{i, position - pos};
                }
                pos += subs;
            }
        }
        // This is reached only for a position at or past the item count.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] == -1 ? TYPE_GROUP : TYPE_SUB;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? groupItemViewHolder(parent) : subItemViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        int[] index = locate(position);
        if (index[1] == -1) {
            onGroupItemBindViewHolder((GVH) holder, index[0]);
            // The group is found at tap time, since opening another group above shifts this row.
            holder.itemView.setOnClickListener(v -> {
                int group = locate(holder.getAdapterPosition())[0];
                expanded.set(group, !expanded.get(group));
                // A full refresh rebinds every row, including this group's arrow, at the cost of
                // insert and remove animations.
                notifyDataSetChanged();
            });
        } else {
            onSubItemBindViewHolder((SVH) holder, index[0], index[1]);
            holder.itemView.setOnClickListener(v -> {
                int[] at = locate(holder.getAdapterPosition());
                onSubItemClick((SVH) holder, at[0], at[1]);
            });
        }
    }

    /**
     * One group: its own item and its sub items.
     */
    public static class DataTree<K, V> {
        private final K groupItem;
        private final List<V> subItems;

        /**
         * The sub list is kept as given, not copied. A null sub list only fails once its group is
         * opened.
         */
        public DataTree(K groupItem, List<V> subItems) {
            this.groupItem = groupItem;
            this.subItems = subItems;
        }

        public K getGroupItem() {
            return groupItem;
        }

        public List<V> getSubItems() {
            return subItems;
        }
    }
}
