/*
 * Exposes typed references to the ten identified views of the view_call_mission_item_wide layout,
 * with no bindable variables. The static inflate and bind factories resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_call_mission_item_wide. The library returns the concrete subclass for that layout,
 * which fills the final fields through the protected constructor.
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

public abstract class ViewCallMissionItemWideBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerMissionProgressBar;

  @NonNull
  public final ImageView imageMissionIcon;

  @NonNull
  public final ImageView ivComplete;

  /**
   * Typed only as View, so it offers View methods such as visibility or layout params without a
   * cast.
   */
  @NonNull
  public final View missionProgressBar;

  @NonNull
  public final LinearLayout missionProgressBarBackground;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final TextView textMissionProgress;

  @NonNull
  public final TextView textMissionReward;

  @NonNull
  public final TextView textMissionTitle;

  /**
   * Parameters follow alphabetical field order. The subclass passes its array slots in exactly
   * this order, so the two must change together.
   */
  protected ViewCallMissionItemWideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container,
      ConstraintLayout containerMissionProgressBar, ImageView imageMissionIcon,
      ImageView ivComplete, View missionProgressBar, LinearLayout missionProgressBarBackground,
      ConstraintLayout progressContainer, TextView textMissionProgress, TextView textMissionReward,
      TextView textMissionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.containerMissionProgressBar = containerMissionProgressBar;
    this.imageMissionIcon = imageMissionIcon;
    this.ivComplete = ivComplete;
    this.missionProgressBar = missionProgressBar;
    this.missionProgressBarBackground = missionProgressBarBackground;
    this.progressContainer = progressContainer;
    this.textMissionProgress = textMissionProgress;
    this.textMissionReward = textMissionReward;
    this.textMissionTitle = textMissionTitle;
  }

  /**
   * With attachToRoot true, the inflated view is added to root, but getRoot still returns the
   * layout's own top view.
   */
  @NonNull
  public static ViewCallMissionItemWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCallMissionItemWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCallMissionItemWideBinding>inflateInternal(inflater, R.layout.view_call_mission_item_wide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot() to a container.
   */
  @NonNull
  public static ViewCallMissionItemWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCallMissionItemWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCallMissionItemWideBinding>inflateInternal(inflater, R.layout.view_call_mission_item_wide, null, false, component);
  }

  /**
   * Binds a view already inflated from view_call_mission_item_wide; the view must be that layout's
   * root.
   */
  public static ViewCallMissionItemWideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the library picks the binding class from the layout id.
   */
  @Deprecated
  public static ViewCallMissionItemWideBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCallMissionItemWideBinding)bind(component, view, R.layout.view_call_mission_item_wide);
  }
}
