/*
 * Declares the binding for the profile-image dialog layout. It holds the close button and the
 * profile image as public final views and keeps the bound ProfileImageDialog in mDialog for a
 * subclass to set. Static factories either inflate R.layout.dialog_profile_image or bind an
 * existing view, all through the data binding library's inflateInternal and bind.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.chat.dialog.ProfileImageDialog;

public abstract class DialogProfileImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView profileImage;

  @Bindable
  protected ProfileImageDialog mDialog;

  /**
   * The views arrive already cast from the subclass's binding array. _localFieldCount tells the
   * parent how many observable fields the subclass tracks.
   */
  protected DialogProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.profileImage = profileImage;
  }

  public abstract void setDialog(@Nullable ProfileImageDialog Dialog);

  @Nullable
  public ProfileImageDialog getDialog() {
    // Returns null until setDialog has stored a dialog.
    return mDialog;
  }

  @NonNull
  public static DialogProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root. When root is given but not
    // attached to, LayoutInflater still uses it for layout parameters.
    return ViewDataBinding.<DialogProfileImageBinding>inflateInternal(inflater, R.layout.dialog_profile_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned tree is not attached to any container.
    return ViewDataBinding.<DialogProfileImageBinding>inflateInternal(inflater, R.layout.dialog_profile_image, null, false, component);
  }

  @NonNull
  public static DialogProfileImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProfileImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an R.layout.dialog_profile_image tree.
    return (DialogProfileImageBinding)bind(component, view, R.layout.dialog_profile_image);
  }
}
