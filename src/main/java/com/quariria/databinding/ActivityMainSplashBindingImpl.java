/*
 * Drives the splash cover from MainViewModel. setViewModel sets bit 0x2, and executeBindings then
 * reads the visibility LiveData, the test click listener and isDebug, and pushes them to the
 * container and the test button through CommonBindingAdapter. The visibility LiveData is watched
 * in local field 0: when it emits, onFieldChange sets bit 0x1, and the next pass rereads only its
 * value from the cached mViewModelVisibilitySplash. mDirtyFlags is the state shared by the
 * setters, the observer and executeBindings, guarded by synchronized(this).
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quariria.R;
import com.quariria.ui.main.MainViewModel;

/**
 * Shows the splash while viewModel.visibilitySplash is true and removes it (GONE) once it turns
 * false. The test button is shown only when viewModel.isDebug, and opens the test screen through
 * viewModel.onClickTestListener.
 */
public class ActivityMainSplashBindingImpl extends ActivityMainSplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no nested includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo has an id but no expression, so it only gets slot 2. Slot 0 is the root and
        // slot 1 the test button.
        sViewsWithIds.put(R.id.image_splash_logo, 2);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMainSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 3 matches the slots: the root and the button are found by their binding
        // tags, the logo by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: viewModel.visibilitySplash.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags that located the button and the container, so they no longer hold
        // binding markers.
        this.btnTest.setTag(null);
        this.containerSplash.setTag(null);
        setRootTag(root);
        // Dirties everything so the first pass runs. With no view model yet, the value is null, so
        // the splash stays up, and isDebug falls back to false, which removes the test button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks used in executeBindings (0x6 and 0x7), so this one bit
                // forces every view update.
                mDirtyFlags = 0x4L;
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
        // 20 is the viewModel id.
        if (20 == variableId) {
            setViewModel((com.quariria.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller that the id is not declared here.
            return variableSet;
    }

    public void setViewModel(@Nullable com.quariria.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass take the new view model's LiveData and register it in
            // slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only holds the visibility LiveData, so this cast matches what
                // updateLiveDataRegistration stored there.
                return onChangeViewModelVisibilitySplash((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibilitySplash(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisibilitySplash, int fieldId) {
        // LiveData reports with fieldId 0, and bit 0x1 makes the next pass reread the value
        // without touching the registration.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * getVisibilitySplash builds a new LiveData on every call, so the LiveData is taken (and
     * registered) only when the view model changes; its own changes (0x1) reread the value of the
     * registered one. Taking a new one on each change would register again and rebind forever.
     */
    private LiveData<Boolean> mViewModelVisibilitySplash;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so bits set by a setter during this pass survive for
            // the next one.
            mDirtyFlags = 0;
        }
        com.quariria.ui.main.MainViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelVisibilitySplashGetValue = null;
        android.view.View.OnClickListener viewModelOnClickTestListener = null;
        // These defaults stand when viewModel is null: no click listener and a false debug value.
        boolean viewModelIsDebug = false;

        // 0x6 = viewModel 0x2 | all 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

                LiveData<Boolean> viewModelVisibilitySplash = null;
                // With a null view model all three reads keep their defaults, and the null
                // LiveData below unregisters slot 0.
                if (viewModel != null) {
                    // read viewModel.visibilitySplash
                    viewModelVisibilitySplash = viewModel.getVisibilitySplash();
                    // read viewModel.onClickTestListener
                    viewModelOnClickTestListener = viewModel.getOnClickTestListener();
                    // read viewModel.isDebug
                    viewModelIsDebug = viewModel.isDebug();
                }
                mViewModelVisibilitySplash = viewModelVisibilitySplash;
                // Replaces any earlier registration in slot 0, so an old LiveData stops triggering
                // this binding; passing null only removes it.
                updateLiveDataRegistration(0, viewModelVisibilitySplash);
        }
        // 0x7 = visibilitySplash 0x1 | viewModel 0x2 | all 0x4.
        if ((dirtyFlags & 0x7L) != 0) {

                // Example: visibility emits false, and onFieldChange sets 0x1. Then 0x1 & 0x7 is
                // nonzero but 0x1 & 0x6 is zero, so only this read and the container update run,
                // and the view model is not consulted.
                if (mViewModelVisibilitySplash != null) {
                    // read viewModel.visibilitySplash.getValue()
                    viewModelVisibilitySplashGetValue = mViewModelVisibilitySplash.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // null (no value yet) keeps the splash up; false removes it.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerSplash, viewModelVisibilitySplashGetValue, true);
        }
        // The listener and isDebug are read, not observed, so a later change to them shows only
        // after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnTest, viewModelOnClickTestListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnTest, viewModelIsDebug, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.visibilitySplash
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
