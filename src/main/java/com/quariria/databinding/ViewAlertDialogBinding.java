/*
 * Declares the data-binding type for the alert dialog layout: six view fields (a container, two
 * guide views and three text views) plus static factories. Every factory goes through
 * ViewDataBinding, which creates the concrete binding for the layout and returns it as this
 * abstract type. The overloads without a component pass DataBindingUtil's default component, so
 * both forms behave the same when no component has been set.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public abstract class ViewAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerAlertDialog;

  @NonNull
  public final View guideHorizontal;

  @NonNull
  public final View guideVertical;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textDesc;

  /**
   * Called by the generated subclass with the views it found; the base class receives the
   * component, the root and the number of observed fields.
   */
  protected ViewAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerAlertDialog, View guideHorizontal, View guideVertical,
      TextView textCancel, TextView textConfirm, TextView textDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAlertDialog = containerAlertDialog;
    this.guideHorizontal = guideHorizontal;
    this.guideVertical = guideVertical;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textDesc = textDesc;
  }

  @NonNull
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_alert_dialog and binds the result; it attaches the result to
    // root only if attachToRoot is true.
    return ViewDataBinding.<ViewAlertDialogBinding>inflateInternal(inflater, R.layout.view_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above, but with no parent and no attachment.
    return ViewDataBinding.<ViewAlertDialogBinding>inflateInternal(inflater, R.layout.view_alert_dialog, null, false, component);
  }

  @NonNull
  public static ViewAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding for view_alert_dialog and returns it as a ViewDataBinding,
    // hence the cast to this type.
    return (ViewAlertDialogBinding)bind(component, view, R.layout.view_alert_dialog);
  }
}
