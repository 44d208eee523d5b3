/*
 * Typed binding for the dialog_download_num layout. It exposes the dialog's cancel button and
 * radio group as final fields, which a concrete subclass fills in through the protected
 * constructor. Each static inflate or bind method passes the layout id to ViewDataBinding's
 * inflateInternal or bind. When no component is given, the methods use DataBindingUtil's default
 * component. No variables are declared, so the binding only gives typed access to views.
 */
package io.dcloud.haichuang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.dcloud.haichuang.R;

public abstract class DialogDownloadNumBinding extends ViewDataBinding {

    public final Button cancel;

    public final RadioGroup rg;

    /**
     * Called only by the concrete subclass, which finds the views and hands them in; the fields
     * are final, so they never change after construction.
     */
    protected DialogDownloadNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       Button cancel, RadioGroup rg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.rg = rg;
    }

    @NonNull
    public static DialogDownloadNumBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The non-deprecated three-argument inflate delegates here. The layout id is fixed, so the
     * returned type always matches the layout.
     */
    @NonNull
    @Deprecated
    public static DialogDownloadNumBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogDownloadNumBinding>inflateInternal(inflater, R.layout.dialog_download_num, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDownloadNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root view is not
     * attached to any container until the caller adds it.
     */
    @NonNull
    @Deprecated
    public static DialogDownloadNumBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<DialogDownloadNumBinding>inflateInternal(inflater, R.layout.dialog_download_num, null, false, component);
    }

    public static DialogDownloadNumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDownloadNumBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when the view was inflated from dialog_download_num; any other
        // layout would give a different binding class.
        return (DialogDownloadNumBinding)bind(component, view, R.layout.dialog_download_num);
    }
}
