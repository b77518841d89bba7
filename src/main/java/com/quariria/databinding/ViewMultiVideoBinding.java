/*
 * Declares the typed view fields of the multi-video tile layout on top of the data binding
 * runtime. There are fifteen fields: three ConstraintLayouts, seven ImageViews, two TextViews, two
 * plain Views and one FrameLayout. Inflation and binding go through ViewDataBinding with
 * R.layout.view_multi_video. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take one. The
 * instance the runtime builds assigns every field once through the protected constructor, and the
 * fields are final, so they never change afterwards.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public abstract class ViewMultiVideoBinding extends ViewDataBinding {
  /**
   * Typed as plain View, like gradientBottom, so callers get only View methods on it without a
   * cast.
   */
  @NonNull
  public final View borderSide;

  @NonNull
  public final ConstraintLayout containerAudioProfile;

  /**
   * In the shown subclass this field gets slot 0 of the mapped views, which is the layout root
   * itself.
   */
  @NonNull
  public final ConstraintLayout containerMultiVideoView;

  @NonNull
  public final ConstraintLayout containerProfile;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final ImageView imageManagerMuteState;

  @NonNull
  public final ImageView imageMultiMediaUserFrame;

  @NonNull
  public final ImageView imageMuteState;

  @NonNull
  public final ImageView imageVoiceActive;

  @NonNull
  public final TextView multiVideoIndex;

  @NonNull
  public final ImageView multiVideoProfileImage;

  @NonNull
  public final ImageView multiVideoRoomMasterImage;

  @NonNull
  public final ImageView multiVideoUserBadge;

  @NonNull
  public final TextView multiVideoUserInfo;

  /**
   * The only FrameLayout among the fields.
   */
  @NonNull
  public final FrameLayout multiVideoView;

  /**
   * A subclass must pass the views in exactly this parameter order; several parameters share a
   * type, so swapping two of them still compiles but puts the wrong view into a field.
   */
  protected ViewMultiVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderSide, ConstraintLayout containerAudioProfile,
      ConstraintLayout containerMultiVideoView, ConstraintLayout containerProfile,
      View gradientBottom, ImageView imageManagerMuteState, ImageView imageMultiMediaUserFrame,
      ImageView imageMuteState, ImageView imageVoiceActive, TextView multiVideoIndex,
      ImageView multiVideoProfileImage, ImageView multiVideoRoomMasterImage,
      ImageView multiVideoUserBadge, TextView multiVideoUserInfo, FrameLayout multiVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderSide = borderSide;
    this.containerAudioProfile = containerAudioProfile;
    this.containerMultiVideoView = containerMultiVideoView;
    this.containerProfile = containerProfile;
    this.gradientBottom = gradientBottom;
    this.imageManagerMuteState = imageManagerMuteState;
    this.imageMultiMediaUserFrame = imageMultiMediaUserFrame;
    this.imageMuteState = imageMuteState;
    this.imageVoiceActive = imageVoiceActive;
    this.multiVideoIndex = multiVideoIndex;
    this.multiVideoProfileImage = multiVideoProfileImage;
    this.multiVideoRoomMasterImage = multiVideoRoomMasterImage;
    this.multiVideoUserBadge = multiVideoUserBadge;
    this.multiVideoUserInfo = multiVideoUserInfo;
    this.multiVideoView = multiVideoView;
  }

  @NonNull
  public static ViewMultiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the application-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMultiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal adds the root to parent only when attachToParent is true, then binds it for
    // this layout id.
    return ViewDataBinding.<ViewMultiVideoBinding>inflateInternal(inflater, R.layout.view_multi_video, parent, attachToParent, component);
  }

  @NonNull
  public static ViewMultiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMultiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMultiVideoBinding>inflateInternal(inflater, R.layout.view_multi_video, null, false, component);
  }

  public static ViewMultiVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMultiVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind for this layout id back to this type.
    return (ViewMultiVideoBinding)bind(component, view, R.layout.view_multi_video);
  }
}
