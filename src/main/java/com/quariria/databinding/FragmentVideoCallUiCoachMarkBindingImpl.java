/*
 * Fills in the coach-mark views: it wires the hide button to the tap listener and shows either the
 * female or the male coach-mark images from the view model's isMale LiveData. Setters and LiveData
 * callbacks only raise bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under a lock and refreshes only the views whose inputs changed. The isMale
 * LiveData is re-registered on each refresh of the view model branch, so swapping the view model
 * moves observation to the new LiveData.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class FragmentVideoCallUiCoachMarkBindingImpl extends FragmentVideoCallUiCoachMarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get their own slots, 6 and 7, after the
        // tagged views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_swipe_finger, 6);
        sViewsWithIds.put(R.id.text_desc, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVideoCallUiCoachMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root, the five tagged views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVideoCallUiCoachMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 stands for the single observed LiveData, viewModel.isMale, tracked
        // as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.quariria.ui.widget.animation.CustomAssetLottieAnimationView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags removes the binding markers left in the layout once the views have
        // been collected.
        this.btnHideCoachMark.setTag(null);
        this.femaleCoachMark.setTag(null);
        this.femaleCoachMarkItem.setTag(null);
        this.maleCoachMark.setTag(null);
        this.maleCoachMarkItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first full bind so both branches of executeBindings run before anything is
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is part of both masks in executeBindings, 0xd and 0xa, so this one
                // bit refreshes every bound view.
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

    public void setSingleClickListener(@Nullable com.quariria.util.SafeClick.OnSafeClickListener SingleClickListener) {
        this.mSingleClickListener = SingleClickListener;
        synchronized(this) {
            // Example: with only 0x2 set, 0x2 & 0xa = 0x2, so the listener is applied, while 0x2 &
            // 0xd = 0 skips the visibility work.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.quariria.ui.call.video.opentok.VideoTokViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isMale LiveData registered in executeBindings.
                return onChangeViewModelIsMale((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMale(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMale, int fieldId) {
        // Any other field id is ignored and returns false, so no rebind is requested.
        if (fieldId == com.quariria.BR._all) {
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
            // Copying and resetting together under the lock means a setter that runs during this
            // pass marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.util.SafeClick.OnSafeClickListener singleClickListener = mSingleClickListener;
        boolean viewModelIsMaleGetValueBooleanFalseViewModelIsMale = false;
        com.quariria.ui.call.video.opentok.VideoTokViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsMale = null;
        java.lang.Boolean viewModelIsMaleGetValue = null;

        // 0xd joins isMale (0x1), viewModel (0x4) and a full invalidate (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isMale
                    viewModelIsMale = viewModel.isMale();
                }
                // Registers the current LiveData, or drops the observer when the view model or its
                // LiveData is null.
                updateLiveDataRegistration(0, viewModelIsMale);


                if (viewModelIsMale != null) {
                    // read viewModel.isMale.getValue()
                    viewModelIsMaleGetValue = viewModelIsMale.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMale.getValue())
                viewModelIsMaleGetValueBooleanFalseViewModelIsMale = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMaleGetValue);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMale.getValue())
                viewModelIsMaleGetValueBooleanFalseViewModelIsMale = !viewModelIsMaleGetValueBooleanFalseViewModelIsMale;
        }
        // 0xa joins the listener bit (0x2) and a full invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnHideCoachMark, singleClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.femaleCoachMark, viewModelIsMaleGetValueBooleanFalseViewModelIsMale, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.femaleCoachMarkItem, viewModelIsMaleGetValueBooleanFalseViewModelIsMale, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.maleCoachMark, viewModelIsMaleGetValue, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.maleCoachMarkItem, viewModelIsMaleGetValue, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMale
        flag 1 (0x2L): singleClickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
