/*
 * Binds a MultiMediaViewModel and two listeners to the full-screen multi-video layout. Six
 * LiveData values from the view model drive the full-screen container's visibility, the user frame
 * image and its visibility, the mute icon's drawable and visibility, and the voice-active
 * indicator. Setters and LiveData callbacks only OR bits into mDirtyFlags under the instance lock
 * and request a rebind. executeBindings later snapshots and clears those bits, re-reads and
 * re-registers just the LiveData whose bits are set, and writes the matching views. Bit 9 (0x200)
 * is in every mask, so the first pass touches every view; bit 7 (the view model) is in each
 * LiveData mask, so swapping the view model refreshes all six values.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.quariria.R;
import com.quariria.ui.adapter.CommonBindingAdapter;

public class FragmentMultiMediaBindingImpl extends FragmentMultiMediaBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, keyed by resource id to their slot in the
     * bindings array. Slots 7 to 12 are filled from this table; slots 0 to 6 are the views whose
     * tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_video_grid, 7);
        sViewsWithIds.put(R.id.gradient_bottom, 8);
        sViewsWithIds.put(R.id.multi_video_full_screen_border, 9);
        sViewsWithIds.put(R.id.multi_video_index, 10);
        sViewsWithIds.put(R.id.multi_video_user_badge, 11);
        sViewsWithIds.put(R.id.multi_video_user_info, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Allocates 13 slots (0 to 12) and lets mapBindings walk the inflated tree to fill them before
     * handing the array to the private constructor.
     */
    public FragmentMultiMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMultiMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots observed through onFieldChange (local field ids 0
        // to 5). Views are picked by slot index, so each cast must match the view type at that
        // slot in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.gridlayout.widget.GridLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags mapBindings used to locate the seven expression-bearing views; slots 7
        // to 12 were found by id and keep their tags.
        this.containerFullScreen.setTag(null);
        this.imageCloseZoom.setTag(null);
        this.imageMultiMediaUserFrameFullScreen.setTag(null);
        this.imageMuteState.setTag(null);
        this.imageVoiceActive.setTag(null);
        // Slot 0 is the layout root and has no public field, so it is held here so that its tag
        // can be cleared too.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multiVideoFullScreenView.setTag(null);
        // setRootTag attaches this binding to the root so the library can find it again from that
        // view; invalidateAll must follow so the first full pass gets scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: the flags become exactly bit 9, the initial-binding bit that
        // every mask in executeBindings includes. The next pass therefore re-reads every value and
        // rewrites every view, whatever was dirty before, and the all-ones start value of
        // mDirtyFlags is replaced here.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; the check takes the same lock the
        // setters and change handlers use when they set bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generated variable ids map to setters: 4 is the click listener, 20 the view model and 6
        // the double-click listener. Any other id returns false so the caller knows this layout
        // has no such variable; a value of the wrong type for a known id throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.quariria.ui.multivideo.MultiMediaViewModel) variable);
        }
        else if (6 == variableId) {
            setDoubleClickListener((com.quariria.util.OnDoubleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before bit 6 is set, so the pass that consumes the bit reads the
        // new listener. Bit 6 is only in mask 0x240, so no view-model LiveData is re-read for a
        // listener change.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged(4) tells observers of this binding that bindable property 4
        // changed; requestRebind schedules executeBindings rather than running it inline.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.quariria.ui.multivideo.MultiMediaViewModel ViewModel) {
        // Bit 7 is in all six LiveData masks. A new view model, or null, therefore makes the next
        // pass re-read every LiveData, move each observer to the new instance and rewrite the
        // views they drive. With null, every value reads as null, and the unboxed ones as false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setDoubleClickListener(@Nullable com.quariria.util.OnDoubleClickListener DoubleClickListener) {
        // Bit 8 is only in mask 0x300, so this rewrites nothing but the double-click listener on
        // multiVideoFullScreenView.
        this.mDoubleClickListener = DoubleClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The library calls this when an observed LiveData changes. localFieldId is the slot
        // passed to updateLiveDataRegistration in executeBindings, so each cast must match the
        // type registered at that slot. A true result makes the library schedule a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowUserFrame((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsUserVoiceActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisibleMuteStateImage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRemoteViewFullScreenMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsMuteStateImageByManager((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelUserFrameImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowUserFrame(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowUserFrame, int fieldId) {
        // fieldId 0 denotes a change to the LiveData's value as a whole; only then is bit 0 set.
        // Any other id leaves the flags alone and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1, marking bit 1 so the voice-active indicator's visibility is
     * recomputed.
     */
    private boolean onChangeViewModelIsUserVoiceActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsUserVoiceActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 marks bit 2, which drives only the mute icon's visibility, not its drawable.
     */
    private boolean onChangeViewModelIsVisibleMuteStateImage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVisibleMuteStateImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 marks bit 3, which drives the full-screen container's visibility.
     */
    private boolean onChangeViewModelIsRemoteViewFullScreenMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRemoteViewFullScreenMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 marks bit 4, which selects the mute icon's drawable.
     */
    private boolean onChangeViewModelIsMuteStateImageByManager(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMuteStateImageByManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 marks bit 5, which reloads the user frame image.
     */
    private boolean onChangeViewModelUserFrameImage(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserFrameImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes mDirtyFlags in one locked step. A change that arrives while views are
        // being written then sets a fresh bit and causes another pass, instead of being cleared by
        // this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsShowUserFrameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowUserFrame = null;
        // Listeners and the view model are read once into locals, so the whole pass works from one
        // set of references even if a setter runs meanwhile.
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Boolean viewModelIsVisibleMuteStateImageGetValue = null;
        java.lang.Boolean viewModelIsRemoteViewFullScreenModeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVisibleMuteStateImage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRemoteViewFullScreenMode = null;
        java.lang.Boolean viewModelIsMuteStateImageByManagerGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsMuteStateImageByManager = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRemoteViewFullScreenModeGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUserVoiceActive = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserFrameImage = null;
        com.quariria.util.OnDoubleClickListener doubleClickListener = mDoubleClickListener;
        java.lang.Boolean viewModelIsMuteStateImageByManagerGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsMuteStateImageByManagerGetValue = false;
        java.lang.String viewModelUserFrameImageGetValue = null;
        com.quariria.ui.multivideo.MultiMediaViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsUserVoiceActiveGetValue = null;
        boolean viewModelIsUserVoiceActiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsUserVoiceActiveGetValue = false;
        int viewModelIsRemoteViewFullScreenModeViewVISIBLEViewGONE = 0;
        int viewModelIsUserVoiceActiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsUserVoiceActiveGetValueViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelIsMuteStateImageByManagerGetValueImageMuteStateAndroidContentContextGetDrawableViewModelIsMuteStateImageByManagerGetValueViewModelIsMuteStateImageByManagerGetValueIconSoundOffMaIconSoundOffFr = null;

        // 0x3ff covers bits 0 to 9. Each inner block narrows to its own LiveData bit plus bit 7
        // and bit 9; a pass with only bit 6 or bit 8 set enters here but matches no inner block.
        if ((dirtyFlags & 0x3ff) != 0) {


            // 0x281 is bit 0 (isShowUserFrame) with bit 7 and bit 9. The raw Boolean is kept
            // unboxed and passed as is to CommonBindingAdapter.setVisibility below.
            if ((dirtyFlags & 0x281) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowUserFrame
                        viewModelIsShowUserFrame = viewModel.isShowUserFrame();
                    }
                    // Registration runs even when the view model or its LiveData is null. This
                    // points slot 0 at the current LiveData, or at nothing, so changes from a
                    // replaced view model no longer reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelIsShowUserFrame);


                    if (viewModelIsShowUserFrame != null) {
                        // read viewModel.isShowUserFrame.getValue()
                        viewModelIsShowUserFrameGetValue = viewModelIsShowUserFrame.getValue();
                    }
            }
            // 0x282 is bit 1 with bit 7 and bit 9. safeUnbox turns a null value into false, so
            // null or false gives View.GONE and only true gives View.VISIBLE.
            if ((dirtyFlags & 0x282) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isUserVoiceActive
                        viewModelIsUserVoiceActive = viewModel.isUserVoiceActive();
                    }
                    updateLiveDataRegistration(1, viewModelIsUserVoiceActive);


                    if (viewModelIsUserVoiceActive != null) {
                        // read viewModel.isUserVoiceActive.getValue()
                        viewModelIsUserVoiceActiveGetValue = viewModelIsUserVoiceActive.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUserVoiceActive.getValue())
                    viewModelIsUserVoiceActiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsUserVoiceActiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUserVoiceActiveGetValue);
                if((dirtyFlags & 0x282) != 0) {
                    if(viewModelIsUserVoiceActiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsUserVoiceActiveGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUserVoiceActive.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsUserVoiceActiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsUserVoiceActiveGetValueViewVISIBLEViewGONE = ((viewModelIsUserVoiceActiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsUserVoiceActiveGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x284 is bit 2 with bit 7 and bit 9; the value stays a nullable Boolean because the
            // adapter below takes it unboxed.
            if ((dirtyFlags & 0x284) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isVisibleMuteStateImage
                        viewModelIsVisibleMuteStateImage = viewModel.isVisibleMuteStateImage();
                    }
                    updateLiveDataRegistration(2, viewModelIsVisibleMuteStateImage);


                    if (viewModelIsVisibleMuteStateImage != null) {
                        // read viewModel.isVisibleMuteStateImage.getValue()
                        viewModelIsVisibleMuteStateImageGetValue = viewModelIsVisibleMuteStateImage.getValue();
                    }
            }
            // 0x288 is bit 3 with bit 7 and bit 9. As with voice activity, a null value unboxes to
            // false and hides containerFullScreen with View.GONE.
            if ((dirtyFlags & 0x288) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isRemoteViewFullScreenMode
                        viewModelIsRemoteViewFullScreenMode = viewModel.isRemoteViewFullScreenMode();
                    }
                    updateLiveDataRegistration(3, viewModelIsRemoteViewFullScreenMode);


                    if (viewModelIsRemoteViewFullScreenMode != null) {
                        // read viewModel.isRemoteViewFullScreenMode.getValue()
                        viewModelIsRemoteViewFullScreenModeGetValue = viewModelIsRemoteViewFullScreenMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRemoteViewFullScreenMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsRemoteViewFullScreenModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRemoteViewFullScreenModeGetValue);
                if((dirtyFlags & 0x288) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRemoteViewFullScreenModeGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRemoteViewFullScreenMode.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsRemoteViewFullScreenModeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsRemoteViewFullScreenModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x290 is bit 4 with bit 7 and bit 9. true selects R.drawable.icon_sound_off_ma;
            // false or null selects icon_sound_off_fr. The drawable is loaded with
            // imageMuteState's own context through AppCompatResources.
            if ((dirtyFlags & 0x290) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMuteStateImageByManager
                        viewModelIsMuteStateImageByManager = viewModel.isMuteStateImageByManager();
                    }
                    updateLiveDataRegistration(4, viewModelIsMuteStateImageByManager);


                    if (viewModelIsMuteStateImageByManager != null) {
                        // read viewModel.isMuteStateImageByManager.getValue()
                        viewModelIsMuteStateImageByManagerGetValue = viewModelIsMuteStateImageByManager.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMuteStateImageByManager.getValue())
                    viewModelIsMuteStateImageByManagerGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsMuteStateImageByManagerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMuteStateImageByManagerGetValue);
                if((dirtyFlags & 0x290) != 0) {
                    if(viewModelIsMuteStateImageByManagerGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsMuteStateImageByManagerGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMuteStateImageByManager.getValue()) ? @drawable/icon_sound_off_ma : @drawable/icon_sound_off_fr
                    viewModelIsMuteStateImageByManagerGetValueImageMuteStateAndroidContentContextGetDrawableViewModelIsMuteStateImageByManagerGetValueViewModelIsMuteStateImageByManagerGetValueIconSoundOffMaIconSoundOffFr = AppCompatResources.getDrawable(imageMuteState.getContext(), ((viewModelIsMuteStateImageByManagerGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsMuteStateImageByManagerGetValue) ? (R.drawable.icon_sound_off_ma) : (R.drawable.icon_sound_off_fr)));
            }
            // 0x2a0 is bit 5 with bit 7 and bit 9; the String value, possibly null, is handed
            // unchanged to CommonBindingAdapter.setImageFile.
            if ((dirtyFlags & 0x2a0) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userFrameImage
                        viewModelUserFrameImage = viewModel.getUserFrameImage();
                    }
                    updateLiveDataRegistration(5, viewModelUserFrameImage);


                    if (viewModelUserFrameImage != null) {
                        // read viewModel.userFrameImage.getValue()
                        viewModelUserFrameImageGetValue = viewModelUserFrameImage.getValue();
                    }
            }
        }
        // Each apply mask equals the mask of the compute block that feeds it. A view is therefore
        // written only in a pass that actually computed its value, and never from a default left
        // by a skipped block.
        if ((dirtyFlags & 0x288) != 0) {

            this.containerFullScreen.setVisibility(viewModelIsRemoteViewFullScreenModeViewVISIBLEViewGONE);
        }
        // 0x240 is the click-listener bit or the initial bit. The same listener, null included,
        // goes to both imageCloseZoom and multiVideoFullScreenView.
        if ((dirtyFlags & 0x240) != 0) {

            CommonBindingAdapter.setOnClickListener(this.imageCloseZoom, clickListener);
            CommonBindingAdapter.setOnClickListener(this.multiVideoFullScreenView, clickListener);
        }
        // The frame image (bit 5) and the frame's visibility (bit 0) come from separate LiveData,
        // so either can be rewritten without the other.
        if ((dirtyFlags & 0x2a0) != 0) {

            CommonBindingAdapter.setImageFile(this.imageMultiMediaUserFrameFullScreen, viewModelUserFrameImageGetValue, null);
        }
        if ((dirtyFlags & 0x281) != 0) {

            CommonBindingAdapter.setVisibility(this.imageMultiMediaUserFrameFullScreen, viewModelIsShowUserFrameGetValue, (Boolean) null);
        }
        // Uses the drawable chosen in the 0x290 block above.
        if ((dirtyFlags & 0x290) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageMuteState, viewModelIsMuteStateImageByManagerGetValueImageMuteStateAndroidContentContextGetDrawableViewModelIsMuteStateImageByManagerGetValueViewModelIsMuteStateImageByManagerGetValueIconSoundOffMaIconSoundOffFr);
        }
        // The mute icon's visibility follows isVisibleMuteStateImage, independently of which
        // drawable isMuteStateImageByManager selected.
        if ((dirtyFlags & 0x284) != 0) {

            CommonBindingAdapter.setVisibility(this.imageMuteState, viewModelIsVisibleMuteStateImageGetValue, true);
        }
        if ((dirtyFlags & 0x282) != 0) {

            this.imageVoiceActive.setVisibility(viewModelIsUserVoiceActiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsUserVoiceActiveGetValueViewVISIBLEViewGONE);
        }
        // multiVideoFullScreenView keeps the click listener set above; this writes its
        // double-click listener on bit 8 or on the initial pass.
        if ((dirtyFlags & 0x300) != 0) {

            CommonBindingAdapter.setOnDoubleClickListener(this.multiVideoFullScreenView, doubleClickListener);
        }
        // setClipToOutline exists from API 21, so it is applied only on such builds and only when
        // bit 9 is set; passes without bit 9 leave the clip as it is.
        if ((dirtyFlags & 0x200) != 0 && getBuildSdkInt() >= 21) {

            this.multiVideoFullScreenView.setClipToOutline(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowUserFrame
        flag 1 (0x2L): viewModel.isUserVoiceActive
        flag 2 (0x4L): viewModel.isVisibleMuteStateImage
        flag 3 (0x8L): viewModel.isRemoteViewFullScreenMode
        flag 4 (0x10L): viewModel.isMuteStateImageByManager
        flag 5 (0x20L): viewModel.userFrameImage
        flag 6 (0x40L): clickListener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): doubleClickListener
        flag 9 (0x200L): initial binding
        flag 10 (0x400L): viewModel.isRemoteViewFullScreenMode.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isRemoteViewFullScreenMode.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUserVoiceActive.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUserVoiceActive.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMuteStateImageByManager.getValue()) ? @drawable/icon_sound_off_ma : @drawable/icon_sound_off_fr
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMuteStateImageByManager.getValue()) ? @drawable/icon_sound_off_ma : @drawable/icon_sound_off_fr
    flag mapping end*/
}
