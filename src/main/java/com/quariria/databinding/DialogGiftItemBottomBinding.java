/*
 * Exposes fifteen views of the dialog_gift_item_bottom layout as final fields, among them a
 * ViewPager2, a RecyclerView, a LinearLayout and several ConstraintLayout, TextView, ImageView and
 * ImageButton views, and holds the GiftItemBottomDialog bound to the layout. An instance comes
 * from an inflate overload, each of which reaches ViewDataBinding.inflateInternal with this
 * layout, or from bind on a tree that is already inflated. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). A subclass supplies setDialog.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quariria.R;
import com.quariria.ui.call.video.dialog.GiftItemBottomDialog;

public abstract class DialogGiftItemBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonBuyCrystal;

  @NonNull
  public final ImageView buttonHaveCrystalBuy;

  @NonNull
  public final ImageButton buttonItemSend;

  @NonNull
  public final TextView buttonSelectAllUser;

  @NonNull
  public final TextView buttonSuggestGift;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerGiftReceiver;

  @NonNull
  public final ConstraintLayout containerVideoTokGiftBottom;

  @NonNull
  public final ImageView iconHaveCrystalDecs;

  @NonNull
  public final RecyclerView recyclerViewGiftReceiver;

  @NonNull
  public final LinearLayout tabIndicator;

  @NonNull
  public final TextView textHaveCrystalDecs;

  @NonNull
  public final TextView textHaveCrystalValue;

  @NonNull
  public final TextView textSuggestGift;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds whatever setDialog stored, possibly null; getDialog returns it as is.
   */
  @Bindable
  protected GiftItemBottomDialog mDialog;

  /**
   * Receives the fifteen views in a fixed order, and a subclass must pass its located views in
   * this same order. Each one is stored in the field of the same name.
   */
  protected DialogGiftItemBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonBuyCrystal, ImageView buttonHaveCrystalBuy,
      ImageButton buttonItemSend, TextView buttonSelectAllUser, TextView buttonSuggestGift,
      ConstraintLayout container, ConstraintLayout containerGiftReceiver,
      ConstraintLayout containerVideoTokGiftBottom, ImageView iconHaveCrystalDecs,
      RecyclerView recyclerViewGiftReceiver, LinearLayout tabIndicator,
      TextView textHaveCrystalDecs, TextView textHaveCrystalValue, TextView textSuggestGift,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBuyCrystal = buttonBuyCrystal;
    this.buttonHaveCrystalBuy = buttonHaveCrystalBuy;
    this.buttonItemSend = buttonItemSend;
    this.buttonSelectAllUser = buttonSelectAllUser;
    this.buttonSuggestGift = buttonSuggestGift;
    this.container = container;
    this.containerGiftReceiver = containerGiftReceiver;
    this.containerVideoTokGiftBottom = containerVideoTokGiftBottom;
    this.iconHaveCrystalDecs = iconHaveCrystalDecs;
    this.recyclerViewGiftReceiver = recyclerViewGiftReceiver;
    this.tabIndicator = tabIndicator;
    this.textHaveCrystalDecs = textHaveCrystalDecs;
    this.textHaveCrystalValue = textHaveCrystalValue;
    this.textSuggestGift = textSuggestGift;
    this.viewPager = viewPager;
  }

  /**
   * Abstract here, so each subclass decides how a new dialog is stored and when the views are
   * refreshed.
   */
  public abstract void setDialog(@Nullable GiftItemBottomDialog dialog);

  @Nullable
  public GiftItemBottomDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogGiftItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a non-null root lets the root supply layout parameters
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGiftItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_gift_item_bottom and returns a binding already tied to its views.
    return ViewDataBinding.<DialogGiftItemBottomBinding>inflateInternal(inflater, R.layout.dialog_gift_item_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGiftItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGiftItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view, for
    // example as a dialog's content.
    return ViewDataBinding.<DialogGiftItemBottomBinding>inflateInternal(inflater, R.layout.dialog_gift_item_bottom, null, false, component);
  }

  public static DialogGiftItemBottomBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGiftItemBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view came from dialog_gift_item_bottom.
    return (DialogGiftItemBottomBinding)bind(component, view, R.layout.dialog_gift_item_bottom);
  }
}
