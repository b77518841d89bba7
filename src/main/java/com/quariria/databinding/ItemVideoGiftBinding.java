/*
 * Exposes the one RecyclerView of the gift page layout and builds the binding through inflate or
 * bind. Each overload without a component passes DataBindingUtil's default on. The others hand
 * R.layout.item_video_gift to ViewDataBinding.inflateInternal or bind, which pick the concrete
 * subclass by that id.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Views of R.layout.item_video_gift, one page of the gift grid.
 */
public abstract class ItemVideoGiftBinding extends ViewDataBinding {
  /**
   * Set once, from slot 1 of the subclass's view array, which is the view with id recyclerview.
   */
  @NonNull
  public final RecyclerView recyclerview;

  protected ItemVideoGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ItemVideoGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, and the binding of the inflated
    // layout still comes back.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoGiftBinding>inflateInternal(inflater, R.layout.item_video_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoGiftBinding>inflateInternal(inflater, R.layout.item_video_gift, null, false, component);
  }

  public static ItemVideoGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoGiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when view is the root of item_video_gift, so the lookup by that layout id
    // yields this type.
    return (ItemVideoGiftBinding)bind(component, view, R.layout.item_video_gift);
  }
}
