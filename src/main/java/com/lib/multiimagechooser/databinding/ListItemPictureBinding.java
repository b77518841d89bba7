/*
 * Base type for the camera cell layout, exposing only the imvCamera TextView and declaring no
 * bindable variables. Each static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.list_item_picture, and overloads given no
 * component take DataBindingUtil's default.
 */
package com.lib.multiimagechooser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.multiimagechooser.R;

public abstract class ListItemPictureBinding extends ViewDataBinding {
    @NonNull
    public final TextView imvCamera;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; imvCamera is stored as given.
     */
    protected ListItemPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView imvCamera) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvCamera = imvCamera;
    }

    @NonNull
    public static ListItemPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root, which may be null.
        return (ListItemPictureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_picture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the view comes back detached.
        return (ListItemPictureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_picture, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemPictureBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemPictureBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of a list_item_picture layout for the cast to hold.
        return (ListItemPictureBinding)bind(bindingComponent, view, R.layout.list_item_picture);
    }
}
