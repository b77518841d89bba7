/*
 * Gives typed access to the image and four texts of item_multi_chat_gift_item. The static
 * factories all end in ViewDataBinding with R.layout.item_multi_chat_gift_item. The root is not
 * exposed as a field here, so callers reach it through getRoot(). The fields are final and set
 * once by the protected constructor.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Views of R.layout.item_multi_chat_gift_item, a gift message row (MultiItemChatHolder).
 */
public abstract class ItemMultiChatGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final TextView textGiftCount;

  @NonNull
  public final TextView textGiftFrom;

  @NonNull
  public final TextView textGiftName;

  @NonNull
  public final TextView textGiftTo;

  /**
   * The root is not among the parameters; only the five child views are stored, in alphabetical
   * order, which differs from the implementation's slot order.
   */
  protected ItemMultiChatGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageGift, TextView textGiftCount, TextView textGiftFrom, TextView textGiftName, TextView textGiftTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGift = imageGift;
    this.textGiftCount = textGiftCount;
    this.textGiftFrom = textGiftFrom;
    this.textGiftName = textGiftName;
    this.textGiftTo = textGiftTo;
  }

  /**
   * Passes root and attachToRoot to the inflater: root provides layout parameters, and
   * attachToRoot true also adds the row to it.
   */
  @NonNull
  public static ItemMultiChatGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiChatGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatGiftItemBinding>inflateInternal(inflater, R.layout.item_multi_chat_gift_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are dropped until the row is placed in a
   * container.
   */
  @NonNull
  public static ItemMultiChatGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiChatGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatGiftItemBinding>inflateInternal(inflater, R.layout.item_multi_chat_gift_item, null, false, component);
  }

  /**
   * Wraps an already inflated row using the default component. The view must be the root of
   * item_multi_chat_gift_item, since that layout id keys the lookup.
   */
  public static ItemMultiChatGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiChatGiftItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMultiChatGiftItemBinding)bind(component, view, R.layout.item_multi_chat_gift_item);
  }
}
