/*
 * Copies a VideoTokReceiveInChatDialog's listeners and VIP state onto the in-chat call popup. The
 * constructor maps the view tree into an 11-slot array, passes the views to the parent, clears
 * lookup tags and calls invalidateAll, so one pass runs before any dialog is set. setDialog and
 * invalidateAll raise bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears the bits, reads the dialog once, derives the frame drawable and
 * profile margin from the enter data, and writes every bound view in one step. The name, message
 * and remaining-time texts have slots but get no values in this pass.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;
import com.quariria.util.OnSwipeTouchListener;

public class DialogVideoReceiveInChatBindingImpl extends DialogVideoReceiveInChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Id-only views take slots 7 to 10. Slots 0 to 6 come from binding tags, and slot 0 is the
        // root, which the parent stores as containerCall.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_profile, 7);
        sViewsWithIds.put(R.id.mem_name, 8);
        sViewsWithIds.put(R.id.message, 9);
        sViewsWithIds.put(R.id.remain_time, 10);
    }

    public DialogVideoReceiveInChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogVideoReceiveInChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor; for example, btnAccept is slot 6 and
        // pushContainer is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Tags are cleared only on tag-located views, which include containerCall because it is
        // the root in slot 0.
        this.btnAccept.setTag(null);
        this.btnBlock.setTag(null);
        this.btnReject.setTag(null);
        this.containerCall.setTag(null);
        this.profileImage.setTag(null);
        this.profileImageFrame.setTag(null);
        this.pushContainer.setTag(null);
        setRootTag(root);
        // Runs a first pass with a null dialog: margin 6, the image_vvip_frame_in_chat drawable
        // and null listeners.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x2. Any bit in 0x3 triggers the full pass, so this is enough
     * for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 5 is routed to setDialog and is also the id setDialog notifies; any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setDialog((com.quariria.ui.chat.dialog.VideoTokReceiveInChatDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is raised under the lock after the field is written. Property 5 is then notified and
     * a rebind is requested.
     */
    public void setDialog(@Nullable com.quariria.ui.chat.dialog.VideoTokReceiveInChatDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The parent was given 0 local fields, so no observed field ever leads to a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and zeroing the bits under the lock means a setDialog during this pass triggers a new
     * pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        com.quariria.ui.chat.dialog.VideoTokReceiveInChatDialog Dialog = mDialog;
        com.quariria.data.model.ConversationEnterData conversationEnterData = null;
        int ProfileimageMarginTop = 0;
        boolean conversationEnterDataIsVip = false;
        boolean conversationEnterDataIsVipUser = false;
        OnSwipeTouchListener DialogGetOnSwipeTouchListener = null;
        android.view.View.OnClickListener DialogOnClickReject = null;
        android.view.View.OnClickListener DialogOnClickAccept = null;
        android.view.View.OnClickListener DialogOnClickBlock = null;
        android.graphics.drawable.Drawable JavaLangObjectImageViewProfileImageFrameAndroidDrawableAppCompatResourcesGetDrawableImageViewProfileImageFrameImageViewProfileImageFrameGetContextConversationEnterDataIsVipImageVipFrameInChatImageVvipFrameInChatF = null;
        int conversationEnterDataIsVipImageVipFrameInChatImageVvipFrameInChatF = 0;

        // Either bit of 0x3 runs the whole pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null dialog leaves the enter data, click listeners and swipe listener null,
                // and both VIP flags false.
                if (Dialog != null) {
                    // read Dialog.conversationEnterData
                    conversationEnterData = Dialog.getConversationEnterData();
                    // read Dialog.getOnClickReject
                    DialogOnClickReject = Dialog.getOnClickReject();
                    // read Dialog.getOnClickAccept
                    DialogOnClickAccept = Dialog.getOnClickAccept();
                    // read Dialog.getOnSwipeTouchListener
                    DialogGetOnSwipeTouchListener = Dialog.getOnSwipeTouchListener();
                    // read Dialog.getOnClickBlock
                    DialogOnClickBlock = Dialog.getOnClickBlock();
            }


                if (conversationEnterData != null) {
                    // read conversationEnterData.isVip
                    conversationEnterDataIsVip = conversationEnterData.isVip();
                    // read conversationEnterData.isVipUser
                    conversationEnterDataIsVipUser = conversationEnterData.isVipUser();
                }
            // Bits 0x10/0x20 and 0x4/0x8 record the two branches, but the writes below test only
            // 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(conversationEnterDataIsVip) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(conversationEnterDataIsVipUser) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // profile image top margin: 0 for VIP users, 6 otherwise
                if(!conversationEnterDataIsVipUser) {
                    ProfileimageMarginTop = 6;
                }


                // For example, isVip true gives image_vip_frame_in_chat; false, or no enter data,
                // gives image_vvip_frame_in_chat.
                if(conversationEnterDataIsVip) {
                    conversationEnterDataIsVipImageVipFrameInChatImageVvipFrameInChatF = com.quariria.R.drawable.image_vip_frame_in_chat;
                }
                else {
                    conversationEnterDataIsVipImageVipFrameInChatImageVvipFrameInChatF = com.quariria.R.drawable.image_vvip_frame_in_chat;
                }

                // read AppCompatResources.getDrawable(conversationEnterData.isVip ? R.drawable.image_vip_frame_in_chat : R.drawable.image_vvip_frame_in_chat)
                JavaLangObjectImageViewProfileImageFrameAndroidDrawableAppCompatResourcesGetDrawableImageViewProfileImageFrameImageViewProfileImageFrameGetContextConversationEnterDataIsVipImageVipFrameInChatImageVvipFrameInChatF = androidx.appcompat.content.res.AppCompatResources.getDrawable(profileImageFrame.getContext(), conversationEnterDataIsVipImageVipFrameInChatImageVvipFrameInChatF);
        }
        // All bound views are written together, so clearing the dialog also resets the listeners
        // and the margin.
        if ((dirtyFlags & 0x3L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnAccept, DialogOnClickAccept);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnBlock, DialogOnClickBlock);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnReject, DialogOnClickReject);
            // A null dialog counts as a non-VIP user, so the margin returns to 6.
            com.quariria.ui.adapter.CommonBindingAdapter.setMarginTop(this.profileImage, ProfileimageMarginTop);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.profileImageFrame, JavaLangObjectImageViewProfileImageFrameAndroidDrawableAppCompatResourcesGetDrawableImageViewProfileImageFrameImageViewProfileImageFrameGetContextConversationEnterDataIsVipImageVipFrameInChatImageVvipFrameInChatF);
            // The drawable choice follows isVip but visibility follows isVipUser, so the two flags
            // can disagree.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.profileImageFrame, conversationEnterDataIsVipUser, true);
            // The swipe listener goes on pushContainer, the slot-1 container, not on the root.
            com.quariria.ui.adapter.CommonBindingAdapter.setOnTouchListener(this.pushContainer, DialogGetOnSwipeTouchListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
        flag 2 (0x4L): conversationEnterData.isVipUser == false
        flag 3 (0x8L): conversationEnterData.isVipUser == true
        flag 4 (0x10L): conversationEnterData.isVip ? R.drawable.image_vip_frame_in_chat : R.drawable.image_vvip_frame_in_chat == false
        flag 5 (0x20L): conversationEnterData.isVip ? R.drawable.image_vip_frame_in_chat : R.drawable.image_vvip_frame_in_chat == true
    flag mapping end*/
}
