/*
 * Declares the typed handle for the fragment_video_call_ui_animation layout: eight final
 * references to the gift, Lottie, WebP and crystal widgets, plus three bindable variables that a
 * concrete subclass stores and applies to those views. Callers get an instance from inflate, which
 * builds a new view tree from the layout, or from bind, which wraps a tree that already exists.
 * Both paths end in ViewDataBinding, which picks the concrete class for the layout id. The getters
 * only return the last stored values, while the abstract setters are where a subclass records a
 * change and schedules the views for a refresh.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quariria.R;
import com.quariria.ui.call.video.opentok.VideoTokViewModel;
import com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel;
import com.quariria.ui.widget.animation.CustomFloatObjectAnimationView;
import com.quariria.ui.widget.animation.CustomJsonStreamLottieAnimationView;
import com.quariria.ui.widget.animation.CustomWebpAnimationView;

public abstract class FragmentVideoCallUiAnimationBinding extends ViewDataBinding {
  @NonNull
  public final CustomJsonStreamLottieAnimationView animationGiftItemLottie;

  @NonNull
  public final CustomFloatObjectAnimationView animationGiftItemNameTagObject;

  @NonNull
  public final CustomWebpAnimationView animationViewGiftItemWebp;

  @NonNull
  public final CustomWebpAnimationView animationViewRandomWebp;

  @NonNull
  public final LottieAnimationView btnFragmentVideoChatCrystal;

  @NonNull
  public final ImageView iconVideoTokNewAnimationCrystal;

  @NonNull
  public final TextView textVideoTokNewAnimationCrystal;

  @NonNull
  public final TextView textVideoTokNewAnimationItemName;

  @Bindable
  protected VideoTokViewModel mViewModel;

  @Bindable
  protected AnimationViewModel mAnimationViewModel;

  @Bindable
  protected Boolean mIsFuego;

  /**
   * Receives views the subclass has already located and keeps them in final fields.
   * _localFieldCount sizes the base class's table of observed fields, not the number of views.
   */
  protected FragmentVideoCallUiAnimationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomJsonStreamLottieAnimationView animationGiftItemLottie,
      CustomFloatObjectAnimationView animationGiftItemNameTagObject,
      CustomWebpAnimationView animationViewGiftItemWebp,
      CustomWebpAnimationView animationViewRandomWebp, LottieAnimationView btnFragmentVideoChatCrystal,
      ImageView iconVideoTokNewAnimationCrystal, TextView textVideoTokNewAnimationCrystal,
      TextView textVideoTokNewAnimationItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationGiftItemLottie = animationGiftItemLottie;
    this.animationGiftItemNameTagObject = animationGiftItemNameTagObject;
    this.animationViewGiftItemWebp = animationViewGiftItemWebp;
    this.animationViewRandomWebp = animationViewRandomWebp;
    this.btnFragmentVideoChatCrystal = btnFragmentVideoChatCrystal;
    this.iconVideoTokNewAnimationCrystal = iconVideoTokNewAnimationCrystal;
    this.textVideoTokNewAnimationCrystal = textVideoTokNewAnimationCrystal;
    this.textVideoTokNewAnimationItemName = textVideoTokNewAnimationItemName;
  }

  public abstract void setViewModel(@Nullable VideoTokViewModel viewModel);

  @Nullable
  public VideoTokViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAnimationViewModel(@Nullable AnimationViewModel animationViewModel);

  @Nullable
  public AnimationViewModel getAnimationViewModel() {
    return mAnimationViewModel;
  }

  public abstract void setIsFuego(@Nullable Boolean isFuego);

  @Nullable
  public Boolean getIsFuego() {
    return mIsFuego;
  }

  @NonNull
  public static FragmentVideoCallUiAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is inflated into root. Otherwise root only supplies
    // layout parameters, and the returned binding's root view stays detached.
    return ViewDataBinding.<FragmentVideoCallUiAnimationBinding>inflateInternal(inflater, R.layout.fragment_video_call_ui_animation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoCallUiAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCallUiAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add it.
    return ViewDataBinding.<FragmentVideoCallUiAnimationBinding>inflateInternal(inflater, R.layout.fragment_video_call_ui_animation, null, false, component);
  }

  @NonNull
  public static FragmentVideoCallUiAnimationBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout, such as a fragment's view, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCallUiAnimationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for the given layout id, and the cast relies on the view
    // having come from fragment_video_call_ui_animation.
    return (FragmentVideoCallUiAnimationBinding)bind(component, view, R.layout.fragment_video_call_ui_animation);
  }
}
