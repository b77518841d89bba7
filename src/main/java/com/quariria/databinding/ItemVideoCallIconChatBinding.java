/*
 * Holds the five views of an icon chat line, among them a gift icon and a badge, as final public
 * fields. Static factories inflate R.layout.item_video_call_icon_chat or bind a view from it. The
 * no-component overloads add DataBindingUtil.getDefaultComponent() and call the deprecated ones,
 * which go to ViewDataBinding's inflateInternal or bind. The fields are set once by the subclass
 * constructor.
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
 * Views of R.layout.item_video_call_icon_chat, a chat line with an icon.
 */
public abstract class ItemVideoCallIconChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerIconChat;

  @NonNull
  public final ImageView imageGiftIcon;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textBadge;

  @NonNull
  public final TextView textMessage;

  /**
   * The views arrive in field order, so the subclass must map each array slot to the matching
   * parameter.
   */
  protected ItemVideoCallIconChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerIconChat, ImageView imageGiftIcon, ImageView imageIcon, TextView textBadge, TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerIconChat = containerIconChat;
    this.imageGiftIcon = imageGiftIcon;
    this.imageIcon = imageIcon;
    this.textBadge = textBadge;
    this.textMessage = textMessage;
  }

  @NonNull
  public static ItemVideoCallIconChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; if attachToRoot is true, the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoCallIconChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoCallIconChatBinding>inflateInternal(inflater, R.layout.item_video_call_icon_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoCallIconChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoCallIconChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no parent layout parameters until it is added to one.
    return ViewDataBinding.<ItemVideoCallIconChatBinding>inflateInternal(inflater, R.layout.item_video_call_icon_chat, null, false, component);
  }

  public static ItemVideoCallIconChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoCallIconChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ItemVideoCallIconChatBinding)bind(component, view, R.layout.item_video_call_icon_chat);
  }
}
