/*
 * Binds an AttentionMessageDialog to the attention message input layout. The dialog's click
 * listener goes to the close button, the send button and the input container, and its text watcher
 * goes to the edit text. Nothing is observed, so only setDialog (bit 0x1) and invalidateAll (bit
 * 0x2) mark work. executeBindings takes both bits under the lock and, for either one, calls both
 * getters again and reapplies all four adapters.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class DialogMultiChatInputAttentionMessageBindingImpl extends DialogMultiChatInputAttentionMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 are found by id; slots 0 to 4 are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.tv_text_count, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogMultiChatInputAttentionMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total number of slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogMultiChatInputAttentionMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields means nothing here is watched for changes, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags from the four bound views and, below, from the root container.
        this.btnClose.setTag(null);
        this.btnSendAttentionMessage.setTag(null);
        this.containerInputAttentionMessage.setTag(null);
        this.editTextInputAttentionMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-invalidate bit instead of ORing it; executeBindings treats it
                // the same as a dialog change.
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
            setDialog((com.quariria.ui.chat.dialog.AttentionMessageDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * With a null dialog, neither getter is called, so a null listener and a null watcher reach
     * the adapters.
     */
    public void setDialog(@Nullable com.quariria.ui.chat.dialog.AttentionMessageDialog Dialog) {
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
        // Snapshot and clear under the lock. After setDialog the snapshot is 0x1, and 0x1 & 0x3 is
        // nonzero, so both getters run and all four adapters are called; after invalidateAll the
        // snapshot is 0x2, with the same effect.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.ui.chat.dialog.AttentionMessageDialog dialog = mDialog;
        android.view.View.OnClickListener dialogGetClickListenerAndroidViewViewOnClickListener = null;
        android.text.TextWatcher dialogGetTextWatcher = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // Both getters are called on every pass, so the objects they return replace the
                // ones set on the previous pass.
                if (dialog != null) {
                    // read dialog.getTextWatcher()
                    dialogGetTextWatcher = dialog.getTextWatcher();
                    // read dialog.getClickListener()
                    dialogGetClickListenerAndroidViewViewOnClickListener = dialog.getClickListener();
                }
        }
        // The same click listener is set on all three clickable views.
        if ((dirtyFlags & 0x3L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnClose, dialogGetClickListenerAndroidViewViewOnClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnSendAttentionMessage, dialogGetClickListenerAndroidViewViewOnClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.containerInputAttentionMessage, dialogGetClickListenerAndroidViewViewOnClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextWatcher(this.editTextInputAttentionMessage, dialogGetTextWatcher);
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
