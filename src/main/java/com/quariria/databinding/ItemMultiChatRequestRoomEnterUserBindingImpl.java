/*
 * Builds ItemMultiChatRequestRoomEnterUserBinding from an inflated
 * item_multi_chat_request_room_enter_user tree. The static block gives seven view ids slots 1 to
 * 7. The public constructor has mapBindings fill an 8-slot array with those views and the
 * ConstraintLayout root at slot 0. The private constructor passes slots 1 to 7 up and keeps the
 * root in a private field. With no expressions, mDirtyFlags alone tracks whether a rebind is
 * pending.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class ItemMultiChatRequestRoomEnterUserBindingImpl extends ItemMultiChatRequestRoomEnterUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the root is found by its tag; every other view is reached by id.
        sViewsWithIds.put(R.id.item_multi_chat_user_img, 1);
        sViewsWithIds.put(R.id.item_multi_chat_user_name, 2);
        sViewsWithIds.put(R.id.item_multi_chat_user_age, 3);
        sViewsWithIds.put(R.id.item_multi_chat_user_loc, 4);
        sViewsWithIds.put(R.id.tv_remain_time, 5);
        sViewsWithIds.put(R.id.btn_accept_user, 6);
        sViewsWithIds.put(R.id.btn_reject_user, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMultiChatRequestRoomEnterUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest slot, 7, which holds the reject button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMultiChatRequestRoomEnterUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slots are picked by id:
        // btn_accept_user holds slot 6 and goes first, and btn_reject_user at slot 7 goes second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has found the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that later lookups on that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the sole flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays non-zero from construction until the first executeBindings, because the
            // constructor ends with invalidateAll.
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
