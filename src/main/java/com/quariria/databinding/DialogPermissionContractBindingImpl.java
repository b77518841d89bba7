/*
 * Binds a permission dialog layout to a ContractPermissionDialog. The constructor maps the
 * inflated view tree into a six-slot array, keeps the two buttons and the root, and queues a first
 * bind. Setting the dialog through setDialog or setVariable sets flag 0x1 and requests a rebind,
 * while invalidateAll sets flag 0x2. executeBindings later reads and clears the flags under the
 * object's lock. If either bit was set, it copies the two button texts and the click listener from
 * the dialog onto both buttons, so mDirtyFlags is the state shared between callers and the bind
 * pass.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class DialogPermissionContractBindingImpl extends DialogPermissionContractBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 hold views found by id only. Slots 1 and 2 are the buttons, located through
        // their binding tags, and slot 0 is the root, which is why mapBindings is asked for 6
        // slots.
        sViewsWithIds.put(R.id.title_permission, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.content_permission, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPermissionContractBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPermissionContractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that the mapping step used to locate each bound view.
        this.btnLater.setTag(null);
        this.btnUse.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind, so hasPendingBindings reports true until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because bit 0x2 alone falls inside the 0x3 mask
                // tested in executeBindings and so rewrites every bound view.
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
        // Id 5 is the same id setDialog reports through notifyPropertyChanged. Any other id is
        // refused with false, and an object of the wrong type under id 5 throws ClassCastException
        // from the cast.
        if (5 == variableId) {
            setDialog((com.quariria.ui.dialog.ContractPermissionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.quariria.ui.dialog.ContractPermissionDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Taken under the same lock as the read-and-clear in executeBindings, so this bit
            // cannot be lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable field exists whose
        // change could trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setDialog arriving during
            // this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dialogLeftBtnText = 0;
        com.quariria.ui.dialog.ContractPermissionDialog dialog = mDialog;
        int dialogRightBtnText = 0;
        android.view.View.OnClickListener dialogOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dialog the texts stay 0 and the listener stays null, and those
                // defaults are what reach the buttons below.
                if (dialog != null) {
                    // read dialog.leftBtnText
                    dialogLeftBtnText = dialog.getLeftBtnText();
                    // read dialog.rightBtnText
                    dialogRightBtnText = dialog.getRightBtnText();
                    // read dialog.onClickListener
                    dialogOnClickListener = dialog.getOnClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int from getLeftBtnText goes to TextView.setText(int), so it is used as a string
            // resource id.
            this.btnLater.setText(dialogLeftBtnText);
            // Both buttons get the same listener, so telling them apart is left to the listener,
            // which receives the clicked view.
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnLater, dialogOnClickListener);
            this.btnUse.setText(dialogRightBtnText);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnUse, dialogOnClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
