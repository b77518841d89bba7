/*
 * Fills the dialog_audio_request views from an AudioTokRequestDialog. The constructor asks
 * ViewDataBinding.mapBindings for a 30-slot view array, hands the views to the abstract parent in
 * its parameter order and calls invalidateAll. setDialog stores a dialog and sets dirty bit 0x1.
 * Each executeBindings pass takes and clears mDirtyFlags under a lock, reads eight values from the
 * dialog, and writes texts, click listeners and a frame drawable. The three connect-icon
 * animations run only when bit 0x2 is present, and only invalidateAll sets that bit.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class DialogAudioRequestBindingImpl extends DialogAudioRequestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // IDs for views that executeBindings never writes. They fill slots 12 to 29, after the
        // twelve tagged slots 0 to 11.
        sViewsWithIds.put(R.id.container_dialog_audio_request_first_floor, 12);
        sViewsWithIds.put(R.id.container_dialog_audio_request_crystal_purchase, 13);
        sViewsWithIds.put(R.id.guideline_dialog_audio_request_horizontal_first, 14);
        sViewsWithIds.put(R.id.container_dialog_audio_request_second_floor, 15);
        sViewsWithIds.put(R.id.guideline_dialog_audio_request_horizontal_second, 16);
        sViewsWithIds.put(R.id.container_dialog_audio_request_third_floor, 17);
        sViewsWithIds.put(R.id.container_dialog_audio_request_user_profile, 18);
        sViewsWithIds.put(R.id.img_dialog_audio_request_user_profile, 19);
        sViewsWithIds.put(R.id.container_dialog_audio_request_user_info, 20);
        sViewsWithIds.put(R.id.container_dialog_audio_request_connecting_state, 21);
        sViewsWithIds.put(R.id.text_dialog_audio_request_connecting_state, 22);
        sViewsWithIds.put(R.id.container_dialog_audio_request_connecting_animation, 23);
        sViewsWithIds.put(R.id.guideline_dialog_audio_request_horizontal_third, 24);
        sViewsWithIds.put(R.id.container_dialog_audio_request_forth_floor, 25);
        sViewsWithIds.put(R.id.text_dialog_audio_request_time_remaining, 26);
        sViewsWithIds.put(R.id.text_dialog_audio_request_time_remaining_desc, 27);
        sViewsWithIds.put(R.id.guideline_dialog_audio_request_horizontal_forth, 28);
        sViewsWithIds.put(R.id.container_dialog_audio_request_fifth_floor, 29);
    }
    /**
     * The root ConstraintLayout from slot 0, held here only so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAudioRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots in all: twelve tagged views and eighteen IDs from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DialogAudioRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Views are passed in the parent
        // constructor's parameter order, not slot order: for example, slot 2 is the purchase
        // button, slot 4 the profile frame and slot 11 the hang-up button.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            );
        // Only views from the tagged slots carry a binding tag to clear; the ID-only views are
        // skipped.
        this.btnAudioTokPurchase.setTag(null);
        this.frameDialogAudioRequestUserProfile.setTag(null);
        this.iconDialogAudioRequestConnect1.setTag(null);
        this.iconDialogAudioRequestConnect2.setTag(null);
        this.iconDialogAudioRequestConnect3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDialogAudioRequestCurrentCrystal.setTag(null);
        this.textDialogAudioRequestDescCrystalUse.setTag(null);
        this.textDialogAudioRequestUserInfo.setTag(null);
        this.textDialogAudioRequestUserLocation.setTag(null);
        this.textDialogAudioRequestUserName.setTag(null);
        this.voiceReqBtnHangout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first pass, which therefore both binds the
        // dialog values and starts the icon animations.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. A pending 0x1 is still covered, because 0x2 also
                // satisfies the 0x3 test in executeBindings.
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
        // Id 5 is the only variable, and it must hold an AudioTokRequestDialog or the cast throws.
        // Other ids return false.
        if (5 == variableId) {
            setDialog((com.quariria.ui.call.audio.dialog.AudioTokRequestDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.quariria.ui.call.audio.dialog.AudioTokRequestDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Only bit 0x1 is set here. Example: flags 0x1 give 0x1 & 0x3 = 1, so texts, listeners
            // and the frame are rewritten, and 0x1 & 0x2 = 0, so the animation block is skipped.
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
            // Snapshot and reset under the lock, so a setDialog during the pass marks the flags
            // again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogNeedCrystalCountText = null;
        android.view.View.OnClickListener dialogOnClickPurchaseAndroidViewViewOnClickListener = null;
        java.lang.String dialogMyCrystalCountText = null;
        android.graphics.drawable.Drawable dialogIsPartnerManAndroidGraphicsDrawableDrawableDialogAudioRequestUserFrameMaleAndroidGraphicsDrawableDrawableDialogAudioRequestUserFrameFemale = null;
        boolean dialogIsPartnerMan = false;
        com.quariria.ui.call.audio.dialog.AudioTokRequestDialog Dialog = mDialog;
        java.lang.String dialogDistance = null;
        java.lang.String dialogUserName = null;
        java.lang.String dialogShortInfoText = null;
        android.view.View.OnClickListener dialogOnClickCancelAndroidViewViewOnClickListener = null;

        // With a null dialog, all strings and listeners stay null and isPartnerMan stays false.
        // The female frame is then chosen, and the texts and listeners are written as null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter runs once per pass, and its result is kept in a local that the view
                // updates below then use.
                if (Dialog != null) {
                    // read Dialog.onClickPurchase
                    dialogOnClickPurchaseAndroidViewViewOnClickListener = Dialog.getOnClickPurchase();
                    // read Dialog.needCrystalCountText
                    dialogNeedCrystalCountText = Dialog.needCrystalCountText();
                    // read Dialog.userName
                    dialogUserName = Dialog.getUserName();
                    // read Dialog.onClickCancel
                    dialogOnClickCancelAndroidViewViewOnClickListener = Dialog.getOnClickCancel();
                    // read Dialog.distance
                    dialogDistance = Dialog.getDistance();
                    // read Dialog.shortInfoText
                    dialogShortInfoText = Dialog.shortInfoText();
                    // read Dialog.isPartnerMan
                    dialogIsPartnerMan = Dialog.isPartnerMan();
                    // read Dialog.myCrystalCountText
                    dialogMyCrystalCountText = Dialog.myCrystalCountText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogIsPartnerMan) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }



                // read Dialog.isPartnerMan ? @drawable/dialog_audio_request_user_frame_male : @drawable/dialog_audio_request_user_frame_female
                dialogIsPartnerManAndroidGraphicsDrawableDrawableDialogAudioRequestUserFrameMaleAndroidGraphicsDrawableDrawableDialogAudioRequestUserFrameFemale = ((dialogIsPartnerMan) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(frameDialogAudioRequestUserProfile.getContext(), R.drawable.dialog_audio_request_user_frame_male)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(frameDialogAudioRequestUserProfile.getContext(), R.drawable.dialog_audio_request_user_frame_female)));
        }
        // Uses the same mask as the read block above, so the values computed there are exactly the
        // ones written here.
        if ((dirtyFlags & 0x3L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnAudioTokPurchase, dialogOnClickPurchaseAndroidViewViewOnClickListener);
            // The drawable is loaded anew on every pass, using the frame view's own context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.frameDialogAudioRequestUserProfile, dialogIsPartnerManAndroidGraphicsDrawableDrawableDialogAudioRequestUserFrameMaleAndroidGraphicsDrawableDrawableDialogAudioRequestUserFrameFemale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogAudioRequestCurrentCrystal, dialogMyCrystalCountText);
            // The crystal-use description is set through
            // com.lib.camera.binding.CommonBindingAdapter.setText, while the other texts use the
            // library's TextViewBindingAdapter. Changing either adapter changes how only its own
            // views are filled.
            com.lib.camera.binding.CommonBindingAdapter.setText(this.textDialogAudioRequestDescCrystalUse, dialogNeedCrystalCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogAudioRequestUserInfo, dialogShortInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogAudioRequestUserLocation, dialogDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDialogAudioRequestUserName, dialogUserName);
            // The hang-up image is wired to the dialog's cancel listener, and the purchase text
            // above to the purchase listener.
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.voiceReqBtnHangout, dialogOnClickCancelAndroidViewViewOnClickListener);
        }
        // Bit 0x2 comes only from invalidateAll, which the constructor calls. The animations
        // therefore start on the first pass and again after any later invalidateAll, but never
        // because of setDialog alone.
        if ((dirtyFlags & 0x2L) != 0) {

            // The argument true is passed every time; what it controls is defined in
            // AnimationBindingAdapter.
            com.quariria.ui.adapter.AnimationBindingAdapter.playBackgroundAnimation(this.iconDialogAudioRequestConnect1, true);
            com.quariria.ui.adapter.AnimationBindingAdapter.playBackgroundAnimation(this.iconDialogAudioRequestConnect2, true);
            com.quariria.ui.adapter.AnimationBindingAdapter.playBackgroundAnimation(this.iconDialogAudioRequestConnect3, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
