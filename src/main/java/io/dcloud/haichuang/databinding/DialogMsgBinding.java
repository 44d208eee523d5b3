/*
 * Typed binding for the dialog_msg layout. It exposes the enter button and the msg TextView, and
 * it holds two bindable strings, title and msg. The setters for these strings are abstract. The
 * concrete subclass implements them so that it can mark what changed and request a rebind. The
 * getters return the last value stored by those setters. The static factories pass the dialog_msg
 * layout id to ViewDataBinding, using the default component when none is supplied.
 */
package io.dcloud.haichuang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.haichuang.R;

public abstract class DialogMsgBinding extends ViewDataBinding {

    public final Button enter;

    public final TextView msg;

    /**
     * Value last passed to setTitle; getTitle returns it, so it is null until set.
     */
    @Bindable
    protected String mTitle;

    /**
     * Value last passed to setMsg; it is separate from the msg TextView field that shares its
     * name.
     */
    @Bindable
    protected String mMsg;

    /**
     * Abstract so the subclass can record a dirty bit and notify observers along with storing the
     * value.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setMsg(@Nullable String msg);

    protected DialogMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               Button enter, TextView msg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enter = enter;
        this.msg = msg;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getMsg() {
        return mMsg;
    }

    @NonNull
    public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The other inflate overloads with a parent route here. The layout id is fixed, so the
        // cast inside inflateInternal matches.
        return ViewDataBinding.<DialogMsgBinding>inflateInternal(inflater, R.layout.dialog_msg, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object component) {
        // A null parent with attachToRoot false returns an unattached root for the caller to
        // place, such as in a dialog.
        return ViewDataBinding.<DialogMsgBinding>inflateInternal(inflater, R.layout.dialog_msg, null, false, component);
    }

    public static DialogMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from dialog_msg.
        return (DialogMsgBinding)bind(component, view, R.layout.dialog_msg);
    }
}
