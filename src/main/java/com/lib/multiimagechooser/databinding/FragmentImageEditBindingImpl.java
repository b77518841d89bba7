/*
 * Binds the image-edit screen's views to an ImageEditFragmentViewModel. The views are looked up
 * once; each rebind then reads the view model's click listener, photo list and loading flag and
 * pushes them into the views. Replacing the view model, a LiveData change or a full invalidation
 * each set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the object's lock and refreshes only the views whose masks they hit. Two LiveData slots, 0
 * for the loading flag and 1 for the photo list, are re-registered on every pass that reads them,
 * so onFieldChange hears only the current view model's data.
 */
package com.lib.multiimagechooser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.multiimagechooser.BR;
import com.lib.multiimagechooser.R;

public class FragmentImageEditBindingImpl extends FragmentImageEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views reached by id alone fixed slots 8 to 15 of the array that mapBindings fills.
     * Slots 0 to 7 go to the views that carry binding expressions. The constructor's casts rely on
     * this numbering, so a slot cannot move unless both places change together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edit_top_layout, 8);
        sViewsWithIds.put(R.id.edit_title_count, 9);
        sViewsWithIds.put(R.id.edit_framelayout, 10);
        sViewsWithIds.put(R.id.edit_bottom_layout, 11);
        sViewsWithIds.put(R.id.imv_rotate, 12);
        sViewsWithIds.put(R.id.tv_rotate, 13);
        sViewsWithIds.put(R.id.imv_crop, 14);
        sViewsWithIds.put(R.id.tv_crop, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView7;

    public FragmentImageEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the array size, one entry per slot in the numbering above. mapBindings walks
        // root and returns the found views in that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentImageEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding owns, matching the two cases in
        // onFieldChange. Each cast hands one array slot to the base-class field in the same
        // argument position, so the order must follow the base constructor.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag below then
        // associates this binding with root.
        this.editImageViewpager.setTag(null);
        this.editTitleOk.setTag(null);
        this.imvPrev.setTag(null);
        // Views 0, 6 and 7 have no field in the base class, so they are kept here as private
        // fields for executeBindings to update.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.airbnb.lottie.LottieAnimationView) bindings[7];
        this.mboundView7.setTag(null);
        this.pickerEditCropLayer.setTag(null);
        this.pickerEditRotateLayer.setTag(null);
        setRootTag(root);
        // Ends with invalidateAll so the first pass fills every view, even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone lies inside every mask in executeBindings
                // (0xf, 0xd, 0xc, 0xe), so it already forces every read and write.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed, whichever source set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing, which
        // tells the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.lib.multiimagechooser.activity.ImageEditFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lib.multiimagechooser.activity.ImageEditFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as replaced. It lies in masks 0xd, 0xc and 0xe, so the
            // next pass rereads all three properties and re-registers both LiveData slots.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's viewModel property. requestRebind then schedules
        // executeBindings instead of running it inline.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. A slot
        // with no case returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayLoadingLottieState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhotoResponseLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.lib.videotrimmer.model.MediaInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlayLoadingLottieState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPlayLoadingLottieState, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Returning true tells the caller a
        // rebind is needed; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoResponseLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.lib.videotrimmer.model.MediaInfo>> ViewModelPhotoResponseLiveData, int fieldId) {
        // Same rule as the loading flag, with bit 0x2 for the photo list.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside one lock. A change that lands during this pass then
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lib.multiimagechooser.activity.ImageEditFragmentViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlayLoadingLottieState = null;
        boolean viewModelPlayLoadingLottieStateGetValue = false;
        java.lang.Boolean viewModelPlayLoadingLottieStateGetValueJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.lib.videotrimmer.model.MediaInfo>> viewModelPhotoResponseLiveData = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        java.util.List<com.lib.videotrimmer.model.MediaInfo> viewModelPhotoResponseLiveDataGetValue = null;

        // Mask 0xf covers all four bits. Each inner mask adds 0x4 and 0x8 to the bit of its own
        // LiveData; for example, 0xd = 0x1 | 0x4 | 0x8. So a photo-list change (0x2) skips the
        // loading-flag and listener reads.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playLoadingLottieState
                        viewModelPlayLoadingLottieState = viewModel.getPlayLoadingLottieState();
                    }
                    // With a null view model this registers null, which drops the observer on the
                    // old LiveData. safeUnbox then turns the missing Boolean into false.
                    updateLiveDataRegistration(0, viewModelPlayLoadingLottieState);

                    // read viewModel.playLoadingLottieState.getValue()
                    viewModelPlayLoadingLottieStateGetValueJavaLangObjectNull = (viewModelPlayLoadingLottieState != null) ? viewModelPlayLoadingLottieState.getValue() : null;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playLoadingLottieState.getValue())
                    viewModelPlayLoadingLottieStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayLoadingLottieStateGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClickListener
                        viewModelOnClickListener = viewModel.getOnClickListener();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photoResponseLiveData
                        viewModelPhotoResponseLiveData = viewModel.getPhotoResponseLiveData();
                    }
                    // Slot 1 is handled the same way. A null LiveData or a null value leaves the
                    // list null for setList.
                    updateLiveDataRegistration(1, viewModelPhotoResponseLiveData);

                    // read viewModel.photoResponseLiveData.getValue()
                    viewModelPhotoResponseLiveDataGetValue = (viewModelPhotoResponseLiveData != null) ? viewModelPhotoResponseLiveData.getValue() : null;
            }
        }
        // The write phase reuses the read masks, so each view is touched only when its value may
        // have changed. For example, flags equal to 0x2 reach only setList.
        if ((dirtyFlags & 0xeL) != 0) {

            com.lib.multiimagechooser.activity.adapter.BindingAdapter.setList(this.editImageViewpager, viewModelPhotoResponseLiveDataGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // One listener object goes to all four clickable views. A null view model sets null on
            // each of them.
            this.editTitleOk.setOnClickListener(viewModelOnClickListener);
            this.imvPrev.setOnClickListener(viewModelOnClickListener);
            this.pickerEditCropLayer.setOnClickListener(viewModelOnClickListener);
            this.pickerEditRotateLayer.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The overlay container and the Lottie view both receive the same unboxed flag.
            com.lib.camera.binding.CommonBindingAdapter.setVisibility(this.mboundView6, viewModelPlayLoadingLottieStateGetValue);
            com.lib.videotrimmer.binding.LottieBindingAdapter.playAnimation(this.mboundView7, viewModelPlayLoadingLottieStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.playLoadingLottieState
        flag 1 (0x2L): viewModel.photoResponseLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
