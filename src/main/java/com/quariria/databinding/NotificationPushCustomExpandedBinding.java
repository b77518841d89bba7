/*
 * Holds typed references to the views of the notification_push_custom_expanded layout: a
 * LinearLayout title container, an ImageView and three TextViews under a LinearLayout root.
 * inflate creates the layout and hands its root to bind; bind can also wrap an already inflated
 * view. Each required child is looked up by id and the first absent one ends binding with a
 * NullPointerException, so a returned binding never holds a null view.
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

public final class NotificationPushCustomExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerTitle;

  @NonNull
  public final TextView notiContent;

  @NonNull
  public final ImageView notiImage;

  @NonNull
  public final TextView notiTitle;

  @NonNull
  public final TextView textTime;

  private NotificationPushCustomExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerTitle, @NonNull TextView notiContent,
      @NonNull ImageView notiImage, @NonNull TextView notiTitle, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.containerTitle = containerTitle;
    this.notiContent = notiContent;
    this.notiImage = notiImage;
    this.notiTitle = notiTitle;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPushCustomExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPushCustomExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new layout root instead of parent, which is what
    // bind needs; parent only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.notification_push_custom_expanded, parent, false);
    // Calling with attachToParent true and a null parent fails on addView, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPushCustomExpandedBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.container_title;
      LinearLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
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

      id = R.id.noti_title;
      TextView notiTitle = ViewBindings.findChildViewById(rootView, id);
      if (notiTitle == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new NotificationPushCustomExpandedBinding((LinearLayout) rootView, containerTitle,
          notiContent, notiImage, notiTitle, textTime);
    }
    // Resolving the id to a name keeps the failure readable, e.g. com.quariria:id/text_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
