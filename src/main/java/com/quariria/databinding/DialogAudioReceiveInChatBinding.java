/*
 * Declares the eleven view references and the bindable AudioTokReceiveInChatDialog variable for
 * the dialog_audio_receive_in_chat layout. It also provides static factories to inflate that
 * layout or bind an already inflated root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload hands
 * R.layout.dialog_audio_receive_in_chat to the ViewDataBinding helpers. A concrete subclass
 * implements setDialog and pushes the dialog's data into these views.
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
import com.quariria.ui.chat.dialog.AudioTokReceiveInChatDialog;

public abstract class DialogAudioReceiveInChatBinding extends ViewDataBinding {

  protected DialogAudioReceiveInChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAccept, ImageView btnBlock, ImageView btnReject,
      ConstraintLayout containerCall, ConstraintLayout containerProfile, TextView memName,
      TextView message, ImageView profileImage, ImageView profileImageFrame,
      ConstraintLayout pushContainer, TextView remainTime) {
    // The base class receives the observable-field count; each view is stored once in a final
    // field and never reassigned.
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

  public final ImageView btnAccept;

  public final ImageView btnBlock;

  public final ImageView btnReject;

  public final ConstraintLayout containerCall;

  public final ConstraintLayout containerProfile;

  public final TextView memName;

  public final TextView message;

  public final ImageView profileImage;

  public final ImageView profileImageFrame;

  public final ConstraintLayout pushContainer;

  public final TextView remainTime;

  @Bindable
  protected AudioTokReceiveInChatDialog mDialog;

  public abstract void setDialog(@Nullable AudioTokReceiveInChatDialog Dialog);

  @Nullable
  public AudioTokReceiveInChatDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogAudioReceiveInChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioReceiveInChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAudioReceiveInChatBinding>inflateInternal(inflater, R.layout.dialog_audio_receive_in_chat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioReceiveInChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioReceiveInChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is neither attached nor given layout parameters from a
    // parent.
    return ViewDataBinding.<DialogAudioReceiveInChatBinding>inflateInternal(inflater, R.layout.dialog_audio_receive_in_chat, null, false, component);
  }

  public static DialogAudioReceiveInChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAudioReceiveInChatBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_audio_receive_in_chat layout for this cast to
    // hold.
    return (DialogAudioReceiveInChatBinding) bind(component, view, R.layout.dialog_audio_receive_in_chat);
  }
}
