/*
 * Binds the request preview layout to a VideoTokRequestPreviewDialog: the partner's nickname goes
 * to an unnamed TextView, and the profile image view is loaded from the conversation data's image
 * URL with the dialog's default image. The constructor resolves eleven views, passes ten to the
 * superclass, keeps the nickname TextView itself and queues a first bind. setDialog stores a new
 * dialog and queues another. mDirtyFlags, locked on this, records pending work; executeBindings
 * takes and clears it, reads every value first, then applies them.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

public class DialogVideoTokRequestPreviewBindingImpl extends DialogVideoTokRequestPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 10 are found by id; slots 0 to 2 (the root container, ivPtrProfile and the
        // nickname TextView) come from layout tags.
        sViewsWithIds.put(R.id.preVideoViewContainer, 3);
        sViewsWithIds.put(R.id.endContainer, 4);
        sViewsWithIds.put(R.id.tvEndTimer, 5);
        sViewsWithIds.put(R.id.btnEnd, 6);
        sViewsWithIds.put(R.id.endGuideline, 7);
        sViewsWithIds.put(R.id.settingContainer, 8);
        sViewsWithIds.put(R.id.btnMic, 9);
        sViewsWithIds.put(R.id.btnSpeaker, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogVideoTokRequestPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogVideoTokRequestPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to videoCallContainer, so the root itself is that field; the argument order
        // follows the superclass constructor, not the id table.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.ivPtrProfile.setTag(null);
        // The nickname TextView has no public field and is held only here, so executeBindings can
        // set its text.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.videoCallContainer.setTag(null);
        setRootTag(root);
        // With no dialog yet, the first pass sets null text and a null URL with default image 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test in executeBindings (0x2 & 0x3 = 2) without marking the
                // dialog.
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
        // Only id 5 reaches setDialog; any other id returns false and stores nothing.
        if (5 == variableId) {
            setDialog((com.quariria.ui.call.video.dialog.VideoTokRequestPreviewDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.quariria.ui.call.video.dialog.VideoTokRequestPreviewDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // ORing preserves a pending 0x2 from invalidateAll.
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
            // Copying and zeroing under the lock lets changes made during this pass set bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.ui.call.video.dialog.VideoTokRequestPreviewDialog dialog = mDialog;
        // field com.quariria.ui.call.video.dialog.VideoTokRequestPreviewDialog.partnerNickName
        java.lang.String DialogpartnerNickName = null;
        // field com.quariria.ui.call.video.dialog.VideoTokRequestPreviewDialog::partnerNickName
        java.lang.String ConversationEnterDatagetPartnerNickName = null;
        // field com.quariria.ui.call.video.dialog.VideoTokRequestPreviewDialog.defaultImage
        int DialogdefaultImage = 0;
        // field com.quariria.ui.call.video.dialog.VideoTokRequestPreviewDialog.conversationEnterData
        com.quariria.data.model.ConversationEnterData DialogconversationEnterData = null;
        // field com.quariria.data.model.ConversationEnterData::newPartnerProfileImageUrl
        java.lang.String ConversationEnterDatagetNewPartnerProfileImageUrl = null;

        // Reads all values before any view is touched; each stays at its default (null or 0) when
        // the dialog is null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (dialog != null) {
                    // read com.quariria.ui.call.video.dialog.VideoTokRequestPreviewDialog.partnerNickName
                    DialogpartnerNickName = dialog.getPartnerNickName();
                    // read com.quariria.ui.call.video.dialog.VideoTokRequestPreviewDialog.defaultImage
                    DialogdefaultImage = dialog.getDefaultImage();
                    // read com.quariria.ui.call.video.dialog.VideoTokRequestPreviewDialog.conversationEnterData
                    DialogconversationEnterData = dialog.getConversationEnterData();
                }


                // read com.quariria.ui.call.video.dialog.VideoTokRequestPreviewDialog.partnerNickName
                ConversationEnterDatagetPartnerNickName = DialogpartnerNickName;
                // read com.quariria.data.model.ConversationEnterData.newPartnerProfileImageUrl
                if (DialogconversationEnterData != null) {
                    ConversationEnterDatagetNewPartnerProfileImageUrl = DialogconversationEnterData.getNewPartnerProfileImageUrl();
                }
                else {
                    ConversationEnterDatagetNewPartnerProfileImageUrl = null;
                }
        }
        // Uses the same mask as the read block, so values are applied exactly when they were read.
        if ((dirtyFlags & 0x3L) != 0) {

                // The URL, the default image id and 25 all go to CommonBindingAdapter.setImage;
                // the nickname is set as plain text.
                com.quariria.ui.adapter.CommonBindingAdapter.setImage(this.ivPtrProfile, ConversationEnterDatagetNewPartnerProfileImageUrl, DialogdefaultImage, 25);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ConversationEnterDatagetPartnerNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
