/*
 * Binds a selected-media thumbnail. From a MediaInfo it loads the media Uri into imvSelectedImage
 * through setGlideImage, with 20 as the third argument, and shows imvVideoThumbnail according to
 * whether the type is VIDEO. setMediaInfo sets bit 0x1 and requests a rebind. executeBindings
 * takes a snapshot of the flags under the lock and updates both views when the mediaInfo or
 * invalidateAll bit is set. setMediaType stores its value without setting a bit or requesting a
 * rebind.
 */
package com.lib.multiimagechooser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lib.multiimagechooser.BR;
import com.lib.multiimagechooser.R;

public class ListItemSelectedphotoBindingImpl extends ListItemSelectedphotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The close container and close button have ids only and land in slots 3 and 4; slots 0 to
        // 2 are the bound container and the two images.
        sViewsWithIds.put(R.id.container_closeImage, 3);
        sViewsWithIds.put(R.id.imv_close, 4);
    }

    public ListItemSelectedphotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemSelectedphotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are registered, so changes inside a MediaInfo are picked up only after
        // setMediaInfo or invalidateAll.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.containerImage.setTag(null);
        this.imvSelectedImage.setTag(null);
        this.imvVideoThumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, so the first pass after construction binds both
                // views.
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
        // Only the mediaInfo and mediaType ids are accepted; any other id returns false.
        if (BR.mediaInfo == variableId) {
            setMediaInfo((com.lib.videotrimmer.model.MediaInfo) variable);
        }
        else if (BR.mediaType == variableId) {
            setMediaType((com.lib.videotrimmer.model.MediaType) variable);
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
            // The bit is ORed in so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mediaInfo);
        super.requestRebind();
    }
    @Override
    public void setMediaType(@Nullable com.lib.videotrimmer.model.MediaType MediaType) {
        this.mMediaType = MediaType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock keeps bits set by a concurrent setter for the next pass.
            mDirtyFlags = 0;
        }
        android.net.Uri mediaInfoMediaUri = null;
        boolean mediaInfoMediaTypeVideo = false;
        com.lib.videotrimmer.model.MediaInfo mediaInfo = mMediaInfo;
        com.lib.videotrimmer.model.MediaType mediaInfoMediaType = null;

        // 0x5 is the mediaInfo bit 0x1 plus the invalidateAll bit 0x4. For example, a flags value
        // of 0x1 gives 0x1 & 0x5 = 1, so the views are rebound.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null MediaInfo leaves the Uri null and the type null, so the VIDEO check below
                // is false.
                if (mediaInfo != null) {
                    // read mediaInfo.mediaUri
                    mediaInfoMediaUri = mediaInfo.getMediaUri();
                    // read mediaInfo.mediaType
                    mediaInfoMediaType = mediaInfo.getMediaType();
                }


                // read mediaInfo.mediaType == MediaType.VIDEO
                mediaInfoMediaTypeVideo = (mediaInfoMediaType) == (com.lib.videotrimmer.model.MediaType.VIDEO);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image and the video badge are set together, so they always reflect the same
            // MediaInfo.
            com.lib.multiimagechooser.activity.adapter.BindingAdapter.setGlideImage(this.imvSelectedImage, mediaInfoMediaUri, 20);
            com.lib.multiimagechooser.activity.adapter.BindingAdapter.setViewVisibility(this.imvVideoThumbnail, mediaInfoMediaTypeVideo);
        }
    }

    /**
     * Starts all-ones; the constructor's invalidateAll overwrites it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaInfo
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
