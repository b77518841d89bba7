/*
 * Binds the views of an expanded notification layout with a LinearLayout root: three text views,
 * one image and a LinearLayout label container. Inflation goes through bind, which looks up the
 * five children in order. It returns a binding only if all five exist; otherwise it throws naming
 * the first absent id.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.R;

public final class NotificationPushDecoratedExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notiBtn;

  @NonNull
  public final TextView notiContent;

  @NonNull
  public final ImageView notiImage;

  @NonNull
  public final LinearLayout notiLayerLabel;

  @NonNull
  public final TextView notiTitle;

  /**
   * Private; bind has already found every argument non-null before calling this.
   */
  private NotificationPushDecoratedExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notiBtn, @NonNull TextView notiContent, @NonNull ImageView notiImage,
      @NonNull LinearLayout notiLayerLabel, @NonNull TextView notiTitle) {
    this.rootView = rootView;
    this.notiBtn = notiBtn;
    this.notiContent = notiContent;
    this.notiImage = notiImage;
    this.notiLayerLabel = notiLayerLabel;
    this.notiTitle = notiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPushDecoratedExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while keeping attachment off lets the inflater build layout params for that
   * parent; the manual addView below then needs parent to be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static NotificationPushDecoratedExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_push_decorated_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the return needs rootView to be a LinearLayout, and the lookups cover only its
   * descendants.
   */
  @NonNull
  public static NotificationPushDecoratedExpandedBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.noti_btn;
      TextView notiBtn = ViewBindings.findChildViewById(rootView, id);
      if (notiBtn == null) {
        break missingId;
      }

      id = R.id.noti_content;
      TextView notiContent = ViewBindings.findChildViewById(rootView, id);
      if (notiContent == null) {
        break missingId;
      }

      id = R.id.noti_image;
      ImageView notiImage = ViewBindings.findChildViewById(rootView, id);
      if (notiImage == null) {
        break missingId;
      }

      id = R.id.noti_layer_label;
      LinearLayout notiLayerLabel = ViewBindings.findChildViewById(rootView, id);
      if (notiLayerLabel == null) {
        break missingId;
      }

      id = R.id.noti_title;
      TextView notiTitle = ViewBindings.findChildViewById(rootView, id);
      if (notiTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views; any null jumps past this to the
      // throw.
      return new NotificationPushDecoratedExpandedBinding((LinearLayout) rootView, notiBtn,
          notiContent, notiImage, notiLayerLabel, notiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
