/*
 * Declares the binding for the dialog_manage_multi_user layout: seven view references and a
 * ManageMultiUserDialog variable that subclasses store. The inflate and bind overloads hand that
 * layout to the data binding library and cast the result to this type. When no component is
 * passed, they use DataBindingUtil's default component.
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
public abstract class DialogManageMultiUserBinding extends ViewDataBinding {

    // Holds the dialog last passed to setDialog. getDialog returns it, and the implementing
    // subclass reads it when binding.
    @Bindable
    protected com.quariria.ui.chat.dialog.ManageMultiUserDialog mDialog;
    @NonNull
  public final android.widget.TextView btnAudioControl;
    @NonNull
  public final android.widget.TextView btnChattingBan;
    @NonNull
  public final android.widget.TextView btnOut;
    @NonNull
  public final android.widget.TextView btnSiren;
    @NonNull
  public final android.widget.TextView btnVideoControl;
    @NonNull
  public final android.view.View line;
    @NonNull
  public final android.widget.TextView title;

    // Each view argument is stored unchanged in its public field. localFieldCount goes to the base
    // class, which uses it to size its table of observed fields.
    protected DialogManageMultiUserBinding(Object bindingComponent, View root,
        int localFieldCount
        , android.widget.TextView btnAudioControl
        , android.widget.TextView btnChattingBan
        , android.widget.TextView btnOut
        , android.widget.TextView btnSiren
        , android.widget.TextView btnVideoControl
        , android.view.View line
        , android.widget.TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAudioControl = btnAudioControl;
        this.btnChattingBan = btnChattingBan;
        this.btnOut = btnOut;
        this.btnSiren = btnSiren;
        this.btnVideoControl = btnVideoControl;
        this.line = line;
        this.title = title;
    }
    // Implementations store the dialog and request a rebind; null is accepted.
    public abstract void setDialog(@Nullable com.quariria.ui.chat.dialog.ManageMultiUserDialog Dialog);
    @Nullable
    public com.quariria.ui.chat.dialog.ManageMultiUserDialog getDialog() {
        return mDialog;
    }
    // With attachToParent true, the inflated root is added to root right away; with false, root
    // only supplies layout parameters.
    @NonNull
    public static DialogManageMultiUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogManageMultiUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (DialogManageMultiUserBinding)inflateInternal(inflater, R.layout.dialog_manage_multi_user, root, attachToParent, component);
    }
    // Inflates with no parent, so the root is not attached anywhere.
    @NonNull
    public static DialogManageMultiUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogManageMultiUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogManageMultiUserBinding)inflateInternal(inflater, R.layout.dialog_manage_multi_user, null, false, component);
    }
    // Wraps a view already inflated from dialog_manage_multi_user instead of inflating a new one.
    @NonNull
    public static DialogManageMultiUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    // The cast assumes the view came from this layout.
    @Deprecated
    @NonNull
    public static DialogManageMultiUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogManageMultiUserBinding)bind(component, view, R.layout.dialog_manage_multi_user);
    }
}
