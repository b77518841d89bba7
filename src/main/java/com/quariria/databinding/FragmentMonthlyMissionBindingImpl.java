/*
 * Binds a monthly-mission layout to a MissionViewModel. Nine LiveData values from the view model
 * drive two CallMissionItemView widgets, a reward icon, three text views and several container
 * visibilities. The constructor finds the views, clears their tags and calls invalidateAll to
 * schedule the first bind. A LiveData change, a new view model or a full invalidation only sets a
 * bit in mDirtyFlags under the object's lock. executeBindings later takes and clears those bits,
 * re-reads and re-observes just the affected LiveData, and pushes the values into the views.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.BR;
import com.quariria.R;

/**
 * Setters and LiveData callbacks only record dirty bits, and views change solely inside
 * executeBindings. A new bound value therefore needs its own bit, a matching mask test in both
 * halves of executeBindings, and a case in onFieldChange.
 */
public class FragmentMonthlyMissionBindingImpl extends FragmentMonthlyMissionBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These three view ids get slots 10, 11 and 12 of the 13-slot bindings array. Slots 0 to 9
        // hold the root and the remaining views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.missionContainer, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.tvBonusMissionRewardDesc, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size 13 must be the highest slot, 12, plus one, or bindings[12] would be out of
     * range.
     */
    public FragmentMonthlyMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMonthlyMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable fields, matching local ids 0 to 8 handled in
        // onFieldChange. Each cast picks a view by its slot, so the order of the superclass
        // parameters must line up with these indexes.
        super(bindingComponent, root, 9
            , (com.quariria.ui.widget.CallMissionItemView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.quariria.ui.widget.CallMissionItemView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's tag is reset to null once mapBindings has used it to find the view.
        this.crystalMissionContainer.setTag(null);
        this.ivReward.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardCompleteContainer.setTag(null);
        this.rewardContainer.setTag(null);
        this.rewardTextContainer.setTag(null);
        this.timeMissionContainer.setTag(null);
        this.tvBonusMissionRewardValue.setTag(null);
        this.tvResetMissionDesc.setTag(null);
        this.tvReward.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first bind. All values are still null here, so views get null or false
        // until the LiveData are read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x800 alone.
                // That still rebinds everything, because 0x800 is in every mask tested: for
                // example, 0x800 & 0xc01 = 0x800, which is nonzero.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment a change is recorded until executeBindings clears the bits.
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
        // Id 14 maps to the mission item view and id 20 to the view model. Any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (14 == variableId) {
            // A value of the wrong type throws ClassCastException here, while null is accepted.
            setMissionItemView((com.quariria.ui.widget.CallMissionItemView) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.quariria.ui.call.mission.viewmodel.MissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference and sets no bit or rebind. Bit 0x200 is also left out of mask
     * 0xdff, so this value never reaches a view in executeBindings.
     */
    public void setMissionItemView(@Nullable com.quariria.ui.widget.CallMissionItemView MissionItemView) {
        this.mMissionItemView = MissionItemView;
    }
    public void setViewModel(@Nullable com.quariria.ui.call.mission.viewmodel.MissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 appears in all nine per-source masks, so the next pass re-reads every LiveData
            // from the new model and moves each observer over. With a null view model every value
            // becomes null or false.
            mDirtyFlags |= 0x400L;
        }
        // Reports the change under the same id, 20, that setVariable uses for the view model.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration, and id n sets bit 1 << n,
        // so id 8 gives 0x100. Returning true marks the change as relevant so a rebind follows. An
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMMissionData((androidx.lifecycle.LiveData<com.quariria.data.model.MissionData>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDaily((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelInitTimeValue((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeViewModelBonusTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBonusComplete((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDiscountEvent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelMMissionClass((androidx.lifecycle.LiveData<com.quariria.data.model.MissionClass>) object, fieldId);
            case 7 :
                return onChangeViewModelBonusIconRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelBonusReward((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMMissionData(androidx.lifecycle.LiveData<com.quariria.data.model.MissionData> ViewModelMMissionData, int fieldId) {
        // Only a whole-object change counts; any other fieldId is ignored and returns false. The
        // other eight handlers follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDaily(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDaily, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInitTimeValue(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> ViewModelInitTimeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBonusTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelBonusTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBonusComplete(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBonusComplete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountEvent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDiscountEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMMissionClass(androidx.lifecycle.LiveData<com.quariria.data.model.MissionClass> ViewModelMMissionClass, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBonusIconRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBonusIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the last observable source, and its bit 0x100 pairs with mask 0xd00 in
     * executeBindings.
     */
    private boolean onChangeViewModelBonusReward(androidx.lifecycle.LiveData<java.lang.String> ViewModelBonusReward, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so a concurrent setViewModel cannot mix two models within
        // one pass.
        com.quariria.ui.call.mission.viewmodel.MissionViewModel viewModel = mViewModel;
        // Locals start as null or false. A source whose mask is not hit keeps its default, but the
        // view update using it is guarded by the same mask, so defaults are never pushed.
        com.quariria.data.model.MissionData viewModelMMissionDataValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBonusComplete = null;
        java.lang.Boolean viewModelBonusCompleteGetValue = null;
        java.lang.Boolean viewModelIsDailyGetValue = null;
        android.text.SpannableStringBuilder viewModelInitTimeValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBonusIconRes = null;
        java.lang.Integer viewModelBonusIconResGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBonusReward = null;
        androidx.lifecycle.LiveData<com.quariria.data.model.MissionClass> viewModelMMissionClass = null;
        boolean viewModelDiscountEventBoolean = false;
        java.lang.String viewModelBonusRewardGetValue = null;
        boolean viewModelIsDailyBoolean = false;
        boolean viewModelBonusCompleteBoolean = false;
        com.quariria.data.model.MissionClass viewModelMMissionClassGetValue = null;
        androidx.lifecycle.LiveData<com.quariria.data.model.MissionData> viewModelMMissionData = null;
        java.lang.String viewModelBonusTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDaily = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBonusTitleGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDiscountEvent = null;
        java.lang.Boolean viewModelDiscountEventGetValue = null;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> viewModelInitTimeValue2 = null;

        // 0xdff covers bits 0 to 8, 0x400 and 0x800 but not 0x200. A pass caused only by the
        // mission item view therefore reads nothing.
        if ((dirtyFlags & 0xdffL) != 0) {
            // 0xc01 is 0x800, 0x400 and 0x1 together: a full invalidation, a new view model, or a
            // mission data change.
            if ((dirtyFlags & 0xc01L) != 0) {
                    // read viewModel.mMissionData
                    viewModelMMissionData = (viewModel != null) ? viewModel.getMMissionData() : null;
                    // Points observer slot 0 at the current LiveData, replacing any earlier one.
                    // With null, observing stops.
                    updateLiveDataRegistration(0, viewModelMMissionData);
                    // read viewModel.mMissionData.getValue()
                    viewModelMMissionDataValue = ((viewModelMMissionData) != null) ? viewModelMMissionData.getValue() : null;
            }
            // The value is unboxed and then negated: null becomes false and then true, so the
            // container gets true unless isDaily holds true.
            if ((dirtyFlags & 0xc02L) != 0) {
                    // read viewModel.isDaily
                    viewModelIsDaily = (viewModel != null) ? viewModel.isDaily() : null;
                    updateLiveDataRegistration(1, viewModelIsDaily);
                    // read viewModel.isDaily.getValue()
                    viewModelIsDailyGetValue = ((viewModelIsDaily) != null) ? viewModelIsDaily.getValue() : null;
                    // read safeUnbox(viewModel.isDaily.getValue())
                    viewModelIsDailyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDailyGetValue);


                    // read !(safeUnbox(viewModel.isDaily.getValue()))
                    viewModelIsDailyBoolean = !viewModelIsDailyBoolean;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    // read viewModel.initTimeValue
                    viewModelInitTimeValue2 = (viewModel != null) ? viewModel.getInitTimeValue() : null;
                    updateLiveDataRegistration(2, viewModelInitTimeValue2);
                    // read viewModel.initTimeValue.getValue()
                    viewModelInitTimeValueGetValue = ((viewModelInitTimeValue2) != null) ? viewModelInitTimeValue2.getValue() : null;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    // read viewModel.bonusTitle
                    viewModelBonusTitleGet = (viewModel != null) ? viewModel.getBonusTitle() : null;
                    updateLiveDataRegistration(3, viewModelBonusTitleGet);
                    // read viewModel.bonusTitle.getValue()
                    viewModelBonusTitleGetValue = ((viewModelBonusTitleGet) != null) ? viewModelBonusTitleGet.getValue() : null;
            }
            // Complete true yields true for the completed container and false for the text
            // container. False or null yields the raw value and true.
            if ((dirtyFlags & 0xc10L) != 0) {
                    // read viewModel.bonusComplete
                    viewModelBonusComplete = (viewModel != null) ? viewModel.getBonusComplete() : null;
                    updateLiveDataRegistration(4, viewModelBonusComplete);
                    // read viewModel.bonusComplete.getValue()
                    viewModelBonusCompleteGetValue = ((viewModelBonusComplete) != null) ? viewModelBonusComplete.getValue() : null;
                    // read safeUnbox(viewModel.bonusComplete.getValue())
                    viewModelBonusCompleteBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBonusCompleteGetValue);


                    // read !(safeUnbox(viewModel.bonusComplete.getValue()))
                    viewModelBonusCompleteBoolean = !viewModelBonusCompleteBoolean;
            }
            // Unboxed only, with null becoming false. This value feeds the crystal container
            // alone.
            if ((dirtyFlags & 0xc20L) != 0) {
                    // read viewModel.discountEvent
                    viewModelDiscountEvent = (viewModel != null) ? viewModel.getDiscountEvent() : null;
                    updateLiveDataRegistration(5, viewModelDiscountEvent);
                    // read viewModel.discountEvent.getValue()
                    viewModelDiscountEventGetValue = ((viewModelDiscountEvent) != null) ? viewModelDiscountEvent.getValue() : null;
                    // read safeUnbox(viewModel.discountEvent.getValue())
                    viewModelDiscountEventBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDiscountEventGetValue);
            }
            // The mission class and the mission data are both shared by the crystal and the time
            // containers.
            if ((dirtyFlags & 0xc40L) != 0) {
                    // read viewModel.mMissionClass
                    viewModelMMissionClass = (viewModel != null) ? viewModel.getMMissionClass() : null;
                    updateLiveDataRegistration(6, viewModelMMissionClass);
                    // read viewModel.mMissionClass.getValue()
                    viewModelMMissionClassGetValue = ((viewModelMMissionClass) != null) ? viewModelMMissionClass.getValue() : null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    // read viewModel.bonusIconRes
                    viewModelBonusIconRes = (viewModel != null) ? viewModel.getBonusIconRes() : null;
                    updateLiveDataRegistration(7, viewModelBonusIconRes);
                    // read viewModel.bonusIconRes.getValue()
                    viewModelBonusIconResGetValue = ((viewModelBonusIconRes) != null) ? viewModelBonusIconRes.getValue() : null;
            }
            // 0xd00 is 0x800, 0x400 and 0x100 together.
            if ((dirtyFlags & 0xd00L) != 0) {
                    // read viewModel.bonusReward
                    viewModelBonusReward = (viewModel != null) ? viewModel.getBonusReward() : null;
                    updateLiveDataRegistration(8, viewModelBonusReward);
                    // read viewModel.bonusReward.getValue()
                    viewModelBonusRewardGetValue = ((viewModelBonusReward) != null) ? viewModelBonusReward.getValue() : null;
            }
        }
        // The second half applies values. Each block is guarded by the same mask as the read that
        // produced its value.
        if ((dirtyFlags & 0xc20L) != 0) {
            this.crystalMissionContainer.setEnableDiscountEvent(viewModelDiscountEventBoolean);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.crystalMissionContainer.setMissionClass(viewModelMMissionClassGetValue);
            this.timeMissionContainer.setMissionClass(viewModelMMissionClassGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.crystalMissionContainer.setMissionData(viewModelMMissionDataValue);
            this.timeMissionContainer.setMissionData(viewModelMMissionDataValue);
        }
        // This runs only on a full invalidation, including the one from the constructor. It sets
        // the fixed mission types and keeps discount off for the time container, since
        // discountEvent goes only to the crystal one.
        if ((dirtyFlags & 0x800L) != 0) {
            this.crystalMissionContainer.setMissionType(com.quariria.ui.widget.CallMissionItemView.MissionType.JEWEL);
            this.timeMissionContainer.setEnableDiscountEvent(false);
            this.timeMissionContainer.setMissionType(com.quariria.ui.widget.CallMissionItemView.MissionType.TIME);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // The Integer is passed as is and may be null.
            com.quariria.ui.adapter.CommonBindingAdapter.setImageResource(this.ivReward, viewModelBonusIconResGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The raw Boolean may be null here, while the text container receives the unboxed
            // negation.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.rewardCompleteContainer, viewModelBonusCompleteGetValue, null);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.rewardTextContainer, viewModelBonusCompleteBoolean, null);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // Receives the negated isDaily from above.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.rewardContainer, viewModelIsDailyBoolean, true);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // A null reward string is passed straight to the text setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBonusMissionRewardValue, viewModelBonusRewardGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // The SpannableStringBuilder is passed unchanged and may be null.
            com.quariria.ui.adapter.CommonBindingAdapter.setSpannableStringBuilder(this.tvResetMissionDesc, viewModelInitTimeValueGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // A null title is passed straight to the text setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReward, viewModelBonusTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mMissionData
        flag 1 (0x2L): viewModel.isDaily
        flag 2 (0x4L): viewModel.initTimeValue
        flag 3 (0x8L): viewModel.bonusTitle
        flag 4 (0x10L): viewModel.bonusComplete
        flag 5 (0x20L): viewModel.discountEvent
        flag 6 (0x40L): viewModel.mMissionClass
        flag 7 (0x80L): viewModel.bonusIconRes
        flag 8 (0x100L): viewModel.bonusReward
        flag 9 (0x200L): missionItemView
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
