// Stand-in for android-pickers' OnItemPickListener (com.github.addappcn:android-pickers, not served).
package cn.addapp.pickers.listeners;

/** Called with the item the user confirmed. */
public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
