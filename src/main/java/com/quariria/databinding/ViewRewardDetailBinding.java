/*
 * Holds references to the ten text views of a reward detail layout, named in desc and value pairs.
 * bind checks the ten ids in a fixed order and returns a binding only when all of them exist. The
 * first missing id ends the search and is reported by resource name in a NullPointerException.
 * inflate always goes through bind, so freshly inflated views get the same check.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.R;

/**
 * Implements ViewBinding, so getRoot hands back the ConstraintLayout at the top of the layout.
 */
public final class ViewRewardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textBonusRewardDesc;

  @NonNull
  public final TextView textBonusRewardValue;

  @NonNull
  public final TextView textGiftRewardDesc;

  @NonNull
  public final TextView textGiftRewardValue;

  @NonNull
  public final TextView textMissionRewardDesc;

  @NonNull
  public final TextView textMissionRewardValue;

  @NonNull
  public final TextView textRewardDesc;

  @NonNull
  public final TextView textRewardValue;

  @NonNull
  public final TextView textUseBoosterBuyDesc;

  @NonNull
  public final TextView textUseBoosterBuyValue;

  private ViewRewardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textBonusRewardDesc, @NonNull TextView textBonusRewardValue,
      @NonNull TextView textGiftRewardDesc, @NonNull TextView textGiftRewardValue,
      @NonNull TextView textMissionRewardDesc, @NonNull TextView textMissionRewardValue,
      @NonNull TextView textRewardDesc, @NonNull TextView textRewardValue,
      @NonNull TextView textUseBoosterBuyDesc, @NonNull TextView textUseBoosterBuyValue) {
    this.rootView = rootView;
    this.textBonusRewardDesc = textBonusRewardDesc;
    this.textBonusRewardValue = textBonusRewardValue;
    this.textGiftRewardDesc = textGiftRewardDesc;
    this.textGiftRewardValue = textGiftRewardValue;
    this.textMissionRewardDesc = textMissionRewardDesc;
    this.textMissionRewardValue = textMissionRewardValue;
    this.textRewardDesc = textRewardDesc;
    this.textRewardValue = textRewardValue;
    this.textUseBoosterBuyDesc = textUseBoosterBuyDesc;
    this.textUseBoosterBuyValue = textUseBoosterBuyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view itself, so both cases reach the same bind
    // step. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the lookup that failed, so the message below
    // names exactly that view. Lookups after it are not tried.
    missingId: {
      id = R.id.text_bonus_reward_desc;
      // findChildViewById searches the root's descendants and yields null when the id is absent;
      // that null is the only failure signal here.
      TextView textBonusRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (textBonusRewardDesc == null) {
        break missingId;
      }

      id = R.id.text_bonus_reward_value;
      TextView textBonusRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (textBonusRewardValue == null) {
        break missingId;
      }

      id = R.id.text_gift_reward_desc;
      TextView textGiftRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (textGiftRewardDesc == null) {
        break missingId;
      }

      id = R.id.text_gift_reward_value;
      TextView textGiftRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (textGiftRewardValue == null) {
        break missingId;
      }

      id = R.id.text_mission_reward_desc;
      TextView textMissionRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (textMissionRewardDesc == null) {
        break missingId;
      }

      id = R.id.text_mission_reward_value;
      TextView textMissionRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (textMissionRewardValue == null) {
        break missingId;
      }

      id = R.id.text_reward_desc;
      TextView textRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (textRewardDesc == null) {
        break missingId;
      }

      id = R.id.text_reward_value;
      TextView textRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (textRewardValue == null) {
        break missingId;
      }

      id = R.id.text_use_booster_buy_desc;
      TextView textUseBoosterBuyDesc = ViewBindings.findChildViewById(rootView, id);
      if (textUseBoosterBuyDesc == null) {
        break missingId;
      }

      id = R.id.text_use_booster_buy_value;
      TextView textUseBoosterBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (textUseBoosterBuyValue == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ViewRewardDetailBinding((ConstraintLayout) rootView, textBonusRewardDesc,
          textBonusRewardValue, textGiftRewardDesc, textGiftRewardValue, textMissionRewardDesc,
          textMissionRewardValue, textRewardDesc, textRewardValue, textUseBoosterBuyDesc,
          textUseBoosterBuyValue);
    }
    // For example, if text_gift_reward_value is absent, the first three lookups succeed. The
    // fourth breaks out with id equal to R.id.text_gift_reward_value, and getResourceName turns
    // that id into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
