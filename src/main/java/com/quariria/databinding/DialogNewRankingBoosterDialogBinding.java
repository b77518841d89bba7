/*
 * Holds typed references to the views of the dialog_new_ranking_booster_dialog layout, plus two
 * bindable variables that the layout's expressions read: a click listener and a
 * NewRankingBoosterDialog. Callers get an instance only through the static inflate or bind
 * factories, which pass the fixed layout resource id to ViewDataBinding. The abstract constructor
 * runs from a concrete subclass, which passes in every view already found in the inflated tree.
 * Set the variables with setClickListener and setDialog after obtaining the binding. The getters
 * only read the protected fields, which stay null until something assigns them.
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
import androidx.gridlayout.widget.GridLayout;

import com.quariria.R;
import com.quariria.ui.call.video.dialog.NewRankingBoosterDialog;
import com.quariria.ui.widget.animation.CustomAssetLottieAnimationView;

/**
 * Abstract, so a subclass supplies the two variable setters; every view field is final and filled
 * once in the constructor.
 */
public abstract class DialogNewRankingBoosterDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBoosterInformation;

  @NonNull
  public final TextView btnBoosterSection;

  @NonNull
  public final ImageView btnCloseLayer;

  @NonNull
  public final TextView btnScoreSection;

  @NonNull
  public final TextView btnUseBooster;

  /**
   * Four call-time cells, numbered 1 to 4, kept as separate fields rather than an array, so code
   * that walks them must name all four.
   */
  @NonNull
  public final TextView callTimeColumn1;

  @NonNull
  public final TextView callTimeColumn2;

  @NonNull
  public final TextView callTimeColumn3;

  @NonNull
  public final TextView callTimeColumn4;

  @NonNull
  public final ConstraintLayout containerBoosterInformationContent;

  @NonNull
  public final ConstraintLayout containerBoosterRemainTime;

  @NonNull
  public final ConstraintLayout containerBoosterStatus;

  @NonNull
  public final ConstraintLayout containerBoosterStatusHeader;

  @NonNull
  public final ConstraintLayout containerBoosterStatusStatus;

  @NonNull
  public final ConstraintLayout containerCurrentScore;

  @NonNull
  public final ConstraintLayout containerRankingStatus;

  /**
   * An androidx GridLayout, not the platform android.widget one, so any child added from code must
   * use the androidx GridLayout.LayoutParams type.
   */
  @NonNull
  public final GridLayout gridRankingSectionStatus;

  @NonNull
  public final ImageView imageBoosterOff;

  /**
   * Typed as the project's CustomAssetLottieAnimationView, so callers can use that class's own
   * methods without a cast.
   */
  @NonNull
  public final CustomAssetLottieAnimationView lottieBoosterOn;

  @NonNull
  public final TextView rankingDetailStatusTitle;

  /**
   * Typed as plain View, so only View-level methods are available on it without a cast.
   */
  @NonNull
  public final View rectangle;

  /**
   * sectionBasicScore is a field of its own, apart from the eight numbered cells
   * sectionBasicScore1 through sectionBasicScore8 that follow.
   */
  @NonNull
  public final TextView sectionBasicScore;

  @NonNull
  public final TextView sectionBasicScore1;

  @NonNull
  public final TextView sectionBasicScore2;

  @NonNull
  public final TextView sectionBasicScore3;

  @NonNull
  public final TextView sectionBasicScore4;

  @NonNull
  public final TextView sectionBasicScore5;

  @NonNull
  public final TextView sectionBasicScore6;

  @NonNull
  public final TextView sectionBasicScore7;

  @NonNull
  public final TextView sectionBasicScore8;

  @NonNull
  public final TextView sectionBoosterScore;

  @NonNull
  public final TextView sectionCallTime;

  @NonNull
  public final TextView textBoosterInformationBold;

  @NonNull
  public final TextView textBoosterInformationNormal;

  @NonNull
  public final TextView textBoosterRemainTime;

  @NonNull
  public final TextView textCurrentScore;

  @NonNull
  public final TextView textCurrentScoreTitle;

  @NonNull
  public final TextView textRetentionBooster;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected NewRankingBoosterDialog mDialog;

  /**
   * Parameter order matches field order exactly. Because most arguments share the TextView type,
   * swapping two would still compile but bind the wrong views.
   */
  protected DialogNewRankingBoosterDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBoosterInformation, TextView btnBoosterSection,
      ImageView btnCloseLayer, TextView btnScoreSection, TextView btnUseBooster,
      TextView callTimeColumn1, TextView callTimeColumn2, TextView callTimeColumn3,
      TextView callTimeColumn4, ConstraintLayout containerBoosterInformationContent,
      ConstraintLayout containerBoosterRemainTime, ConstraintLayout containerBoosterStatus,
      ConstraintLayout containerBoosterStatusHeader, ConstraintLayout containerBoosterStatusStatus,
      ConstraintLayout containerCurrentScore, ConstraintLayout containerRankingStatus,
      GridLayout gridRankingSectionStatus, ImageView imageBoosterOff,
      CustomAssetLottieAnimationView lottieBoosterOn, TextView rankingDetailStatusTitle,
      View rectangle, TextView sectionBasicScore, TextView sectionBasicScore1,
      TextView sectionBasicScore2, TextView sectionBasicScore3, TextView sectionBasicScore4,
      TextView sectionBasicScore5, TextView sectionBasicScore6, TextView sectionBasicScore7,
      TextView sectionBasicScore8, TextView sectionBoosterScore, TextView sectionCallTime,
      TextView textBoosterInformationBold, TextView textBoosterInformationNormal,
      TextView textBoosterRemainTime, TextView textCurrentScore, TextView textCurrentScoreTitle,
      TextView textRetentionBooster) {
    // The base class receives the root view and the count of locally observed fields before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBoosterInformation = btnBoosterInformation;
    this.btnBoosterSection = btnBoosterSection;
    this.btnCloseLayer = btnCloseLayer;
    this.btnScoreSection = btnScoreSection;
    this.btnUseBooster = btnUseBooster;
    this.callTimeColumn1 = callTimeColumn1;
    this.callTimeColumn2 = callTimeColumn2;
    this.callTimeColumn3 = callTimeColumn3;
    this.callTimeColumn4 = callTimeColumn4;
    this.containerBoosterInformationContent = containerBoosterInformationContent;
    this.containerBoosterRemainTime = containerBoosterRemainTime;
    this.containerBoosterStatus = containerBoosterStatus;
    this.containerBoosterStatusHeader = containerBoosterStatusHeader;
    this.containerBoosterStatusStatus = containerBoosterStatusStatus;
    this.containerCurrentScore = containerCurrentScore;
    this.containerRankingStatus = containerRankingStatus;
    this.gridRankingSectionStatus = gridRankingSectionStatus;
    this.imageBoosterOff = imageBoosterOff;
    this.lottieBoosterOn = lottieBoosterOn;
    this.rankingDetailStatusTitle = rankingDetailStatusTitle;
    this.rectangle = rectangle;
    this.sectionBasicScore = sectionBasicScore;
    this.sectionBasicScore1 = sectionBasicScore1;
    this.sectionBasicScore2 = sectionBasicScore2;
    this.sectionBasicScore3 = sectionBasicScore3;
    this.sectionBasicScore4 = sectionBasicScore4;
    this.sectionBasicScore5 = sectionBasicScore5;
    this.sectionBasicScore6 = sectionBasicScore6;
    this.sectionBasicScore7 = sectionBasicScore7;
    this.sectionBasicScore8 = sectionBasicScore8;
    this.sectionBoosterScore = sectionBoosterScore;
    this.sectionCallTime = sectionCallTime;
    this.textBoosterInformationBold = textBoosterInformationBold;
    this.textBoosterInformationNormal = textBoosterInformationNormal;
    this.textBoosterRemainTime = textBoosterRemainTime;
    this.textCurrentScore = textCurrentScore;
    this.textCurrentScoreTitle = textCurrentScoreTitle;
    this.textRetentionBooster = textRetentionBooster;
  }

  /**
   * Abstract: the subclass decides how a new listener, including null, reaches the views.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    // Returns the field as stored, with no default, so the result is null until a listener has
    // been stored.
    return mClickListener;
  }

  public abstract void setDialog(@Nullable NewRankingBoosterDialog Dialog);

  @Nullable
  public NewRankingBoosterDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogNewRankingBoosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewRankingBoosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // caller must add the view itself; with attachToRoot true the inflated view is added to root
    // immediately.
    return ViewDataBinding.<DialogNewRankingBoosterDialogBinding>inflateInternal(inflater, R.layout.dialog_new_ranking_booster_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewRankingBoosterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for content that the caller attaches somewhere later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewRankingBoosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the returned root carries no parent-derived LayoutParams
    // until it is added to a container.
    return ViewDataBinding.<DialogNewRankingBoosterDialogBinding>inflateInternal(inflater, R.layout.dialog_new_ranking_booster_dialog, null, false, component);
  }

  @NonNull
  public static DialogNewRankingBoosterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewRankingBoosterDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited static bind returns the general ViewDataBinding
    // type for the given layout id.
    return (DialogNewRankingBoosterDialogBinding)bind(component, view, R.layout.dialog_new_ranking_booster_dialog);
  }
}
