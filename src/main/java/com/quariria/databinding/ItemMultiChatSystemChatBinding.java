/*
 * Declares the one TextView field of item_multi_chat_system_chat and the static ways to obtain it.
 * Inflate overloads end in ViewDataBinding.inflateInternal with that layout id, and bind overloads
 * end in ViewDataBinding.bind. The library then builds the concrete subclass, which fills
 * textSystemChat through the protected constructor. Overloads that take a component are
 * deprecated, and the rest use DataBindingUtil.getDefaultComponent.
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
 * Views of R.layout.item_multi_chat_system_chat, a system message row (MultiChatSystemChatHolder).
 */
public abstract class ItemMultiChatSystemChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView textSystemChat;

  protected ItemMultiChatSystemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textSystemChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textSystemChat = textSystemChat;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned root view is
   * not yet added to it.
   */
  @NonNull
  public static ItemMultiChatSystemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiChatSystemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatSystemChatBinding>inflateInternal(inflater, R.layout.item_multi_chat_system_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the XML root are not applied until the
   * view is added to one.
   */
  @NonNull
  public static ItemMultiChatSystemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiChatSystemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatSystemChatBinding>inflateInternal(inflater, R.layout.item_multi_chat_system_chat, null, false, component);
  }

  public static ItemMultiChatSystemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiChatSystemChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMultiChatSystemChatBinding)bind(component, view, R.layout.item_multi_chat_system_chat);
  }
}
