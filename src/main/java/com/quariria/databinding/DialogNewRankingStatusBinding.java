/*
 * Declares the view fields and two bindable variables, a click listener and a
 * NewRankingStatusDialog, for the dialog_new_ranking_status layout. It also offers static
 * factories that inflate that layout or bind an existing view. The factories obtain the concrete
 * binding through ViewDataBinding, and its constructor stores each view passed in. Callers then
 * hand over the variables with setClickListener and setDialog, which are left abstract here. The
 * getters return the values held in mClickListener and mDialog.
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
import com.quariria.ui.call.video.dialog.NewRankingStatusDialog;

public abstract class DialogNewRankingStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCloseLayer;

  @NonNull
  public final TextView btnInformation;

  @NonNull
  public final TextView callTimeColumn1;

  @NonNull
  public final TextView callTimeColumn2;

  @NonNull
  public final TextView callTimeColumn3;

  @NonNull
  public final TextView callTimeColumn4;

  @NonNull
  public final ConstraintLayout containerRankingDetailStatus;

  @NonNull
  public final ConstraintLayout containerRankingInformationContent;

  @NonNull
  public final ConstraintLayout containerRankingInformationHeader;

  @NonNull
  public final ConstraintLayout containerRankingScore;

  @NonNull
  public final GridLayout gridRankingSectionStatus;

  @NonNull
  public final TextView rankingDetailStatusTitle;

  @NonNull
  public final View rectangle;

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
  public final TextView textRankingInformationContent;

  @NonNull
  public final TextView textRankingInformationTitle;

  @NonNull
  public final TextView textRankingScore;

  @NonNull
  public final TextView textRankingScoreTitle;

  /**
   * Holds the value returned by getClickListener; may be null.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Holds the value returned by getDialog; may be null.
   */
  @Bindable
  protected NewRankingStatusDialog mDialog;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable fields the
   * subclass tracks. Each view argument is stored as given, so callers must pass views in exactly
   * this parameter order. Two views of the same type swapped would still compile but land in the
   * wrong fields.
   */
  protected DialogNewRankingStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCloseLayer, TextView btnInformation, TextView callTimeColumn1,
      TextView callTimeColumn2, TextView callTimeColumn3, TextView callTimeColumn4,
      ConstraintLayout containerRankingDetailStatus,
      ConstraintLayout containerRankingInformationContent,
      ConstraintLayout containerRankingInformationHeader,
      ConstraintLayout containerRankingScore, GridLayout gridRankingSectionStatus,
      TextView rankingDetailStatusTitle, View rectangle, TextView sectionBasicScore,
      TextView sectionBasicScore1, TextView sectionBasicScore2, TextView sectionBasicScore3,
      TextView sectionBasicScore4, TextView sectionBasicScore5, TextView sectionBasicScore6,
      TextView sectionBasicScore7, TextView sectionBasicScore8, TextView sectionBoosterScore,
      TextView sectionCallTime, TextView textRankingInformationContent,
      TextView textRankingInformationTitle, TextView textRankingScore,
      TextView textRankingScoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseLayer = btnCloseLayer;
    this.btnInformation = btnInformation;
    this.callTimeColumn1 = callTimeColumn1;
    this.callTimeColumn2 = callTimeColumn2;
    this.callTimeColumn3 = callTimeColumn3;
    this.callTimeColumn4 = callTimeColumn4;
    this.containerRankingDetailStatus = containerRankingDetailStatus;
    this.containerRankingInformationContent = containerRankingInformationContent;
    this.containerRankingInformationHeader = containerRankingInformationHeader;
    this.containerRankingScore = containerRankingScore;
    this.gridRankingSectionStatus = gridRankingSectionStatus;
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
    this.textRankingInformationContent = textRankingInformationContent;
    this.textRankingInformationTitle = textRankingInformationTitle;
    this.textRankingScore = textRankingScore;
    this.textRankingScoreTitle = textRankingScoreTitle;
  }

  /**
   * Left to the subclass, which decides how a new listener reaches the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setDialog(@Nullable NewRankingStatusDialog dialog);

  @Nullable
  public NewRankingStatusDialog getDialog() {
    return mDialog;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default component set on DataBindingUtil. With attachToParent true, the inflated root
   * is added to root, as with LayoutInflater.
   */
  @NonNull
  public static DialogNewRankingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewRankingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogNewRankingStatusBinding>inflateInternal(inflater, R.layout.dialog_new_ranking_status, root, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not resolved
   * against any parent.
   */
  @NonNull
  public static DialogNewRankingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewRankingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewRankingStatusBinding>inflateInternal(inflater, R.layout.dialog_new_ranking_status, null, false, component);
  }

  /**
   * The view must be the root of a dialog_new_ranking_status layout; the result is cast to this
   * type.
   */
  public static DialogNewRankingStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewRankingStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogNewRankingStatusBinding)bind(component, view, R.layout.dialog_new_ranking_status);
  }
}
