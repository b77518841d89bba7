/*
 * Gives typed access to the views of the activity_video_tok_reward layout and to the
 * VideoTokRewardViewModel bound to it. The static inflate and bind factories funnel into
 * ViewDataBinding, which creates the concrete binding for this layout id and passes the views it
 * found to the constructor. Callers keep the returned object and call setViewModel so that layout
 * expressions can read the model. The class is abstract: setViewModel has no body here, so a
 * concrete subclass must supply it.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.video.reward.VideoTokRewardViewModel;
import com.quariria.ui.widget.animation.CustomAssetLottieAnimationView;

public abstract class ActivityVideoTokRewardBinding extends ViewDataBinding {
  /**
   * Every view field is final and set exactly once in the constructor, so holders can cache the
   * references but cannot swap views later.
   */
  @NonNull
  public final CustomAssetLottieAnimationView aniLottieActivityVideoRewardMission;

  @NonNull
  public final ImageView imageActivityVideoRewardTitle;

  @NonNull
  public final ImageView imageVideoTokRewardEvent;

  @NonNull
  public final TextView textActivityVideoBoosterBuyDesc;

  @NonNull
  public final TextView textActivityVideoBoosterBuyValue;

  @NonNull
  public final TextView textActivityVideoRewardBigMoneyDesc;

  @NonNull
  public final TextView textActivityVideoRewardBigMoneyValue;

  @NonNull
  public final TextView textActivityVideoRewardBonusDesc;

  @NonNull
  public final TextView textActivityVideoRewardBonusValue;

  @NonNull
  public final TextView textActivityVideoRewardChatDesc;

  @NonNull
  public final TextView textActivityVideoRewardChatValue;

  @NonNull
  public final TextView textActivityVideoRewardCrystalDesc;

  @NonNull
  public final TextView textActivityVideoRewardCrystalValue;

  @NonNull
  public final TextView textActivityVideoRewardMissionDesc;

  @NonNull
  public final TextView textActivityVideoRewardMissionValue;

  @NonNull
  public final TextView textActivityVideoRewardMoneyDesc;

  @NonNull
  public final TextView textActivityVideoRewardMoneyValue;

  @NonNull
  public final TextView textActivityVideoRewardRewardDesc;

  @NonNull
  public final TextView textActivityVideoRewardRewardValue;

  @NonNull
  public final TextView textActivityVideoRewardTitle;

  /**
   * Despite the text-style name, the type is a LinearLayout container, so TextView setters cannot
   * be called on it.
   */
  @NonNull
  public final LinearLayout textDialogVideoProfileMessage;

  @Bindable
  protected VideoTokRewardViewModel mViewModel;

  /**
   * The view arguments arrive in the same order as the fields, and each is copied into the field
   * of the same name.
   */
  protected ActivityVideoTokRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomAssetLottieAnimationView aniLottieActivityVideoRewardMission,
      ImageView imageActivityVideoRewardTitle, ImageView imageVideoTokRewardEvent,
      TextView textActivityVideoBoosterBuyDesc, TextView textActivityVideoBoosterBuyValue,
      TextView textActivityVideoRewardBigMoneyDesc,
      TextView textActivityVideoRewardBigMoneyValue,
      TextView textActivityVideoRewardBonusDesc, TextView textActivityVideoRewardBonusValue,
      TextView textActivityVideoRewardChatDesc, TextView textActivityVideoRewardChatValue,
      TextView textActivityVideoRewardCrystalDesc,
      TextView textActivityVideoRewardCrystalValue,
      TextView textActivityVideoRewardMissionDesc,
      TextView textActivityVideoRewardMissionValue,
      TextView textActivityVideoRewardMoneyDesc, TextView textActivityVideoRewardMoneyValue,
      TextView textActivityVideoRewardRewardDesc, TextView textActivityVideoRewardRewardValue,
      TextView textActivityVideoRewardTitle, LinearLayout textDialogVideoProfileMessage) {
    // Java requires super to run first, so the root view, binding component and local field count
    // are registered before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.aniLottieActivityVideoRewardMission = aniLottieActivityVideoRewardMission;
    this.imageActivityVideoRewardTitle = imageActivityVideoRewardTitle;
    this.imageVideoTokRewardEvent = imageVideoTokRewardEvent;
    this.textActivityVideoBoosterBuyDesc = textActivityVideoBoosterBuyDesc;
    this.textActivityVideoBoosterBuyValue = textActivityVideoBoosterBuyValue;
    this.textActivityVideoRewardBigMoneyDesc = textActivityVideoRewardBigMoneyDesc;
    this.textActivityVideoRewardBigMoneyValue = textActivityVideoRewardBigMoneyValue;
    this.textActivityVideoRewardBonusDesc = textActivityVideoRewardBonusDesc;
    this.textActivityVideoRewardBonusValue = textActivityVideoRewardBonusValue;
    this.textActivityVideoRewardChatDesc = textActivityVideoRewardChatDesc;
    this.textActivityVideoRewardChatValue = textActivityVideoRewardChatValue;
    this.textActivityVideoRewardCrystalDesc = textActivityVideoRewardCrystalDesc;
    this.textActivityVideoRewardCrystalValue = textActivityVideoRewardCrystalValue;
    this.textActivityVideoRewardMissionDesc = textActivityVideoRewardMissionDesc;
    this.textActivityVideoRewardMissionValue = textActivityVideoRewardMissionValue;
    this.textActivityVideoRewardMoneyDesc = textActivityVideoRewardMoneyDesc;
    this.textActivityVideoRewardMoneyValue = textActivityVideoRewardMoneyValue;
    this.textActivityVideoRewardRewardDesc = textActivityVideoRewardRewardDesc;
    this.textActivityVideoRewardRewardValue = textActivityVideoRewardRewardValue;
    this.textActivityVideoRewardTitle = textActivityVideoRewardTitle;
    this.textDialogVideoProfileMessage = textDialogVideoProfileMessage;
  }

  /**
   * A null argument is accepted, which clears the model from the layout.
   */
  public abstract void setViewModel(@Nullable VideoTokRewardViewModel viewModel);

  @Nullable
  public VideoTokRewardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoTokRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so the result matches the deprecated overload
    // called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoTokRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to build layout params and the view is not added
    // to it. With attachToRoot true, the inflated view becomes a child of root.
    return ViewDataBinding.<ActivityVideoTokRewardBinding>inflateInternal(inflater, R.layout.activity_video_tok_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoTokRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent at all, so the new root view is created without parent-derived layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoTokRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the layout is inflated detached, and its root's layout_
    // attributes have no parent to resolve against.
    return ViewDataBinding.<ActivityVideoTokRewardBinding>inflateInternal(inflater, R.layout.activity_video_tok_reward, null, false, component);
  }

  public static ActivityVideoTokRewardBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoTokRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view, and the cast narrows the general
    // ViewDataBinding result to this type.
    return (ActivityVideoTokRewardBinding)bind(component, view, R.layout.activity_video_tok_reward);
  }
}
