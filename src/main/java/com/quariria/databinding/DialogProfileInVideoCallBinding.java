/*
 * Defines the typed view handle for the dialog_profile_in_video_call layout, in the same shape as
 * DialogProfileInTokBinding. Public final fields hold the layout's views, set once in the
 * constructor, and two bindable variables hold a ProfileInVideoCallDialog and a click listener.
 * Static inflate and bind methods are the entry points: the short overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass the layout
 * id to ViewDataBinding. Subclasses implement setDialog, setClickListener and the work of copying
 * dialog state into the views; this class only exposes the stored values.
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
import com.quariria.ui.call.video.dialog.ProfileInVideoCallDialog;

/**
 * Abstract: a subclass supplies the two setters and the binding logic, and ViewDataBinding
 * supplies the rebinding machinery.
 */
public abstract class DialogProfileInVideoCallBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only by the constructor, so a reference read here stays the
   * same view for this binding's lifetime and is never null.
   */
  @NonNull
  public final ConstraintLayout btnFollow;

  @NonNull
  public final ConstraintLayout containerFollow;

  @NonNull
  public final ConstraintLayout containerInterest;

  @NonNull
  public final ConstraintLayout containerLike;

  @NonNull
  public final ConstraintLayout containerUserImage;

  @NonNull
  public final ConstraintLayout containerUserImage1;

  @NonNull
  public final ConstraintLayout containerUserImage2;

  @NonNull
  public final ConstraintLayout containerUserImage3;

  @NonNull
  public final ConstraintLayout containerUserProfileImage;

  @NonNull
  public final ConstraintLayout containerUserProfilePrivate;

  @NonNull
  public final ConstraintLayout containerUserProfilePrivateInfo;

  @NonNull
  public final ConstraintLayout containerVideoCallProfile;

  @NonNull
  public final ImageView frameRankBadge;

  @NonNull
  public final ImageView imageFollowState;

  @NonNull
  public final ImageView imageUserImage1;

  @NonNull
  public final ImageView imageUserImage2;

  @NonNull
  public final ImageView imageUserImage3;

  @NonNull
  public final ImageView imageUserProfileImage;

  @NonNull
  public final TextView textFollow;

  @NonNull
  public final TextView textFollowCount;

  @NonNull
  public final TextView textFollower;

  @NonNull
  public final TextView textImageCount;

  @NonNull
  public final TextView textLike;

  @NonNull
  public final TextView textLikeCount;

  @NonNull
  public final TextView textUserIntroduceContent;

  @NonNull
  public final TextView textUserLocation;

  @NonNull
  public final TextView textUserNickName;

  @NonNull
  public final TextView textUserSexAge;

  /**
   * Backing fields for the two bindable variables; the getters below return them as stored, null
   * included.
   */
  @Bindable
  protected ProfileInVideoCallDialog mDialog;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged. The remaining arguments are
   * assigned positionally, so a subclass must pass the views in exactly this order.
   */
  protected DialogProfileInVideoCallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnFollow, ConstraintLayout containerFollow,
      ConstraintLayout containerInterest, ConstraintLayout containerLike,
      ConstraintLayout containerUserImage, ConstraintLayout containerUserImage1,
      ConstraintLayout containerUserImage2, ConstraintLayout containerUserImage3,
      ConstraintLayout containerUserProfileImage, ConstraintLayout containerUserProfilePrivate,
      ConstraintLayout containerUserProfilePrivateInfo, ConstraintLayout containerVideoCallProfile,
      ImageView frameRankBadge, ImageView imageFollowState, ImageView imageUserImage1,
      ImageView imageUserImage2, ImageView imageUserImage3, ImageView imageUserProfileImage,
      TextView textFollow, TextView textFollowCount, TextView textFollower, TextView textImageCount,
      TextView textLike, TextView textLikeCount, TextView textUserIntroduceContent,
      TextView textUserLocation, TextView textUserNickName, TextView textUserSexAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.containerFollow = containerFollow;
    this.containerInterest = containerInterest;
    this.containerLike = containerLike;
    this.containerUserImage = containerUserImage;
    this.containerUserImage1 = containerUserImage1;
    this.containerUserImage2 = containerUserImage2;
    this.containerUserImage3 = containerUserImage3;
    this.containerUserProfileImage = containerUserProfileImage;
    this.containerUserProfilePrivate = containerUserProfilePrivate;
    this.containerUserProfilePrivateInfo = containerUserProfilePrivateInfo;
    this.containerVideoCallProfile = containerVideoCallProfile;
    this.frameRankBadge = frameRankBadge;
    this.imageFollowState = imageFollowState;
    this.imageUserImage1 = imageUserImage1;
    this.imageUserImage2 = imageUserImage2;
    this.imageUserImage3 = imageUserImage3;
    this.imageUserProfileImage = imageUserProfileImage;
    this.textFollow = textFollow;
    this.textFollowCount = textFollowCount;
    this.textFollower = textFollower;
    this.textImageCount = textImageCount;
    this.textLike = textLike;
    this.textLikeCount = textLikeCount;
    this.textUserIntroduceContent = textUserIntroduceContent;
    this.textUserLocation = textUserLocation;
    this.textUserNickName = textUserNickName;
    this.textUserSexAge = textUserSexAge;
  }

  /**
   * Left abstract so the subclass decides which dirty bits a new dialog sets and whether a rebind
   * follows.
   */
  public abstract void setDialog(@Nullable ProfileInVideoCallDialog dialog);

  @Nullable
  public ProfileInVideoCallDialog getDialog() {
    return mDialog;
  }

  /**
   * As with setDialog, whether a new listener reaches any view depends entirely on the subclass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the caller adds getRoot()
   * to a parent itself.
   */
  @NonNull
  public static DialogProfileInVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileInVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so R.layout.dialog_profile_in_video_call must produce a
    // subclass of it.
    return ViewDataBinding.<DialogProfileInVideoCallBinding>inflateInternal(inflater, R.layout.dialog_profile_in_video_call, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProfileInVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileInVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters and stays detached
    // until the caller adds it.
    return ViewDataBinding.<DialogProfileInVideoCallBinding>inflateInternal(inflater, R.layout.dialog_profile_in_video_call, null, false, component);
  }

  /**
   * For a view already inflated from dialog_profile_in_video_call: no inflation happens, and the
   * default component is used.
   */
  public static DialogProfileInVideoCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProfileInVideoCallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed with the view so ViewDataBinding can pick the binding for that
    // layout; if the result is not this type, the cast throws ClassCastException.
    return (DialogProfileInVideoCallBinding)bind(component, view, R.layout.dialog_profile_in_video_call);
  }
}
