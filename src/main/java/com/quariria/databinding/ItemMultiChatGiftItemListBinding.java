/*
 * Gives typed access to the four views of item_multi_chat_gift_item_list: a container, an image
 * and two texts. Every static inflate and bind call ends in ViewDataBinding with
 * R.layout.item_multi_chat_gift_item_list, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The fields are final and fixed when the protected
 * constructor runs.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Views of R.layout.item_multi_chat_gift_item_list, one cell of the gift grid (GiftItemDialog).
 */
public abstract class ItemMultiChatGiftItemListBinding extends ViewDataBinding {
  /**
   * Filled from slot 0, the layout root, so it is the same view getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout containerGift;

  @NonNull
  public final ImageView imageItemMultiChatGift;

  @NonNull
  public final TextView textItemVideoGiftCombo;

  @NonNull
  public final TextView textItemVideoGiftCrystal;

  /**
   * The two TextViews arrive combo first, then crystal, which is the reverse of their slot order
   * in the implementation; a subclass must keep these positions or the texts swap.
   */
  protected ItemMultiChatGiftItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerGift, ImageView imageItemMultiChatGift, TextView textItemVideoGiftCombo, TextView textItemVideoGiftCrystal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerGift = containerGift;
    this.imageItemMultiChatGift = imageItemMultiChatGift;
    this.textItemVideoGiftCombo = textItemVideoGiftCombo;
    this.textItemVideoGiftCrystal = textItemVideoGiftCrystal;
  }

  /**
   * Forwards root and attachToRoot to the inflater: root supplies layout parameters, and when
   * attachToRoot is true the cell is also added to it.
   */
  @NonNull
  public static ItemMultiChatGiftItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiChatGiftItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatGiftItemListBinding>inflateInternal(inflater, R.layout.item_multi_chat_gift_item_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are lost until the cell is added
   * to a container.
   */
  @NonNull
  public static ItemMultiChatGiftItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiChatGiftItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatGiftItemListBinding>inflateInternal(inflater, R.layout.item_multi_chat_gift_item_list, null, false, component);
  }

  /**
   * Wraps a cell inflated elsewhere. The view must be the root of item_multi_chat_gift_item_list,
   * since that id keys the lookup.
   */
  public static ItemMultiChatGiftItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiChatGiftItemListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMultiChatGiftItemListBinding)bind(component, view, R.layout.item_multi_chat_gift_item_list);
  }
}
