/*
 * Exposes the four views of a photo chat line, a background container, a badge, a nickname and the
 * image, as final public fields. Static factories inflate R.layout.item_video_call_image_chat or
 * bind a view from it, each ending in ViewDataBinding's inflateInternal or bind. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones. The fields are assigned once by the subclass constructor and never changed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Views of R.layout.item_video_call_image_chat, a photo chat line.
 */
public abstract class ItemVideoCallImageChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeMy;

  @NonNull
  public final ConstraintLayout containerBackground;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textNickname;

  /**
   * The two ImageView parameters share a type, so a subclass that swaps them compiles and runs
   * with each field on the other view.
   */
  protected ItemVideoCallImageChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeMy, ConstraintLayout containerBackground, ImageView image, TextView textNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeMy = badgeMy;
    this.containerBackground = containerBackground;
    this.image = image;
    this.textNickname = textNickname;
  }

  @NonNull
  public static ItemVideoCallImageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters; the new view is also added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoCallImageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoCallImageChatBinding>inflateInternal(inflater, R.layout.item_video_call_image_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoCallImageChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoCallImageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<ItemVideoCallImageChatBinding>inflateInternal(inflater, R.layout.item_video_call_image_chat, null, false, component);
  }

  public static ItemVideoCallImageChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoCallImageChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ItemVideoCallImageChatBinding)bind(component, view, R.layout.item_video_call_image_chat);
  }
}
