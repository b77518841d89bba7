/*
 * Declares the fields for item_multi_chat_system_chat_hyphen, a TextView and two plain Views, plus
 * the static ways to obtain them. Inflate overloads reach ViewDataBinding.inflateInternal with
 * that layout id, and bind overloads reach ViewDataBinding.bind. The library then builds the
 * concrete subclass, which fills the fields through the protected constructor. Overloads that take
 * a component are deprecated, and the rest pass DataBindingUtil.getDefaultComponent.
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
 * Views of R.layout.item_multi_chat_system_chat_hyphen, a system message set between two lines (MultiChatSystemHyphenChatHolder).
 */
public abstract class ItemMultiChatSystemChatHyphenBinding extends ViewDataBinding {
  @NonNull
  public final TextView textSystemChatHyphen;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View viewSystemChatHyphenFirst;

  @NonNull
  public final View viewSystemChatHyphenSecond;

  /**
   * Parameters follow the alphabetical order of the field names, which differs from the slot
   * order: the text is slot 2 but comes first.
   */
  protected ItemMultiChatSystemChatHyphenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textSystemChatHyphen, View viewSystemChatHyphenFirst, View viewSystemChatHyphenSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textSystemChatHyphen = textSystemChatHyphen;
    this.viewSystemChatHyphenFirst = viewSystemChatHyphenFirst;
    this.viewSystemChatHyphenSecond = viewSystemChatHyphenSecond;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned root view is
   * not yet added to it.
   */
  @NonNull
  public static ItemMultiChatSystemChatHyphenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiChatSystemChatHyphenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatSystemChatHyphenBinding>inflateInternal(inflater, R.layout.item_multi_chat_system_chat_hyphen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the XML root's layout_ attributes are not applied until the view
   * is added to one.
   */
  @NonNull
  public static ItemMultiChatSystemChatHyphenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiChatSystemChatHyphenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatSystemChatHyphenBinding>inflateInternal(inflater, R.layout.item_multi_chat_system_chat_hyphen, null, false, component);
  }

  public static ItemMultiChatSystemChatHyphenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiChatSystemChatHyphenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMultiChatSystemChatHyphenBinding)bind(component, view, R.layout.item_multi_chat_system_chat_hyphen);
  }
}
