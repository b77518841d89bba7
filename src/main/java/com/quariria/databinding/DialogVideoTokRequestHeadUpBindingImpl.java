/*
 * Binds the head-up request layout to a VideoTokRequestHeadUpDialog: the container gets the
 * dialog's swipe touch listener and the gender icon gets the drawable id from partnerSexBadge().
 * Construction resolves seven views, stores them through the superclass and queues a first bind;
 * setDialog stores a new dialog and queues another. mDirtyFlags, guarded by a lock on this,
 * records what changed, and executeBindings takes and clears it before reading the dialog.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

public class DialogVideoTokRequestHeadUpBindingImpl extends DialogVideoTokRequestHeadUpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 are found by id; slots 0 to 2 (the root, headUpContainer and ivGender) come
        // from the views' layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivProfile, 3);
        sViewsWithIds.put(R.id.tvNickName, 4);
        sViewsWithIds.put(R.id.tvInfo, 5);
        sViewsWithIds.put(R.id.btnCall, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogVideoTokRequestHeadUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogVideoTokRequestHeadUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, so btnCall is slot 6 and tvNickName
        // slot 4, not the id table's order.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Only the three tag-found views have their tags cleared; the id-mapped views are left as
        // they are.
        this.headUpContainer.setTag(null);
        this.ivGender.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs before any dialog can be set, so the first pass passes a null touch listener and
        // image resource 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough: 0x2 & 0x3 = 2, so executeBindings does its work.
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
        // Only id 5 maps to setDialog; any other id returns false and changes nothing.
        if (5 == variableId) {
            setDialog((com.quariria.ui.call.video.dialog.VideoTokRequestHeadUpDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.quariria.ui.call.video.dialog.VideoTokRequestHeadUpDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // ORing keeps a pending 0x2, so one pass serves both an invalidateAll and a new
            // dialog.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Taking and zeroing the flags under the lock lets a change made during this pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.ui.call.video.dialog.VideoTokRequestHeadUpDialog dialog = mDialog;
        // field com.quariria.ui.call.video.dialog.VideoTokRequestHeadUpDialog.onSwipeTouchListener
        com.quariria.util.OnSwipeTouchListener dialogOnSwipeTouchListener = null;
        // field com.quariria.ui.call.video.dialog.VideoTokRequestHeadUpDialog.partnerSexBadge
        int dialogPartnerSexBadge = 0;
        // Either bit triggers the same reads; with a null dialog the defaults stay, and a null
        // listener and resource 0 go to CommonBindingAdapter.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dialog != null) {
                    // read com.quariria.ui.call.video.dialog.VideoTokRequestHeadUpDialog.onSwipeTouchListener
                    dialogOnSwipeTouchListener = dialog.getOnSwipeTouchListener();
                    // read com.quariria.ui.call.video.dialog.VideoTokRequestHeadUpDialog.partnerSexBadge
                    dialogPartnerSexBadge = dialog.partnerSexBadge();
                }


                com.quariria.ui.adapter.CommonBindingAdapter.setOnTouchListener(this.headUpContainer, dialogOnSwipeTouchListener);
                com.quariria.ui.adapter.CommonBindingAdapter.setImageResource(this.ivGender, dialogPartnerSexBadge);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
