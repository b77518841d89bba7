/*
 * Exposes the views of the dialog_multi_chat_user_list layout and one bindable
 * MultiChatUserListDialog variable to the code that shows the member list. Callers get an instance
 * from an inflate overload, which inflates the layout, or from bind, which wraps a view already
 * inflated from it; both go through the data binding runtime, which returns the concrete subclass.
 * The caller then passes the dialog to setDialog, after which the subclass keeps the header,
 * member count and close button in step with that object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quariria.R;
import com.quariria.ui.chat.dialog.MultiChatUserListDialog;

public abstract class DialogMultiChatUserListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnCloseChat;

  @NonNull
  public final ConstraintLayout chatHeader;

  @NonNull
  public final TextView cntUserMem;

  @NonNull
  public final ConstraintLayout containerUserList;

  @NonNull
  public final RecyclerView multiChatMemberList;

  @NonNull
  public final TextView roomOpenDate;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final ConstraintLayout subContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleJoinMem;

  /**
   * Holds the dialog last passed to setDialog; the subclass reads it on every binding pass, and it
   * stays null until a dialog is set.
   */
  @Bindable
  protected MultiChatUserListDialog mDialog;

  /**
   * Receives views the subclass has already located and stores them unchanged; _localFieldCount
   * tells the runtime how many observable values may be registered, two in the concrete binding.
   */
  protected DialogMultiChatUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnCloseChat, ConstraintLayout chatHeader, TextView cntUserMem,
      ConstraintLayout containerUserList, RecyclerView multiChatMemberList, TextView roomOpenDate,
      TextView roomTitle, ConstraintLayout subContainer, SwipeRefreshLayout swipeRefreshLayout,
      TextView titleJoinMem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseChat = btnCloseChat;
    this.chatHeader = chatHeader;
    this.cntUserMem = cntUserMem;
    this.containerUserList = containerUserList;
    this.multiChatMemberList = multiChatMemberList;
    this.roomOpenDate = roomOpenDate;
    this.roomTitle = roomTitle;
    this.subContainer = subContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleJoinMem = titleJoinMem;
  }

  /**
   * The subclass stores the dialog, marks it dirty and schedules a rebind, so views change on the
   * next binding pass rather than during this call.
   */
  public abstract void setDialog(@Nullable MultiChatUserListDialog dialog);

  @Nullable
  public MultiChatUserListDialog getDialog() {
    return mDialog;
  }

  /**
   * Inflates with no parent and without attaching, using the process-wide default binding
   * component.
   */
  @NonNull
  public static DialogMultiChatUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultiChatUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMultiChatUserListBinding>inflateInternal(inflater, R.layout.dialog_multi_chat_user_list, null, false, component);
  }

  @NonNull
  public static DialogMultiChatUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument picks a binding component; the non-deprecated overloads pass the
   * default one.
   */
  @NonNull
  @Deprecated
  public static DialogMultiChatUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMultiChatUserListBinding>inflateInternal(inflater, R.layout.dialog_multi_chat_user_list, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static DialogMultiChatUserListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultiChatUserListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMultiChatUserListBinding)bind(component, view, R.layout.dialog_multi_chat_user_list);
  }
}
