/*
 * Gives typed access to the seven views of item_multi_chat_attention_chat: a profile image with a
 * badge, name, age and distance texts, and a message text. The static inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by
 * R.layout.item_multi_chat_attention_chat. The overloads that omit the component supply
 * DataBindingUtil.getDefaultComponent(). The fields are final and set only by the protected
 * constructor, so every reference is fixed once a subclass has resolved the view tree.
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
 * Views of R.layout.item_multi_chat_attention_chat, an attention message row (MultiAttentionChatHolder).
 */
public abstract class ItemMultiChatAttentionChatBinding extends ViewDataBinding {
  /**
   * Receives slot 0 of the implementation's view array, which is the layout root, so it is the
   * view getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout containerAttentionMessage;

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

  /**
   * Parameters arrive in alphabetical order, not the layout's slot order. A subclass must pass
   * each view at its own position, or a TextView lands in the wrong field without any error, since
   * all four text fields share one type.
   */
  protected ItemMultiChatAttentionChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerAttentionMessage, ImageView imageMultiChatProfile, ImageView imageProfileBadge, TextView textMultiChat, TextView textMultiChatAge, TextView textMultiChatDistance, TextView textMultiChatProfileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAttentionMessage = containerAttentionMessage;
    this.imageMultiChatProfile = imageMultiChatProfile;
    this.imageProfileBadge = imageProfileBadge;
    this.textMultiChat = textMultiChat;
    this.textMultiChatAge = textMultiChatAge;
    this.textMultiChatDistance = textMultiChatDistance;
    this.textMultiChatProfileName = textMultiChatProfileName;
  }

  /**
   * Passes root and attachToRoot to the inflater unchanged: root supplies layout parameters, and
   * when attachToRoot is true the row is also added to root.
   */
  @NonNull
  public static ItemMultiChatAttentionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiChatAttentionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatAttentionChatBinding>inflateInternal(inflater, R.layout.item_multi_chat_attention_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are not
   * applied until the row is placed in a container.
   */
  @NonNull
  public static ItemMultiChatAttentionChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiChatAttentionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatAttentionChatBinding>inflateInternal(inflater, R.layout.item_multi_chat_attention_chat, null, false, component);
  }

  /**
   * Wraps a row inflated elsewhere, using the default component. The lookup uses
   * R.layout.item_multi_chat_attention_chat, so the view must be that layout's root.
   */
  public static ItemMultiChatAttentionChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiChatAttentionChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMultiChatAttentionChatBinding)bind(component, view, R.layout.item_multi_chat_attention_chat);
  }
}
