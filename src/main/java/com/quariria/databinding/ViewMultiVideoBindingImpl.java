/*
 * Concrete binding for the multi-video tile layout, which has no variables or expressions. The
 * static table gives fourteen child ids slots 1 to 14 of the array that mapBindings fills, and
 * slot 0 holds the root. The private constructor casts each slot into the matching parent field.
 * The dirty flag, guarded by this, records pending work: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class ViewMultiVideoBindingImpl extends ViewMultiVideoBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Key is the view id and value is the array slot; table order sets the slot numbers, not
        // the order of the fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_audio_profile, 1);
        sViewsWithIds.put(R.id.container_profile, 2);
        sViewsWithIds.put(R.id.multi_video_profile_image, 3);
        sViewsWithIds.put(R.id.multi_video_view, 4);
        sViewsWithIds.put(R.id.image_multi_media_user_frame, 5);
        sViewsWithIds.put(R.id.gradient_bottom, 6);
        sViewsWithIds.put(R.id.multi_video_index, 7);
        sViewsWithIds.put(R.id.multi_video_room_master_image, 8);
        sViewsWithIds.put(R.id.multi_video_user_info, 9);
        sViewsWithIds.put(R.id.multi_video_user_badge, 10);
        sViewsWithIds.put(R.id.image_mute_state, 11);
        sViewsWithIds.put(R.id.image_voice_active, 12);
        sViewsWithIds.put(R.id.image_manager_mute_state, 13);
        sViewsWithIds.put(R.id.border_side, 14);
    }

    public ViewMultiVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the fourteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewMultiVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot its id got in the table, in the parent constructor's
        // parameter order. For example, border_side is slot 14, so bindings[14] becomes
        // borderSide, and bindings[0], the root, becomes containerMultiVideoView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clears the root's existing tag before setRootTag stores this binding on the root.
        this.containerMultiVideoView.setTag(null);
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
        // No observable fields are registered, so no change ever triggers a rebind.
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
