/*
 * Declares the binding for the dialog_manage_multi_chat_user layout: five view references and a
 * ManageMultiChatUserDialog variable that subclasses store and bind. The static inflate and bind
 * overloads pass that layout to the data binding library and cast the result to this type. When no
 * component is given, they use DataBindingUtil's default component.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

@SuppressWarnings({"unchecked", "deprecation", "RedundantSuppression"})
public abstract class DialogManageMultiChatUserBinding extends ViewDataBinding {

    // Holds the dialog last passed to setDialog. getDialog returns it, and the implementing
    // subclass reads it while binding.
    @Bindable
    protected com.quariria.ui.chat.dialog.ManageMultiChatUserDialog mDialog;
    @NonNull
  public final android.widget.TextView btnConfirm;
    @NonNull
  public final android.widget.TextView chatName;
    @NonNull
  public final android.widget.RadioGroup radioGroup;
    @NonNull
  public final android.widget.TextView textMainTitle;
    @NonNull
  public final android.widget.TextView textSubTitle;

    // Each view argument is stored unchanged in its public final field. localFieldCount goes to
    // the base class, which uses it to size its table of observed fields.
    protected DialogManageMultiChatUserBinding(Object bindingComponent, View root,
        int localFieldCount
        , android.widget.TextView btnConfirm
        , android.widget.TextView chatName
        , android.widget.RadioGroup radioGroup
        , android.widget.TextView textMainTitle
        , android.widget.TextView textSubTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.chatName = chatName;
        this.radioGroup = radioGroup;
        this.textMainTitle = textMainTitle;
        this.textSubTitle = textSubTitle;
    }
    // Implementations store the dialog in mDialog and schedule a rebind; null is accepted.
    public abstract void setDialog(@Nullable com.quariria.ui.chat.dialog.ManageMultiChatUserDialog Dialog);
    @Nullable
    public com.quariria.ui.chat.dialog.ManageMultiChatUserDialog getDialog() {
        return mDialog;
    }
    // With attachToParent true, the inflated root is added to root at once; with false, root only
    // supplies layout parameters.
    @NonNull
    public static DialogManageMultiChatUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogManageMultiChatUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (DialogManageMultiChatUserBinding)inflateInternal(inflater, R.layout.dialog_manage_multi_chat_user, root, attachToParent, component);
    }
    // Inflates with no parent, so the root is not attached and gets no parent layout parameters.
    @NonNull
    public static DialogManageMultiChatUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogManageMultiChatUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogManageMultiChatUserBinding)inflateInternal(inflater, R.layout.dialog_manage_multi_chat_user, null, false, component);
    }
    // Wraps a view already inflated from dialog_manage_multi_chat_user instead of inflating a new
    // one.
    @NonNull
    public static DialogManageMultiChatUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogManageMultiChatUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (DialogManageMultiChatUserBinding)bind(component, view, R.layout.dialog_manage_multi_chat_user);
    }
}
