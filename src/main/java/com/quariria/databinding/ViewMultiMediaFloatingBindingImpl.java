/*
 * Concrete binding for the multimedia floating layout, which has no variables or expressions. The
 * static table maps seven child ids to slots 1 to 7 of the array that mapBindings fills, and slot
 * 0 holds the root. The private constructor hands those slots to the parent's fields. The long
 * mDirtyFlags, guarded by this, records pending work: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class ViewMultiMediaFloatingBindingImpl extends ViewMultiMediaFloatingBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Key is the view id and value is the slot in the bindings array; for example
        // multi_media_floating_view is slot 2, so bindings[2] becomes the FrameLayout field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.multi_media_floating_profile_image, 1);
        sViewsWithIds.put(R.id.multi_media_floating_view, 2);
        sViewsWithIds.put(R.id.container_multi_video_floating_audio_mute_status, 3);
        sViewsWithIds.put(R.id.image_voice_active_floating_video, 4);
        sViewsWithIds.put(R.id.container_floating_mute_status_by_manager2, 5);
        sViewsWithIds.put(R.id.image_multi_video_floating_audio_mute_status_by_manager, 6);
        sViewsWithIds.put(R.id.image_multi_video_floating_video_mute_status_by_manager, 7);
    }

    public ViewMultiMediaFloatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewMultiMediaFloatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: bindings[5] comes first
        // because container_floating_mute_status_by_manager2 was given slot 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the root's existing tag before setRootTag stores this binding on the root.
        this.containerMultiMediaFloatingView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit this binding uses.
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
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
