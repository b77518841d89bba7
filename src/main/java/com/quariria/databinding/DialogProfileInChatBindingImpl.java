/*
 * Binds the in-chat profile dialog layout to a ProfileInChatDialog. The constructor maps the view
 * tree into a 38-slot array, passes each view to the parent constructor in field order, clears the
 * mapping tags and queues a first bind. setDialog and setVariable set flag 0x1, and invalidateAll
 * sets 0x2. executeBindings reads and clears mDirtyFlags under the lock and reads each needed
 * value from the dialog once. It then derives the first guideline's position and btnGift's start
 * target from isEnableVideoTok and pushes visibility flags, click and switch listeners and
 * constraints into the views through CommonBindingAdapter.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.util.SafeClick;

public class DialogProfileInChatBindingImpl extends DialogProfileInChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 18 to 37 are views found only by id. Slots 1 to 17 are bound views located by
        // binding tag, and slot 0 is the root, which is why mapBindings allocates 38 slots.
        sViewsWithIds.put(R.id.img_video_tok_on_off, 18);
        sViewsWithIds.put(R.id.image_sex, 19);
        sViewsWithIds.put(R.id.text_age, 20);
        sViewsWithIds.put(R.id.text_nickname, 21);
        sViewsWithIds.put(R.id.my_image_sex, 22);
        sViewsWithIds.put(R.id.my_text_age, 23);
        sViewsWithIds.put(R.id.container_distance, 24);
        sViewsWithIds.put(R.id.image_distance, 25);
        sViewsWithIds.put(R.id.container_distance_detail, 26);
        sViewsWithIds.put(R.id.image_text_distance, 27);
        sViewsWithIds.put(R.id.divider_distance, 28);
        sViewsWithIds.put(R.id.text_distance, 29);
        sViewsWithIds.put(R.id.container_location, 30);
        sViewsWithIds.put(R.id.text_location1, 31);
        sViewsWithIds.put(R.id.image_bullet_arrow, 32);
        sViewsWithIds.put(R.id.text_location2, 33);
        sViewsWithIds.put(R.id.bar_first, 34);
        sViewsWithIds.put(R.id.guideline_dialog_profile_in_chat_vertical_second, 35);
        sViewsWithIds.put(R.id.image_profile, 36);
        sViewsWithIds.put(R.id.img_tooltip_alert, 37);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogProfileInChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private DialogProfileInChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot holding that view, so the list follows the parent's parameter
        // order rather than slot order. For example, barFirst comes from slot 34 and barSecond
        // from slot 14.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Only the views in slots 1 to 17 carried a binding tag, so only they and the root are
        // cleared here.
        this.barSecond.setTag(null);
        this.btnDefaultImage.setTag(null);
        this.btnGift.setTag(null);
        this.btnManage.setTag(null);
        this.btnMessage.setTag(null);
        this.btnMyProfileFlag.setTag(null);
        this.btnOut.setTag(null);
        this.btnSiren.setTag(null);
        this.btnVideoTok.setTag(null);
        this.containerSex.setTag(null);
        this.guidelineDialogProfileInChatVerticalFirst.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myContainerSex.setTag(null);
        this.myNotiView.setTag(null);
        this.nameContainer.setTag(null);
        this.switchVideoTok.setTag(null);
        this.textImageCount.setTag(null);
        this.userSirenView.setTag(null);
        setRootTag(root);
        // Queues the first bind. mDirtyFlags is all ones from its initializer until invalidateAll
        // sets it to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough for a full bind, since executeBindings tests the 0x3 mask.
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
        // Id 5 is also what setDialog passes to notifyPropertyChanged. Other ids return false, and
        // an object of the wrong type under id 5 throws ClassCastException from the cast.
        if (5 == variableId) {
            setDialog((com.quariria.ui.chat.dialog.ProfileInChatDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.quariria.ui.chat.dialog.ProfileInChatDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Flag updates and the read-and-clear in executeBindings share this object's lock, so
            // a bit set during a bind survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field exists to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and then zeroing the flags means the values read below reflect the dialog at
            // this moment, while later setDialog calls queue their own pass.
            mDirtyFlags = 0;
        }
        // These defaults apply when the dialog is null: every boolean is false and every listener
        // is null.
        boolean dialogIsEnableVideoTok = false;
        SafeClick.OnSafeClickListener dialogOnSafeClickListener = null;
        com.quariria.ui.chat.dialog.ProfileInChatDialog dialog = mDialog;
        android.widget.CompoundButton.OnCheckedChangeListener dialogOnSwitchListener = null;
        boolean dialogBtnOutVisible = false;
        int guidelineDialogProfileInChatVerticalFirstAndroidOrientationVerticalFirstIdGuidelineInt = 0;
        float guidelineDialogProfileInChatVerticalFirstAndroidOrientationHorizontalFirstGuideline = 0f;
        boolean dialogIsMine = false;
        boolean dialogImageCountVisibility = false;
        boolean boolean3EnableVideoTok = false;
        boolean dialogBtnSirenVisible = false;
        boolean dialogBtnManageVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dialog every flag stays false. btnMyProfileFlag, myContainerSex and
                // myNotiView then get false, while containerSex and userSirenView get true because
                // they follow !isMine.
                if (dialog != null) {
                    // read dialog.btnManageVisible
                    dialogBtnManageVisible = dialog.getBtnManageVisible();
                    // read dialog.btnOutVisible
                    dialogBtnOutVisible = dialog.getBtnOutVisible();
                    // read dialog.isEnableVideoTok
                    dialogIsEnableVideoTok = dialog.isEnableVideoTok();
                    // read dialog.isMine
                    dialogIsMine = dialog.isMine();
                    // read dialog.btnSirenVisible
                    dialogBtnSirenVisible = dialog.getBtnSirenVisible();
                    // read dialog.imageCountVisibility
                    dialogImageCountVisibility = dialog.getImageCountVisibility();
                    // read dialog.onSafeClickListener
                    dialogOnSafeClickListener = dialog.getOnSafeClickListener();
                    // read dialog.onSwitchListener
                    dialogOnSwitchListener = dialog.getOnSwitchListener();
                }
                // After this block, boolean3EnableVideoTok holds !isMine, and isEnableVideoTok
                // selects two values. It picks btnGift's start target (the second guideline's id
                // when true, the first's when false) and the first guideline's percent (0.33 when
                // true, 0.5 when false). safeUnbox on a primitive boolean returns it unchanged.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (dialogIsEnableVideoTok) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read !dialog.isMine
                    boolean3EnableVideoTok = !dialogIsMine;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.isEnableVideoTok) ? R.id.guideline_dialog_profile_in_chat_vertical_second : R.id.guideline_dialog_profile_in_chat_vertical_first
                    guidelineDialogProfileInChatVerticalFirstAndroidOrientationVerticalFirstIdGuidelineInt = ((androidx.databinding.ViewDataBinding.safeUnbox(dialogIsEnableVideoTok)) ? (R.id.guideline_dialog_profile_in_chat_vertical_second) : (R.id.guideline_dialog_profile_in_chat_vertical_first));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.isEnableVideoTok) ? 0.33f : 0.5f
                    guidelineDialogProfileInChatVerticalFirstAndroidOrientationHorizontalFirstGuideline = ((androidx.databinding.ViewDataBinding.safeUnbox(dialogIsEnableVideoTok)) ? (0.33f) : (0.5f));
            }
        // Example: with isEnableVideoTok true, barSecond and btnVideoTok get true as their
        // visibility flag, the first guideline is set to 0.33 and btnGift's start targets the
        // second guideline. With it false, those two views get false, the percent is 0.5 and
        // btnGift targets the first guideline.
        if ((dirtyFlags & 0x3L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.barSecond, dialogIsEnableVideoTok, true);
            // Eight views (btnDefaultImage, btnGift, btnManage, btnMessage, btnOut, btnSiren,
            // btnVideoTok and nameContainer) share one OnSafeClickListener, so telling them apart
            // is left to that listener.
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnDefaultImage, dialogOnSafeClickListener);
            // Moves btnGift's start to the chosen guideline id. The first guideline's own percent
            // is set further down in the same pass.
            com.quariria.ui.adapter.CommonBindingAdapter.setConstraintStartToStart(this.btnGift, guidelineDialogProfileInChatVerticalFirstAndroidOrientationVerticalFirstIdGuidelineInt);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnGift, dialogOnSafeClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnManage, dialogOnSafeClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnManage, dialogBtnManageVisible, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnMessage, dialogOnSafeClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnMyProfileFlag, dialogIsMine, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnOut, dialogOnSafeClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnOut, dialogBtnOutVisible, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnSiren, dialogOnSafeClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnSiren, dialogBtnSirenVisible, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnVideoTok, dialogOnSafeClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnVideoTok, dialogIsEnableVideoTok, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerSex, boolean3EnableVideoTok, true);
            // Applies the 0.33 or 0.5 percent chosen from isEnableVideoTok above.
            com.quariria.ui.adapter.CommonBindingAdapter.setConstraintPercent(this.guidelineDialogProfileInChatVerticalFirst, guidelineDialogProfileInChatVerticalFirstAndroidOrientationHorizontalFirstGuideline);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.myContainerSex, dialogIsMine, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.myNotiView, dialogIsMine, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.nameContainer, dialogOnSafeClickListener);
            // The switch gets the dialog's onSwitchListener, or null when no dialog is set.
            com.quariria.ui.adapter.CommonBindingAdapter.setOnCheckedChangeListener(this.switchVideoTok, dialogOnSwitchListener);
            // Unlike the other setVisibility calls here, this one passes null instead of true as
            // the third argument.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textImageCount, dialogImageCountVisibility, (java.lang.Boolean) null);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.userSirenView, boolean3EnableVideoTok, true);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
        flag 2 (0x4L): dialog.enableVideoTok
        flag 3 (0x8L): dialog.enableVideoTok
        flag 4 (0x10L): dialog.enableVideoTok
        flag 5 (0x20L): dialog.enableVideoTok
    flag mapping end*/
}
