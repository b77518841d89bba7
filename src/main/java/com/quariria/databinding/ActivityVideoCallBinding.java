/*
 * Declares the binding for the activity_video_call layout. It keeps one final reference for each
 * view the layout exposes, nullable bindings for five included layouts, and six bindable
 * variables: a video view model, chat and animation view models, and three kinds of listener,
 * whose setters the concrete subclass implements. The constructor receives every view by position
 * from that subclass and stores it, and the references never change afterwards. Static inflate and
 * bind factories create an instance from a LayoutInflater or from an existing view, each keyed by
 * R.layout.activity_video_call.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.video.agora.AgoraVideoView;
import com.quariria.ui.call.video.opentok.VideoTokViewModel;
import com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel;
import com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel;
import com.quariria.ui.call.video.opentok.views.VideoTokView;
import com.quariria.ui.widget.LockableScrollView;
import com.quariria.ui.widget.ResizableConstraintView;
import com.quariria.ui.widget.animation.CustomAssetLottieAnimationView;
import com.quariria.util.OnSwipeTouchListener;
import com.quariria.util.SafeClick;
import com.dinuscxj.progressbar.CircleProgressBar;

/**
 * ViewDataBinding owns rebind scheduling and the observation slots. This class only holds view
 * references and variable fields.
 */
public abstract class ActivityVideoCallBinding extends ViewDataBinding {
  @NonNull
  public final AgoraVideoView bigVideoView;

  @NonNull
  public final AgoraVideoView bottomVideoView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View btnActivateCoachMark;

  @NonNull
  public final ImageView btnCallDone;

  @NonNull
  public final ImageButton btnChat;

  @NonNull
  public final ImageView btnCloseWarningLayer;

  @NonNull
  public final ImageView btnGallery;

  /**
   * btnGiftBox and btnUseDouble share an animation view type and btnLike is a ConstraintLayout, so
   * these controls are animations or containers, not Button widgets.
   */
  @NonNull
  public final CustomAssetLottieAnimationView btnGiftBox;

  @NonNull
  public final ConstraintLayout btnLike;

  @NonNull
  public final ImageButton btnMic;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageButton btnSound;

  @NonNull
  public final CustomAssetLottieAnimationView btnUseDouble;

  /**
   * btnVideoBig has the same resizable container type as containerVideoCallSplitMode.
   */
  @NonNull
  public final ResizableConstraintView btnVideoBig;

  @NonNull
  public final ConstraintLayout btnVideoSmall;

  @NonNull
  public final ConstraintLayout containerBottomControl;

  @NonNull
  public final ConstraintLayout containerBottomUi;

  @NonNull
  public final RelativeLayout containerGiftBox;

  @NonNull
  public final ConstraintLayout containerInputChat;

  @NonNull
  public final ConstraintLayout containerUseDouble;

  @NonNull
  public final RelativeLayout containerVideoCall;

  @NonNull
  public final ResizableConstraintView containerVideoCallSplitMode;

  @NonNull
  public final ConstraintLayout containerWarningLayer;

  @NonNull
  public final ConstraintLayout containerWaterMark;

  @NonNull
  public final EditText editTextChat;

  @Nullable
  public final FragmentVideoCallUiAnimationBinding layoutUiAnimation;

  @Nullable
  public final FragmentVideoCallUiCoachMarkBinding layoutUiCoachMark;

  @Nullable
  public final FragmentVideoCallUiDetailBinding layoutUiDetail;

  @Nullable
  public final FragmentVideoCallUiSimpleBinding layoutUiSimple;

  @Nullable
  public final FragmentVideoCallUiTeaseGiftCoachMarkBinding layoutUiTeaseCoachMark;

  @NonNull
  public final CircleProgressBar likeProgressBar;

  @NonNull
  public final LockableScrollView scroll;

  /**
   * The four *VideoView fields share one type and the four videoView* fields share another, so the
   * layout holds two parallel sets of big, small, top and bottom video views.
   */
  @NonNull
  public final AgoraVideoView smallVideoView;

  @NonNull
  public final TextView textLikeCount;

  @NonNull
  public final TextView textUseDoubleRemainTime;

  @NonNull
  public final AgoraVideoView topVideoView;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final VideoTokView videoViewBig;

  @NonNull
  public final VideoTokView videoViewBottom;

  @NonNull
  public final VideoTokView videoViewSmall;

  @NonNull
  public final VideoTokView videoViewTop;

  @Bindable
  protected VideoTokViewModel mViewModel;

  @Bindable
  protected ChatItemViewModel mChatViewModel;

  @Bindable
  protected AnimationViewModel mAnimationViewModel;

  /**
   * The safe-click listener and the plain View.OnClickListener are separate variables, so setting
   * one does not replace the other.
   */
  @Bindable
  protected SafeClick.OnSafeClickListener mSingleClickListener;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected OnSwipeTouchListener mSwipeTouchListener;

  /**
   * Arguments are matched only by position, and many share a type: four of each video view type
   * and several ConstraintLayout and TextView fields. A swapped argument in the subclass call
   * still compiles and quietly binds the wrong view.
   */
  protected ActivityVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgoraVideoView bigVideoView, AgoraVideoView bottomVideoView, View btnActivateCoachMark,
      ImageView btnCallDone, ImageButton btnChat, ImageView btnCloseWarningLayer,
      ImageView btnGallery, CustomAssetLottieAnimationView btnGiftBox, ConstraintLayout btnLike,
      ImageButton btnMic, ImageView btnSend, ImageButton btnSound,
      CustomAssetLottieAnimationView btnUseDouble, ResizableConstraintView btnVideoBig,
      ConstraintLayout btnVideoSmall, ConstraintLayout containerBottomControl,
      ConstraintLayout containerBottomUi, RelativeLayout containerGiftBox,
      ConstraintLayout containerInputChat, ConstraintLayout containerUseDouble,
      RelativeLayout containerVideoCall, ResizableConstraintView containerVideoCallSplitMode,
      ConstraintLayout containerWarningLayer, ConstraintLayout containerWaterMark,
      EditText editTextChat, FragmentVideoCallUiAnimationBinding layoutUiAnimation,
      FragmentVideoCallUiCoachMarkBinding layoutUiCoachMark,
      FragmentVideoCallUiDetailBinding layoutUiDetail,
      FragmentVideoCallUiSimpleBinding layoutUiSimple,
      FragmentVideoCallUiTeaseGiftCoachMarkBinding layoutUiTeaseCoachMark,
      CircleProgressBar likeProgressBar, LockableScrollView scroll, AgoraVideoView smallVideoView,
      TextView textLikeCount, TextView textUseDoubleRemainTime, AgoraVideoView topVideoView,
      TextView tvWarning, TextView tvWaterMark, VideoTokView videoViewBig,
      VideoTokView videoViewBottom, VideoTokView videoViewSmall, VideoTokView videoViewTop) {
    // _localFieldCount sizes the table of observed objects in ViewDataBinding. Every slot id the
    // subclass registers must be below this count.
    super(_bindingComponent, _root, _localFieldCount);
    this.bigVideoView = bigVideoView;
    this.bottomVideoView = bottomVideoView;
    this.btnActivateCoachMark = btnActivateCoachMark;
    this.btnCallDone = btnCallDone;
    this.btnChat = btnChat;
    this.btnCloseWarningLayer = btnCloseWarningLayer;
    this.btnGallery = btnGallery;
    this.btnGiftBox = btnGiftBox;
    this.btnLike = btnLike;
    this.btnMic = btnMic;
    this.btnSend = btnSend;
    this.btnSound = btnSound;
    this.btnUseDouble = btnUseDouble;
    this.btnVideoBig = btnVideoBig;
    this.btnVideoSmall = btnVideoSmall;
    this.containerBottomControl = containerBottomControl;
    this.containerBottomUi = containerBottomUi;
    this.containerGiftBox = containerGiftBox;
    this.containerInputChat = containerInputChat;
    this.containerUseDouble = containerUseDouble;
    this.containerVideoCall = containerVideoCall;
    this.containerVideoCallSplitMode = containerVideoCallSplitMode;
    this.containerWarningLayer = containerWarningLayer;
    this.containerWaterMark = containerWaterMark;
    this.editTextChat = editTextChat;
    this.layoutUiAnimation = layoutUiAnimation;
    this.layoutUiCoachMark = layoutUiCoachMark;
    this.layoutUiDetail = layoutUiDetail;
    this.layoutUiSimple = layoutUiSimple;
    this.layoutUiTeaseCoachMark = layoutUiTeaseCoachMark;
    this.likeProgressBar = likeProgressBar;
    this.scroll = scroll;
    this.smallVideoView = smallVideoView;
    this.textLikeCount = textLikeCount;
    this.textUseDoubleRemainTime = textUseDoubleRemainTime;
    this.topVideoView = topVideoView;
    this.tvWarning = tvWarning;
    this.tvWaterMark = tvWaterMark;
    this.videoViewBig = videoViewBig;
    this.videoViewBottom = videoViewBottom;
    this.videoViewSmall = videoViewSmall;
    this.videoViewTop = videoViewTop;
  }

  /**
   * Setters are abstract so the subclass can record a dirty bit and request a rebind along with
   * storing the value. The getters only return the stored field, which stays null until its setter
   * runs.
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

  public abstract void setSingleClickListener(@Nullable SafeClick.OnSafeClickListener singleClickListener);

  @Nullable
  public SafeClick.OnSafeClickListener getSingleClickListener() {
    return mSingleClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setSwipeTouchListener(@Nullable OnSwipeTouchListener swipeTouchListener);

  @Nullable
  public OnSwipeTouchListener getSwipeTouchListener() {
    return mSwipeTouchListener;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated
    // root is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_video_call through the data binding machinery and
    // returns the result typed as this class.
    return ViewDataBinding.<ActivityVideoCallBinding>inflateInternal(inflater, R.layout.activity_video_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters on the layout's root element are not resolved against
    // any parent.
    return ViewDataBinding.<ActivityVideoCallBinding>inflateInternal(inflater, R.layout.activity_video_call, null, false, component);
  }

  public static ActivityVideoCallBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The lookup is keyed by the activity_video_call layout
    // id, so the view should come from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the shared helper to this class.
    return (ActivityVideoCallBinding)bind(component, view, R.layout.activity_video_call);
  }
}
