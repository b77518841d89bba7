/*
 * Exposes the message text view of a plain video call chat line. Static factories inflate
 * R.layout.item_video_call_chat or bind a view already inflated from it. Every overload ends in
 * ViewDataBinding's inflateInternal or bind, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Views of R.layout.item_video_call_chat, a plain chat line.
 */
public abstract class ItemVideoCallChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView textMessage;

  /**
   * The subclass passes the text view it found in the tree; the view is stored once and never
   * reassigned.
   */
  protected ItemVideoCallChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textMessage = textMessage;
  }

  @NonNull
  public static ItemVideoCallChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only lends layout parameters, unless attachToRoot is true, in which case the new
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoCallChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoCallChatBinding>inflateInternal(inflater, R.layout.item_video_call_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoCallChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoCallChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item root has no parent layout parameters yet.
    return ViewDataBinding.<ItemVideoCallChatBinding>inflateInternal(inflater, R.layout.item_video_call_chat, null, false, component);
  }

  public static ItemVideoCallChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoCallChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes a root inflated from this layout.
    return (ItemVideoCallChatBinding)bind(component, view, R.layout.item_video_call_chat);
  }
}
