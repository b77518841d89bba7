/*
 * Declares the view fields and the dialog variable for the attention message input layout, along
 * with factories that create a binding either by inflating that layout or by attaching to a view
 * that already exists. Every factory ends in ViewDataBinding's inflateInternal or bind with the
 * same layout resource. The concrete subclass supplies setDialog and the view updates.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.chat.dialog.AttentionMessageDialog;

public abstract class DialogMultiChatInputAttentionMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final TextView btnSendAttentionMessage;
    @NonNull
    public final ConstraintLayout containerInputAttentionMessage;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText editTextInputAttentionMessage;
    @NonNull
    public final TextView tvTextCount;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected AttentionMessageDialog mDialog;

    /**
     * Takes views that the subclass has already located; _localFieldCount sets how many observable
     * slots the base class tracks.
     */
    protected DialogMultiChatInputAttentionMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnClose, TextView btnSendAttentionMessage, ConstraintLayout containerInputAttentionMessage,
            View divider, EditText editTextInputAttentionMessage, TextView tvTextCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnSendAttentionMessage = btnSendAttentionMessage;
        this.containerInputAttentionMessage = containerInputAttentionMessage;
        this.divider = divider;
        this.editTextInputAttentionMessage = editTextInputAttentionMessage;
        this.tvTextCount = tvTextCount;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass implements this; it stores the value and schedules a rebind.
     */
    public abstract void setDialog(@Nullable AttentionMessageDialog dialog);

    @Nullable
    public AttentionMessageDialog getDialog() {
        return mDialog;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot true, the inflated layout is added
     * to root.
     */
    @NonNull
    public static DialogMultiChatInputAttentionMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through ViewDataBinding with an explicit component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static DialogMultiChatInputAttentionMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogMultiChatInputAttentionMessageBinding>inflateInternal(inflater, R.layout.dialog_multi_chat_input_attention_message, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the layout is not attached to any view.
     */
    @NonNull
    public static DialogMultiChatInputAttentionMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMultiChatInputAttentionMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogMultiChatInputAttentionMessageBinding>inflateInternal(inflater, R.layout.dialog_multi_chat_input_attention_message, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static DialogMultiChatInputAttentionMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMultiChatInputAttentionMessageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The returned binding is cast to this type, so the view has to come from this layout
        // resource.
        return (DialogMultiChatInputAttentionMessageBinding)bind(component, view, R.layout.dialog_multi_chat_input_attention_message);
    }
}
