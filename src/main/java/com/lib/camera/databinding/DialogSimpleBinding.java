/*
 * Declares the four views of dialog_simple and the SimpleDialog variable, and leaves setDialog
 * abstract. Every inflate and bind overload ends in inflateInternal or bind with
 * R.layout.dialog_simple. The camera mapper turns that call into a DialogSimpleBindingImpl, which
 * is why the cast holds.
 */
package com.lib.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.camera.R;

/**
 * Views of dialog_simple; the texts come from the dialog's ObservableFields.
 */
public abstract class DialogSimpleBinding extends ViewDataBinding {
    /**
     * The view fields are final and are assigned once in the constructor, from the views the
     * subclass found through mapBindings.
     */
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final android.widget.Button btnDeleteAll;
    @NonNull
    public final android.widget.TextView textDescription;
    /**
     * The only writer shown is DialogSimpleBindingImpl.setDialog, which also sets dirty bit 0x8,
     * notifies BR.dialog and requests a rebind.
     */
    @Bindable
    protected com.lib.camera.fragment.SimpleDialog mDialog;

    protected DialogSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel
        , android.widget.Button btnDelete
        , android.widget.Button btnDeleteAll
        , android.widget.TextView textDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.btnDeleteAll = btnDeleteAll;
        this.textDescription = textDescription;
    }
    public abstract void setDialog(@Nullable com.lib.camera.fragment.SimpleDialog Dialog);
    @Nullable
    public com.lib.camera.fragment.SimpleDialog getDialog() {
        return mDialog;
    }
    @NonNull
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent(). The
        // deprecated ones take the component as a plain Object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSimpleBinding>inflateInternal(inflater, R.layout.dialog_simple, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // parent and the caller attaches it.
        return ViewDataBinding.<DialogSimpleBinding>inflateInternal(inflater, R.layout.dialog_simple, null, false, component);
    }
    public static DialogSimpleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSimpleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because, for this layout, the camera mapper returns a
        // DialogSimpleBindingImpl when the tag matches and throws otherwise.
        return (DialogSimpleBinding)bind(component, view, R.layout.dialog_simple);
    }
}
