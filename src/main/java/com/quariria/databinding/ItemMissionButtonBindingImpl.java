/*
 * Resolves the views of item_mission_button into the final fields of ItemMissionButtonBinding and
 * keeps a dirty flag that only records whether a rebind is pending. The public constructor walks
 * the view tree once through mapBindings, and the private one casts each slot into the superclass
 * fields. It then marks the binding dirty and requests a rebind. Because no expressions are bound,
 * executeBindings only clears the flag.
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
public class ItemMissionButtonBindingImpl extends ItemMissionButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; these slot numbers
        // decide which bindings index each cast below reads.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the views with ids take slots 1 to 5.
        sViewsWithIds.put(R.id.progress_mission_background, 1);
        sViewsWithIds.put(R.id.progress_mission, 2);
        sViewsWithIds.put(R.id.image_goal, 3);
        sViewsWithIds.put(R.id.text_goal, 4);
        sViewsWithIds.put(R.id.text_progress_value, 5);
    }

    public ItemMissionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus five ids. Giving one more view an id means adding an entry
        // above and raising this to 7, or the new slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMissionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in its own parameter order, not in slot order, so each
        // argument picks its slot by id: imageGoal comes from slot 3 and progressMissionBackground
        // from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's plain tag, then setRootTag records this binding on the root view so
        // that a later bind on the same view can find it.
        this.containerSwipeMissionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this call narrows it to 0x1, the only
                // flag this binding has. hasPendingBindings then stays true until executeBindings
                // runs.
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
        // Accepts any id and value without storing anything and returns true whatever is passed,
        // since the layout declares no variables.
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
            // Only clears the flag, under the same lock that invalidateAll and hasPendingBindings
            // use, because there are no view values to compute.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
