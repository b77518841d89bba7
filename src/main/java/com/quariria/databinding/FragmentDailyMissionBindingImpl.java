/*
 * Connects a daily-mission screen layout to a MissionViewModel. The constructor collects the
 * inflated views into a 23-slot array (indices 0–22), passes most of them to the superclass fields
 * and keeps three here, then marks everything dirty. setViewModel and the six LiveData change
 * handlers OR bits into mDirtyFlags and ask for a rebind. executeBindings takes and clears those
 * bits, re-reads only the LiveData whose own bit, the view-model bit 0x40 or the full-rebind bit
 * 0x80 is set, re-registers observers for them, and pushes the values into the views through
 * binding adapters. Every access to mDirtyFlags happens inside synchronized(this), because change
 * callbacks and the binding pass share it.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class FragmentDailyMissionBindingImpl extends FragmentDailyMissionBinding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no
     * included-layout slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to array slots 13–22 for views that have an ID but no binding expression;
     * mapBindings fills slots 0–12 from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.encoreContainer, 13);
        sViewsWithIds.put(R.id.encoreTitleContainer, 14);
        sViewsWithIds.put(R.id.ivEncoreTitle, 15);
        sViewsWithIds.put(R.id.tvEncoreTitle, 16);
        sViewsWithIds.put(R.id.encoreMissionProgressbarContainer, 17);
        sViewsWithIds.put(R.id.encoreMissionProgressbarDetailContainer, 18);
        sViewsWithIds.put(R.id.tvEncoreSubTitle, 19);
        sViewsWithIds.put(R.id.tvEncoreConditionDesc, 20);
        sViewsWithIds.put(R.id.encoreRewardContainer, 21);
        sViewsWithIds.put(R.id.tvEncoreRewardTextEtc2, 22);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;

    public FragmentDailyMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the views indexed by slot, sized
        // 23 to cover the highest slot, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentDailyMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one observer slot per LiveData id 0–5 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.quariria.ui.widget.CallMissionItemWideView) bindings[2]
            , (com.quariria.ui.widget.CallMissionItemWideView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views, now that they are
        // held in fields.
        this.containerMissionStats.setTag(null);
        this.containerTime1hMission.setTag(null);
        this.containerTime2hMission.setTag(null);
        this.encoreMissionProgressbar.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.textResetDailyMissionDesc.setTag(null);
        this.tvEncoreDesc.setTag(null);
        this.tvEncoreRewardText.setTag(null);
        this.tvEncoreRewardText2.setTag(null);
        this.tvEncoreRewardTextEtc.setTag(null);
        this.tvMissionProgressbar.setTag(null);
        // Associates root with this binding so later lookups on the view find this instance.
        setRootTag(root);
        // Schedules the first executeBindings with every section selected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, drops other pending bits. This is harmless because
                // 0x80 is contained in every section mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so
                // the next pass re-reads everything anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no child bindings, so pending work means only this object's own
            // dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((com.quariria.ui.call.mission.viewmodel.MissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quariria.ui.call.mission.viewmodel.MissionViewModel ViewModel) {
        // The field is stored before the dirty bit is set, so a binding pass triggered by the bit
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every section mask. The next pass therefore fetches all six LiveData
            // from the new model and moves the observers onto them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMMissionData((androidx.lifecycle.LiveData<com.quariria.data.model.MissionData>) object, fieldId);
            case 1 :
                return onChangeViewModelDailyMissionBonusProgressValue((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewModelInitTimeValue((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeViewModelDailyMissionBonusCompleted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDailyMissionBonusProgressText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDailyMissionBonusGoalText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMMissionData(androidx.lifecycle.LiveData<com.quariria.data.model.MissionData> ViewModelMMissionData, int fieldId) {
        // fieldId 0 is the value change reported by a LiveData observer. It sets bit 0x1, which
        // selects every section guarded by 0xc1. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDailyMissionBonusProgressValue(androidx.lifecycle.LiveData<java.lang.Float> ViewModelDailyMissionBonusProgressValue, int fieldId) {
        // Sets bit 0x2, which selects only the progress-weight section guarded by 0xc2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInitTimeValue(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> ViewModelInitTimeValue, int fieldId) {
        // Sets bit 0x4, which selects only the reset-description section guarded by 0xc4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDailyMissionBonusCompleted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDailyMissionBonusCompleted, int fieldId) {
        // Sets bit 0x8, which selects the completed-state sections guarded by 0xc8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDailyMissionBonusProgressText(androidx.lifecycle.LiveData<java.lang.String> ViewModelDailyMissionBonusProgressText, int fieldId) {
        // Sets bit 0x10, which selects the progress-text section guarded by 0xd0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDailyMissionBonusGoalText(androidx.lifecycle.LiveData<java.lang.String> ViewModelDailyMissionBonusGoalText, int fieldId) {
        // Sets bit 0x20, which selects the goal-text section guarded by 0xe0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives while views are
        // updating sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever the view model or a LiveData is null: progress
        // weight 0f, null texts, time comparison false and margin 0.
        float viewModelDailyMissionBonusProgressValueGet = 0f;
        java.lang.Float viewModelDailyMissionBonusProgressValueGetValue = null;
        android.text.SpannableStringBuilder viewModelInitTimeValueGet = null;
        int timeMaxSecond = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDailyMissionBonusGoalText = null;
        int timeCurrentSecond = 0;
        java.lang.Boolean viewModelDailyMissionBonusCompletedGet = null;
        com.quariria.ui.call.mission.viewmodel.MissionViewModel viewModel = mViewModel;
        com.quariria.data.model.MissionData viewModelMMissionDataGetValue = null;
        java.lang.String viewModelDailyMissionBonusGoalTextGet = null;
        boolean viewModelDailyMissionBonusCompletedGetBoolean = false;
        boolean notViewModelDailyMissionBonusCompletedGetBoolean = false;
        java.lang.String encoreDesc = null;
        java.lang.String viewModelDailyMissionBonusProgressTextGet = null;
        androidx.lifecycle.LiveData<com.quariria.data.model.MissionData> viewModelMMissionData = null;
        androidx.lifecycle.LiveData<java.lang.Float> viewModelDailyMissionBonusProgressValue = null;
        boolean viewModelMMissionDataGetValueTimeCurrentSecondViewModelMMissionDataGetValueTimeMaxSecond = false;
        int viewModelDailyMissionBonusCompletedInt50Int0 = 0;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> viewModelInitTimeValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDailyMissionBonusCompleted = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDailyMissionBonusProgressText = null;

        // 0xff covers bits 0–7, which includes every change bit, the view-model bit and the
        // full-rebind bit.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: if only mission data changed, dirtyFlags is 0x1. 0x1 & 0xc1 is non-zero, so
            // this block runs, while 0x1 & 0xc2 is 0, so the progress block is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.mMissionData
                    viewModelMMissionData = viewModel != null ? viewModel.getMMissionData() : null;
                    // Moves observer slot 0 onto the current LiveData object, so a replaced view
                    // model's LiveData is observed and the old one is not. A null LiveData leaves
                    // the slot unobserved.
                    updateLiveDataRegistration(0, viewModelMMissionData);


                    // read viewModel.mMissionData.getValue()
                    viewModelMMissionDataGetValue = viewModelMMissionData != null ? viewModelMMissionData.getValue() : null;



                if((dirtyFlags & 0xc1L) != 0) {
                    // With no mission data, both times stay 0 and 0 < 0 is false. Example: current
                    // 1800 and max 3600 gives true, so the time view at slot 11 is shown.
                    if(viewModelMMissionDataGetValue != null) {
                        // read viewModel.mMissionData.getValue().timeCurrentSecond
                        timeCurrentSecond = viewModelMMissionDataGetValue.getTimeCurrentSecond();
                        // read viewModel.mMissionData.getValue().timeMaxSecond
                        timeMaxSecond = viewModelMMissionDataGetValue.getTimeMaxSecond();
                        // read viewModel.mMissionData.getValue().encoreDesc
                        encoreDesc = viewModelMMissionDataGetValue.getEncoreDesc();
                    }


                    // read viewModel.mMissionData.getValue().timeCurrentSecond < viewModel.mMissionData.getValue().timeMaxSecond
                    viewModelMMissionDataGetValueTimeCurrentSecondViewModelMMissionDataGetValueTimeMaxSecond = (timeCurrentSecond) < (timeMaxSecond);
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.dailyMissionBonusProgressValue
                    viewModelDailyMissionBonusProgressValue = viewModel != null ? viewModel.getDailyMissionBonusProgressValue() : null;
                    // Uses observer slot 1, matching case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelDailyMissionBonusProgressValue);


                    // read viewModel.dailyMissionBonusProgressValue.getValue()
                    viewModelDailyMissionBonusProgressValueGetValue = viewModelDailyMissionBonusProgressValue != null ? viewModelDailyMissionBonusProgressValue.getValue() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dailyMissionBonusProgressValue.getValue())
                    viewModelDailyMissionBonusProgressValueGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDailyMissionBonusProgressValueGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.initTimeValue
                    viewModelInitTimeValue = viewModel != null ? viewModel.getInitTimeValue() : null;
                    // Uses observer slot 2, matching case 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelInitTimeValue);


                    // read viewModel.initTimeValue.getValue()
                    viewModelInitTimeValueGet = viewModelInitTimeValue != null ? viewModelInitTimeValue.getValue() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.dailyMissionBonusCompleted
                    viewModelDailyMissionBonusCompleted = viewModel != null ? viewModel.getDailyMissionBonusCompleted() : null;
                    // Uses observer slot 3, matching case 3 in onFieldChange.
                    updateLiveDataRegistration(3, viewModelDailyMissionBonusCompleted);


                    // read viewModel.dailyMissionBonusCompleted.getValue()
                    viewModelDailyMissionBonusCompletedGet = viewModelDailyMissionBonusCompleted != null ? viewModelDailyMissionBonusCompleted.getValue() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dailyMissionBonusCompleted.getValue())
                    viewModelDailyMissionBonusCompletedGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDailyMissionBonusCompletedGet);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelDailyMissionBonusCompletedGetBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.dailyMissionBonusCompleted.getValue() ? 50 : 0
                    viewModelDailyMissionBonusCompletedInt50Int0 = viewModelDailyMissionBonusCompletedGetBoolean ? 50 : 0;
                    // read !viewModel.dailyMissionBonusCompleted.getValue()
                    notViewModelDailyMissionBonusCompletedGetBoolean = !viewModelDailyMissionBonusCompletedGetBoolean;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.dailyMissionBonusProgressText
                    viewModelDailyMissionBonusProgressText = viewModel != null ? viewModel.getDailyMissionBonusProgressText() : null;
                    updateLiveDataRegistration(4, viewModelDailyMissionBonusProgressText);


                    // read viewModel.dailyMissionBonusProgressText.getValue()
                    viewModelDailyMissionBonusProgressTextGet = viewModelDailyMissionBonusProgressText != null ? viewModelDailyMissionBonusProgressText.getValue() : null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel.dailyMissionBonusGoalText
                    viewModelDailyMissionBonusGoalText = viewModel != null ? viewModel.getDailyMissionBonusGoalText() : null;
                    updateLiveDataRegistration(5, viewModelDailyMissionBonusGoalText);


                    // read viewModel.dailyMissionBonusGoalText.getValue()
                    viewModelDailyMissionBonusGoalTextGet = viewModelDailyMissionBonusGoalText != null ? viewModelDailyMissionBonusGoalText.getValue() : null;
            }
        }
        // Apply phase: each view update uses the same mask as the read that produced its value, so
        // only views whose inputs were re-read are touched.
        if ((dirtyFlags & 0xc1L) != 0) {

            // Both wide mission items receive the same MissionData object, possibly null.
            this.containerTime1hMission.setMissionData(viewModelMMissionDataGetValue);
            this.containerTime2hMission.setMissionData(viewModelMMissionDataGetValue);
            // Slot 11 is visible only while the current second is below the maximum second.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.mboundView11, viewModelMMissionDataGetValueTimeCurrentSecondViewModelMMissionDataGetValueTimeMaxSecond, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEncoreDesc, encoreDesc);
        }
        // Runs only when 0x80 is set, that is, after invalidateAll. A new view model (0x40) alone
        // does not reset these constant mission times.
        if ((dirtyFlags & 0x80L) != 0) {

            this.containerTime1hMission.setMissionTime(1);
            this.containerTime2hMission.setMissionTime(2);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The progress float becomes the progressbar view's layout weight.
            com.quariria.ui.adapter.CommonBindingAdapter.setLayoutWeight(this.encoreMissionProgressbar, viewModelDailyMissionBonusProgressValueGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Slot 10 receives the boxed Boolean, which may be null, while tvEncoreRewardTextEtc
            // receives the negated unboxed value. With a null value, the etc text gets true and
            // slot 7 gets a 0 margin.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.mboundView10, viewModelDailyMissionBonusCompletedGet, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setMarginEnd(this.mboundView7, viewModelDailyMissionBonusCompletedInt50Int0);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.tvEncoreRewardTextEtc, notViewModelDailyMissionBonusCompletedGetBoolean, true);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The reset-time description is set as a SpannableStringBuilder, so any styling spans
            // it carries are kept.
            com.quariria.ui.adapter.CommonBindingAdapter.setSpannableStringBuilder(this.textResetDailyMissionDesc, viewModelInitTimeValueGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Both reward text views show the same goal text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEncoreRewardText, viewModelDailyMissionBonusGoalTextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEncoreRewardText2, viewModelDailyMissionBonusGoalTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMissionProgressbar, viewModelDailyMissionBonusProgressTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mMissionData
        flag 1 (0x2L): viewModel.dailyMissionBonusProgressValue
        flag 2 (0x4L): viewModel.initTimeValue
        flag 3 (0x8L): viewModel.dailyMissionBonusCompleted
        flag 4 (0x10L): viewModel.dailyMissionBonusProgressText
        flag 5 (0x20L): viewModel.dailyMissionBonusGoalText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind (missionTime)
        flag 8 (0x100L): viewModel.dailyMissionBonusCompleted.getValue() is false
        flag 9 (0x200L): viewModel.dailyMissionBonusCompleted.getValue() is true
    flag mapping end*/
}
