/*
 * Holds typed references to the views and nested include bindings of the activity_video_call_fuego
 * layout, plus five bindable variables: three view models, a swipe listener and an isAgora flag. A
 * binding is obtained through one of the static inflate or bind methods. These pass the layout id
 * to ViewDataBinding and return the concrete subclass it builds. The view fields are set once in
 * the constructor and are final. The variables start out null and are filled through the abstract
 * setters, which a concrete subclass supplies.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.quariria.R;
import com.quariria.ui.call.video.agora.AgoraVideoView;
import com.quariria.ui.call.video.opentok.VideoTokViewModel;
import com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel;
import com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel;
import com.quariria.ui.call.video.opentok.views.VideoTokView;
import com.quariria.util.OnSwipeTouchListener;

/**
 * Abstract so that a concrete subclass supplies the variable setters; this class only keeps the
 * variables and exposes getters for them.
 */
public abstract class ActivityVideoCallFuegoBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout rather than a plain view, so its own views are reached
   * through this object's fields, as with controlContainer, detailUiContainer and
   * simpleUiContainer below.
   */
  @NonNull
  public final FragmentVideoCallUiAnimationBinding animationUiContainer;

  @NonNull
  public final VideoTokView bigFullVideoView;

  /**
   * The layout holds two sets of video surfaces side by side. The AgoraVideoView set is
   * bigVideoView, bottomVideoView, smallVideoView and topVideoView. The VideoTokView set is
   * bigFullVideoView, bottomSplitVideoView, smallFullVideoView and topSplitVideoView. All eight
   * fields are held together, whatever mIsAgora holds.
   */
  @NonNull
  public final AgoraVideoView bigVideoView;

  @NonNull
  public final ConstraintLayout bigVideoViewContainer;

  @NonNull
  public final VideoTokView bottomSplitVideoView;

  @NonNull
  public final AgoraVideoView bottomVideoView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView btnCloseWarning;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final ImageView btnSendMessage;

  @NonNull
  public final IncludeVideoCallBottomBinding controlContainer;

  @NonNull
  public final FragmentVideoCallUiDetailFuegoBinding detailUiContainer;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final ConstraintLayout inputChatContainer;

  /**
   * A FragmentContainerView, so this slot hosts a fragment rather than plain views.
   */
  @NonNull
  public final FragmentContainerView preVideoViewContainer;

  @NonNull
  public final ConstraintLayout scroll;

  @NonNull
  public final FragmentVideoCallUiSimpleFuegoBinding simpleUiContainer;

  @NonNull
  public final VideoTokView smallFullVideoView;

  @NonNull
  public final AgoraVideoView smallVideoView;

  @NonNull
  public final ConstraintLayout smallVideoViewContainer;

  @NonNull
  public final ConstraintLayout splitVideoViewContainer;

  @NonNull
  public final VideoTokView topSplitVideoView;

  @NonNull
  public final AgoraVideoView topVideoView;

  @NonNull
  public final TextView tvWarningMessage;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final ConstraintLayout videoCallContainer;

  @NonNull
  public final ConstraintLayout videoViewContainer;

  @NonNull
  public final ConstraintLayout warningContainer;

  @NonNull
  public final ConstraintLayout waterMarkContainer;

  /**
   * Each bindable variable is null until its setter runs; the getters return it as stored, with no
   * default.
   */
  @Bindable
  protected VideoTokViewModel mViewModel;

  @Bindable
  protected ChatItemViewModel mChatViewModel;

  @Bindable
  protected AnimationViewModel mAnimationViewModel;

  @Bindable
  protected OnSwipeTouchListener mSwipeTouchListener;

  /**
   * A boxed Boolean, so it can be null; unboxing getIsAgora() into a boolean before setIsAgora has
   * stored a value throws NullPointerException.
   */
  @Bindable
  protected Boolean mIsAgora;

  /**
   * After the three values for ViewDataBinding, the arguments follow the same alphabetical order
   * as the fields. Callers must keep that order, because several neighbours share a type. For
   * example, videoCallContainer, videoViewContainer, warningContainer and waterMarkContainer are
   * four ConstraintLayout parameters in a row, so a swap would still type-check.
   */
  protected ActivityVideoCallFuegoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentVideoCallUiAnimationBinding animationUiContainer, VideoTokView bigFullVideoView,
      AgoraVideoView bigVideoView, ConstraintLayout bigVideoViewContainer,
      VideoTokView bottomSplitVideoView, AgoraVideoView bottomVideoView, ImageButton btnClose,
      ImageView btnCloseWarning, ImageView btnGallery, ImageView btnSendMessage,
      IncludeVideoCallBottomBinding controlContainer,
      FragmentVideoCallUiDetailFuegoBinding detailUiContainer, EditText etChat,
      ConstraintLayout inputChatContainer, FragmentContainerView preVideoViewContainer,
      ConstraintLayout scroll, FragmentVideoCallUiSimpleFuegoBinding simpleUiContainer,
      VideoTokView smallFullVideoView, AgoraVideoView smallVideoView,
      ConstraintLayout smallVideoViewContainer, ConstraintLayout splitVideoViewContainer,
      VideoTokView topSplitVideoView, AgoraVideoView topVideoView, TextView tvWarningMessage,
      TextView tvWaterMark, ConstraintLayout videoCallContainer,
      ConstraintLayout videoViewContainer, ConstraintLayout warningContainer,
      ConstraintLayout waterMarkContainer) {
    // The base constructor runs first; _localFieldCount sizes ViewDataBinding's table of listeners
    // for the observable values the layout watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationUiContainer = animationUiContainer;
    this.bigFullVideoView = bigFullVideoView;
    this.bigVideoView = bigVideoView;
    this.bigVideoViewContainer = bigVideoViewContainer;
    this.bottomSplitVideoView = bottomSplitVideoView;
    this.bottomVideoView = bottomVideoView;
    this.btnClose = btnClose;
    this.btnCloseWarning = btnCloseWarning;
    this.btnGallery = btnGallery;
    this.btnSendMessage = btnSendMessage;
    this.controlContainer = controlContainer;
    this.detailUiContainer = detailUiContainer;
    this.etChat = etChat;
    this.inputChatContainer = inputChatContainer;
    this.preVideoViewContainer = preVideoViewContainer;
    this.scroll = scroll;
    this.simpleUiContainer = simpleUiContainer;
    this.smallFullVideoView = smallFullVideoView;
    this.smallVideoView = smallVideoView;
    this.smallVideoViewContainer = smallVideoViewContainer;
    this.splitVideoViewContainer = splitVideoViewContainer;
    this.topSplitVideoView = topSplitVideoView;
    this.topVideoView = topVideoView;
    this.tvWarningMessage = tvWarningMessage;
    this.tvWaterMark = tvWaterMark;
    this.videoCallContainer = videoCallContainer;
    this.videoViewContainer = videoViewContainer;
    this.warningContainer = warningContainer;
    this.waterMarkContainer = waterMarkContainer;
  }

  /**
   * The getter below reads mViewModel directly, so it returns whatever the implementing subclass
   * stored there.
   */
  public abstract void setViewModel(@Nullable VideoTokViewModel viewModel);

  @Nullable
  public VideoTokViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setChatViewModel(@Nullable ChatItemViewModel chatViewModel);

  @Nullable
  public ChatItemViewModel getChatViewModel() {
    return mChatViewModel;
  }

  public abstract void setAnimationViewModel(@Nullable AnimationViewModel animationViewModel);

  @Nullable
  public AnimationViewModel getAnimationViewModel() {
    return mAnimationViewModel;
  }

  public abstract void setSwipeTouchListener(@Nullable OnSwipeTouchListener swipeTouchListener);

  @Nullable
  public OnSwipeTouchListener getSwipeTouchListener() {
    return mSwipeTouchListener;
  }

  /**
   * Accepts null, which getIsAgora then returns unchanged.
   */
  public abstract void setIsAgora(@Nullable Boolean isAgora);

  @Nullable
  public Boolean getIsAgora() {
    return mIsAgora;
  }

  /**
   * Inflates R.layout.activity_video_call_fuego against root. With attachToRoot false, root only
   * supplies layout parameters; with true, the new views are added to it.
   */
  @NonNull
  public static ActivityVideoCallFuegoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the component registered through DataBindingUtil.setDefaultComponent, which
    // is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCallFuegoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; the explicit type argument
    // returns the result as this type without a cast.
    return ViewDataBinding.<ActivityVideoCallFuegoBinding>inflateInternal(inflater, R.layout.activity_video_call_fuego, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCallFuegoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCallFuegoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root view detached and without
    // parent layout parameters, so the caller must attach it.
    return ViewDataBinding.<ActivityVideoCallFuegoBinding>inflateInternal(inflater, R.layout.activity_video_call_fuego, null, false, component);
  }

  /**
   * For a view already inflated from activity_video_call_fuego; it builds a binding over the
   * existing views instead of inflating new ones.
   */
  @NonNull
  public static ActivityVideoCallFuegoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityVideoCallFuegoBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type, hence the cast, which
    // relies on the view having been built from this layout id.
    return (ActivityVideoCallFuegoBinding)bind(component, view, R.layout.activity_video_call_fuego);
  }
}
