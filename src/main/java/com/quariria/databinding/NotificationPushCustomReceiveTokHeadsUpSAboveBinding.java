/*
 * Gives typed access to the views of a heads-up notification layout with a LinearLayout root:
 * three action image buttons, their LinearLayout container, one image and two text views. The
 * inflate overloads create the tree and pass it to bind, which resolves the seven children in a
 * fixed order. It then either returns a binding with all of them or throws naming the first
 * missing id.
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

public final class NotificationPushCustomReceiveTokHeadsUpSAboveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionAccept;

  @NonNull
  public final ImageButton actionBlock;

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
   * Only bind calls this, and only after every lookup has succeeded; it stores the references
   * without checking them.
   */
  private NotificationPushCustomReceiveTokHeadsUpSAboveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionAccept, @NonNull ImageButton actionBlock,
      @NonNull ImageButton actionReject, @NonNull LinearLayout containerActions,
      @NonNull ImageView notiImage, @NonNull TextView textPartnerNickname,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.actionAccept = actionAccept;
    this.actionBlock = actionBlock;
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
  public static NotificationPushCustomReceiveTokHeadsUpSAboveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here; parent is passed only so it can supply layout params.
   * Attachment, if asked for, is done below with addView, which needs a non-null parent.
   */
  @NonNull
  public static NotificationPushCustomReceiveTokHeadsUpSAboveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_push_custom_receive_tok_heads_up_s_above, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the return casts it, and the lookups search only its
   * descendants.
   */
  @NonNull
  public static NotificationPushCustomReceiveTokHeadsUpSAboveBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    // id is updated before each lookup so a break leaves it holding the id that failed; for
    // example, a layout without container_actions passes the three button lookups, breaks at the
    // fourth and reports container_actions.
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

      return new NotificationPushCustomReceiveTokHeadsUpSAboveBinding((LinearLayout) rootView,
          actionAccept, actionBlock, actionReject, containerActions, notiImage,
          textPartnerNickname, textTitle);
    }
    // Resolves the failed id to its resource name for the message; a missing view always ends in
    // NullPointerException, never a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
