/*
 * Declares the view fields and the dialog variable for the binding of the dialog_abuse_chat
 * layout, along with the static inflate and bind entry points that create it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload
 * ends in the library's bind with the same id. The concrete binding the library builds fills these
 * fields and implements setDialog.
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
import com.quariria.ui.dialog.ScreenBlockDialog;

public abstract class DialogAbuseChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerBlockTimer;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textBlockContent;

  @NonNull
  public final TextView textBlockTitle;

  @NonNull
  public final TextView textClose;

  @NonNull
  public final TextView textTimerColon;

  @NonNull
  public final TextView textTimerMinute;

  @NonNull
  public final TextView textTimerSecond;

  /**
   * Backing field for the layout's dialog variable. It is written through the subclass's
   * setDialog, and getDialog returns it as is, null until it has been set.
   */
  @Bindable
  protected ScreenBlockDialog mDialog;

  protected DialogAbuseChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerBlockTimer, View lineView, TextView textBlockContent,
      TextView textBlockTitle, TextView textClose, TextView textTimerColon,
      TextView textTimerMinute, TextView textTimerSecond) {
    // _localFieldCount is the number of observable slots the subclass will track, passed straight
    // to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBlockTimer = containerBlockTimer;
    this.lineView = lineView;
    this.textBlockContent = textBlockContent;
    this.textBlockTitle = textBlockTitle;
    this.textClose = textClose;
    this.textTimerColon = textTimerColon;
    this.textTimerMinute = textTimerMinute;
    this.textTimerSecond = textTimerSecond;
  }

  public abstract void setDialog(@Nullable ScreenBlockDialog dialog);

  @Nullable
  public ScreenBlockDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogAbuseChatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAbuseChatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAbuseChatBinding>inflateInternal(inflater, R.layout.dialog_abuse_chat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAbuseChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAbuseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new layout root is returned unattached to any
    // view group.
    return ViewDataBinding.<DialogAbuseChatBinding>inflateInternal(inflater, R.layout.dialog_abuse_chat, null, false, component);
  }

  public static DialogAbuseChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAbuseChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (DialogAbuseChatBinding)bind(component, view, R.layout.dialog_abuse_chat);
  }
}
