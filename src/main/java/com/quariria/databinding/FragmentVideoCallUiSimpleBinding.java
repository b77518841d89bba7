/*
 * Declares the typed binding for the simple video-call layout. It exposes four views found in that
 * layout and holds a click listener and a VideoTokViewModel as bindable variables, which
 * subclasses set through the abstract setters. The static inflate and bind overloads all resolve
 * to the fragment_video_call_ui_simple layout. The overloads without a component use
 * DataBindingUtil's default component.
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
import com.quariria.util.SafeClick;

public abstract class FragmentVideoCallUiSimpleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnSimpleTimer;

  @NonNull
  public final ConstraintLayout containerUiSimple;

  @NonNull
  public final ImageView iconTimer;

  @NonNull
  public final TextView textTimer;

  /**
   * Bindable variable, read back through getSingleClickListener and written only by the subclass
   * setter.
   */
  @Bindable
  protected SafeClick.OnSafeClickListener mSingleClickListener;

  @Bindable
  protected VideoTokViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * come from the slots of the mapped bindings array.
   */
  protected FragmentVideoCallUiSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnSimpleTimer, ConstraintLayout containerUiSimple, ImageView iconTimer,
      TextView textTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSimpleTimer = btnSimpleTimer;
    this.containerUiSimple = containerUiSimple;
    this.iconTimer = iconTimer;
    this.textTimer = textTimer;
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
   * Delegates with the default binding component.
   */
  @NonNull
  public static FragmentVideoCallUiSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToParent false returns a detached view tree, which the caller must
    // add to a parent itself.
    return ViewDataBinding.<FragmentVideoCallUiSimpleBinding>inflateInternal(inflater, R.layout.fragment_video_call_ui_simple, null, false, component);
  }

  @NonNull
  public static FragmentVideoCallUiSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoCallUiSimpleBinding>inflateInternal(inflater, R.layout.fragment_video_call_ui_simple, root, attachToParent, component);
  }

  @NonNull
  public static FragmentVideoCallUiSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiSimpleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id fixes which binding type the library creates for the
    // view.
    return (FragmentVideoCallUiSimpleBinding)bind(component, view, R.layout.fragment_video_call_ui_simple);
  }
}
