/*
 * Binds one FolderVo to a folder row: a cover image, a check indicator, and two text views for the
 * folder name and image count. setFolderData, or setVariable with the matching id, stores the
 * folder, sets a dirty bit and asks for a rebind. executeBindings later takes a snapshot of the
 * bits under the object lock, reads the folder's getters once and pushes the values through the
 * BindingAdapter helpers and TextViewBindingAdapter. No observable fields are registered, so a
 * change made inside the same FolderVo instance shows only after another set or invalidateAll.
 */
package com.lib.multiimagechooser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lib.multiimagechooser.BR;
import com.lib.multiimagechooser.R;

public class ListItemImagefolderBindingImpl extends ListItemImagefolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The layout view has an id but no expression, so it goes to slot 5 of the bindings array,
        // which the constructor casts to the ConstraintLayout field.
        sViewsWithIds.put(R.id.layout, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemImagefolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slots 0 to 4 come from the root and bound views, and
        // slot 5 comes from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemImagefolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Once each bound view is held in a field, its tag is reset to null.
        this.cover.setTag(null);
        this.indicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.size.setTag(null);
        setRootTag(root);
        // Runs even when no folder has been set, so the first pass binds null image, false check
        // and null texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces the all-ones start value
                // with only bit 0x2, which the 0x3 mask in executeBindings still matches.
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
        // Only the folderData id is accepted, and any other id returns false. An object that is
        // not a FolderVo under this id fails at the cast.
        if (BR.folderData == variableId) {
            setFolderData((com.lib.multiimagechooser.common.model.FolderVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFolderData(@Nullable com.lib.multiimagechooser.common.model.FolderVo FolderData) {
        this.mFolderData = FolderData;
        synchronized(this) {
            // The bit is ORed in so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.folderData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero local fields, so there is no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a setter running at the same time sets bits
            // for the next pass instead of having them wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String folderDataFolderName = null;
        java.lang.String folderDataImagesCount = null;
        android.net.Uri folderDataMainImage = null;
        boolean folderDataCheck = false;
        // A local copy keeps one pass on a single folder object even if the setter swaps it
        // midway.
        com.lib.multiimagechooser.common.model.FolderVo folderData = mFolderData;

        // The mask 0x3 covers the folderData bit 0x1 and the invalidateAll bit 0x2. For example,
        // right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views are bound.
        if ((dirtyFlags & 0x3L) != 0) {



                if (folderData != null) {
                    // read folderData.folderName
                    folderDataFolderName = folderData.getFolderName();
                    // read folderData.imagesCount
                    folderDataImagesCount = folderData.getImagesCount();
                    // read folderData.mainImage
                    folderDataMainImage = folderData.getMainImage();
                    // read folderData.check
                    folderDataCheck = folderData.isCheck();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lib.multiimagechooser.activity.adapter.BindingAdapter.setGlideImage(this.cover, folderDataMainImage, null);
            com.lib.multiimagechooser.activity.adapter.BindingAdapter.setIndicatorCheck(this.indicator, folderDataCheck);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, folderDataFolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, folderDataImagesCount);
        }
    }

    /**
     * Starts all-ones; the constructor's invalidateAll overwrites it to 0x2 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): folderData
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
