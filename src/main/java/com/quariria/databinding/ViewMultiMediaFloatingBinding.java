/*
 * Declares the typed view fields of the multimedia floating layout on top of the data binding
 * runtime: three ConstraintLayouts, four ImageViews and one FrameLayout. The static inflate and
 * bind methods only route to ViewDataBinding, which inflates or maps
 * R.layout.view_multi_media_floating and returns the binding instance. That instance fills these
 * fields through the protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Abstract, so instances come only from a subclass, and each field is assigned once in the
 * constructor.
 */
public abstract class ViewMultiMediaFloatingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerFloatingMuteStatusByManager2;

  /**
   * In the shown subclass this field gets slot 0 of the mapped views, which is the layout root
   * itself.
   */
  @NonNull
  public final ConstraintLayout containerMultiMediaFloatingView;

  @NonNull
  public final ConstraintLayout containerMultiVideoFloatingAudioMuteStatus;

  @NonNull
  public final ImageView imageMultiVideoFloatingAudioMuteStatusByManager;

  @NonNull
  public final ImageView imageMultiVideoFloatingVideoMuteStatusByManager;

  @NonNull
  public final ImageView imageVoiceActiveFloatingVideo;

  @NonNull
  public final ImageView multiMediaFloatingProfileImage;

  @NonNull
  public final FrameLayout multiMediaFloatingView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
   * tracks; the shown subclass passes 0.
   */
  protected ViewMultiMediaFloatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerFloatingMuteStatusByManager2,
      ConstraintLayout containerMultiMediaFloatingView,
      ConstraintLayout containerMultiVideoFloatingAudioMuteStatus,
      ImageView imageMultiVideoFloatingAudioMuteStatusByManager,
      ImageView imageMultiVideoFloatingVideoMuteStatusByManager,
      ImageView imageVoiceActiveFloatingVideo, ImageView multiMediaFloatingProfileImage,
      FrameLayout multiMediaFloatingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFloatingMuteStatusByManager2 = containerFloatingMuteStatusByManager2;
    this.containerMultiMediaFloatingView = containerMultiMediaFloatingView;
    this.containerMultiVideoFloatingAudioMuteStatus = containerMultiVideoFloatingAudioMuteStatus;
    this.imageMultiVideoFloatingAudioMuteStatusByManager = imageMultiVideoFloatingAudioMuteStatusByManager;
    this.imageMultiVideoFloatingVideoMuteStatusByManager = imageMultiVideoFloatingVideoMuteStatusByManager;
    this.imageVoiceActiveFloatingVideo = imageVoiceActiveFloatingVideo;
    this.multiMediaFloatingProfileImage = multiMediaFloatingProfileImage;
    this.multiMediaFloatingView = multiMediaFloatingView;
  }

  @NonNull
  public static ViewMultiMediaFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the application-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMultiMediaFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal adds the inflated root to parent only when attachToParent is true, then
    // binds the root for this layout id.
    return ViewDataBinding.<ViewMultiMediaFloatingBinding>inflateInternal(inflater, R.layout.view_multi_media_floating, parent, attachToParent, component);
  }

  @NonNull
  public static ViewMultiMediaFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMultiMediaFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMultiMediaFloatingBinding>inflateInternal(inflater, R.layout.view_multi_media_floating, null, false, component);
  }

  public static ViewMultiMediaFloatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMultiMediaFloatingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind for this layout id back to this type.
    return (ViewMultiMediaFloatingBinding)bind(component, view, R.layout.view_multi_media_floating);
  }
}
