/*
 * Exposes the seven views of a gift chat line as final public fields. Static factories inflate
 * R.layout.item_video_call_item_chat or bind a view from it. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call
 * ViewDataBinding's inflateInternal or bind. A subclass fills the fields once through the
 * protected constructor, and nothing reassigns them.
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
 * Views of R.layout.item_video_call_item_chat, a gift chat line.
 */
public abstract class ItemVideoCallItemChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundIconChat;

  @NonNull
  public final ImageView imageBoarder;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final TextView textCombo;

  @NonNull
  public final TextView textItemTitle;

  @NonNull
  public final TextView textNickname;

  /**
   * The three ImageView parameters share a type, as do the three TextView parameters. A subclass
   * that passes slots in the wrong order therefore still compiles, but leaves fields on the wrong
   * views.
   */
  protected ItemVideoCallItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backgroundIconChat, ImageView imageBoarder, ImageView imageItem, ImageView imageProfile, TextView textCombo, TextView textItemTitle, TextView textNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundIconChat = backgroundIconChat;
    this.imageBoarder = imageBoarder;
    this.imageItem = imageItem;
    this.imageProfile = imageProfile;
    this.textCombo = textCombo;
    this.textItemTitle = textItemTitle;
    this.textNickname = textNickname;
  }

  @NonNull
  public static ItemVideoCallItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoCallItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoCallItemChatBinding>inflateInternal(inflater, R.layout.item_video_call_item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoCallItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoCallItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root has no parent layout parameters until it is added to one.
    return ViewDataBinding.<ItemVideoCallItemChatBinding>inflateInternal(inflater, R.layout.item_video_call_item_chat, null, false, component);
  }

  public static ItemVideoCallItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoCallItemChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ItemVideoCallItemChatBinding)bind(component, view, R.layout.item_video_call_item_chat);
  }
}
