/*
 * Declares the typed view fields of the multi-video user mask layout on top of the data binding
 * runtime: three ImageViews, one TextView and a RelativeLayout. The static methods route to
 * ViewDataBinding with R.layout.view_multi_video_user_mask, and the overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). The instance the runtime returns sets each final
 * field once through the protected constructor.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Abstract, so instances come only from a subclass that the data binding runtime creates for this
 * layout.
 */
public abstract class ViewMultiVideoUserMaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageMasterBadge;

  @NonNull
  public final ImageView imageUserSexBadge;

  @NonNull
  public final ImageView imageUserSoundState;

  @NonNull
  public final TextView textUserNickName;

  /**
   * The only layout container among the fields.
   */
  @NonNull
  public final RelativeLayout userControlMask;

  /**
   * The field values arrive in this parameter order, and four of them are ImageView-or-TextView
   * neighbours, so a subclass must keep the order to match each view to its field.
   */
  protected ViewMultiVideoUserMaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageMasterBadge, ImageView imageUserSexBadge,
      ImageView imageUserSoundState, TextView textUserNickName, RelativeLayout userControlMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMasterBadge = imageMasterBadge;
    this.imageUserSexBadge = imageUserSexBadge;
    this.imageUserSoundState = imageUserSoundState;
    this.textUserNickName = textUserNickName;
    this.userControlMask = userControlMask;
  }

  @NonNull
  public static ViewMultiVideoUserMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the application-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMultiVideoUserMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root joins parent only when attachToParent is true.
    return ViewDataBinding.<ViewMultiVideoUserMaskBinding>inflateInternal(inflater, R.layout.view_multi_video_user_mask, parent, attachToParent, component);
  }

  @NonNull
  public static ViewMultiVideoUserMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMultiVideoUserMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMultiVideoUserMaskBinding>inflateInternal(inflater, R.layout.view_multi_video_user_mask, null, false, component);
  }

  public static ViewMultiVideoUserMaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMultiVideoUserMaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind for this layout id back to this type.
    return (ViewMultiVideoUserMaskBinding)bind(component, view, R.layout.view_multi_video_user_mask);
  }
}
