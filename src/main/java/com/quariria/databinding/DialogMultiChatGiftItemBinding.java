/*
 * Declares the typed view fields and the bindable GiftItemDialog variable for the multi-chat gift
 * item layout, with static factories to inflate or bind that layout. Each inflate or bind overload
 * resolves to the same layout resource. Overloads without a component use DataBindingUtil's
 * default component. The concrete subclass supplies setDialog.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.R;
import com.quariria.multichat.GiftItemDialog;

public abstract class DialogMultiChatGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBuyCrystal;

  @NonNull
  public final AppCompatButton buttonItemSend;

  @NonNull
  public final ConstraintLayout containerGiftHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageJewel;

  @NonNull
  public final ImageView imagePrev;

  @NonNull
  public final RecyclerView recyclerViewItem;

  @NonNull
  public final TextView textRemainJewel;

  @NonNull
  public final TextView textSendGift;

  /**
   * This field holds the dialog that setDialog stores; getDialog returns it and may return null
   * before any dialog is set.
   */
  @Bindable
  protected GiftItemDialog mDialog;

  /**
   * _localFieldCount is the number of observed fields the base class tracks. The nine views arrive
   * already found in the inflated hierarchy and are kept as public final fields.
   */
  protected DialogMultiChatGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBuyCrystal, AppCompatButton buttonItemSend,
      ConstraintLayout containerGiftHeader, View divider, ImageView imageJewel,
      ImageView imagePrev, RecyclerView recyclerViewItem, TextView textRemainJewel,
      TextView textSendGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBuyCrystal = buttonBuyCrystal;
    this.buttonItemSend = buttonItemSend;
    this.containerGiftHeader = containerGiftHeader;
    this.divider = divider;
    this.imageJewel = imageJewel;
    this.imagePrev = imagePrev;
    this.recyclerViewItem = recyclerViewItem;
    this.textRemainJewel = textRemainJewel;
    this.textSendGift = textSendGift;
  }

  /**
   * The subclass implementation stores the value in mDialog and is expected to schedule a rebind.
   */
  public abstract void setDialog(@Nullable GiftItemDialog dialog);

  @Nullable
  public GiftItemDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogMultiChatGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the four-argument overload given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultiChatGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_multi_chat_gift_item into root when attachToRoot is true; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<DialogMultiChatGiftItemBinding>inflateInternal(inflater, R.layout.dialog_multi_chat_gift_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMultiChatGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultiChatGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned root view is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<DialogMultiChatGiftItemBinding>inflateInternal(inflater, R.layout.dialog_multi_chat_gift_item, null, false, component);
  }

  @NonNull
  public static DialogMultiChatGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultiChatGiftItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view and checks it against R.layout.dialog_multi_chat_gift_item
    // rather than inflating anything new.
    return (DialogMultiChatGiftItemBinding) DialogMultiChatGiftItemBinding.<DialogMultiChatGiftItemBinding>bind(component, view, R.layout.dialog_multi_chat_gift_item);
  }
}
