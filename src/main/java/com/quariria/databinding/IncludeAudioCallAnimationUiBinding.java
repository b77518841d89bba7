/*
 * Declares the abstract binding for the include_audio_call_animation_ui layout. It holds six view
 * references supplied by a subclass's constructor and an AnimationViewModel variable that
 * subclasses store through setAnimationViewModel. The static inflate overloads inflate that
 * layout, and the bind overloads attach to a view that is already inflated. The overloads without
 * a component pass DataBindingUtil's default component on to the deprecated ones that take it
 * explicitly.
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

import com.quariria.R;
import com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel;
import com.quariria.ui.widget.animation.CustomFloatObjectAnimationView;
import com.quariria.ui.widget.animation.CustomJsonStreamLottieAnimationView;
import com.quariria.ui.widget.animation.CustomWebpAnimationView;

public abstract class IncludeAudioCallAnimationUiBinding extends ViewDataBinding {
  public final CustomJsonStreamLottieAnimationView animationGiftItemLottie;

  public final CustomFloatObjectAnimationView animationGiftItemNameTagObject;

  public final CustomWebpAnimationView animationViewGiftItemWebp;

  public final ImageView iconVideoTokNewAnimationCrystal;

  public final TextView textVideoTokNewAnimationCrystal;

  public final TextView textVideoTokNewAnimationItemName;

  /**
   * Readable through getAnimationViewModel; only subclasses write it, through their
   * setAnimationViewModel.
   */
  @Bindable
  protected AnimationViewModel mAnimationViewModel;

  protected IncludeAudioCallAnimationUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomJsonStreamLottieAnimationView animationGiftItemLottie,
      CustomFloatObjectAnimationView animationGiftItemNameTagObject,
      CustomWebpAnimationView animationViewGiftItemWebp, ImageView iconVideoTokNewAnimationCrystal,
      TextView textVideoTokNewAnimationCrystal, TextView textVideoTokNewAnimationItemName) {
    // Passes the local field count on to ViewDataBinding, which sizes its per-field observer slots
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationGiftItemLottie = animationGiftItemLottie;
    this.animationGiftItemNameTagObject = animationGiftItemNameTagObject;
    this.animationViewGiftItemWebp = animationViewGiftItemWebp;
    this.iconVideoTokNewAnimationCrystal = iconVideoTokNewAnimationCrystal;
    this.textVideoTokNewAnimationCrystal = textVideoTokNewAnimationCrystal;
    this.textVideoTokNewAnimationItemName = textVideoTokNewAnimationItemName;
  }

  public abstract void setAnimationViewModel(@Nullable AnimationViewModel animationViewModel);

  @Nullable
  public AnimationViewModel getAnimationViewModel() {
    return mAnimationViewModel;
  }

  @NonNull
  public static IncludeAudioCallAnimationUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAudioCallAnimationUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.include_audio_call_animation_ui and returns the binding typed as this
    // class.
    return ViewDataBinding.<IncludeAudioCallAnimationUiBinding>inflateInternal(inflater, R.layout.include_audio_call_animation_ui, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAudioCallAnimationUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAudioCallAnimationUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached to
    // any parent.
    return ViewDataBinding.<IncludeAudioCallAnimationUiBinding>inflateInternal(inflater, R.layout.include_audio_call_animation_ui, null, false, component);
  }

  public static IncludeAudioCallAnimationUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAudioCallAnimationUiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view using this layout's id; the cast assumes the result is
    // this type.
    return (IncludeAudioCallAnimationUiBinding)bind(component, view, R.layout.include_audio_call_animation_ui);
  }
}
