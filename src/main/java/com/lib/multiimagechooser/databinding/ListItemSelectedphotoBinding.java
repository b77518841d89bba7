/*
 * Base type for the selected-media item layout. It exposes five views as public final fields and
 * holds two bindable inputs, MediaInfo and MediaType, with abstract setters and plain getters. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.list_item_selectedphoto. Overloads given no component use DataBindingUtil's default,
 * and each returns the concrete subclass cast to this type.
 */
package com.lib.multiimagechooser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.multiimagechooser.R;

public abstract class ListItemSelectedphotoBinding extends ViewDataBinding {
    /**
     * containerCloseImage and imvClose have only ids and get no expression values from the
     * subclass; the other three are bound views.
     */
    @NonNull
    public final ConstraintLayout containerCloseImage;
    @NonNull
    public final ConstraintLayout containerImage;
    @NonNull
    public final ImageView imvClose;
    @NonNull
    public final ImageView imvSelectedImage;
    @NonNull
    public final ImageView imvVideoThumbnail;

    /**
     * The getters return the last reference passed to the matching setter.
     */
    @Bindable
    protected com.lib.videotrimmer.model.MediaInfo mMediaInfo;
    @Bindable
    protected com.lib.videotrimmer.model.MediaType mMediaType;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, and the five views are stored in
     * declaration order.
     */
    protected ListItemSelectedphotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout containerCloseImage, ConstraintLayout containerImage, ImageView imvClose,
        ImageView imvSelectedImage, ImageView imvVideoThumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerCloseImage = containerCloseImage;
        this.containerImage = containerImage;
        this.imvClose = imvClose;
        this.imvSelectedImage = imvSelectedImage;
        this.imvVideoThumbnail = imvVideoThumbnail;
    }
    /**
     * The subclass decides whether setting a value marks bits and schedules a rebind.
     */
    public abstract void setMediaInfo(@Nullable com.lib.videotrimmer.model.MediaInfo MediaInfo);
    @Nullable
    public com.lib.videotrimmer.model.MediaInfo getMediaInfo() {
        return mMediaInfo;
    }
    public abstract void setMediaType(@Nullable com.lib.videotrimmer.model.MediaType MediaType);
    @Nullable
    public com.lib.videotrimmer.model.MediaType getMediaType() {
        return mMediaType;
    }

    @NonNull
    public static ListItemSelectedphotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, DataBindingUtil's default is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemSelectedphotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root, which may be null.
        return (ListItemSelectedphotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_selectedphoto, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemSelectedphotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemSelectedphotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the view comes back detached.
        return (ListItemSelectedphotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_selectedphoto, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemSelectedphotoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemSelectedphotoBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of a list_item_selectedphoto layout for the cast to hold.
        return (ListItemSelectedphotoBinding)bind(bindingComponent, view, R.layout.list_item_selectedphoto);
    }
}
