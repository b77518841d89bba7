/*
 * Wraps an inflated rank-detail layout whose root is a ConstraintLayout and exposes a title image,
 * a nested ConstraintLayout and ten text views as final fields. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated view to bind, and both
 * paths end in bind. bind looks up each required child by id and builds the instance through the
 * private constructor, so a returned binding has every field set. The first id it cannot find
 * stops it with a NullPointerException that names that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.R;

public final class ViewGenieRankDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind sets it to the same object as
   * containerActivityVideoRankStats.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind casts the root view itself into this field, so this field and
   * getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout containerActivityVideoRankStats;

  @NonNull
  public final ImageView imageActivityVideoRankTitle;

  /**
   * Found by id among the root's descendants; the assignment in bind expects a ConstraintLayout
   * there.
   */
  @NonNull
  public final ConstraintLayout lineActivityVideoRank;

  /**
   * The ten text views form three desc/unit/value groups (crystal, like, time) plus one score
   * view, and bind finds each one by its own id.
   */
  @NonNull
  public final TextView textActivityVideoRankCrystalDesc;

  @NonNull
  public final TextView textActivityVideoRankCrystalUnit;

  @NonNull
  public final TextView textActivityVideoRankCrystalValue;

  @NonNull
  public final TextView textActivityVideoRankLikeDesc;

  @NonNull
  public final TextView textActivityVideoRankLikeUnit;

  @NonNull
  public final TextView textActivityVideoRankLikeValue;

  @NonNull
  public final TextView textActivityVideoRankScore;

  @NonNull
  public final TextView textActivityVideoRankTimeDesc;

  @NonNull
  public final TextView textActivityVideoRankTimeUnit;

  @NonNull
  public final TextView textActivityVideoRankTimeValue;

  /**
   * Private, so only bind can create an instance, and it does so only after every lookup has
   * returned non-null.
   */
  private ViewGenieRankDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerActivityVideoRankStats,
      @NonNull ImageView imageActivityVideoRankTitle,
      @NonNull ConstraintLayout lineActivityVideoRank,
      @NonNull TextView textActivityVideoRankCrystalDesc,
      @NonNull TextView textActivityVideoRankCrystalUnit,
      @NonNull TextView textActivityVideoRankCrystalValue,
      @NonNull TextView textActivityVideoRankLikeDesc,
      @NonNull TextView textActivityVideoRankLikeUnit,
      @NonNull TextView textActivityVideoRankLikeValue,
      @NonNull TextView textActivityVideoRankScore,
      @NonNull TextView textActivityVideoRankTimeDesc,
      @NonNull TextView textActivityVideoRankTimeUnit,
      @NonNull TextView textActivityVideoRankTimeValue) {
    this.rootView = rootView;
    this.containerActivityVideoRankStats = containerActivityVideoRankStats;
    this.imageActivityVideoRankTitle = imageActivityVideoRankTitle;
    this.lineActivityVideoRank = lineActivityVideoRank;
    this.textActivityVideoRankCrystalDesc = textActivityVideoRankCrystalDesc;
    this.textActivityVideoRankCrystalUnit = textActivityVideoRankCrystalUnit;
    this.textActivityVideoRankCrystalValue = textActivityVideoRankCrystalValue;
    this.textActivityVideoRankLikeDesc = textActivityVideoRankLikeDesc;
    this.textActivityVideoRankLikeUnit = textActivityVideoRankLikeUnit;
    this.textActivityVideoRankLikeValue = textActivityVideoRankLikeValue;
    this.textActivityVideoRankScore = textActivityVideoRankScore;
    this.textActivityVideoRankTimeDesc = textActivityVideoRankTimeDesc;
    this.textActivityVideoRankTimeUnit = textActivityVideoRankTimeUnit;
    this.textActivityVideoRankTimeValue = textActivityVideoRankTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ViewGenieRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root by hand;
   * passing parent still lets the inflater build layout params for the root. When attachToParent
   * is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ViewGenieRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_genie_rank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root must be a ConstraintLayout, or the casts throw ClassCastException, and each of
   * the twelve id lookups must find a descendant.
   */
  @NonNull
  public static ViewGenieRankDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, while id still holds
    // the id just tried; a full pass with no failures ends at the return and never reaches the
    // throw.
    missingId: {
      ConstraintLayout containerActivityVideoRankStats = (ConstraintLayout) rootView;

      id = R.id.image_activity_video_rank_title;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id, which triggers the break.
      ImageView imageActivityVideoRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageActivityVideoRankTitle == null) {
        break missingId;
      }

      id = R.id.line_activity_video_rank;
      ConstraintLayout lineActivityVideoRank = ViewBindings.findChildViewById(rootView, id);
      if (lineActivityVideoRank == null) {
        break missingId;
      }

      id = R.id.text_activity_video_rank_crystal_desc;
      TextView textActivityVideoRankCrystalDesc = ViewBindings.findChildViewById(rootView, id);
      if (textActivityVideoRankCrystalDesc == null) {
        break missingId;
      }

      id = R.id.text_activity_video_rank_crystal_unit;
      TextView textActivityVideoRankCrystalUnit = ViewBindings.findChildViewById(rootView, id);
      if (textActivityVideoRankCrystalUnit == null) {
        break missingId;
      }

      id = R.id.text_activity_video_rank_crystal_value;
      TextView textActivityVideoRankCrystalValue = ViewBindings.findChildViewById(rootView, id);
      if (textActivityVideoRankCrystalValue == null) {
        break missingId;
      }

      id = R.id.text_activity_video_rank_like_desc;
      TextView textActivityVideoRankLikeDesc = ViewBindings.findChildViewById(rootView, id);
      if (textActivityVideoRankLikeDesc == null) {
        break missingId;
      }

      id = R.id.text_activity_video_rank_like_unit;
      TextView textActivityVideoRankLikeUnit = ViewBindings.findChildViewById(rootView, id);
      if (textActivityVideoRankLikeUnit == null) {
        break missingId;
      }

      id = R.id.text_activity_video_rank_like_value;
      TextView textActivityVideoRankLikeValue = ViewBindings.findChildViewById(rootView, id);
      if (textActivityVideoRankLikeValue == null) {
        break missingId;
      }

      id = R.id.text_activity_video_rank_score;
      TextView textActivityVideoRankScore = ViewBindings.findChildViewById(rootView, id);
      if (textActivityVideoRankScore == null) {
        break missingId;
      }

      id = R.id.text_activity_video_rank_time_desc;
      TextView textActivityVideoRankTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (textActivityVideoRankTimeDesc == null) {
        break missingId;
      }

      id = R.id.text_activity_video_rank_time_unit;
      TextView textActivityVideoRankTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (textActivityVideoRankTimeUnit == null) {
        break missingId;
      }

      id = R.id.text_activity_video_rank_time_value;
      TextView textActivityVideoRankTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (textActivityVideoRankTimeValue == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as the stats container field.
      return new ViewGenieRankDetailBinding((ConstraintLayout) rootView,
          containerActivityVideoRankStats, imageActivityVideoRankTitle, lineActivityVideoRank,
          textActivityVideoRankCrystalDesc, textActivityVideoRankCrystalUnit,
          textActivityVideoRankCrystalValue, textActivityVideoRankLikeDesc,
          textActivityVideoRankLikeUnit, textActivityVideoRankLikeValue, textActivityVideoRankScore,
          textActivityVideoRankTimeDesc, textActivityVideoRankTimeUnit, textActivityVideoRankTimeValue);
    }
    // Turns the numeric id into its resource name for the message. For example, if no
    // line_activity_video_rank child exists, the break there leaves id at
    // R.id.line_activity_video_rank and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
