/*
 * Declares the views and bindable variables of the tease-gift coach-mark layout: a hide button, an
 * image, a VideoTokViewModel and a SafeClick click listener. The setters are abstract and left to
 * a subclass, while the getters return the stored fields. The static inflate and bind methods
 * create or attach an instance for R.layout.fragment_video_call_ui_tease_gift_coach_mark, and the
 * shorter overloads pass DataBindingUtil's default component to the deprecated ones.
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
import com.quariria.util.SafeClick;

public abstract class FragmentVideoCallUiTeaseGiftCoachMarkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnHideTeaseCoachMark;

  @NonNull
  public final ImageView maleCoachMarkItem;

  /**
   * Read by getViewModel. It is written only through the subclass's setViewModel.
   */
  @Bindable
  protected VideoTokViewModel mViewModel;

  /**
   * Holds the listener that the subclass applies to the hide button.
   */
  @Bindable
  protected SafeClick.OnSafeClickListener mSingleClickListener;

  /**
   * The two views are stored as given, and the field count is handed to ViewDataBinding.
   */
  protected FragmentVideoCallUiTeaseGiftCoachMarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnHideTeaseCoachMark, ImageView maleCoachMarkItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHideTeaseCoachMark = btnHideTeaseCoachMark;
    this.maleCoachMarkItem = maleCoachMarkItem;
  }

  public abstract void setViewModel(@Nullable VideoTokViewModel viewModel);

  @Nullable
  public VideoTokViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSingleClickListener(
      @Nullable SafeClick.OnSafeClickListener singleClickListener);

  @Nullable
  public SafeClick.OnSafeClickListener getSingleClickListener() {
    return mSingleClickListener;
  }

  @NonNull
  public static FragmentVideoCallUiTeaseGiftCoachMarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiTeaseGiftCoachMarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the new binding, which is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentVideoCallUiTeaseGiftCoachMarkBinding>inflateInternal(inflater, R.layout.fragment_video_call_ui_tease_gift_coach_mark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoCallUiTeaseGiftCoachMarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiTeaseGiftCoachMarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentVideoCallUiTeaseGiftCoachMarkBinding>inflateInternal(inflater, R.layout.fragment_video_call_ui_tease_gift_coach_mark, null, false, component);
  }

  @NonNull
  public static FragmentVideoCallUiTeaseGiftCoachMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiTeaseGiftCoachMarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the coach-mark layout for the cast to this type to hold.
    return (FragmentVideoCallUiTeaseGiftCoachMarkBinding)bind(component, view, R.layout.fragment_video_call_ui_tease_gift_coach_mark);
  }
}
