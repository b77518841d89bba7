/*
 * Binds a PermissionDialog to the permission layout. setDialog sets bit 0x1 and schedules a
 * rebind, and executeBindings copies the dialog's right-button text resource and click listener
 * into the two buttons. No values are observed (zero local fields), so changes inside the dialog
 * appear only after setDialog or invalidateAll runs again.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class DialogPermissionBindingImpl extends DialogPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by id and receive no bound values. Slots 1 and 2 are the two
        // buttons, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_text, 4);
        sViewsWithIds.put(R.id.line_view, 5);
        sViewsWithIds.put(R.id.btnContainer, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, covering slots 0 to 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing is observed; onFieldChange therefore always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.dialogLeftBtn.setTag(null);
        this.dialogRightBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so every bound view is
                // refreshed.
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
        // Only id 5 (dialog) is known here; any other id returns false.
        boolean variableSet = true;
        // 5: dialog
        if (5 == variableId) {
            setDialog((com.quariria.ui.dialog.PermissionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.quariria.ui.dialog.PermissionDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x1 also passes the 0x3 test, so a new dialog refreshes both buttons.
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
            mDirtyFlags = 0;
        }
        com.quariria.ui.dialog.PermissionDialog dialog = mDialog;
        android.view.View.OnClickListener dialogOnClickListener = null;
        // With a null dialog, both buttons get a null listener and the text value stays 0.
        int dialogRightBtnText = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // The getters are read once per pass, so later changes inside the dialog need
                // another setDialog or invalidateAll to show.
                if (dialog != null) {
                    // read dialog.getRightBtnText()
                    dialogRightBtnText = dialog.getRightBtnText();
                    // read dialog.getOnClickListener()
                    dialogOnClickListener = dialog.getOnClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one listener, so it has to tell the left and right views apart
            // itself.
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.dialogLeftBtn, dialogOnClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.dialogRightBtn, dialogOnClickListener);
            // The int overload of TextView.setText treats the value as a string resource id.
            this.dialogRightBtn.setText(dialogRightBtnText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
