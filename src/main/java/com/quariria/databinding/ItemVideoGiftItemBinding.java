/*
 * Exposes the five views of one gift cell and builds the binding via inflate or bind. The
 * factories without a component use DataBindingUtil's default. All of them pass
 * R.layout.item_video_gift_item to ViewDataBinding.inflateInternal or bind, which select the
 * concrete subclass by that id.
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
 * Views of R.layout.item_video_gift_item, one gift of the gift grid.
 */
public abstract class ItemVideoGiftItemBinding extends ViewDataBinding {
  /**
   * The root of the layout. The subclass passes slot 0 here, so the whole cell is this one view.
   */
  @NonNull
  public final ConstraintLayout buttonItem;

  /**
   * From the view with id icon_item_video_gift_crystal, slot 2.
   */
  @NonNull
  public final ImageView iconItemVideoGiftCrystal;

  /**
   * From image_item_video_gift, slot 1.
   */
  @NonNull
  public final ImageView imageItemVideoGift;

  /**
   * From text_item_video_gift_combo, slot 4.
   */
  @NonNull
  public final TextView textItemVideoGiftCombo;

  /**
   * From text_item_video_gift_crystal, slot 3.
   */
  @NonNull
  public final TextView textItemVideoGiftCrystal;

  /**
   * Views come in name order, not slot order; the subclass maps each slot to its parameter.
   */
  protected ItemVideoGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonItem, ImageView iconItemVideoGiftCrystal, ImageView imageItemVideoGift, TextView textItemVideoGiftCombo, TextView textItemVideoGiftCrystal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonItem = buttonItem;
    this.iconItemVideoGiftCrystal = iconItemVideoGiftCrystal;
    this.imageItemVideoGift = imageItemVideoGift;
    this.textItemVideoGiftCombo = textItemVideoGiftCombo;
    this.textItemVideoGiftCrystal = textItemVideoGiftCrystal;
  }

  @NonNull
  public static ItemVideoGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoGiftItemBinding>inflateInternal(inflater, R.layout.item_video_gift_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the inflater has no container to build the root's layout
    // parameters from.
    return ViewDataBinding.<ItemVideoGiftItemBinding>inflateInternal(inflater, R.layout.item_video_gift_item, null, false, component);
  }

  public static ItemVideoGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoGiftItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemVideoGiftItemBinding)bind(component, view, R.layout.item_video_gift_item);
  }
}
