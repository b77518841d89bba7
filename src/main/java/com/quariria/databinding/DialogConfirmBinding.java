/*
 * Exposes the message text, action button and close button of the dialog_confirm layout, together
 * with one ConfirmDialog variable. The static overloads inflate or bind by layout id through
 * ViewDataBinding, which builds the concrete subclass. That subclass copies the dialog's message,
 * button label, click listener and close-button flag onto these views. The view fields are fixed
 * once constructed.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.dialog.ConfirmDialog;

public abstract class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogBtn;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final TextView tvText;

  /**
   * Holds the value from the last setDialog call and is returned by getDialog; null until one is
   * set.
   */
  @Bindable
  protected ConfirmDialog mDialog;

  protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogBtn, ImageButton dialogCloseBtn, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtn = dialogBtn;
    this.dialogCloseBtn = dialogCloseBtn;
    this.tvText = tvText;
  }

  public abstract void setDialog(@Nullable ConfirmDialog dialog);

  @Nullable
  public ConfirmDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view detached, so the caller must add the returned root to a parent.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, component);
  }

  public static DialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_confirm, since the lookup is by that
    // layout id.
    return (DialogConfirmBinding)bind(component, view, R.layout.dialog_confirm);
  }
}
