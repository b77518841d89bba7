/*
 * Binds a GiftItemDialog to the gift item dialog layout. The dialog's click listener goes to three
 * views, its isSelectedItem LiveData decides whether the send button is enabled, and its
 * crystalCount LiveData fills the remaining jewel text. setDialog, the LiveData change callbacks
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose masks overlap them.
 * The two LiveData objects are watched through local field slots 0 and 1, which are registered
 * again on every pass that reads them.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class DialogMultiChatGiftItemBindingImpl extends DialogMultiChatGiftItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 5 to 9 of the bindings array; slots 0 to 4 are the views that
     * mapBindings finds by tag instead of by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_gift_header, 5);
        sViewsWithIds.put(R.id.text_send_gift, 6);
        sViewsWithIds.put(R.id.image_jewel, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.recycler_view_item, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the layout's views into a 10-slot array covering indices 0 to 9, which the private
     * constructor then casts into the base class's view fields.
     */
    public DialogMultiChatGiftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogMultiChatGiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields and matches the LiveData slots 0 and 1
        // that executeBindings registers; the array slots are passed in the base constructor's
        // parameter order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find slots 0 to 4; the root then gets the tag
        // that links this binding to its view.
        this.buttonBuyCrystal.setTag(null);
        this.buttonItemSend.setTag(null);
        this.imagePrev.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textRemainJewel.setTag(null);
        setRootTag(root);
        // Schedules a full first bind so every view gets its starting values.
        invalidateAll();
    }

    /**
     * Assigns 0x8 instead of ORing it; every mask in executeBindings includes this bit, so the
     * next pass reads and applies everything, including the one-time visibility call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5, the dialog, is accepted; any other id changes nothing and returns false
     * so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setDialog((com.quariria.multichat.GiftItemDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the dialog before marking bit 0x4 under the lock, so the rebind sees the new value. A
     * null dialog is accepted: it gives null listeners, a send button set to disabled and a null
     * value passed to the text adapter.
     */
    public void setDialog(@Nullable com.quariria.multichat.GiftItemDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that was passed to updateLiveDataRegistration, 0 for isSelectedItem
     * and 1 for crystalCount; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogIsSelectedItem((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialogCrystalCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a value change; it marks bit 0x1 and returns true, and other field
     * ids are ignored.
     */
    private boolean onChangeDialogIsSelectedItem(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as above but marks bit 0x2, so only the jewel text is refreshed.
     */
    private boolean onChangeDialogCrystalCount(androidx.lifecycle.LiveData<java.lang.String> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the dirty bits under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost. For example, after
        // isSelectedItem changes the snapshot is 0x1: 0x1 & 0xc is 0, 0x1 & 0xd is 0x1 and 0x1 &
        // 0xe is 0, so only the enabled state is read and set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsSelectedItem = null;
        androidx.lifecycle.LiveData<java.lang.String> dialogCrystalCount = null;
        com.quariria.util.SafeClick.OnSafeClickListener androidViewViewOnClickListenerUtilSafeClickOnSafeClickListener = null;
        java.lang.String dialogCrystalCountGetValue = null;
        com.quariria.multichat.GiftItemDialog dialog = mDialog;
        boolean androidxDatabindingViewDataBindingSafeUnboxDialogIsSelectedItemGetValue = false;
        java.lang.Boolean dialogIsSelectedItemGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Reads the listener only when the dialog itself changed or everything was
            // invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (dialog != null) {
                        // read dialog.singleClickListener
                        androidViewViewOnClickListenerUtilSafeClickOnSafeClickListener = dialog.getSingleClickListener();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0) || ((dirtyFlags & 0xcL) != 0)) {

                    if (dialog != null) {
                        // read dialog.isSelectedItem
                        dialogIsSelectedItem = dialog.isSelectedItem();
                    }
                    // Registering slot 0 again on each read swaps the observed LiveData if the
                    // dialog now returns a different one, and stops observing when it is null.
                    updateLiveDataRegistration(0, dialogIsSelectedItem);


                    // safeUnbox below turns a null value, or a missing dialog, into false, so the
                    // send button stays disabled until a true value arrives.
                    if (dialogIsSelectedItem != null) {
                        // read dialog.isSelectedItem.getValue()
                        dialogIsSelectedItemGetValue = dialogIsSelectedItem.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.isSelectedItem.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDialogIsSelectedItemGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogIsSelectedItemGetValue);
            }
            if (((dirtyFlags & 0xeL) != 0) || ((dirtyFlags & 0xcL) != 0)) {

                    if (dialog != null) {
                        // read dialog.crystalCount
                        dialogCrystalCount = dialog.getCrystalCount();
                    }
                    // Slot 1 follows the same registration rule for crystalCount.
                    updateLiveDataRegistration(1, dialogCrystalCount);


                    if (dialogCrystalCount != null) {
                        // read dialog.crystalCount.getValue()
                        dialogCrystalCountGetValue = dialogCrystalCount.getValue();
                    }
            }
        }
        // The same listener object is set on all three views.
        if ((dirtyFlags & 0xcL) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.buttonBuyCrystal, androidViewViewOnClickListenerUtilSafeClickOnSafeClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.buttonItemSend, androidViewViewOnClickListenerUtilSafeClickOnSafeClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.imagePrev, androidViewViewOnClickListenerUtilSafeClickOnSafeClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.buttonItemSend.setEnabled(androidxDatabindingViewDataBindingSafeUnboxDialogIsSelectedItemGetValue);
        }
        // Runs only after invalidateAll (bit 0x8), never after a dialog or LiveData change, and
        // its arguments are constants.
        if ((dirtyFlags & 0x8L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.buttonItemSend, null, true);
        }
        // 0xe covers crystalCount, the dialog and full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRemainJewel, dialogCrystalCountGetValue);
        }
    }
    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 0x8 before any
     * pass runs; the bits follow the mapping below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.isSelectedItem
        flag 1 (0x2L): dialog.crystalCount
        flag 2 (0x4L): dialog
        flag 3 (0x8L): null
    flag mapping end*/
}
