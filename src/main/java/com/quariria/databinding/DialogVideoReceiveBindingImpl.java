/*
 * Pushes a VideoTokReceiveDialog's values into the incoming video call views. The constructor maps
 * the inflated tree into a 17-slot array, hands the views to the parent and clears their lookup
 * tags. It then calls invalidateAll, so a first pass runs even before a dialog is set. setDialog
 * and invalidateAll both raise bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, reads each value from the dialog once, and
 * writes the texts, click listeners, badge image and profile frame in one step.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

public class DialogVideoReceiveBindingImpl extends DialogVideoReceiveBinding {

    /**
     * There are no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression get slots 12 to 16 of the bindings array.
     * Slots 0 to 11 come from the layout's binding tags, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_video_receive_vertical, 12);
        sViewsWithIds.put(R.id.image_video_popup_upper_profile, 13);
        sViewsWithIds.put(R.id.container_dialog_video_receive_tip, 14);
        sViewsWithIds.put(R.id.text_dialog_video_receive_title, 15);
        sViewsWithIds.put(R.id.text_dialog_video_receive_desc_auto_cancel, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogVideoReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot index, 16, so every mapped view has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogVideoReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor's parameters; for example, the accept
        // button is slot 11 and the title text is slot 15.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            );
        // Only views found through binding tags have their tags cleared; the five found by id in
        // sViewsWithIds are left as they are.
        this.btnDialogVideoReceiveAccept.setTag(null);
        this.btnDialogVideoReceiveBlock.setTag(null);
        this.btnDialogVideoReceiveDeny.setTag(null);
        this.imageDialogVideoBadgeIcon.setTag(null);
        this.imageVideoProfileFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDialogVideoCenterCrystalCount.setTag(null);
        this.textDialogVideoDescDistance.setTag(null);
        this.textDialogVideoPartnerInfo.setTag(null);
        this.textDialogVideoPartnerName.setTag(null);
        this.textDialogVideoProfileMessage.setTag(null);
        this.textDialogVideoReceiveTip.setTag(null);
        // Stores this binding on the root so later bind calls on the same root can find it.
        setRootTag(root);
        // Forces the first pass; without it the views would keep their layout defaults until
        // setDialog was called.
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 0x2 instead of OR-ing. Because executeBindings tests (flags
     * & 0x3), this still causes a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the initial all-ones value that exists before
     * the constructor's invalidateAll.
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
     * Generic entry point for the data binding runtime. Id 5 is routed to setDialog and is also
     * the id setDialog notifies. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setDialog((com.quariria.ui.call.video.dialog.VideoTokReceiveDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is raised, and executeBindings reads mDialog only after
     * taking the bits, so a pass started after this call sees the new dialog.
     */
    public void setDialog(@Nullable com.quariria.ui.call.video.dialog.VideoTokReceiveDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, because the parent was given 0 local fields, so a field
     * change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bits are swapped out under the lock, so a setDialog that arrives during this pass
     * schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String locationInfoTextDialogGet = null;
        java.lang.String myCrystalCountTextDialogGet = null;
        java.lang.String partnerIntroductionMessageDialogGet = null;
        java.lang.String userNameDialogGet = null;
        boolean conversationEnterDataIsVipUser = false;
        android.view.View.OnClickListener DialogOnClickAccept = null;
        android.view.View.OnClickListener DialogOnClickBlock = null;
        // Read once into a local so every value in this pass comes from the same dialog.
        com.quariria.ui.call.video.dialog.VideoTokReceiveDialog Dialog = mDialog;
        java.lang.String shortInfoTextDialogGet = null;
        android.view.View.OnClickListener DialogOnClickReject = null;
        int RCImageVipFrameInVideoTokVvipRCImageVvipFrameInVideoTokF = 0;
        boolean conversationEnterDataIsVip = false;
        int DialogPartnerSexBadge = 0;
        java.lang.String tipDialogGet = null;
        android.graphics.drawable.Drawable JavaLangObjectImageViewImageVideoProfileFrameAndroidDrawableAppCompatResourcesGetDrawableImageViewImageVideoProfileFrameImageVideoProfileFrameGetContextRCImageVipFrameInVideoTokVvipRCImageVvipFrameInVideoTokF = null;
        com.quariria.data.model.ConversationEnterData DialogConversationEnterData = null;

        // Either bit 0x1 (setDialog) or 0x2 (invalidateAll) runs the whole pass; there are no
        // partial updates.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dialog every local keeps its default: null texts and listeners,
                // badge resource 0, and both VIP flags false.
                if (Dialog != null) {
                    // read Dialog.locationInfoText
                    locationInfoTextDialogGet = Dialog.locationInfoText();
                    // read Dialog.myCrystalCountText
                    myCrystalCountTextDialogGet = Dialog.myCrystalCountText();
                    // read Dialog.partnerIntroductionMessage
                    partnerIntroductionMessageDialogGet = Dialog.partnerIntroductionMessage();
                    // read Dialog.userName
                    userNameDialogGet = Dialog.getUserName();
                    // read Dialog.getOnClickAccept
                    DialogOnClickAccept = Dialog.getOnClickAccept();
                    // read Dialog.getOnClickBlock
                    DialogOnClickBlock = Dialog.getOnClickBlock();
                    // read Dialog.shortInfoText
                    shortInfoTextDialogGet = Dialog.shortInfoText();
                    // read Dialog.getOnClickReject
                    DialogOnClickReject = Dialog.getOnClickReject();
                    // read Dialog.partnerSexBadge
                    DialogPartnerSexBadge = Dialog.partnerSexBadge();
                    // read Dialog.getTip
                    tipDialogGet = Dialog.getTip();
                    // read Dialog.conversationEnterData
                    DialogConversationEnterData = Dialog.getConversationEnterData();
            }


                // Null enter data leaves both VIP flags false.
                if (DialogConversationEnterData != null) {
                    // read Dialog.conversationEnterData.isVipUser
                    conversationEnterDataIsVipUser = DialogConversationEnterData.isVipUser();
                    // read Dialog.conversationEnterData.isVip
                    conversationEnterDataIsVip = DialogConversationEnterData.isVip();
                }
            // Records the frame branch in bit 0x8 (isVip) or 0x4 (not isVip), so the 0xb test that
            // follows holds in either case.
            if((dirtyFlags & 0x3L) != 0) {
                if(conversationEnterDataIsVip) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                // When isVip is true the frame is image_vip_frame_in_video_tok. Otherwise,
                // including with a null dialog, it is image_vvip_frame_in_video_tok.
                if(conversationEnterDataIsVip) {
                        RCImageVipFrameInVideoTokVvipRCImageVvipFrameInVideoTokF = com.quariria.R.drawable.image_vip_frame_in_video_tok;
                }
                else {
                        RCImageVipFrameInVideoTokVvipRCImageVvipFrameInVideoTokF = com.quariria.R.drawable.image_vvip_frame_in_video_tok;
                }

                    // read AppCompatResources.getDrawable(Dialog.conversationEnterData.isVip ? R.drawable.image_vip_frame_in_video_tok : R.drawable.image_vvip_frame_in_video_tok)
                    JavaLangObjectImageViewImageVideoProfileFrameAndroidDrawableAppCompatResourcesGetDrawableImageViewImageVideoProfileFrameImageVideoProfileFrameGetContextRCImageVipFrameInVideoTokVvipRCImageVvipFrameInVideoTokF = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageVideoProfileFrame.getContext(), RCImageVipFrameInVideoTokVvipRCImageVvipFrameInVideoTokF);
            }
        }
        // Every bound view is written on each pass, so clearing the dialog also pushes null texts
        // and listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnDialogVideoReceiveAccept, DialogOnClickAccept);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnDialogVideoReceiveBlock, DialogOnClickBlock);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnDialogVideoReceiveDeny, DialogOnClickReject);
            // The badge gets the dialog's partnerSexBadge resource id, or 0 when no dialog is set.
            com.quariria.ui.adapter.CommonBindingAdapter.setImageResource(this.imageDialogVideoBadgeIcon, DialogPartnerSexBadge);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageVideoProfileFrame, JavaLangObjectImageViewImageVideoProfileFrameAndroidDrawableAppCompatResourcesGetDrawableImageViewImageVideoProfileFrameImageVideoProfileFrameGetContextRCImageVipFrameInVideoTokVvipRCImageVvipFrameInVideoTokF);
            // The frame drawable is always assigned, but its visibility follows isVipUser, which
            // is separate from the isVip flag that chose the drawable.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.imageVideoProfileFrame, conversationEnterDataIsVipUser, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogVideoCenterCrystalCount, myCrystalCountTextDialogGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogVideoDescDistance, locationInfoTextDialogGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogVideoPartnerInfo, shortInfoTextDialogGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogVideoPartnerName, userNameDialogGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogVideoProfileMessage, partnerIntroductionMessageDialogGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogVideoReceiveTip, tipDialogGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
        flag 2 (0x4L): Dialog.conversationEnterData.isVip ? R.drawable.image_vip_frame_in_video_tok : R.drawable.image_vvip_frame_in_video_tok == false
        flag 3 (0x8L): Dialog.conversationEnterData.isVip ? R.drawable.image_vip_frame_in_video_tok : R.drawable.image_vvip_frame_in_video_tok == true
    flag mapping end*/
}
