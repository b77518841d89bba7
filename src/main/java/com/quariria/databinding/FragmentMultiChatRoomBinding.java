/*
 * Holds a typed reference to each id'd view in the multi-chat room layout, plus the variables the
 * layout binds: three view models and three listener objects. Callers get an instance from one of
 * the static inflate or bind factories, and each of them goes through ViewDataBinding with
 * R.layout.fragment_multi_chat_room. Callers then hand in view models and listeners through the
 * abstract setters. The getters only read the protected fields back, so before anything writes a
 * field they return null. The view fields are final and set once in the constructor, so they refer
 * to the same views for as long as the binding exists.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.R;
import com.quariria.multichat.MultiChatItemViewModel;
import com.quariria.ui.chat.MultiChatAnimationViewModel;
import com.quariria.ui.chat.MultiChatViewModel;
import com.quariria.ui.widget.animation.CustomWebpAnimationView;
import com.quariria.util.OnSwipeTouchListener;
import com.quariria.util.SafeClick;

/**
 * Abstract, with a protected constructor, so code outside the class hierarchy obtains instances
 * only through the static factories. A concrete subclass must implement the six setters.
 */
public abstract class FragmentMultiChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final CustomWebpAnimationView animationViewGiftItemWebp;

  @NonNull
  public final CustomWebpAnimationView animationViewLike;

  @NonNull
  public final ImageView btnAttentionMessageFloatingButton;

  @NonNull
  public final ImageView btnAudioControl;

  @NonNull
  public final ImageView btnBottomGift;

  @NonNull
  public final ImageView btnChangeAttentionMessageSize;

  @NonNull
  public final TextView btnCloseAttnMsg;

  @NonNull
  public final TextView btnInputChat;

  @NonNull
  public final ImageView btnMemberCheckFloatingButton;

  @NonNull
  public final ImageView btnMessageFloatingButton;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnMultiChatLike;

  @NonNull
  public final ConstraintLayout btnNewChatMessage;

  @NonNull
  public final ImageView btnShowFloatingButtons;

  @NonNull
  public final ConstraintLayout btnShowRoomList;

  @NonNull
  public final TextView btnShowUserList;

  @NonNull
  public final ImageView btnVideoControl;

  @NonNull
  public final ConstraintLayout containerAttentionMessageBig;

  @NonNull
  public final ConstraintLayout containerAttentionMessageExpand;

  @NonNull
  public final ConstraintLayout containerButtons;

  @NonNull
  public final ConstraintLayout containerInputBox;

  @NonNull
  public final ConstraintLayout containerInputMessage;

  @NonNull
  public final ConstraintLayout containerLikeCount;

  @NonNull
  public final ConstraintLayout containerMemberCheckFloatingButton;

  @NonNull
  public final ConstraintLayout containerMessageFloatingButton;

  @NonNull
  public final RelativeLayout containerMultiChat;

  @NonNull
  public final ConstraintLayout containerMultiChatBottom;

  @NonNull
  public final ConstraintLayout containerMultiChatHeader;

  @NonNull
  public final ConstraintLayout containerShowMoreFloatingButtons;

  @NonNull
  public final ConstraintLayout containerSideFloatingButton;

  @NonNull
  public final ConstraintLayout containerTextInput;

  @NonNull
  public final EditText editTextInputMessage;

  @NonNull
  public final FrameLayout frameMultiVideo;

  @NonNull
  public final ImageView imageAttentionMessageProfile;

  @NonNull
  public final ImageView imageGallery;

  @NonNull
  public final ImageView imageGoBottom;

  @NonNull
  public final ImageView imageNewChatProfile;

  @NonNull
  public final ImageView imagePrev;

  @NonNull
  public final ImageView imageSendChat;

  @NonNull
  public final ImageView imageUserSexBadge;

  /**
   * Nested binding for an included layout; the views inside it are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final IncludeMultiChatMoreMenuBinding includeMore;

  @NonNull
  public final IncludeMultiChatFloatingBinding includeUiFloating;

  @NonNull
  public final IncludeMultiMediaFloatingBinding includeUiMediaFloating;

  @NonNull
  public final IncludeMultiChatUiAnimationBinding layoutUiAnimation;

  @NonNull
  public final View multiChatKeyboardOnBackground;

  @NonNull
  public final RecyclerView recyclerViewGreeting;

  @NonNull
  public final RecyclerView recyclerViewMultiChat;

  @NonNull
  public final TextView textApplyJoinCount;

  @NonNull
  public final TextView textLikeCount;

  @NonNull
  public final TextView textMessageCount;

  @NonNull
  public final TextView textNewChatMessage;

  @NonNull
  public final TextView textRequestJoinCount;

  @NonNull
  public final TextView textRoomCount;

  @NonNull
  public final TextView textRoomTitle;

  @NonNull
  public final TextView tvAttentionMessageAge;

  @NonNull
  public final TextView tvAttentionMessageDistance;

  @NonNull
  public final TextView tvAttentionMessageExpand;

  @NonNull
  public final TextView tvAttentionMessageNotExpand;

  @NonNull
  public final TextView tvAttentionMessageProfile;

  @NonNull
  public final ConstraintLayout wrapperMultiChat;

  @Bindable
  protected MultiChatViewModel mViewModel;

  @Bindable
  protected MultiChatAnimationViewModel mAnimationViewModel;

  /**
   * Item-level view model, bound alongside the room and animation view models; any of the three
   * may be null independently.
   */
  @Bindable
  protected MultiChatItemViewModel mChatItemViewModel;

  /**
   * The three listener fields have different types, so the layout can wire a plain click listener,
   * a SafeClick listener and a swipe-touch listener, and each can be set independently of the
   * others.
   */
  @Bindable
  protected SafeClick.OnSafeClickListener mSafeClickListener;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected OnSwipeTouchListener mSwipeTouchListener;

  /**
   * The first three arguments go to ViewDataBinding; the rest are the views already found in the
   * inflated hierarchy. The order of the arguments must match the assignments below: many of them
   * share a type (for example about a dozen ImageViews), so swapping two would still compile but
   * would bind the wrong views.
   */
  protected FragmentMultiChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWebpAnimationView animationViewGiftItemWebp, CustomWebpAnimationView animationViewLike,
      ImageView btnAttentionMessageFloatingButton, ImageView btnAudioControl,
      ImageView btnBottomGift, ImageView btnChangeAttentionMessageSize, TextView btnCloseAttnMsg,
      TextView btnInputChat, ImageView btnMemberCheckFloatingButton,
      ImageView btnMessageFloatingButton, ImageView btnMore, ImageView btnMultiChatLike,
      ConstraintLayout btnNewChatMessage, ImageView btnShowFloatingButtons,
      ConstraintLayout btnShowRoomList, TextView btnShowUserList, ImageView btnVideoControl,
      ConstraintLayout containerAttentionMessageBig,
      ConstraintLayout containerAttentionMessageExpand, ConstraintLayout containerButtons,
      ConstraintLayout containerInputBox, ConstraintLayout containerInputMessage,
      ConstraintLayout containerLikeCount, ConstraintLayout containerMemberCheckFloatingButton,
      ConstraintLayout containerMessageFloatingButton, RelativeLayout containerMultiChat,
      ConstraintLayout containerMultiChatBottom, ConstraintLayout containerMultiChatHeader,
      ConstraintLayout containerShowMoreFloatingButtons, ConstraintLayout containerSideFloatingButton,
      ConstraintLayout containerTextInput, EditText editTextInputMessage,
      FrameLayout frameMultiVideo, ImageView imageAttentionMessageProfile,
      ImageView imageGallery, ImageView imageGoBottom, ImageView imageNewChatProfile,
      ImageView imagePrev, ImageView imageSendChat, ImageView imageUserSexBadge,
      IncludeMultiChatMoreMenuBinding includeMore, IncludeMultiChatFloatingBinding includeUiFloating,
      IncludeMultiMediaFloatingBinding includeUiMediaFloating,
      IncludeMultiChatUiAnimationBinding layoutUiAnimation, View multiChatKeyboardOnBackground,
      RecyclerView recyclerViewGreeting, RecyclerView recyclerViewMultiChat,
      TextView textApplyJoinCount, TextView textLikeCount, TextView textMessageCount,
      TextView textNewChatMessage, TextView textRequestJoinCount, TextView textRoomCount,
      TextView textRoomTitle, TextView tvAttentionMessageAge, TextView tvAttentionMessageDistance,
      TextView tvAttentionMessageExpand, TextView tvAttentionMessageNotExpand,
      TextView tvAttentionMessageProfile, ConstraintLayout wrapperMultiChat) {
    // The superclass must be initialised first. It keeps the root view and sizes its table of
    // observed local fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationViewGiftItemWebp = animationViewGiftItemWebp;
    this.animationViewLike = animationViewLike;
    this.btnAttentionMessageFloatingButton = btnAttentionMessageFloatingButton;
    this.btnAudioControl = btnAudioControl;
    this.btnBottomGift = btnBottomGift;
    this.btnChangeAttentionMessageSize = btnChangeAttentionMessageSize;
    this.btnCloseAttnMsg = btnCloseAttnMsg;
    this.btnInputChat = btnInputChat;
    this.btnMemberCheckFloatingButton = btnMemberCheckFloatingButton;
    this.btnMessageFloatingButton = btnMessageFloatingButton;
    this.btnMore = btnMore;
    this.btnMultiChatLike = btnMultiChatLike;
    this.btnNewChatMessage = btnNewChatMessage;
    this.btnShowFloatingButtons = btnShowFloatingButtons;
    this.btnShowRoomList = btnShowRoomList;
    this.btnShowUserList = btnShowUserList;
    this.btnVideoControl = btnVideoControl;
    this.containerAttentionMessageBig = containerAttentionMessageBig;
    this.containerAttentionMessageExpand = containerAttentionMessageExpand;
    this.containerButtons = containerButtons;
    this.containerInputBox = containerInputBox;
    this.containerInputMessage = containerInputMessage;
    this.containerLikeCount = containerLikeCount;
    this.containerMemberCheckFloatingButton = containerMemberCheckFloatingButton;
    this.containerMessageFloatingButton = containerMessageFloatingButton;
    this.containerMultiChat = containerMultiChat;
    this.containerMultiChatBottom = containerMultiChatBottom;
    this.containerMultiChatHeader = containerMultiChatHeader;
    this.containerShowMoreFloatingButtons = containerShowMoreFloatingButtons;
    this.containerSideFloatingButton = containerSideFloatingButton;
    this.containerTextInput = containerTextInput;
    this.editTextInputMessage = editTextInputMessage;
    this.frameMultiVideo = frameMultiVideo;
    this.imageAttentionMessageProfile = imageAttentionMessageProfile;
    this.imageGallery = imageGallery;
    this.imageGoBottom = imageGoBottom;
    this.imageNewChatProfile = imageNewChatProfile;
    this.imagePrev = imagePrev;
    this.imageSendChat = imageSendChat;
    this.imageUserSexBadge = imageUserSexBadge;
    this.includeMore = includeMore;
    this.includeUiFloating = includeUiFloating;
    this.includeUiMediaFloating = includeUiMediaFloating;
    this.layoutUiAnimation = layoutUiAnimation;
    this.multiChatKeyboardOnBackground = multiChatKeyboardOnBackground;
    this.recyclerViewGreeting = recyclerViewGreeting;
    this.recyclerViewMultiChat = recyclerViewMultiChat;
    this.textApplyJoinCount = textApplyJoinCount;
    this.textLikeCount = textLikeCount;
    this.textMessageCount = textMessageCount;
    this.textNewChatMessage = textNewChatMessage;
    this.textRequestJoinCount = textRequestJoinCount;
    this.textRoomCount = textRoomCount;
    this.textRoomTitle = textRoomTitle;
    this.tvAttentionMessageAge = tvAttentionMessageAge;
    this.tvAttentionMessageDistance = tvAttentionMessageDistance;
    this.tvAttentionMessageExpand = tvAttentionMessageExpand;
    this.tvAttentionMessageNotExpand = tvAttentionMessageNotExpand;
    this.tvAttentionMessageProfile = tvAttentionMessageProfile;
    this.wrapperMultiChat = wrapperMultiChat;
  }

  /**
   * Abstract; getViewModel only reads mViewModel, so the value it returns depends on what the
   * implementation stores there.
   */
  public abstract void setViewModel(@Nullable MultiChatViewModel viewModel);

  @Nullable
  public MultiChatViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAnimationViewModel(
      @Nullable MultiChatAnimationViewModel animationViewModel);

  @Nullable
  public MultiChatAnimationViewModel getAnimationViewModel() {
    return mAnimationViewModel;
  }

  public abstract void setChatItemViewModel(
      @Nullable MultiChatItemViewModel chatItemViewModel);

  @Nullable
  public MultiChatItemViewModel getChatItemViewModel() {
    return mChatItemViewModel;
  }

  public abstract void setSafeClickListener(@Nullable SafeClick.OnSafeClickListener safeClickListener);

  @Nullable
  public SafeClick.OnSafeClickListener getSafeClickListener() {
    return mSafeClickListener;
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

  /**
   * Simplest overload: it takes the default DataBindingComponent, which is null unless one was
   * registered with DataBindingUtil.setDefaultComponent. It then calls the component overload
   * below, so the view is inflated with no parent and is not attached.
   */
  @NonNull
  public static FragmentMultiChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent gives the layout root LayoutParams from that parent. With attachToRoot true,
   * the root is also added to the parent. Inside a fragment's onCreateView, for example, pass the
   * container with false, because the fragment manager adds the view itself.
   */
  @NonNull
  public static FragmentMultiChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends either here or in the overload below. inflateInternal inflates
   * R.layout.fragment_multi_chat_room through DataBindingUtil and returns the binding as this
   * type. Marked deprecated; the non-deprecated overloads above supply the default component
   * themselves.
   */
  @Deprecated
  @NonNull
  public static FragmentMultiChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMultiChatRoomBinding>inflateInternal(inflater, R.layout.fragment_multi_chat_room, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMultiChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the root view gets no LayoutParams from a parent, and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentMultiChatRoomBinding>inflateInternal(inflater, R.layout.fragment_multi_chat_room, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_multi_chat_room instead of inflating a new one.
   * The default component is chosen the same way as in inflate.
   */
  public static FragmentMultiChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind resolves the binding class from the layout id and builds it over the
    // existing view. The cast is needed because that method is declared to return ViewDataBinding.
    return (FragmentMultiChatRoomBinding)bind(component, view, R.layout.fragment_multi_chat_room);
  }
}
