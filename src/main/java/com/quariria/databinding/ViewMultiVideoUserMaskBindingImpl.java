/*
 * Binds a root RelativeLayout and four child views, and the layout has no data variables. The
 * constructor finds the views by id through mapBindings. A dirty flag then only records whether a
 * rebind is pending, until executeBindings clears it.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

public class ViewMultiVideoUserMaskBindingImpl extends ViewMultiVideoUserMaskBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot in the bindings array where the view lands. Slot 0 holds the
        // root, so five slots are needed, which matches the count passed to mapBindings below.
        sViewsWithIds.put(R.id.image_user_sound_state, 1);
        sViewsWithIds.put(R.id.image_master_badge, 2);
        sViewsWithIds.put(R.id.image_user_sex_badge, 3);
        sViewsWithIds.put(R.id.text_user_nickName, 4);
    }

    public ViewMultiVideoUserMaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMultiVideoUserMaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read slots by the id map. Slot 2 (image_master_badge) fills the first
        // ImageView argument and slot 1 (image_user_sound_state) fills the third. The root in slot
        // 0 becomes the RelativeLayout field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.userControlMask.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with the one defined bit. Any non-zero
                // value makes hasPendingBindings return true until executeBindings resets it.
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
        // Nothing is stored here, and the call reports true for every id.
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
