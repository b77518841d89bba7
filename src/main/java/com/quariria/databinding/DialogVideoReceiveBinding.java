/*
 * Binds the incoming video call dialog layout (R.layout.dialog_video_receive) to a
 * VideoTokReceiveDialog object. The static inflate and bind methods create or attach the concrete
 * binding through ViewDataBinding. The constructor stores the layout's views as final public
 * fields, and the bound dialog is kept in mDialog. Callers set the dialog through the abstract
 * setDialog, whose subclass schedules a rebind that copies the dialog's texts, images and click
 * handlers onto these views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.video.dialog.VideoTokReceiveDialog;

public abstract class DialogVideoReceiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDialogVideoReceiveAccept;

  @NonNull
  public final ImageView btnDialogVideoReceiveBlock;

  @NonNull
  public final ImageView btnDialogVideoReceiveDeny;

  @NonNull
  public final ConstraintLayout containerDialogVideoReceiveTip;

  @NonNull
  public final Guideline guidelineVideoReceiveVertical;

  @NonNull
  public final ImageView imageDialogVideoBadgeIcon;

  @NonNull
  public final ImageView imageVideoPopupUpperProfile;

  @NonNull
  public final ImageView imageVideoProfileFrame;

  @NonNull
  public final TextView textDialogVideoCenterCrystalCount;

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
  public final TextView textDialogVideoReceiveTip;

  @NonNull
  public final TextView textDialogVideoReceiveTitle;

  /**
   * Dialog whose values the views show; it is set only through setDialog in the subclass and stays
   * null until then.
   */
  @Bindable
  protected VideoTokReceiveDialog mDialog;

  /**
   * Receives views already located in the inflated layout, in field order. _localFieldCount goes
   * to ViewDataBinding; the subclass passes 0 because it observes no fields.
   */
  protected DialogVideoReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDialogVideoReceiveAccept, ImageView btnDialogVideoReceiveBlock,
      ImageView btnDialogVideoReceiveDeny, ConstraintLayout containerDialogVideoReceiveTip,
      Guideline guidelineVideoReceiveVertical, ImageView imageDialogVideoBadgeIcon,
      ImageView imageVideoPopupUpperProfile, ImageView imageVideoProfileFrame,
      TextView textDialogVideoCenterCrystalCount, TextView textDialogVideoDescDistance,
      TextView textDialogVideoPartnerInfo, TextView textDialogVideoPartnerName,
      TextView textDialogVideoProfileMessage, TextView textDialogVideoReceiveDescAutoCancel,
      TextView textDialogVideoReceiveTip, TextView textDialogVideoReceiveTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogVideoReceiveAccept = btnDialogVideoReceiveAccept;
    this.btnDialogVideoReceiveBlock = btnDialogVideoReceiveBlock;
    this.btnDialogVideoReceiveDeny = btnDialogVideoReceiveDeny;
    this.containerDialogVideoReceiveTip = containerDialogVideoReceiveTip;
    this.guidelineVideoReceiveVertical = guidelineVideoReceiveVertical;
    this.imageDialogVideoBadgeIcon = imageDialogVideoBadgeIcon;
    this.imageVideoPopupUpperProfile = imageVideoPopupUpperProfile;
    this.imageVideoProfileFrame = imageVideoProfileFrame;
    this.textDialogVideoCenterCrystalCount = textDialogVideoCenterCrystalCount;
    this.textDialogVideoDescDistance = textDialogVideoDescDistance;
    this.textDialogVideoPartnerInfo = textDialogVideoPartnerInfo;
    this.textDialogVideoPartnerName = textDialogVideoPartnerName;
    this.textDialogVideoProfileMessage = textDialogVideoProfileMessage;
    this.textDialogVideoReceiveDescAutoCancel = textDialogVideoReceiveDescAutoCancel;
    this.textDialogVideoReceiveTip = textDialogVideoReceiveTip;
    this.textDialogVideoReceiveTitle = textDialogVideoReceiveTitle;
  }

  /**
   * The subclass stores the dialog, marks it dirty and requests a rebind. Passing null makes the
   * next pass write null texts and listeners.
   */
  public abstract void setDialog(@Nullable VideoTokReceiveDialog dialog);

  /**
   * Returns the last value given to setDialog, or null before any call.
   */
  @Nullable
  public VideoTokReceiveDialog getDialog() {
    return mDialog;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the root only supplies layout
   * parameters to the inflated view.
   */
  @NonNull
  public static DialogVideoReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both explicit-component overloads pass the fixed layout id, so the returned binding always
   * matches these fields.
   */
  @NonNull
  @Deprecated
  public static DialogVideoReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoReceiveBinding>inflateInternal(inflater, R.layout.dialog_video_receive, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static DialogVideoReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVideoReceiveBinding>inflateInternal(inflater, R.layout.dialog_video_receive, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static DialogVideoReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view came from dialog_video_receive, because bind looks up the
   * binding by that layout id.
   */
  @Deprecated
  public static DialogVideoReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVideoReceiveBinding)bind(component, view, R.layout.dialog_video_receive);
  }
}
