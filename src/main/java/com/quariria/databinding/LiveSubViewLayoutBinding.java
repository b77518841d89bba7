/*
 * Holds typed references to the views of the live_sub_view_layout resource: two ImageButtons, an
 * ImageView, a FrameLayout and the root ConstraintLayout. Both inflate overloads end in bind, and
 * bind can also be called on a view inflated elsewhere. bind looks up each required child by id
 * and throws NullPointerException naming the first one it cannot find, so any binding it returns
 * has every field set.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.R;

public final class LiveSubViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnMuteAudioCustom;

  @NonNull
  public final ImageButton btnMuteVideoCustom;

  @NonNull
  public final ImageView imgNoUserCustom;

  @NonNull
  public final FrameLayout liveView;

  @NonNull
  public final ConstraintLayout wrap;

  private LiveSubViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnMuteAudioCustom, @NonNull ImageButton btnMuteVideoCustom,
      @NonNull ImageView imgNoUserCustom, @NonNull FrameLayout liveView,
      @NonNull ConstraintLayout wrap) {
    this.rootView = rootView;
    this.btnMuteAudioCustom = btnMuteAudioCustom;
    this.btnMuteVideoCustom = btnMuteVideoCustom;
    this.imgNoUserCustom = imgNoUserCustom;
    this.liveView = liveView;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSubViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSubViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, with
    // parent's layout params applied, so bind receives the ConstraintLayout and attaching is done
    // by hand.
    View root = inflater.inflate(R.layout.live_sub_view_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSubViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so breaking out of this block reports the first
    // missing view in the order checked here.
    missingId: {
      id = R.id.btn_mute_audio_custom;
      ImageButton btnMuteAudioCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnMuteAudioCustom == null) {
        break missingId;
      }

      id = R.id.btn_mute_video_custom;
      ImageButton btnMuteVideoCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnMuteVideoCustom == null) {
        break missingId;
      }

      id = R.id.img_no_user_custom;
      ImageView imgNoUserCustom = ViewBindings.findChildViewById(rootView, id);
      if (imgNoUserCustom == null) {
        break missingId;
      }

      id = R.id.live_view;
      FrameLayout liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      // wrap is the root itself, so wrap and getRoot() refer to the same view; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout wrap = (ConstraintLayout) rootView;

      return new LiveSubViewLayoutBinding((ConstraintLayout) rootView, btnMuteAudioCustom,
          btnMuteVideoCustom, imgNoUserCustom, liveView, wrap);
    }
    // Turns the id into its resource name, such as com.quariria:id/live_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
