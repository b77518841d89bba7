/*
 * Builds ItemMultiChatSystemChatHyphenBinding from an inflated item_multi_chat_system_chat_hyphen
 * tree. mapBindings fills a four-slot array: the ConstraintLayout root goes at slot 0, and the
 * first line, the text and the second line go at slots 1 to 3 from the static table. The private
 * constructor reorders those slots into the superclass arguments and keeps the root in a private
 * field. mDirtyFlags is the only state; invalidateAll sets it and executeBindings clears it.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Binding for a layout with no variables: it only holds its views, so there is nothing to
 * evaluate.
 */
public class ItemMultiChatSystemChatHyphenBindingImpl extends ItemMultiChatSystemChatHyphenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the views with ids take slots 1 to 3.
        sViewsWithIds.put(R.id.view_system_chat_hyphen_first, 1);
        sViewsWithIds.put(R.id.text_system_chat_hyphen, 2);
        sViewsWithIds.put(R.id.view_system_chat_hyphen_second, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMultiChatSystemChatHyphenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 4 must exceed the highest slot, 3, since each mapped view is stored at its
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMultiChatSystemChatHyphenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, text_system_chat_hyphen, comes first to match the superclass parameter order,
        // followed by slots 1 and 3 for the two lines.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the
            // constructor ends with invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
