/*
 * Wraps R.layout.notification_push_custom_receive_tok_heads_up_expanded, whose top view is a
 * RelativeLayout, and exposes seventeen required descendants: three image buttons, three
 * RelativeLayout containers, four image views and seven text views. The inflate overloads create
 * the tree and delegate to bind, and bind is the only path to the private constructor, so each
 * field is set once and none is null. Unlike the other notification bindings in this package, the
 * root and every container here are RelativeLayouts, so bind's casts and getRoot expect that type.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.R;

public final class NotificationPushCustomReceiveTokHeadsUpExpandedBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionAccept;

  @NonNull
  public final ImageButton actionBlock;

  @NonNull
  public final ImageButton actionReject;

  /**
   * These three container fields are RelativeLayouts; a view of another class under their IDs
   * makes bind throw ClassCastException at the lookup's assignment, not a missing-view error.
   */
  @NonNull
  public final RelativeLayout containerDistance;

  @NonNull
  public final RelativeLayout containerPartnerInfo;

  @NonNull
  public final RelativeLayout containerUpper;

  /**
   * iconDistanceDesc and imageDistanceDesc come from distinct IDs, icon_distance_desc and
   * image_distance_desc, and both must be present.
   */
  @NonNull
  public final ImageView iconDistanceDesc;

  @NonNull
  public final ImageView imageDialogVideoBadgeIcon;

  @NonNull
  public final ImageView imageDistanceDesc;

  @NonNull
  public final ImageView notiImage;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textCrystal;

  @NonNull
  public final TextView textDistanceValue;

  @NonNull
  public final TextView textPartnerNickname;

  @NonNull
  public final TextView textPromo;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textTitle;

  /**
   * Assigns the eighteen views, root included, as given; bind has already rejected any null.
   */
  private NotificationPushCustomReceiveTokHeadsUpExpandedBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageButton actionAccept,
      @NonNull ImageButton actionBlock, @NonNull ImageButton actionReject,
      @NonNull RelativeLayout containerDistance, @NonNull RelativeLayout containerPartnerInfo,
      @NonNull RelativeLayout containerUpper, @NonNull ImageView iconDistanceDesc,
      @NonNull ImageView imageDialogVideoBadgeIcon, @NonNull ImageView imageDistanceDesc,
      @NonNull ImageView notiImage, @NonNull TextView textContent, @NonNull TextView textCrystal,
      @NonNull TextView textDistanceValue, @NonNull TextView textPartnerNickname,
      @NonNull TextView textPromo, @NonNull TextView textTimer, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.actionAccept = actionAccept;
    this.actionBlock = actionBlock;
    this.actionReject = actionReject;
    this.containerDistance = containerDistance;
    this.containerPartnerInfo = containerPartnerInfo;
    this.containerUpper = containerUpper;
    this.iconDistanceDesc = iconDistanceDesc;
    this.imageDialogVideoBadgeIcon = imageDialogVideoBadgeIcon;
    this.imageDistanceDesc = imageDistanceDesc;
    this.notiImage = notiImage;
    this.textContent = textContent;
    this.textCrystal = textCrystal;
    this.textDistanceValue = textDistanceValue;
    this.textPartnerNickname = textPartnerNickname;
    this.textPromo = textPromo;
    this.textTimer = textTimer;
    this.textTitle = textTitle;
  }

  /**
   * Narrows ViewBinding's View return to RelativeLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPushCustomReceiveTokHeadsUpExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is detached and has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPushCustomReceiveTokHeadsUpExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.notification_push_custom_receive_tok_heads_up_expanded, parent, false);
    // Needs a non-null parent when true; root is added before bind, so a failing bind leaves it
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPushCustomReceiveTokHeadsUpExpandedBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Seventeen lookups in alphabetical ID order; with text_timer absent, fifteen succeed, the
    // sixteenth breaks out and text_title is never looked up, and if image_dialog_video_badge_icon
    // is also absent the message names it instead, since it is the eighth lookup.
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

      id = R.id.container_distance;
      RelativeLayout containerDistance = ViewBindings.findChildViewById(rootView, id);
      if (containerDistance == null) {
        break missingId;
      }

      id = R.id.container_partner_info;
      RelativeLayout containerPartnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerPartnerInfo == null) {
        break missingId;
      }

      id = R.id.container_upper;
      RelativeLayout containerUpper = ViewBindings.findChildViewById(rootView, id);
      if (containerUpper == null) {
        break missingId;
      }

      // The icon_ and image_ IDs sort before noti_image, so these three image views are checked
      // before notiImage.
      id = R.id.icon_distance_desc;
      ImageView iconDistanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (iconDistanceDesc == null) {
        break missingId;
      }

      id = R.id.image_dialog_video_badge_icon;
      ImageView imageDialogVideoBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogVideoBadgeIcon == null) {
        break missingId;
      }

      id = R.id.image_distance_desc;
      ImageView imageDistanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (imageDistanceDesc == null) {
        break missingId;
      }

      id = R.id.noti_image;
      ImageView notiImage = ViewBindings.findChildViewById(rootView, id);
      if (notiImage == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_crystal;
      TextView textCrystal = ViewBindings.findChildViewById(rootView, id);
      if (textCrystal == null) {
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

      id = R.id.text_timer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Runs only once all seventeen lookups succeed; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new NotificationPushCustomReceiveTokHeadsUpExpandedBinding((RelativeLayout) rootView,
          actionAccept, actionBlock, actionReject, containerDistance, containerPartnerInfo,
          containerUpper, iconDistanceDesc, imageDialogVideoBadgeIcon, imageDistanceDesc, notiImage,
          textContent, textCrystal, textDistanceValue, textPartnerNickname, textPromo, textTimer,
          textTitle);
    }
    // id holds the ID of the failed lookup, so the message reads like "Missing required view with
    // ID: com.quariria:id/text_timer".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it and callers are
    // not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
