/*
 * Holds references to sixteen views in the include_video_call_bottom layout, which covers booster,
 * gift box, like, chat, settings and ranking controls. It also declares two bindable view models
 * whose setters are left to a concrete subclass. Views are assigned once in the constructor and
 * stay fixed. The inflate overloads lead to inflateInternal and the bind overloads lead to bind,
 * all with this one layout id. Variants without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import com.quariria.ui.call.video.opentok.VideoTokViewModel;
import com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel;
import com.quariria.ui.widget.animation.CustomAssetLottieAnimationView;
import com.quariria.ui.widget.animation.CustomRankingScoreAnimationView;
import com.dinuscxj.progressbar.CircleProgressBar;

public abstract class IncludeVideoCallBottomBinding extends ViewDataBinding {
  @NonNull
  public final CustomAssetLottieAnimationView animBoosterOn;

  @NonNull
  public final ConstraintLayout bottomControlContainer;

  @NonNull
  public final ConstraintLayout btnBooster;

  @NonNull
  public final ImageButton btnChat;

  @NonNull
  public final CustomAssetLottieAnimationView btnGiftBox;

  @NonNull
  public final ConstraintLayout btnLike;

  @NonNull
  public final ImageButton btnSetting;

  /**
   * Typed as a plain View, so only the base View API is available on it and on emptyGiftBoxView.
   */
  @NonNull
  public final View emptyBoosterView;

  @NonNull
  public final View emptyGiftBoxView;

  @NonNull
  public final ImageView imgBoosterOff;

  @NonNull
  public final CircleProgressBar likeProgressBar;

  @NonNull
  public final ConstraintLayout rankingBadgeContainer;

  @NonNull
  public final CustomRankingScoreAnimationView rankingScoreAnimation;

  @NonNull
  public final TextView tvBoosterTime;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvRemainBoosterCount;

  /**
   * Returned by getViewModel; a subclass's setViewModel assigns it, and it may be null.
   */
  @Bindable
  protected VideoTokViewModel mViewModel;

  /**
   * Second, independent variable; it can be set or left null without affecting mViewModel.
   */
  @Bindable
  protected AnimationViewModel mAnimationViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The sixteen view
   * arguments map in order onto the same-named fields.
   */
  protected IncludeVideoCallBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomAssetLottieAnimationView animBoosterOn,
      ConstraintLayout bottomControlContainer, ConstraintLayout btnBooster, ImageButton btnChat,
      CustomAssetLottieAnimationView btnGiftBox, ConstraintLayout btnLike,
      ImageButton btnSetting, View emptyBoosterView, View emptyGiftBoxView,
      ImageView imgBoosterOff, CircleProgressBar likeProgressBar,
      ConstraintLayout rankingBadgeContainer, CustomRankingScoreAnimationView rankingScoreAnimation,
      TextView tvBoosterTime, TextView tvLikeCount, TextView tvRemainBoosterCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animBoosterOn = animBoosterOn;
    this.bottomControlContainer = bottomControlContainer;
    this.btnBooster = btnBooster;
    this.btnChat = btnChat;
    this.btnGiftBox = btnGiftBox;
    this.btnLike = btnLike;
    this.btnSetting = btnSetting;
    this.emptyBoosterView = emptyBoosterView;
    this.emptyGiftBoxView = emptyGiftBoxView;
    this.imgBoosterOff = imgBoosterOff;
    this.likeProgressBar = likeProgressBar;
    this.rankingBadgeContainer = rankingBadgeContainer;
    this.rankingScoreAnimation = rankingScoreAnimation;
    this.tvBoosterTime = tvBoosterTime;
    this.tvLikeCount = tvLikeCount;
    this.tvRemainBoosterCount = tvRemainBoosterCount;
  }

  /**
   * Passing null clears the call view model for the next binding pass.
   */
  public abstract void setViewModel(@Nullable VideoTokViewModel viewModel);

  @Nullable
  public VideoTokViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing null clears the animation view model independently of setViewModel.
   */
  public abstract void setAnimationViewModel(@Nullable AnimationViewModel animationViewModel);

  @Nullable
  public AnimationViewModel getAnimationViewModel() {
    return mAnimationViewModel;
  }

  @NonNull
  public static IncludeVideoCallBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root's layout_ attributes are not applied
    // until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVideoCallBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToParent is false here because there is no parent to attach to.
    return ViewDataBinding.<IncludeVideoCallBottomBinding>inflateInternal(inflater, R.layout.include_video_call_bottom, null, false, component);
  }

  @NonNull
  public static IncludeVideoCallBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVideoCallBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the root joins parent immediately; otherwise parent only supplies
    // the layout params.
    return ViewDataBinding.<IncludeVideoCallBottomBinding>inflateInternal(inflater, R.layout.include_video_call_bottom, parent, attachToParent, component);
  }

  @NonNull
  public static IncludeVideoCallBottomBinding bind(@NonNull View view) {
    // Wraps an existing hierarchy, for example one pulled in by an include tag, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVideoCallBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from include_video_call_bottom, since that
    // layout id selects the binding class the result is cast to.
    return (IncludeVideoCallBottomBinding)bind(component, view, R.layout.include_video_call_bottom);
  }
}
