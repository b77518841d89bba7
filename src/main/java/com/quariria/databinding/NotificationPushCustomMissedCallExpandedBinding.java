/*
 * Holds typed references to the ten views of the notification_push_custom_missed_call_expanded
 * layout under a RelativeLayout root, including two TextView buttons in a LinearLayout action
 * container. Both inflate overloads inflate the layout and delegate to bind, which resolves each
 * child by id in a fixed order. A missing child stops binding with a NullPointerException naming
 * it, so a returned binding has all ten fields set.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.R;

public final class NotificationPushCustomMissedCallExpandedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final TextView buttonRequestCall;

  @NonNull
  public final LinearLayout containerActions;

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

  private NotificationPushCustomMissedCallExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonConfirm, @NonNull TextView buttonRequestCall,
      @NonNull LinearLayout containerActions, @NonNull RelativeLayout containerContents,
      @NonNull RelativeLayout containerTitle, @NonNull ImageView imageAppLogo,
      @NonNull ImageView notiImage, @NonNull TextView textContent,
      @NonNull TextView textPartnerNickname, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonRequestCall = buttonRequestCall;
    this.containerActions = containerActions;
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
  public static NotificationPushCustomMissedCallExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPushCustomMissedCallExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's RelativeLayout root, with parent's
    // layout params, rather than parent itself.
    View root = inflater.inflate(R.layout.notification_push_custom_missed_call_expanded, parent,
        false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPushCustomMissedCallExpandedBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break out of this block leaves id naming
    // the first missing view, e.g. if container_actions is absent the two buttons bind and the
    // error reports container_actions.
    missingId: {
      id = R.id.button_confirm;
      TextView buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_request_call;
      TextView buttonRequestCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestCall == null) {
        break missingId;
      }

      id = R.id.container_actions;
      // findChildViewById is generic, so if a view with this id exists but is not a LinearLayout
      // the assignment throws ClassCastException rather than taking the null branch.
      LinearLayout containerActions = ViewBindings.findChildViewById(rootView, id);
      if (containerActions == null) {
        break missingId;
      }

      id = R.id.container_contents;
      RelativeLayout containerContents = ViewBindings.findChildViewById(rootView, id);
      if (containerContents == null) {
        break missingId;
      }

      id = R.id.container_title;
      // Here containerTitle is a RelativeLayout, unlike the LinearLayout title containers of the
      // other notification bindings, so the layout must declare it with that type.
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

      // Only reached when all ten children were found; the cast requires the layout root to be a
      // RelativeLayout.
      return new NotificationPushCustomMissedCallExpandedBinding((RelativeLayout) rootView,
          buttonConfirm, buttonRequestCall, containerActions, containerContents, containerTitle,
          imageAppLogo, notiImage, textContent, textPartnerNickname, textTime);
    }
    // The resource name, e.g. com.quariria:id/button_confirm, is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
