/*
 * Binds the call timer layout to VideoTokViewModel and an isDetail flag. The two setters set bits
 * 0x2 and 0x4, timer LiveData emissions set 0x1 through onFieldChange, and invalidateAll sets 0x8.
 * executeBindings takes and clears these bits under the lock, then picks which expressions to
 * recompute. The text size depends only on isDetail (mask 0xa), and the timer text only on the
 * view model or its LiveData (mask 0xd), so a change to one never re-runs the other.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Binds the call timer: mboundView1 shows viewModel.timer, and isDetail picks its text size
 * (13f in the detail view, 16f in the simple view). Bit meanings are listed in the flag mapping
 * at the end of the class.
 */
public class IncludeVideoTimerBindingImpl extends IncludeVideoTimerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivTimer has an id but no expression, so it gets slot 2 only to reach the base
        // constructor.
        sViewsWithIds.put(R.id.ivTimer, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public IncludeVideoTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root (timeContainer), slot 1 the timer text, slot 2 ivTimer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeVideoTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData observer slot: 0 is viewModel.timer.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The timer text has no id, so this class keeps the field itself; mapBindings finds it by
        // its binding tag at slot 1.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.timeContainer.setTag(null);
        setRootTag(root);
        // The first pass computes both the size and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xa and 0xd, so one bit recomputes both the size and the text.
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
        // Ids 9 (isDetail) and 20 (viewModel); any other id returns false.
        if (9 == variableId) {
            // A value that is not a Boolean throws ClassCastException at this cast.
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

    @Override
    public void setIsDetail(@Nullable java.lang.Boolean IsDetail) {
        this.mIsDetail = IsDetail;
        synchronized(this) {
            // Only the 0xa mask reads 0x2, so setting isDetail recomputes just the text size.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.quariria.ui.call.video.opentok.VideoTokViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the 0xd mask reads 0x4, so a new view model re-fetches its timer LiveData and
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only holds the timer LiveData registered in executeBindings.
                return onChangeViewModelTimer((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimer(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimer, int fieldId) {
        // fieldId 0 is a new LiveData value. Bit 0x1 re-runs only the text branch, because 0x1 &
        // 0xd is nonzero while 0x1 & 0xa is zero.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works on one consistent snapshot.
        java.lang.Boolean isDetail = mIsDetail;
        boolean isDetailUnboxed = false;
        com.quariria.ui.call.video.opentok.VideoTokViewModel viewModel = mViewModel;
        float isDetailTextViewTextSize = 0f;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimer = null;
        java.lang.String viewModelTimerGetValue = null;

        // A null isDetail counts as false, which gives text size 16f.
        if ((dirtyFlags & 0xaL) != 0) {
                if (isDetail != null) {
                    // read isDetail.booleanValue()
                    isDetailUnboxed = isDetail.booleanValue();
                }
                // read isDetail ? 13f : 16f
                isDetailTextViewTextSize = ((isDetailUnboxed) ? (13f) : (16f));
        }
        // 0xd = timer 0x1 | viewModel 0x4 | all 0x8. The LiveData is fetched again on each of
        // these passes, and registering the same object again in slot 0 keeps the existing
        // observer.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.timer
                    viewModelTimer = viewModel.getTimer();
                }
                // A null view model or a null LiveData unregisters slot 0, and the text below is
                // then set to null.
                updateLiveDataRegistration(0, viewModelTimer);

                if (viewModelTimer != null) {
                    // read viewModel.timer.getValue()
                    viewModelTimerGetValue = viewModelTimer.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView1, isDetailTextViewTextSize);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTimerGetValue);
        }
    }
    // Long dirtyFlags = -1
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timer
        flag 1 (0x2L): isDetail
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
