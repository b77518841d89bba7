/*
 * Binds the in-chat incoming video call popup (R.layout.dialog_video_receive_in_chat) to a
 * VideoTokReceiveInChatDialog. Static inflate and bind methods create the concrete binding through
 * ViewDataBinding, and the constructor stores the located views. The subclass's setDialog stores
 * the dialog in mDialog and schedules the rebind that fills the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.chat.dialog.VideoTokReceiveInChatDialog;

public abstract class DialogVideoReceiveInChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAccept;

  @NonNull
  public final ImageView btnBlock;

  @NonNull
  public final ImageView btnReject;

  @NonNull
  public final ConstraintLayout containerCall;

  @NonNull
  public final ConstraintLayout containerProfile;

  @NonNull
  public final TextView memName;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView profileImageFrame;

  @NonNull
  public final ConstraintLayout pushContainer;

  @NonNull
  public final TextView remainTime;

  /**
   * Null until setDialog is called. A pass with null leaves the listeners empty and treats the
   * partner as non-VIP.
   */
  @Bindable
  protected VideoTokReceiveInChatDialog mDialog;

  /**
   * Views arrive in field order. In the concrete subclass, containerCall is slot 0, the layout's
   * root.
   */
  protected DialogVideoReceiveInChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAccept, ImageView btnBlock, ImageView btnReject,
      ConstraintLayout containerCall, ConstraintLayout containerProfile, TextView memName,
      TextView message, ImageView profileImage, ImageView profileImageFrame,
      ConstraintLayout pushContainer, TextView remainTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnBlock = btnBlock;
    this.btnReject = btnReject;
    this.containerCall = containerCall;
    this.containerProfile = containerProfile;
    this.memName = memName;
    this.message = message;
    this.profileImage = profileImage;
    this.profileImageFrame = profileImageFrame;
    this.pushContainer = pushContainer;
    this.remainTime = remainTime;
  }

  /**
   * The subclass stores the dialog, raises a dirty bit and requests a rebind.
   */
  public abstract void setDialog(@Nullable VideoTokReceiveInChatDialog dialog);

  /**
   * Returns the last value passed to setDialog, or null before any call.
   */
  @Nullable
  public VideoTokReceiveInChatDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogVideoReceiveInChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both explicit-component overloads pass the fixed layout id, so the result always has these
   * fields.
   */
  @NonNull
  @Deprecated
  public static DialogVideoReceiveInChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoReceiveInChatBinding>inflateInternal(inflater, R.layout.dialog_video_receive_in_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root.
   */
  @NonNull
  public static DialogVideoReceiveInChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoReceiveInChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVideoReceiveInChatBinding>inflateInternal(inflater, R.layout.dialog_video_receive_in_chat, null, false, component);
  }

  public static DialogVideoReceiveInChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from dialog_video_receive_in_chat.
   */
  @Deprecated
  public static DialogVideoReceiveInChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogVideoReceiveInChatBinding)bind(component, view, R.layout.dialog_video_receive_in_chat);
  }
}
