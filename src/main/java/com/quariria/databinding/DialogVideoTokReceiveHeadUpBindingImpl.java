/*
 * Concrete binding for dialog_video_tok_receive_head_up: it maps the layout's views into an
 * 11-slot array, tracks changes in a two-bit dirty word, and fills the views from a
 * VideoTokReceiveHeadUpDialog and that dialog's ConversationEnterData. setDialog and invalidateAll
 * set a bit and request a rebind. executeBindings takes and clears the bits under the instance
 * lock, reads the dialog and then its conversation data, and picks a frame drawable. It then
 * pushes the touch listener, gender badge, profile image, frame and frame visibility into the
 * views. The dialog must be read first because the conversation data comes from it.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.video.dialog.VideoTokReceiveHeadUpDialog;

public class DialogVideoTokReceiveHeadUpBindingImpl extends DialogVideoTokReceiveHeadUpBinding {

    /**
     * No included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View IDs mapped to slots 5 to 10; slots 0 to 4 are the views whose tags are cleared in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profileImageContainer, 5);
        sViewsWithIds.put(R.id.tvNickName, 6);
        sViewsWithIds.put(R.id.tvInfo, 7);
        sViewsWithIds.put(R.id.btnEnd, 8);
        sViewsWithIds.put(R.id.tvTimer, 9);
        sViewsWithIds.put(R.id.btnStart, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 11 is the length of the bindings array, covering indices 0 to 10.
     */
    public DialogVideoTokReceiveHeadUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Index order must follow the base constructor: btnEnd is slot 8, btnStart slot 10,
     * headUpContainer slot 1, and so on down the list.
     */
    private DialogVideoTokReceiveHeadUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clears lookup tags only on the views in slots 0 to 4; views found through the ID table
        // are left alone.
        this.headUpContainer.setTag(null);
        this.ivGender.setTag(null);
        this.ivProfile.setTag(null);
        this.ivProfileFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so later lookups on that view reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; the 0x3 test in executeBindings treats it the same
                // as a dialog change.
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
        // Only variable id 5 is accepted; other ids return false, so the caller can tell the
        // variable does not belong to this layout.
        if (5 == variableId) {
            setDialog((com.quariria.ui.call.video.dialog.VideoTokReceiveHeadUpDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind; the views update later in executeBindings.
     */
    public void setDialog(@Nullable VideoTokReceiveHeadUpDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so changes inside the dialog or its conversation data
        // reach the views only after another setDialog or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a change made during this pass
        // sets a new bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dialogPartnerSexBadge = 0;
        java.lang.String conversationEnterDataNewPartnerProfileImageUrl = null;
        android.graphics.drawable.Drawable vipUserTrueViewAndroidxAppCompatContentResResourcesDrawableImageVipFrameInFuegoViewAndroidxAppCompatContentResResourcesDrawableImageVvipFrameInFuego = null;
        // One read of mDialog keeps the whole pass tied to a single dialog instance.
        com.quariria.ui.call.video.dialog.VideoTokReceiveHeadUpDialog dialog = mDialog;
        int dialogDefaultImage = 0;
        boolean conversationEnterDataIsVipUser = false;
        boolean conversationEnterDataIsVip = false;
        com.quariria.data.model.ConversationEnterData conversationEnterData = null;
        com.quariria.util.OnSwipeTouchListener dialogOnSwipeTouchListener = null;

        // Both bits lead to the same full read; there is no per-view dirty tracking here.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dialog != null) {
                    // read dialog.defaultImage
                    dialogDefaultImage = dialog.getDefaultImage();
                    // read dialog.getConversationEnterData()
                    conversationEnterData = dialog.getConversationEnterData();
                    // read dialog.onSwipeTouchListener
                    dialogOnSwipeTouchListener = dialog.getOnSwipeTouchListener();
                    // read dialog.partnerSexBadge()
                    dialogPartnerSexBadge = dialog.partnerSexBadge();
                }


                // Null when no dialog is bound or the dialog returns none; then both booleans stay
                // false and the URL stays null.
                if (conversationEnterData != null) {
                    // read conversationEnterData.isVip()
                    conversationEnterDataIsVip = conversationEnterData.isVip();
                    // read conversationEnterData.newPartnerProfileImageUrl
                    conversationEnterDataNewPartnerProfileImageUrl = conversationEnterData.getNewPartnerProfileImageUrl();
                    // read conversationEnterData.isVipUser
                    conversationEnterDataIsVipUser = conversationEnterData.isVipUser();
                }


                // read conversationEnterData.isVip() ? @drawable/image_vip_frame_in_fuego : @drawable/image_vvip_frame_in_fuego
                vipUserTrueViewAndroidxAppCompatContentResResourcesDrawableImageVipFrameInFuegoViewAndroidxAppCompatContentResResourcesDrawableImageVvipFrameInFuego = conversationEnterDataIsVip ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivProfileFrame.getContext(), R.drawable.image_vip_frame_in_fuego) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivProfileFrame.getContext(), R.drawable.image_vvip_frame_in_fuego);
        }
        // The frame drawable is chosen just above: isVip true gives image_vip_frame_in_fuego,
        // while false, including missing conversation data, gives image_vvip_frame_in_fuego; it is
        // looked up with ivProfileFrame's context.
        if ((dirtyFlags & 0x3L) != 0) {

            // The container gets the dialog's swipe listener, or null when no dialog is bound.
            com.quariria.ui.adapter.CommonBindingAdapter.setOnTouchListener(this.headUpContainer, dialogOnSwipeTouchListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setImageResource(this.ivGender, dialogPartnerSexBadge);
            // Passes the conversation data's image URL together with the dialog's default image
            // resource.
            com.quariria.ui.adapter.CommonBindingAdapter.setImage(this.ivProfile, conversationEnterDataNewPartnerProfileImageUrl, dialogDefaultImage, 25);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivProfileFrame, vipUserTrueViewAndroidxAppCompatContentResResourcesDrawableImageVipFrameInFuegoViewAndroidxAppCompatContentResResourcesDrawableImageVvipFrameInFuego);
            // Visibility follows isVipUser while the drawable follows isVip, so the two flags act
            // independently.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.ivProfileFrame, conversationEnterDataIsVipUser, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
