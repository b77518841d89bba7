/*
 * Holds typed references to the seven views of the notification_push_custom_missed_call_normal
 * layout, two RelativeLayout containers, two ImageViews and three TextViews, under a
 * RelativeLayout root. The inflate overloads inflate the layout and hand its root to bind, which
 * can also wrap a view inflated elsewhere. bind searches for each required child by id in a fixed
 * order and throws NullPointerException for the first missing one, so every field of a returned
 * binding is set.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.R;

public final class NotificationPushCustomMissedCallNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerContents;

  @NonNull
  public final RelativeLayout containerTitle;

  @NonNull
  public final ImageView imageAppLogo;

  @NonNull
  public final ImageView notiImage;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textPartnerNickname;

  @NonNull
  public final TextView textTime;

  private NotificationPushCustomMissedCallNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerContents, @NonNull RelativeLayout containerTitle,
      @NonNull ImageView imageAppLogo, @NonNull ImageView notiImage,
      @NonNull TextView textContent, @NonNull TextView textPartnerNickname,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.containerContents = containerContents;
    this.containerTitle = containerTitle;
    this.imageAppLogo = imageAppLogo;
    this.notiImage = notiImage;
    this.textContent = textContent;
    this.textPartnerNickname = textPartnerNickname;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPushCustomMissedCallNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPushCustomMissedCallNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root, not parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.notification_push_custom_missed_call_normal, parent,
        false);
    // Manual attach step, which needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPushCustomMissedCallNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so on a break it identifies the first view not found,
    // e.g. a missing image_app_logo is reported after both containers were bound.
    missingId: {
      id = R.id.container_contents;
      RelativeLayout containerContents = ViewBindings.findChildViewById(rootView, id);
      if (containerContents == null) {
        break missingId;
      }

      id = R.id.container_title;
      // The lookup result is cast to RelativeLayout on assignment, so a view of another type under
      // this id throws ClassCastException instead of the missing-view error.
      RelativeLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.image_app_logo;
      ImageView imageAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageAppLogo == null) {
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

      id = R.id.text_partner_nickname;
      TextView textPartnerNickname = ViewBindings.findChildViewById(rootView, id);
      if (textPartnerNickname == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // All seven lookups have succeeded here; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new NotificationPushCustomMissedCallNormalBinding((RelativeLayout) rootView,
          containerContents, containerTitle, imageAppLogo, notiImage, textContent,
          textPartnerNickname, textTime);
    }
    // Reporting the resource name, such as com.quariria:id/text_partner_nickname, points straight
    // at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
