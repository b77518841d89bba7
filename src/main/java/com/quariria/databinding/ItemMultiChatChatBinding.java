/*
 * Exposes sixteen views of item_multi_chat_chat: a profile block with badge, name, age and
 * distance, a chat bubble with its text and four corner images, and a second container with its
 * own text. The static inflate and bind overloads funnel into ViewDataBinding with
 * R.layout.item_multi_chat_chat, and those without a component use
 * DataBindingUtil.getDefaultComponent(). All fields are final and set once in the protected
 * constructor, whose sixteen positional parameters a subclass has to fill in exactly the declared
 * order.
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
 * Views of R.layout.item_multi_chat_chat, one chat message row of the room (BasicMultiChatHolder).
 */
public abstract class ItemMultiChatChatBinding extends ViewDataBinding {
  /**
   * Not the root: the implementation fills it from slot 14, a nested container that holds
   * tvBlindChat (slot 15).
   */
  @NonNull
  public final ConstraintLayout containerBlindChat;

  /**
   * Receives slot 0, the layout root, so this is the view getRoot() returns, not
   * containerChattingItem.
   */
  @NonNull
  public final ConstraintLayout containerChat;

  /**
   * A nested container from slot 7, distinct from the root even though its name suggests the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout containerChattingItem;

  /**
   * The four corner images come from slots 10 to 13 in order, so imageCorner1 is slot 10 and
   * imageCorner4 is slot 13.
   */
  @NonNull
  public final ImageView imageCorner1;

  @NonNull
  public final ImageView imageCorner2;

  @NonNull
  public final ImageView imageCorner3;

  @NonNull
  public final ImageView imageCorner4;

  @NonNull
  public final ImageView imageMultiChatProfile;

  @NonNull
  public final ImageView imageProfileBadge;

  @NonNull
  public final TextView textMultiChat;

  @NonNull
  public final TextView textMultiChatAge;

  @NonNull
  public final TextView textMultiChatDistance;

  @NonNull
  public final TextView textMultiChatProfileName;

  @NonNull
  public final TextView tvBlindChat;

  @NonNull
  public final ConstraintLayout wrapperChat;

  @NonNull
  public final ConstraintLayout wrapperProfile;

  /**
   * Sixteen parameters of only three types, in alphabetical order. Passing two ConstraintLayouts
   * or two TextViews in swapped positions still compiles but wires the wrong views to the fields.
   */
  protected ItemMultiChatChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerBlindChat, ConstraintLayout containerChat, ConstraintLayout containerChattingItem, ImageView imageCorner1, ImageView imageCorner2, ImageView imageCorner3, ImageView imageCorner4, ImageView imageMultiChatProfile, ImageView imageProfileBadge, TextView textMultiChat, TextView textMultiChatAge, TextView textMultiChatDistance, TextView textMultiChatProfileName, TextView tvBlindChat, ConstraintLayout wrapperChat, ConstraintLayout wrapperProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBlindChat = containerBlindChat;
    this.containerChat = containerChat;
    this.containerChattingItem = containerChattingItem;
    this.imageCorner1 = imageCorner1;
    this.imageCorner2 = imageCorner2;
    this.imageCorner3 = imageCorner3;
    this.imageCorner4 = imageCorner4;
    this.imageMultiChatProfile = imageMultiChatProfile;
    this.imageProfileBadge = imageProfileBadge;
    this.textMultiChat = textMultiChat;
    this.textMultiChatAge = textMultiChatAge;
    this.textMultiChatDistance = textMultiChatDistance;
    this.textMultiChatProfileName = textMultiChatProfileName;
    this.tvBlindChat = tvBlindChat;
    this.wrapperChat = wrapperChat;
    this.wrapperProfile = wrapperProfile;
  }

  /**
   * Forwards root and attachToRoot to the inflater: root provides layout parameters, and with
   * attachToRoot true the item is also added to it.
   */
  @NonNull
  public static ItemMultiChatChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiChatChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatChatBinding>inflateInternal(inflater, R.layout.item_multi_chat_chat, root, attachToRoot, component);
  }

  /**
   * Uses a null parent, so layout_ attributes on the item's root are discarded until it is added
   * to a container.
   */
  @NonNull
  public static ItemMultiChatChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiChatChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatChatBinding>inflateInternal(inflater, R.layout.item_multi_chat_chat, null, false, component);
  }

  /**
   * Wraps an item inflated elsewhere. The lookup is keyed by R.layout.item_multi_chat_chat, so the
   * view must be that layout's root.
   */
  public static ItemMultiChatChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiChatChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMultiChatChatBinding)bind(component, view, R.layout.item_multi_chat_chat);
  }
}
