/*
 * Binds a ScreenBlockDialog to the abuse-chat block layout. The dialog's message goes into
 * textBlockContent and its click listener goes onto textClose. Setting the dialog or calling
 * invalidateAll sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads the dialog once and pushes both values to the
 * views. The remaining views are only handed to the superclass as references and receive no
 * values.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quariria.R;
import com.quariria.ui.adapter.CommonBindingAdapter;
import com.quariria.ui.dialog.ScreenBlockDialog;

public class DialogAbuseChatBindingImpl extends DialogAbuseChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the 9-entry bindings array. Slots 0–2 are absent here because
        // mapBindings finds those bound views by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_block_title, 3);
        sViewsWithIds.put(R.id.container_block_timer, 4);
        sViewsWithIds.put(R.id.text_timer_minute, 5);
        sViewsWithIds.put(R.id.text_timer_colon, 6);
        sViewsWithIds.put(R.id.text_timer_second, 7);
        sViewsWithIds.put(R.id.line_view, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears it. Bit 0x1 means the dialog changed and bit 0x2 means rebind
     * everything.
     */
    private long mDirtyFlags = -1L;

    public DialogAbuseChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogAbuseChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (View) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tags that were used to locate these bound views; setRootTag then tags
        // the root with this binding.
        this.mboundView0.setTag(null);
        this.textBlockContent.setTag(null);
        this.textClose.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first executeBindings applies values even if setDialog
        // is never called; in that case message and listener are both null.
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
        // Only variable id 5 is accepted. Any other id returns false and leaves the binding
        // untouched, and a value of the wrong type for id 5 fails the cast.
        boolean variableSet = true;
        // 5 is the binding id of the "dialog" variable
        if (5 == variableId) {
            setDialog((ScreenBlockDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable ScreenBlockDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings takes. A change made while a
            // bind is running therefore lands in the fresh flags and triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass was given a local field count of 0), so
        // no field change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the field in one locked step means each change is handled
            // exactly once. For example, after setDialog the copy is 0x1; 0x1 & 0x3 is nonzero, so
            // both views update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dialogMessage = null;
        View.OnClickListener dialogOnClickListener = null;
        ScreenBlockDialog dialog = mDialog;

        if ((dirtyFlags & 0x3L) != 0) {
            // read dialog != null
            boolean dialogJavaLangObjectNull = false;
            // read dialog != null ? dialog.message : null
            String dialogMessageJavaLangObjectNullDialogMessage = null;


            dialogJavaLangObjectNull = (dialog) != (null);
            // With a null dialog both values stay null, so the text and the listener are set from
            // null.
            if (dialogJavaLangObjectNull) {


                dialogMessageJavaLangObjectNullDialogMessage = dialog.getMessage();
                dialogOnClickListener = dialog.getOnClickListener();
            }
            dialogMessage = dialogMessageJavaLangObjectNullDialogMessage;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textBlockContent, dialogMessage);
            CommonBindingAdapter.setOnClickListener(this.textClose, dialogOnClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
