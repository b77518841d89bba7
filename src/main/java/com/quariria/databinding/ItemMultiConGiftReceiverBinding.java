/*
 * Declares the three views of a gift receiver item as public typed fields and offers static
 * factories that inflate or bind the layout. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views through the
 * protected constructor, so the fields are fixed once the object is built.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Views of R.layout.item_multi_con_gift_receiver, one gift receiver of a multi-party call.
 */
public abstract class ItemMultiConGiftReceiverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerGiftReceiverItem;

  @NonNull
  public final ImageView imageReceiverProfile;

  @NonNull
  public final TextView textReceiverNum;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the three views are stored as given and
   * never reassigned.
   */
  protected ItemMultiConGiftReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerGiftReceiverItem, ImageView imageReceiverProfile, TextView textReceiverNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerGiftReceiverItem = containerGiftReceiverItem;
    this.imageReceiverProfile = imageReceiverProfile;
    this.textReceiverNum = textReceiverNum;
  }

  @NonNull
  public static ItemMultiConGiftReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view stays
    // unattached. When it is true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiConGiftReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiConGiftReceiverBinding>inflateInternal(inflater, R.layout.item_multi_con_gift_receiver, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultiConGiftReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiConGiftReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no layout parameters from a parent
    // until it is added to one.
    return ViewDataBinding.<ItemMultiConGiftReceiverBinding>inflateInternal(inflater, R.layout.item_multi_con_gift_receiver, null, false, component);
  }

  public static ItemMultiConGiftReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiConGiftReceiverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (ItemMultiConGiftReceiverBinding)bind(component, view, R.layout.item_multi_con_gift_receiver);
  }
}
