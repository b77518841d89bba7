/*
 * Declares the abstract binding for the fragment_daily_mission layout: public final fields expose
 * its views and a MissionViewModel slot for the subclass to fill. The protected constructor
 * receives the views in a fixed order and stores each one in its field. The static inflate and
 * bind factories create instances through ViewDataBinding using R.layout.fragment_daily_mission.
 * The overloads without a component parameter use DataBindingUtil's default component.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.mission.viewmodel.MissionViewModel;
import com.quariria.ui.widget.CallMissionItemWideView;

/**
 * Subclasses must supply setViewModel and the view wiring. The fields are assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentDailyMissionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerMissionStats;

  @NonNull
  public final CallMissionItemWideView containerTime1hMission;

  @NonNull
  public final CallMissionItemWideView containerTime2hMission;

  @NonNull
  public final ConstraintLayout encoreContainer;

  @NonNull
  public final View encoreMissionProgressbar;

  @NonNull
  public final ConstraintLayout encoreMissionProgressbarContainer;

  @NonNull
  public final LinearLayout encoreMissionProgressbarDetailContainer;

  @NonNull
  public final ConstraintLayout encoreRewardContainer;

  @NonNull
  public final ConstraintLayout encoreTitleContainer;

  @NonNull
  public final ImageView ivEncoreTitle;

  @NonNull
  public final TextView textResetDailyMissionDesc;

  @NonNull
  public final TextView tvEncoreConditionDesc;

  @NonNull
  public final TextView tvEncoreDesc;

  @NonNull
  public final TextView tvEncoreRewardText;

  @NonNull
  public final TextView tvEncoreRewardText2;

  @NonNull
  public final TextView tvEncoreRewardTextEtc;

  @NonNull
  public final TextView tvEncoreRewardTextEtc2;

  @NonNull
  public final TextView tvEncoreSubTitle;

  @NonNull
  public final TextView tvEncoreTitle;

  @NonNull
  public final TextView tvMissionProgressbar;

  /**
   * Holds the view model set through the subclass's setViewModel. It is null until set, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected MissionViewModel mViewModel;

  /**
   * A subclass passes views in exactly this parameter order, so swapping two arguments of the same
   * type would bind the wrong view without any error. _localFieldCount goes to ViewDataBinding as
   * the number of observed local fields.
   */
  protected FragmentDailyMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerMissionStats, CallMissionItemWideView containerTime1hMission,
      CallMissionItemWideView containerTime2hMission, ConstraintLayout encoreContainer,
      View encoreMissionProgressbar, ConstraintLayout encoreMissionProgressbarContainer,
      LinearLayout encoreMissionProgressbarDetailContainer,
      ConstraintLayout encoreRewardContainer, ConstraintLayout encoreTitleContainer,
      ImageView ivEncoreTitle, TextView textResetDailyMissionDesc, TextView tvEncoreConditionDesc,
      TextView tvEncoreDesc, TextView tvEncoreRewardText, TextView tvEncoreRewardText2,
      TextView tvEncoreRewardTextEtc, TextView tvEncoreRewardTextEtc2, TextView tvEncoreSubTitle,
      TextView tvEncoreTitle, TextView tvMissionProgressbar) {
    // The parent must be initialized before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMissionStats = containerMissionStats;
    this.containerTime1hMission = containerTime1hMission;
    this.containerTime2hMission = containerTime2hMission;
    this.encoreContainer = encoreContainer;
    this.encoreMissionProgressbar = encoreMissionProgressbar;
    this.encoreMissionProgressbarContainer = encoreMissionProgressbarContainer;
    this.encoreMissionProgressbarDetailContainer = encoreMissionProgressbarDetailContainer;
    this.encoreRewardContainer = encoreRewardContainer;
    this.encoreTitleContainer = encoreTitleContainer;
    this.ivEncoreTitle = ivEncoreTitle;
    this.textResetDailyMissionDesc = textResetDailyMissionDesc;
    this.tvEncoreConditionDesc = tvEncoreConditionDesc;
    this.tvEncoreDesc = tvEncoreDesc;
    this.tvEncoreRewardText = tvEncoreRewardText;
    this.tvEncoreRewardText2 = tvEncoreRewardText2;
    this.tvEncoreRewardTextEtc = tvEncoreRewardTextEtc;
    this.tvEncoreRewardTextEtc2 = tvEncoreRewardTextEtc2;
    this.tvEncoreSubTitle = tvEncoreSubTitle;
    this.tvEncoreTitle = tvEncoreTitle;
    this.tvMissionProgressbar = tvMissionProgressbar;
  }

  /**
   * Implementations store the value in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MissionViewModel ViewModel);

  @Nullable
  public MissionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDailyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding for the inflated view.
    return ViewDataBinding.<FragmentDailyMissionBinding>inflateInternal(inflater, R.layout.fragment_daily_mission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDailyMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached to anything.
    return ViewDataBinding.<FragmentDailyMissionBinding>inflateInternal(inflater, R.layout.fragment_daily_mission, null, false, component);
  }

  public static FragmentDailyMissionBinding bind(@NonNull View view) {
    // Uses the default component. The view must have been inflated from fragment_daily_mission for
    // the lookup to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyMissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the layout id and casts it to this type.
    return (FragmentDailyMissionBinding)bind(component, view, R.layout.fragment_daily_mission);
  }
}
