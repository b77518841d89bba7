/*
 * Holds the views of the activity_audio_tok layout for data binding, with one final reference per
 * view, including a nested binding for an included sub-layout. It also holds four @Bindable
 * variables: a view model, a plain click listener, a SafeClick listener and an animation view
 * model. Instances come from the static inflate or bind factories, which pass the fixed layout id
 * to ViewDataBinding and return its concrete subclass. The variable setters are abstract and left
 * to that subclass, while the getters here only read the protected fields back. The views are
 * fixed when the object is built, but the variables can be set at any time after.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quariria.R;
import com.quariria.ui.call.audio.opentoak.AudioTokViewModel;
import com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel;
import com.quariria.ui.widget.animation.CustomRankingScoreAnimationView;
import com.quariria.ui.widget.recyclerview.CustomFadingEdgeRecyclerView;
import com.quariria.util.SafeClick;
import com.dinuscxj.progressbar.CircleProgressBar;

/**
 * Abstract with a protected constructor, so instances exist only as subclasses, and the factories
 * below are the usual way to get one.
 */
public abstract class ActivityAudioTokBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeMissionEvent;

  @NonNull
  public final TextView btnAudioTokPurchase;

  @NonNull
  public final ConstraintLayout btnBooster;

  @NonNull
  public final ImageView btnCallDone;

  @NonNull
  public final ImageView btnGift;

  @NonNull
  public final ConstraintLayout btnLike;

  @NonNull
  public final ImageButton btnMic;

  @NonNull
  public final ImageView btnRanking;

  @NonNull
  public final ImageButton btnSound;

  /**
   * Typed as a plain View rather than a widget subclass, so only View members such as visibility
   * and click handling are available without a cast.
   */
  @NonNull
  public final View btnSystemChatActive;

  @NonNull
  public final ConstraintLayout containerAudioTokCallTimer;

  @NonNull
  public final ConstraintLayout containerAudioTokCalleeTitle;

  @NonNull
  public final ConstraintLayout containerAudioTokCallerTitle;

  @NonNull
  public final ConstraintLayout containerAudioTokConnectingState;

  @NonNull
  public final ConstraintLayout containerAudioTokCrystalPurchase;

  @NonNull
  public final ConstraintLayout containerAudioTokFirstFloor;

  @NonNull
  public final ConstraintLayout containerAudioTokFloating;

  @NonNull
  public final ConstraintLayout containerAudioTokForthFloor;

  @NonNull
  public final ConstraintLayout containerAudioTokPublisherView;

  @NonNull
  public final ConstraintLayout containerAudioTokScreens;

  @NonNull
  public final ConstraintLayout containerAudioTokSpecialToast;

  @NonNull
  public final ConstraintLayout containerAudioTokSubscriberView;

  @NonNull
  public final ConstraintLayout containerAudioTokThirdFloor;

  @NonNull
  public final ConstraintLayout containerAudioTokTitle;

  @NonNull
  public final ConstraintLayout containerAudioTokUserInfo;

  @NonNull
  public final ConstraintLayout containerAudioTokUserPause;

  @NonNull
  public final ConstraintLayout containerAudioTokUserProfile;

  @NonNull
  public final ConstraintLayout containerButtons;

  @NonNull
  public final ConstraintLayout containerRankingBadge;

  /**
   * A custom animation view from this app's widget package, whose behaviour lives in that class
   * rather than in the binding.
   */
  @NonNull
  public final CustomRankingScoreAnimationView containerRankingScoreAnimation;

  @NonNull
  public final ImageView frameAudioTokUserProfile;

  /**
   * The five Guideline fields are ConstraintLayout anchors that draw nothing and only position
   * other views.
   */
  @NonNull
  public final Guideline guidelineAudioTokHorizontalFirst;

  @NonNull
  public final Guideline guidelineAudioTokHorizontalSecond;

  @NonNull
  public final Guideline guidelineAudioTokHorizontalThird;

  @NonNull
  public final Guideline guidelineAudioTokVerticalFirst;

  @NonNull
  public final Guideline guidelineRecyclerViewHeight;

  @NonNull
  public final ImageView imageBoosterOff;

  @NonNull
  public final ImageView imageRankingEffect;

  @NonNull
  public final ImageView imgAudioTokUserPause;

  @NonNull
  public final ImageView imgAudioTokUserProfile;

  /**
   * A nested binding for an included sub-layout rather than a single view, so its own views are
   * reached through this object's fields.
   */
  @NonNull
  public final IncludeAudioCallAnimationUiBinding layoutUiAnimation;

  @NonNull
  public final CircleProgressBar likeProgressBar;

  /**
   * ViewPager2 shows no pages until an adapter is attached, and this binding only exposes the
   * widget without attaching one.
   */
  @NonNull
  public final ViewPager2 missionViewPager;

  @NonNull
  public final CustomFadingEdgeRecyclerView recyclerViewSystemChat;

  @NonNull
  public final TextView textAudioTokCall;

  @NonNull
  public final TextView textAudioTokCallReward;

  @NonNull
  public final TextView textAudioTokCallTimer;

  @NonNull
  public final TextView textAudioTokCurrentCrystal;

  @NonNull
  public final TextView textAudioTokDescCrystalUse;

  @NonNull
  public final TextView textAudioTokSpecialToast;

  @NonNull
  public final TextView textAudioTokUserInfo;

  @NonNull
  public final TextView textAudioTokUserLocation;

  @NonNull
  public final TextView textAudioTokUserName;

  @NonNull
  public final TextView textAudioTokUserPause;

  @NonNull
  public final TextView textLikeCount;

  @NonNull
  public final TextView textRemainBoosterCount;

  @NonNull
  public final TextView textRemainBoosterTime;

  @NonNull
  public final TextView voicePhoneInfoConnectDesc;

  @NonNull
  public final ImageView voicePhoneTitFloating;

  @Bindable
  protected AudioTokViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Kept apart from mClickListener and typed as the app's SafeClick listener, so the two listeners
   * can be bound independently.
   */
  @Bindable
  protected SafeClick.OnSafeClickListener mSingleClickListener;

  @Bindable
  protected AnimationViewModel mAnimationViewModel;

  /**
   * The view arguments are positional and are copied into the fields of the same name, so a caller
   * must pass them in exactly this order. Swapping two views of the same type would still compile
   * but would wire the wrong widget.
   */
  protected ActivityAudioTokBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeMissionEvent, TextView btnAudioTokPurchase, ConstraintLayout btnBooster,
      ImageView btnCallDone, ImageView btnGift, ConstraintLayout btnLike, ImageButton btnMic,
      ImageView btnRanking, ImageButton btnSound, View btnSystemChatActive,
      ConstraintLayout containerAudioTokCallTimer, ConstraintLayout containerAudioTokCalleeTitle,
      ConstraintLayout containerAudioTokCallerTitle,
      ConstraintLayout containerAudioTokConnectingState,
      ConstraintLayout containerAudioTokCrystalPurchase,
      ConstraintLayout containerAudioTokFirstFloor, ConstraintLayout containerAudioTokFloating,
      ConstraintLayout containerAudioTokForthFloor, ConstraintLayout containerAudioTokPublisherView,
      ConstraintLayout containerAudioTokScreens, ConstraintLayout containerAudioTokSpecialToast,
      ConstraintLayout containerAudioTokSubscriberView,
      ConstraintLayout containerAudioTokThirdFloor, ConstraintLayout containerAudioTokTitle,
      ConstraintLayout containerAudioTokUserInfo, ConstraintLayout containerAudioTokUserPause,
      ConstraintLayout containerAudioTokUserProfile, ConstraintLayout containerButtons,
      ConstraintLayout containerRankingBadge,
      CustomRankingScoreAnimationView containerRankingScoreAnimation,
      ImageView frameAudioTokUserProfile, Guideline guidelineAudioTokHorizontalFirst,
      Guideline guidelineAudioTokHorizontalSecond, Guideline guidelineAudioTokHorizontalThird,
      Guideline guidelineAudioTokVerticalFirst, Guideline guidelineRecyclerViewHeight,
      ImageView imageBoosterOff, ImageView imageRankingEffect, ImageView imgAudioTokUserPause,
      ImageView imgAudioTokUserProfile, IncludeAudioCallAnimationUiBinding layoutUiAnimation,
      CircleProgressBar likeProgressBar, ViewPager2 missionViewPager,
      CustomFadingEdgeRecyclerView recyclerViewSystemChat, TextView textAudioTokCall,
      TextView textAudioTokCallReward, TextView textAudioTokCallTimer,
      TextView textAudioTokCurrentCrystal, TextView textAudioTokDescCrystalUse,
      TextView textAudioTokSpecialToast, TextView textAudioTokUserInfo,
      TextView textAudioTokUserLocation, TextView textAudioTokUserName,
      TextView textAudioTokUserPause, TextView textLikeCount, TextView textRemainBoosterCount,
      TextView textRemainBoosterTime, TextView voicePhoneInfoConnectDesc,
      ImageView voicePhoneTitFloating) {
    // Must come first under Java rules, and it gives ViewDataBinding the binding component, the
    // root view and the number of observable local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeMissionEvent = badgeMissionEvent;
    this.btnAudioTokPurchase = btnAudioTokPurchase;
    this.btnBooster = btnBooster;
    this.btnCallDone = btnCallDone;
    this.btnGift = btnGift;
    this.btnLike = btnLike;
    this.btnMic = btnMic;
    this.btnRanking = btnRanking;
    this.btnSound = btnSound;
    this.btnSystemChatActive = btnSystemChatActive;
    this.containerAudioTokCallTimer = containerAudioTokCallTimer;
    this.containerAudioTokCalleeTitle = containerAudioTokCalleeTitle;
    this.containerAudioTokCallerTitle = containerAudioTokCallerTitle;
    this.containerAudioTokConnectingState = containerAudioTokConnectingState;
    this.containerAudioTokCrystalPurchase = containerAudioTokCrystalPurchase;
    this.containerAudioTokFirstFloor = containerAudioTokFirstFloor;
    this.containerAudioTokFloating = containerAudioTokFloating;
    this.containerAudioTokForthFloor = containerAudioTokForthFloor;
    this.containerAudioTokPublisherView = containerAudioTokPublisherView;
    this.containerAudioTokScreens = containerAudioTokScreens;
    this.containerAudioTokSpecialToast = containerAudioTokSpecialToast;
    this.containerAudioTokSubscriberView = containerAudioTokSubscriberView;
    this.containerAudioTokThirdFloor = containerAudioTokThirdFloor;
    this.containerAudioTokTitle = containerAudioTokTitle;
    this.containerAudioTokUserInfo = containerAudioTokUserInfo;
    this.containerAudioTokUserPause = containerAudioTokUserPause;
    this.containerAudioTokUserProfile = containerAudioTokUserProfile;
    this.containerButtons = containerButtons;
    this.containerRankingBadge = containerRankingBadge;
    this.containerRankingScoreAnimation = containerRankingScoreAnimation;
    this.frameAudioTokUserProfile = frameAudioTokUserProfile;
    this.guidelineAudioTokHorizontalFirst = guidelineAudioTokHorizontalFirst;
    this.guidelineAudioTokHorizontalSecond = guidelineAudioTokHorizontalSecond;
    this.guidelineAudioTokHorizontalThird = guidelineAudioTokHorizontalThird;
    this.guidelineAudioTokVerticalFirst = guidelineAudioTokVerticalFirst;
    this.guidelineRecyclerViewHeight = guidelineRecyclerViewHeight;
    this.imageBoosterOff = imageBoosterOff;
    this.imageRankingEffect = imageRankingEffect;
    this.imgAudioTokUserPause = imgAudioTokUserPause;
    this.imgAudioTokUserProfile = imgAudioTokUserProfile;
    this.layoutUiAnimation = layoutUiAnimation;
    this.likeProgressBar = likeProgressBar;
    this.missionViewPager = missionViewPager;
    this.recyclerViewSystemChat = recyclerViewSystemChat;
    this.textAudioTokCall = textAudioTokCall;
    this.textAudioTokCallReward = textAudioTokCallReward;
    this.textAudioTokCallTimer = textAudioTokCallTimer;
    this.textAudioTokCurrentCrystal = textAudioTokCurrentCrystal;
    this.textAudioTokDescCrystalUse = textAudioTokDescCrystalUse;
    this.textAudioTokSpecialToast = textAudioTokSpecialToast;
    this.textAudioTokUserInfo = textAudioTokUserInfo;
    this.textAudioTokUserLocation = textAudioTokUserLocation;
    this.textAudioTokUserName = textAudioTokUserName;
    this.textAudioTokUserPause = textAudioTokUserPause;
    this.textLikeCount = textLikeCount;
    this.textRemainBoosterCount = textRemainBoosterCount;
    this.textRemainBoosterTime = textRemainBoosterTime;
    this.voicePhoneInfoConnectDesc = voicePhoneInfoConnectDesc;
    this.voicePhoneTitFloating = voicePhoneTitFloating;
  }

  /**
   * Abstract, so the concrete subclass supplies the body, and the annotation allows a null view
   * model.
   */
  public abstract void setViewModel(@Nullable AudioTokViewModel viewModel);

  /**
   * Returns whatever mViewModel currently holds, which is null before any value has been set.
   */
  @Nullable
  public AudioTokViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Takes the SafeClick listener type, not View.OnClickListener, so passing a plain click listener
   * here will not compile.
   */
  public abstract void setSingleClickListener(
      @Nullable SafeClick.OnSafeClickListener singleClickListener);

  @Nullable
  public SafeClick.OnSafeClickListener getSingleClickListener() {
    return mSingleClickListener;
  }

  public abstract void setAnimationViewModel(@Nullable AnimationViewModel animationViewModel);

  @Nullable
  public AnimationViewModel getAnimationViewModel() {
    return mAnimationViewModel;
  }

  /**
   * The shortest form. It uses DataBindingUtil's default binding component and delegates to the
   * two-argument overload, which inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityAudioTokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the inflated tree is added to root, and
   * with a null root no parent layout params are applied. For example, inflate(inflater,
   * container, false) gets the container's layout params but leaves attaching to the caller.
   */
  @NonNull
  public static ActivityAudioTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated overload that lets the caller pass the binding component explicitly. The
   * three-argument inflate above ends here, using the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this factory can only build the activity_audio_tok tree.
    // inflateInternal returns the library's concrete binding, typed here as this class.
    return ViewDataBinding.<ActivityAudioTokBinding>inflateInternal(inflater, R.layout.activity_audio_tok, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is detached and has no
   * parent layout params. The caller must attach it, for example with setContentView.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioTokBinding>inflateInternal(inflater, R.layout.activity_audio_tok, null, false, component);
  }

  /**
   * For a view already inflated from activity_audio_tok. It uses the default component and
   * delegates to the two-argument bind.
   */
  public static ActivityAudioTokBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioTokBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind gets the same fixed layout id, and its general ViewDataBinding result
    // is cast down to this type.
    return (ActivityAudioTokBinding)bind(component, view, R.layout.activity_audio_tok);
  }
}
