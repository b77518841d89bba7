/*
 * Wraps one multi-chat user row so its eight views can be used as typed fields without lookups.
 * The constructor walks the view tree once, hands the found views to the parent in the parent's
 * parameter order, tags the root with this binding and marks it dirty. No expression sets any
 * view, so a rebind only clears mDirtyFlags. As a result, hasPendingBindings is true only between
 * invalidateAll and the next executeBindings.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class ItemMultiChatUserBindingImpl extends ItemMultiChatUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. The slots must stay
        // distinct and within 1 to 7, because the constructor reads them back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the root is found by its tag; every other view is reached by id.
        sViewsWithIds.put(R.id.item_multi_chat_user_img, 1);
        sViewsWithIds.put(R.id.user_badge, 2);
        sViewsWithIds.put(R.id.item_multi_chat_user_name, 3);
        sViewsWithIds.put(R.id.item_multi_chat_user_age, 4);
        sViewsWithIds.put(R.id.item_multi_chat_user_appearance, 5);
        sViewsWithIds.put(R.id.item_multi_chat_user_loc, 6);
        sViewsWithIds.put(R.id.btn_delegate_manager, 7);
    }
    public ItemMultiChatUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is slot 0 for the root plus the seven id slots, so a slot added above needs
        // this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMultiChatUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 7 comes first, and
        // the root in slot 0 is the seventh view passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        this.multiChatUserItem.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, which left every bit set, so the flags drop to the
        // single bit 0x1 before the first rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound by expression; the views are set by the adapter.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
