/*
 * Concrete binding for the floating media layout. The constructor locates the three views with
 * mapBindings, clears their binding tags and invalidates everything. The first executeBindings
 * pass therefore applies both the one-time container setup and the current listener. Pending work
 * is tracked in mDirtyFlags, where bit 0x1 means the click listener changed and bit 0x2 means a
 * full invalidation. Setters and invalidateAll set bits under the object lock and request a
 * rebind. executeBindings snapshots and clears the bits under that same lock, then applies only
 * the parts those bits cover.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

public class IncludeMultiMediaFloatingBindingImpl extends IncludeMultiMediaFloatingBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // layout_floating_grid has an id but no binding expression, so it is located by id into
        // slot 2. Slots 0 and 1 come from the binding tags on the container and the image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_floating_grid, 2);
    }

    public IncludeMultiMediaFloatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, matching the three slots cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeMultiMediaFloatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.quariria.ui.widget.DraggableConstraintView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.gridlayout.widget.GridLayout) bindings[2]
            );
        // Binding tags are needed only for mapBindings, so they are cleared. setRootTag lets a
        // later bind on the same root find this binding.
        this.containerMediaFloating.setTag(null);
        this.imageMediaOut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 also satisfies the 0x3 test in executeBindings,
                // so a pending listener change is still applied.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 4 is the binding id of clickListener
        if (4 == variableId) {
            setClickListener((com.quariria.util.SafeClick.OnSafeClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.quariria.util.SafeClick.OnSafeClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // ORs in the listener bit so that a pending 0x2 invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable property 4, then schedules executeBindings instead of
        // touching the view here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing inside one lock means a setter running at the same time sets
            // bits for the next pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        com.quariria.util.SafeClick.OnSafeClickListener clickListener = mClickListener;
        // Only invalidateAll sets 0x2, so drag and outline clipping are applied once per
        // invalidation. setClipToOutline needs API 21.
        if ((dirtyFlags & 0x2L) != 0) {
            this.containerMediaFloating.setEnableDrag(true);
            if (getBuildSdkInt() >= 21) {
                this.containerMediaFloating.setClipToOutline(true);
            }
        }
        // After construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the listener, still
        // null at that point, is applied too. A later setClickListener gives 0x1, which skips the
        // 0x2 block and rebinds only the image.
        if ((dirtyFlags & 0x3L) != 0) {
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.imageMediaOut, clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
