/*
 * Declares the view fields and the dialog variable for the multi-chat request enter user list
 * layout: a header, a close control, room title and date, a member count, an auto-reject message,
 * a member list and a container for when there are no requests. It also declares factories that
 * create the binding by inflating that layout or by attaching to an existing view. Every factory
 * uses the same layout resource, and the concrete subclass supplies setDialog and the view
 * updates.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.R;
import com.quariria.ui.chat.dialog.RequestEnterUserDialog;

public abstract class DialogMultiChatRequestEnterUserListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout btnCloseChat;
    @NonNull
    public final ConstraintLayout chatHeader;
    @NonNull
    public final TextView cntUserMem;
    @NonNull
    public final ConstraintLayout containerNoRequestUser;
    @NonNull
    public final ConstraintLayout containerUserList;
    @NonNull
    public final TextView roomOpenDate;
    @NonNull
    public final TextView roomTitle;
    @NonNull
    public final RecyclerView rvMultiChatMemberList;
    @NonNull
    public final ConstraintLayout subContainer;
    @NonNull
    public final ConstraintLayout swipeRefreshLayout;
    @NonNull
    public final TextView titleJoinMem;
    @NonNull
    public final TextView tvAutoRejectMessage;
    @Bindable
    protected RequestEnterUserDialog mDialog;

    /**
     * Takes views that the subclass has already located; _localFieldCount sets how many observable
     * slots the base class tracks.
     */
    protected DialogMultiChatRequestEnterUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout btnCloseChat, ConstraintLayout chatHeader, TextView cntUserMem,
            ConstraintLayout containerNoRequestUser, ConstraintLayout containerUserList, TextView roomOpenDate,
            TextView roomTitle, RecyclerView rvMultiChatMemberList, ConstraintLayout subContainer,
            ConstraintLayout swipeRefreshLayout, TextView titleJoinMem, TextView tvAutoRejectMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseChat = btnCloseChat;
        this.chatHeader = chatHeader;
        this.cntUserMem = cntUserMem;
        this.containerNoRequestUser = containerNoRequestUser;
        this.containerUserList = containerUserList;
        this.roomOpenDate = roomOpenDate;
        this.roomTitle = roomTitle;
        this.rvMultiChatMemberList = rvMultiChatMemberList;
        this.subContainer = subContainer;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleJoinMem = titleJoinMem;
        this.tvAutoRejectMessage = tvAutoRejectMessage;
    }

    /**
     * The subclass implements this; it stores the value and schedules a rebind.
     */
    public abstract void setDialog(@Nullable RequestEnterUserDialog dialog);

    @Nullable
    public RequestEnterUserDialog getDialog() {
        return mDialog;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot true, the inflated layout is added
     * to root.
     */
    @NonNull
    public static DialogMultiChatRequestEnterUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through ViewDataBinding with an explicit component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static DialogMultiChatRequestEnterUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogMultiChatRequestEnterUserListBinding>inflateInternal(inflater, R.layout.dialog_multi_chat_request_enter_user_list, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the layout is not attached to any view.
     */
    @NonNull
    public static DialogMultiChatRequestEnterUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMultiChatRequestEnterUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogMultiChatRequestEnterUserListBinding>inflateInternal(inflater, R.layout.dialog_multi_chat_request_enter_user_list, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static DialogMultiChatRequestEnterUserListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMultiChatRequestEnterUserListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The returned binding is cast to this type, so the view has to come from this layout
        // resource.
        return (DialogMultiChatRequestEnterUserListBinding)bind(component, view, R.layout.dialog_multi_chat_request_enter_user_list);
    }
}
