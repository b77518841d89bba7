/*
 * Base binding for the like toast dialog layout. It exposes the container and image view as final
 * fields and holds one bindable LikeToastDialog, whose setter the subclass supplies. The static
 * inflate and bind overloads fill in the default DataBindingComponent and go to inflateInternal or
 * bind, with layout dialog_like_toast.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.video.dialog.LikeToastDialog;

public abstract class DialogLikeToastBinding extends ViewDataBinding {
  public final ConstraintLayout containerVideoLikeToast;

  public final ImageView imageActivityVideoLikeToast;

  /**
   * Protected so the subclass setter can write it. getDialog returns the last stored value, or
   * null.
   */
  @Bindable
  protected LikeToastDialog mDialog;

  /**
   * The two views are assigned once here and stay fixed for the life of the binding.
   */
  protected DialogLikeToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerVideoLikeToast, ImageView imageActivityVideoLikeToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerVideoLikeToast = containerVideoLikeToast;
    this.imageActivityVideoLikeToast = imageActivityVideoLikeToast;
  }

  public abstract void setDialog(@Nullable LikeToastDialog dialog);

  @Nullable
  public LikeToastDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogLikeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLikeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_like_toast, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLikeToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLikeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it, so layout parameters are not taken from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_like_toast, null, false, component);
  }

  public static DialogLikeToastBinding bind(@NonNull View view) {
    // Attaches a binding to an already inflated view, which should be the root of
    // dialog_like_toast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLikeToastBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLikeToastBinding)bind(component, view, R.layout.dialog_like_toast);
  }
}
