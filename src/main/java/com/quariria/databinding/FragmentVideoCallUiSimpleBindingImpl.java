/*
 * Binds the simple video-call layout to a VideoTokViewModel. The timer LiveData drives textTimer,
 * and the view model's block touch listener goes to mboundView2. Changes set bits in mDirtyFlags:
 * 0x1 for the timer LiveData, 0x4 for a new view model, 0x8 for a full invalidation.
 * executeBindings takes a snapshot of the bits, clears them, and rereads and applies only what the
 * set bits cover.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class FragmentVideoCallUiSimpleBindingImpl extends FragmentVideoCallUiSimpleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have no bound expression and are found by id only, in slots 3 and 4.
        sViewsWithIds.put(R.id.btn_simple_timer, 3);
        sViewsWithIds.put(R.id.icon_timer, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentVideoCallUiSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots match the indexes cast in the private constructor: 0 to 2 are tagged views,
        // 3 and 4 are id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVideoCallUiSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 local field, the timer LiveData, observed in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.containerUiSimple.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.textTimer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x8, which both masks in executeBindings (0xd and 0xc) contain, so every bound value
     * is reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 18: singleClickListener, 20: viewModel
        if (18 == variableId) {
            setSingleClickListener((com.quariria.util.SafeClick.OnSafeClickListener) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.quariria.ui.call.video.opentok.VideoTokViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSingleClickListener(@Nullable com.quariria.util.SafeClick.OnSafeClickListener SingleClickListener) {
        this.mSingleClickListener = SingleClickListener;
    }
    /**
     * Bit 0x4 is in both masks, so a new model rereads the timer and the touch listener.
     */
    @Override
    public void setViewModel(@Nullable com.quariria.ui.call.video.opentok.VideoTokViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered field. Other slots return false and schedule nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimer((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in mask 0xd but not in 0xc, so each timer update rewrites the text without
     * rereading the touch listener.
     */
    private boolean onChangeViewModelTimer(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are taken and cleared under the lock, so updates arriving during the pass set new
     * bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimerGetValue = null;
        com.quariria.ui.call.video.opentok.VideoTokViewModel viewModel = mViewModel;
        android.view.View.OnTouchListener viewModelBlockTouchListener = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimer = null;

        // 0xd is 0x8 | 0x4 | 0x1. Example: a timer tick leaves dirtyFlags at 0x1, and 0x1 & 0xd is
        // nonzero.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.timer
                    viewModelTimer = viewModel.getTimer();
                }
            // Always re-registers slot 0, moving the observer to the current LiveData, or dropping
            // it when viewModel is null.
            updateLiveDataRegistration(0, viewModelTimer);

                if (viewModelTimer != null) {
                    // read viewModel.timer.getValue()
                    viewModelTimerGetValue = viewModelTimer.getValue();
                }
        }
        // 0xc is 0x8 | 0x4. The listener comes from a plain getter, so a timer tick (0x1) never
        // reaches this block.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel::getBlockTouchListener
                    viewModelBlockTouchListener = viewModel.getBlockTouchListener();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.quariria.ui.adapter.CommonBindingAdapter.setOnTouchListener(this.mboundView2, viewModelBlockTouchListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null view model or an unset LiveData leaves viewModelTimerGetValue null, and that
            // null is passed to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTimer, viewModelTimerGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
