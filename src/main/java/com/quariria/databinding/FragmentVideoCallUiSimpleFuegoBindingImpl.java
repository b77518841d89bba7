/*
 * Binds a video-call layout whose container at view index 1 holds three included sub-layouts
 * (timer, reward, reward detail), and pushes one VideoTokViewModel into all three. A touch
 * listener read from the view model goes onto the inner container at index 2. Changes are tracked
 * as bits in mDirtyFlags: bits 0x1 to 0x4 come from the included bindings, 0x8 from setViewModel,
 * and 0x10 from invalidateAll. executeBindings takes and clears those bits under the lock, applies
 * what they select, then runs the pending bindings of each include.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentVideoCallUiSimpleFuegoBindingImpl extends FragmentVideoCallUiSimpleFuegoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table holds six binding slots: slot 0 is the root, 1 and 2 are the two containers,
        // and 3 to 5 are the includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The name, slot and layout arrays are parallel, so index 0 of each describes the timer
        // include, which lands in slot 3. All three are placed inside the view in slot 1.
        sIncludes.setIncludes(1, 
            new String[] {"include_video_timer", "include_video_reward", "include_video_reward_detail"},
            new int[] {3, 4, 5},
            new int[] {com.quariria.R.layout.include_video_timer,
                com.quariria.R.layout.include_video_reward,
                com.quariria.R.layout.include_video_reward_detail});
        // No views are looked up by id, so mapBindings fills the slots only from tags and the
        // include table.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    /**
     * Starts with every bit set, so the binding counts as dirty until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentVideoCallUiSimpleFuegoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVideoCallUiSimpleFuegoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields. These are the three includes, which
        // onFieldChange numbers 0 to 2.
        super(bindingComponent, root, 3
            , (com.quariria.databinding.IncludeVideoRewardBinding) bindings[4]
            , (com.quariria.databinding.IncludeVideoRewardDetailBinding) bindings[5]
            , (com.quariria.databinding.IncludeVideoTimerBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Links each include to this binding as its container.
        setContainedBinding(this.rewardContainer);
        setContainedBinding(this.rewardDetail);
        setContainedBinding(this.timerContainer);
        this.uiSimpleContainer.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the full-refresh bit 0x10 remains.
                // executeBindings treats 0x10 as a reason both to re-apply the view model and to
                // reset isDetail.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, so a full refresh also rebuilds their views.
        timerContainer.invalidateAll();
        rewardContainer.invalidateAll();
        rewardDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no local bits set, a pending change in any include still counts as pending
        // here.
        if (timerContainer.hasPendingBindings()) {
            return true;
        }
        if (rewardContainer.hasPendingBindings()) {
            return true;
        }
        if (rewardDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (20 == variableId) {
            setViewModel((com.quariria.ui.call.video.opentok.VideoTokViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.quariria.ui.call.video.opentok.VideoTokViewModel ViewModel) {
        // The field is assigned before bit 0x8 is set, so the rebind that follows reads the new
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The three includes get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        timerContainer.setLifecycleOwner(lifecycleOwner);
        rewardContainer.setLifecycleOwner(lifecycleOwner);
        rewardDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0, 1 and 2 are rewardContainer, rewardDetail and timerContainer. Any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRewardContainer((com.quariria.databinding.IncludeVideoRewardBinding) object, fieldId);
            case 1 :
                return onChangeRewardDetail((com.quariria.databinding.IncludeVideoRewardDetailBinding) object, fieldId);
            case 2 :
                return onChangeTimerContainer((com.quariria.databinding.IncludeVideoTimerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardContainer(com.quariria.databinding.IncludeVideoRewardBinding RewardContainer, int fieldId) {
        // Only fieldId 0 marks the include dirty; any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRewardDetail(com.quariria.databinding.IncludeVideoRewardDetailBinding RewardDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimerContainer(com.quariria.databinding.IncludeVideoTimerBinding TimerContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that arrives while the views
        // are being bound therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.ui.call.video.opentok.VideoTokViewModel viewModel = mViewModel;
        android.view.View.OnTouchListener viewModelBlockTouchListener = null;
        // 0x18 is 0x8 | 0x10. For example, after setViewModel the flags are 0x8, and 0x8 & 0x18 =
        // 0x8, which is non-zero, so the listener is re-read.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null view model the listener stays null, and null is what gets passed to
                // the adapter.
                if (viewModel != null) {
                    // read viewModel.blockTouchListener
                    viewModelBlockTouchListener = viewModel.getBlockTouchListener();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnTouchListener(this.mboundView2, viewModelBlockTouchListener);
            // All three includes share this binding's view model instance.
            this.rewardContainer.setViewModel(viewModel);
            this.rewardDetail.setViewModel(viewModel);
            this.timerContainer.setViewModel(viewModel);
        }
        // This runs only on a full refresh. rewardDetail gets no isDetail value here.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rewardContainer.setIsDetail(false);
            this.timerContainer.setIsDetail(false);
        }
        // The includes run their bindings after their variables have been set above, in the order
        // timer, reward, reward detail.
        executeBindingsOn(timerContainer);
        executeBindingsOn(rewardContainer);
        executeBindingsOn(rewardDetail);
    }
    /* flag mapping
        flag 0 (0x1L): rewardContainer
        flag 1 (0x2L): rewardDetail
        flag 2 (0x4L): timerContainer
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
