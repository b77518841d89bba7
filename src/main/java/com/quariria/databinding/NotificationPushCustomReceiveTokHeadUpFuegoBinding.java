/*
 * Holds the views of one inflated notification layout whose top view is a LinearLayout, with six
 * required children exposed as final fields. Both inflate overloads build the tree from
 * R.layout.notification_push_custom_receive_tok_head_up_fuego and pass it to bind, which finds
 * every child by ID and either returns a complete binding or throws. The constructor is private
 * and only bind calls it, so every instance has all six views non-null and they never change.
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

public final class NotificationPushCustomReceiveTokHeadUpFuegoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionAccept;

  @NonNull
  public final ImageButton actionReject;

  @NonNull
  public final LinearLayout containerActions;

  @NonNull
  public final ImageView notiImage;

  @NonNull
  public final TextView textPartnerNickname;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores the views exactly as given; all null checks happen in bind before this runs.
   */
  private NotificationPushCustomReceiveTokHeadUpFuegoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionAccept, @NonNull ImageButton actionReject,
      @NonNull LinearLayout containerActions, @NonNull ImageView notiImage,
      @NonNull TextView textPartnerNickname, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.actionAccept = actionAccept;
    this.actionReject = actionReject;
    this.containerActions = containerActions;
    this.notiImage = notiImage;
    this.textPartnerNickname = textPartnerNickname;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPushCustomReceiveTokHeadUpFuegoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPushCustomReceiveTokHeadUpFuegoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own top view, which bind needs,
    // rather than parent; parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.notification_push_custom_receive_tok_head_up_fuego, parent, false);
    // A true flag needs a non-null parent; root is added as parent's last child before bind runs,
    // so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPushCustomReceiveTokHeadUpFuegoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in alphabetical ID order, so if noti_image and text_title are both absent the
    // exception names noti_image and text_title is never looked up.
    missingId: {
      id = R.id.action_accept;
      ImageButton actionAccept = ViewBindings.findChildViewById(rootView, id);
      if (actionAccept == null) {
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

      id = R.id.noti_image;
      ImageView notiImage = ViewBindings.findChildViewById(rootView, id);
      if (notiImage == null) {
        break missingId;
      }

      id = R.id.text_partner_nickname;
      TextView textPartnerNickname = ViewBindings.findChildViewById(rootView, id);
      if (textPartnerNickname == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a LinearLayout.
      return new NotificationPushCustomReceiveTokHeadUpFuegoBinding((LinearLayout) rootView,
          actionAccept, actionReject, containerActions, notiImage, textPartnerNickname, textTitle);
    }
    // The message carries the full resource name, e.g. "com.quariria:id/noti_image", not the raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
