/*
 * Declares the view references and the single bindable dialog variable for the
 * dialog_audio_receive layout. It also provides static factories that either inflate that layout
 * or attach to an already inflated root. Each inflate or bind overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and delegates to the overload that takes
 * one. That overload hands R.layout.dialog_audio_receive to the ViewDataBinding helpers. The
 * concrete subclass implements setDialog and decides how the dialog's data reaches the views; this
 * class only keeps the fields and the getter.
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
import com.quariria.ui.call.audio.dialog.AudioTokReceiveDialog;

public abstract class DialogAudioReceiveBinding extends ViewDataBinding {

  protected DialogAudioReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDialogAudioReceiveBlock, ImageView btnDialogAudioReceiveCall,
      ImageView btnDialogAudioReceiveReject,
      ConstraintLayout containerDialogAudioReceiveBody,
      ConstraintLayout containerDialogAudioReceiveFooter,
      ConstraintLayout containerDialogAudioReceiveTitle,
      ConstraintLayout containerDialogAudioReceiveUserProfile,
      ImageView frameDialogAudioReceiveUserProfile, ImageView imageAudioProfileFrame,
      ImageView imgDialogAudioReceiveUserProfile,
      TextView textDialogAudioReceiveTimeRemaining, TextView textDialogAudioReceiveTip,
      TextView textDialogAudioReceiveTitle, TextView textDialogAudioReceiveUserInfo,
      TextView textDialogAudioReceiveUserLocation, TextView textDialogAudioReceiveUserName) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // callbacks. The views are assigned once here into final fields, so each reference stays the
    // same for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogAudioReceiveBlock = btnDialogAudioReceiveBlock;
    this.btnDialogAudioReceiveCall = btnDialogAudioReceiveCall;
    this.btnDialogAudioReceiveReject = btnDialogAudioReceiveReject;
    this.containerDialogAudioReceiveBody = containerDialogAudioReceiveBody;
    this.containerDialogAudioReceiveFooter = containerDialogAudioReceiveFooter;
    this.containerDialogAudioReceiveTitle = containerDialogAudioReceiveTitle;
    this.containerDialogAudioReceiveUserProfile = containerDialogAudioReceiveUserProfile;
    this.frameDialogAudioReceiveUserProfile = frameDialogAudioReceiveUserProfile;
    this.imageAudioProfileFrame = imageAudioProfileFrame;
    this.imgDialogAudioReceiveUserProfile = imgDialogAudioReceiveUserProfile;
    this.textDialogAudioReceiveTimeRemaining = textDialogAudioReceiveTimeRemaining;
    this.textDialogAudioReceiveTip = textDialogAudioReceiveTip;
    this.textDialogAudioReceiveTitle = textDialogAudioReceiveTitle;
    this.textDialogAudioReceiveUserInfo = textDialogAudioReceiveUserInfo;
    this.textDialogAudioReceiveUserLocation = textDialogAudioReceiveUserLocation;
    this.textDialogAudioReceiveUserName = textDialogAudioReceiveUserName;
  }

  /**
   * Block, call and reject buttons. The concrete binding puts the one click listener taken from
   * the dialog onto all three.
   */
  public final ImageView btnDialogAudioReceiveBlock;

  public final ImageView btnDialogAudioReceiveCall;

  public final ImageView btnDialogAudioReceiveReject;

  /**
   * Layout containers that the concrete binding only holds; it binds no values to them.
   */
  public final ConstraintLayout containerDialogAudioReceiveBody;

  public final ConstraintLayout containerDialogAudioReceiveFooter;

  public final ConstraintLayout containerDialogAudioReceiveTitle;

  public final ConstraintLayout containerDialogAudioReceiveUserProfile;

  /**
   * Gendered profile frame. imageAudioProfileFrame is the VIP frame, and the concrete binding
   * gives these two views opposite visibility flags based on the partner's VIP-user state.
   */
  public final ImageView frameDialogAudioReceiveUserProfile;

  public final ImageView imageAudioProfileFrame;

  public final ImageView imgDialogAudioReceiveUserProfile;

  public final TextView textDialogAudioReceiveTimeRemaining;

  public final TextView textDialogAudioReceiveTip;

  public final TextView textDialogAudioReceiveTitle;

  public final TextView textDialogAudioReceiveUserInfo;

  public final TextView textDialogAudioReceiveUserLocation;

  public final TextView textDialogAudioReceiveUserName;

  @Bindable
  protected AudioTokReceiveDialog mDialog;

  public abstract void setDialog(@Nullable AudioTokReceiveDialog Dialog);

  @Nullable
  public AudioTokReceiveDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogAudioReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAudioReceiveBinding>inflateInternal(inflater, R.layout.dialog_audio_receive, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the created root is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<DialogAudioReceiveBinding>inflateInternal(inflater, R.layout.dialog_audio_receive, null, false, component);
  }

  public static DialogAudioReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAudioReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_audio_receive layout, because the cast assumes
    // that layout id maps to this binding class.
    return (DialogAudioReceiveBinding) bind(component, view, R.layout.dialog_audio_receive);
  }
}
