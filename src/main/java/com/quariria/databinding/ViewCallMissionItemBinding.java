/*
 * Exposes typed references to the seventeen identified views of the view_call_mission_item layout
 * and declares no bindable variables. The static inflate and bind factories all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_call_mission_item.
 * The library returns the concrete subclass for that layout, which passes the looked-up views into
 * the protected constructor. Callers read the final fields directly after inflation; nothing in
 * this class updates the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public abstract class ViewCallMissionItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout containerMissionProgressBar;

  @NonNull
  public final ConstraintLayout containerMissionReward;

  @NonNull
  public final ImageView imageDiscountArrow;

  @NonNull
  public final ImageView imageDiscountBadge;

  @NonNull
  public final ImageView imageMissionComplete;

  @NonNull
  public final ImageView imageMissionIcon;

  /**
   * Typed only as View, so code reaching it through this binding can use View methods such as
   * visibility or layout params without a cast.
   */
  @NonNull
  public final View missionCompleteProgressBarBackground;

  @NonNull
  public final ConstraintLayout missionCompleteValue;

  @NonNull
  public final View missionProgressBar;

  /**
   * Typed as LinearLayout, unlike the other containers here, which are ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout missionProgressBarBackground;

  @NonNull
  public final ConstraintLayout missionRewardValue;

  @NonNull
  public final TextView textMainTitle;

  @NonNull
  public final TextView textMissionComplete;

  @NonNull
  public final TextView textMissionProgress;

  @NonNull
  public final TextView textMissionRewardTitle;

  @NonNull
  public final TextView textMissionRewardValue;

  @NonNull
  public final TextView textSubTitle;

  /**
   * Parameters follow alphabetical field order, not layout order. The subclass passes array slots
   * in exactly this order, so reordering them needs a matching change there.
   */
  protected ViewCallMissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerMissionProgressBar, ConstraintLayout containerMissionReward,
      ImageView imageDiscountArrow, ImageView imageDiscountBadge, ImageView imageMissionComplete,
      ImageView imageMissionIcon, View missionCompleteProgressBarBackground,
      ConstraintLayout missionCompleteValue, View missionProgressBar,
      LinearLayout missionProgressBarBackground, ConstraintLayout missionRewardValue,
      TextView textMainTitle, TextView textMissionComplete, TextView textMissionProgress,
      TextView textMissionRewardTitle, TextView textMissionRewardValue, TextView textSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMissionProgressBar = containerMissionProgressBar;
    this.containerMissionReward = containerMissionReward;
    this.imageDiscountArrow = imageDiscountArrow;
    this.imageDiscountBadge = imageDiscountBadge;
    this.imageMissionComplete = imageMissionComplete;
    this.imageMissionIcon = imageMissionIcon;
    this.missionCompleteProgressBarBackground = missionCompleteProgressBarBackground;
    this.missionCompleteValue = missionCompleteValue;
    this.missionProgressBar = missionProgressBar;
    this.missionProgressBarBackground = missionProgressBarBackground;
    this.missionRewardValue = missionRewardValue;
    this.textMainTitle = textMainTitle;
    this.textMissionComplete = textMissionComplete;
    this.textMissionProgress = textMissionProgress;
    this.textMissionRewardTitle = textMissionRewardTitle;
    this.textMissionRewardValue = textMissionRewardValue;
    this.textSubTitle = textSubTitle;
  }

  /**
   * With attachToRoot true, the inflated view is added to root, but the returned binding's getRoot
   * is still the layout's own top view.
   */
  @NonNull
  public static ViewCallMissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCallMissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCallMissionItemBinding>inflateInternal(inflater, R.layout.view_call_mission_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot() to a container.
   */
  @NonNull
  public static ViewCallMissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCallMissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCallMissionItemBinding>inflateInternal(inflater, R.layout.view_call_mission_item, null, false, component);
  }

  /**
   * Binds a view already inflated from view_call_mission_item using the default component; the
   * view must be that layout's root.
   */
  public static ViewCallMissionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets a caller supply a component. The cast holds because the library
   * chooses the binding class from the layout id.
   */
  @Deprecated
  public static ViewCallMissionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCallMissionItemBinding)bind(component, view, R.layout.view_call_mission_item);
  }
}
