/*
 * Gives typed access to every view with an id in the voicerecordview3 layout, such as the buttons,
 * the Lottie animations, the progress bar and the text labels. Each inflate overload creates the
 * layout from R.layout.voicerecordview3, and bind wraps a view that already exists. Both paths
 * hand off to ViewDataBinding, which builds the concrete subclass that fills the fields. Overloads
 * without a component argument pass DataBindingUtil's default component. The fields are final, so
 * they are set once in the constructor and stay fixed for the binding's lifetime.
 */
package com.valvora.m.voicerecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valvora.m.voicerecorder.R;
import com.valvora.m.voicerecorder.view.SmoothProgressBar;

/**
 * Abstract holder: it finds no views itself, and only a subclass that has already located them can
 * build it.
 */
public abstract class Voicerecordview3Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnConfirm;

  @NonNull
  public final ConstraintLayout btnPlay;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout containerPreview;

  @NonNull
  public final Guideline guideIconCenter;

  @NonNull
  public final ImageView iconDisplay;

  @NonNull
  public final LottieAnimationView lottieRecordDisplay;

  @NonNull
  public final LottieAnimationView lottieRecordSoundWave;

  @NonNull
  public final SmoothProgressBar progressBar;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textDisplay;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textTime;

  /**
   * The subclass passes each view already cast, in exactly this parameter order, so a swapped
   * argument would bind the wrong view to a field of the same type.
   */
  protected Voicerecordview3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCancel, ImageButton btnClose, ImageButton btnConfirm,
      ConstraintLayout btnPlay, ConstraintLayout containerLayout, ConstraintLayout containerPreview,
      Guideline guideIconCenter, ImageView iconDisplay, LottieAnimationView lottieRecordDisplay,
      LottieAnimationView lottieRecordSoundWave, SmoothProgressBar progressBar,
      TextView textCancel, TextView textConfirm, TextView textDesc, TextView textDisplay,
      TextView textState, TextView textTime) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the root and
    // component are kept by the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnPlay = btnPlay;
    this.containerLayout = containerLayout;
    this.containerPreview = containerPreview;
    this.guideIconCenter = guideIconCenter;
    this.iconDisplay = iconDisplay;
    this.lottieRecordDisplay = lottieRecordDisplay;
    this.lottieRecordSoundWave = lottieRecordSoundWave;
    this.progressBar = progressBar;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textDesc = textDesc;
    this.textDisplay = textDisplay;
    this.textState = textState;
    this.textTime = textTime;
  }

  @NonNull
  public static Voicerecordview3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default component and forwards to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Voicerecordview3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and attaches it there only when attachToRoot is true; a null
    // root means no parent layout params are applied.
    return ViewDataBinding.<Voicerecordview3Binding>inflateInternal(inflater, R.layout.voicerecordview3, root, attachToRoot, component);
  }

  @NonNull
  public static Voicerecordview3Binding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Voicerecordview3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a detached view, so the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<Voicerecordview3Binding>inflateInternal(inflater, R.layout.voicerecordview3, null, false, component);
  }

  public static Voicerecordview3Binding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Voicerecordview3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.voicerecordview3, since the binding is looked
    // up by that layout id.
    return (Voicerecordview3Binding)bind(component, view, R.layout.voicerecordview3);
  }
}
