/*
 * Holds the binding for the push-in-chat dialog layout: the four views the layout exposes and the
 * bound PushInChatDialog, while setDialog is left abstract for a concrete subclass. Every static
 * inflate and bind method uses R.layout.dialog_push_in_chat, either creating the views through a
 * LayoutInflater or attaching to an existing view. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.chat.dialog.PushInChatDialog;

public abstract class DialogPushInChatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final ConstraintLayout pushContainer;
    @NonNull
    public final TextView pushTitleMain;
    @NonNull
    public final TextView pushTitleSub;
    /**
     * getDialog returns this field unchanged, so it is null until something assigns it.
     */
    @Bindable
    protected PushInChatDialog mDialog;

    /**
     * _localFieldCount tells the base class how many observer slots the binding uses; the four
     * views are stored exactly as passed.
     */
    protected DialogPushInChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView profileImage, ConstraintLayout pushContainer, TextView pushTitleMain,
            TextView pushTitleSub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.pushContainer = pushContainer;
        this.pushTitleMain = pushTitleMain;
        this.pushTitleSub = pushTitleSub;
    }

    public abstract void setDialog(@Nullable PushInChatDialog dialog);

    @Nullable
    public PushInChatDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogPushInChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; when it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPushInChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogPushInChatBinding>inflateInternal(inflater, R.layout.dialog_push_in_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPushInChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPushInChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the root view gets no layout parameters
        // from a container.
        return ViewDataBinding.<DialogPushInChatBinding>inflateInternal(inflater, R.layout.dialog_push_in_chat, null, false, bindingComponent);
    }

    public static DialogPushInChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPushInChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from dialog_push_in_chat, the layout id passed to
        // the lookup.
        return (DialogPushInChatBinding)bind(bindingComponent, view, R.layout.dialog_push_in_chat);
    }
}
