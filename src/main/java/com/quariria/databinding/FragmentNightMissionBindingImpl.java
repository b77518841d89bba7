/*
 * Implements the night-mission binding: five LiveData values from MissionViewModel drive
 * tvReward's goal text and text size, the progress text, the progress bar's layout weight, and
 * which of two view pairs shows, depending on completion. The same dirty-bit scheme as the
 * multi-media binding applies: bits 0 to 4 are the LiveData slots, bit 5 is the view model and bit
 * 6 is the initial pass. Every compute and apply mask includes bits 5 and 6, so a new view model
 * or invalidateAll refreshes everything. executeBindings snapshots and clears the bits, re-reads
 * and re-registers only the affected LiveData, then writes only the views whose masks matched.
 */
package com.quariria.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quariria.R;
import com.quariria.ui.adapter.CommonBindingAdapter;

public class FragmentNightMissionBindingImpl extends FragmentNightMissionBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rewardTitle is found by id in slot 7 and has no expression, so the constructor does not
        // clear its tag.
        sViewsWithIds.put(R.id.rewardTitle, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Slot 4 shows the progress text and is shown only through the negated completion value.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Slot 6, like slot 1, gets the raw completion value for its visibility.
     */
    @NonNull
    private final ImageView mboundView6;

    public FragmentNightMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, for mapBindings to fill from tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNightMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots. By the base constructor's order, slot 0 becomes missionContainer
        // (the root), 3 missionProgressbar, 2 the detail container, 7 rewardTitle and 5 tvReward.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Slots 1, 4 and 6 carry expressions but have no public field, so they are held privately
        // here.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // Clears the lookup tags on every expression-bearing view; rewardTitle keeps its tag
        // because it was found by id.
        this.missionContainer.setTag(null);
        this.missionProgressbar.setTag(null);
        this.missionProgressbarDetailContainer.setTag(null);
        this.tvReward.setTag(null);
        setRootTag(root);
        // The first full pass is scheduled only after every field above is assigned, since
        // executeBindings writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 6, which every mask in executeBindings contains, replacing
                // whatever bits were pending.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means a pass is still owed; the check uses the same lock that the
        // writers of mDirtyFlags use.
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
        // 20 is the only variable id this layout accepts; any other id returns false, and a wrong
        // type for 20 throws ClassCastException.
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
        // Bit 5 is in all five LiveData masks, so a new view model, or null, re-reads and
        // re-registers every value on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 hold, in order, Float, String, SpannableStringBuilder, Boolean and Float
        // LiveData; each cast must match the slot used in updateLiveDataRegistration. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNightMissionGoalTextSize((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelNightMissionProgressText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNigthMissionGoalText((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNightMissionCompleted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNightMissionProgressValue((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNightMissionGoalTextSize(androidx.lifecycle.LiveData<java.lang.Float> ViewModelNightMissionGoalTextSize, int fieldId) {
        // Only fieldId 0, a change to the whole LiveData value, sets bit 0 and returns true so the
        // library requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNightMissionProgressText(androidx.lifecycle.LiveData<java.lang.String> ViewModelNightMissionProgressText, int fieldId) {
        // Same rule for slot 1; bit 1 refreshes slot 4's progress text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNigthMissionGoalText(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> ViewModelNigthMissionGoalText, int fieldId) {
        // Slot 2 sets bit 2, which rewrites tvReward's spannable text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNightMissionCompleted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsNightMissionCompleted, int fieldId) {
        // Slot 3 sets bit 3, which recomputes all four completion-dependent visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNightMissionProgressValue(androidx.lifecycle.LiveData<java.lang.Float> ViewModelNightMissionProgressValue, int fieldId) {
        // Slot 4 sets bit 4, which reapplies missionProgressbar's layout weight.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving mid-pass sets a
        // new bit for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsNightMissionCompletedAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsNightMissionCompletedGetValue2 = false;
        java.lang.Boolean viewModelIsNightMissionCompletedGetValue2 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsNightMissionCompleted = null;
        float viewModelNightMissionGoalTextSizeGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelNightMissionGoalTextSizeGetValue = 0f;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> viewModelNigthMissionGoalText = null;
        float viewModelNightMissionProgressValueGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelNightMissionProgressValueGetValue = 0f;
        androidx.lifecycle.LiveData<java.lang.Float> viewModelNightMissionProgressValue = null;
        androidx.lifecycle.LiveData<java.lang.Float> viewModelNightMissionGoalTextSize = null;
        com.quariria.ui.call.mission.viewmodel.MissionViewModel viewModel = mViewModel;
        java.lang.Float viewModelNightMissionProgressValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNightMissionProgressText = null;
        android.text.SpannableStringBuilder viewModelNigthMissionGoalTextGetValue = null;
        java.lang.Float viewModelNightMissionGoalTextSizeGetValue = null;
        java.lang.String viewModelNightMissionProgressTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNightMissionCompletedGetValue = false;
        java.lang.Boolean viewModelIsNightMissionCompletedGetValue = null;

        // 0x7f covers bits 0 to 6; each inner block narrows to its own bit plus bits 5 and 6.
        if ((dirtyFlags & 0x7f) != 0) {


            // 0x61 is bit 0 with bits 5 and 6. A null text size unboxes to 0f and is still passed
            // to setTextSize.
            if ((dirtyFlags & 0x61) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nightMissionGoalTextSize
                        viewModelNightMissionGoalTextSize = viewModel.getNightMissionGoalTextSize();
                    }
                    // Registering with a null LiveData drops the observer at slot 0, so a replaced
                    // view model's LiveData no longer triggers onFieldChange.
                    updateLiveDataRegistration(0, viewModelNightMissionGoalTextSize);


                    if (viewModelNightMissionGoalTextSize != null) {
                        // read viewModel.nightMissionGoalTextSize.getValue()
                        viewModelNightMissionGoalTextSizeGetValue = viewModelNightMissionGoalTextSize.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.nightMissionGoalTextSize.getValue())
                    viewModelNightMissionGoalTextSizeGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelNightMissionGoalTextSizeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNightMissionGoalTextSizeGetValue);
            }
            // 0x62 is bit 1 with bits 5 and 6; the String may be null and is set as is.
            if ((dirtyFlags & 0x62) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nightMissionProgressText
                        viewModelNightMissionProgressText = viewModel.getNightMissionProgressText();
                    }
                    updateLiveDataRegistration(1, viewModelNightMissionProgressText);


                    if (viewModelNightMissionProgressText != null) {
                        // read viewModel.nightMissionProgressText.getValue()
                        viewModelNightMissionProgressTextGetValue = viewModelNightMissionProgressText.getValue();
                    }
            }
            // 0x64 is bit 2 with bits 5 and 6, reading the goal text built as a
            // SpannableStringBuilder.
            if ((dirtyFlags & 0x64) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nigthMissionGoalText
                        viewModelNigthMissionGoalText = viewModel.getNigthMissionGoalText();
                    }
                    updateLiveDataRegistration(2, viewModelNigthMissionGoalText);


                    if (viewModelNigthMissionGoalText != null) {
                        // read viewModel.nigthMissionGoalText.getValue()
                        viewModelNigthMissionGoalTextGetValue = viewModelNigthMissionGoalText.getValue();
                    }
            }
            // 0x68 keeps both the raw Boolean and the negation of its unboxed value. For example,
            // true gives raw true and negated false; null gives raw null and negated true, because
            // safeUnbox maps null to false.
            if ((dirtyFlags & 0x68) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isNightMissionCompleted
                        viewModelIsNightMissionCompleted = viewModel.isNightMissionCompleted();
                    }
                    updateLiveDataRegistration(3, viewModelIsNightMissionCompleted);


                    if (viewModelIsNightMissionCompleted != null) {
                        // read viewModel.isNightMissionCompleted.getValue()
                        viewModelIsNightMissionCompletedGetValue = viewModelIsNightMissionCompleted.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNightMissionCompleted.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsNightMissionCompletedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNightMissionCompletedGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNightMissionCompleted.getValue())
                    viewModelIsNightMissionCompletedAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsNightMissionCompletedGetValue2 = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsNightMissionCompletedGetValue;
            }
            // 0x70 is bit 4 with bits 5 and 6; a null progress value unboxes to 0f before it
            // becomes a layout weight.
            if ((dirtyFlags & 0x70) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nightMissionProgressValue
                        viewModelNightMissionProgressValue = viewModel.getNightMissionProgressValue();
                    }
                    updateLiveDataRegistration(4, viewModelNightMissionProgressValue);


                    if (viewModelNightMissionProgressValue != null) {
                        // read viewModel.nightMissionProgressValue.getValue()
                        viewModelNightMissionProgressValueGetValue = viewModelNightMissionProgressValue.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.nightMissionProgressValue.getValue())
                    viewModelNightMissionProgressValueGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelNightMissionProgressValueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNightMissionProgressValueGetValue);
            }
        }
        if ((dirtyFlags & 0x68) != 0) {

            // mboundView1 and mboundView6 get the raw completion value, while mboundView4 and
            // missionProgressbarDetailContainer get its negation, so the two pairs receive
            // opposite values whenever the value is true or false.
            CommonBindingAdapter.setVisibility(this.mboundView1, viewModelIsNightMissionCompletedGetValue, false);
            CommonBindingAdapter.setVisibility(this.mboundView4, viewModelIsNightMissionCompletedAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsNightMissionCompletedGetValue2, false);
            CommonBindingAdapter.setVisibility(this.mboundView6, viewModelIsNightMissionCompletedGetValue, false);
            CommonBindingAdapter.setVisibility(this.missionProgressbarDetailContainer, viewModelIsNightMissionCompletedAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsNightMissionCompletedGetValue2, false);
        }
        if ((dirtyFlags & 0x62) != 0) {

            // mboundView4 gets its text on bit 1, separately from its visibility, which follows
            // bit 3.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelNightMissionProgressTextGetValue);
        }
        if ((dirtyFlags & 0x70) != 0) {

            // The weight applies to missionProgressbar inside its parent; with no view model it is
            // 0f.
            CommonBindingAdapter.setLayoutWeight(this.missionProgressbar, viewModelNightMissionProgressValueGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelNightMissionProgressValueGetValue);
        }
        if ((dirtyFlags & 0x61) != 0) {

            // When bits 0 and 2 are both set in one pass, the text size is applied before the
            // spannable text below.
            CommonBindingAdapter.setTextSize(this.tvReward, viewModelNightMissionGoalTextSizeGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelNightMissionGoalTextSizeGetValue);
        }
        if ((dirtyFlags & 0x64) != 0) {

            // The goal text, null included, is passed to
            // CommonBindingAdapter.setSpannableStringBuilder for tvReward.
            CommonBindingAdapter.setSpannableStringBuilder(this.tvReward, viewModelNigthMissionGoalTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nightMissionGoalTextSize
        flag 1 (0x2L): viewModel.nightMissionProgressText
        flag 2 (0x4L): viewModel.nigthMissionGoalText
        flag 3 (0x8L): viewModel.isNightMissionCompleted
        flag 4 (0x10L): viewModel.nightMissionProgressValue
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial binding
    flag mapping end*/
}
