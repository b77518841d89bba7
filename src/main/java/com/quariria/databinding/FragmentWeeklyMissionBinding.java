/*
 * Exposes the weekly-mission layout's views as final fields and holds two bindable variables, a
 * MissionViewModel and a CallMissionItemView. A subclass supplies the setters for these variables.
 * Static inflate and bind methods create the binding for R.layout.fragment_weekly_mission, and the
 * overloads without a component delegate to DataBindingUtil's default component. The binding is
 * therefore obtained through these factories rather than constructed directly.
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
import com.quariria.ui.call.mission.viewmodel.MissionViewModel;
import com.quariria.ui.widget.CallMissionItemView;

public abstract class FragmentWeeklyMissionBinding extends ViewDataBinding {
  @NonNull
  public final CallMissionItemView crystalMissionContainer;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout missionContainer;

  @NonNull
  public final ConstraintLayout rewardCompleteContainer;

  @NonNull
  public final ConstraintLayout rewardContainer;

  @NonNull
  public final ConstraintLayout rewardTextContainer;

  @NonNull
  public final CallMissionItemView timeMissionContainer;

  @NonNull
  public final TextView tvBonusMissionRewardDesc;

  @NonNull
  public final TextView tvBonusMissionRewardValue;

  @NonNull
  public final TextView tvResetMissionDesc;

  @NonNull
  public final TextView tvReward;

  @Bindable
  protected MissionViewModel mViewModel;

  @Bindable
  protected CallMissionItemView mMissionItemView;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable slots. Each view
   * is assigned exactly once, so the fields stay fixed for the binding's lifetime.
   */
  protected FragmentWeeklyMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CallMissionItemView crystalMissionContainer, ImageView ivReward, View line,
      ConstraintLayout missionContainer, ConstraintLayout rewardCompleteContainer,
      ConstraintLayout rewardContainer, ConstraintLayout rewardTextContainer,
      CallMissionItemView timeMissionContainer, TextView tvBonusMissionRewardDesc,
      TextView tvBonusMissionRewardValue, TextView tvResetMissionDesc, TextView tvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crystalMissionContainer = crystalMissionContainer;
    this.ivReward = ivReward;
    this.line = line;
    this.missionContainer = missionContainer;
    this.rewardCompleteContainer = rewardCompleteContainer;
    this.rewardContainer = rewardContainer;
    this.rewardTextContainer = rewardTextContainer;
    this.timeMissionContainer = timeMissionContainer;
    this.tvBonusMissionRewardDesc = tvBonusMissionRewardDesc;
    this.tvBonusMissionRewardValue = tvBonusMissionRewardValue;
    this.tvResetMissionDesc = tvResetMissionDesc;
    this.tvReward = tvReward;
  }

  public abstract void setViewModel(MissionViewModel viewModel);

  /**
   * Returns whatever the subclass stored in mViewModel, which is null until setViewModel has run.
   */
  public MissionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMissionItemView(CallMissionItemView missionItemView);

  /**
   * Returns mMissionItemView, which is null until setMissionItemView has run.
   */
  public CallMissionItemView getMissionItemView() {
    return mMissionItemView;
  }

  @NonNull
  public static FragmentWeeklyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the inflated root is added
    // to root or only laid out against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeeklyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the binding the library creates for this layout to be this type; any other
    // type throws ClassCastException.
    return (FragmentWeeklyMissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weekly_mission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeeklyMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeeklyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays detached and the caller must add
    // binding.getRoot() itself.
    return (FragmentWeeklyMissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weekly_mission, null, false, component);
  }

  public static FragmentWeeklyMissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeeklyMissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding over an already inflated view using the layout id. The view should be
    // the root of that layout for the cast to hold.
    return (FragmentWeeklyMissionBinding)bind(component, view, R.layout.fragment_weekly_mission);
  }
}
