/*
 * Implements the booster dialog binding by keeping a bit mask of what changed and then updating
 * only the views that depend on those bits. Setters and LiveData callbacks set bits in mDirtyFlags
 * under the object's lock and request a rebind. executeBindings then copies and clears the mask,
 * and for each set bit it reads the matching LiveData from the dialog (on/off state, score,
 * remaining count or remaining time). It re-registers the observer for that value and writes text,
 * drawables, visibility, animation state and click listeners into the views. Bit 0x40 forces
 * everything, 0x10 (a new dialog) refreshes every LiveData-driven view, and 0x20 refreshes only
 * the click listeners.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class DialogNewRankingUserBoosterBindingImpl extends DialogNewRankingUserBoosterBinding {

    /**
     * No included layouts are declared, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns the views that are found by id to slots 10 to 17 of the bindings array. Slots 0
        // to 9 are filled from the layout's binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_booster_status_header, 10);
        sViewsWithIds.put(R.id.text_booster_status_title, 11);
        sViewsWithIds.put(R.id.container_booster_remain_time, 12);
        sViewsWithIds.put(R.id.container_current_score, 13);
        sViewsWithIds.put(R.id.text_current_score_title, 14);
        sViewsWithIds.put(R.id.container_booster_status_bottom, 15);
        sViewsWithIds.put(R.id.text_induce_use_booster_bold, 16);
        sViewsWithIds.put(R.id.text_induce_use_booster_normal, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogNewRankingUserBoosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size. It must cover the highest slot used, 17, in both the map above and
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogNewRankingUserBoosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, matching localFieldId 0 to 3 in onFieldChange and
        // updateLiveDataRegistration. The casts follow the parent constructor's parameter order;
        // for example, slot 8 becomes btnBoosterInformation and slot 1 becomes btnCloseLayer.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (com.quariria.ui.widget.animation.CustomAssetLottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings has already read the marker tags, so they are cleared on each view that
        // receives bound values. This leaves getTag free on those views.
        this.btnBoosterInformation.setTag(null);
        this.btnCloseLayer.setTag(null);
        this.btnUseBooster.setTag(null);
        this.containerBoosterStatusStatus.setTag(null);
        this.imageBoosterOff.setTag(null);
        this.lottieBoosterOn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textBoosterRemainTime.setTag(null);
        this.textCurrentScore.setTag(null);
        this.textRetentionBooster.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that view returns this same instance.
        setRootTag(root);
        // Sets the all-views bit before the first pass, so every bound view gets filled even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is enough because every mask tested in
                // executeBindings (0x5f, 0x51, 0x52, 0x54, 0x58 and 0x60) contains it.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings copies and
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 5 is dialog and id 4 is clickListener. Any other id returns false, which
        // tells the caller this layout has no such variable. An object of the wrong type for a
        // known id fails at the cast.
        boolean variableSet = true;
        // 5: dialog
        if (5 == variableId) {
            setDialog((com.quariria.ui.call.video.dialog.NewRankingUseBoosterDialog) variable);
        }
        // 4: clickListener
        else if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.quariria.ui.call.video.dialog.NewRankingUseBoosterDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x10 falls inside 0x5f and inside each of 0x51 to 0x58, so a new dialog re-reads and
            // re-registers all four LiveData values. Because 0x10 & 0x60 is 0, the click listeners
            // are left alone.
            mDirtyFlags |= 0x10L;
        }
        // ViewDataBinding is itself observable, so this informs any property-change callbacks
        // registered on this binding for id 5.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x20 only matches 0x60, so the next pass reassigns only the three button listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the LiveData observed in slot localFieldId changes. The slots follow the
        // updateLiveDataRegistration calls: 0 is on/off, 1 is score, 2 is remaining count and 3 is
        // remaining time. Returning true makes the base class request a rebind; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogIsRankingBoosterOn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialogRankingScore((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogRemainBoosterCount((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeDialogRemainBoosterTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole object changed
    private boolean onChangeDialogIsRankingBoosterOn(androidx.lifecycle.LiveData<java.lang.Boolean> DialogIsRankingBoosterOn, int fieldId) {
        // LiveData updates arrive as fieldId 0. Bit 0x1 is only inside 0x51 and 0x5f, so only the
        // on/off-dependent views redraw.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogRankingScore(androidx.lifecycle.LiveData<java.lang.String> DialogRankingScore, int fieldId) {
        // Bit 0x2 only selects the 0x52 blocks, so only textCurrentScore is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogRemainBoosterCount(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> DialogRemainBoosterCount, int fieldId) {
        // Bit 0x4 only selects the 0x54 blocks, so only textRetentionBooster is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogRemainBoosterTime(androidx.lifecycle.LiveData<java.lang.String> DialogRemainBoosterTime, int fieldId) {
        // Bit 0x8 only selects the 0x58 blocks: it resets the text of textBoosterRemainTime, while
        // that view's background follows bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made while binding sets fresh bits
        // and schedules another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null or false, so a null dialog, a null LiveData or an unset value
        // leads to null text and the off state.
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsRankingBoosterOn = null;
        com.quariria.ui.call.video.dialog.NewRankingUseBoosterDialog dialog = mDialog;
        androidx.lifecycle.LiveData<java.lang.String> dialogRankingScore = null;
        java.lang.Boolean dialogIsRankingBoosterOnGetValue = null;
        android.text.SpannableStringBuilder dialogRemainBoosterCountGetValue = null;
        java.lang.String dialogRemainBoosterTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> dialogRemainBoosterTime = null;
        java.lang.String dialogRankingScoreGetValue = null;
        boolean dialogIsRankingBoosterOnBooleanFalse = false;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> dialogRemainBoosterCount = null;
        android.graphics.drawable.Drawable textBoosterRemainTimeAndroidDrawableDialogBoosterOnRemainCountBackground = null;
        boolean dialogIsRankingBoosterOnGetValue1 = false;
        android.graphics.drawable.Drawable containerBoosterStatusStatusAndroidDrawableDialogBoosterOffStatusBackground = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: a score update sets only 0x2. Then 0x2 & 0x5f is nonzero, 0x2 & 0x51 is 0 and
        // 0x2 & 0x52 is 2, so the score is the only value read and textCurrentScore is the only
        // view changed.
        if ((dirtyFlags & 0x5fL) != 0) {

            // Runs for invalidateAll, a new dialog or an on/off change. Both drawables and both
            // visibilities below come from the one unboxed flag computed here.
            if ((dirtyFlags & 0x51L) != 0) {

                if (dialog != null) {
                    // read dialog.isRankingBoosterOn()
                    dialogIsRankingBoosterOn = dialog.isRankingBoosterOn();
                }
                // Moves slot 0's observer onto the current dialog's LiveData. Passing null just
                // drops the previous registration. LiveData is only observed while a lifecycle
                // owner is set on this binding.
                updateLiveDataRegistration(0, dialogIsRankingBoosterOn);


                // safeUnbox turns a null Boolean into false, so a missing dialog, LiveData or
                // value shows the off drawables and visibility.
                if (dialogIsRankingBoosterOn != null) {
                    // read dialog.isRankingBoosterOn().getValue()
                    dialogIsRankingBoosterOnGetValue = dialogIsRankingBoosterOn.getValue();
                }


                // read safeUnbox(dialog.isRankingBoosterOn().getValue())
                dialogIsRankingBoosterOnGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(dialogIsRankingBoosterOnGetValue);
            if((dirtyFlags & 0x51L) != 0) {
                if(dialogIsRankingBoosterOnGetValue1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read safeUnbox(dialog.isRankingBoosterOn().getValue()) ? @drawable/dialog_booster_on_remain_count_background : @drawable/dialog_booster_off_remain_count_background
                textBoosterRemainTimeAndroidDrawableDialogBoosterOnRemainCountBackground = dialogIsRankingBoosterOnGetValue1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(textBoosterRemainTime.getContext(), R.drawable.dialog_booster_on_remain_count_background) : androidx.appcompat.content.res.AppCompatResources.getDrawable(textBoosterRemainTime.getContext(), R.drawable.dialog_booster_off_remain_count_background);
                // read !(safeUnbox(dialog.isRankingBoosterOn().getValue()))
                dialogIsRankingBoosterOnBooleanFalse = !(dialogIsRankingBoosterOnGetValue1);
                // read safeUnbox(dialog.isRankingBoosterOn().getValue()) ? @drawable/dialog_booster_off_status_background : @drawable/dialog_booster_status_background
                containerBoosterStatusStatusAndroidDrawableDialogBoosterOffStatusBackground = dialogIsRankingBoosterOnGetValue1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(containerBoosterStatusStatus.getContext(), R.drawable.dialog_booster_off_status_background) : androidx.appcompat.content.res.AppCompatResources.getDrawable(containerBoosterStatusStatus.getContext(), R.drawable.dialog_booster_status_background);
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (dialog != null) {
                    // read dialog.getRankingScore()
                    dialogRankingScore = dialog.getRankingScore();
                }
                // Slot 1 must match case 1 in onFieldChange, or score updates would mark the wrong
                // bit.
                updateLiveDataRegistration(1, dialogRankingScore);


                // If the LiveData or its value is null, the score stays null and setText shows an
                // empty TextView.
                if (dialogRankingScore != null) {
                    // read dialog.getRankingScore().getValue()
                    dialogRankingScoreGetValue = dialogRankingScore.getValue();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (dialog != null) {
                    // read dialog.getRemainBoosterCount()
                    dialogRemainBoosterCount = dialog.getRemainBoosterCount();
                }
                // Slot 2 must match case 2 in onFieldChange.
                updateLiveDataRegistration(2, dialogRemainBoosterCount);


                if (dialogRemainBoosterCount != null) {
                    // read dialog.getRemainBoosterCount().getValue()
                    dialogRemainBoosterCountGetValue = dialogRemainBoosterCount.getValue();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                if (dialog != null) {
                    // read dialog.getRemainBoosterTime()
                    dialogRemainBoosterTime = dialog.getRemainBoosterTime();
                }
                // Slot 3 must match case 3 in onFieldChange.
                updateLiveDataRegistration(3, dialogRemainBoosterTime);


                if (dialogRemainBoosterTime != null) {
                    // read dialog.getRemainBoosterTime().getValue()
                    dialogRemainBoosterTimeGetValue = dialogRemainBoosterTime.getValue();
                }
            }
        }
        // Runs for bit 0x40 or 0x20. All three buttons get the same listener object, null
        // included, which is handed to CommonBindingAdapter as it is.
        if ((dirtyFlags & 0x60L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnBoosterInformation, clickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnCloseLayer, clickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnUseBooster, clickListener);
        }
        // When on, textBoosterRemainTime gets dialog_booster_on_remain_count_background and the
        // status container gets dialog_booster_off_status_background. When off, they get
        // dialog_booster_off_remain_count_background and dialog_booster_status_background.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerBoosterStatusStatus, containerBoosterStatusStatusAndroidDrawableDialogBoosterOffStatusBackground);
            // imageBoosterOff uses the negated unboxed flag, so it is treated as visible when the
            // value is false or missing.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.imageBoosterOff, dialogIsRankingBoosterOnBooleanFalse, true);
            // The animation and the Lottie view's visibility get the boxed Boolean, which is null
            // when the dialog, LiveData or value is missing, not the unboxed flag.
            this.lottieBoosterOn.setPlayLottieAnimation(dialogIsRankingBoosterOnGetValue);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.lottieBoosterOn, dialogIsRankingBoosterOnGetValue, true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textBoosterRemainTime, textBoosterRemainTimeAndroidDrawableDialogBoosterOnRemainCountBackground);
        }
        // Example: a remaining-time update (0x8) reaches only this block and leaves the background
        // set by the 0x51 block as it was.
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBoosterRemainTime, dialogRemainBoosterTimeGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCurrentScore, dialogRankingScoreGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The remaining count is a SpannableStringBuilder and goes through
            // CommonBindingAdapter.setSpannableStringBuilder rather than
            // TextViewBindingAdapter.setText.
            com.quariria.ui.adapter.CommonBindingAdapter.setSpannableStringBuilder(this.textRetentionBooster, dialogRemainBoosterCountGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.isRankingBoosterOn()
        flag 1 (0x2L): dialog.rankingScore
        flag 2 (0x4L): dialog.remainBoosterCount
        flag 3 (0x8L): dialog.remainBoosterTime
        flag 4 (0x10L): dialog
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L) to flag 10 (0x400L): branches of dialog.isRankingBoosterOn()
    flag mapping end*/
}
