/*
 * Holds typed references to the views of the dialog_video_tok_receive_head_up layout, among them
 * two image buttons, nested constraint containers and the profile images. It also keeps a bindable
 * VideoTokReceiveHeadUpDialog. Static inflate and bind factories resolve that layout through
 * ViewDataBinding and return the concrete subclass. That subclass's setDialog stores the dialog
 * and refreshes the views; getDialog reads the stored field.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.video.dialog.VideoTokReceiveHeadUpDialog;

/**
 * View fields are final and set once in the constructor, so callers may keep references to them
 * for the binding's lifetime.
 */
public abstract class DialogVideoTokReceiveHeadUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnEnd;

  @NonNull
  public final ImageButton btnStart;

  @NonNull
  public final ConstraintLayout headUpContainer;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivProfileFrame;

  @NonNull
  public final ConstraintLayout profileImageContainer;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTimer;

  /**
   * Bound dialog, starting as null; the subclass reads the profile image, gender badge and swipe
   * listener from it.
   */
  @Bindable
  protected VideoTokReceiveHeadUpDialog mDialog;

  /**
   * The subclass passes views in this exact parameter order; swapping two arguments of the same
   * type compiles but wires the wrong view.
   */
  protected DialogVideoTokReceiveHeadUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnEnd, ImageButton btnStart,
      ConstraintLayout headUpContainer, ImageView ivGender, ImageView ivProfile,
      ImageView ivProfileFrame, ConstraintLayout profileImageContainer, TextView tvInfo,
      TextView tvNickName, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnd = btnEnd;
    this.btnStart = btnStart;
    this.headUpContainer = headUpContainer;
    this.ivGender = ivGender;
    this.ivProfile = ivProfile;
    this.ivProfileFrame = ivProfileFrame;
    this.profileImageContainer = profileImageContainer;
    this.tvInfo = tvInfo;
    this.tvNickName = tvNickName;
    this.tvTimer = tvTimer;
  }

  public abstract void setDialog(@Nullable VideoTokReceiveHeadUpDialog dialog);

  @Nullable
  public VideoTokReceiveHeadUpDialog getDialog() {
    return mDialog;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated layout is added
   * to root.
   */
  @NonNull
  public static DialogVideoTokReceiveHeadUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit binding component; the three-argument inflate routes here.
   */
  @NonNull
  @Deprecated
  public static DialogVideoTokReceiveHeadUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoTokReceiveHeadUpBinding>inflateInternal(inflater, R.layout.dialog_video_tok_receive_head_up, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload below.
   */
  @NonNull
  public static DialogVideoTokReceiveHeadUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoTokReceiveHeadUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVideoTokReceiveHeadUpBinding>inflateInternal(inflater, R.layout.dialog_video_tok_receive_head_up, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static DialogVideoTokReceiveHeadUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoTokReceiveHeadUpBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogVideoTokReceiveHeadUpBinding)bind(component, view, R.layout.dialog_video_tok_receive_head_up);
  }
}
