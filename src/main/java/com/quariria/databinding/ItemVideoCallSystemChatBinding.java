/*
 * Exposes the one text view of the system message row and builds the binding from a layout
 * inflater or from an inflated view. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_video_call_system_chat, and takes DataBindingUtil's default component when
 * none is given. The concrete subclass comes from the library's lookup by that layout id.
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
 * Views of R.layout.item_video_call_system_chat, a system message line.
 */
public abstract class ItemVideoCallSystemChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView textMessage;

  /**
   * Only subclasses call this. The views arrive already found, so the final field is set once
   * here.
   */
  protected ItemVideoCallSystemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textMessage = textMessage;
  }

  @NonNull
  public static ItemVideoCallSystemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoCallSystemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoCallSystemChatBinding>inflateInternal(inflater, R.layout.item_video_call_system_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoCallSystemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoCallSystemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater cannot build layout parameters for the root, so the layout_
    // attributes on the root are not applied.
    return ViewDataBinding.<ItemVideoCallSystemChatBinding>inflateInternal(inflater, R.layout.item_video_call_system_chat, null, false, component);
  }

  public static ItemVideoCallSystemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoCallSystemChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemVideoCallSystemChatBinding)bind(component, view, R.layout.item_video_call_system_chat);
  }
}
