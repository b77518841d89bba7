/*
 * Shows one MediaInfo's mediaUri in the page's ImageView. setPhotoData or invalidateAll sets a
 * dirty bit and requests a rebind. executeBindings takes the bits under the lock. If either bit is
 * set, it reads the URI and hands it to setGlideImageEdit.
 */
package com.lib.multiimagechooser.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lib.multiimagechooser.BR;
import com.lib.videotrimmer.model.MediaInfo;

/**
 * One pager page: the photo's current URI goes to viewpagerImageview through the ImageUriEdit
 * adapter, which skips Glide's caches so a rotated or cropped file shows its new content.
 */
public class ViewpagerItemImageBindingImpl extends ViewpagerItemImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id-only lookup; mapBindings finds both views through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ViewpagerItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout and 1 is viewpagerImageview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewpagerItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the URI is read once per bind and nothing is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewpagerImageview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so a full invalidation reloads the image.
                mDirtyFlags = 0x2L;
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
        if (BR.photoData == variableId) {
            setPhotoData((MediaInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotoData(@Nullable MediaInfo PhotoData) {
        this.mPhotoData = PhotoData;
        synchronized(this) {
            // There is no equality check, so setting the same MediaInfo again still sets 0x1 and
            // reloads the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.photoData);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        MediaInfo photoData = mPhotoData;
        Uri photoDataMediaUri = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null photoData sends a null URI to setGlideImageEdit.
                if (photoData != null) {
                    // read photoData.mediaUri
                    photoDataMediaUri = photoData.getMediaUri();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.lib.multiimagechooser.activity.adapter.BindingAdapter.setGlideImageEdit(this.viewpagerImageview, photoDataMediaUri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photoData
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
