/*
 * Binds a RequestEnterUserDialog to the request enter user list layout. The dialog's click
 * listener goes to the close chat control, and a fixed visibility adapter runs once on the header.
 * setDialog marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings snapshots and clears
 * them under the lock, reapplies the listener for either bit, and reapplies the visibility call
 * only for bit 0x2. No LiveData is observed.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class DialogMultiChatRequestEnterUserListBindingImpl extends DialogMultiChatRequestEnterUserListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 11 are found by id; slots 0 to 2 are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.room_title, 3);
        sViewsWithIds.put(R.id.room_open_date, 4);
        sViewsWithIds.put(R.id.sub_container, 5);
        sViewsWithIds.put(R.id.title_join_mem, 6);
        sViewsWithIds.put(R.id.cnt_user_mem, 7);
        sViewsWithIds.put(R.id.tv_auto_reject_message, 8);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 9);
        sViewsWithIds.put(R.id.rv_multi_chat_member_list, 10);
        sViewsWithIds.put(R.id.container_no_request_user, 11);
    }

    public DialogMultiChatRequestEnterUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total number of slots, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogMultiChatRequestEnterUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has a slot to handle. Slot 0 is
        // cast into containerUserList, and no separate root field is kept.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the lookup tags only from the three views found by tag.
        this.btnCloseChat.setTag(null);
        this.chatHeader.setTag(null);
        this.containerUserList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-invalidate bit instead of ORing it, which lets the one-time
                // header visibility call run.
                mDirtyFlags = 0x2L;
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
        // Only id 5 is accepted; any other id returns false and changes nothing.
        if (5 == variableId) {
            setDialog((com.quariria.ui.chat.dialog.RequestEnterUserDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * With a null dialog, the getter is not called, so a null listener reaches the adapter.
     */
    public void setDialog(@Nullable com.quariria.ui.chat.dialog.RequestEnterUserDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. After setDialog the snapshot is 0x1: 0x1 & 0x3 is
        // nonzero, so the listener is set again, while 0x1 & 0x2 is 0, so the visibility call is
        // skipped. After invalidateAll the snapshot is 0x2 and both steps run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.ui.chat.dialog.RequestEnterUserDialog dialog = mDialog;
        android.view.View.OnClickListener dialogGetClickListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // The getter is called on every pass, so the object it returns replaces the
                // previous listener.
                if (dialog != null) {
                    // read dialog.getClickListener()
                    dialogGetClickListenerAndroidViewViewOnClickListener = dialog.getClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnCloseChat, dialogGetClickListenerAndroidViewViewOnClickListener);
        }
        // Runs only after invalidateAll, never after setDialog, and its arguments are constants.
        if ((dirtyFlags & 0x2L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.chatHeader, null, true);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x2 before the first
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
