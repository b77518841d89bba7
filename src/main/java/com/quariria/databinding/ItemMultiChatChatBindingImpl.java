/*
 * Maps the sixteen views of item_multi_chat_chat into the ItemMultiChatChatBinding fields and
 * keeps one dirty bit. mapBindings runs once over the root to fill a sixteen-slot array, and the
 * private constructor casts every slot into the matching superclass parameter. The constructor
 * then tags the root and invalidates. No expressions are bound, so executeBindings has nothing to
 * do but clear the bit.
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
public class ItemMultiChatChatBindingImpl extends ItemMultiChatChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of ids in the table, not the order of the superclass
        // fields; every cast below reads the slot assigned here.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the views with ids take slots 1 to 15.
        sViewsWithIds.put(R.id.image_multi_chat_profile, 1);
        sViewsWithIds.put(R.id.wrapper_profile, 2);
        sViewsWithIds.put(R.id.image_profile_badge, 3);
        sViewsWithIds.put(R.id.text_multi_chat_profile_name, 4);
        sViewsWithIds.put(R.id.text_multi_chat_age, 5);
        sViewsWithIds.put(R.id.text_multi_chat_distance, 6);
        sViewsWithIds.put(R.id.container_chatting_item, 7);
        sViewsWithIds.put(R.id.wrapper_chat, 8);
        sViewsWithIds.put(R.id.text_multi_chat, 9);
        sViewsWithIds.put(R.id.image_corner_1, 10);
        sViewsWithIds.put(R.id.image_corner_2, 11);
        sViewsWithIds.put(R.id.image_corner_3, 12);
        sViewsWithIds.put(R.id.image_corner_4, 13);
        sViewsWithIds.put(R.id.container_blind_chat, 14);
        sViewsWithIds.put(R.id.tv_blind_chat, 15);
    }

    public ItemMultiChatChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: root at 0 plus fifteen ids. Adding an id means a new put above and
        // raising this to 17, or that view's slot does not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemMultiChatChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by id to match the alphabetical parameter order. For
        // example, the first parameter, containerBlindChat, is slot 14, and the last,
        // wrapperProfile, is slot 2. Reordering either list without the other silently swaps views
        // of the same type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // containerChat holds slot 0, the root, so its plain tag is cleared here before setRootTag
        // attaches this binding to the root view.
        this.containerChat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field begins with every bit set; this narrows it to 0x1, the sole flag, and
                // hasPendingBindings stays true until executeBindings runs.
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
        // Returns true for any id and value without keeping either, because the layout has no
        // variables.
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
            // Clearing the flag is the whole rebind, done under the lock that invalidateAll and
            // hasPendingBindings also take.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
