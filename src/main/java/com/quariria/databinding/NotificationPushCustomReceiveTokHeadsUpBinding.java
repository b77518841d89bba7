/*
 * Wraps the inflated layout R.layout.notification_push_custom_receive_tok_heads_up, a LinearLayout
 * root holding thirteen required views: three image buttons, four nested LinearLayouts, one image
 * view and five text views. Inflation goes through inflate, which delegates to bind; bind looks up
 * each child under rootView by ID and builds the binding only once all thirteen exist, throwing on
 * the first gap. All fields are final and set once in the private constructor, so a binding always
 * reflects the tree it was made from.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.R;

public final class NotificationPushCustomReceiveTokHeadsUpBinding implements ViewBinding {
  /**
   * The same object given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionAccept;

  @NonNull
  public final ImageButton actionBlock;

  @NonNull
  public final ImageButton actionReject;

  /**
   * The four container fields are typed LinearLayout; bind's generic lookup casts on assignment,
   * so a view of another type under one of these IDs throws ClassCastException there rather than
   * yielding null.
   */
  @NonNull
  public final LinearLayout containerActions;

  @NonNull
  public final LinearLayout containerContents;

  @NonNull
  public final LinearLayout containerTexts;

  @NonNull
  public final LinearLayout containerTitle;

  @NonNull
  public final ImageView notiImage;

  @NonNull
  public final TextView textDistanceDesc;

  @NonNull
  public final TextView textDistanceValue;

  @NonNull
  public final TextView textPartnerNickname;

  @NonNull
  public final TextView textPromo;

  @NonNull
  public final TextView textTitle;

  /**
   * No checks here; bind guarantees every argument is non-null before calling.
   */
  private NotificationPushCustomReceiveTokHeadsUpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionAccept, @NonNull ImageButton actionBlock,
      @NonNull ImageButton actionReject, @NonNull LinearLayout containerActions,
      @NonNull LinearLayout containerContents, @NonNull LinearLayout containerTexts,
      @NonNull LinearLayout containerTitle, @NonNull ImageView notiImage,
      @NonNull TextView textDistanceDesc, @NonNull TextView textDistanceValue,
      @NonNull TextView textPartnerNickname, @NonNull TextView textPromo,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.actionAccept = actionAccept;
    this.actionBlock = actionBlock;
    this.actionReject = actionReject;
    this.containerActions = containerActions;
    this.containerContents = containerContents;
    this.containerTexts = containerTexts;
    this.containerTitle = containerTitle;
    this.notiImage = notiImage;
    this.textDistanceDesc = textDistanceDesc;
    this.textDistanceValue = textDistanceValue;
    this.textPartnerNickname = textPartnerNickname;
    this.textPromo = textPromo;
    this.textTitle = textTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get LinearLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPushCustomReceiveTokHeadsUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), giving a detached root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPushCustomReceiveTokHeadsUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; with true, inflate would
    // return parent instead.
    View root = inflater.inflate(R.layout.notification_push_custom_receive_tok_heads_up, parent, false);
    // Requires a non-null parent when true; root joins parent before bind, so it stays attached
    // even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPushCustomReceiveTokHeadsUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Thirteen lookups in alphabetical ID order; if text_promo is missing, the first eleven
    // succeed, the twelfth breaks out with id = R.id.text_promo, and text_title is never checked.
    missingId: {
      id = R.id.action_accept;
      ImageButton actionAccept = ViewBindings.findChildViewById(rootView, id);
      if (actionAccept == null) {
        break missingId;
      }

      id = R.id.action_block;
      ImageButton actionBlock = ViewBindings.findChildViewById(rootView, id);
      if (actionBlock == null) {
        break missingId;
      }

      id = R.id.action_reject;
      ImageButton actionReject = ViewBindings.findChildViewById(rootView, id);
      if (actionReject == null) {
        break missingId;
      }

      id = R.id.container_actions;
      LinearLayout containerActions = ViewBindings.findChildViewById(rootView, id);
      if (containerActions == null) {
        break missingId;
      }

      id = R.id.container_contents;
      LinearLayout containerContents = ViewBindings.findChildViewById(rootView, id);
      if (containerContents == null) {
        break missingId;
      }

      id = R.id.container_texts;
      LinearLayout containerTexts = ViewBindings.findChildViewById(rootView, id);
      if (containerTexts == null) {
        break missingId;
      }

      id = R.id.container_title;
      LinearLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.noti_image;
      ImageView notiImage = ViewBindings.findChildViewById(rootView, id);
      if (notiImage == null) {
        break missingId;
      }

      id = R.id.text_distance_desc;
      TextView textDistanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDistanceDesc == null) {
        break missingId;
      }

      id = R.id.text_distance_value;
      TextView textDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textDistanceValue == null) {
        break missingId;
      }

      id = R.id.text_partner_nickname;
      TextView textPartnerNickname = ViewBindings.findChildViewById(rootView, id);
      if (textPartnerNickname == null) {
        break missingId;
      }

      id = R.id.text_promo;
      TextView textPromo = ViewBindings.findChildViewById(rootView, id);
      if (textPromo == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen views are found; casting a non-LinearLayout root throws
      // ClassCastException.
      return new NotificationPushCustomReceiveTokHeadsUpBinding((LinearLayout) rootView,
          actionAccept, actionBlock, actionReject, containerActions, containerContents,
          containerTexts, containerTitle, notiImage, textDistanceDesc, textDistanceValue,
          textPartnerNickname, textPromo, textTitle);
    }
    // id still holds the ID of the failed lookup, giving a name such as
    // "com.quariria:id/text_promo".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so nothing forces callers of bind or inflate to handle
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
