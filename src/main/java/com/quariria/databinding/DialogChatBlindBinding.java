/*
 * Exposes the two views of the dialog_chat_blind layout and one ChatBlindDialog variable, and
 * builds instances either by inflating that layout or by binding a view that was already inflated
 * from it. Every static inflate and bind overload passes the layout id to ViewDataBinding, which
 * creates the concrete subclass and fills the view fields once. Callers then hand a dialog to
 * setDialog so the subclass can put its click listener on the button.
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
import com.quariria.ui.chat.dialog.ChatBlindDialog;

public abstract class DialogChatBlindBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonBlindChat;

  @NonNull
  public final TextView textBlindChat;

  /**
   * Holds the value from the last setDialog call and is read by getDialog and by the subclass when
   * it rebinds; null until one is set.
   */
  @Bindable
  protected ChatBlindDialog mDialog;

  /**
   * The subclass passes in the views it found in the inflated tree, and the observed-field count
   * goes straight to ViewDataBinding.
   */
  protected DialogChatBlindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonBlindChat, TextView textBlindChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBlindChat = buttonBlindChat;
    this.textBlindChat = textBlindChat;
  }

  public abstract void setDialog(@Nullable ChatBlindDialog dialog);

  @Nullable
  public ChatBlindDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogChatBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. With attachToRoot true the
    // inflated view is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChatBlindBinding>inflateInternal(inflater, R.layout.dialog_chat_blind, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChatBlindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<DialogChatBlindBinding>inflateInternal(inflater, R.layout.dialog_chat_blind, null, false, component);
  }

  public static DialogChatBlindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatBlindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_chat_blind, since the lookup is done by
    // that layout id.
    return (DialogChatBlindBinding)bind(component, view, R.layout.dialog_chat_blind);
  }
}
