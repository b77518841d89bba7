/*
 * Declares the view fields and the bindable view model of the reward-detail include, and builds
 * bindings for layout include_video_reward_detail. The inflate and bind factories all funnel into
 * ViewDataBinding.inflateInternal or bind with that layout id. A concrete subclass fills the
 * fields and supplies setViewModel.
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

public abstract class IncludeVideoRewardDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bonusRewardContainer;

  @NonNull
  public final ConstraintLayout boosterBuyContainer;

  @NonNull
  public final ConstraintLayout jewelRewardContainer;

  @NonNull
  public final ConstraintLayout missionRewardContainer;

  /**
   * Root view of the layout, taken from bindings slot 0 by the concrete binding.
   */
  @NonNull
  public final ConstraintLayout rewardDetailContainer;

  @NonNull
  public final ConstraintLayout timeRewardContainer;

  @Bindable
  protected VideoTokViewModel mViewModel;

  /**
   * The subclass passes views already found in the inflated tree; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected IncludeVideoRewardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bonusRewardContainer, ConstraintLayout boosterBuyContainer,
      ConstraintLayout jewelRewardContainer, ConstraintLayout missionRewardContainer,
      ConstraintLayout rewardDetailContainer, ConstraintLayout timeRewardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusRewardContainer = bonusRewardContainer;
    this.boosterBuyContainer = boosterBuyContainer;
    this.jewelRewardContainer = jewelRewardContainer;
    this.missionRewardContainer = missionRewardContainer;
    this.rewardDetailContainer = rewardDetailContainer;
    this.timeRewardContainer = timeRewardContainer;
  }

  /**
   * Abstract so the concrete binding can mark its dirty bits and schedule a rebind as well as
   * storing the value that getViewModel returns.
   */
  public abstract void setViewModel(@Nullable VideoTokViewModel viewModel);

  @Nullable
  public VideoTokViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil and forwards to the
   * explicit-component form.
   */
  @NonNull
  public static IncludeVideoRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; the result type comes from inflateInternal's generic return.
   */
  @NonNull
  @Deprecated
  public static IncludeVideoRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_video_reward_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so no parent layout params apply.
   */
  @NonNull
  public static IncludeVideoRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVideoRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_video_reward_detail, null, false, component);
  }

  /**
   * Wraps an already inflated include_video_reward_detail view using the default component.
   */
  public static IncludeVideoRewardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeVideoRewardDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeVideoRewardDetailBinding)bind(component, view, R.layout.include_video_reward_detail);
  }
}
