/*
 * Implements the chat-blind binding: it finds the layout's views, keeps a dirty-bit mask, and on
 * each rebind copies the dialog's click listener onto the button. setDialog sets bit 0x1 and asks
 * for a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the mask under
 * the object lock, then applies the listener if either bit was set. Nothing inside the dialog is
 * observed, so only setDialog or invalidateAll cause new work.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class DialogChatBlindBindingImpl extends DialogChatBlindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // textBlindChat has an id but no binding expression, so it is found by id and placed at
        // index 2; index 0 is the root and index 1 the button.
        sViewsWithIds.put(R.id.text_blind_chat, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogChatBlindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root, the button and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogChatBlindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker tag that mapBindings used to find this view, which leaves the view's
        // tag free for other use.
        this.buttonBlindChat.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the button gets a listener, possibly null, even if setDialog is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setDialog or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is routed to setDialog; any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (5 == variableId) {
            setDialog((com.quariria.ui.chat.dialog.ChatBlindDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.quariria.ui.chat.dialog.ChatBlindDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings instead of running it, so several setDialog calls before the
        // next frame cost one bind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock, so a setDialog that arrives during
            // the bind sets a new bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.quariria.ui.chat.dialog.ChatBlindDialog dialog = mDialog;
        android.view.View.OnClickListener dialogOnClickListener = null;

        // Mask 0x3 covers both the dialog bit and the invalidate bit. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the listener is read; with
        // a null dialog the button gets a null listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dialog != null) {
                    // read dialog.onClickListener
                    dialogOnClickListener = dialog.getOnClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.buttonBlindChat, dialogOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
