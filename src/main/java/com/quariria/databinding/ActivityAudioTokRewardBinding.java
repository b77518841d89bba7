/*
 * Declares the typed view handle for the activity_audio_tok_reward layout. Each public final field
 * holds one view from that layout, and mViewModel holds the AudioTokRewardViewModel whose data
 * those views show. The inflate methods build a new view tree from the layout, and the bind
 * methods wrap a tree that already exists. Both routes go through ViewDataBinding, which returns
 * the concrete subclass that fills these fields and implements setViewModel. A caller gets an
 * instance from one of these factories and then calls setViewModel, so that values and listeners
 * reach the views.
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
import com.quariria.ui.call.audio.reward.AudioTokRewardViewModel;
import com.quariria.ui.widget.animation.CustomAssetLottieAnimationView;

public abstract class ActivityAudioTokRewardBinding extends ViewDataBinding {
  @NonNull
  public final CustomAssetLottieAnimationView aniLottieActivityAudioRewardMission;

  @NonNull
  public final TextView btnDialogAudioRewardConfirm;

  @NonNull
  public final ConstraintLayout containerDialogAudioRewardBody;

  @NonNull
  public final ConstraintLayout containerDialogAudioRewardFooter;

  /**
   * Typed as ImageView although its name starts with container; code using it must rely on the
   * type, not the name.
   */
  @NonNull
  public final ImageView containerDialogAudioRewardTitle;

  @NonNull
  public final ConstraintLayout containerDialogAudioRewardTotalMoney;

  /**
   * A TextView despite the image prefix in its name.
   */
  @NonNull
  public final TextView imageDialogMissionRewardMoney;

  @NonNull
  public final TextView textDialogAudioRewardCallTime;

  @NonNull
  public final TextView textDialogAudioRewardCallTimeValue;

  @NonNull
  public final TextView textDialogAudioRewardMoney;

  @NonNull
  public final TextView textDialogAudioRewardMoneyValue;

  @NonNull
  public final TextView textDialogAudioRewardTotalMoney;

  @NonNull
  public final TextView textDialogAudioRewardTotalMoneyValue;

  @NonNull
  public final TextView textDialogBoosterBuyMoney;

  @NonNull
  public final TextView textDialogBoosterBuyMoneyValue;

  @NonNull
  public final TextView textDialogCallRewardMoney;

  @NonNull
  public final TextView textDialogCallRewardMoneyValue;

  @NonNull
  public final TextView textDialogJewelRewardMoney;

  @NonNull
  public final TextView textDialogJewelRewardMoneyValue;

  @NonNull
  public final TextView textDialogMissionRewardMoney;

  @NonNull
  public final TextView textDialogMissionRewardMoneyValue;

  @Bindable
  protected AudioTokRewardViewModel mViewModel;

  /**
   * Receives every view already located in the inflated tree, matched purely by parameter
   * position. Swapping two arguments of the same type would still compile but bind the wrong
   * views. _localFieldCount tells the base class how many observable sources it must track.
   */
  protected ActivityAudioTokRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomAssetLottieAnimationView aniLottieActivityAudioRewardMission,
      TextView btnDialogAudioRewardConfirm, ConstraintLayout containerDialogAudioRewardBody,
      ConstraintLayout containerDialogAudioRewardFooter, ImageView containerDialogAudioRewardTitle,
      ConstraintLayout containerDialogAudioRewardTotalMoney, TextView imageDialogMissionRewardMoney,
      TextView textDialogAudioRewardCallTime, TextView textDialogAudioRewardCallTimeValue,
      TextView textDialogAudioRewardMoney, TextView textDialogAudioRewardMoneyValue,
      TextView textDialogAudioRewardTotalMoney, TextView textDialogAudioRewardTotalMoneyValue,
      TextView textDialogBoosterBuyMoney, TextView textDialogBoosterBuyMoneyValue,
      TextView textDialogCallRewardMoney, TextView textDialogCallRewardMoneyValue,
      TextView textDialogJewelRewardMoney, TextView textDialogJewelRewardMoneyValue,
      TextView textDialogMissionRewardMoney, TextView textDialogMissionRewardMoneyValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aniLottieActivityAudioRewardMission = aniLottieActivityAudioRewardMission;
    this.btnDialogAudioRewardConfirm = btnDialogAudioRewardConfirm;
    this.containerDialogAudioRewardBody = containerDialogAudioRewardBody;
    this.containerDialogAudioRewardFooter = containerDialogAudioRewardFooter;
    this.containerDialogAudioRewardTitle = containerDialogAudioRewardTitle;
    this.containerDialogAudioRewardTotalMoney = containerDialogAudioRewardTotalMoney;
    this.imageDialogMissionRewardMoney = imageDialogMissionRewardMoney;
    this.textDialogAudioRewardCallTime = textDialogAudioRewardCallTime;
    this.textDialogAudioRewardCallTimeValue = textDialogAudioRewardCallTimeValue;
    this.textDialogAudioRewardMoney = textDialogAudioRewardMoney;
    this.textDialogAudioRewardMoneyValue = textDialogAudioRewardMoneyValue;
    this.textDialogAudioRewardTotalMoney = textDialogAudioRewardTotalMoney;
    this.textDialogAudioRewardTotalMoneyValue = textDialogAudioRewardTotalMoneyValue;
    this.textDialogBoosterBuyMoney = textDialogBoosterBuyMoney;
    this.textDialogBoosterBuyMoneyValue = textDialogBoosterBuyMoneyValue;
    this.textDialogCallRewardMoney = textDialogCallRewardMoney;
    this.textDialogCallRewardMoneyValue = textDialogCallRewardMoneyValue;
    this.textDialogJewelRewardMoney = textDialogJewelRewardMoney;
    this.textDialogJewelRewardMoneyValue = textDialogJewelRewardMoneyValue;
    this.textDialogMissionRewardMoney = textDialogMissionRewardMoney;
    this.textDialogMissionRewardMoneyValue = textDialogMissionRewardMoneyValue;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; passing null makes the
   * next pass clear every bound text and listener.
   */
  public abstract void setViewModel(@Nullable AudioTokRewardViewModel viewModel);

  @Nullable
  public AudioTokRewardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAudioTokRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may itself be null when none was
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioTokRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_audio_tok_reward; the result is cast to this type, so that layout
    // must be the one bound to this class.
    return ViewDataBinding.<ActivityAudioTokRewardBinding>inflateInternal(inflater, R.layout.activity_audio_tok_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioTokRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the caller must place the returned root view
    // itself, for example as activity content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioTokRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioTokRewardBinding>inflateInternal(inflater, R.layout.activity_audio_tok_reward, null, false, component);
  }

  public static ActivityAudioTokRewardBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioTokRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for the layout id and casts it to this type.
    return (ActivityAudioTokRewardBinding)bind(component, view, R.layout.activity_audio_tok_reward);
  }
}
