/*
 * Binds a live video call layout that holds a pause container, a pause image and a
 * VideoParentView. inflate expands the layout and calls bind. bind looks up the three ids in that
 * order and throws a NullPointerException naming the first one it fails to find. The root
 * ConstraintLayout is kept for getRoot.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.R;
import com.quariria.ui.call.video.opentok.views.VideoParentView;

public final class ViewVideoCallLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerPause;

  @NonNull
  public final ImageView imagePause;

  @NonNull
  public final VideoParentView liveCloudView;

  private ViewVideoCallLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerPause, @NonNull ImageView imagePause,
      @NonNull VideoParentView liveCloudView) {
    this.rootView = rootView;
    this.containerPause = containerPause;
    this.imagePause = imagePause;
    this.liveCloudView = liveCloudView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCallLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCallLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and only added to parent afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_call_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoCallLiveBinding bind(@NonNull View rootView) {
    int id;
    // A break carries id out of the block, so the error below reports the failed lookup. For
    // example, if image_pause is absent, container_pause has already been found and the message
    // names image_pause.
    missingId: {
      id = R.id.container_pause;
      ConstraintLayout containerPause = ViewBindings.findChildViewById(rootView, id);
      if (containerPause == null) {
        break missingId;
      }

      id = R.id.image_pause;
      ImageView imagePause = ViewBindings.findChildViewById(rootView, id);
      if (imagePause == null) {
        break missingId;
      }

      id = R.id.live_cloud_view;
      VideoParentView liveCloudView = ViewBindings.findChildViewById(rootView, id);
      if (liveCloudView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewVideoCallLiveBinding((ConstraintLayout) rootView, containerPause, imagePause,
          liveCloudView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
