/*
 * Concrete binding for view_audio_floating. A static table gives each identified view a slot from
 * 1 to 9, and mapBindings fills a 10-element array whose slot 0 is the root. The private
 * constructor casts each slot into the matching field of the parent class. A single dirty-flag
 * word, guarded by the instance lock, records pending work: invalidateAll marks it and requests a
 * rebind, and executeBindings only clears it, because no view value is computed from the service.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class ViewAudioFloatingBindingImpl extends ViewAudioFloatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Example: R.id.text_audio_floating_call maps to slot 5, so bindings[5] becomes
        // textAudioFloatingCall, the ninth view argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_audio_floating_screens, 1);
        sViewsWithIds.put(R.id.container_audio_floating_publisher_view, 2);
        sViewsWithIds.put(R.id.container_audio_floating_subscriber_view, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.text_audio_floating_call, 5);
        sViewsWithIds.put(R.id.guideline_audio_floating_vertical, 6);
        sViewsWithIds.put(R.id.btn_audio_floating_full_screen, 7);
        sViewsWithIds.put(R.id.container_audio_tok_special_toast, 8);
        sViewsWithIds.put(R.id.text_audio_tok_special_toast, 9);
    }

    public ViewAudioFloatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewAudioFloatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root, exposed as containerAudioTokFloating. Its tag is cleared here, and
        // setRootTag then records this binding on the root so a later bind on that view can find
        // it.
        this.containerAudioTokFloating.setTag(null);
        // set the root.
        setRootTag(root);
        // run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole flag word with one bit. The initial all-ones value keeps
                // hasPendingBindings true until the first executeBindings runs.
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
        // 17 is the generated id of the "service" variable
        if (17 == variableId) {
            // Only id 17 is accepted; any other id returns false without changing state. A value
            // of another type fails this cast with ClassCastException.
            setService((com.quariria.service.call.floating.AudioFloatingForegroundService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setService(@Nullable com.quariria.service.call.floating.AudioFloatingForegroundService Service) {
        // Stores the reference without setting a dirty bit or requesting a rebind, since
        // executeBindings reads nothing from it.
        this.mService = Service;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
