/*
 * Holds the views of one chat item row and gives the rebind cycle nothing to compute. The
 * constructor gets views by slot from mapBindings, hands slots 1 to 7 to the superclass and keeps
 * the root, slot 0, for itself. invalidateAll sets the one dirty flag and asks for a rebind, and
 * executeBindings only clears it.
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
public class ItemVideoCallItemChatBindingImpl extends ItemVideoCallItemChatBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the views with ids take slots 1 to 7.
        sViewsWithIds.put(R.id.background_icon_chat, 1);
        sViewsWithIds.put(R.id.image_boarder, 2);
        sViewsWithIds.put(R.id.image_profile, 3);
        sViewsWithIds.put(R.id.text_nickname, 4);
        sViewsWithIds.put(R.id.text_item_title, 5);
        sViewsWithIds.put(R.id.image_item, 6);
        sViewsWithIds.put(R.id.text_combo, 7);
    }

    public ItemVideoCallItemChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven ids above. mapBindings walks the tree under root and
        // returns an array in which each found view sits at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemVideoCallItemChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the superclass constructor takes its views, not in slot
        // order. Slot 1, the view with id background_icon_chat, goes first as a ConstraintLayout,
        // and slot 6 comes before slot 3. The 0 says no fields are observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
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
            // No expression reads a view, so clearing the flag is the whole rebind; after it,
            // hasPendingBindings answers false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
