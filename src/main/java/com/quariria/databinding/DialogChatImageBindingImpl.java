/*
 * Drives the image dialog's views from an ImageShowDialog. One click listener goes to the close,
 * left and right buttons and to the root, and a LiveData Boolean decides the arrows' visibility
 * and whether the pager scrolls. Three dirty bits track the work: 0x1 for a LiveData change, 0x2
 * for a new dialog and 0x4 for invalidateAll. executeBindings reads the LiveData and registers it
 * in observer slot 0, so later values come back through onFieldChange. It then reruns only the
 * adapters whose inputs changed.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class DialogChatImageBindingImpl extends DialogChatImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // container_contents has an id but no expression, so it is found by id and placed at index
        // 5.
        sViewsWithIds.put(R.id.container_contents, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogChatImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root, pager, left, right, close and contents views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogChatImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field, the multipleImages LiveData, which uses slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.btnClose.setTag(null);
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // The first bind sets bit 0x4, which passes both masks in executeBindings, so every
        // adapter runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (5 == variableId) {
            setDialog((com.quariria.ui.call.video.dialog.ImageShowDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.quariria.ui.call.video.dialog.ImageShowDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x2 also falls inside the 0x7 mask, so a new dialog causes its LiveData to be
            // re-registered on the next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; changes reported for any other slot are
                // ignored.
                return onChangeDialogMultipleImages((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogMultipleImages(androidx.lifecycle.LiveData<java.lang.Boolean> DialogMultipleImages, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells ViewDataBinding to schedule a
        // rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is swapped out under the lock, so a change that arrives during the bind
            // sets fresh bits for another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogMultipleImages = null;
        com.quariria.ui.call.video.dialog.ImageShowDialog dialog = mDialog;
        android.view.View.OnClickListener dialogGetClickListener = null;
        java.lang.Boolean dialogMultipleImagesGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (dialog != null) {
                    // read dialog.multipleImages
                    dialogMultipleImages = dialog.getMultipleImages();
                }
            // Registering null drops any previous observation, so swapping in a dialog, or null,
            // stops updates from the old LiveData.
            updateLiveDataRegistration(0, dialogMultipleImages);


            if (dialogMultipleImages != null) {
                // read dialog.multipleImages.getValue()
                dialogMultipleImagesGetValue = dialogMultipleImages.getValue();
            }
        }
        // Mask 0x6 leaves out the LiveData bit. Example: a new LiveData value sets only 0x1, and
        // 0x1 & 0x6 is 0, so the listeners are left alone while the 0x7 block below reruns.
        if ((dirtyFlags & 0x6L) != 0) {



                if (dialog != null) {
                    // read dialog.clickListener
                    dialogGetClickListener = dialog.getClickListener();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnClose, dialogGetClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnLeft, dialogGetClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnRight, dialogGetClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.mboundView0, dialogGetClickListener);
        }
        // With no dialog, or no value posted yet, a null Boolean is passed to all three adapters.
        if ((dirtyFlags & 0x7L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnLeft, dialogMultipleImagesGetValue, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnRight, dialogMultipleImagesGetValue, true);
            com.quariria.ui.adapter.CommonBindingAdapter.enableScroll(this.viewPager, dialogMultipleImagesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.multipleImages
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
