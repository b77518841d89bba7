/*
 * Declares the typed binding for the simple "fuego" video-call layout. It exposes the bindings of
 * three included layouts (reward, reward detail, timer) and the root container, and holds a
 * bindable VideoTokViewModel that subclasses set through the abstract setter. The static inflate
 * and bind overloads all resolve to fragment_video_call_ui_simple_fuego. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.video.opentok.VideoTokViewModel;

public abstract class FragmentVideoCallUiSimpleFuegoBinding extends ViewDataBinding {
  /**
   * Included layouts are exposed as their own binding types, so their views and variables are
   * reached through these fields.
   */
  @NonNull
  public final IncludeVideoRewardBinding rewardContainer;

  @NonNull
  public final IncludeVideoRewardDetailBinding rewardDetail;

  @NonNull
  public final IncludeVideoTimerBinding timerContainer;

  @NonNull
  public final ConstraintLayout uiSimpleContainer;

  /**
   * Bindable variable, read back through getViewModel and written by the subclass setter.
   */
  @Bindable
  protected VideoTokViewModel mViewModel;

  /**
   * The subclass passes the included bindings and the container taken from its mapped bindings
   * array.
   */
  protected FragmentVideoCallUiSimpleFuegoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeVideoRewardBinding rewardContainer,
      IncludeVideoRewardDetailBinding rewardDetail, IncludeVideoTimerBinding timerContainer,
      ConstraintLayout uiSimpleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardContainer = rewardContainer;
    this.rewardDetail = rewardDetail;
    this.timerContainer = timerContainer;
    this.uiSimpleContainer = uiSimpleContainer;
  }

  public abstract void setViewModel(@Nullable VideoTokViewModel viewModel);

  @Nullable
  public VideoTokViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static FragmentVideoCallUiSimpleFuegoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiSimpleFuegoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToParent false returns a detached view tree.
    return ViewDataBinding.<FragmentVideoCallUiSimpleFuegoBinding>inflateInternal(inflater, R.layout.fragment_video_call_ui_simple_fuego, null, false, component);
  }

  @NonNull
  public static FragmentVideoCallUiSimpleFuegoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiSimpleFuegoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoCallUiSimpleFuegoBinding>inflateInternal(inflater, R.layout.fragment_video_call_ui_simple_fuego, root, attachToParent, component);
  }

  @NonNull
  public static FragmentVideoCallUiSimpleFuegoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiSimpleFuegoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id fixes which binding type the library creates for the
    // view.
    return (FragmentVideoCallUiSimpleFuegoBinding)bind(component, view, R.layout.fragment_video_call_ui_simple_fuego);
  }
}
