/*
 * Holds typed references to the views of the dialog_video_tok_recommend_user layout and a bindable
 * VideoTokRecommendUserDialog. The views include a close button, two user info containers, several
 * text labels, a recommended user image, a Lottie animation view and a request button container.
 * The static inflate and bind factories all end in ViewDataBinding's inflateInternal or bind with
 * this layout id and return this type. A subclass supplies setDialog, the only abstract member,
 * and getDialog reads the stored value back.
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

import com.airbnb.lottie.LottieAnimationView;
import com.quariria.R;
import com.quariria.ui.call.video.dialog.VideoTokRecommendUserDialog;

/**
 * The view fields are final and set once in the constructor; a subclass implements setDialog and
 * the pass that fills the views.
 */
public abstract class DialogVideoTokRecommendUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView fuegoRecommendedUserContent;

  @NonNull
  public final ConstraintLayout fuegoUserInfoContainer;

  @NonNull
  public final TextView recommendTitleText;

  @NonNull
  public final TextView recommendedUserContent;

  @NonNull
  public final ImageView recommendedUserImage;

  @NonNull
  public final TextView recommendedUserInfo;

  @NonNull
  public final TextView recommendedUserLocation;

  @NonNull
  public final TextView remainCount;

  /**
   * The only field whose type comes from the Lottie library, so that library must be present for
   * the layout to inflate.
   */
  @NonNull
  public final LottieAnimationView requestCallLottie;

  @NonNull
  public final ConstraintLayout requestVideoTokButton;

  @NonNull
  public final TextView textUserLocation;

  @NonNull
  public final TextView textUserNickname;

  @NonNull
  public final TextView textUserSexAge;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  /**
   * Starts as null; getDialog returns whatever setDialog last stored here.
   */
  @Bindable
  protected VideoTokRecommendUserDialog mDialog;

  /**
   * Takes the fifteen views in declared field order; several parameters share the TextView or
   * ConstraintLayout type, so the compiler cannot catch swapped arguments.
   */
  protected DialogVideoTokRecommendUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView closeButton, TextView fuegoRecommendedUserContent,
      ConstraintLayout fuegoUserInfoContainer, TextView recommendTitleText,
      TextView recommendedUserContent, ImageView recommendedUserImage,
      TextView recommendedUserInfo, TextView recommendedUserLocation, TextView remainCount,
      LottieAnimationView requestCallLottie, ConstraintLayout requestVideoTokButton,
      TextView textUserLocation, TextView textUserNickname, TextView textUserSexAge,
      ConstraintLayout userInfoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.fuegoRecommendedUserContent = fuegoRecommendedUserContent;
    this.fuegoUserInfoContainer = fuegoUserInfoContainer;
    this.recommendTitleText = recommendTitleText;
    this.recommendedUserContent = recommendedUserContent;
    this.recommendedUserImage = recommendedUserImage;
    this.recommendedUserInfo = recommendedUserInfo;
    this.recommendedUserLocation = recommendedUserLocation;
    this.remainCount = remainCount;
    this.requestCallLottie = requestCallLottie;
    this.requestVideoTokButton = requestVideoTokButton;
    this.textUserLocation = textUserLocation;
    this.textUserNickname = textUserNickname;
    this.textUserSexAge = textUserSexAge;
    this.userInfoContainer = userInfoContainer;
  }

  /**
   * Implementations decide how the dialog reaches the views; the annotation allows null.
   */
  public abstract void setDialog(@Nullable VideoTokRecommendUserDialog dialog);

  @Nullable
  public VideoTokRecommendUserDialog getDialog() {
    return mDialog;
  }

  /**
   * Default-component variant; attachToRoot true adds the inflated layout to root.
   */
  @NonNull
  public static DialogVideoTokRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit binding component; the three-argument inflate routes here.
   */
  @NonNull
  @Deprecated
  public static DialogVideoTokRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoTokRecommendUserBinding>inflateInternal(inflater, R.layout.dialog_video_tok_recommend_user, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller must supply layout parameters for the root view.
   */
  @NonNull
  public static DialogVideoTokRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoTokRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVideoTokRecommendUserBinding>inflateInternal(inflater, R.layout.dialog_video_tok_recommend_user, null, false, component);
  }

  @NonNull
  public static DialogVideoTokRecommendUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind to this type, so the view must come from this layout
   * for the cast to hold.
   */
  @NonNull
  @Deprecated
  public static DialogVideoTokRecommendUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogVideoTokRecommendUserBinding)bind(component, view, R.layout.dialog_video_tok_recommend_user);
  }
}
