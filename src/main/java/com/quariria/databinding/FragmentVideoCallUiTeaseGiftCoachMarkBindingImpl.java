/*
 * Binds the coach-mark layout, where only the click listener reaches the views: it is set on the
 * hide button whenever it changes or on a full refresh. The view model is stored for getViewModel,
 * but it sets no dirty bit and is never read during binding. No fields are observed, so
 * onFieldChange always returns false.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class FragmentVideoCallUiTeaseGiftCoachMarkBindingImpl extends FragmentVideoCallUiTeaseGiftCoachMarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image is found by id, and it lands in slot 2. The root and the button are found
        // by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.male_coach_mark_item, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentVideoCallUiTeaseGiftCoachMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are 0 for the root, 1 for the button and 2 for the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentVideoCallUiTeaseGiftCoachMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.btnHideTeaseCoachMark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit; executeBindings checks it through mask 0x5.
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
        // Id 18 is the click listener and id 20 the view model. Any other id returns false.
        if (18 == variableId) {
            setSingleClickListener((com.quariria.util.SafeClick.OnSafeClickListener) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.quariria.ui.call.video.opentok.VideoTokViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies property 18 and requests a rebind, so the button gets the new
     * listener on the next pass.
     */
    public void setSingleClickListener(@Nullable com.quariria.util.SafeClick.OnSafeClickListener SingleClickListener) {
        this.mSingleClickListener = SingleClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.quariria.ui.call.video.opentok.VideoTokViewModel ViewModel) {
        // Only stores the reference. There is no dirty bit, no notification and no rebind, and
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.util.SafeClick.OnSafeClickListener singleClickListener = mSingleClickListener;
        // 0x5 is 0x1 | 0x4. For example, right after construction the flags are 0x4, and 0x4 & 0x5
        // = 0x4, so the listener is applied even if it is still null.
        if ((dirtyFlags & 0x5L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnHideTeaseCoachMark, singleClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): singleClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
