/*
 * Pushes the state of an AudioTokReceiveDialog into the incoming audio call layout. setDialog or
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots
 * and clears those bits and reads the dialog and its ConversationEnterData once. From the
 * partnerMan, vip and vipUser values it derives colors, drawables and visibility flags, then
 * writes everything to the views in one pass. A single click listener from the dialog serves the
 * block, call and reject buttons. Views with no bound value are only passed through to the
 * superclass.
 */
package com.quariria.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quariria.R;
import com.quariria.data.model.ConversationEnterData;
import com.quariria.ui.adapter.CommonBindingAdapter;
import com.quariria.ui.call.audio.dialog.AudioTokReceiveDialog;

public class DialogAudioReceiveBindingImpl extends DialogAudioReceiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids for the views that carry no bound value, at slots 11–16 of the 17-entry bindings
        // array. Slots 0–10 are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_dialog_audio_receive_title, 11);
        sViewsWithIds.put(R.id.container_dialog_audio_receive_body, 12);
        sViewsWithIds.put(R.id.container_dialog_audio_receive_user_profile, 13);
        sViewsWithIds.put(R.id.img_dialog_audio_receive_user_profile, 14);
        sViewsWithIds.put(R.id.text_dialog_audio_receive_time_remaining, 15);
        sViewsWithIds.put(R.id.container_dialog_audio_receive_footer, 16);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts as -1 so hasPendingBindings is true before the first bind. Bit 0x1 marks a new dialog
     * and bit 0x2 a full invalidation; executeBindings treats either the same way.
     */
    private long mDirtyFlags = -1L;

    public DialogAudioReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DialogAudioReceiveBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Argument order must match the superclass constructor. For example, the block button is
        // slot 10, the call button slot 8, the reject button slot 9 and the title text slot 1. A
        // swapped slot of the same view type binds the wrong view, while one of another type fails
        // the cast.
        super(bindingComponent, root, 0, (ImageView) bindings[10]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[13]
                , (ImageView) bindings[2], (ImageView) bindings[3]
                , (ImageView) bindings[14], (TextView) bindings[15]
                , (TextView) bindings[7], (TextView) bindings[1]
                , (TextView) bindings[5], (TextView) bindings[6]
                , (TextView) bindings[4]);
        // Clears the layout tags on every view that takes a bound value, now that mapBindings has
        // used those tags to find them.
        this.btnDialogAudioReceiveBlock.setTag(null);
        this.btnDialogAudioReceiveCall.setTag(null);
        this.btnDialogAudioReceiveReject.setTag(null);
        this.frameDialogAudioReceiveUserProfile.setTag(null);
        this.imageAudioProfileFrame.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDialogAudioReceiveTip.setTag(null);
        this.textDialogAudioReceiveTitle.setTag(null);
        this.textDialogAudioReceiveUserInfo.setTag(null);
        this.textDialogAudioReceiveUserLocation.setTag(null);
        this.textDialogAudioReceiveUserName.setTag(null);
        setRootTag(root);
        // Ends construction with the flags at 0x2, so the first pass sets every view even if no
        // dialog is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 5 (the dialog) is handled. Other ids return false, and an object of another type
        // fails the cast.
        boolean variableSet = true;
        // 5 is the binding id of the "dialog" variable
        if (5 == variableId) {
            setDialog((AudioTokReceiveDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable AudioTokReceiveDialog Dialog) {
        this.mDialog = Dialog;
        synchronized (this) {
            // Set under the lock that executeBindings also takes, so a dialog set during a bind is
            // picked up by the next pass rather than lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields of its own, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen in one locked step. For example, after setDialog the copy is
            // 0x1; 0x1 & 0x3 is nonzero, so the whole block below runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the dialog or its enter data is missing: strings, title and listener
        // stay null and all boolean values stay false.
        String dialogConversationEnterDataTip = null;
        boolean dialogConversationEnterDataIsVipUser = false;
        boolean dialogConversationEnterDataIsNotVipUser = false;
        Drawable dialogContainerUserProfileAndroidDrawableDialogAudioRequestUserFrameFemaleDialogContainerUserProfileAndroidDrawableDialogAudioRequestUserFrameMale = null;
        Drawable dialogAndroidDrawableImageVipFrameInAudioTokDialogAndroidDrawableImageVvipFrameInAudioTok = null;
        String dialogConversationEnterDataPartnerNickname = null;
        int dialogTextDialogAudioReceiveUserInfoAndroidColorDialogAudioReceiveMaleInfoDialogTextDialogAudioReceiveUserInfoAndroidColorDialogAudioReceiveFemaleInfo = 0;
        int dialogContainerUserNameInfoColorAndroidColorDialogAudioReceiveMaleInfoDialogContainerUserNameInfoColorAndroidColorDialogAudioReceiveFemaleInfo = 0;
        String dialogUserInfoText = null;
        AudioTokReceiveDialog dialog = mDialog;
        boolean dialogConversationEnterDataIsPartnerMan = false;
        boolean dialogConversationEnterDataIsVip = false;
        ConversationEnterData dialogConversationEnterData = null;
        SpannableStringBuilder dialogTitleText = null;
        View.OnClickListener dialogOnClickListener = null;
        String dialogDistance = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null dialog also leaves dialogConversationEnterData null, so the next block is
            // skipped and every value keeps its default.
            if (dialog != null) {
                // read dialog.conversationEnterData
                dialogConversationEnterData = dialog.getConversationEnterData();
                // read dialog.titleText
                dialogTitleText = dialog.getTitleText();
                // read dialog.onClickListener
                dialogOnClickListener = dialog.getOnClickListener();
                // read dialog.distance
                dialogDistance = dialog.getDistance();
                // read dialog.userInfoText()
                dialogUserInfoText = dialog.userInfoText();
            }
            // Only partnerMan, vip and vipUser steer the choices below; tip and partnerNickname go
            // straight to text views.
            if (dialogConversationEnterData != null) {
                // read dialog.conversationEnterData.partnerMan
                dialogConversationEnterDataIsPartnerMan = dialogConversationEnterData.isPartnerMan();
                // read dialog.conversationEnterData.tip
                dialogConversationEnterDataTip = dialogConversationEnterData.getTip();
                // read dialog.conversationEnterData.vip
                dialogConversationEnterDataIsVip = dialogConversationEnterData.isVip();
                // read dialog.conversationEnterData.partnerNickname
                dialogConversationEnterDataPartnerNickname = dialogConversationEnterData.getPartnerNickname();
                // read dialog.conversationEnterData.vipUser
                dialogConversationEnterDataIsVipUser = dialogConversationEnterData.isVipUser();
            }
            // partnerMan true adds 0x8, 0x20 and 0x80 and false adds 0x4, 0x10 and 0x40. Like the
            // vip bits below, these change only the local copy, not mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dialogConversationEnterDataIsPartnerMan) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // vip only picks the VIP frame drawable: true gives image_vip_frame_in_audio_tok and
            // false gives image_vvip_frame_in_audio_tok. partnerMan picks the male or female color
            // for both user info and user name, plus the matching profile frame drawable, each
            // resolved through the target view's context. vipUser is negated so the two frame
            // views get opposite flags. With no dialog or enter data all three are false, giving
            // female colors and frame, the vvip drawable and true for the gendered frame.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dialogConversationEnterDataIsVip) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // read dialog.conversationEnterData.partnerMan ? @color/dialog_audio_receive_male_info : @color/dialog_audio_receive_female_info
            dialogTextDialogAudioReceiveUserInfoAndroidColorDialogAudioReceiveMaleInfoDialogTextDialogAudioReceiveUserInfoAndroidColorDialogAudioReceiveFemaleInfo = ((dialogConversationEnterDataIsPartnerMan) ? (getColorFromResource(textDialogAudioReceiveUserInfo, R.color.dialog_audio_receive_male_info)) : (getColorFromResource(textDialogAudioReceiveUserInfo, R.color.dialog_audio_receive_female_info)));
            // read dialog.conversationEnterData.partnerMan ? @drawable/dialog_audio_request_user_frame_male : @drawable/dialog_audio_request_user_frame_female
            dialogContainerUserProfileAndroidDrawableDialogAudioRequestUserFrameFemaleDialogContainerUserProfileAndroidDrawableDialogAudioRequestUserFrameMale = AppCompatResources.getDrawable(frameDialogAudioReceiveUserProfile.getContext(), (dialogConversationEnterDataIsPartnerMan) ? R.drawable.dialog_audio_request_user_frame_male : R.drawable.dialog_audio_request_user_frame_female);
            // read dialog.conversationEnterData.partnerMan ? @color/dialog_audio_receive_male_info : @color/dialog_audio_receive_female_info
            dialogContainerUserNameInfoColorAndroidColorDialogAudioReceiveMaleInfoDialogContainerUserNameInfoColorAndroidColorDialogAudioReceiveFemaleInfo = ((dialogConversationEnterDataIsPartnerMan) ? (getColorFromResource(textDialogAudioReceiveUserName, R.color.dialog_audio_receive_male_info)) : (getColorFromResource(textDialogAudioReceiveUserName, R.color.dialog_audio_receive_female_info)));
            // read dialog.conversationEnterData.vip ? @drawable/image_vip_frame_in_audio_tok : @drawable/image_vvip_frame_in_audio_tok
            dialogAndroidDrawableImageVipFrameInAudioTokDialogAndroidDrawableImageVvipFrameInAudioTok = AppCompatResources.getDrawable(imageAudioProfileFrame.getContext(), (dialogConversationEnterDataIsVip) ? R.drawable.image_vip_frame_in_audio_tok : R.drawable.image_vvip_frame_in_audio_tok);
            // read !dialog.conversationEnterData.vipUser
            dialogConversationEnterDataIsNotVipUser = !dialogConversationEnterDataIsVipUser;
        }
        // Worked case: partnerMan true, vip false and vipUser true give male colors and the male
        // frame, the image_vvip drawable, false for frameDialogAudioReceiveUserProfile and true
        // for imageAudioProfileFrame.
        if ((dirtyFlags & 0x3L) != 0) {

            // All three buttons share one listener, so any code that must tell them apart has to
            // use the view passed to onClick.
            CommonBindingAdapter.setOnClickListener(this.btnDialogAudioReceiveBlock, dialogOnClickListener);
            CommonBindingAdapter.setOnClickListener(this.btnDialogAudioReceiveCall, dialogOnClickListener);
            CommonBindingAdapter.setOnClickListener(this.btnDialogAudioReceiveReject, dialogOnClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.frameDialogAudioReceiveUserProfile, dialogContainerUserProfileAndroidDrawableDialogAudioRequestUserFrameFemaleDialogContainerUserProfileAndroidDrawableDialogAudioRequestUserFrameMale);
            // This frame gets !vipUser while imageAudioProfileFrame gets vipUser, so the two
            // always receive opposite flags.
            CommonBindingAdapter.setVisibility(this.frameDialogAudioReceiveUserProfile, dialogConversationEnterDataIsNotVipUser, true);
            ImageViewBindingAdapter.setImageDrawable(this.imageAudioProfileFrame, dialogAndroidDrawableImageVipFrameInAudioTokDialogAndroidDrawableImageVvipFrameInAudioTok);
            CommonBindingAdapter.setVisibility(this.imageAudioProfileFrame, dialogConversationEnterDataIsVipUser, true);
            TextViewBindingAdapter.setText(this.textDialogAudioReceiveTip, dialogConversationEnterDataTip);
            TextViewBindingAdapter.setText(this.textDialogAudioReceiveTitle, dialogTitleText);
            // The user info and user name colors come from the same partnerMan choice, so the two
            // labels always share a color.
            this.textDialogAudioReceiveUserInfo.setTextColor(dialogTextDialogAudioReceiveUserInfoAndroidColorDialogAudioReceiveMaleInfoDialogTextDialogAudioReceiveUserInfoAndroidColorDialogAudioReceiveFemaleInfo);
            TextViewBindingAdapter.setText(this.textDialogAudioReceiveUserInfo, dialogUserInfoText);
            TextViewBindingAdapter.setText(this.textDialogAudioReceiveUserLocation, dialogDistance);
            this.textDialogAudioReceiveUserName.setTextColor(dialogContainerUserNameInfoColorAndroidColorDialogAudioReceiveMaleInfoDialogContainerUserNameInfoColorAndroidColorDialogAudioReceiveFemaleInfo);
            TextViewBindingAdapter.setText(this.textDialogAudioReceiveUserName, dialogConversationEnterDataPartnerNickname);
        }
    }
}
