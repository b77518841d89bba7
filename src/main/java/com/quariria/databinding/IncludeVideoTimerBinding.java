/*
 * Declares the timer include's views and two bindable variables, a VideoTokViewModel and a Boolean
 * isDetail, and creates bindings for layout include_video_timer. The setters are abstract so a
 * concrete binding can mark its dirty state when a variable changes, while the getters only return
 * the stored fields. The inflate and bind overloads pass the default DataBindingComponent to the
 * deprecated forms, which call ViewDataBinding.inflateInternal or bind with that layout id.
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

public abstract class IncludeVideoTimerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final ConstraintLayout timeContainer;

  @Bindable
  protected VideoTokViewModel mViewModel;

  /**
   * A boxed Boolean, so it can be null, and readers must handle that.
   */
  @Bindable
  protected Boolean mIsDetail;

  /**
   * The subclass passes the views found in the inflated tree and its count of observed fields.
   */
  protected IncludeVideoTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTimer, ConstraintLayout timeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTimer = ivTimer;
    this.timeContainer = timeContainer;
  }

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

  @NonNull
  public static IncludeVideoTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; with a null root or attachToRoot false, the tree is returned
   * unattached.
   */
  @NonNull
  @Deprecated
  public static IncludeVideoTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_video_timer, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeVideoTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVideoTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate: null root and no attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_video_timer, null, false, component);
  }

  public static IncludeVideoTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeVideoTimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeVideoTimerBinding)bind(component, view, R.layout.include_video_timer);
  }
}
