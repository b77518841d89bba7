/*
 * Binds the media-pick screen to a MediaPickFragmentViewModel. A click listener and four LiveData
 * values (selected photos, all photos, a loading flag and a selection count) are read from the
 * view model. They feed two RecyclerViews, the selection container and counter, and a loading
 * overlay with a Lottie animation. Each LiveData owns a dirty bit from 0x1 to 0x8; a view model
 * swap sets 0x10 and invalidateAll sets 0x20. executeBindings takes and clears these bits under
 * the lock and runs only the reads and writes whose masks they hit. Each LiveData read
 * re-registers its slot, so observation follows the current view model.
 */
package com.lib.multiimagechooser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.multiimagechooser.BR;
import com.lib.multiimagechooser.R;

public class FragmentMediaPickBindingImpl extends FragmentMediaPickBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by id alone get slots 9 to 13, and slots 0 to 8 hold the views with binding
     * expressions. The constructor's casts depend on this numbering.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.collect_header, 9);
        sViewsWithIds.put(R.id.tv_category, 10);
        sViewsWithIds.put(R.id.imv_category, 11);
        sViewsWithIds.put(R.id.divide, 12);
        sViewsWithIds.put(R.id.framelayout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView8;

    public FragmentMediaPickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots are 0 to 8 plus the five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMediaPickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observable slots match the four LiveData cases in onFieldChange. bindings[9] and
        // bindings[12] are only stored as fields and never updated by executeBindings.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the marker tags on the bound views once they are found. setRootTag then
        // associates this binding with the root.
        this.containerCategory.setTag(null);
        this.containerSelectedImage.setTag(null);
        this.galleryExit.setTag(null);
        // mboundView0, 7 and 8 have no field in the base class, so they are held here for
        // executeBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.airbnb.lottie.LottieAnimationView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvImagePick.setTag(null);
        this.rvSelectedImage.setTag(null);
        this.selectedImgCnt1.setTag(null);
        setRootTag(root);
        // The first pass fills every view, even with no view model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone lies inside every mask (0x31, 0x30, 0x32, 0x34, 0x38), so one bit
                // forces a full pass. The assignment also drops any bits set earlier.
                mDirtyFlags = 0x20L;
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
        // Any id other than BR.viewModel returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.lib.multiimagechooser.activity.MediaPickFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lib.multiimagechooser.activity.MediaPickFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in every mask. So a new view model, or null, makes the next pass reread
            // the listener and all four LiveData values and move each registration to the new
            // objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the slots used by updateLiveDataRegistration: 0 selected photos,
        // 1 all photos, 2 loading flag, 3 count.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedPhotoLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.lib.videotrimmer.model.MediaInfo>>) object, fieldId);
            case 1 :
                return onChangeViewModelPhotoResponseLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.lib.videotrimmer.model.MediaInfo>>) object, fieldId);
            case 2 :
                return onChangeViewModelPlayLoadingLottieState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPhotoSelectCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.lib.videotrimmer.model.MediaInfo>> ViewModelSelectedPhotoLiveData, int fieldId) {
        // Sets bit 0x1 only for a whole-object change and returns true so a rebind follows; any
        // other fieldId is ignored. The three handlers below follow the same rule with 0x2, 0x4
        // and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoResponseLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.lib.videotrimmer.model.MediaInfo>> ViewModelPhotoResponseLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayLoadingLottieState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPlayLoadingLottieState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoSelectCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPhotoSelectCount, int fieldId) {
        // Of the four LiveData bits, only 0x8 falls inside mask 0x38, so a count change rereads
        // nothing else.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so bits set while this pass runs
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lib.multiimagechooser.activity.MediaPickFragmentViewModel viewModel = mViewModel;
        java.util.List<com.lib.videotrimmer.model.MediaInfo> viewModelSelectedPhotoLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.lib.videotrimmer.model.MediaInfo>> viewModelPhotoResponseLiveData = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.lib.videotrimmer.model.MediaInfo>> viewModelSelectedPhotoLiveData = null;
        java.util.List<com.lib.videotrimmer.model.MediaInfo> viewModelPhotoResponseLiveDataGetValue = null;
        java.lang.Integer viewModelPhotoSelectCountGetValueJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlayLoadingLottieState = null;
        boolean viewModelPlayLoadingLottieStateGetValue = false;
        int viewModelPhotoSelectCountGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPhotoSelectCount = null;
        java.lang.Boolean viewModelPlayLoadingLottieStateGetValueJavaLangObjectNull = null;

        // 0x3f is the union of all six bits and gates only the read phase. The write phase below
        // repeats each mask on its own.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Worked example: a new selection list sets 0x1. 0x1 & 0x31 is nonzero, while
                // 0x30, 0x32, 0x34 and 0x38 each give zero. So only the selected list is reread
                // and only rvSelectedImage is updated.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedPhotoLiveData
                            viewModelSelectedPhotoLiveData = viewModel.getSelectedPhotoLiveData();
                        }
                        // Registering before reading keeps slot 0 tied to the LiveData whose value
                        // is shown. A null view model registers null and leaves the list null.
                        updateLiveDataRegistration(0, viewModelSelectedPhotoLiveData);

                        // read viewModel.selectedPhotoLiveData.getValue()
                        viewModelSelectedPhotoLiveDataGetValue = (viewModelSelectedPhotoLiveData != null) ? viewModelSelectedPhotoLiveData.getValue() : null;
                }
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onClickListener
                            viewModelOnClickListener = viewModel.getOnClickListener();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.photoResponseLiveData
                            viewModelPhotoResponseLiveData = viewModel.getPhotoResponseLiveData();
                        }
                        updateLiveDataRegistration(1, viewModelPhotoResponseLiveData);

                        // read viewModel.photoResponseLiveData.getValue()
                        viewModelPhotoResponseLiveDataGetValue = (viewModelPhotoResponseLiveData != null) ? viewModelPhotoResponseLiveData.getValue() : null;
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.playLoadingLottieState
                            viewModelPlayLoadingLottieState = viewModel.getPlayLoadingLottieState();
                        }
                        // safeUnbox below maps a missing Boolean to false, and that false is what
                        // both overlay adapters receive.
                        updateLiveDataRegistration(2, viewModelPlayLoadingLottieState);

                        // read viewModel.playLoadingLottieState.getValue()
                        viewModelPlayLoadingLottieStateGetValueJavaLangObjectNull = (viewModelPlayLoadingLottieState != null) ? viewModelPlayLoadingLottieState.getValue() : null;

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playLoadingLottieState.getValue())
                        viewModelPlayLoadingLottieStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayLoadingLottieStateGetValueJavaLangObjectNull);
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.photoSelectCount
                            viewModelPhotoSelectCount = viewModel.getPhotoSelectCount();
                        }
                        // A null count, or a null view model, unboxes to 0 through safeUnbox.
                        updateLiveDataRegistration(3, viewModelPhotoSelectCount);

                        // read viewModel.photoSelectCount.getValue()
                        viewModelPhotoSelectCountGetValueJavaLangObjectNull = (viewModelPhotoSelectCount != null) ? viewModelPhotoSelectCount.getValue() : null;

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.photoSelectCount.getValue())
                        viewModelPhotoSelectCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhotoSelectCountGetValueJavaLangObjectNull);
                }
        }
        // One listener instance goes to the category container, the exit button and the counter
        // text. A null view model clears all three.
        if ((dirtyFlags & 0x30L) != 0) {

            this.containerCategory.setOnClickListener(viewModelOnClickListener);
            this.galleryExit.setOnClickListener(viewModelOnClickListener);
            this.selectedImgCnt1.setOnClickListener(viewModelOnClickListener);
        }
        // setLayoutVisibility and sendButtonColor both take the unboxed count, so they receive 0
        // whenever no value is set.
        if ((dirtyFlags & 0x38L) != 0) {

            com.lib.multiimagechooser.activity.adapter.BindingAdapter.setLayoutVisibility(this.containerSelectedImage, viewModelPhotoSelectCountGetValue);
            com.lib.multiimagechooser.activity.adapter.BindingAdapter.sendButtonColor(this.selectedImgCnt1, viewModelPhotoSelectCountGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The overlay container and the Lottie view get the same flag.
            com.lib.camera.binding.CommonBindingAdapter.setVisibility(this.mboundView7, viewModelPlayLoadingLottieStateGetValue);
            com.lib.videotrimmer.binding.LottieBindingAdapter.playAnimation(this.mboundView8, viewModelPlayLoadingLottieStateGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both RecyclerViews go through the same setList adapter, each with its own LiveData's
            // list, which may be null.
            com.lib.multiimagechooser.activity.adapter.BindingAdapter.setList(this.rvImagePick, viewModelPhotoResponseLiveDataGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.lib.multiimagechooser.activity.adapter.BindingAdapter.setList(this.rvSelectedImage, viewModelSelectedPhotoLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedPhotoLiveData
        flag 1 (0x2L): viewModel.photoResponseLiveData
        flag 2 (0x4L): viewModel.playLoadingLottieState
        flag 3 (0x8L): viewModel.photoSelectCount
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
