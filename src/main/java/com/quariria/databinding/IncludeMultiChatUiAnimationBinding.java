/*
 * Holds typed references to the eleven views of the include_multi_chat_ui_animation layout, plus
 * two bindable variables: a chat animation view model and a click listener. The setters for both
 * variables are abstract, so a concrete subclass decides how a new value is stored and applied to
 * the views. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * this same layout id. The data-binding component resolves the subclass returned for that layout.
 * Each view field is final and assigned once in the constructor, so callers can cache these
 * references for the life of the binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.chat.MultiChatAnimationViewModel;
import com.quariria.ui.widget.animation.CustomFloatObjectAnimationView;
import com.quariria.ui.widget.animation.CustomJsonStreamLottieAnimationView;
import com.quariria.ui.widget.animation.CustomMultiGiftAnimationView;
import com.quariria.util.SafeClick;

public abstract class IncludeMultiChatUiAnimationBinding extends ViewDataBinding {
  @NonNull
  public final CustomJsonStreamLottieAnimationView animationGiftItemLottie;

  @NonNull
  public final CustomFloatObjectAnimationView animationGiftItemNameTagObject;

  @NonNull
  public final CustomMultiGiftAnimationView animationMultiGiftItem;

  @NonNull
  public final ConstraintLayout containerEnterEffect;

  @NonNull
  public final ConstraintLayout containerGiftAnimation;

  @NonNull
  public final ImageView iconVideoTokNewAnimationCrystal;

  @NonNull
  public final ImageView imageMultiChatEnterEffectUserImage;

  @NonNull
  public final ImageView imageMultiChatEnterEffectUserProfileImage;

  @NonNull
  public final TextView textMultiChatEnterEffectUserName;

  @NonNull
  public final TextView textVideoTokNewAnimationCrystal;

  @NonNull
  public final TextView textVideoTokNewAnimationItemName;

  /**
   * Exposed through getAnimationViewModel; its value is whatever the subclass's
   * setAnimationViewModel last stored, and it may be null.
   */
  @Bindable
  protected MultiChatAnimationViewModel mAnimationViewModel;

  /**
   * Listener handed to the layout's click bindings; read back unchanged by getSingleClickListener.
   */
  @Bindable
  protected SafeClick.OnSafeClickListener mSingleClickListener;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks. Each
   * view argument is copied into the field of the same name, in declaration order, and is expected
   * to be non-null.
   */
  protected IncludeMultiChatUiAnimationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomJsonStreamLottieAnimationView animationGiftItemLottie,
      CustomFloatObjectAnimationView animationGiftItemNameTagObject,
      CustomMultiGiftAnimationView animationMultiGiftItem,
      ConstraintLayout containerEnterEffect, ConstraintLayout containerGiftAnimation,
      ImageView iconVideoTokNewAnimationCrystal, ImageView imageMultiChatEnterEffectUserImage,
      ImageView imageMultiChatEnterEffectUserProfileImage,
      TextView textMultiChatEnterEffectUserName, TextView textVideoTokNewAnimationCrystal,
      TextView textVideoTokNewAnimationItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationGiftItemLottie = animationGiftItemLottie;
    this.animationGiftItemNameTagObject = animationGiftItemNameTagObject;
    this.animationMultiGiftItem = animationMultiGiftItem;
    this.containerEnterEffect = containerEnterEffect;
    this.containerGiftAnimation = containerGiftAnimation;
    this.iconVideoTokNewAnimationCrystal = iconVideoTokNewAnimationCrystal;
    this.imageMultiChatEnterEffectUserImage = imageMultiChatEnterEffectUserImage;
    this.imageMultiChatEnterEffectUserProfileImage = imageMultiChatEnterEffectUserProfileImage;
    this.textMultiChatEnterEffectUserName = textMultiChatEnterEffectUserName;
    this.textVideoTokNewAnimationCrystal = textVideoTokNewAnimationCrystal;
    this.textVideoTokNewAnimationItemName = textVideoTokNewAnimationItemName;
  }

  /**
   * Accepts null, which clears the view model for the next binding pass.
   */
  public abstract void setAnimationViewModel(@Nullable MultiChatAnimationViewModel animationViewModel);

  @Nullable
  public MultiChatAnimationViewModel getAnimationViewModel() {
    return mAnimationViewModel;
  }

  /**
   * Accepts null; a subclass decides when the listener reaches the views.
   */
  public abstract void setSingleClickListener(
      @Nullable SafeClick.OnSafeClickListener singleClickListener);

  @Nullable
  public SafeClick.OnSafeClickListener getSingleClickListener() {
    return mSingleClickListener;
  }

  @NonNull
  public static IncludeMultiChatUiAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload with the process-wide default component, so most
    // callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMultiChatUiAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, LayoutInflater ignores the root's layout_
    // attributes, so the caller must supply layout params when adding the root to a container.
    return ViewDataBinding.<IncludeMultiChatUiAnimationBinding>inflateInternal(inflater,
        R.layout.include_multi_chat_ui_animation, null, false, component);
  }

  @NonNull
  public static IncludeMultiChatUiAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same default-component delegation as the single-argument inflate, keeping the caller's
    // parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMultiChatUiAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the root is added to parent at once; if false, parent is used
    // only to build the root's layout params.
    return ViewDataBinding.<IncludeMultiChatUiAnimationBinding>inflateInternal(inflater, R.layout.include_multi_chat_ui_animation, parent, attachToParent, component);
  }

  @NonNull
  public static IncludeMultiChatUiAnimationBinding bind(@NonNull View view) {
    // For a view tree that is already inflated, such as one pulled in with include, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMultiChatUiAnimationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from include_multi_chat_ui_animation,
    // since the layout id passed here selects the binding class that the result is cast to.
    return (IncludeMultiChatUiAnimationBinding)bind(component, view, R.layout.include_multi_chat_ui_animation);
  }
}
