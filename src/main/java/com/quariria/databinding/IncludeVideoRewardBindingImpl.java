/*
 * Keeps the reward include's views in step with a VideoTokViewModel and an isDetail flag. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock, reads just the view-model LiveData the bits
 * point to, and registers them as observed local fields 0 to 3. It then writes padding, text size,
 * visibility and text to the views. Within a pass the reward timer value decides whether the text
 * comes from rewardTimerMessage or rewardValue, so only one of those two is read.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class IncludeVideoRewardBindingImpl extends IncludeVideoRewardBinding  {

    /**
     * No nested include layouts here, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression are found by id rather than by tag; ivCoin lands in
        // bindings slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCoin, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings walks the inflated tree into a 5-slot array, indices 0 to 4, which the private
     * constructor unpacks.
     */
    public IncludeVideoRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeVideoRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable local fields, one per watched LiveData (rewardTimer,
        // rewardTimerMessage, profileSex, rewardValue); slots 1, 3 and 4 become btnReward,
        // imgReward and ivCoin.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags that mapBindings matched the bound views by; ivCoin, found by id, is not
        // touched.
        this.btnReward.setTag(null);
        this.imgReward.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so every view is written even before any variable is set.
        invalidateAll();
    }

    /**
     * Overwriting with 0x40 alone is enough, because every read and apply mask below (0x50, 0x6f,
     * 0x6b, 0x64, 0x61) includes 0x40, and the branch bits 0x200 and 0x400 are derived within the
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a change is waiting for executeBindings.
     */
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
     * Routes a variable by its binding id: 9 is isDetail and 20 is viewModel. Any other id returns
     * false, so the caller learns that this layout lacks the variable. A value of the wrong type
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setIsDetail((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.quariria.ui.call.video.opentok.VideoTokViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x10, which executeBindings picks up through mask 0x50, so padding and text
     * size are redone without re-reading the view model.
     */
    @Override
    public void setIsDetail(@Nullable java.lang.Boolean IsDetail) {
        this.mIsDetail = IsDetail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears in masks 0x6f, 0x6b, 0x64 and 0x61, so a new view model re-reads and
     * re-registers its LiveData, while the padding and size block (0x50) is skipped.
     */
    @Override
    public void setViewModel(@Nullable com.quariria.ui.call.video.opentok.VideoTokViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration in executeBindings: 0
     * rewardTimer, 1 rewardTimerMessage, 2 profileSex, 3 rewardValue. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRewardTimer((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelRewardTimerMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProfileSex((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRewardValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals that the LiveData value changed, and only then is bit 0x1 set and true
     * returned. The next three handlers follow the same pattern with 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelRewardTimer(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRewardTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardTimerMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelRewardTimerMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileSex(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProfileSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardValue(androidx.lifecycle.LiveData<java.lang.String> ViewModelRewardValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases, reading and registering sources and then writing views; branch bits
     * added to the local dirtyFlags steer which text source is read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at what the views get when a source is missing: isDetail false and every
        // LiveData value null.
        java.lang.Boolean isDetail = mIsDetail;
        java.lang.Boolean isDetailDetail = false;
        com.quariria.ui.call.video.opentok.VideoTokViewModel viewModel = mViewModel;
        int isDetailViewPaddingEnd = 0;
        float isDetailTextViewTextSize = 0f;
        java.lang.String viewModelRewardTimerMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRewardTimer = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProfileSex = null;
        java.lang.Boolean viewModelProfileSexGetValue = null;
        java.lang.Integer viewModelRewardTimerGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRewardTimerMessage = null;
        java.lang.String viewModelRewardValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRewardValue = null;
        boolean viewModelRewardTimerGetValueInt0 = false;
        boolean viewModelRewardTimerGetValueInt3 = false;

        if ((dirtyFlags & 0x50L) != 0) {


                // A null isDetail leaves isDetailDetail false, giving the non-detail sizes.
                if (isDetail != null) {
                    // read isDetail.booleanValue()
                    isDetailDetail = isDetail.booleanValue();
                }
            // Example: isDetail true gives end padding 8 and text size 13f, while false or null
            // gives 12 and 18f.
            if((dirtyFlags & 0x50L) != 0) {
                if(isDetailDetail) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read isDetail ? 8 : 12
                isDetailViewPaddingEnd = ((isDetailDetail) ? (8) : (12));
                // read isDetail ? 13f : 18f
                isDetailTextViewTextSize = ((isDetailDetail) ? (13f) : (18f));
        }
        // 0x6f is every input bit except isDetail, so the view-model reads are skipped when only
        // isDetail changed.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Runs when the timer, either text source, the view model or invalidate-all changed,
            // because the text choice depends on the timer even when only a text source moved.
            if ((dirtyFlags & 0x6bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardTimer
                        viewModelRewardTimer = viewModel.getRewardTimer();
                    }
                    // Registers the current LiveData, or null when there is no view model, at
                    // local field 0, so later value changes arrive through onFieldChange.
                    updateLiveDataRegistration(0, viewModelRewardTimer);

                if (viewModelRewardTimer != null) {
                    // read viewModel.rewardTimer.getValue()
                    viewModelRewardTimerGetValue = viewModelRewardTimer.getValue();
                }


                    // read safeUnbox(viewModel.rewardTimer.getValue())
                    viewModelRewardTimerGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRewardTimerGetValue) <= 0;
                    // read safeUnbox(viewModel.rewardTimer.getValue())
                    viewModelRewardTimerGetValueInt3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRewardTimerGetValue) > 0;
                // safeUnbox turns a null timer into 0. Example: timer 5 sets 0x400, so
                // rewardTimerMessage is read and shown and imgReward's visibility gets false.
                // Timer 0 or null sets 0x200, so rewardValue is shown and imgReward gets true.
                if((dirtyFlags & 0x6bL) != 0) {
                    if(viewModelRewardTimerGetValueInt3) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // profileSex feeds only btnReward visibility, so it is read for its own bit, the view
            // model or invalidate-all.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileSex
                        viewModelProfileSex = viewModel.getProfileSex();
                    }
                    updateLiveDataRegistration(2, viewModelProfileSex);

                if (viewModelProfileSex != null) {
                    // read viewModel.profileSex.getValue()
                    viewModelProfileSexGetValue = viewModelProfileSex.getValue();
                }
            }
        }
        // Only the branch bit chosen above leads here, so rewardTimerMessage is read only while
        // the timer is positive.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rewardTimerMessage
                    viewModelRewardTimerMessage = viewModel.getRewardTimerMessage();
                }
                updateLiveDataRegistration(1, viewModelRewardTimerMessage);

            if (viewModelRewardTimerMessage != null) {
                // read viewModel.rewardTimerMessage.getValue()
                viewModelRewardTimerMessageGetValue = viewModelRewardTimerMessage.getValue();
            }
        }
        // The opposite branch: rewardValue is read while the timer is zero, negative or null.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rewardValue
                    viewModelRewardValue = viewModel.getRewardValue();
                }
                updateLiveDataRegistration(3, viewModelRewardValue);

            if (viewModelRewardValue != null) {
                // read viewModel.rewardValue.getValue()
                viewModelRewardValueGetValue = viewModelRewardValue.getValue();
            }
        }

        // Apply phase: each block writes a view only when a bit it depends on is dirty.
        if ((dirtyFlags & 0x50L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setPaddingHorizontal(this.btnReward, isDetailViewPaddingEnd);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextSize(this.mboundView2, isDetailTextViewTextSize);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Passes the raw profileSex value, which is null when the view model or its value is
            // absent.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnReward, viewModelProfileSexGetValue, true);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Mask 0x61 leaves out the two text bits, since imgReward depends only on the timer.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.imgReward, viewModelRewardTimerGetValueInt0, true);
        }
        if ((dirtyFlags & 0x6bL) != 0) {

            // The source not chosen this pass stays null, but the ternary never selects it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ((viewModelRewardTimerGetValueInt3) ? (viewModelRewardTimerMessageGetValue) : (viewModelRewardValueGetValue)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rewardTimer
        flag 1 (0x2L): viewModel.rewardTimerMessage
        flag 2 (0x4L): viewModel.profileSex
        flag 3 (0x8L): viewModel.rewardValue
        flag 4 (0x10L): isDetail
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): isDetail ? 13f : 18f
        flag 8 (0x100L): isDetail ? 13f : 18f
        flag 9 (0x200L): safeUnbox(viewModel.rewardTimer.getValue()) > 0
        flag 10 (0x400L): safeUnbox(viewModel.rewardTimer.getValue()) > 0
        flag 11 (0x800L): isDetail ? 8 : 12
        flag 12 (0x1000L): isDetail ? 8 : 12
    flag mapping end*/
}
