/*
 * Base binding for the dialog_camera_select layout, holding its two text views and the dialog
 * variable. The static inflate and bind methods hand the layout id to ViewDataBinding, which goes
 * through the registered mappers, so a DialogCameraSelectBindingImpl sits behind the returned
 * type. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.lib.multiimagechooser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.multiimagechooser.R;
import com.lib.multiimagechooser.activity.CameraSelectDialog;

public abstract class DialogCameraSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPicture;

  @NonNull
  public final TextView btnVideo;

  /**
   * Kept here so getDialog works for the subclass; it is written through setDialog in the
   * implementation.
   */
  @Bindable
  protected CameraSelectDialog mDialog;

  /**
   * The subclass passes views already resolved from the inflated tree; _localFieldCount is the
   * number of observed fields it tracks.
   */
  protected DialogCameraSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPicture, TextView btnVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPicture = btnPicture;
    this.btnVideo = btnVideo;
  }

  public abstract void setDialog(@Nullable CameraSelectDialog dialog);

  @Nullable
  public CameraSelectDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogCameraSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCameraSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root ViewGroup only supplies layout parameters, as with
    // LayoutInflater.
    return ViewDataBinding.<DialogCameraSelectBinding>inflateInternal(inflater, R.layout.dialog_camera_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCameraSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCameraSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCameraSelectBinding>inflateInternal(inflater, R.layout.dialog_camera_select, null, false, component);
  }

  public static DialogCameraSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCameraSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding; a view with the wrong tag
    // throws in the mapper instead.
    return (DialogCameraSelectBinding)bind(component, view, R.layout.dialog_camera_select);
  }
}
