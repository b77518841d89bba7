/*
 * Concrete binding for dialog_video_request that locates its views, tracks which inputs changed in
 * a dirty-flag word, and copies values from a VideoTokRequestDialog into the views. The
 * constructor maps the layout's views into a 14-slot array, hands them to the base class, clears
 * their lookup tags and marks everything dirty. setDialog and invalidateAll each set a bit and
 * request a rebind. executeBindings later takes and clears the bits under the lock, reads the
 * dialog once and pushes texts, the badge image and the cancel listener into the views.
 * mDirtyFlags is the shared mutable state and is read and written inside synchronized blocks.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.video.dialog.VideoTokRequestDialog;

public class DialogVideoRequestBindingImpl extends DialogVideoRequestBinding {

    /**
     * No included layouts, so mapBindings resolves only tagged views and the ID table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to their slots in the bindings array, here slots 9 to 13; slots 0 to 8 are the
     * views whose tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_video_receive_vertical, 9);
        sViewsWithIds.put(R.id.image_video_popup_upper_profile, 10);
        sViewsWithIds.put(R.id.text_dialog_video_request_state, 11);
        sViewsWithIds.put(R.id.text_dialog_video_receive_desc_auto_cancel, 12);
        sViewsWithIds.put(R.id.text_dialog_video_request_timer, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Public entry point: 14 is the length of the bindings array, one slot for each index from 0
     * to 13 used below.
     */
    public DialogVideoRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order; a wrong index puts the wrong
     * view in a field or fails with ClassCastException. Local field count 0 matches onFieldChange
     * tracking nothing.
     */
    private DialogVideoRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags mapBindings used to find these views, so the tags no longer hold
        // lookup markers.
        this.btnDialogVideoRequestCancel.setTag(null);
        this.imageDialogVideoBadgeIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textDialogVideoCenterTip.setTag(null);
        this.textDialogVideoDescDistance.setTag(null);
        this.textDialogVideoPartnerInfo.setTag(null);
        this.textDialogVideoPartnerName.setTag(null);
        this.textDialogVideoProfileMessage.setTag(null);
        // Stores this binding on the root view so a later bind on that view returns this instance
        // instead of mapping the views again.
        setRootTag(root);
        // Schedules the first pass that fills every view from mDialog, which is still null at this
        // point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough, because executeBindings tests
                // the mask 0x3 and rebinds everything for either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the dialog's variable id, the same id setDialog reports through
        // notifyPropertyChanged; any other id returns false, and a value of the wrong type for id
        // 5 makes the cast throw.
        if (5 == variableId) {
            setDialog((com.quariria.ui.call.video.dialog.VideoTokRequestDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the dialog, sets bit 0x1, notifies property observers, then asks for a rebind; the
     * views change only when executeBindings runs, not here.
     */
    public void setDialog(@Nullable VideoTokRequestDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the dialog never trigger a rebind on
        // their own; only setDialog and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setDialog arriving during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogShortInfoTextJavaLangObjectNull = null;
        java.lang.String dialogNeedCrystalCountTextJavaLangObjectNull = null;
        // Read once into a local so every value in this pass comes from the same dialog even if
        // mDialog is replaced meanwhile.
        com.quariria.ui.call.video.dialog.VideoTokRequestDialog dialog = mDialog;
        java.lang.String dialogUserName = null;
        java.lang.String dialogPartnerIntroductionMessageJavaLangObjectNull = null;
        int dialogPartnerSexBadge = 0;
        java.lang.String dialogMyCrystalCountTextJavaLangObjectNull = null;
        java.lang.String dialogLocationInfoTextJavaLangObjectNull = null;
        android.view.View.OnClickListener dialogOnClickCancel = null;

        // Example: after setDialog the flags are 0x1 and 0x1 & 0x3 = 1; after invalidateAll they
        // are 0x2 and 0x2 & 0x3 = 2; both are nonzero, so both paths rebind.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dialog the locals keep their defaults: null strings, a null cancel
                // listener and badge resource 0.
                if (dialog != null) {
                    // read dialog.shortInfoText()
                    dialogShortInfoTextJavaLangObjectNull = dialog.shortInfoText();
                    // read dialog.needCrystalCountText()
                    dialogNeedCrystalCountTextJavaLangObjectNull = dialog.needCrystalCountText();
                    // read dialog.userName
                    dialogUserName = dialog.getUserName();
                    // read dialog.partnerIntroductionMessage()
                    dialogPartnerIntroductionMessageJavaLangObjectNull = dialog.partnerIntroductionMessage();
                    // read dialog.myCrystalCountText()
                    dialogMyCrystalCountTextJavaLangObjectNull = dialog.myCrystalCountText();
                    // read dialog.locationInfoText()
                    dialogLocationInfoTextJavaLangObjectNull = dialog.locationInfoText();
                    // read dialog.onClickCancel
                    dialogOnClickCancel = dialog.getOnClickCancel();
                    // read dialog.partnerSexBadge()
                    dialogPartnerSexBadge = dialog.partnerSexBadge();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for a null dialog too, so the adapters receive those null and 0 defaults rather
            // than being skipped.
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnDialogVideoRequestCancel, dialogOnClickCancel);
            com.quariria.ui.adapter.CommonBindingAdapter.setImageResource(this.imageDialogVideoBadgeIcon, dialogPartnerSexBadge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogNeedCrystalCountTextJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogVideoCenterTip, dialogMyCrystalCountTextJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogVideoDescDistance, dialogLocationInfoTextJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogVideoPartnerInfo, dialogShortInfoTextJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogVideoPartnerName, dialogUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogVideoProfileMessage, dialogPartnerIntroductionMessageJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
