/*
 * Exposes the nine views of the dialog_fuego_multi_purpose layout as final fields and holds the
 * FuegoMultiPurposeDialog whose state fills them. Callers get an instance from one of the inflate
 * overloads, which all end in ViewDataBinding.inflateInternal with this layout, or from bind on a
 * view tree that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). DialogFuegoMultiPurposeBindingImpl supplies setDialog,
 * which stores the dialog in mDialog and schedules a rebind.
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
import com.quariria.ui.dialog.FuegoMultiPurposeDialog;

public abstract class DialogFuegoMultiPurposeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancelHaveBackground;

  @NonNull
  public final TextView btnConfirmNormal;

  @NonNull
  public final TextView btnConfirmPurple;

  @NonNull
  public final TextView btnLeftNormal;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final TextView btnRightNormal;

  @NonNull
  public final ConstraintLayout containerAction;

  @NonNull
  public final TextView textMainContent;

  @NonNull
  public final TextView textReserves;

  /**
   * Null until setDialog runs, and getDialog hands it back unchanged.
   */
  @Bindable
  protected FuegoMultiPurposeDialog mDialog;

  /**
   * Receives views already located in the inflated layout, in a fixed parameter order;
   * _localFieldCount is how many observable values the subclass registers, three in the Impl.
   */
  protected DialogFuegoMultiPurposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancelHaveBackground, TextView btnConfirmNormal, TextView btnConfirmPurple,
      TextView btnLeftNormal, TextView btnPurchase, TextView btnRightNormal,
      ConstraintLayout containerAction, TextView textMainContent, TextView textReserves) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelHaveBackground = btnCancelHaveBackground;
    this.btnConfirmNormal = btnConfirmNormal;
    this.btnConfirmPurple = btnConfirmPurple;
    this.btnLeftNormal = btnLeftNormal;
    this.btnPurchase = btnPurchase;
    this.btnRightNormal = btnRightNormal;
    this.containerAction = containerAction;
    this.textMainContent = textMainContent;
    this.textReserves = textReserves;
  }

  /**
   * Passing null is allowed; on the next rebind the views get empty text and null listeners in
   * place of the dialog's values.
   */
  public abstract void setDialog(@Nullable FuegoMultiPurposeDialog dialog);

  @Nullable
  public FuegoMultiPurposeDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogFuegoMultiPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root supplies layout parameters but the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFuegoMultiPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFuegoMultiPurposeBinding>inflateInternal(inflater, R.layout.dialog_fuego_multi_purpose, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFuegoMultiPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFuegoMultiPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, and the caller
    // must add it somewhere, such as a dialog's content view.
    return ViewDataBinding.<DialogFuegoMultiPurposeBinding>inflateInternal(inflater, R.layout.dialog_fuego_multi_purpose, null, false, component);
  }

  public static DialogFuegoMultiPurposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFuegoMultiPurposeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view tree instead of inflating a new one, and the cast assumes that the
    // tree came from dialog_fuego_multi_purpose.
    return (DialogFuegoMultiPurposeBinding)bind(component, view, R.layout.dialog_fuego_multi_purpose);
  }
}
