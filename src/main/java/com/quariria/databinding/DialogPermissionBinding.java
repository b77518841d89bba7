/*
 * Holds the views of the permission dialog layout and one bindable PermissionDialog, with static
 * factories that inflate R.layout.dialog_permission or attach to an existing view. setDialog is
 * abstract. DialogPermissionBindingImpl implements it and, on each rebind, takes the right
 * button's text and a shared click listener from the dialog. Callers get an instance from inflate
 * or bind, then set the dialog; the views change on the following rebind pass.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.dialog.PermissionDialog;

public abstract class DialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnContainer;

  @NonNull
  public final TextView dialogLeftBtn;

  @NonNull
  public final TextView dialogRightBtn;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read only during a rebind. Changing it has no visible effect until setDialog schedules the
   * next pass.
   */
  @Bindable
  protected PermissionDialog mDialog;

  /**
   * The parameter order must match the casts in the subclass constructor, or views end up in the
   * wrong fields.
   */
  protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnContainer, TextView dialogLeftBtn, TextView dialogRightBtn,
      View lineView, TextView tvText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContainer = btnContainer;
    this.dialogLeftBtn = dialogLeftBtn;
    this.dialogRightBtn = dialogRightBtn;
    this.lineView = lineView;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  public abstract void setDialog(@Nullable PermissionDialog dialog);

  @Nullable
  public PermissionDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout must be dialog_permission, or the cast to this binding type fails.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and attachToRoot false, the inflated root comes back detached.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, null, false, component);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (DialogPermissionBinding)bind(component, view, R.layout.dialog_permission);
  }
}
