/*
 * Holds typed handles for another layout of the video call detail overlay: a nickname label, a
 * small-video button, the chat list, the mission pager, and three included sections for reward,
 * reward detail and timer. The included sections arrive as their own binding objects rather than
 * plain views, so their inner views are reached through them. Only the call view model and the
 * chat item view model are bindable here. They are set through abstract setters that a concrete
 * subclass implements, and the static factories all tie an instance to the same layout resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.quariria.R;
import com.quariria.ui.call.video.opentok.VideoTokViewModel;
import com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel;
import com.quariria.ui.widget.recyclerview.CustomFadingEdgeRecyclerView;

public abstract class FragmentVideoCallUiDetailFuegoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeMissionEvent;

  @NonNull
  public final ImageButton btnShowSmallVideo;

  @NonNull
  public final CustomFadingEdgeRecyclerView chattingRecyclerView;

  @NonNull
  public final ImageView goNewMessage;

  @NonNull
  public final ConstraintLayout missionContainer;

  @NonNull
  public final ViewPager2 missionViewPager;

  /**
   * A nested binding for an included layout; its views and variables are reached through this
   * object, not through fields on this class.
   */
  @NonNull
  public final IncludeVideoRewardBinding rewardContainer;

  @NonNull
  public final IncludeVideoRewardDetailBinding rewardDetail;

  @NonNull
  public final IncludeVideoTimerBinding timerContainer;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ConstraintLayout uiDetailContainer;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  /**
   * Both inputs start null; the getters return whatever the setters last stored.
   */
  @Bindable
  protected VideoTokViewModel mViewModel;

  @Bindable
  protected ChatItemViewModel mChatViewModel;

  /**
   * Included bindings come in already built alongside the plain views, and each argument is stored
   * as is, so swapping two arguments of the same type would bind the wrong view without any error.
   */
  protected FragmentVideoCallUiDetailFuegoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView badgeMissionEvent, ImageButton btnShowSmallVideo,
      CustomFadingEdgeRecyclerView chattingRecyclerView, ImageView goNewMessage,
      ConstraintLayout missionContainer, ViewPager2 missionViewPager,
      IncludeVideoRewardBinding rewardContainer, IncludeVideoRewardDetailBinding rewardDetail,
      IncludeVideoTimerBinding timerContainer, ConstraintLayout topContainer, TextView tvNickName,
      ConstraintLayout uiDetailContainer, ConstraintLayout userInfoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeMissionEvent = badgeMissionEvent;
    this.btnShowSmallVideo = btnShowSmallVideo;
    this.chattingRecyclerView = chattingRecyclerView;
    this.goNewMessage = goNewMessage;
    this.missionContainer = missionContainer;
    this.missionViewPager = missionViewPager;
    this.rewardContainer = rewardContainer;
    this.rewardDetail = rewardDetail;
    this.timerContainer = timerContainer;
    this.topContainer = topContainer;
    this.tvNickName = tvNickName;
    this.uiDetailContainer = uiDetailContainer;
    this.userInfoContainer = userInfoContainer;
  }

  /**
   * The concrete subclass decides how the view model reaches the views; this class keeps only the
   * field and its getter.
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

  /**
   * Same inflation rules as the other overloads: root supplies layout parameters and attachToRoot
   * decides whether the tree is added to it.
   */
  @NonNull
  public static FragmentVideoCallUiDetailFuegoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiDetailFuegoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoCallUiDetailFuegoBinding>inflateInternal(inflater, R.layout.fragment_video_call_ui_detail_fuego, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoCallUiDetailFuegoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiDetailFuegoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoCallUiDetailFuegoBinding>inflateInternal(inflater, R.layout.fragment_video_call_ui_detail_fuego, null, false, component);
  }

  /**
   * Expects the root view of a fragment_video_call_ui_detail_fuego layout and uses the default
   * binding component.
   */
  public static FragmentVideoCallUiDetailFuegoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCallUiDetailFuegoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVideoCallUiDetailFuegoBinding)bind(component, view, R.layout.fragment_video_call_ui_detail_fuego);
  }
}
