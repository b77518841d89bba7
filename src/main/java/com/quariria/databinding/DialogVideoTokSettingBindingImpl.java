/*
 * Binds a dialog's settings layout to a VideoTokViewModel: three LiveData<Boolean> values
 * (muteSound, smallVideoClickable, muteMic) set the selected state of three buttons and the text
 * of three labels. The bitmask mDirtyFlags records which inputs changed. setViewModel,
 * invalidateAll and onFieldChange set bits, and a rebind then reaches executeBindings.
 * executeBindings takes and clears the mask under the lock and updates only the button and label
 * pairs whose bits are set. The constructor maps 17 views from the layout and ends with
 * invalidateAll, so the first pass fills every bound view.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

public class DialogVideoTokSettingBindingImpl extends DialogVideoTokSettingBinding  {

    /**
     * Null means mapBindings looks for no included layouts in this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 7 to 16 are views found by id. Slots
        // 0 to 6 hold the root and the views that carry binding expressions, and their tags are
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnContainer, 7);
        sViewsWithIds.put(R.id.micContainer, 8);
        sViewsWithIds.put(R.id.speakerContainer, 9);
        sViewsWithIds.put(R.id.dividerContainer, 10);
        sViewsWithIds.put(R.id.cameraTurnContainer, 11);
        sViewsWithIds.put(R.id.btnCamera, 12);
        sViewsWithIds.put(R.id.tvCamera, 13);
        sViewsWithIds.put(R.id.reportContainer, 14);
        sViewsWithIds.put(R.id.btnReport, 15);
        sViewsWithIds.put(R.id.tvReport, 16);
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogVideoTokSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering slots 0 through 16. Every index read in
        // the other constructor falls inside this range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogVideoTokSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, which are the LiveData slots 0, 1 and 2 used
        // with updateLiveDataRegistration and onFieldChange. The casted slots must follow the
        // order of the parent constructor's parameters, or views would be assigned to the wrong
        // fields.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the bound views once mapping has found them, so they no longer carry
        // binding markers.
        this.btnDivider.setTag(null);
        this.btnMic.setTag(null);
        this.btnSpeaker.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDivider.setTag(null);
        this.tvMic.setTag(null);
        this.tvSpeaker.setTag(null);
        // Stores this binding on the root view so the root can lead back to it later.
        setRootTag(root);
        // Queues the first full pass. Without it, the labels and selected states stay unset until
        // the view model or a LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and it is part of all three group masks 0x19, 0x1a and 0x1c.
                // Assigning it (rather than ORing it) still makes every button and label pair
                // refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This includes the all-ones starting value before the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the variable id for viewModel. Any other id returns false so the caller knows the
        // value was not taken.
        if (20 == variableId) {
            setViewModel((com.quariria.ui.call.video.opentok.VideoTokViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quariria.ui.call.video.opentok.VideoTokViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is flag 3. It appears in every group mask (0x19 = 0x10|0x8|0x1, 0x1a =
            // 0x10|0x8|0x2, 0x1c = 0x10|0x8|0x4), so a new view model refreshes all three pairs.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 muteSound, 1
        // smallVideoClickable, 2 muteMic. Returning true asks for a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMuteSound((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSmallVideoClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMuteMic((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMuteSound(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMuteSound, int fieldId) {
        // Only a change reported with fieldId 0 marks muteSound dirty (bit 0x1). Other field ids
        // are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmallVideoClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSmallVideoClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMuteMic(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMuteMic, int fieldId) {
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
        // Copies and zeroes the mask under the lock. A change that arrives during this pass sets
        // bits again and is picked up by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMuteSound = null;
        java.lang.String tvDividerAndroidStringModeDivideTvDividerAndroidStringModeBasic = null;
        java.lang.String tvMicAndroidStringMicOnTvMicAndroidStringMicOff = null;
        java.lang.Boolean viewModelSmallVideoClickableGetValue = null;
        boolean viewModelMuteMicBoolean = false;
        java.lang.Boolean viewModelMuteSoundGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMuteMic = null;
        java.lang.Boolean viewModelMuteMicGetValue = null;
        java.lang.String tvSpeakerAndroidStringSpeakerOnTvSpeakerAndroidStringSpeakerOff = null;
        com.quariria.ui.call.video.opentok.VideoTokViewModel viewModel = mViewModel;
        boolean viewModelMuteSoundViewModelGetValueSafeUnboxViewModelMuteSound = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSmallVideoClickable = null;
        boolean viewModelSmallVideoClickableBoolean = false;

        // 0x1f covers flags 0 to 4, the only bits ever stored in mDirtyFlags by the methods above.
        // Flags 5 to 10 are set only on the local copy.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null view model the LiveData stays null, its value stays null, and
                    // safeUnbox turns null into false. So the speaker label falls back to
                    // speaker_on.
                    if (viewModel != null) {
                        // read viewModel.muteSound
                        viewModelMuteSound = viewModel.getMuteSound();
                    }
                    // Registering slot 0 routes later muteSound changes to onFieldChange case 0.
                    // Passing null here leaves slot 0 with no LiveData.
                    updateLiveDataRegistration(0, viewModelMuteSound);


                    if (viewModelMuteSound != null) {
                        // read viewModel.muteSound.getValue()
                        viewModelMuteSoundGetValue = viewModelMuteSound.getValue();
                    }


                    // read safeUnbox(viewModel.muteSound.getValue())
                    viewModelMuteSoundViewModelGetValueSafeUnboxViewModelMuteSound = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMuteSoundGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    // Records the branch taken (flag 10 when true, flag 9 when false) only in the
                    // local copy. For example, muteSound true sets 0x400 and selects the
                    // speaker_off string.
                    if(viewModelMuteSoundViewModelGetValueSafeUnboxViewModelMuteSound) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(viewModel.muteSound.getValue()) ? @string/speaker_off : @string/speaker_on
                    tvSpeakerAndroidStringSpeakerOnTvSpeakerAndroidStringSpeakerOff = ((viewModelMuteSoundViewModelGetValueSafeUnboxViewModelMuteSound) ? (tvSpeaker.getResources().getString(R.string.speaker_off)) : (tvSpeaker.getResources().getString(R.string.speaker_on)));
            }
            // 0x1a is flags 1, 3 and 4, meaning smallVideoClickable changed, the view model
            // changed, or everything was invalidated. A true value selects mode_divide and false
            // selects mode_basic.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smallVideoClickable
                        viewModelSmallVideoClickable = viewModel.getSmallVideoClickable();
                    }
                    updateLiveDataRegistration(1, viewModelSmallVideoClickable);


                    if (viewModelSmallVideoClickable != null) {
                        // read viewModel.smallVideoClickable.getValue()
                        viewModelSmallVideoClickableGetValue = viewModelSmallVideoClickable.getValue();
                    }


                    // read safeUnbox(viewModel.smallVideoClickable.getValue())
                    viewModelSmallVideoClickableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSmallVideoClickableGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSmallVideoClickableBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.smallVideoClickable.getValue()) ? @string/mode_divide : @string/mode_basic
                    tvDividerAndroidStringModeDivideTvDividerAndroidStringModeBasic = ((viewModelSmallVideoClickableBoolean) ? (tvDivider.getResources().getString(R.string.mode_divide)) : (tvDivider.getResources().getString(R.string.mode_basic)));
            }
            // 0x1c is flags 2, 3 and 4. A true muteMic value selects mic_off and false selects
            // mic_on, so a null value shows mic_on.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.muteMic
                        viewModelMuteMic = viewModel.getMuteMic();
                    }
                    updateLiveDataRegistration(2, viewModelMuteMic);


                    if (viewModelMuteMic != null) {
                        // read viewModel.muteMic.getValue()
                        viewModelMuteMicGetValue = viewModelMuteMic.getValue();
                    }


                    // read safeUnbox(viewModel.muteMic.getValue())
                    viewModelMuteMicBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMuteMicGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelMuteMicBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(viewModel.muteMic.getValue()) ? @string/mic_off : @string/mic_on
                    tvMicAndroidStringMicOnTvMicAndroidStringMicOff = ((viewModelMuteMicBoolean) ? (tvMic.getResources().getString(R.string.mic_off)) : (tvMic.getResources().getString(R.string.mic_on)));
            }
        }
        // Views are updated only after all values are computed, each pair under its own mask.
        // setSelect receives the raw Boolean, which may be null, while the label text comes from
        // the safely unboxed value.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setSelect(this.btnDivider, viewModelSmallVideoClickableGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDivider, tvDividerAndroidStringModeDivideTvDividerAndroidStringModeBasic);
        }
        // Same mask as the muteMic block above, so the mic button and label change together.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setSelect(this.btnMic, viewModelMuteMicGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMic, tvMicAndroidStringMicOnTvMicAndroidStringMicOff);
        }
        // Same mask as the muteSound block, so the speaker button and label change together.
        if ((dirtyFlags & 0x19L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setSelect(this.btnSpeaker, viewModelMuteSoundGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeaker, tvSpeakerAndroidStringSpeakerOnTvSpeakerAndroidStringSpeakerOff);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.muteSound
        flag 1 (0x2L): viewModel.smallVideoClickable
        flag 2 (0x4L): viewModel.muteMic
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.muteMic.getValue() is false
        flag 6 (0x40L): viewModel.muteMic.getValue() is true
        flag 7 (0x80L): viewModel.smallVideoClickable.getValue() is false
        flag 8 (0x100L): viewModel.smallVideoClickable.getValue() is true
        flag 9 (0x200L): viewModel.muteSound.getValue() is false
        flag 10 (0x400L): viewModel.muteSound.getValue() is true
    flag mapping end*/
}
