/*
 * Concrete binding for view_call_mission_item. A static table gives each of the seventeen
 * identified views a slot from 1 to 17, and mapBindings fills an 18-element array with the root in
 * slot 0. The private constructor casts each slot into the parent's field in the parent's
 * parameter order, and keeps the root privately as mboundView0 without exposing it. A dirty-flag
 * word, guarded by the instance lock, tracks pending work, but executeBindings only clears it
 * because this binding has no variables to evaluate.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class ViewCallMissionItemBindingImpl extends ViewCallMissionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Example: R.id.text_mission_progress maps to slot 10, so bindings[10] becomes
        // textMissionProgress, the fourteenth view argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_mission_icon, 1);
        sViewsWithIds.put(R.id.image_discount_badge, 2);
        sViewsWithIds.put(R.id.text_sub_title, 3);
        sViewsWithIds.put(R.id.image_discount_arrow, 4);
        sViewsWithIds.put(R.id.text_main_title, 5);
        sViewsWithIds.put(R.id.container_mission_progress_bar, 6);
        sViewsWithIds.put(R.id.mission_progress_bar_background, 7);
        sViewsWithIds.put(R.id.mission_progress_bar, 8);
        sViewsWithIds.put(R.id.mission_complete_progress_bar_background, 9);
        sViewsWithIds.put(R.id.text_mission_progress, 10);
        sViewsWithIds.put(R.id.container_mission_reward, 11);
        sViewsWithIds.put(R.id.mission_reward_value, 12);
        sViewsWithIds.put(R.id.text_mission_reward_title, 13);
        sViewsWithIds.put(R.id.text_mission_reward_value, 14);
        sViewsWithIds.put(R.id.mission_complete_value, 15);
        sViewsWithIds.put(R.id.text_mission_complete, 16);
        sViewsWithIds.put(R.id.image_mission_complete, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewCallMissionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root's slot 0 plus slots 1 to 17 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewCallMissionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root so a later bind
        // on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit. That initial value keeps
                // hasPendingBindings true until the first executeBindings runs.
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
        // Returns true for every id and stores nothing, since this binding declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to the parent is 0), so there is
        // never a change to handle.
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
}
