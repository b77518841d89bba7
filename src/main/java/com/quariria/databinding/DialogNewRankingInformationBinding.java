/*
 * Exposes the views of the dialog_new_ranking_information layout as final typed fields, plus two
 * bindable variables: a NewRankingInformationDialog and a click listener. Instances come only from
 * the static inflate and bind factories, which all resolve to ViewDataBinding with the fixed
 * layout id. A concrete subclass then runs the protected constructor with every view already
 * found. Assign the dialog and the listener through the abstract setters after creation. The two
 * getters just return the protected fields, which are null until set.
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
import com.quariria.ui.call.video.dialog.NewRankingInformationDialog;

/**
 * The setters for both variables are left abstract for a subclass; all view fields are final and
 * assigned once during construction.
 */
public abstract class DialogNewRankingInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCloseLayer;

  /**
   * Four separately named call-time cells; code that updates them together has to list each of the
   * four.
   */
  @NonNull
  public final TextView callTimeColumn1;

  @NonNull
  public final TextView callTimeColumn2;

  @NonNull
  public final TextView callTimeColumn3;

  @NonNull
  public final TextView callTimeColumn4;

  /**
   * Seven ConstraintLayout containers follow; typed as ConstraintLayout, so their ConstraintLayout
   * methods can be called directly.
   */
  @NonNull
  public final ConstraintLayout containerBoosterInformation;

  @NonNull
  public final ConstraintLayout containerRankingBoosterInformationContent;

  @NonNull
  public final ConstraintLayout containerRankingDetailInformation;

  @NonNull
  public final ConstraintLayout containerRankingDetailInformationContent;

  @NonNull
  public final ConstraintLayout containerRankingDetailInformationHeader;

  @NonNull
  public final ConstraintLayout containerRankingDetailStatus;

  /**
   * Uses the androidx GridLayout type, whose own LayoutParams class is needed for children added
   * from code.
   */
  @NonNull
  public final GridLayout gridRankingSectionStatus;

  /**
   * Two ImageView fields numbered 1 and 2; they are independent references, not an indexed
   * collection.
   */
  @NonNull
  public final ImageView imageExampleUserBooster1;

  @NonNull
  public final ImageView imageExampleUserBooster2;

  @NonNull
  public final ImageView imageRankingDetailInformation;

  @NonNull
  public final TextView rankingBoosterInformationBigTitle;

  @NonNull
  public final TextView rankingBoosterInformationTitle;

  /**
   * sectionBasicScore stands apart from the eight numbered cells sectionBasicScore1 to
   * sectionBasicScore8 declared after it.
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

  /**
   * textBoosterInformation1 to 4 and textRankingDetailInformation1 to 3 are separate numbered
   * TextViews, so a loop over them must list each field.
   */
  @NonNull
  public final TextView textBoosterInformation1;

  @NonNull
  public final TextView textBoosterInformation2;

  @NonNull
  public final TextView textBoosterInformation3;

  @NonNull
  public final TextView textBoosterInformation4;

  @NonNull
  public final TextView textRankingDetailInformation1;

  @NonNull
  public final TextView textRankingDetailInformation2;

  @NonNull
  public final TextView textRankingDetailInformation3;

  @NonNull
  public final TextView textRankingInformationTitle;

  @Bindable
  protected NewRankingInformationDialog mDialog;

  /**
   * Declared after mDialog here, the reverse of the booster binding, though the two are
   * independent fields.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Arguments arrive in the same order as the fields; because most are TextViews, the compiler
   * would not catch two swapped arguments.
   */
  protected DialogNewRankingInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCloseLayer, TextView callTimeColumn1,
      TextView callTimeColumn2, TextView callTimeColumn3, TextView callTimeColumn4,
      ConstraintLayout containerBoosterInformation,
      ConstraintLayout containerRankingBoosterInformationContent,
      ConstraintLayout containerRankingDetailInformation,
      ConstraintLayout containerRankingDetailInformationContent,
      ConstraintLayout containerRankingDetailInformationHeader,
      ConstraintLayout containerRankingDetailStatus, GridLayout gridRankingSectionStatus,
      ImageView imageExampleUserBooster1, ImageView imageExampleUserBooster2,
      ImageView imageRankingDetailInformation, TextView rankingBoosterInformationBigTitle,
      TextView rankingBoosterInformationTitle, TextView sectionBasicScore,
      TextView sectionBasicScore1, TextView sectionBasicScore2, TextView sectionBasicScore3,
      TextView sectionBasicScore4, TextView sectionBasicScore5, TextView sectionBasicScore6,
      TextView sectionBasicScore7, TextView sectionBasicScore8, TextView sectionBoosterScore,
      TextView sectionCallTime, TextView textBoosterInformation1, TextView textBoosterInformation2,
      TextView textBoosterInformation3, TextView textBoosterInformation4,
      TextView textRankingDetailInformation1, TextView textRankingDetailInformation2,
      TextView textRankingDetailInformation3, TextView textRankingInformationTitle) {
    // The root view and local field count go to the base class first, before any view reference is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseLayer = btnCloseLayer;
    this.callTimeColumn1 = callTimeColumn1;
    this.callTimeColumn2 = callTimeColumn2;
    this.callTimeColumn3 = callTimeColumn3;
    this.callTimeColumn4 = callTimeColumn4;
    this.containerBoosterInformation = containerBoosterInformation;
    this.containerRankingBoosterInformationContent = containerRankingBoosterInformationContent;
    this.containerRankingDetailInformation = containerRankingDetailInformation;
    this.containerRankingDetailInformationContent = containerRankingDetailInformationContent;
    this.containerRankingDetailInformationHeader = containerRankingDetailInformationHeader;
    this.containerRankingDetailStatus = containerRankingDetailStatus;
    this.gridRankingSectionStatus = gridRankingSectionStatus;
    this.imageExampleUserBooster1 = imageExampleUserBooster1;
    this.imageExampleUserBooster2 = imageExampleUserBooster2;
    this.imageRankingDetailInformation = imageRankingDetailInformation;
    this.rankingBoosterInformationBigTitle = rankingBoosterInformationBigTitle;
    this.rankingBoosterInformationTitle = rankingBoosterInformationTitle;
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
    this.textBoosterInformation1 = textBoosterInformation1;
    this.textBoosterInformation2 = textBoosterInformation2;
    this.textBoosterInformation3 = textBoosterInformation3;
    this.textBoosterInformation4 = textBoosterInformation4;
    this.textRankingDetailInformation1 = textRankingDetailInformation1;
    this.textRankingDetailInformation2 = textRankingDetailInformation2;
    this.textRankingDetailInformation3 = textRankingDetailInformation3;
    this.textRankingInformationTitle = textRankingInformationTitle;
  }

  /**
   * Abstract: how a dialog value, or null, is stored and pushed to the views is up to the
   * subclass.
   */
  public abstract void setDialog(@Nullable NewRankingInformationDialog Dialog);

  @Nullable
  public NewRankingInformationDialog getDialog() {
    // Returns the field unchanged, so callers get null until a dialog has been stored.
    return mDialog;
  }

  /**
   * Abstract setter for the shared click listener; null is allowed by the annotation.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    // A plain field read with no fallback, so the result is null until a listener is stored.
    return mClickListener;
  }

  @NonNull
  public static DialogNewRankingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewRankingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, a non-null root only provides layout parameters and the caller
    // attaches the view; if true, the inflated view is added to root immediately.
    return ViewDataBinding.<DialogNewRankingInformationBinding>inflateInternal(inflater, R.layout.dialog_new_ranking_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewRankingInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: forwards with the default component and lets the caller attach the view
    // afterwards.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewRankingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent supplies LayoutParams; the root gets them only once
    // it is added to a container.
    return ViewDataBinding.<DialogNewRankingInformationBinding>inflateInternal(inflater, R.layout.dialog_new_ranking_information, null, false, component);
  }

  @NonNull
  public static DialogNewRankingInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewRankingInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind returns a general ViewDataBinding for the layout id, so the result
    // is cast to this type.
    return (DialogNewRankingInformationBinding)bind(component, view, R.layout.dialog_new_ranking_information);
  }
}
