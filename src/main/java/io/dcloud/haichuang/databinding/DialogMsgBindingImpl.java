/*
 * Concrete binding for dialog_msg. The title string is written into an id-less TextView in slot 1,
 * and the msg string into the msg TextView in slot 2. setTitle and setMsg store the value, set a
 * dirty bit and request a rebind. executeBindings reads and clears the bits under a lock, then
 * rewrites only the TextViews whose bits are set. setVariable lets generic code reach the same
 * setters by numeric id.
 */
package io.dcloud.haichuang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.dcloud.haichuang.R;

public class DialogMsgBindingImpl extends DialogMsgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only enter has an id, so it is placed in slot 3. The TextViews in slots 1 and 2 are
        // found by mapBindings through their binding tags, which the constructor then clears with
        // setTag(null).
        sViewsWithIds.put(R.id.enter, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * Bit 0x1 means title changed, 0x2 means msg changed, and 0x4 means everything is invalid. The
     * value -1 sets all of these bits before the first pass.
     */
    private long mDirtyFlags = -1L;

    public DialogMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.msg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks used by executeBindings (0x5 and 0x6), so
                // invalidating rewrites both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 = title, 1 = msg
        if (2 == variableId) {
            setTitle((String) variable);
        }
        else if (1 == variableId) {
            setMsg((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Sets the title bit, then notifies property id 2, the same id setVariable uses for
            // title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMsg(@Nullable String Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            // Sets the msg bit, then notifies property id 1, the same id setVariable maps to
            // setMsg.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter that runs
            // during this pass sets a fresh bit and triggers another pass, rather than being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String msg = mMsg;
        // Example: after only setTitle, the flags are 0x1. Since 0x1 & 0x5 is nonzero, the title
        // is written; since 0x1 & 0x6 is 0, msg is left alone. After invalidateAll, the flags are
        // 0x4, and both tests pass.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.msg, msg);
        }
    }
}
