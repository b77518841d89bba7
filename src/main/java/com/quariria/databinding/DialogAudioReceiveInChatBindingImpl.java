/*
 * Binds the incoming-audio-in-chat dialog layout to an AudioTokReceiveInChatDialog. The
 * constructor maps the inflated views into an array of slots and queues a first rebind. setDialog
 * stores the dialog and marks it dirty. Later, executeBindings reads the dialog's listeners and
 * conversation data and writes them onto the views. The shared state is mDirtyFlags, guarded by
 * synchronizing on this object: bit 0x1 means the dialog changed and bit 0x2 means everything was
 * invalidated, and either bit makes the next pass rewrite every bound view.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class DialogAudioReceiveInChatBindingImpl extends DialogAudioReceiveInChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by ID rather than by binding tag go into slots 7 to 10 of the bindings
        // array; slots 0 to 6 hold the tagged views, with the root at slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_profile, 7);
        sViewsWithIds.put(R.id.mem_name, 8);
        sViewsWithIds.put(R.id.message, 9);
        sViewsWithIds.put(R.id.remain_time, 10);
    }

    public DialogAudioReceiveInChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots in all: the seven tagged views plus the four IDs listed above. The filled
        // array is handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogAudioReceiveInChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so none are tracked. Each cast must match
        // the slot the layout assigned; a mismatch throws at construction.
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
        // Tagged views have their binding tag cleared once they are captured, which leaves the tag
        // free; the four ID-only views need no clearing.
        this.btnAccept.setTag(null);
        this.btnBlock.setTag(null);
        this.btnReject.setTag(null);
        this.containerCall.setTag(null);
        this.profileImage.setTag(null);
        this.profileImageFrame.setTag(null);
        this.pushContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and schedules the first pass, so the
        // views are filled even if setDialog is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped. That is
                // harmless because 0x2 alone already satisfies the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings pass clears the
            // flags, and again after each setDialog or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and the object is cast to the dialog type, so a wrong
        // type throws ClassCastException. Any other id returns false and changes nothing.
        if (5 == variableId) {
            setDialog((com.quariria.ui.chat.dialog.AudioTokReceiveInChatDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.quariria.ui.chat.dialog.AudioTokReceiveInChatDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // The bit is set before notifying and requesting the rebind, so the scheduled pass is
            // sure to see the change.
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
            // Flags are copied and reset under the lock, so a setDialog arriving while this pass
            // runs sets them again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int profileImageMarginTop = 0;
        android.graphics.drawable.Drawable profileImageFrameDrawable = null;
        com.quariria.util.OnSwipeTouchListener dialogOnSwipeTouchListener = null;
        boolean dialogConversationDataIsVip = false;
        boolean dialogConversationDataIsVipUser = false;
        android.view.View.OnClickListener dialogOnClickRejectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogOnClickAcceptAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener dialogOnClickBlockAndroidViewViewOnClickListener = null;
        com.quariria.data.model.ConversationEnterData dialogConversationData = null;
        com.quariria.ui.chat.dialog.AudioTokReceiveInChatDialog Dialog = mDialog;

        // Both 0x1 (dialog set) and 0x2 (invalidateAll) lead here. With a null dialog, every
        // listener stays null and both VIP booleans stay false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Dialog != null) {
                    // read Dialog.conversationData
                    dialogConversationData = Dialog.getConversationEnterData();
                    // read Dialog.onClickReject
                    dialogOnClickRejectAndroidViewViewOnClickListener = Dialog.getOnClickReject();
                    // read Dialog.onClickAccept
                    dialogOnClickAcceptAndroidViewViewOnClickListener = Dialog.getOnClickAccept();
                    // read Dialog.onSwipeTouchListener
                    dialogOnSwipeTouchListener = Dialog.getOnSwipeTouchListener();
                    // read Dialog.onClickBlock
                    dialogOnClickBlockAndroidViewViewOnClickListener = Dialog.getOnClickBlock();
                }


                // Conversation data that is null gives the same false/false result as a null
                // dialog.
                if (dialogConversationData != null) {
                    // read Dialog.conversationData.vip
                    dialogConversationDataIsVip = dialogConversationData.isVip();
                    // read Dialog.conversationData.vipUser
                    dialogConversationDataIsVipUser = dialogConversationData.isVipUser();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogConversationDataIsVip) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogConversationDataIsVipUser) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Dialog.conversationData.vip?@drawable/image_vip_frame_in_chat:@drawable/image_vvip_frame_in_chat
                profileImageFrameDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(profileImageFrame.getContext(), ((dialogConversationDataIsVip) ? (R.drawable.image_vip_frame_in_chat) : (R.drawable.image_vvip_frame_in_chat)));
                // read Dialog.conversationData.vipUser?0:6
                profileImageMarginTop = ((dialogConversationDataIsVipUser) ? (0) : (6));
        }
        // Example with a null dialog: the three buttons and the push container get null listeners,
        // and profileImage gets margin value 6. profileImageFrame gets image_vvip_frame_in_chat,
        // because isVip false picks the second resource. With isVip and isVipUser both true, the
        // frame is image_vip_frame_in_chat and the margin is 0.
        if ((dirtyFlags & 0x3L) != 0) {

                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnAccept, dialogOnClickAcceptAndroidViewViewOnClickListener);
                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnBlock, dialogOnClickBlockAndroidViewViewOnClickListener);
                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnReject, dialogOnClickRejectAndroidViewViewOnClickListener);
                com.quariria.ui.adapter.CommonBindingAdapter.setMarginTop(this.profileImage, profileImageMarginTop);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.profileImageFrame, profileImageFrameDrawable);
                // Visibility follows isVipUser while the drawable follows isVip; the two flags are
                // read and applied independently.
                com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.profileImageFrame, dialogConversationDataIsVipUser, true);
                com.quariria.ui.adapter.CommonBindingAdapter.setOnTouchListener(this.pushContainer, dialogOnSwipeTouchListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
