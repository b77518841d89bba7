/*
 * Base type for the pager image item layout, exposing one ImageView and one bindable MediaInfo
 * named photoData, whose setter the subclass supplies. Each static inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or bind with R.layout.viewpager_item_image, and
 * overloads given no component take DataBindingUtil's default.
 */
package com.lib.multiimagechooser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.multiimagechooser.R;

public abstract class ViewpagerItemImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView viewpagerImageview;

    /**
     * The subclass reads this field when binding; getPhotoData returns the last reference set.
     */
    @Bindable
    protected com.lib.videotrimmer.model.MediaInfo mPhotoData;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and the image view is stored as given.
     */
    protected ViewpagerItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView viewpagerImageview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewpagerImageview = viewpagerImageview;
    }
    /**
     * The subclass decides whether setting photoData marks dirty bits and schedules a rebind.
     */
    public abstract void setPhotoData(@Nullable com.lib.videotrimmer.model.MediaInfo PhotoData);
    @Nullable
    public com.lib.videotrimmer.model.MediaInfo getPhotoData() {
        return mPhotoData;
    }

    @NonNull
    public static ViewpagerItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewpagerItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root, which may be null.
        return (ViewpagerItemImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewpager_item_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewpagerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewpagerItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the view comes back detached.
        return (ViewpagerItemImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewpager_item_image, null, false, bindingComponent);
    }
    @NonNull
    public static ViewpagerItemImageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewpagerItemImageBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of a viewpager_item_image layout for the cast to hold.
        return (ViewpagerItemImageBinding)bind(bindingComponent, view, R.layout.viewpager_item_image);
    }
}
