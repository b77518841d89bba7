/*
 * Binds one media grid cell. A MediaInfo supplies the selection index, formatted time and media
 * type, and a MediaPickFragmentViewModel supplies a selectMode LiveData. The two setters and the
 * LiveData callback set bits in mDirtyFlags and request a rebind. executeBindings takes a snapshot
 * of the bits, re-registers the selectMode LiveData in observer slot 0, and touches only the views
 * whose inputs changed. The mask and time label depend on MediaInfo alone, while the mark view
 * depends on both the index and the select mode.
 */
package com.lib.multiimagechooser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lib.multiimagechooser.BR;
import com.lib.multiimagechooser.R;
import com.lib.multiimagechooser.common.view.SquareLayout;

public class ListItemPhotoBindingImpl extends ListItemPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // image has an id but no expression, so it sits in slot 4 and is never updated in
        // executeBindings.
        sViewsWithIds.put(R.id.image, 4);
    }
    @NonNull
    private final TextView mboundView1;

    public ListItemPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and it is used for the selectMode LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[2]
            , (SquareLayout) bindings[0]
            );
        this.mark.setTag(null);
        this.mask.setTag(null);
        // The time label has no id, so it is held only in this private field, from slot 1.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.squarelayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside both masks, 0xf and 0xa, so a full invalidate refreshes
                // every bound view.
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
        // Only the mediaInfo and viewmodel ids are accepted; anything else returns false and
        // stores nothing.
        if (BR.mediaInfo == variableId) {
            setMediaInfo((com.lib.videotrimmer.model.MediaInfo) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.lib.multiimagechooser.activity.MediaPickFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaInfo(@Nullable com.lib.videotrimmer.model.MediaInfo MediaInfo) {
        this.mMediaInfo = MediaInfo;
        synchronized(this) {
            // Bit 0x2 feeds both the 0xa block (mask, time label) and the 0xf block (mark).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mediaInfo);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.lib.multiimagechooser.activity.MediaPickFragmentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 matches only the 0xf mask, so a new view model refreshes the mark and skips
            // the MediaInfo-only views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the selectMode LiveData registered in executeBindings; other slots do not
        // exist here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSelectMode((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSelectMode(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelSelectMode, int fieldId) {
        // Only a BR._all notification sets bit 0x1 and returns true to trigger a rebind; any other
        // field id is ignored.
        if (fieldId == BR._all) {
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
            // Zeroing inside the same lock keeps bits set by a concurrent setter for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String mediaInfoFormatTime = null;
        int mediaInfoIndex = 0;
        com.lib.multiimagechooser.activity.MediaPickFragmentViewModel viewmodel = mViewmodel;
        com.lib.videotrimmer.model.MediaInfo mediaInfo = mMediaInfo;
        boolean mediaInfoMediaTypeVideo = false;
        com.lib.videotrimmer.model.MediaType mediaInfoMediaType = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelSelectMode = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelSelectMode1 = null;
        boolean mediaInfoIndexGreaterThanZero = false;

        // 0xf matches any bit. For example, a selectMode change sets only 0x1: this block runs,
        // but 0x1 & 0xa = 0, so the MediaInfo reads and views below are skipped and only the mark
        // is updated.
        if ((dirtyFlags & 0xfL) != 0) {



                // The index is read in this outer block because the mark needs it even when only
                // the view model changed.
                if (mediaInfo != null) {
                    // read mediaInfo.index
                    mediaInfoIndex = mediaInfo.getIndex();
                }

                if (viewmodel != null) {
                    // read viewmodel.selectMode
                    viewmodelSelectMode1 = viewmodel.getSelectMode();
                }
                // Registering on every pass keeps slot 0 observing the current view model's
                // LiveData, and passing null drops any earlier registration. safeUnbox then turns
                // a null LiveData or null value into 0.
                updateLiveDataRegistration(0, viewmodelSelectMode1);

                // read ViewmodelSelectMode.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewmodelSelectMode = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSelectMode1 != null ? viewmodelSelectMode1.getValue() : null);
            // 0xa is the mediaInfo bit 0x2 plus the invalidateAll bit 0x8.
            if ((dirtyFlags & 0xaL) != 0) {

                    // read mediaInfo.index > 0
                    mediaInfoIndexGreaterThanZero = (mediaInfoIndex) > (0);

                    // With no MediaInfo the type stays null, so the VIDEO comparison below is
                    // false.
                    if (mediaInfo != null) {
                        // read mediaInfo.formatTime
                        mediaInfoFormatTime = mediaInfo.getFormatTime();
                        // read mediaInfo.mediaType
                        mediaInfoMediaType = mediaInfo.getMediaType();
                    }


                    // read mediaInfo.mediaType == MediaType.VIDEO
                    mediaInfoMediaTypeVideo = (mediaInfoMediaType) == (com.lib.videotrimmer.model.MediaType.VIDEO);
            }
        }
        // This uses the same mask as the reads, so these views are set only when their values were
        // computed in this pass.
        if ((dirtyFlags & 0xaL) != 0) {

            com.lib.multiimagechooser.activity.adapter.BindingAdapter.setViewVisibility(this.mask, mediaInfoIndexGreaterThanZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mediaInfoFormatTime);
            com.lib.multiimagechooser.activity.adapter.BindingAdapter.setViewVisibility(this.mboundView1, mediaInfoMediaTypeVideo);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // setback receives the index and the select mode, which is 0 when there is no view
            // model or no value yet.
            com.lib.multiimagechooser.activity.adapter.BindingAdapter.setback(this.mark, mediaInfoIndex, androidxDatabindingViewDataBindingSafeUnboxViewmodelSelectMode);
        }
    }

    /**
     * Starts all-ones; the constructor's invalidateAll overwrites it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.selectMode
        flag 1 (0x2L): mediaInfo
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
