/*
 * Exposes typed references to the views of the view_audio_floating layout, together with one
 * bindable variable, the floating-call service. Every static factory resolves to either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_audio_floating. The
 * library then picks the concrete subclass for that layout, which fills the final view fields
 * through the protected constructor. The service is written only through the abstract setService,
 * so the subclass decides what a new value triggers, while getService reads the shared mService
 * field directly.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.service.call.floating.AudioFloatingForegroundService;

public abstract class ViewAudioFloatingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnAudioFloatingFullScreen;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout containerAudioFloatingPublisherView;

  @NonNull
  public final ConstraintLayout containerAudioFloatingScreens;

  @NonNull
  public final ConstraintLayout containerAudioFloatingSubscriberView;

  @NonNull
  public final ConstraintLayout containerAudioTokFloating;

  @NonNull
  public final ConstraintLayout containerAudioTokSpecialToast;

  @NonNull
  public final Guideline guidelineAudioFloatingVertical;

  @NonNull
  public final TextView textAudioFloatingCall;

  @NonNull
  public final TextView textAudioTokSpecialToast;

  /**
   * Backing field for the layout's service variable. The subclass's setService writes it and
   * getService reads it, so it stays null until a service is set.
   */
  @Bindable
  protected AudioFloatingForegroundService mService;

  /**
   * Receives views the subclass has already looked up, in this exact parameter order.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ViewAudioFloatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAudioFloatingFullScreen, ConstraintLayout constraintLayout,
      ConstraintLayout containerAudioFloatingPublisherView,
      ConstraintLayout containerAudioFloatingScreens,
      ConstraintLayout containerAudioFloatingSubscriberView,
      ConstraintLayout containerAudioTokFloating,
      ConstraintLayout containerAudioTokSpecialToast, Guideline guidelineAudioFloatingVertical,
      TextView textAudioFloatingCall, TextView textAudioTokSpecialToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudioFloatingFullScreen = btnAudioFloatingFullScreen;
    this.constraintLayout = constraintLayout;
    this.containerAudioFloatingPublisherView = containerAudioFloatingPublisherView;
    this.containerAudioFloatingScreens = containerAudioFloatingScreens;
    this.containerAudioFloatingSubscriberView = containerAudioFloatingSubscriberView;
    this.containerAudioTokFloating = containerAudioTokFloating;
    this.containerAudioTokSpecialToast = containerAudioTokSpecialToast;
    this.guidelineAudioFloatingVertical = guidelineAudioFloatingVertical;
    this.textAudioFloatingCall = textAudioFloatingCall;
    this.textAudioTokSpecialToast = textAudioTokSpecialToast;
  }

  public abstract void setService(@Nullable AudioFloatingForegroundService service);

  @Nullable
  public AudioFloatingForegroundService getService() {
    return mService;
  }

  /**
   * With attachToRoot true, the inflated view is added to root, but the returned binding's getRoot
   * is still the layout's own top view.
   */
  @NonNull
  public static ViewAudioFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAudioFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAudioFloatingBinding>inflateInternal(inflater, R.layout.view_audio_floating, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ViewAudioFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAudioFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAudioFloatingBinding>inflateInternal(inflater, R.layout.view_audio_floating, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_audio_floating using the default component; the view
   * must be that layout's root.
   */
  public static ViewAudioFloatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the library chooses the binding class from the layout id passed here.
   */
  @Deprecated
  public static ViewAudioFloatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAudioFloatingBinding)bind(component, view, R.layout.view_audio_floating);
  }
}
