/*
 * Binds the weekly mission screen's views to a MissionViewModel. The constructor gathers the
 * layout's thirteen views and passes them to the superclass, then forces a first full pass through
 * invalidateAll. Nine LiveData values on the view model each get a local field id from 0 to 8 and
 * a bit in mDirtyFlags. A change reported through onFieldChange sets that value's bit, and
 * setViewModel sets 0x400, which makes every value be re-read. executeBindings takes and clears
 * the flags under the object lock, re-reads and re-registers only the LiveData whose masks are
 * hit, and then pushes each value into the views tied to that mask.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class FragmentWeeklyMissionBindingImpl extends FragmentWeeklyMissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No layouts are included through this binding, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to slots 10 to 12 of the bindings array, so mapBindings can place views
        // that have an id but no binding expression; the constructor does not clear tags on these
        // three views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.missionContainer, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.tvBonusMissionRewardDesc, 12);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count 13 sizes the bindings array for slots 0 to 12, which the private constructor then
     * reads by index.
     */
    public FragmentWeeklyMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentWeeklyMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the local field count and matches the ids 0 to 8 handled in onFieldChange. The
        // casts must follow the superclass's parameter order: for example, slot 3 becomes
        // crystalMissionContainer and slot 7 becomes timeMissionContainer.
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
        // Clears the tags that mapBindings used to locate the bound views, so the views carry no
        // leftover markers once they are bound.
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
        // Tags the root view with this binding so the binding can later be found from the root.
        setRootTag(root);
        // Without this call the fixed mission types set under the 0x800 branch of executeBindings
        // would never be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings; the flag write comes first so that pass sees the 0x800 bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer of mDirtyFlags takes.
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
        if (14 == variableId) {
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

    public void setMissionItemView(@Nullable com.quariria.ui.widget.CallMissionItemView MissionItemView) {
        this.mMissionItemView = MissionItemView;
    }

    /**
     * Setting bit 0x400 hits every per-value mask, so the next pass re-reads all nine LiveData
     * from the new model and moves each observer registration onto them. With a null model, every
     * view receives a null or false value.
     */
    public void setViewModel(@Nullable com.quariria.ui.call.mission.viewmodel.MissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of variable id 20 before the rebind is requested.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Each handler reacts only to BR._all, the id used when the observed value as a whole changes.
     * It ORs in its own bit, here 0x1, so bits set by other handlers stay pending; any other field
     * id returns false.
     */
    private boolean onChangeViewModelMMissionData(androidx.lifecycle.LiveData<com.quariria.data.model.MissionData> ViewModelMMissionData, int fieldId) {
        if (fieldId == com.quariria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDaily(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDaily, int fieldId) {
        if (fieldId == com.quariria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInitTimeValue(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> ViewModelInitTimeValue, int fieldId) {
        if (fieldId == com.quariria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBonusTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelBonusTitle, int fieldId) {
        if (fieldId == com.quariria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives two views at once, rewardCompleteContainer and rewardTextContainer.
     */
    private boolean onChangeViewModelBonusComplete(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBonusComplete, int fieldId) {
        if (fieldId == com.quariria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountEvent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDiscountEvent, int fieldId) {
        if (fieldId == com.quariria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMMissionClass(androidx.lifecycle.LiveData<com.quariria.data.model.MissionClass> ViewModelMMissionClass, int fieldId) {
        if (fieldId == com.quariria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBonusIconRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBonusIconRes, int fieldId) {
        if (fieldId == com.quariria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBonusReward(androidx.lifecycle.LiveData<java.lang.String> ViewModelBonusReward, int fieldId) {
        if (fieldId == com.quariria.BR._all) {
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
        // Takes the flags and zeroes them inside one locked step. A change that arrives during
        // this pass sets a fresh bit and leads to another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults of null and false are what the views receive when the view model or a
        // LiveData is null.
        androidx.lifecycle.LiveData<com.quariria.data.model.MissionData> viewModelMMissionData = null;
        boolean viewModelIsDaily = false;
        android.text.SpannableStringBuilder viewModelInitTimeValue = null;
        java.lang.String viewModelBonusTitle = null;
        java.lang.Boolean viewModelDiscountEventGetValue = null;
        java.lang.Boolean viewModelDiscountEvent = null;
        boolean viewModelDiscountEventHasActiveObservers = false;
        java.lang.Integer viewModelBonusIconRes = null;
        java.lang.Boolean viewModelBonusCompleteGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBonusIconRes1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBonusTitle1 = null;
        com.quariria.data.model.MissionData viewModelMMissionDataGetValue = null;
        boolean viewModelBonusCompleteInverse = false;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> viewModelInitTimeValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDaily1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDiscountEvent1 = null;
        com.quariria.data.model.MissionClass viewModelMMissionClass = null;
        java.lang.Boolean viewModelIsDailyGetValue = null;
        boolean viewModelIsDailyInverse = false;
        java.lang.String viewModelBonusReward = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBonusComplete1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBonusReward1 = null;
        androidx.lifecycle.LiveData<com.quariria.data.model.MissionClass> viewModelMMissionClass1 = null;
        // Reads mViewModel once, so a setViewModel call made during the pass cannot mix values
        // from two models.
        com.quariria.ui.call.mission.viewmodel.MissionViewModel viewModel = mViewModel;

        // 0xdff covers bits 0 to 8 plus 0x400 and 0x800. For example, flags of 0x10 enter here and
        // only the 0xc10 block below runs.
        if ((dirtyFlags & 0xdffL) != 0) {


                // The mask 0xc01 combines the mission-data bit 0x1 with 0x400 and 0x800, so this
                // block runs when the data changes, when the model is replaced, or on a full
                // invalidate.
                if ((dirtyFlags & 0xc01L) != 0) {
                        // read viewModel.mMissionData
                        viewModelMMissionData = null;
                        if ((dirtyFlags & 0xc01L) != 0) {
                            if(viewModel != null) {
                                // read viewModel.mMissionData
                                viewModelMMissionData = viewModel.getMMissionData();
                            }
                        }
                        // Runs even when the value is null. This moves the observer for field 0
                        // onto the current LiveData, or drops it, so later changes come back
                        // through onFieldChange case 0.
                        updateLiveDataRegistration(0, viewModelMMissionData);


                        if (viewModelMMissionData != null) {
                            // read viewModel.mMissionData.getValue()
                            viewModelMMissionDataGetValue = viewModelMMissionData.getValue();
                        }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                        // read viewModel.isDaily
                        viewModelIsDaily1 = null;
                        if(viewModel != null) {
                            // read viewModel.isDaily()
                            viewModelIsDaily1 = viewModel.isDaily();
                        }
                        updateLiveDataRegistration(1, viewModelIsDaily1);


                        if (viewModelIsDaily1 != null) {
                            // read viewModel.isDaily().getValue()
                            viewModelIsDailyGetValue = viewModelIsDaily1.getValue();
                        }


                        // read viewModel.isDaily().getValue() ? false : true
                        viewModelIsDailyInverse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDailyGetValue);
                    // viewModelIsDaily ends up as the negation of the isDaily value. For example,
                    // true becomes false, while false or null becomes true.
                    viewModelIsDaily = !(viewModelIsDailyInverse);
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                        // read viewModel.initTimeValue
                        viewModelInitTimeValue1 = null;
                        if(viewModel != null) {
                            // read viewModel.getInitTimeValue()
                            viewModelInitTimeValue1 = viewModel.getInitTimeValue();
                        }
                        updateLiveDataRegistration(2, viewModelInitTimeValue1);


                        if (viewModelInitTimeValue1 != null) {
                            // read viewModel.getInitTimeValue().getValue()
                            viewModelInitTimeValue = viewModelInitTimeValue1.getValue();
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        // read viewModel.bonusTitle
                        viewModelBonusTitle1 = null;
                        if(viewModel != null) {
                            // read viewModel.getBonusTitle()
                            viewModelBonusTitle1 = viewModel.getBonusTitle();
                        }
                        updateLiveDataRegistration(3, viewModelBonusTitle1);


                        if (viewModelBonusTitle1 != null) {
                            // read viewModel.getBonusTitle().getValue()
                            viewModelBonusTitle = viewModelBonusTitle1.getValue();
                        }
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                        // read viewModel.bonusComplete
                        viewModelBonusComplete1 = null;
                        if(viewModel != null) {
                            // read viewModel.getBonusComplete()
                            viewModelBonusComplete1 = viewModel.getBonusComplete();
                        }
                        updateLiveDataRegistration(4, viewModelBonusComplete1);


                        if (viewModelBonusComplete1 != null) {
                            // read viewModel.getBonusComplete().getValue()
                            viewModelBonusCompleteGetValue = viewModelBonusComplete1.getValue();
                        }


                        // read viewModel.getBonusComplete().getValue() ? false : true
                        viewModelBonusCompleteInverse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelBonusCompleteGetValue);
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                        // read viewModel.discountEvent
                        viewModelDiscountEvent1 = null;
                        if(viewModel != null) {
                            // read viewModel.getDiscountEvent()
                            viewModelDiscountEvent1 = viewModel.getDiscountEvent();
                        }
                        updateLiveDataRegistration(5, viewModelDiscountEvent1);


                        if (viewModelDiscountEvent1 != null) {
                            // read viewModel.getDiscountEvent().getValue()
                            viewModelDiscountEventGetValue = viewModelDiscountEvent1.getValue();
                        }


                        // read viewModel.getDiscountEvent().getValue() ? true : false
                        viewModelDiscountEventHasActiveObservers = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDiscountEventGetValue);
                    viewModelDiscountEvent = (viewModelDiscountEventHasActiveObservers);
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                        // read viewModel.mMissionClass
                        viewModelMMissionClass1 = null;
                        if(viewModel != null) {
                            // read viewModel.getMMissionClass()
                            viewModelMMissionClass1 = viewModel.getMMissionClass();
                        }
                        updateLiveDataRegistration(6, viewModelMMissionClass1);


                        if (viewModelMMissionClass1 != null) {
                            // read viewModel.getMMissionClass().getValue()
                            viewModelMMissionClass = viewModelMMissionClass1.getValue();
                        }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                        // read viewModel.bonusIconRes
                        viewModelBonusIconRes1 = null;
                        if(viewModel != null) {
                            // read viewModel.getBonusIconRes()
                            viewModelBonusIconRes1 = viewModel.getBonusIconRes();
                        }
                        updateLiveDataRegistration(7, viewModelBonusIconRes1);


                        if (viewModelBonusIconRes1 != null) {
                            // read viewModel.getBonusIconRes().getValue()
                            viewModelBonusIconRes = viewModelBonusIconRes1.getValue();
                        }
                }
                // The mask 0xd00 is 0x800, 0x400 and the bonusReward bit 0x100.
                if ((dirtyFlags & 0xd00L) != 0) {
                        // read viewModel.bonusReward
                        viewModelBonusReward1 = null;
                        if(viewModel != null) {
                            // read viewModel.getBonusReward()
                            viewModelBonusReward1 = viewModel.getBonusReward();
                        }
                        updateLiveDataRegistration(8, viewModelBonusReward1);


                        if (viewModelBonusReward1 != null) {
                            // read viewModel.getBonusReward().getValue()
                            viewModelBonusReward = viewModelBonusReward1.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // crystalMissionContainer is the only view that receives the discount flag from the
            // model.
            this.crystalMissionContainer.setEnableDiscountEvent(viewModelDiscountEvent);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The same MissionClass value goes to both mission item views, so they always change
            // together.
            this.crystalMissionContainer.setMissionClass(viewModelMMissionClass);
            this.timeMissionContainer.setMissionClass(viewModelMMissionClass);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Passes the unwrapped MissionData value, which may be null, to both mission item
            // views.
            this.crystalMissionContainer.setMissionData(viewModelMMissionDataGetValue);
            this.timeMissionContainer.setMissionData(viewModelMMissionDataGetValue);
        }
        // Only a full invalidate reaches this block. It fixes crystalMissionContainer as JEWEL and
        // timeMissionContainer as TIME, and turns off the discount flag on the time container;
        // setViewModel alone does not repeat these calls.
        if ((dirtyFlags & 0x800L) != 0) {

            this.crystalMissionContainer.setMissionType(com.quariria.ui.widget.CallMissionItemView.MissionType.JEWEL);
            this.timeMissionContainer.setEnableDiscountEvent(false);
            this.timeMissionContainer.setMissionType(com.quariria.ui.widget.CallMissionItemView.MissionType.TIME);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setImageResource(this.ivReward, viewModelBonusIconRes);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // The two containers receive opposite values: the raw Boolean, which may be null, and
            // its inverse, so they switch in opposite directions when bonusComplete changes.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.rewardCompleteContainer, viewModelBonusCompleteGetValue, (java.lang.Boolean) null);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.rewardTextContainer, viewModelBonusCompleteInverse, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // rewardContainer receives the negated isDaily value traced above, together with a
            // fixed third argument of true.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.rewardContainer, viewModelIsDaily, true);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBonusMissionRewardValue, viewModelBonusReward);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Passes the SpannableStringBuilder to the adapter, not a plain String, so the text's
            // spans reach the adapter.
            com.quariria.ui.adapter.CommonBindingAdapter.setSpannableStringBuilder(this.tvResetMissionDesc, viewModelInitTimeValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReward, viewModelBonusTitle);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as dirty from the moment it exists; the
     * constructor's invalidateAll then replaces this with 0x800.
     */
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
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
