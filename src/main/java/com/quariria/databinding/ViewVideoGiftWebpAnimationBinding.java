/*
 * Inflates a layout's views straight into a caller's parent, so the binding's root is that parent
 * rather than a view of its own. bind then looks up container_webp and three guidelines by id and
 * fails with the name of the missing view.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.R;

public final class ViewVideoGiftWebpAnimationBinding implements ViewBinding {
  /**
   * Typed as View, since it holds whatever parent was passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout containerWebp;

  @NonNull
  public final Guideline guideFirst;

  @NonNull
  public final Guideline guideSecond;

  @NonNull
  public final Guideline guideThird;

  private ViewVideoGiftWebpAnimationBinding(@NonNull View rootView,
      @NonNull ConstraintLayout containerWebp, @NonNull Guideline guideFirst,
      @NonNull Guideline guideSecond, @NonNull Guideline guideThird) {
    this.rootView = rootView;
    this.containerWebp = containerWebp;
    this.guideFirst = guideFirst;
    this.guideSecond = guideSecond;
    this.guideThird = guideThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoGiftWebpAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime. This check fails early with a
    // NullPointerException naming parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the layout's views to parent. bind then searches parent,
    // which becomes the root.
    inflater.inflate(R.layout.view_video_gift_webp_animation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoGiftWebpAnimationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_webp;
      ConstraintLayout containerWebp = ViewBindings.findChildViewById(rootView, id);
      if (containerWebp == null) {
        break missingId;
      }

      id = R.id.guide_first;
      Guideline guideFirst = ViewBindings.findChildViewById(rootView, id);
      if (guideFirst == null) {
        break missingId;
      }

      id = R.id.guide_second;
      Guideline guideSecond = ViewBindings.findChildViewById(rootView, id);
      if (guideSecond == null) {
        break missingId;
      }

      id = R.id.guide_third;
      Guideline guideThird = ViewBindings.findChildViewById(rootView, id);
      if (guideThird == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type works as the root here.
      return new ViewVideoGiftWebpAnimationBinding(rootView, containerWebp, guideFirst, guideSecond,
          guideThird);
    }
    // For example, if guide_second is missing, id holds R.id.guide_second when the block is left,
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
