/*
 * Declares the view fields and factory methods for the media-pick fragment's binding, leaving
 * setViewModel to a subclass. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with layout fragment_media_pick. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The subclass constructor supplies every
 * view, after which the final fields never change. mViewModel holds whatever setViewModel stored,
 * and getViewModel returns it.
 */
package com.lib.multiimagechooser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lib.multiimagechooser.R;

public abstract class FragmentMediaPickBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout collectHeader;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerCategory;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerSelectedImage;
    @NonNull
    public final android.view.View divide;
    @NonNull
    public final android.widget.FrameLayout framelayout;
    @NonNull
    public final android.widget.ImageView galleryExit;
    @NonNull
    public final android.widget.ImageView imvCategory;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImagePick;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelectedImage;
    @NonNull
    public final android.widget.TextView selectedImgCnt1;
    @NonNull
    public final android.widget.TextView tvCategory;
    @Bindable
    protected com.lib.multiimagechooser.activity.MediaPickFragmentViewModel mViewModel;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots; the
     * subclass passes 4. The view arguments are assigned in the same order they are declared.
     */
    protected FragmentMediaPickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout collectHeader
        , androidx.constraintlayout.widget.ConstraintLayout containerCategory
        , androidx.constraintlayout.widget.ConstraintLayout containerSelectedImage
        , android.view.View divide
        , android.widget.FrameLayout framelayout
        , android.widget.ImageView galleryExit
        , android.widget.ImageView imvCategory
        , androidx.recyclerview.widget.RecyclerView rvImagePick
        , androidx.recyclerview.widget.RecyclerView rvSelectedImage
        , android.widget.TextView selectedImgCnt1
        , android.widget.TextView tvCategory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectHeader = collectHeader;
        this.containerCategory = containerCategory;
        this.containerSelectedImage = containerSelectedImage;
        this.divide = divide;
        this.framelayout = framelayout;
        this.galleryExit = galleryExit;
        this.imvCategory = imvCategory;
        this.rvImagePick = rvImagePick;
        this.rvSelectedImage = rvSelectedImage;
        this.selectedImgCnt1 = selectedImgCnt1;
        this.tvCategory = tvCategory;
    }
    /**
     * The subclass stores the value, sets its view-model dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.lib.multiimagechooser.activity.MediaPickFragmentViewModel viewModel);
    @Nullable
    public com.lib.multiimagechooser.activity.MediaPickFragmentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentMediaPickBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMediaPickBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMediaPickBinding>inflateInternal(inflater, R.layout.fragment_media_pick, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMediaPickBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMediaPickBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMediaPickBinding>inflateInternal(inflater, R.layout.fragment_media_pick, null, false, component);
    }
    /**
     * Binds a view already inflated from fragment_media_pick, using the default component.
     */
    public static FragmentMediaPickBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMediaPickBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentMediaPickBinding)bind(component, view, R.layout.fragment_media_pick);
    }
}
