/*
 * Declares the views of a floating video call layout as public final fields: ImageViews,
 * ConstraintLayouts, AgoraVideoView and VideoTokView video surfaces, and a TextView. The class is
 * abstract, and its constructor only stores what a subclass passes in. Its static inflate and bind
 * methods hand the layout id to the ViewDataBinding machinery, which creates and returns the
 * binding. The overloads without a component fill in DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.video.agora.AgoraVideoView;
import com.quariria.ui.call.video.opentok.views.VideoTokView;

public abstract class ViewVideoCallFloatingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCallDone;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final ConstraintLayout btnTop;

  @NonNull
  public final ConstraintLayout containerSplitVideo;

  @NonNull
  public final ConstraintLayout containerVideoCallFloating;

  @NonNull
  public final ConstraintLayout containerVideoCallScreen;

  @NonNull
  public final ConstraintLayout containerVideoPublish;

  @NonNull
  public final ConstraintLayout containerVideoSubscribe;

  @NonNull
  public final ConstraintLayout containerWaterMark;

  @NonNull
  public final AgoraVideoView publishVideoView;

  @NonNull
  public final AgoraVideoView publisherSplitView;

  @NonNull
  public final AgoraVideoView subscribeVideoView;

  @NonNull
  public final AgoraVideoView subscriberSplitView;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final VideoTokView videoPublishView;

  @NonNull
  public final VideoTokView videoSplitPublisherView;

  @NonNull
  public final VideoTokView videoSplitSubscriberView;

  @NonNull
  public final VideoTokView videoSubscribeView;

  /**
   * The eighteen view arguments are stored in parameter order, so a subclass must pass them in
   * exactly this order. Swapping two views of the same type would still compile but bind the wrong
   * view to a field.
   */
  protected ViewVideoCallFloatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCallDone, ImageView btnFullScreen, ConstraintLayout btnTop,
      ConstraintLayout containerSplitVideo, ConstraintLayout containerVideoCallFloating,
      ConstraintLayout containerVideoCallScreen, ConstraintLayout containerVideoPublish,
      ConstraintLayout containerVideoSubscribe, ConstraintLayout containerWaterMark,
      AgoraVideoView publishVideoView, AgoraVideoView publisherSplitView,
      AgoraVideoView subscribeVideoView, AgoraVideoView subscriberSplitView, TextView tvWaterMark,
      VideoTokView videoPublishView, VideoTokView videoSplitPublisherView,
      VideoTokView videoSplitSubscriberView, VideoTokView videoSubscribeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallDone = btnCallDone;
    this.btnFullScreen = btnFullScreen;
    this.btnTop = btnTop;
    this.containerSplitVideo = containerSplitVideo;
    this.containerVideoCallFloating = containerVideoCallFloating;
    this.containerVideoCallScreen = containerVideoCallScreen;
    this.containerVideoPublish = containerVideoPublish;
    this.containerVideoSubscribe = containerVideoSubscribe;
    this.containerWaterMark = containerWaterMark;
    this.publishVideoView = publishVideoView;
    this.publisherSplitView = publisherSplitView;
    this.subscribeVideoView = subscribeVideoView;
    this.subscriberSplitView = subscriberSplitView;
    this.tvWaterMark = tvWaterMark;
    this.videoPublishView = videoPublishView;
    this.videoSplitPublisherView = videoSplitPublisherView;
    this.videoSplitSubscriberView = videoSplitSubscriberView;
    this.videoSubscribeView = videoSubscribeView;
  }

  @NonNull
  public static ViewVideoCallFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component from DataBindingUtil and forwards to the overload
    // that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVideoCallFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_video_call_floating into root, attaching it only when
    // attachToRoot is true, and binds the result with the given component.
    return ViewDataBinding.<ViewVideoCallFloatingBinding>inflateInternal(inflater, R.layout.view_video_call_floating, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVideoCallFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, reached through the
    // component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVideoCallFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated view comes back detached, without layout params
    // from a container.
    return ViewDataBinding.<ViewVideoCallFloatingBinding>inflateInternal(inflater, R.layout.view_video_call_floating, null, false, component);
  }

  @NonNull
  public static ViewVideoCallFloatingBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVideoCallFloatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id and view, and the
    // cast narrows its ViewDataBinding result to this class.
    return (ViewVideoCallFloatingBinding)bind(component, view, R.layout.view_video_call_floating);
  }
}
