/*
 * Binds a GetRequestCallDialog's click and touch listeners to the call layout. setDialog or
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes the
 * dialog's two listeners and passes them to CommonBindingAdapter for both buttons and the
 * container. No LiveData is observed, so only those two calls ever cause a rebind.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.chat.dialog.GetRequestCallDialog;

public class DialogGetRequestCallBindingImpl extends DialogGetRequestCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id in slots 4 to 6; executeBindings never writes to them.
        sViewsWithIds.put(R.id.profile_image, 4);
        sViewsWithIds.put(R.id.mem_name, 5);
        sViewsWithIds.put(R.id.message, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogGetRequestCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the tagged views at 1 to 3, and the id-found views at 4 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogGetRequestCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Only the slots that were located by tag have their tags cleared here.
        this.btnCall.setTag(null);
        this.btnCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pushContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the next rebind reapplies every listener.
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
        // Only variable id 5 is applied; any other id returns false.
        if (5 == variableId) {
            setDialog((GetRequestCallDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable GetRequestCallDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 also falls in mask 0x3, so a new dialog refreshes the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock, so a setDialog call during the rebind sets a
            // fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.ui.chat.dialog.GetRequestCallDialog dialog = mDialog;
        com.quariria.util.SafeClick.OnSafeClickListener dialogOnClickListener = null;
        com.quariria.util.OnSwipeTouchListener dialogOnSwipeTouchListener = null;

        // Both listeners stay null when dialog is null, and those nulls are then handed to the
        // adapters.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dialog != null) {
                    // read dialog.onClickListener
                    dialogOnClickListener = dialog.getOnClickListener();
                    // read dialog.onSwipeTouchListener
                    dialogOnSwipeTouchListener = dialog.getOnSwipeTouchListener();
                }
        }
        // btnCall and btnCancel share one click listener, so any difference in behaviour has to
        // come from the view it is given.
        if ((dirtyFlags & 0x3L) != 0) {

                com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnCall, dialogOnClickListener);
                com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnCancel, dialogOnClickListener);
                // The swipe listener goes on pushContainer, not on the root view.
                com.quariria.ui.adapter.CommonBindingAdapter.setOnTouchListener(this.pushContainer, dialogOnSwipeTouchListener);
        }
    }
    /**
     * Every bit is set at first, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): invalidateAll()
    flag mapping end*/
}
