/*
 * Base type for the photo grid cell layout. It exposes the four views as public final fields and
 * holds two bindable inputs, a MediaPickFragmentViewModel and a MediaInfo, whose setters the
 * concrete subclass must supply. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.list_item_photo. Overloads given no
 * component use DataBindingUtil's default, and each returns the concrete subclass cast to this
 * type.
 */
package com.lib.multiimagechooser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.multiimagechooser.R;
import com.lib.multiimagechooser.common.view.SquareLayout;

public abstract class ListItemPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView mark;
    @NonNull
    public final View mask;
    @NonNull
    public final SquareLayout squarelayout;

    /**
     * These are read by the subclass's executeBindings; the getters below return whatever
     * reference was last set.
     */
    @Bindable
    protected com.lib.multiimagechooser.activity.MediaPickFragmentViewModel mViewmodel;
    @Bindable
    protected com.lib.videotrimmer.model.MediaInfo mMediaInfo;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, and it is handed
     * straight to ViewDataBinding.
     */
    protected ListItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, TextView mark, View mask, SquareLayout squarelayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.mark = mark;
        this.mask = mask;
        this.squarelayout = squarelayout;
    }
    /**
     * The setters are abstract so the subclass can mark its own dirty bits and request a rebind.
     */
    public abstract void setViewmodel(@Nullable com.lib.multiimagechooser.activity.MediaPickFragmentViewModel Viewmodel);
    @Nullable
    public com.lib.multiimagechooser.activity.MediaPickFragmentViewModel getViewmodel() {
        return mViewmodel;
    }
    public abstract void setMediaInfo(@Nullable com.lib.videotrimmer.model.MediaInfo MediaInfo);
    @Nullable
    public com.lib.videotrimmer.model.MediaInfo getMediaInfo() {
        return mMediaInfo;
    }

    @NonNull
    public static ListItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because R.layout.list_item_photo maps to this binding type.
        return (ListItemPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_photo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the returned view is not attached to anything.
        return (ListItemPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_photo, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemPhotoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemPhotoBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view passed in must be the root of a list_item_photo layout.
        return (ListItemPhotoBinding)bind(bindingComponent, view, R.layout.list_item_photo);
    }
}
