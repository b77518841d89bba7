/*
 * Binds six LiveData values of a VideoTokViewModel to the reward-detail layout. Five integer
 * amounts go to five text views, three of them also drive a container's visibility, and a Boolean
 * value shows or hides the root container. setViewModel and the LiveData callbacks only set bits
 * in mDirtyFlags. executeBindings snapshots and clears those bits under the lock, reads and
 * registers only the LiveData whose own bit, view-model bit or invalidate bit is set, and then
 * writes the views. Each LiveData keeps a fixed local field id from 0 to 5, which the registration
 * calls and onFieldChange share.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class IncludeVideoRewardDetailBindingImpl extends IncludeVideoRewardDetailBinding  {

    /**
     * No nested includes in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The time and jewel containers carry no expression of their own, so they are found by id
        // into slots 9 and 10 rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeRewardContainer, 9);
        sViewsWithIds.put(R.id.jewelRewardContainer, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings fills an 11-slot array, indices 0 through 10, matching the highest slot used.
     */
    public IncludeVideoRewardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeVideoRewardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData fields. Slot 0 is the root, rewardDetailContainer,
        // and slots 5, 7 and 3 are the bonus, booster and mission containers.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // Clears the tags that matched the bound views; the two containers found by id are not
        // touched.
        this.bonusRewardContainer.setTag(null);
        this.boosterBuyContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.missionRewardContainer.setTag(null);
        this.rewardDetailContainer.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the views reflect the initial null view model.
        invalidateAll();
    }

    /**
     * 0x80 alone suffices because the outer mask 0xff and every per-value mask, 0xc1 through 0xe0,
     * contain it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Only id 20, the view model, belongs to this layout; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((com.quariria.ui.call.video.opentok.VideoTokViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of all six read masks, so a new model re-reads and re-registers every
     * LiveData.
     */
    @Override
    public void setViewModel(@Nullable com.quariria.ui.call.video.opentok.VideoTokViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * localFieldId matches the index used with updateLiveDataRegistration: 0 mission, 1 time, 2
     * isShowRewardDetail, 3 jewel, 4 booster, 5 bonus. Other ids give false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMissionRewardValue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTimeRewardValue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowRewardDetail((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelJewelRewardValue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelBoosterBuyValue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelBonusRewardValue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks a value change of the LiveData and sets 0x1. The handlers below map time,
     * isShowRewardDetail, jewel, booster and bonus to 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeViewModelMissionRewardValue(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMissionRewardValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeRewardValue(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTimeRewardValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowRewardDetail(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowRewardDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJewelRewardValue(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelJewelRewardValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoosterBuyValue(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBoosterBuyValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBonusRewardValue(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBonusRewardValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads in one phase and writes in a second, using the same mask for a value's read block and
     * for the views it feeds.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a change during this pass sets bits for
        // the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start null; with no view model, every adapter below receives null.
        com.quariria.ui.call.video.opentok.VideoTokViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMissionRewardValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowRewardDetail = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTimeRewardValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBoosterBuyValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelJewelRewardValue = null;
        java.lang.Boolean viewModelIsShowRewardDetailGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBonusRewardValue = null;
        java.lang.Integer viewModelMissionRewardValueGetValue = null;
        java.lang.Integer viewModelTimeRewardValueGetValue = null;
        java.lang.Integer viewModelBoosterBuyValueGetValue = null;
        java.lang.Integer viewModelJewelRewardValueGetValue = null;
        java.lang.Integer viewModelBonusRewardValueGetValue = null;

        // 0xff covers all eight defined bits, so this guard skips work only when none is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each read block tests its own bit plus 0xc0, the view-model and invalidate-all bits.
            // Example: only jewelRewardValue emits, flags 0x8, so only the 0xc8 blocks run. Jewel
            // is re-read and mboundView2 rewritten, and the other five values keep their current
            // view state.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.missionRewardValue
                        viewModelMissionRewardValue = viewModel.getMissionRewardValue();
                    }
                    // Registers under local field 0, so later emissions arrive as onFieldChange(0,
                    // ...); the call also runs with null when there is no view model.
                    updateLiveDataRegistration(0, viewModelMissionRewardValue);

                if (viewModelMissionRewardValue != null) {
                    // read viewModel.missionRewardValue.getValue()
                    viewModelMissionRewardValueGetValue = viewModelMissionRewardValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeRewardValue
                        viewModelTimeRewardValue = viewModel.getTimeRewardValue();
                    }
                    updateLiveDataRegistration(1, viewModelTimeRewardValue);

                if (viewModelTimeRewardValue != null) {
                    // read viewModel.timeRewardValue.getValue()
                    viewModelTimeRewardValueGetValue = viewModelTimeRewardValue.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowRewardDetail
                        viewModelIsShowRewardDetail = viewModel.isShowRewardDetail();
                    }
                    // Field 2 holds the Boolean LiveData, whose value stays null when the model or
                    // the value is absent.
                    updateLiveDataRegistration(2, viewModelIsShowRewardDetail);

                if (viewModelIsShowRewardDetail != null) {
                    // read viewModel.isShowRewardDetail.getValue()
                    viewModelIsShowRewardDetailGetValue = viewModelIsShowRewardDetail.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jewelRewardValue
                        viewModelJewelRewardValue = viewModel.getJewelRewardValue();
                    }
                    updateLiveDataRegistration(3, viewModelJewelRewardValue);

                if (viewModelJewelRewardValue != null) {
                    // read viewModel.jewelRewardValue.getValue()
                    viewModelJewelRewardValueGetValue = viewModelJewelRewardValue.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.boosterBuyValue
                        viewModelBoosterBuyValue = viewModel.getBoosterBuyValue();
                    }
                    updateLiveDataRegistration(4, viewModelBoosterBuyValue);

                if (viewModelBoosterBuyValue != null) {
                    // read viewModel.boosterBuyValue.getValue()
                    viewModelBoosterBuyValueGetValue = viewModelBoosterBuyValue.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bonusRewardValue
                        viewModelBonusRewardValue = viewModel.getBonusRewardValue();
                    }
                    updateLiveDataRegistration(5, viewModelBonusRewardValue);

                if (viewModelBonusRewardValue != null) {
                    // read viewModel.bonusRewardValue.getValue()
                    viewModelBonusRewardValueGetValue = viewModelBonusRewardValue.getValue();
                }
            }
        }
        // Each block of the apply phase touches its views only when the matching value was
        // re-read; bonus and booster set both container visibility and amount text.
        if ((dirtyFlags & 0xe0L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setMoneyVisibility(this.bonusRewardContainer, viewModelBonusRewardValueGetValue);
            com.quariria.ui.adapter.CommonBindingAdapter.setMoneyValue(this.mboundView6, viewModelBonusRewardValueGetValue, true);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setMoneyVisibility(this.boosterBuyContainer, viewModelBoosterBuyValueGetValue);
            // The booster amount passes false as the last argument, where the other four amounts
            // pass true.
            com.quariria.ui.adapter.CommonBindingAdapter.setMoneyValue(this.mboundView8, viewModelBoosterBuyValueGetValue, false);
        }
        // Time and jewel amounts only set text; their containers get no visibility call.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setMoneyValue(this.mboundView1, viewModelTimeRewardValueGetValue, true);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setMoneyValue(this.mboundView2, viewModelJewelRewardValueGetValue, true);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setMoneyValue(this.mboundView4, viewModelMissionRewardValueGetValue, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setMoneyVisibility(this.missionRewardContainer, viewModelMissionRewardValueGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The Boolean value is passed through as read, including null.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.rewardDetailContainer, viewModelIsShowRewardDetailGetValue, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.missionRewardValue
        flag 1 (0x2L): viewModel.timeRewardValue
        flag 2 (0x4L): viewModel.isShowRewardDetail
        flag 3 (0x8L): viewModel.jewelRewardValue
        flag 4 (0x10L): viewModel.boosterBuyValue
        flag 5 (0x20L): viewModel.bonusRewardValue
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
