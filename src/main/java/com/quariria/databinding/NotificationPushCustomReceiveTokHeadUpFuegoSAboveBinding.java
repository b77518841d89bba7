/*
 * Binds the same six view IDs as NotificationPushCustomReceiveTokHeadUpFuegoBinding, but from
 * R.layout.notification_push_custom_receive_tok_head_up_fuego_s_above, again with a LinearLayout
 * at the top. A caller either inflates through one of the two inflate methods, which end in bind,
 * or calls bind directly on a view tree it already has. bind resolves each child in a fixed order
 * and throws on the first absent one, so a returned binding always has every field filled.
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

public final class NotificationPushCustomReceiveTokHeadUpFuegoSAboveBinding implements ViewBinding {
  /**
   * getRoot hands back this reference, the same view that was passed to bind.
   */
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
   * Only bind invokes this, after each argument has been checked for null.
   */
  private NotificationPushCustomReceiveTokHeadUpFuegoSAboveBinding(@NonNull LinearLayout rootView,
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
  public static NotificationPushCustomReceiveTokHeadUpFuegoSAboveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPushCustomReceiveTokHeadUpFuegoSAboveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the root's layout parameters while the
    // returned view stays the layout root instead of parent.
    View root = inflater.inflate(R.layout.notification_push_custom_receive_tok_head_up_fuego_s_above, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; attaching happens before the child lookups, so if bind
      // then throws, root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPushCustomReceiveTokHeadUpFuegoSAboveBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id set; with action_reject absent, only action_accept has
    // been found and nothing after it is looked up.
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

      // The cast happens only after every lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException.
      return new NotificationPushCustomReceiveTokHeadUpFuegoSAboveBinding((LinearLayout) rootView,
          actionAccept, actionReject, containerActions, notiImage, textPartnerNickname, textTitle);
    }
    // Resolves to a name such as "com.quariria:id/action_reject" for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
