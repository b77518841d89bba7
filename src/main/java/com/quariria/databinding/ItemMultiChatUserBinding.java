/*
 * Declares the eight view fields of item_multi_chat_user and the static ways to obtain them.
 * Inflate overloads reach ViewDataBinding.inflateInternal with that layout id, and bind overloads
 * reach ViewDataBinding.bind. The library then builds the concrete subclass, which supplies the
 * views to the protected constructor. The deprecated overloads take an explicit component, and the
 * rest pass DataBindingUtil.getDefaultComponent.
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
 * Binding for item_multi_chat_user: one member row of the room's user list.
 */
public abstract class ItemMultiChatUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelegateManager;

  @NonNull
  public final TextView itemMultiChatUserAge;

  @NonNull
  public final TextView itemMultiChatUserAppearance;

  @NonNull
  public final ImageView itemMultiChatUserImg;

  @NonNull
  public final TextView itemMultiChatUserLoc;

  @NonNull
  public final TextView itemMultiChatUserName;

  @NonNull
  public final ConstraintLayout multiChatUserItem;

  @NonNull
  public final ImageView userBadge;

  /**
   * Views come in the alphabetical order of the field names, and a subclass must follow that order
   * when passing them. _localFieldCount is the number of observed fields.
   */
  protected ItemMultiChatUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelegateManager,
      TextView itemMultiChatUserAge,
      TextView itemMultiChatUserAppearance,
      ImageView itemMultiChatUserImg,
      TextView itemMultiChatUserLoc,
      TextView itemMultiChatUserName,
      ConstraintLayout multiChatUserItem,
      ImageView userBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelegateManager = btnDelegateManager;
    this.itemMultiChatUserAge = itemMultiChatUserAge;
    this.itemMultiChatUserAppearance = itemMultiChatUserAppearance;
    this.itemMultiChatUserImg = itemMultiChatUserImg;
    this.itemMultiChatUserLoc = itemMultiChatUserLoc;
    this.itemMultiChatUserName = itemMultiChatUserName;
    this.multiChatUserItem = multiChatUserItem;
    this.userBadge = userBadge;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned root view is
   * not yet added to it.
   */
  @NonNull
  public static ItemMultiChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultiChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatUserBinding>inflateInternal(inflater, R.layout.item_multi_chat_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the XML root are not applied until the
   * view is added to one.
   */
  @NonNull
  public static ItemMultiChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultiChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatUserBinding>inflateInternal(inflater, R.layout.item_multi_chat_user, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it wraps the existing views instead of inflating
   * new ones.
   */
  @NonNull
  public static ItemMultiChatUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultiChatUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of item_multi_chat_user, or the cast fails.
    return (ItemMultiChatUserBinding)bind(component, view, R.layout.item_multi_chat_user);
  }
}
