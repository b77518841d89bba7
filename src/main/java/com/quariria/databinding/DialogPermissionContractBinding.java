/*
 * Holds the views of the contract permission layout and one bindable ContractPermissionDialog,
 * with static factories that inflate R.layout.dialog_permission_contract or attach to an existing
 * view. setDialog is abstract, so each instance is a subclass that decides how the dialog reaches
 * the views. Callers get an instance from inflate or bind and then call setDialog.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.dialog.ContractPermissionDialog;

public abstract class DialogPermissionContractBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final TextView contentPermission;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titlePermission;

  /**
   * Holds the value last stored by a subclass's setDialog; getDialog returns it as is.
   */
  @Bindable
  protected ContractPermissionDialog mDialog;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount sets how many
   * observed-value slots ViewDataBinding keeps.
   */
  protected DialogPermissionContractBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLater, TextView btnUse, TextView contentPermission,
      View divider, TextView titlePermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLater = btnLater;
    this.btnUse = btnUse;
    this.contentPermission = contentPermission;
    this.divider = divider;
    this.titlePermission = titlePermission;
  }

  public abstract void setDialog(@Nullable ContractPermissionDialog dialog);

  @Nullable
  public ContractPermissionDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogPermissionContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout must be dialog_permission_contract, or the cast to this binding type
    // fails.
    return ViewDataBinding.<DialogPermissionContractBinding>inflateInternal(inflater, R.layout.dialog_permission_contract, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and attachToRoot false, the inflated root comes back detached, with no layout
    // params from a parent.
    return ViewDataBinding.<DialogPermissionContractBinding>inflateInternal(inflater, R.layout.dialog_permission_contract, null, false, component);
  }

  @NonNull
  public static DialogPermissionContractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionContractBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the binding found for it is of
    // this type.
    return (DialogPermissionContractBinding)bind(component, view, R.layout.dialog_permission_contract);
  }
}
