/*
 * Turns a SimpleDialog's three observable strings into text on the dialog's views. Setting the
 * dialog, or a change in one field, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock. It then re-reads only the fields
 * whose bits are set, re-registers their listeners and applies the texts.
 */
package com.lib.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lib.camera.BR;
import com.lib.camera.R;

/**
 * Binds the description to textDescription and the button texts to btnCancel and btnDelete. The
 * three ObservableFields are local fields 0 to 2 (dirty bits 0x1, 0x2, 0x4); 0x8 marks a new
 * dialog and 0x10 invalidateAll.
 */
public class DialogSimpleBindingImpl extends DialogSimpleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDeleteAll, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The constructor's invalidateAll replaces this with 0x10.
     */
    private long mDirtyFlags = -1L;

    public DialogSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 textDescription, 2 btnCancel, 3 btnDelete and
        // 4 btnDeleteAll.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one for each updateRegistration slot used in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were needed only for mapBindings to find these views, so they are cleared
        // afterwards.
        this.btnCancel.setTag(null);
        this.btnDelete.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDescription.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. No text appears until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x10 alone passes all three
                // masks: 0x19, 0x1a and 0x1c.
                mDirtyFlags = 0x10L;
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
        if (BR.dialog == variableId) {
            setDialog((com.lib.camera.fragment.SimpleDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.lib.camera.fragment.SimpleDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x8 is in all three masks, so a new dialog, or null, refreshes every text and
            // re-registers all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 is description, 1 cancelDescription and
        // 2 okDescription.
        switch (localFieldId) {
            case 0 :
                return onChangeField(0x1L, fieldId);
            case 1 :
                return onChangeField(0x2L, fieldId);
            case 2 :
                return onChangeField(0x4L, fieldId);
        }
        return false;
    }
    private boolean onChangeField(long flag, int fieldId) {
        // Only a change reported with BR._all marks the field dirty. The true return tells
        // ViewDataBinding that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lib.camera.fragment.SimpleDialog dialog = mDialog;
        String dialogDescriptionGet = null;
        String dialogCancelDescriptionGet = null;
        String dialogOkDescriptionGet = null;

        // 0x1f is the union of all five bits. With none set, nothing is read and no text is
        // applied.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: only the cancel text changed, so dirtyFlags is 0x2. Then 0x19 and 0x1c
            // miss, 0x1a hits, and only btnCancel is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<String> dialogDescription = null;
                    if (dialog != null) {
                        // read dialog.description
                        dialogDescription = dialog.getDescription();
                    }
                    // Registering even a null field replaces the listener on slot 0, so a field
                    // from a replaced dialog stops marking this binding dirty.
                    updateRegistration(0, dialogDescription);
                    // A null dialog or field leaves the string null, and that null is what setText
                    // receives.
                    if (dialogDescription != null) {
                        // read dialog.description.get()
                        dialogDescriptionGet = dialogDescription.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<String> dialogCancelDescription = null;
                    if (dialog != null) {
                        // read dialog.cancelDescription
                        dialogCancelDescription = dialog.getCancelDescription();
                    }
                    updateRegistration(1, dialogCancelDescription);
                    if (dialogCancelDescription != null) {
                        // read dialog.cancelDescription.get()
                        dialogCancelDescriptionGet = dialogCancelDescription.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField<String> dialogOkDescription = null;
                    if (dialog != null) {
                        // read dialog.okDescription
                        dialogOkDescription = dialog.getOkDescription();
                    }
                    updateRegistration(2, dialogOkDescription);
                    if (dialogOkDescription != null) {
                        // read dialog.okDescription.get()
                        dialogOkDescriptionGet = dialogOkDescription.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.textDescription, dialogDescriptionGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.btnCancel, dialogCancelDescriptionGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // btnDelete shows okDescription. btnDeleteAll gets no text from this binding.
            TextViewBindingAdapter.setText(this.btnDelete, dialogOkDescriptionGet);
        }
    }
}
