/*
 * Holds direct references to five child views of the view_call_info layout, found by id under a
 * given root. inflate puts the layout into a required parent and then binds against that parent,
 * so getRoot returns the parent. bind can also be called on a view inflated elsewhere. If any
 * lookup fails, construction ends with a NullPointerException naming the missing id.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.R;

import java.util.Objects;

public final class ViewCallInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnShrink;

  @NonNull
  public final ConstraintLayout containerCallInfo;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final View viewGuide;

  private ViewCallInfoBinding(@NonNull View rootView, @NonNull ImageView btnShrink,
      @NonNull ConstraintLayout containerCallInfo, @NonNull ImageView imageIcon,
      @NonNull TextView textInfo, @NonNull View viewGuide) {
    this.rootView = rootView;
    this.btnShrink = btnShrink;
    this.containerCallInfo = containerCallInfo;
    this.imageIcon = imageIcon;
    this.textInfo = textInfo;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflated views are attached to parent, and the lookups that follow search from parent.
    inflater.inflate(R.layout.view_call_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCallInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. On the first null, breaking out of the labeled
    // block leaves that id for the error message; for example, a missing text_info view yields an
    // exception naming text_info's resource name.
    missingId: {
      id = R.id.btn_shrink;
      ImageView btnShrink = ViewBindings.findChildViewById(rootView, id);
      if (btnShrink == null) {
        break missingId;
      }

      id = R.id.container_call_info;
      ConstraintLayout containerCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerCallInfo == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      return new ViewCallInfoBinding(rootView, btnShrink, containerCallInfo, imageIcon, textInfo,
          viewGuide);
    }
    // getResourceName returns the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
