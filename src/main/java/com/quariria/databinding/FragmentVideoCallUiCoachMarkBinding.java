/*
 * Holds typed references to the views of the coach-mark layout for a video call screen, plus two
 * bindable values: a tap listener and a call view model. A concrete subclass turns these values
 * into view state. Callers get an instance through the static inflate or bind factories, then pass
 * in the listener and view model through the abstract setters. The getters only return whatever
 * was last set. Every factory resolves to the same layout resource, so an instance always wraps
 * that one layout.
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
import com.quariria.ui.call.video.opentok.VideoTokViewModel;
import com.quariria.ui.widget.animation.CustomAssetLottieAnimationView;
import com.quariria.util.SafeClick;

public abstract class FragmentVideoCallUiCoachMarkBinding extends ViewDataBinding {
  /**
   * Container whose taps are routed to the single-click listener; like every view field here it is
   * final and set once when the binding is built.
   */
  @NonNull
  public final ConstraintLayout btnHideCoachMark;

  @NonNull
  public final ImageView femaleCoachMark;

  @NonNull
  public final ImageView femaleCoachMarkItem;

  @NonNull
  public final CustomAssetLottieAnimationView lottieSwipeFinger;

  @NonNull
  public final ImageView maleCoachMark;

  @NonNull
  public final ImageView maleCoachMarkItem;

  @NonNull
  public final TextView textDesc;

  /**
   * Last listener passed to setSingleClickListener; stays null until one is set, and the getter
   * returns it unchanged.
   */
  @Bindable
  protected SafeClick.OnSafeClickListener mSingleClickListener;

  @Bindable
  protected VideoTokViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the inflated tree; _localFieldCount tells
   * the base class how many observable fields the subclass will track.
   */
  protected FragmentVideoCallUiCoachMarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnHideCoachMark, ImageView femaleCoachMark,
      ImageView femaleCoachMarkItem, CustomAssetLottieAnimationView lottieSwipeFinger,
      ImageView maleCoachMark, ImageView maleCoachMarkItem, TextView textDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHideCoachMark = btnHideCoachMark;
    this.femaleCoachMark = femaleCoachMark;
    this.femaleCoachMarkItem = femaleCoachMarkItem;
    this.lottieSwipeFinger = lottieSwipeFinger;
    this.maleCoachMark = maleCoachMark;
    this.maleCoachMarkItem = maleCoachMarkItem;
    this.textDesc = textDesc;
  }

  public abstract void setSingleClickListener(@Nullable SafeClick.OnSafeClickListener singleClickListener);

  @Nullable
  public SafeClick.OnSafeClickListener getSingleClickListener() {
    return mSingleClickListener;
  }

  public abstract void setViewModel(@Nullable VideoTokViewModel viewModel);

  @Nullable
  public VideoTokViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the application's default binding component; with attachToRoot true the inflated layout
   * is added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentVideoCallUiCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoCallUiCoachMarkBinding>inflateInternal(inflater, R.layout.fragment_video_call_ui_coach_mark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoCallUiCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoCallUiCoachMarkBinding>inflateInternal(inflater, R.layout.fragment_video_call_ui_coach_mark, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the coach-mark layout instead of inflating a new
   * one, and casts the result to this type.
   */
  public static FragmentVideoCallUiCoachMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCallUiCoachMarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVideoCallUiCoachMarkBinding)bind(component, view, R.layout.fragment_video_call_ui_coach_mark);
  }
}
