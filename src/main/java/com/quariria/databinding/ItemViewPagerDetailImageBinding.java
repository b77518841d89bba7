/*
 * Gives typed access to the page container and its TouchImageView, and builds the binding from an
 * inflater or an inflated view. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_view_pager_detail_image. Those without a component use DataBindingUtil's default,
 * and the library picks the concrete subclass by the layout id.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.widget.TouchImageView;

/**
 * Binding for item_view_pager_detail_image, one page of the image viewer: the container and the
 * zoomable image. No variables.
 */
public abstract class ItemViewPagerDetailImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final TouchImageView image;

  /**
   * Only subclasses call this, handing over views they already found; both fields are final and
   * set once.
   */
  protected ItemViewPagerDetailImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerItem, TouchImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerItem = containerItem;
    this.image = image;
  }

  @NonNull
  public static ItemViewPagerDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPagerDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the view is added to root; either way, the binding of
    // the new layout comes back.
    return ViewDataBinding.<ItemViewPagerDetailImageBinding>inflateInternal(inflater, R.layout.item_view_pager_detail_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewPagerDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPagerDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewPagerDetailImageBinding>inflateInternal(inflater, R.layout.item_view_pager_detail_image, null, false, component);
  }

  public static ItemViewPagerDetailImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewPagerDetailImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when view is the root of item_view_pager_detail_image.
    return (ItemViewPagerDetailImageBinding)bind(component, view, R.layout.item_view_pager_detail_image);
  }
}
