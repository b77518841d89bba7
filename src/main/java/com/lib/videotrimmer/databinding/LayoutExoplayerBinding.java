/*
 * Wraps the layout_exoplayer view, whose root is a FrameLayout and which has no child references;
 * inflate creates the view and bind wraps an existing one.
 */
package com.lib.videotrimmer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.videotrimmer.R;

public final class LayoutExoplayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutExoplayerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind receives the layout root
    // rather than the parent. If attachToParent is true with a null parent, the addView call
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_exoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoplayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the given view is not a FrameLayout.
    return new LayoutExoplayerBinding((FrameLayout) rootView);
  }
}
