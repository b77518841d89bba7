/*
 * Connects the image detail layout to its variables. textImageCount shows the item view model's
 * textInfo LiveData, and the back button gets clickListener. setItemViewModel and setClickListener
 * set bits 0x2 and 0x4 and request a rebind, while the textInfo observer in slot 0 sets 0x1.
 * executeBindings takes the bits and updates only the views they guard. setDialog stores its
 * argument but marks nothing dirty, and executeBindings never reads the dialog.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class DialogImageDetailViewBindingImpl extends DialogImageDetailViewBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Unbound views with ids, placed in slots 3–5. Slots 0–2 are the tagged bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container_header, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.recycler_images, 5);
    }

    /**
     * The bound root layout in slot 0, which the superclass does not expose.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogImageDetailViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A six-entry array covers the slots 0–5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogImageDetailViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: only the textInfo LiveData is observed.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.btnBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textImageCount.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. Both masks in executeBindings, 0x13 and 0x14,
                // contain it, so every view is refreshed.
                mDirtyFlags = 0x10L;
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
        // Ids 11, 4 and 5 are accepted; any other id returns false.
        if (11 == variableId) {
            setItemViewModel((com.quariria.ui.dialog.ImageDetailDialogViewModel) variable);
        }
        else if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setDialog((com.quariria.ui.dialog.ImageDetailDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.quariria.ui.dialog.ImageDetailDialogViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x2 forces textInfo to be re-read and its observer moved to the new view model's
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x4 is only in mask 0x14, so a new listener re-wires btnBack without re-reading the
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.quariria.ui.dialog.ImageDetailDialog Dialog) {
        // Only stores the reference. No flag is set and no rebind is requested, so the views are
        // unaffected.
        this.mDialog = Dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelTextInfo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelTextInfo(androidx.lifecycle.LiveData<java.lang.String> ItemViewModelTextInfo, int fieldId) {
        // LiveData changes come in as fieldId 0; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes that arrive mid-pass schedule
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> itemViewModelTextInfo = null;
        java.lang.String itemViewModelTextInfoGetValue = null;
        com.quariria.ui.dialog.ImageDetailDialogViewModel itemViewModel = mItemViewModel;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Worked example: after setClickListener alone the flags are 0x4, and 0x4 & 0x13 is 0, so
        // the text is skipped while 0x4 & 0x14 matches. A textInfo change gives 0x1, which matches
        // only this branch.
        if ((dirtyFlags & 0x13L) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.textInfo
                    itemViewModelTextInfo = itemViewModel.getTextInfo();
                }
                // A null view model passes null, which drops the slot 0 observer.
                updateLiveDataRegistration(0, itemViewModelTextInfo);


                if (itemViewModelTextInfo != null) {
                    // read itemViewModel.textInfo.getValue()
                    itemViewModelTextInfoGetValue = itemViewModelTextInfo.getValue();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnBack, clickListener);
        }
        // A null view model or null LiveData value sets null text on textImageCount.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textImageCount, itemViewModelTextInfoGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.textInfo
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): clickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
