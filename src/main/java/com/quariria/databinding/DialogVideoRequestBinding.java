/*
 * Holds typed references to the views of the dialog_video_request layout and a bindable
 * VideoTokRequestDialog variable. It also offers static factories that either inflate that layout
 * or attach to an already inflated view. Each factory ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.dialog_video_request, so callers get back a fully wired instance of the
 * concrete subclass. The subclass implements setDialog, which stores the dialog in mDialog and
 * schedules the views to be refilled from it; getDialog only reads that field back.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.video.dialog.VideoTokRequestDialog;

/**
 * Abstract so that the view fields and factories can be shared while a subclass supplies setDialog
 * and the code that copies dialog values into the views.
 */
public abstract class DialogVideoRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDialogVideoRequestCancel;

  @NonNull
  public final Guideline guidelineVideoReceiveVertical;

  @NonNull
  public final ImageView imageDialogVideoBadgeIcon;

  @NonNull
  public final ImageView imageVideoPopupUpperProfile;

  @NonNull
  public final TextView textDialogVideoCenterTip;

  @NonNull
  public final TextView textDialogVideoDescDistance;

  @NonNull
  public final TextView textDialogVideoPartnerInfo;

  @NonNull
  public final TextView textDialogVideoPartnerName;

  @NonNull
  public final TextView textDialogVideoProfileMessage;

  @NonNull
  public final TextView textDialogVideoReceiveDescAutoCancel;

  @NonNull
  public final TextView textDialogVideoRequestState;

  @NonNull
  public final TextView textDialogVideoRequestTimer;

  @Bindable
  protected VideoTokRequestDialog mDialog;

  /**
   * Receives views already looked up from the layout and keeps them in final fields;
   * _localFieldCount goes straight to ViewDataBinding as the number of observable local fields it
   * must track.
   */
  protected DialogVideoRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDialogVideoRequestCancel, Guideline guidelineVideoReceiveVertical,
      ImageView imageDialogVideoBadgeIcon, ImageView imageVideoPopupUpperProfile,
      TextView textDialogVideoCenterTip, TextView textDialogVideoDescDistance,
      TextView textDialogVideoPartnerInfo, TextView textDialogVideoPartnerName,
      TextView textDialogVideoProfileMessage, TextView textDialogVideoReceiveDescAutoCancel,
      TextView textDialogVideoRequestState, TextView textDialogVideoRequestTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogVideoRequestCancel = btnDialogVideoRequestCancel;
    this.guidelineVideoReceiveVertical = guidelineVideoReceiveVertical;
    this.imageDialogVideoBadgeIcon = imageDialogVideoBadgeIcon;
    this.imageVideoPopupUpperProfile = imageVideoPopupUpperProfile;
    this.textDialogVideoCenterTip = textDialogVideoCenterTip;
    this.textDialogVideoDescDistance = textDialogVideoDescDistance;
    this.textDialogVideoPartnerInfo = textDialogVideoPartnerInfo;
    this.textDialogVideoPartnerName = textDialogVideoPartnerName;
    this.textDialogVideoProfileMessage = textDialogVideoProfileMessage;
    this.textDialogVideoReceiveDescAutoCancel = textDialogVideoReceiveDescAutoCancel;
    this.textDialogVideoRequestState = textDialogVideoRequestState;
    this.textDialogVideoRequestTimer = textDialogVideoRequestTimer;
  }

  /**
   * Implementations must both store the dialog and request a rebind, or getDialog and the views
   * drift apart; the annotation allows null.
   */
  public abstract void setDialog(@Nullable VideoTokRequestDialog dialog);

  @Nullable
  public VideoTokRequestDialog getDialog() {
    return mDialog;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root, and when false root only supplies layout parameters.
   */
  @NonNull
  public static DialogVideoRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit binding component; the three-argument inflate routes here.
   */
  @NonNull
  @Deprecated
  public static DialogVideoRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoRequestBinding>inflateInternal(inflater, R.layout.dialog_video_request, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no container layout parameters are applied
   * to the root view.
   */
  @NonNull
  public static DialogVideoRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVideoRequestBinding>inflateInternal(inflater, R.layout.dialog_video_request, null, false, component);
  }

  /**
   * Attaches to a view already inflated from dialog_video_request instead of creating new views.
   */
  @NonNull
  public static DialogVideoRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind to this type, so the view must come from this layout
   * for the cast to hold.
   */
  @NonNull
  @Deprecated
  public static DialogVideoRequestBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVideoRequestBinding)bind(component, view, R.layout.dialog_video_request);
  }
}
