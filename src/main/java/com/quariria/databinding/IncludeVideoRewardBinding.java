/*
 * Declares the binding type for the include_video_reward layout. It holds the reward button
 * container and two images as final fields, and keeps a VideoTokViewModel and an isDetail flag as
 * bindable state that a subclass sets. Instances are created through static inflate and bind
 * helpers, all of which resolve to that same layout resource.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.video.opentok.VideoTokViewModel;

public abstract class IncludeVideoRewardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnReward;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final ImageView ivCoin;

  @Bindable
  protected VideoTokViewModel mViewModel;

  @Bindable
  protected Boolean mIsDetail;

  /**
   * _localFieldCount goes straight to the parent, which uses it to size its observer slots. The
   * three views are stored as given.
   */
  protected IncludeVideoRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnReward, ImageView imgReward, ImageView ivCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReward = btnReward;
    this.imgReward = imgReward;
    this.ivCoin = ivCoin;
  }

  /**
   * Setting is left to the subclass. The getters only return the stored fields, which stay null
   * until set.
   */
  public abstract void setViewModel(@Nullable VideoTokViewModel viewModel);

  @Nullable
  public VideoTokViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsDetail(@Nullable Boolean isDetail);

  @Nullable
  public Boolean getIsDetail() {
    return mIsDetail;
  }

  /**
   * Overloads without a component use DataBindingUtil's default component. The forms without a
   * parent inflate with no root and do not attach.
   */
  @NonNull
  public static IncludeVideoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVideoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeVideoRewardBinding)ViewDataBinding.<IncludeVideoRewardBinding>inflateInternal(inflater, R.layout.include_video_reward, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeVideoRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVideoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeVideoRewardBinding)ViewDataBinding.<IncludeVideoRewardBinding>inflateInternal(inflater, R.layout.include_video_reward, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from include_video_reward; the cast assumes the view's
   * layout matches.
   */
  public static IncludeVideoRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeVideoRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeVideoRewardBinding)bind(component, view, R.layout.include_video_reward);
  }
}
