/*
 * Holds the inflated views of a profile layout as final references. inflate expands the layout and
 * passes the result to bind. bind looks up each child id in turn and fails with the name of the
 * first id it cannot find. The root view itself also serves as the btnShowProfile field.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.R;

public final class ViewProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ConstraintLayout btnShowProfile;

  @NonNull
  public final ConstraintLayout containerTextProfile;

  @NonNull
  public final ConstraintLayout containerUserInfo;

  @NonNull
  public final ImageView imageBoarder;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final TextView textProfileInfo;

  @NonNull
  public final TextView textProfileNickname;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ViewProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFavorite,
      @NonNull ConstraintLayout btnShowProfile, @NonNull ConstraintLayout containerTextProfile,
      @NonNull ConstraintLayout containerUserInfo, @NonNull ImageView imageBoarder,
      @NonNull ImageView imageProfile, @NonNull TextView textProfileInfo,
      @NonNull TextView textProfileNickname) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnShowProfile = btnShowProfile;
    this.containerTextProfile = containerTextProfile;
    this.containerUserInfo = containerUserInfo;
    this.imageBoarder = imageBoarder;
    this.imageProfile = imageProfile;
    this.textProfileInfo = textProfileInfo;
    this.textProfileNickname = textProfileNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root gets layout params from parent but is added to
    // it only below, when asked. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error code below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.btn_favorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      // No lookup happens here. The root itself, cast to ConstraintLayout, is stored both as
      // btnShowProfile and as the binding's root.
      ConstraintLayout btnShowProfile = (ConstraintLayout) rootView;

      id = R.id.container_text_profile;
      ConstraintLayout containerTextProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerTextProfile == null) {
        break missingId;
      }

      id = R.id.container_user_info;
      ConstraintLayout containerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerUserInfo == null) {
        break missingId;
      }

      id = R.id.image_boarder;
      ImageView imageBoarder = ViewBindings.findChildViewById(rootView, id);
      if (imageBoarder == null) {
        break missingId;
      }

      id = R.id.image_profile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.text_profile_info;
      TextView textProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (textProfileInfo == null) {
        break missingId;
      }

      id = R.id.text_profile_nickname;
      TextView textProfileNickname = ViewBindings.findChildViewById(rootView, id);
      if (textProfileNickname == null) {
        break missingId;
      }

      // Reached only when all six lookups have returned views.
      return new ViewProfileBinding((ConstraintLayout) rootView, btnFavorite,
          btnShowProfile, containerTextProfile, containerUserInfo, imageBoarder, imageProfile,
          textProfileInfo, textProfileNickname);
    }
    // Turns the numeric id into its resource name for the message. For example, if image_profile
    // is absent, id still holds R.id.image_profile and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
