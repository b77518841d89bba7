/*
 * Declares the view fields of the item_multi_chat_image_chat layout and the static ways to get
 * them. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * each bind overload ends in ViewDataBinding.bind. The object returned is therefore the concrete
 * subclass the library picks for the layout, and that subclass fills the fields through the
 * protected constructor. The overloads that take a component are deprecated, and the others use
 * DataBindingUtil.getDefaultComponent.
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
 * Views of R.layout.item_multi_chat_image_chat, a photo message row (MultiPhotoChatHolder).
 */
public abstract class ItemMultiChatImageChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerBlindPhotoChat;

  @NonNull
  public final ConstraintLayout containerChatImage;

  @NonNull
  public final ConstraintLayout containerChatProfile;

  @NonNull
  public final ConstraintLayout containerChattingItem;

  /**
   * Holds the layout's root: ItemMultiChatImageChatBindingImpl passes slot 0 of its mapped array
   * here, so this is the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerImageChat;

  @NonNull
  public final ImageView imageCorner1;

  @NonNull
  public final ImageView imageCorner2;

  @NonNull
  public final ImageView imageCorner3;

  @NonNull
  public final ImageView imageCorner4;

  @NonNull
  public final ImageView imageImageChat;

  @NonNull
  public final ImageView imageMultiChatProfile;

  @NonNull
  public final ImageView imageProfileBadge;

  @NonNull
  public final TextView textMultiChatAge;

  @NonNull
  public final TextView textMultiChatProfileName;

  @NonNull
  public final TextView textMultiImageChatDistance;

  @NonNull
  public final TextView tvBlindPhotoChat;

  @NonNull
  public final ConstraintLayout wrapperChat;

  /**
   * Parameters come in the alphabetical order of the field names, not in slot order, so a subclass
   * must match each argument to its field by name. _localFieldCount is the number of observed
   * fields, and ItemMultiChatImageChatBindingImpl passes 0.
   */
  protected ItemMultiChatImageChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerBlindPhotoChat, ConstraintLayout containerChatImage, ConstraintLayout containerChatProfile, ConstraintLayout containerChattingItem, ConstraintLayout containerImageChat, ImageView imageCorner1, ImageView imageCorner2, ImageView imageCorner3, ImageView imageCorner4, ImageView imageImageChat, ImageView imageMultiChatProfile, ImageView imageProfileBadge, TextView textMultiChatAge, TextView textMultiChatProfileName, TextView textMultiImageChatDistance, TextView tvBlindPhotoChat, ConstraintLayout wrapperChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBlindPhotoChat = containerBlindPhotoChat;
    this.containerChatImage = containerChatImage;
    this.containerChatProfile = containerChatProfile;
    this.containerChattingItem = containerChattingItem;
    this.containerImageChat = containerImageChat;
    this.imageCorner1 = imageCorner1;
    this.imageCorner2 = imageCorner2;
    this.imageCorner3 = imageCorner3;
    this.imageCorner4 = imageCorner4;
    this.imageImageChat = imageImageChat;
    this.imageMultiChatProfile = imageMultiChatProfile;
    this.imageProfileBadge = imageProfileBadge;
    this.textMultiChatAge = textMultiChatAge;
    this.textMultiChatProfileName = textMultiChatProfileName;
    this.textMultiImageChatDistance = textMultiImageChatDistance;
    this.tvBlindPhotoChat = tvBlindPhotoChat;
    this.wrapperChat = wrapperChat;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned root view is
   * not yet added to it.
   */
  @NonNull
  public static ItemMultiChatImageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiChatImageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatImageChatBinding>inflateInternal(inflater, R.layout.item_multi_chat_image_chat, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_ attributes on the XML root are not applied until the view is added
   * to one.
   */
  @NonNull
  public static ItemMultiChatImageChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiChatImageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatImageChatBinding>inflateInternal(inflater, R.layout.item_multi_chat_image_chat, null, false, component);
  }

  /**
   * Expects a view inflated from item_multi_chat_image_chat; the layout id passed on tells the
   * library which binding class to build around it.
   */
  public static ItemMultiChatImageChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiChatImageChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMultiChatImageChatBinding)bind(component, view, R.layout.item_multi_chat_image_chat);
  }
}
