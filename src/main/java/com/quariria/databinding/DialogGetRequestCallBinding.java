/*
 * Exposes six views of the dialog_get_request_call layout as final fields and holds the
 * GetRequestCallDialog that supplies their listeners. Instances come from inflate, which reaches
 * ViewDataBinding.inflateInternal with this layout, or from bind on a tree that is already
 * inflated. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * DialogGetRequestCallBindingImpl implements setDialog.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.chat.dialog.GetRequestCallDialog;

public abstract class DialogGetRequestCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView memName;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ConstraintLayout pushContainer;

  /**
   * Null until setDialog runs; getDialog returns it as stored.
   */
  @Bindable
  protected GetRequestCallDialog mDialog;

  /**
   * _localFieldCount is 0 in the Impl, because nothing in this layout observes LiveData.
   */
  protected DialogGetRequestCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCall, ImageView btnCancel, TextView memName, TextView message,
      ImageView profileImage, ConstraintLayout pushContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.memName = memName;
    this.message = message;
    this.profileImage = profileImage;
    this.pushContainer = pushContainer;
  }

  /**
   * After a rebind, a null dialog leaves the buttons and container with null listeners.
   */
  public abstract void setDialog(@Nullable GetRequestCallDialog dialog);

  @Nullable
  public GetRequestCallDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogGetRequestCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGetRequestCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a non-null root only borrows the root's layout parameters.
    return ViewDataBinding.<DialogGetRequestCallBinding>inflateInternal(inflater, R.layout.dialog_get_request_call, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGetRequestCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGetRequestCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view that the caller must add to a window or parent.
    return ViewDataBinding.<DialogGetRequestCallBinding>inflateInternal(inflater, R.layout.dialog_get_request_call, null, false, component);
  }

  public static DialogGetRequestCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGetRequestCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree instead of inflating, and assumes it came from
    // dialog_get_request_call.
    return (DialogGetRequestCallBinding)bind(component, view, R.layout.dialog_get_request_call);
  }
}
