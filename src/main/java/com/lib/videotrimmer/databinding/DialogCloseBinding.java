/*
 * Declares the three views of dialog_close and the CancelDialog variable, and leaves setDialog
 * abstract. Every inflate and bind overload passes R.layout.dialog_close to inflateInternal or
 * bind. The video trimmer mapper returns a DialogCloseBindingImpl for that layout when the root's
 * tag matches.
 */
package com.lib.videotrimmer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.videotrimmer.R;

/**
 * Views of dialog_close; the texts come from the dialog's ObservableFields.
 */
public abstract class DialogCloseBinding extends ViewDataBinding {
    /**
     * The view fields are final and non-null. Each is assigned once in the constructor from the
     * views the subclass found.
     */
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final android.widget.TextView textDescription;
    /**
     * getDialog returns this field directly, so it reflects only what the implementing subclass's
     * setDialog stored.
     */
    @Bindable
    protected com.lib.videotrimmer.fragment.CancelDialog mDialog;

    protected DialogCloseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel
        , android.widget.Button btnDelete
        , android.widget.TextView textDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.textDescription = textDescription;
    }
    public abstract void setDialog(@Nullable com.lib.videotrimmer.fragment.CancelDialog Dialog);
    @Nullable
    public com.lib.videotrimmer.fragment.CancelDialog getDialog() {
        return mDialog;
    }
    @NonNull
    public static DialogCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent(), so callers need not pass a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCloseBinding>inflateInternal(inflater, R.layout.dialog_close, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the root comes back detached, with no parent layout
        // params applied.
        return ViewDataBinding.<DialogCloseBinding>inflateInternal(inflater, R.layout.dialog_close, null, false, component);
    }
    public static DialogCloseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCloseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the mapper builds DialogCloseBindingImpl for dialog_close. A tag
        // other than "layout/dialog_close_0" makes the mapper throw IllegalArgumentException.
        return (DialogCloseBinding)bind(component, view, R.layout.dialog_close);
    }
}
