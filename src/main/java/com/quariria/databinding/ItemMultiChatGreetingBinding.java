/*
 * Gives typed access to the single TextView of item_multi_chat_greeting and offers static
 * factories that inflate that layout or wrap an existing root. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_multi_chat_greeting,
 * and those without a component use DataBindingUtil.getDefaultComponent(). The one field is final
 * and set by the protected constructor.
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
 * Binding for item_multi_chat_greeting: one greeting phrase of the room's greeting list.
 */
public abstract class ItemMultiChatGreetingBinding extends ViewDataBinding {
  /**
   * The only view held; it is not necessarily the root, which callers reach through getRoot().
   */
  @NonNull
  public final TextView textGreeting;

  protected ItemMultiChatGreetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textGreeting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textGreeting = textGreeting;
  }

  /**
   * Forwards root and attachToRoot to the inflater: root gives layout parameters, and attachToRoot
   * true also adds the view to it.
   */
  @NonNull
  public static ItemMultiChatGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultiChatGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatGreetingBinding>inflateInternal(inflater, R.layout.item_multi_chat_greeting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are dropped until it is placed in a
   * container.
   */
  @NonNull
  public static ItemMultiChatGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultiChatGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatGreetingBinding>inflateInternal(inflater, R.layout.item_multi_chat_greeting, null, false, component);
  }

  /**
   * Uses the default component; like the other bind overloads, it is keyed by
   * R.layout.item_multi_chat_greeting.
   */
  @NonNull
  public static ItemMultiChatGreetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultiChatGreetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of item_multi_chat_greeting, or the cast fails.
    return (ItemMultiChatGreetingBinding)bind(component, view, R.layout.item_multi_chat_greeting);
  }
}
