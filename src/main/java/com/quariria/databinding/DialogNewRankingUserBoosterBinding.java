/*
 * Declares the typed view holder for the booster dialog layout. It keeps one final reference per
 * exposed view, two bindable variables (the dialog and a click listener), and static factories
 * that either inflate R.layout.dialog_new_ranking_user_booster or attach to a view that is already
 * inflated. The setters are abstract, so an instance is always a subclass such as
 * DialogNewRankingUserBoosterBindingImpl, which records what changed and writes values into the
 * views on a later rebind pass of ViewDataBinding. Callers get an instance from inflate or bind
 * and then call setDialog and setClickListener; the views do not change inside those calls.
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
import com.quariria.ui.call.video.dialog.NewRankingUseBoosterDialog;
import com.quariria.ui.widget.animation.CustomAssetLottieAnimationView;

public abstract class DialogNewRankingUserBoosterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBoosterInformation;

  @NonNull
  public final ImageView btnCloseLayer;

  @NonNull
  public final TextView btnUseBooster;

  @NonNull
  public final ConstraintLayout containerBoosterRemainTime;

  @NonNull
  public final ConstraintLayout containerBoosterStatusBottom;

  @NonNull
  public final ConstraintLayout containerBoosterStatusHeader;

  @NonNull
  public final ConstraintLayout containerBoosterStatusStatus;

  @NonNull
  public final ConstraintLayout containerCurrentScore;

  @NonNull
  public final ImageView imageBoosterOff;

  @NonNull
  public final CustomAssetLottieAnimationView lottieBoosterOn;

  @NonNull
  public final TextView textBoosterRemainTime;

  @NonNull
  public final TextView textBoosterStatusTitle;

  @NonNull
  public final TextView textCurrentScore;

  @NonNull
  public final TextView textCurrentScoreTitle;

  @NonNull
  public final TextView textInduceUseBoosterBold;

  @NonNull
  public final TextView textInduceUseBoosterNormal;

  @NonNull
  public final TextView textRetentionBooster;

  /**
   * Source of every LiveData value the subclass reads during a rebind. While it is null, the
   * subclass reads no LiveData, and the views get the null or false defaults.
   */
  @Bindable
  protected NewRankingUseBoosterDialog mDialog;

  /**
   * One listener shared by the information, close and use buttons in the subclass, so the handler
   * has to tell the clicks apart by the clicked view.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass resolves and casts the views before passing them in. _localFieldCount sets how
   * many observed-value slots ViewDataBinding keeps; the subclass passes 4, one for each LiveData
   * it watches.
   */
  protected DialogNewRankingUserBoosterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBoosterInformation, ImageView btnCloseLayer,
      TextView btnUseBooster, ConstraintLayout containerBoosterRemainTime,
      ConstraintLayout containerBoosterStatusBottom,
      ConstraintLayout containerBoosterStatusHeader,
      ConstraintLayout containerBoosterStatusStatus, ConstraintLayout containerCurrentScore,
      ImageView imageBoosterOff, CustomAssetLottieAnimationView lottieBoosterOn,
      TextView textBoosterRemainTime, TextView textBoosterStatusTitle, TextView textCurrentScore,
      TextView textCurrentScoreTitle, TextView textInduceUseBoosterBold,
      TextView textInduceUseBoosterNormal, TextView textRetentionBooster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBoosterInformation = btnBoosterInformation;
    this.btnCloseLayer = btnCloseLayer;
    this.btnUseBooster = btnUseBooster;
    this.containerBoosterRemainTime = containerBoosterRemainTime;
    this.containerBoosterStatusBottom = containerBoosterStatusBottom;
    this.containerBoosterStatusHeader = containerBoosterStatusHeader;
    this.containerBoosterStatusStatus = containerBoosterStatusStatus;
    this.containerCurrentScore = containerCurrentScore;
    this.imageBoosterOff = imageBoosterOff;
    this.lottieBoosterOn = lottieBoosterOn;
    this.textBoosterRemainTime = textBoosterRemainTime;
    this.textBoosterStatusTitle = textBoosterStatusTitle;
    this.textCurrentScore = textCurrentScore;
    this.textCurrentScoreTitle = textCurrentScoreTitle;
    this.textInduceUseBoosterBold = textInduceUseBoosterBold;
    this.textInduceUseBoosterNormal = textInduceUseBoosterNormal;
    this.textRetentionBooster = textRetentionBooster;
  }

  /**
   * An implementation stores the value, marks it dirty and schedules a rebind. The views change on
   * that later pass, not during this call.
   */
  public abstract void setDialog(@Nullable NewRankingUseBoosterDialog dialog);

  /**
   * Returns the last value passed to setDialog, even if no rebind has shown it yet.
   */
  @Nullable
  public NewRankingUseBoosterDialog getDialog() {
    return mDialog;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses whatever default DataBindingComponent was set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static DialogNewRankingUserBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is where the root-taking overloads end up. The inflated layout must be
   * dialog_new_ranking_user_booster, or the cast to this binding type fails.
   */
  @NonNull
  @Deprecated
  public static DialogNewRankingUserBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewRankingUserBoosterBinding>inflateInternal(inflater, R.layout.dialog_new_ranking_user_booster, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewRankingUserBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewRankingUserBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the inflated root view comes back detached,
    // and no layout params are built for it from a parent.
    return ViewDataBinding.<DialogNewRankingUserBoosterBinding>inflateInternal(inflater, R.layout.dialog_new_ranking_user_booster, null, false, component);
  }

  @NonNull
  public static DialogNewRankingUserBoosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewRankingUserBoosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The cast assumes the binding found or created for
    // it is of this type.
    return (DialogNewRankingUserBoosterBinding)bind(component, view, R.layout.dialog_new_ranking_user_booster);
  }
}
