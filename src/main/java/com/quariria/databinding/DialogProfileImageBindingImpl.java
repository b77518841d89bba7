/*
 * Binds the profile-image dialog layout to a ProfileImageDialog and wires only the close button's
 * click listener; the profile image view is found by id and never touched here. Setting the dialog
 * sets flag 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings reads and
 * clears mDirtyFlags under the lock, then copies the dialog's listener onto btnClose when either
 * bit was set.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class DialogProfileImageBindingImpl extends DialogProfileImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is found by id, slot 1 (the close button) by its binding tag, and slot 0 is the
        // root, giving the 3 slots asked of mapBindings.
        sViewsWithIds.put(R.id.profile_image, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogProfileImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogProfileImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.btnClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind. invalidateAll replaces the all-ones starting flags with 0x2,
        // which still lies inside the 0x3 mask.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 matches the id that setDialog sends through notifyPropertyChanged. Other ids return
        // false so callers can tell the variable was not applied.
        if (5 == variableId) {
            setDialog((com.quariria.ui.chat.dialog.ProfileImageDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.quariria.ui.chat.dialog.ProfileImageDialog Dialog) {
        this.mDialog = Dialog;
        // Shares the lock with executeBindings, so a flag set while a bind runs is kept for the
        // next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there is no observable field to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a setDialog during this pass leaves its bit
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener dialogOnClickListener = null;
        com.quariria.ui.chat.dialog.ProfileImageDialog dialog = mDialog;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null dialog leaves the listener null, and that null is still handed to the
                // adapter for btnClose.
                if (dialog != null) {
                    // read dialog.onClickListener
                    dialogOnClickListener = dialog.getOnClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnClose, dialogOnClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
