/*
 * Binds a ManageMultiChatUserDialog to its layout. It switches the title, confirm text, radio
 * group margin and two visibilities on the dialog's isSirenMode LiveData, and formats the chat
 * name from the chatName LiveData. The constructor maps six views and schedules a full bind.
 * setDialog sets bit 0x4, and LiveData changes arrive through onFieldChange as bit 0x1 or 0x2.
 * executeBindings takes and clears the bits under the lock, re-reads only the sources whose masks
 * are hit, re-registers both LiveData observers and then updates the views.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

@SuppressWarnings({"unchecked", "deprecation", "RedundantSuppression"})
public class DialogManageMultiChatUserBindingImpl extends DialogManageMultiChatUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable 
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both null, mapBindings fills slots only for views that carry binding expressions.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogManageMultiChatUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 the main title, 2 the subtitle, 3 the chat
        // name, 4 the radio group and 5 the confirm button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogManageMultiChatUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: index 0 for the isSirenMode LiveData and index 1 for
        // chatName. These are the indices used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnConfirm.setTag(null);
        this.chatName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGroup.setTag(null);
        this.textMainTitle.setTag(null);
        this.textSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means rebind everything. It lies inside each of the masks 0xc, 0xd and
                // 0xe, so every group of views is refreshed on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setDialog((com.quariria.ui.chat.dialog.ManageMultiChatUserDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.quariria.ui.chat.dialog.ManageMultiChatUserDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x4 marks a new dialog object. Like 0x8, it is part of all three masks, because
            // every value read in executeBindings comes from the dialog.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field index says which LiveData changed. An unknown index returns false,
        // meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogIsSirenMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialogChatName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogIsSirenMode(androidx.lifecycle.LiveData<java.lang.Boolean> DialogIsSirenModeObj, int fieldId) {
        switch (fieldId) {
            // A LiveData value change comes in with fieldId 0. Only then is bit 0x1 set and true
            // returned, so the base class schedules executeBindings.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDialogChatName(androidx.lifecycle.LiveData<java.lang.String> DialogChatNameObj, int fieldId) {
        switch (fieldId) {
            // The chat name handler works the same way but sets bit 0x2, which rebuilds only the
            // chat name text.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives during the view
            // updates sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String btnConfirmAndroidStringMultiChatManageDialogSirenBtnBtnConfirmAndroidStringMultiChatManageDialogOutBtn = null;
        int radioGroupMarginTop = 0;
        boolean dialogIsSirenModeValue = false;
        java.lang.String textMainTitleAndroidStringMultiChatManageDialogSirenTitleTextMainTitleAndroidStringMultiChatManageDialogOutTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsSirenMode = null;
        android.widget.RadioGroup.OnCheckedChangeListener dialogRadioCheckedListener = null;
        com.quariria.util.SafeClick.OnSafeClickListener dialogOnSingleClickListener = null;
        java.lang.String chatNameAndroidStringMultiChatManageDialogChatNameDialogChatNameValue = null;
        java.lang.String dialogChatNameValue = null;
        com.quariria.ui.chat.dialog.ManageMultiChatUserDialog dialog = mDialog;
        androidx.lifecycle.LiveData<java.lang.String> dialogChatName = null;
        java.lang.Boolean dialogIsSirenModeValue1 = null;

        // 0xf is the union of all four bits; each inner block then checks its own narrower mask.
        if ((dirtyFlags & 0xfL) != 0) {

            // The listeners depend only on the dialog object. They are read again for bit 0x4 or
            // 0x8, but not when either LiveData fires.
            if ((dirtyFlags & 0xcL) != 0) {

                if (dialog != null) {
                    // read dialog.getRadioCheckedListener()
                    dialogRadioCheckedListener = dialog.getRadioCheckedListener();
                    // read dialog.getOnSingleClickListener()
                    dialogOnSingleClickListener = dialog.getOnSingleClickListener();
                }
            }

            // Mask 0xd covers a siren change, a new dialog or a full rebind. For example, a chat
            // name change alone sets 0x2, and 0x2 & 0xd is 0, so the titles, button text and
            // margin stay as they are.
            if ((dirtyFlags & 0xdL) != 0) {

                if (dialog != null) {
                    // read dialog.isSirenMode
                    dialogIsSirenMode = dialog.isSirenMode();
                }
                // Registration runs even when the LiveData is null. Observation therefore follows
                // the dialog currently set, and an earlier dialog's LiveData is no longer
                // observed.
                updateLiveDataRegistration(0, dialogIsSirenMode);

                    if (dialogIsSirenMode != null) {
                        // read dialog.isSirenMode.getValue()
                        dialogIsSirenModeValue1 = dialogIsSirenMode.getValue();
                    }
                    // safeUnbox turns a null Boolean into false. A missing value therefore picks
                    // the out strings and a margin of 55, while true picks the siren strings and
                    // 127.
                    dialogIsSirenModeValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogIsSirenModeValue1);
                if((dirtyFlags & 0xdL) != 0) {
                    if(dialogIsSirenModeValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(dialogIsSirenModeValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read dialog.isSirenMode.getValue() ? 127 : 55
                    radioGroupMarginTop = dialogIsSirenModeValue ? 127 : 55;
                    // read dialog.isSirenMode.getValue() ? @string/multi_chat_manage_dialog_siren_btn : @string/multi_chat_manage_dialog_out_btn
                    btnConfirmAndroidStringMultiChatManageDialogSirenBtnBtnConfirmAndroidStringMultiChatManageDialogOutBtn = btnConfirm.getResources().getString(dialogIsSirenModeValue ? R.string.multi_chat_manage_dialog_siren_btn : R.string.multi_chat_manage_dialog_out_btn);
                    // read dialog.isSirenMode.getValue() ? @string/multi_chat_manage_dialog_siren_title : @string/multi_chat_manage_dialog_out_title
                    textMainTitleAndroidStringMultiChatManageDialogSirenTitleTextMainTitleAndroidStringMultiChatManageDialogOutTitle = textMainTitle.getResources().getString(dialogIsSirenModeValue ? R.string.multi_chat_manage_dialog_siren_title : R.string.multi_chat_manage_dialog_out_title);
            }
        }
        // Mask 0xe covers a chat name change, a new dialog or a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {

                if (dialog != null) {
                    // read dialog.getChatName()
                    dialogChatName = dialog.getChatName();
                }
            // Observing local field 1 here is what lets a later chatName update come back through
            // onFieldChange as bit 0x2.
            updateLiveDataRegistration(1, dialogChatName);

                // If the dialog or its LiveData is null, the value stays null and is still passed
                // as the argument of the chat name format string.
                if (dialogChatName != null) {
                    // read dialog.getChatName().getValue()
                    dialogChatNameValue = dialogChatName.getValue();
                }

                // read @string/multi_chat_manage_dialog_chat_name
                chatNameAndroidStringMultiChatManageDialogChatNameDialogChatNameValue = chatName.getResources().getString(R.string.multi_chat_manage_dialog_chat_name, dialogChatNameValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, btnConfirmAndroidStringMultiChatManageDialogSirenBtnBtnConfirmAndroidStringMultiChatManageDialogOutBtn);
            // The visibility calls get the boxed value, which may be null, rather than the unboxed
            // flag used for the text and margin.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.chatName, dialogIsSirenModeValue1, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setMarginTop(this.radioGroup, radioGroupMarginTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMainTitle, textMainTitleAndroidStringMultiChatManageDialogSirenTitleTextMainTitleAndroidStringMultiChatManageDialogOutTitle);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textSubTitle, dialogIsSirenModeValue1, true);
        }
        // The click and radio listeners are attached again only when the dialog itself changed or
        // everything was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnConfirm, dialogOnSingleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.radioCheckedListener(this.radioGroup, dialogRadioCheckedListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatName, chatNameAndroidStringMultiChatManageDialogChatNameDialogChatNameValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.isSirenMode
        flag 1 (0x2L): dialog.chatName
        flag 2 (0x4L): dialog
        flag 3 (0x8L): null
    flag mapping end*/
}
