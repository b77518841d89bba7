/*
 * Binds a ConfirmDialog's message, button label, click listener and close-button flag to the
 * confirm layout's views. setDialog sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the mask under the lock and, if either bit is set, rereads all four dialog
 * values and reapplies them. No field is observed, so changes made inside the dialog appear only
 * after setDialog or invalidateAll is called again.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogConfirmBindingImpl extends DialogConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view in this layout carries a binding expression, so all of them are found by tag
        // and none by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: the root, the close button, the message and the action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.dialogBtn.setTag(null);
        this.dialogCloseBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        // Runs a first bind with bit 0x2 set, so the views show the null-dialog values until a
        // dialog is set.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is routed to setDialog; any other id returns false.
        if (5 == variableId) {
            setDialog((com.quariria.ui.dialog.ConfirmDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.quariria.ui.dialog.ConfirmDialog Dialog) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the mask under the lock keeps a setDialog made during the bind
            // from being lost.
            mDirtyFlags = 0;
        }
        java.lang.String dialogMessage = null;
        java.lang.String dialogBtnText = null;
        com.quariria.ui.dialog.ConfirmDialog dialog = mDialog;
        android.view.View.OnClickListener dialogOnClickListener = null;
        // These defaults are used as they stand when dialog is null: null texts, a null listener
        // and showCloseBtn false.
        boolean dialogShowCloseBtn = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (dialog != null) {
                    // read dialog.message
                    dialogMessage = dialog.getMessage();
                    // read dialog.btnText
                    dialogBtnText = dialog.getBtnText();
                    // read dialog.onClickListener
                    dialogOnClickListener = dialog.getOnClickListener();
                    // read dialog.showCloseBtn
                    dialogShowCloseBtn = dialog.getShowCloseBtn();
                }
        }
        // Example: setDialog(d) sets 0x1, and 0x1 & 0x3 is nonzero, so both text views get d's
        // strings and both buttons share d's single listener, which can tell them apart only by
        // the view it is passed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogBtn, dialogBtnText);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.dialogBtn, dialogOnClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.dialogCloseBtn, dialogOnClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.dialogCloseBtn, dialogShowCloseBtn, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, dialogMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
