/*
 * Gives typed access to the six views of the item_mission_button layout and offers static
 * factories that either inflate that layout or wrap a root view that was already inflated. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_mission_button. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() through. The fields are final and assigned only in the
 * protected constructor, so a subclass must resolve every view before calling it, and the
 * references never change afterwards.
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

/**
 * Views of R.layout.item_mission_button, one page of the mission pager. No variables are bound.
 */
public abstract class ItemMissionButtonBinding extends ViewDataBinding {
  /**
   * Holds the layout's root: the implementation passes slot 0 of its view array here, so this is
   * the same view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout containerSwipeMissionButton;

  @NonNull
  public final ImageView imageGoal;

  /**
   * Typed as a plain View rather than a widget subclass, so only View methods can be called on it
   * without a cast.
   */
  @NonNull
  public final View progressMission;

  @NonNull
  public final LinearLayout progressMissionBackground;

  @NonNull
  public final TextView textGoal;

  @NonNull
  public final TextView textProgressValue;

  protected ItemMissionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerSwipeMissionButton, ImageView imageGoal, View progressMission, LinearLayout progressMissionBackground, TextView textGoal, TextView textProgressValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSwipeMissionButton = containerSwipeMissionButton;
    this.imageGoal = imageGoal;
    this.progressMission = progressMission;
    this.progressMissionBackground = progressMissionBackground;
    this.textGoal = textGoal;
    this.textProgressValue = textProgressValue;
  }

  /**
   * Hands root and attachToRoot to the inflater unchanged: root supplies the layout parameters for
   * the new view, and when attachToRoot is true the view is also added to root.
   */
  @NonNull
  public static ItemMissionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMissionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMissionButtonBinding>inflateInternal(inflater, R.layout.item_mission_button, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the layout_ attributes on the item's root
   * are dropped until the caller attaches it with parameters of its own.
   */
  @NonNull
  public static ItemMissionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMissionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMissionButtonBinding>inflateInternal(inflater, R.layout.item_mission_button, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere. The lookup is keyed by R.layout.item_mission_button,
   * so the view passed must be that layout's root.
   */
  public static ItemMissionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMissionButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMissionButtonBinding)bind(component, view, R.layout.item_mission_button);
  }
}
