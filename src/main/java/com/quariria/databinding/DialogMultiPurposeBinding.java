/*
 * Exposes the views of the dialog_multi_purpose layout (three button texts, three message texts, a
 * content container and a plain View) and one bindable MultiPurposeDialog variable. Instances come
 * from the inflate overloads or from bind, which leave it to the data binding runtime to create
 * the concrete subclass; the caller then passes the dialog to setDialog so its texts, colors,
 * listener and visibility flags are applied on the next binding pass.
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
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.dialog.MultiPurposeDialog;

public abstract class DialogMultiPurposeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCenter;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textBlack;

  @NonNull
  public final TextView textGray;

  @NonNull
  public final TextView textHaveBorder;

  /**
   * Set only through setDialog in the subclass; null until then, and read on every binding pass.
   */
  @Bindable
  protected MultiPurposeDialog mDialog;

  /**
   * Stores the views the subclass located; the local field count reserves room for the four
   * LiveData flags the subclass observes.
   */
  protected DialogMultiPurposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCenter, TextView btnLeft, TextView btnRight, ConstraintLayout containerContent,
      View lineView, TextView textBlack, TextView textGray, TextView textHaveBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCenter = btnCenter;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.containerContent = containerContent;
    this.lineView = lineView;
    this.textBlack = textBlack;
    this.textGray = textGray;
    this.textHaveBorder = textHaveBorder;
  }

  /**
   * The subclass stores the dialog and schedules a rebind; views change on the next binding pass,
   * not during this call.
   */
  public abstract void setDialog(@Nullable MultiPurposeDialog dialog);

  @Nullable
  public MultiPurposeDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogMultiPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultiPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMultiPurposeBinding>inflateInternal(inflater, R.layout.dialog_multi_purpose, null, false, component);
  }

  @NonNull
  public static DialogMultiPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument picks a binding component; the non-deprecated overloads pass the
   * default one.
   */
  @NonNull
  @Deprecated
  public static DialogMultiPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMultiPurposeBinding>inflateInternal(inflater, R.layout.dialog_multi_purpose, root, attachToRoot, component);
  }

  /**
   * Attaches to an already inflated view of this layout rather than inflating a new one.
   */
  @NonNull
  public static DialogMultiPurposeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultiPurposeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMultiPurposeBinding)bind(component, view, R.layout.dialog_multi_purpose);
  }
}
