/*
 * Binds a SubViewModel's five LiveData values onto the content FrameLayout and the root
 * ConstraintLayout, and sends clicks on the root to the view model's closePopUp. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, then re-reads and re-applies only the groups whose mask they
 * hit. Each LiveData is observed through a numbered slot from 0 to 4, and that number matches both
 * its dirty bit and its onFieldChange case, so slot numbers, bit values and masks must change
 * together.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quariria.R;

/**
 * Implements the callback Listener so that the single OnClickListener in mCallback1 can call back
 * into _internalCallbackOnClick.
 */
public class ActivitySubBindingImpl extends ActivitySubBinding implements com.quariria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // frame has no binding expression, so it is found by id and stored at index 2 of the
        // bindings array. Indices 0 and 1 hold the tagged root and content views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame, 2);
    }
    /**
     * Created once in the constructor and reused. It reads the view model only at click time, so
     * it never has to be replaced when the view model changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivitySubBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root ConstraintLayout and the two FrameLayouts.
        // mapBindings fills it, and the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observation slots, one for each id from 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.content.setTag(null);
        this.root.setTag(null);
        // After the tags of content and root are cleared, setRootTag attaches this binding to the
        // root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.quariria.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts at -1, with every bit set. invalidateAll narrows it to 0x40 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough here: 0x40 is part of every mask in
        // executeBindings, so this one bit forces every group, the click listener included, to be
        // applied.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use. Any nonzero bit means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id of viewmodel, the same id passed to notifyPropertyChanged. Any
        // other id leaves the binding untouched and returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (22 == variableId) {
            setViewmodel((com.quariria.ui.sub.SubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.quariria.ui.sub.SubViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20 is in all four value masks, so a new view model, or null, makes every
            // LiveData be fetched and registered again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the LiveData was registered under in executeBindings. An
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelWebViewHeight((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsPopupStyle((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelWebViewWidth((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelBackgroundColorId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelBackgroundResId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelWebViewHeight(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelWebViewHeight, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the caller that a rebind is
        // needed, and the four handlers below follow the same rule with bits 0x2, 0x4, 0x8 and
        // 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsPopupStyle(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsPopupStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWebViewWidth(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelWebViewWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBackgroundColorId(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelBackgroundColorId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBackgroundResId(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelBackgroundResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a change that arrives while the
            // bindings run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelWebViewHeightGetValue = null;
        java.lang.Boolean viewmodelIsPopupStyleGetValue = null;
        java.lang.Integer viewmodelWebViewWidthGetValue = null;
        java.lang.Integer viewmodelBackgroundColorIdGetValue = null;
        com.quariria.ui.sub.SubViewModel viewmodel = mViewmodel;
        java.lang.Integer viewmodelBackgroundResIdGetValue = null;
        LiveData<Integer> viewmodelWebViewHeight = null;
        LiveData<Boolean> viewmodelIsPopupStyle = null;
        LiveData<Integer> viewmodelWebViewWidth = null;
        LiveData<Integer> viewmodelBackgroundColorId = null;
        LiveData<Integer> viewmodelBackgroundResId = null;

        // 0x7f covers all seven bits. Each nested mask combines its group's own LiveData bit or
        // bits with 0x20 (view model replaced) and 0x40 (full invalidation).
        if ((dirtyFlags & 0x7fL) != 0) {


            // Height and width form one group because setLayoutSize takes both. Example: only the
            // width LiveData changes, so flags = 0x4. Then 0x4 & 0x65 is nonzero, both values are
            // read and setLayoutSize runs, while 0x4 & 0x62, 0x68 and 0x70 are all zero and the
            // other adapters are skipped.
            if ((dirtyFlags & 0x65L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getWebViewHeight()
                        viewmodelWebViewHeight = viewmodel.getWebViewHeight();
                        // read viewmodel.getWebViewWidth()
                        viewmodelWebViewWidth = viewmodel.getWebViewWidth();
                    }
                    // Registration runs even when the view model is null, so a null LiveData
                    // clears the slot's earlier observation instead of leaving the old object
                    // observed.
                    updateLiveDataRegistration(0, viewmodelWebViewHeight);
                    updateLiveDataRegistration(2, viewmodelWebViewWidth);


                    // If the LiveData is null or holds no value, the boxed value stays null, and
                    // that null is what the adapter receives.
                    if (viewmodelWebViewHeight != null) {
                        // read viewmodel.getWebViewHeight().getValue()
                        viewmodelWebViewHeightGetValue = viewmodelWebViewHeight.getValue();
                    }
                    if (viewmodelWebViewWidth != null) {
                        // read viewmodel.getWebViewWidth().getValue()
                        viewmodelWebViewWidthGetValue = viewmodelWebViewWidth.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isPopupStyle()
                        viewmodelIsPopupStyle = viewmodel.isPopupStyle();
                    }
                    updateLiveDataRegistration(1, viewmodelIsPopupStyle);


                    if (viewmodelIsPopupStyle != null) {
                        // read viewmodel.isPopupStyle().getValue()
                        viewmodelIsPopupStyleGetValue = viewmodelIsPopupStyle.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getBackgroundColorId()
                        viewmodelBackgroundColorId = viewmodel.getBackgroundColorId();
                    }
                    updateLiveDataRegistration(3, viewmodelBackgroundColorId);


                    if (viewmodelBackgroundColorId != null) {
                        // read viewmodel.getBackgroundColorId().getValue()
                        viewmodelBackgroundColorIdGetValue = viewmodelBackgroundColorId.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getBackgroundResId()
                        viewmodelBackgroundResId = viewmodel.getBackgroundResId();
                    }
                    updateLiveDataRegistration(4, viewmodelBackgroundResId);


                    if (viewmodelBackgroundResId != null) {
                        // read viewmodel.getBackgroundResId().getValue()
                        viewmodelBackgroundResIdGetValue = viewmodelBackgroundResId.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Runs only for bits 0x2, 0x20 or 0x40. The value passed can be null.
            com.quariria.ui.adapter.CommonBindingAdapter.setClipToOutline(this.content, viewmodelIsPopupStyleGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setBackground(this.content, viewmodelBackgroundResIdGetValue);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setLayoutSize(this.content, viewmodelWebViewWidthGetValue, viewmodelWebViewHeightGetValue);
        }
        // Only a full invalidation attaches the click listener again. Swapping the view model does
        // not need this, because the callback reads mViewmodel when the click happens.
        if ((dirtyFlags & 0x40L) != 0) {

            this.root.setOnClickListener(mCallback1);
        }
        // The background colour goes on the root, while every other value goes on content.
        if ((dirtyFlags & 0x68L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setBackgroundColor(this.root, viewmodelBackgroundColorIdGetValue);
        }
    }
    /**
     * Called by mCallback1 when the root is clicked. sourceId is not checked, and the click does
     * nothing while no view model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copying the field into a local once makes the null check and the closePopUp call use the
        // same object, even if setViewmodel runs in between.
        com.quariria.ui.sub.SubViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.closePopUp();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.webViewHeight
        flag 1 (0x2L): viewmodel.isPopupStyle
        flag 2 (0x4L): viewmodel.webViewWidth
        flag 3 (0x8L): viewmodel.backgroundColorId
        flag 4 (0x10L): viewmodel.backgroundResId
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
    flag mapping end*/
}
