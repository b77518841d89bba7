/*
 * Binds a camera screen's views to a CameraViewModel, keeping a dirty-bit mask of which view-model
 * LiveData values, or the view model itself, changed. executeBindings then reads only the affected
 * values and pushes them to the views. Construction maps eleven view slots, clears their tags and
 * invalidates everything, so the first pass sets every view. Setting the view model through setVm
 * or setVariable sets a bit and requests a rebind, as does a change in one of the seven observed
 * LiveData values reported through onFieldChange. Each pass re-registers observers on the LiveData
 * it reads, so a replaced view model's sources stop being watched, and every access to the mask
 * after field initialization happens inside a lock on this instance.
 */
package com.lib.camera.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lib.camera.BR;
import com.lib.camera.R;
import com.lib.camera.binding.AnimationBindingAdapter;
import com.lib.camera.binding.CommonBindingAdapter;
import com.lib.camera.binding.SegmentProgressBindingAdapter;
import com.lib.camera.state.RecordState;
import com.lib.camera.viewmodel.CameraViewModel;
import com.lib.camera.wiget.SegmentedProgressView;

import java.util.List;

/**
 * Dirty-mask bit layout: 0x1 recordTime, 0x2 min, 0x4 recordState, 0x8 recordTimeFormat, 0x10 max,
 * 0x20 isBlink, 0x40 segmentList, 0x80 the view model itself, 0x100 full invalidation. Every mask
 * tested in executeBindings includes 0x180, so a new view model or invalidateAll refreshes every
 * bound view.
 */
public class FragmentCameraBindingImpl extends FragmentCameraBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The preview frame has an id but no expressions, so it is located by id into slot 10, the
        // last of the 11 slots, and becomes the FrameLayout argument to the superclass
        // constructor.
        sViewsWithIds.put(R.id.preview, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // monitor mVm data change flags.
    private long mDirtyFlags = -1;

    /**
     * Maps the root's views into an 11-slot array, indices 0 to 10, and hands it to the private
     * constructor.
     */
    public FragmentCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed LiveData slots, matching cases 0 to 6 of onFieldChange
        // and the ids passed to updateLiveDataRegistration. The casts decide which array slot is
        // which view, with slot 0 being the root ConstraintLayout.
        super(bindingComponent, root, 7
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[7]
            , (FrameLayout) bindings[10]
            , (SegmentedProgressView) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[9]
            );
        // Tags on bound views are cleared once the views are mapped; the preview frame in slot 10
        // is left untouched.
        this.btnCameraChangeSwitch.setTag(null);
        this.btnClose.setTag(null);
        this.btnFlashSwitch.setTag(null);
        this.btnRecord.setTag(null);
        this.btnRecordComplete.setTag(null);
        this.btnRecordRemoveClip.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressView.setTag(null);
        this.textTime.setTag(null);
        this.viewRecordRing.setTag(null);
        // Root tag and invalidateAll come last so the first binding pass sees every field
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only 0x100 is set, replacing any other pending bits, which is enough because every mask
        // tested in executeBindings contains 0x100.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is pending, including the -1 the mask starts with, until
     * executeBindings resets it to zero.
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
     * Only BR.vm is accepted, and any other id returns false without changing state. Passing a
     * non-CameraViewModel object for BR.vm throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CameraViewModel Vm) {
        // The view model is stored before bit 0x80 is raised, so the next pass reads the new
        // instance; notifyPropertyChanged then lets observers of this binding's vm property react.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Runs when a LiveData registered under a local id changes, and the id picks the handler; ids
     * outside 0 to 6 report no change. The unchecked casts rely on each id being registered only
     * with the LiveData type read for it in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRecordTime((LiveData<Long>) object, fieldId);
            case 1 :
                return onChangeVmMin((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeVmRecordState((LiveData<RecordState>) object, fieldId);
            case 3 :
                return onChangeVmRecordTimeFormat((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeVmMax((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeVmIsBlink((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeVmSegmentList((LiveData<List<Long>>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the six that follow set their own bit only for BR._all and return true so
     * the base class schedules a rebind; any other field id is ignored and returns false.
     */
    private boolean onChangeVmRecordTime(LiveData<Long> VmRecordTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMin(LiveData<Integer> VmMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecordState(LiveData<RecordState> VmRecordState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecordTimeFormat(LiveData<String> VmRecordTimeFormat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMax(LiveData<Integer> VmMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsBlink(LiveData<Boolean> VmIsBlink, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSegmentList(LiveData<List<Long>> VmSegmentList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is snapshotted and cleared under the lock, so changes arriving mid-pass set
        // bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraViewModel vm = mVm;
        long vmRecordTimeValue = 0;
        boolean recordStateIsRecording = false;
        boolean recordStateNotRecording = false;
        boolean recordStateInitialized = false;
        boolean showClipButtons = false;
        Animation vmAnimation = null;
        Drawable viewRecordRingDrawable = null;
        Drawable btnRecordDrawable = null;
        Drawable btnRecordCompleteDrawable = null;
        View.OnClickListener vmGetClickListener = null;
        String vmRecordTimeFormat = null;
        int vmMax = 0;
        boolean vmIsBlink = false;
        List<Long> vmSegmentList = null;

        // 0x1ff covers all nine input bits; when none is set, nothing is read, and since every
        // later mask also lies within 0x1ff, no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // recordTime is read for mask 0x1c3, which contains both 0x183 (completion button) and
            // 0x1c1 (progress), so vmRecordTimeValue is current whenever either consumer runs. A
            // null vm or value unboxes to 0.
            if ((dirtyFlags & 0x1c3L) != 0) {
                    LiveData<Long> vmRecordTime = null;
                    if (vm != null) {
                        // read vm.recordTime
                        vmRecordTime = vm.getRecordTime();
                    }
                    // Registering the current LiveData under id 0 moves observation to it, and a
                    // null source leaves that slot unobserved.
                    updateLiveDataRegistration(0, vmRecordTime);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.recordTime.getValue())
                    vmRecordTimeValue = ViewDataBinding.safeUnbox(vmRecordTime != null ? vmRecordTime.getValue() : null);
            }
            // With no vm, the animation stays null and the state value is null, which matches
            // neither StartRecording nor UnInitialize.
            if ((dirtyFlags & 0x184L) != 0) {
                    LiveData<RecordState> vmRecordState = null;
                    if (vm != null) {
                        // read vm.animation
                        vmAnimation = vm.getAnimation();
                        // read vm.recordState
                        vmRecordState = vm.getRecordState();
                    }
                    updateLiveDataRegistration(2, vmRecordState);

                    RecordState vmRecordStateGetValue = null;
                    if (vmRecordState != null) {
                        // read vm.recordState.getValue()
                        vmRecordStateGetValue = vmRecordState.getValue();
                    }

                    // read vm.recordState.getValue() is RecordState.StartRecording
                    recordStateIsRecording = vmRecordStateGetValue instanceof RecordState.StartRecording;
                    boolean recordStateUnInitialized = vmRecordStateGetValue instanceof RecordState.UnInitialize;
                if((dirtyFlags & 0x184L) != 0) {
                    if(recordStateIsRecording) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read if (vm.recordState.getValue() is RecordState.StartRecording) R.drawable.oval_stroke_5_transparent_44_pink else R.drawable.oval_stroke_5_transparent_70_white
                    viewRecordRingDrawable = AppCompatResources.getDrawable(viewRecordRing.getContext(), recordStateIsRecording ? R.drawable.oval_stroke_5_transparent_44_pink : R.drawable.oval_stroke_5_transparent_70_white);
                    // read if (vm.recordState.getValue() is RecordState.StartRecording) R.drawable.btn_pause else R.drawable.btn_recording
                    btnRecordDrawable = AppCompatResources.getDrawable(btnRecord.getContext(), recordStateIsRecording ? R.drawable.btn_pause : R.drawable.btn_recording);

                    // Worked cases: StartRecording makes notRecording false, so the clip flag is
                    // false. UnInitialize makes initialized false, so the clip flag is false too.
                    // A null state counts as initialized and not recording, so the clip, progress
                    // and time flags are all true.
                    recordStateNotRecording = !recordStateIsRecording;
                    recordStateInitialized = !recordStateUnInitialized;
                    // clip buttons are shown only when initialized and not recording
                    showClipButtons = recordStateInitialized & recordStateNotRecording;
            }
            // Completion example: recordTime 3000 with min 5000 gives 3000 >= 5000, which is
            // false, so the disabled drawable is used; at 5000 it switches to the enabled one. A
            // missing min unboxes to 0, so any non-negative time enables it.
            if ((dirtyFlags & 0x183L) != 0) {
                    LiveData<Integer> vmMin = null;
                    if (vm != null) {
                        // read vm.min
                        vmMin = vm.getMin();
                    }
                    updateLiveDataRegistration(1, vmMin);

                    // read vm.recordTime >= androidx.databinding.ViewDataBinding.safeUnbox(vm.min.getValue())
                    boolean recordTimeReachedMin = vmRecordTimeValue >= ViewDataBinding.safeUnbox(vmMin != null ? vmMin.getValue() : null);
                if((dirtyFlags & 0x183L) != 0) {
                    if(recordTimeReachedMin) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read if (recordTimeReachedMin) R.drawable.btn_completion else R.drawable.btn_completion_disable
                    btnRecordCompleteDrawable = AppCompatResources.getDrawable(btnRecordComplete.getContext(), recordTimeReachedMin ? R.drawable.btn_completion : R.drawable.btn_completion_disable);
            }
            // The same listener goes to all three record buttons and is refreshed only for a new
            // vm or full invalidation, because it is a plain getter rather than LiveData.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (vm != null) {
                        // read vm.clickListener
                        vmGetClickListener = vm.getClickListener();
                    }
            }
            // A null vm or value leaves the text null, and that null is passed on to the text
            // adapter.
            if ((dirtyFlags & 0x188L) != 0) {
                    LiveData<String> vmRecordTimeFormatData = null;
                    if (vm != null) {
                        // read vm.recordTimeFormat
                        vmRecordTimeFormatData = vm.getRecordTimeFormat();
                    }
                    updateLiveDataRegistration(3, vmRecordTimeFormatData);


                    if (vmRecordTimeFormatData != null) {
                        // read vm.recordTimeFormat.getValue()
                        vmRecordTimeFormat = vmRecordTimeFormatData.getValue();
                    }
            }
            // A missing max unboxes to 0 before reaching setMax.
            if ((dirtyFlags & 0x190L) != 0) {
                    LiveData<Integer> vmMaxData = null;
                    if (vm != null) {
                        // read vm.max
                        vmMaxData = vm.getMax();
                    }
                    updateLiveDataRegistration(4, vmMaxData);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.max.getValue())
                    vmMax = ViewDataBinding.safeUnbox(vmMaxData != null ? vmMaxData.getValue() : null);
            }
            // A missing isBlink value unboxes to false.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    LiveData<Boolean> vmIsBlinkData = null;
                    if (vm != null) {
                        // read vm.isBlink
                        vmIsBlinkData = vm.isBlink();
                    }
                    updateLiveDataRegistration(5, vmIsBlinkData);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isBlink.getValue())
                    vmIsBlink = ViewDataBinding.safeUnbox(vmIsBlinkData != null ? vmIsBlinkData.getValue() : null);
            }
            // segmentList may stay null and is passed as-is to the progress adapter together with
            // recordTime.
            if ((dirtyFlags & 0x1c1L) != 0) {
                    LiveData<List<Long>> vmSegmentListData = null;
                    if (vm != null) {
                        // read vm.segmentList
                        vmSegmentListData = vm.getSegmentList();
                    }
                    updateLiveDataRegistration(6, vmSegmentListData);


                    if (vmSegmentListData != null) {
                        // read vm.segmentList.getValue()
                        vmSegmentList = vmSegmentListData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x184L) != 0) {
            // Each view in this block takes a flag derived from the state: camera switch, close
            // and flash use notRecording, the two clip buttons use showClipButtons, and progress
            // and time use initialized.
            CommonBindingAdapter.setVisibility(this.btnCameraChangeSwitch, recordStateNotRecording);
            CommonBindingAdapter.setVisibility(this.btnClose, recordStateNotRecording);
            CommonBindingAdapter.setVisibility(this.btnFlashSwitch, recordStateNotRecording);
            ImageViewBindingAdapter.setImageDrawable(this.btnRecord, btnRecordDrawable);
            CommonBindingAdapter.setVisibility(this.btnRecordComplete, showClipButtons);
            CommonBindingAdapter.setVisibility(this.btnRecordRemoveClip, showClipButtons);
            CommonBindingAdapter.setVisibility(this.progressView, recordStateInitialized);
            CommonBindingAdapter.setVisibility(this.textTime, recordStateInitialized);
            ImageViewBindingAdapter.setImageDrawable(this.viewRecordRing, viewRecordRingDrawable);
            // The ring gets the view model's animation plus the recording flag; with no vm the
            // animation argument is null.
            AnimationBindingAdapter.setAnimation(this.viewRecordRing, vmAnimation, recordStateIsRecording);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            CommonBindingAdapter.setClickListener(this.btnRecord, vmGetClickListener);
            CommonBindingAdapter.setClickListener(this.btnRecordComplete, vmGetClickListener);
            CommonBindingAdapter.setClickListener(this.btnRecordRemoveClip, vmGetClickListener);
        }
        if ((dirtyFlags & 0x183L) != 0) {
            // The completion drawable is applied apart from the state block because it depends on
            // recordTime and min, not on recordState.
            ImageViewBindingAdapter.setImageDrawable(this.btnRecordComplete, btnRecordCompleteDrawable);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // When both max and progress are dirty in one pass, setMax runs before setProgress.
            this.progressView.setMax(vmMax);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            SegmentProgressBindingAdapter.setBlink(this.progressView, vmIsBlink);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {
            // Progress takes both the current record time and the segment list, so a change in
            // either one redraws it with the other's latest value.
            SegmentProgressBindingAdapter.setProgress(this.progressView, vmRecordTimeValue, vmSegmentList);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The text comes from the view model's preformatted string, not from recordTime, so it
            // only changes when that LiveData changes.
            CommonBindingAdapter.setText(this.textTime, vmRecordTimeFormat);
        }
    }
}
