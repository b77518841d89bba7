/*
 * Declares the view fields and factories for one folder row of the image chooser, built from
 * layout list_item_imagefolder. It holds the cover and indicator images, the name and size texts
 * and the container layout_2, all set once by the subclass constructor. It also holds the FolderVo
 * the row shows. The inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the subclass implements setFolderData.
 */
package com.lib.multiimagechooser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lib.multiimagechooser.R;

public abstract class ListItemImagefolderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView cover;
    @NonNull
    public final android.widget.ImageView indicator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout_2;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView size;
    @Bindable
    protected com.lib.multiimagechooser.common.model.FolderVo mFolderData;

    protected ListItemImagefolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cover
        , android.widget.ImageView indicator
        , androidx.constraintlayout.widget.ConstraintLayout layout_2
        , android.widget.TextView name
        , android.widget.TextView size
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.indicator = indicator;
        this.layout_2 = layout_2;
        this.name = name;
        this.size = size;
    }
    /**
     * Implemented by the concrete binding that inflate or bind returns.
     */
    public abstract void setFolderData(@Nullable com.lib.multiimagechooser.common.model.FolderVo FolderData);
    @Nullable
    public com.lib.multiimagechooser.common.model.FolderVo getFolderData() {
        return mFolderData;
    }
    @NonNull
    public static ListItemImagefolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemImagefolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemImagefolderBinding>inflateInternal(inflater, R.layout.list_item_imagefolder, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemImagefolderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemImagefolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemImagefolderBinding>inflateInternal(inflater, R.layout.list_item_imagefolder, null, false, component);
    }
    /**
     * Binds a view already inflated from list_item_imagefolder, using the default component.
     */
    public static ListItemImagefolderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemImagefolderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ListItemImagefolderBinding)bind(component, view, R.layout.list_item_imagefolder);
    }
}
