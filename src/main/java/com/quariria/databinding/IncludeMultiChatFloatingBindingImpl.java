/*
 * Binds a floating multi-chat bubble to a chat item view model and a click listener. Setters store
 * a value, set a dirty bit and schedule a rebind. LiveData observers, registered per local slot,
 * set bits 0x1 to 0x4 when a value changes. executeBindings then takes a snapshot of the bits,
 * clears them and updates only the views whose masks match. The bits in mDirtyFlags are: 0x1
 * floatingProfile value, 0x2 floatingProfileSex value, 0x4 floatingMessage value, 0x8 click
 * listener, 0x10 view model and 0x20 full invalidation. Flag updates after construction are
 * guarded by synchronized(this), so a setter and a LiveData callback on different threads don't
 * lose each other's bits.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class IncludeMultiChatFloatingBindingImpl extends IncludeMultiChatFloatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // lottie_view has an id but no binding expression, so it is found by id and lands in slot
        // 4 of the bindings array.
        sViewsWithIds.put(R.id.lottie_view, 4);
    }
    // all bits set until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeMultiChatFloatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills a 5-element array: slots 0 to 3
        // come from the bound views, and slot 4 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeMultiChatFloatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local slots, matching the LiveData slots 0 to 2 used by
        // onFieldChange and updateLiveDataRegistration. Each array slot is cast to a fixed view
        // type, so a view of another type in that slot fails here with ClassCastException.
        super(bindingComponent, root, 3
            , (com.quariria.ui.widget.DraggableConstraintView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags set on these views at inflation are cleared once the views are mapped,
        // and the root gets the binding's own tag so the binding can be found from the root view.
        this.containerUiFloating.setTag(null);
        this.imageChatOut.setTag(null);
        this.textChattingFloating.setTag(null);
        this.textNicknameFloating.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20, so the first executeBindings reads every
        // source and also enables dragging.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so a full invalidation refreshes
                // every view even though no single source bit is set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or LiveData change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout doesn't declare, so a caller that sets one variable on
        // many bindings can skip the unrelated ones. A value of the wrong type for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((com.quariria.util.SafeClick.OnSafeClickListener) variable);
        }
        else if (2 == variableId) {
            setChatItemViewModel((com.quariria.multichat.MultiChatItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.quariria.util.SafeClick.OnSafeClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x8 only reaches the imageChatOut listener block (mask 0x28), so the LiveData
            // reads are skipped.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that property 4 changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setChatItemViewModel(@Nullable com.quariria.multichat.MultiChatItemViewModel ChatItemViewModel) {
        this.mChatItemViewModel = ChatItemViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model rereads all three LiveData
            // and moves the observers onto them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is profile, 1 is
        // profile sex and 2 is message. Returning true makes the base class schedule a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeChatItemViewModelFloatingProfile((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChatItemViewModelFloatingProfileSex((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeChatItemViewModelFloatingMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatItemViewModelFloatingProfile(androidx.lifecycle.LiveData<java.lang.String> ChatItemViewModelFloatingProfile, int fieldId) {
        // A LiveData change arrives as fieldId 0, meaning the whole value changed. Any other id is
        // ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatItemViewModelFloatingProfileSex(androidx.lifecycle.LiveData<java.lang.Integer> ChatItemViewModelFloatingProfileSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatItemViewModelFloatingMessage(androidx.lifecycle.LiveData<java.lang.String> ChatItemViewModelFloatingMessage, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer chatItemViewModelFloatingProfileSexGetValue = null;
        java.lang.String chatItemViewModelFloatingMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> chatItemViewModelFloatingProfile = null;
        androidx.lifecycle.LiveData<java.lang.Integer> chatItemViewModelFloatingProfileSex = null;
        androidx.lifecycle.LiveData<java.lang.String> chatItemViewModelFloatingMessage = null;
        com.quariria.util.SafeClick.OnSafeClickListener clickListener = mClickListener;
        com.quariria.multichat.MultiChatItemViewModel chatItemViewModel = mChatItemViewModel;
        java.lang.String chatItemViewModelFloatingProfileGetValue = null;

        // Example: only floatingMessage changed, so dirtyFlags is 0x4. 0x4 & 0x37 is nonzero and
        // 0x4 & 0x31 and 0x4 & 0x32 are zero, but 0x4 & 0x34 is nonzero, so only the message
        // LiveData is reread and only textChattingFloating is updated below.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (chatItemViewModel != null) {
                        // read ChatItemViewModel.floatingProfile
                        chatItemViewModelFloatingProfile = chatItemViewModel.getFloatingProfile();
                    }
                    // Runs even when the view model is null, passing null so the observer on the
                    // previous slot-0 LiveData is removed; otherwise an old view model could keep
                    // triggering rebinds.
                    updateLiveDataRegistration(0, chatItemViewModelFloatingProfile);


                    // With no view model or no LiveData the value stays null, and the nickname
                    // text is set to null below.
                    if (chatItemViewModelFloatingProfile != null) {
                        // read ChatItemViewModel.floatingProfile.getValue()
                        chatItemViewModelFloatingProfileGetValue = chatItemViewModelFloatingProfile.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (chatItemViewModel != null) {
                        // read ChatItemViewModel.floatingProfileSex
                        chatItemViewModelFloatingProfileSex = chatItemViewModel.getFloatingProfileSex();
                    }
                    updateLiveDataRegistration(1, chatItemViewModelFloatingProfileSex);


                    if (chatItemViewModelFloatingProfileSex != null) {
                        // read ChatItemViewModel.floatingProfileSex.getValue()
                        chatItemViewModelFloatingProfileSexGetValue = chatItemViewModelFloatingProfileSex.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (chatItemViewModel != null) {
                        // read ChatItemViewModel.floatingMessage
                        chatItemViewModelFloatingMessage = chatItemViewModel.getFloatingMessage();
                    }
                    updateLiveDataRegistration(2, chatItemViewModelFloatingMessage);


                    if (chatItemViewModelFloatingMessage != null) {
                        // read ChatItemViewModel.floatingMessage.getValue()
                        chatItemViewModelFloatingMessageGetValue = chatItemViewModelFloatingMessage.getValue();
                    }
            }
        }
        // Only a full invalidation (0x20) reaches this block; no setter or LiveData bit re-enables
        // dragging.
        if ((dirtyFlags & 0x20L) != 0) {
            this.containerUiFloating.setEnableDrag(true);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.imageChatOut, clickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textChattingFloating, chatItemViewModelFloatingMessageGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNicknameFloating, chatItemViewModelFloatingProfileGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The Integer from floatingProfileSex is null when the view model or its LiveData is
            // missing, and it is passed to the adapter unchanged.
            com.quariria.ui.adapter.CommonBindingAdapter.setDrawableLeftResource(this.textNicknameFloating, chatItemViewModelFloatingProfileSexGetValue);
        }
    }
}
