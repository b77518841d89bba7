/*
 * Declares typed handles for the views of the detailed video call overlay, such as the booster,
 * urgent tooltip, ranking, mission pager, chat list and reward views. It also declares five
 * bindable inputs: the call view model, a chat item view model, an animation view model and two
 * kinds of click listener. A concrete subclass receives the located views through the protected
 * constructor. It also implements the abstract setters that push those inputs into the views.
 * Callers get an instance from the inflate or bind factories, which all point at the same layout
 * resource, and then supply the inputs through the setters.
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
import androidx.viewpager2.widget.ViewPager2;

import com.quariria.R;
import com.quariria.ui.call.video.opentok.VideoTokViewModel;
import com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel;
import com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel;
import com.quariria.ui.call.video.opentok.views.CallInfoView;
import com.quariria.ui.call.video.opentok.views.ProfileView;
import com.quariria.ui.call.video.opentok.views.RewardDetailView;
import com.quariria.ui.widget.animation.CustomRankingScoreAnimationView;
import com.quariria.ui.widget.recyclerview.CustomFadingEdgeRecyclerView;
import com.quariria.util.SafeClick;

public abstract class FragmentVideoCallUiDetailBinding extends ViewDataBinding {
  /**
   * Each public view field below is final and set once by the constructor, so a binding always
   * refers to the views of the layout it was created from.
   */
  @NonNull
  public final ImageView badgeMissionEvent;

  @NonNull
  public final ConstraintLayout btnBooster;

  @NonNull
  public final ImageView btnCamTurn;

  @NonNull
  public final ImageView btnChatScroll;

  @NonNull
  public final ImageView btnFirstBuy;

  @NonNull
  public final ImageView btnPipMode;

  @NonNull
  public final ImageView btnRanking;

  /**
   * CallInfoView, ProfileView and RewardDetailView are app views held with their own types, so
   * callers can use their methods without casts.
   */
  @NonNull
  public final CallInfoView btnReward;

  @NonNull
  public final ImageView btnShowMini;

  @NonNull
  public final ProfileView btnShowProfile;

  @NonNull
  public final ImageView btnSplitMode;

  @NonNull
  public final CallInfoView btnTimer;

  @NonNull
  public final ConstraintLayout btnUrgent;

  @NonNull
  public final TextView btnUrgentTooltipConfirm;

  @NonNull
  public final ConstraintLayout containerMission;

  @NonNull
  public final ConstraintLayout containerRankingBadge;

  @NonNull
  public final CustomRankingScoreAnimationView containerRankingScoreAnimation;

  @NonNull
  public final ConstraintLayout containerUiDetail;

  @NonNull
  public final ConstraintLayout containerUrgentTooltip;

  @NonNull
  public final ConstraintLayout containerUrgentTooltipContent;

  @NonNull
  public final ImageView imageBoosterOff;

  @NonNull
  public final ImageView imageRankingEffect;

  @NonNull
  public final ImageView imageTest;

  @NonNull
  public final ImageView imageUrgent;

  @NonNull
  public final ImageView imageUrgentTooltip;

  /**
   * Holding the pager and the fading-edge RecyclerView here only gives access to them; nothing in
   * this class attaches an adapter.
   */
  @NonNull
  public final ViewPager2 missionViewPager;

  @NonNull
  public final CustomFadingEdgeRecyclerView recyclerViewChat;

  @NonNull
  public final TextView textRemainBoosterCount;

  @NonNull
  public final TextView textRemainBoosterTime;

  @NonNull
  public final TextView textUrgentTooltipText1;

  @NonNull
  public final TextView textUrgentTooltipText2;

  @NonNull
  public final RewardDetailView viewRewardDetail;

  /**
   * The inputs below stay null until their setters run; each getter hands back the field as last
   * stored.
   */
  @Bindable
  protected VideoTokViewModel mViewModel;

  @Bindable
  protected ChatItemViewModel mChatViewModel;

  @Bindable
  protected AnimationViewModel mAnimationViewModel;

  /**
   * Two listener types are kept apart: SafeClick.OnSafeClickListener here and a plain
   * View.OnClickListener below, each with its own setter.
   */
  @Bindable
  protected SafeClick.OnSafeClickListener mSingleClickListener;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Every view argument is stored straight into the field of the same name, so the subclass must
   * pass them in exactly this order; swapping two arguments of the same type would compile and
   * silently bind the wrong view.
   */
  protected FragmentVideoCallUiDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView badgeMissionEvent, ConstraintLayout btnBooster,
      ImageView btnCamTurn, ImageView btnChatScroll, ImageView btnFirstBuy, ImageView btnPipMode,
      ImageView btnRanking, CallInfoView btnReward, ImageView btnShowMini,
      ProfileView btnShowProfile, ImageView btnSplitMode, CallInfoView btnTimer,
      ConstraintLayout btnUrgent, TextView btnUrgentTooltipConfirm,
      ConstraintLayout containerMission, ConstraintLayout containerRankingBadge,
      CustomRankingScoreAnimationView containerRankingScoreAnimation,
      ConstraintLayout containerUiDetail, ConstraintLayout containerUrgentTooltip,
      ConstraintLayout containerUrgentTooltipContent, ImageView imageBoosterOff,
      ImageView imageRankingEffect, ImageView imageTest, ImageView imageUrgent,
      ImageView imageUrgentTooltip, ViewPager2 missionViewPager,
      CustomFadingEdgeRecyclerView recyclerViewChat, TextView textRemainBoosterCount,
      TextView textRemainBoosterTime, TextView textUrgentTooltipText1,
      TextView textUrgentTooltipText2, RewardDetailView viewRewardDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeMissionEvent = badgeMissionEvent;
    this.btnBooster = btnBooster;
    this.btnCamTurn = btnCamTurn;
    this.btnChatScroll = btnChatScroll;
    this.btnFirstBuy = btnFirstBuy;
    this.btnPipMode = btnPipMode;
    this.btnRanking = btnRanking;
    this.btnReward = btnReward;
    this.btnShowMini = btnShowMini;
    this.btnShowProfile = btnShowProfile;
    this.btnSplitMode = btnSplitMode;
    this.btnTimer = btnTimer;
    this.btnUrgent = btnUrgent;
    this.btnUrgentTooltipConfirm = btnUrgentTooltipConfirm;
    this.containerMission = containerMission;
    this.containerRankingBadge = containerRankingBadge;
    this.containerRankingScoreAnimation = containerRankingScoreAnimation;
    this.containerUiDetail = containerUiDetail;
    this.containerUrgentTooltip = containerUrgentTooltip;
    this.containerUrgentTooltipContent = containerUrgentTooltipContent;
    this.imageBoosterOff = imageBoosterOff;
    this.imageRankingEffect = imageRankingEffect;
    this.imageTest = imageTest;
    this.imageUrgent = imageUrgent;
    this.imageUrgentTooltip = imageUrgentTooltip;
    this.missionViewPager = missionViewPager;
    this.recyclerViewChat = recyclerViewChat;
    this.textRemainBoosterCount = textRemainBoosterCount;
    this.textRemainBoosterTime = textRemainBoosterTime;
    this.textUrgentTooltipText1 = textUrgentTooltipText1;
    this.textUrgentTooltipText2 = textUrgentTooltipText2;
    this.viewRewardDetail = viewRewardDetail;
  }

  /**
   * Implemented by the concrete subclass, which decides how the view model reaches the views; this
   * class only declares the field and its getter.
   */
  public abstract void setViewModel(@Nullable VideoTokViewModel viewModel);

  @Nullable
  public VideoTokViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setChatViewModel(@Nullable ChatItemViewModel chatViewModel);

  @Nullable
  public ChatItemViewModel getChatViewModel() {
    return mChatViewModel;
  }

  public abstract void setAnimationViewModel(@Nullable AnimationViewModel animationViewModel);

  @Nullable
  public AnimationViewModel getAnimationViewModel() {
    return mAnimationViewModel;
  }

  public abstract void setSingleClickListener(@Nullable SafeClick.OnSafeClickListener singleClickListener);

  @Nullable
  public SafeClick.OnSafeClickListener getSingleClickListener() {
    return mSingleClickListener;
  }

  /**
   * Takes a standard Android click callback, unlike setSingleClickListener, which takes the
   * SafeClick listener type.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false leaves it detached and uses root only
   * for layout parameters, and a null root means no parameters come from a parent.
   */
  @NonNull
  public static FragmentVideoCallUiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the other overloads pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoCallUiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoCallUiDetailBinding>inflateInternal(inflater, R.layout.fragment_video_call_ui_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentVideoCallUiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoCallUiDetailBinding>inflateInternal(inflater, R.layout.fragment_video_call_ui_detail, null, false, component);
  }

  /**
   * The view must be the root of a fragment_video_call_ui_detail layout; the result is cast to
   * this type.
   */
  public static FragmentVideoCallUiDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCallUiDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVideoCallUiDetailBinding)bind(component, view, R.layout.fragment_video_call_ui_detail);
  }
}
