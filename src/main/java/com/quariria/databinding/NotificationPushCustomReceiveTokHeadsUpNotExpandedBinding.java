/*
 * Binds the views of a heads-up notification layout with a RelativeLayout root to typed fields, so
 * callers reach its three action image buttons, three containers, six images and seven text views
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each child by id in a fixed order, then either returns a binding holding all of them or
 * throws naming the first id it could not find. Every field is final and set once, and getRoot
 * returns the same root that bind received.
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

public final class NotificationPushCustomReceiveTokHeadsUpNotExpandedBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed only through getRoot; it is typed as
   * RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionAccept;

  @NonNull
  public final ImageButton actionBlock;

  @NonNull
  public final ImageButton actionReject;

  @NonNull
  public final RelativeLayout containerContents;

  @NonNull
  public final RelativeLayout containerTimer;

  @NonNull
  public final RelativeLayout containerTitle;

  @NonNull
  public final ImageView imageBackgroundTitle;

  @NonNull
  public final ImageView imageDart1;

  @NonNull
  public final ImageView imageDart2;

  @NonNull
  public final ImageView imageDart3;

  @NonNull
  public final ImageView imageIconZone;

  @NonNull
  public final ImageView notiImage;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textDistanceDesc;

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
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself does no checks and only stores each reference.
   */
  private NotificationPushCustomReceiveTokHeadsUpNotExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionAccept, @NonNull ImageButton actionBlock,
      @NonNull ImageButton actionReject, @NonNull RelativeLayout containerContents,
      @NonNull RelativeLayout containerTimer, @NonNull RelativeLayout containerTitle,
      @NonNull ImageView imageBackgroundTitle, @NonNull ImageView imageDart1,
      @NonNull ImageView imageDart2, @NonNull ImageView imageDart3,
      @NonNull ImageView imageIconZone, @NonNull ImageView notiImage,
      @NonNull TextView textContent, @NonNull TextView textDistanceDesc,
      @NonNull TextView textDistanceValue, @NonNull TextView textPartnerNickname,
      @NonNull TextView textPromo, @NonNull TextView textTimer, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.actionAccept = actionAccept;
    this.actionBlock = actionBlock;
    this.actionReject = actionReject;
    this.containerContents = containerContents;
    this.containerTimer = containerTimer;
    this.containerTitle = containerTitle;
    this.imageBackgroundTitle = imageBackgroundTitle;
    this.imageDart1 = imageDart1;
    this.imageDart2 = imageDart2;
    this.imageDart3 = imageDart3;
    this.imageIconZone = imageIconZone;
    this.notiImage = notiImage;
    this.textContent = textContent;
    this.textDistanceDesc = textDistanceDesc;
    this.textDistanceValue = textDistanceValue;
    this.textPartnerNickname = textPartnerNickname;
    this.textPromo = textPromo;
    this.textTimer = textTimer;
    this.textTitle = textTitle;
  }

  /**
   * Returns the root typed as RelativeLayout, narrowing the View return type of the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and its XML layout
   * attributes are not applied; callers that attach it later must supply params.
   */
  @NonNull
  public static NotificationPushCustomReceiveTokHeadsUpNotExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPushCustomReceiveTokHeadsUpNotExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because the last argument is false, yet passing parent
    // lets it build layout params suited to that parent; attachment is done below by hand so that
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.notification_push_custom_receive_tok_heads_up_not_expanded, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate here; rootView
   * must be a RelativeLayout or the cast at the return throws ClassCastException, and the lookups
   * search its descendants.
   */
  @NonNull
  public static NotificationPushCustomReceiveTokHeadsUpNotExpandedBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    // Each step stores the id before the lookup, so when a break exits the block, id names exactly
    // the view whose lookup just failed.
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

      id = R.id.container_contents;
      RelativeLayout containerContents = ViewBindings.findChildViewById(rootView, id);
      if (containerContents == null) {
        break missingId;
      }

      id = R.id.container_timer;
      RelativeLayout containerTimer = ViewBindings.findChildViewById(rootView, id);
      if (containerTimer == null) {
        break missingId;
      }

      id = R.id.container_title;
      RelativeLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.image_background_title;
      ImageView imageBackgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.image_dart1;
      ImageView imageDart1 = ViewBindings.findChildViewById(rootView, id);
      if (imageDart1 == null) {
        break missingId;
      }

      id = R.id.image_dart2;
      ImageView imageDart2 = ViewBindings.findChildViewById(rootView, id);
      if (imageDart2 == null) {
        break missingId;
      }

      id = R.id.image_dart3;
      ImageView imageDart3 = ViewBindings.findChildViewById(rootView, id);
      if (imageDart3 == null) {
        break missingId;
      }

      id = R.id.image_icon_zone;
      ImageView imageIconZone = ViewBindings.findChildViewById(rootView, id);
      if (imageIconZone == null) {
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

      // Reached only when all nineteen lookups succeeded; because of this return, the code after
      // the block runs only after a break.
      return new NotificationPushCustomReceiveTokHeadsUpNotExpandedBinding((RelativeLayout) rootView,
          actionAccept, actionBlock, actionReject, containerContents, containerTimer,
          containerTitle, imageBackgroundTitle, imageDart1, imageDart2, imageDart3, imageIconZone,
          notiImage, textContent, textDistanceDesc, textDistanceValue, textPartnerNickname,
          textPromo, textTimer, textTitle);
    }
    // Turns the numeric id into its resource name in package:type/entry form; for example, if the
    // lookup of R.id.text_timer failed, the message ends with id/text_timer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in NullPointerException rather than a partial binding, so callers either
    // get every field filled or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
