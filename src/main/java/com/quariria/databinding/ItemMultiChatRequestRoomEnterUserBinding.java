/*
 * Declares the seven view fields of item_multi_chat_request_room_enter_user and the static ways to
 * obtain them. Inflate overloads reach ViewDataBinding.inflateInternal with that layout id, and
 * bind overloads reach ViewDataBinding.bind. The library then builds the concrete subclass, which
 * hands the views to the protected constructor. Overloads that take a component are deprecated,
 * and the others pass DataBindingUtil.getDefaultComponent.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Binding for item_multi_chat_request_room_enter_user: one pending enter request with its countdown.
 */
public abstract class ItemMultiChatRequestRoomEnterUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAcceptUser;

  @NonNull
  public final TextView btnRejectUser;

  @NonNull
  public final TextView itemMultiChatUserAge;

  @NonNull
  public final ImageView itemMultiChatUserImg;

  @NonNull
  public final TextView itemMultiChatUserLoc;

  @NonNull
  public final TextView itemMultiChatUserName;

  @NonNull
  public final TextView tvRemainTime;

  /**
   * Views arrive in the alphabetical order of the field names, not in their slot order.
   * ItemMultiChatRequestRoomEnterUserBindingImpl passes 0 for _localFieldCount because it observes
   * nothing.
   */
  protected ItemMultiChatRequestRoomEnterUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAcceptUser,
      TextView btnRejectUser,
      TextView itemMultiChatUserAge,
      ImageView itemMultiChatUserImg,
      TextView itemMultiChatUserLoc,
      TextView itemMultiChatUserName,
      TextView tvRemainTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAcceptUser = btnAcceptUser;
    this.btnRejectUser = btnRejectUser;
    this.itemMultiChatUserAge = itemMultiChatUserAge;
    this.itemMultiChatUserImg = itemMultiChatUserImg;
    this.itemMultiChatUserLoc = itemMultiChatUserLoc;
    this.itemMultiChatUserName = itemMultiChatUserName;
    this.tvRemainTime = tvRemainTime;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned root view is
   * not yet added to it.
   */
  @NonNull
  public static ItemMultiChatRequestRoomEnterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultiChatRequestRoomEnterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatRequestRoomEnterUserBinding>inflateInternal(inflater, R.layout.item_multi_chat_request_room_enter_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the XML root are not applied until the
   * view is added to one.
   */
  @NonNull
  public static ItemMultiChatRequestRoomEnterUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultiChatRequestRoomEnterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMultiChatRequestRoomEnterUserBinding>inflateInternal(inflater, R.layout.item_multi_chat_request_room_enter_user, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it wraps the existing views instead of inflating
   * new ones.
   */
  @NonNull
  public static ItemMultiChatRequestRoomEnterUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMultiChatRequestRoomEnterUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of item_multi_chat_request_room_enter_user, or the cast fails.
    return (ItemMultiChatRequestRoomEnterUserBinding)bind(component, view, R.layout.item_multi_chat_request_room_enter_user);
  }
}
