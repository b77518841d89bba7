/*
 * Connects a VideoTrimViewModel to the trimming screen's views. Changes are recorded as bits in
 * one dirty mask, and a rebind refreshes only the views tied to the bits that are set. Calling
 * setVm or getting a change notification from an observed value sets a bit and requests a rebind.
 * executeBindings then takes the mask, reads the matching view-model properties, re-registers
 * observers on them, and pushes the values into the views through the binding adapters.
 * mDirtyFlags is the only mutable state that both paths share, and it is always accessed under
 * synchronized(this).
 */
package com.lib.videotrimmer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lib.videotrimmer.BR;
import com.lib.videotrimmer.R;

public class FragmentVideoTrimBindingImpl extends FragmentVideoTrimBinding {

    /**
     * No included layouts, so mapBindings only resolves views by tag or by the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // layoutTop has no bound expression, so it is located by id and placed in binding slot 12,
        // which is passed to the superclass as bindings[12].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTop, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Root-level views bound to slots 10 and 11; unlike the superclass fields, they are reachable
     * only inside this class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView loadingLottie;

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * clears the mask; the constructor narrows it to 0x800 via invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentVideoTrimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 13 slots (indices 0 to 12), so the size must cover the
        // highest slot index used, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentVideoTrimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, matching registration ids 0 to 9 used in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 10
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            , (com.lib.videotrimmer.wiget.RangeView) bindings[6]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.btnClose.setTag(null);
        this.btnPlay.setTag(null);
        this.btnThumbnail.setTag(null);
        this.btnTrim.setTag(null);
        this.btnUpload.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.loadingLayout.setTag(null);
        this.loadingLottie = (com.airbnb.lottie.LottieAnimationView) bindings[11];
        this.loadingLottie.setTag(null);
        this.playerView.setTag(null);
        this.rangeView.setTag(null);
        this.seekBar.setTag(null);
        this.textTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules an initial pass in which every binding block runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 belongs to no property but is part of the 0xc00 term in every block
                // mask, so all blocks run; e.g. 0x800 & 0xc01 is nonzero, so the thumbnails block
                // runs even when vm is null.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false and leaves state untouched.
        if (BR.vm == variableId) {
            setVm((com.lib.videotrimmer.viewmodel.VideoTrimViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lib.videotrimmer.viewmodel.VideoTrimViewModel Vm) {
        // The reference is stored before its bit is set, so the pass triggered below reads the new
        // view model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x400 appears in every block mask, so a new view model causes every property to be
            // reread and all listeners to be rewired.
            mDirtyFlags |= 0x400L;
        }
        // Notifies bindings that observe this binding's vm property.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration/updateLiveDataRegistration in
        // executeBindings, and each slot n maps to dirty bit 1 << n. A true return tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRangeViewThumbnails((androidx.lifecycle.LiveData<java.util.List<android.graphics.Bitmap>>) object, fieldId);
            case 1 :
                return onChangeVmRangeViewMode((androidx.lifecycle.LiveData<com.lib.videotrimmer.wiget.RangeViewMode>) object, fieldId);
            case 2 :
                return onChangeVmPosition((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeVmTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMin((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 5 :
                return onChangeVmMax((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 6 :
                return onChangeVmPlayLoadingLottie((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmPlayerState((androidx.lifecycle.LiveData<com.lib.videotrimmer.state.PlayerState>) object, fieldId);
            case 8 :
                return onChangeVmCurrentRightPosition((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 9 :
                return onChangeVmCurrentLeftPosition((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRangeViewThumbnails(androidx.lifecycle.LiveData<java.util.List<android.graphics.Bitmap>> VmRangeViewThumbnails, int fieldId) {
        // Only a whole-object change signal (BR._all) marks the bit; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRangeViewMode(androidx.lifecycle.LiveData<com.lib.videotrimmer.wiget.RangeViewMode> VmRangeViewMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPosition(androidx.lifecycle.LiveData<java.lang.Float> VmPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.LiveData<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMin(androidx.databinding.ObservableField<java.lang.Long> VmMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMax(androidx.databinding.ObservableField<java.lang.Long> VmMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPlayLoadingLottie(androidx.lifecycle.LiveData<java.lang.Boolean> VmPlayLoadingLottie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPlayerState(androidx.lifecycle.LiveData<com.lib.videotrimmer.state.PlayerState> VmPlayerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentRightPosition(androidx.lifecycle.LiveData<java.lang.Long> VmCurrentRightPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentLeftPosition(androidx.lifecycle.LiveData<java.lang.Long> VmCurrentLeftPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives while views are
        // being updated therefore sets a fresh bit for the next pass instead of being wiped out
        // here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lib.videotrimmer.viewmodel.VideoTrimViewModel vm = mVm;
        // Every local starts at null, 0 or false, so when vm or one of its holders is null, the
        // views receive these defaults.
        androidx.lifecycle.LiveData<java.util.List<android.graphics.Bitmap>> vmRangeViewThumbnails = null;
        com.lib.videotrimmer.wiget.RangeViewMode vmRangeViewModeGetValue = null;
        androidx.lifecycle.LiveData<com.lib.videotrimmer.wiget.RangeViewMode> vmRangeViewMode = null;
        androidx.lifecycle.LiveData<com.lib.videotrimmer.state.PlayerState> vmPlayerState = null;
        float vmPositionGetValueFloat = 0f;
        long vmMinGetValue = 0;
        android.view.View.OnClickListener vmOnClickListener = null;
        long vmMaxGetValue = 0;
        com.lib.videotrimmer.wiget.RangeView.OnRangeViewListener vmRangeViewListener = null;
        androidx.lifecycle.LiveData<java.lang.Float> vmPosition = null;
        boolean vmPlayLoadingLottieGetValueUnboxed = false;
        java.util.List<android.graphics.Bitmap> vmRangeViewThumbnailsGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> vmTitle = null;
        androidx.databinding.ObservableField<java.lang.Long> vmMin = null;
        com.lib.videotrimmer.state.PlayerState vmPlayerStateGetValue = null;
        int vmCurrentRightPositionGetValueUnboxed = 0;
        android.widget.SeekBar.OnSeekBarChangeListener vmOnSeekBarChangeListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmPlayLoadingLottie = null;
        int vmCurrentLeftPositionGetValueUnboxed = 0;
        androidx.lifecycle.LiveData<java.lang.Long> vmCurrentRightPosition = null;
        java.lang.String vmTitleGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Long> vmCurrentLeftPosition = null;
        androidx.databinding.ObservableField<java.lang.Long> vmMax = null;
        java.lang.Long vmCurrentRightPositionGetValue = null;
        boolean vmRangeViewModeGetValueTrimMode = false;
        java.lang.Long vmCurrentLeftPositionGetValue = null;
        java.lang.Long vmMaxGetValue1 = null;
        java.lang.Boolean vmPlayLoadingLottieGetValue = null;
        java.lang.Float vmPositionGetValue = null;
        java.lang.Long vmMinGetValue1 = null;
        boolean vmRangeViewModeTrimMode = false;
        boolean vmRangeViewModeNotTrimMode = false;

        // 0xfff covers all twelve flags.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each block mask is the property's own bit plus 0x400 (vm replaced) and 0x800
            // (invalidate all); e.g. 0xc01 = 0x800 | 0x400 | 0x1.
            if ((dirtyFlags & 0xc01L) != 0) {
                    // read vm.rangeViewThumbnails
                    vmRangeViewThumbnails = (vm != null) ? vm.getRangeViewThumbnails() : null;
                    // Re-observes whatever LiveData the current vm returns in slot 0, replacing
                    // the previous one; with a null vm the slot is unregistered.
                    updateLiveDataRegistration(0, vmRangeViewThumbnails);


                    if (vmRangeViewThumbnails != null) {
                        // read vm.rangeViewThumbnails.getValue()
                        vmRangeViewThumbnailsGetValue1 = vmRangeViewThumbnails.getValue();
                    }
            }
            // Mode and player state share one block because the play button's flag depends on
            // both: 0x2 | 0x80 | 0xc00 = 0xc82.
            if ((dirtyFlags & 0xc82L) != 0) {

                    // read vm.rangeViewMode
                    vmRangeViewMode = (vm != null) ? vm.getRangeViewMode() : null;
                    // read vm.playerState
                    vmPlayerState = (vm != null) ? vm.getPlayerState() : null;
                    updateLiveDataRegistration(1, vmRangeViewMode);
                    updateLiveDataRegistration(7, vmPlayerState);


                    // A null mode compares unequal to TRIM_MODE. For example, TRIM_MODE with a
                    // Pause state gives btnPlay true. TRIM_MODE with any other state gives false.
                    // A null mode gives false for btnPlay and true for the seekBar flag.
                    if (vmRangeViewMode != null) {
                        // read vm.rangeViewMode.getValue()
                        vmRangeViewModeGetValue = vmRangeViewMode.getValue();
                    }
                    if (vmPlayerState != null) {
                        // read vm.playerState.getValue()
                        vmPlayerStateGetValue = vmPlayerState.getValue();
                    }


                    // read (vm.rangeViewMode.getValue()) == (RangeViewMode.TRIM_MODE)
                    vmRangeViewModeTrimMode = (vmRangeViewModeGetValue) == (com.lib.videotrimmer.wiget.RangeViewMode.TRIM_MODE);
                    // read (vm.rangeViewMode.getValue()) == (RangeViewMode.TRIM_MODE) ? (vm.playerState.getValue() instanceof PlayerState.Pause) : false
                    vmRangeViewModeGetValueTrimMode = vmRangeViewModeTrimMode ?
                            ((vmPlayerStateGetValue) instanceof com.lib.videotrimmer.state.PlayerState.Pause) : false
                            ;
                    // read vm.rangeViewMode.getValue() != RangeViewMode.TRIM_MODE
                    vmRangeViewModeNotTrimMode = vmRangeViewModeGetValue != (com.lib.videotrimmer.wiget.RangeViewMode.TRIM_MODE);
            }
            // The position drives the range view's seek marker; a null holder or null value
            // unboxes to 0f.
            if ((dirtyFlags & 0xc04L) != 0) {

                    // read vm.position
                    vmPosition = (vm != null) ? vm.getPosition() : null;
                    updateLiveDataRegistration(2, vmPosition);


                    if (vmPosition != null) {
                        // read vm.position.getValue()
                        vmPositionGetValue = vmPosition.getValue();
                    }


                    // read vm.position.getValue()
                    vmPositionGetValueFloat = androidx.databinding.ViewDataBinding.safeUnbox(vmPositionGetValue);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    // read vm.title
                    vmTitle = (vm != null) ? vm.getTitle() : null;
                    updateLiveDataRegistration(3, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.getValue()
                        vmTitleGetValue1 = vmTitle.getValue();
                    }
            }
            // min is an ObservableField rather than LiveData, so it uses updateRegistration and
            // get(); a missing value becomes 0.
            if ((dirtyFlags & 0xc10L) != 0) {

                    // read vm.min
                    vmMin = (vm != null) ? vm.getMin() : null;
                    updateRegistration(4, vmMin);


                    if (vmMin != null) {
                        // read vm.min.get()
                        vmMinGetValue1 = vmMin.get();
                    }


                    // read vm.min.get()
                    vmMinGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMinGetValue1);
            }
            // max follows the same ObservableField path as min, and a null value unboxes to 0.
            if ((dirtyFlags & 0xc20L) != 0) {

                    // read vm.max
                    vmMax = (vm != null) ? vm.getMax() : null;
                    updateRegistration(5, vmMax);


                    if (vmMax != null) {
                        // read vm.max.get()
                        vmMaxGetValue1 = vmMax.get();
                    }


                    // read vm.max.get()
                    vmMaxGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMaxGetValue1);
            }
            // A missing loading value unboxes to false, and that value drives both the overlay and
            // the animation.
            if ((dirtyFlags & 0xc40L) != 0) {

                    // read vm.playLoadingLottie
                    vmPlayLoadingLottie = (vm != null) ? vm.getPlayLoadingLottie() : null;
                    updateLiveDataRegistration(6, vmPlayLoadingLottie);


                    if (vmPlayLoadingLottie != null) {
                        // read vm.playLoadingLottie.getValue()
                        vmPlayLoadingLottieGetValue = vmPlayLoadingLottie.getValue();
                    }


                    // read vm.playLoadingLottie.getValue()
                    vmPlayLoadingLottieGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmPlayLoadingLottieGetValue);
            }
            // Listeners have no change bit of their own, so they are reread only when vm is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {


                    if (vm != null) {
                        // read vm::getOnClickListener
                        vmOnClickListener = vm.getOnClickListener();
                        // read vm::getOnSeekBarChangeListener
                        vmOnSeekBarChangeListener = vm.getOnSeekBarChangeListener();
                        // read vm::getRangeViewListener
                        vmRangeViewListener = vm.getRangeViewListener();
                    }
            }
            // The Long is narrowed to int for SeekBar.setMax, so values outside the int range
            // wrap; e.g. 5000000000L becomes 705032704. A null value becomes 0.
            if ((dirtyFlags & 0xd00L) != 0) {

                    // read vm.currentRightPosition
                    vmCurrentRightPosition = (vm != null) ? vm.getCurrentRightPosition() : null;
                    updateLiveDataRegistration(8, vmCurrentRightPosition);


                    if (vmCurrentRightPosition != null) {
                        // read vm.currentRightPosition.getValue()
                        vmCurrentRightPositionGetValue = vmCurrentRightPosition.getValue();
                    }


                    // read vm.currentRightPosition.getValue()
                    vmCurrentRightPositionGetValueUnboxed = (int) androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentRightPositionGetValue);
            }
            // Same narrowing as the right position, gated by its own bit 0x200.
            if ((dirtyFlags & 0xe00L) != 0) {

                    // read vm.currentLeftPosition
                    vmCurrentLeftPosition = (vm != null) ? vm.getCurrentLeftPosition() : null;
                    updateLiveDataRegistration(9, vmCurrentLeftPosition);


                    if (vmCurrentLeftPosition != null) {
                        // read vm.currentLeftPosition.getValue()
                        vmCurrentLeftPositionGetValue = vmCurrentLeftPosition.getValue();
                    }


                    // read vm.currentLeftPosition.getValue()
                    vmCurrentLeftPositionGetValueUnboxed = (int) androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentLeftPositionGetValue);
            }
        }
        // The apply phase reuses the read-phase masks, so a setter runs only when its value was
        // computed in this pass.
        if ((dirtyFlags & 0xc00L) != 0) {
            // read vm::getOnClickListener
            com.lib.videotrimmer.binding.CommonBindingAdapter.setClickListener(this.btnClose, vmOnClickListener);
            // All five buttons and the player view get the same listener, which must tell views
            // apart itself.
            com.lib.videotrimmer.binding.CommonBindingAdapter.setClickListener(this.btnPlay, vmOnClickListener);
            com.lib.videotrimmer.binding.CommonBindingAdapter.setClickListener(this.btnThumbnail, vmOnClickListener);
            com.lib.videotrimmer.binding.CommonBindingAdapter.setClickListener(this.btnTrim, vmOnClickListener);
            com.lib.videotrimmer.binding.CommonBindingAdapter.setClickListener(this.btnUpload, vmOnClickListener);
            // read vm::getOnClickListener
            com.lib.videotrimmer.binding.CommonBindingAdapter.setClickListener(this.playerView, vmOnClickListener);
            // read vm::getOnSeekBarChangeListener
            com.lib.videotrimmer.binding.CommonBindingAdapter.setChangeListener(this.seekBar, vmOnSeekBarChangeListener);
            // read vm::getRangeViewListener
            com.lib.videotrimmer.binding.RangeViewBindingAdapter.setRangeViewListener(this.rangeView, vmRangeViewListener);
        }
        // A change to either the mode or the player state re-evaluates the play button.
        if ((dirtyFlags & 0xc82L) != 0) {

            com.lib.videotrimmer.binding.CommonBindingAdapter.setVisibility(this.btnPlay, vmRangeViewModeGetValueTrimMode);
        }
        // The overlay and its animation are driven by the same boolean, so they change together.
        if ((dirtyFlags & 0xc40L) != 0) {

            com.lib.videotrimmer.binding.CommonBindingAdapter.setVisibility(this.loadingLayout, vmPlayLoadingLottieGetValueUnboxed);
            com.lib.videotrimmer.binding.LottieBindingAdapter.playAnimation(this.loadingLottie, vmPlayLoadingLottieGetValueUnboxed);
        }
        // Passed as long; a null min arrives as 0.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.rangeView.setMinValue(vmMinGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.rangeView.setMaxValue(vmMaxGetValue);
        }
        // A null list is passed to the adapter unchanged when vm or its value is null.
        if ((dirtyFlags & 0xc01L) != 0) {

            com.lib.videotrimmer.binding.RangeViewBindingAdapter.setThumbnails(this.rangeView, vmRangeViewThumbnailsGetValue1);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.lib.videotrimmer.binding.RangeViewBindingAdapter.setSeekPosition(this.rangeView, vmPositionGetValueFloat);
        }
        // 0xc02 omits the player-state bit, so a player-state-only change (0x80) updates just
        // btnPlay through 0xc82 and leaves the mode and seek bar alone.
        if ((dirtyFlags & 0xc02L) != 0) {

            com.lib.videotrimmer.binding.RangeViewBindingAdapter.setMode(this.rangeView, vmRangeViewModeGetValue);
            com.lib.videotrimmer.binding.CommonBindingAdapter.setVisibility(this.seekBar, vmRangeViewModeNotTrimMode);
        }
        // Below API 26 the left position is never applied as the seek bar minimum, yet its bit is
        // still cleared.
        if (((dirtyFlags & 0xe00L) != 0) && (getBuildSdkInt() >= 26)) {
            // SeekBar.setMin requires API 26

                this.seekBar.setMin(vmCurrentLeftPositionGetValueUnboxed);
        }
        // Applied on every API level, unlike the minimum above.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.seekBar.setMax(vmCurrentRightPositionGetValueUnboxed);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // A null title is passed straight to setText.
            this.textTitle.setText(vmTitleGetValue1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.rangeViewThumbnails
        flag 1 (0x2L): vm.rangeViewMode
        flag 2 (0x4L): vm.position
        flag 3 (0x8L): vm.title
        flag 4 (0x10L): vm.min
        flag 5 (0x20L): vm.max
        flag 6 (0x40L): vm.playLoadingLottie
        flag 7 (0x80L): vm.playerState
        flag 8 (0x100L): vm.currentRightPosition
        flag 9 (0x200L): vm.currentLeftPosition
        flag 10 (0x400L): vm
        flag 11 (0x800L): null
    flag mapping end*/
}
