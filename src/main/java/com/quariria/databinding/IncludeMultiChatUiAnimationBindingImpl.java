/*
 * Binds an included chat-animation layout to a MultiChatAnimationViewModel. The layout holds a
 * Lottie player, a name-tag object animator, a multi-gift animator, an enter-effect container with
 * a user image, name and background, and text views for a crystal count and an item name. Setting
 * the view model raises bit 0x80000, and each of its 19 observed LiveData properties raises its
 * own bit in mDirtyFlags when it changes. executeBindings takes and clears those bits under the
 * lock, re-reads only the properties whose own bit, the view-model bit or the full-invalidate bit
 * 0x200000 is set, re-registers their observers, and pushes the values into the views through
 * binding adapters. The constructor must map and tag the views before invalidateAll schedules the
 * first full pass.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

/**
 * Keeps only the root ConstraintLayout as its own field. Every other view reference lives in the
 * base type and is filled from the bindings array by the private constructor. All mutable binding
 * state is the mDirtyFlags bit set, which is read and written only inside synchronized(this).
 */
public class IncludeMultiChatUiAnimationBindingImpl extends IncludeMultiChatUiAnimationBinding {

    /**
     * No nested layouts are included, so this stays null and mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that is found by id rather than by binding tag to the slot
     * that view should occupy in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The crystal icon has no binding expression of its own, so it is located by id and put in
        // slot 11, the last of the 12 slots requested by the public constructor.
        sViewsWithIds.put(R.id.icon_video_tok_new_animation_crystal, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point for a view tree that is already inflated. It scans the tree once and
     * hands the filled array to the private constructor.
     */
    public IncludeMultiChatUiAnimationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 through 11: the root at 0, the tagged views at 1 to 10, and
        // the icon found by id at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the view type the base type expects, so the slot numbers here must
     * match the mapping produced for this layout.
     */
    private IncludeMultiChatUiAnimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 passed here is the number of LiveData observer slots. It matches local field ids
        // 0 to 18, which are used by onFieldChange and by updateLiveDataRegistration.
        super(bindingComponent, root, 19
            , (com.quariria.ui.widget.animation.CustomJsonStreamLottieAnimationView) bindings[1]
            , (com.quariria.ui.widget.animation.CustomFloatObjectAnimationView) bindings[3]
            , (com.quariria.ui.widget.animation.CustomMultiGiftAnimationView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag each tagged view carried in the layout, now that mapBindings has used it
        // to find the view. Slot 11 is not cleared here because that view was found by id, not by
        // tag.
        this.animationGiftItemLottie.setTag(null);
        this.animationGiftItemNameTagObject.setTag(null);
        this.animationMultiGiftItem.setTag(null);
        this.containerEnterEffect.setTag(null);
        this.containerGiftAnimation.setTag(null);
        this.imageMultiChatEnterEffectUserImage.setTag(null);
        this.imageMultiChatEnterEffectUserProfileImage.setTag(null);
        // The root is assigned in this class because the base type has no field for it. Its tag is
        // cleared right after, like the other tagged views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textMultiChatEnterEffectUserName.setTag(null);
        this.textVideoTokNewAnimationCrystal.setTag(null);
        this.textVideoTokNewAnimationItemName.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        // It runs after every field is assigned.
        setRootTag(root);
        // Schedules the first pass. Until executeBindings runs with bit 0x200000, no view has
        // received a value from the model.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, dropping any pending single bits. That is harmless
     * because every mask tested in executeBindings contains 0x200000, so this bit alone makes
     * every block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // Called after leaving the synchronized block, so the scheduling work never runs while
        // this binding's monitor is held.
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the view-model bit and the full-invalidate bit. The
     * answer can be stale as soon as the lock is released.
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
     * Returns true only for the two variable ids this layout declares: 1 for the view model and 18
     * for the click listener. Any other id returns false, so the caller knows the variable does
     * not belong to this binding. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAnimationViewModel((com.quariria.ui.chat.MultiChatAnimationViewModel) variable);
        }
        else if (18 == variableId) {
            setSingleClickListener((com.quariria.util.SafeClick.OnSafeClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, then raises bit 0x80000, which is part of every property mask. The
     * next pass therefore re-reads all 19 LiveData and the three listeners, and moves each
     * observer slot from the old model's LiveData to the new one. Passing null clears every
     * observer slot and pushes null or false values into the views.
     */
    @Override
    public void setAnimationViewModel(@Nullable com.quariria.ui.chat.MultiChatAnimationViewModel AnimationViewModel) {
        this.mAnimationViewModel = AnimationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Tells listeners on this binding that variable id 1 changed, then requests a rebind. Both
        // calls happen outside the lock.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the listener. It raises no dirty bit and requests no rebind, so this call by
     * itself never starts a pass.
     */
    @Override
    public void setSingleClickListener(@Nullable com.quariria.util.SafeClick.OnSafeClickListener SingleClickListener) {
        this.mSingleClickListener = SingleClickListener;
    }

    /**
     * Routes a change from observer slot localFieldId to the handler for that LiveData. The slot
     * numbers are the same ones passed to updateLiveDataRegistration in executeBindings. An id
     * outside 0 to 18 returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked. The slot-to-type pairing holds only because
                // executeBindings registers exactly this property in slot 0.
                return onChangeAnimationViewModelEnterRoomNameTagContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAnimationViewModelPlayLottieAnimation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAnimationViewModelEnterRoomNameTagBackgroundRes((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAnimationViewModelMultiGiftItemViewData((androidx.lifecycle.LiveData<com.quariria.data.model.MultiGiftItemViewData>) object, fieldId);
            case 4 :
                return onChangeAnimationViewModelRepeatCountLottieAnimation((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeAnimationViewModelShowLottieAnimation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeAnimationViewModelIsGiftItemNameTag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeAnimationViewModelEnterRoomUserImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAnimationViewModelCancelMultiGiftAnimation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeAnimationViewModelGiftItemCrystal((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeAnimationViewModelPlayItemNameTagAnimation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeAnimationViewModelShowMultiGiftAnimation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeAnimationViewModelItemNameTagStartValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeAnimationViewModelMultiGiftAnimationData((androidx.lifecycle.LiveData<com.quariria.data.model.MultiGiftAnimationData>) object, fieldId);
            case 14 :
                return onChangeAnimationViewModelGiftItemName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeAnimationViewModelItemNameTagEndValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeAnimationViewModelPlayMultiGiftAnimation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeAnimationViewModelIsInitChildView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeAnimationViewModelFilePathLottieAnimation((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData value change arrives with fieldId 0. Only then is bit 0x1 raised and true
     * returned, which makes the base class request a rebind. Any other fieldId is ignored and
     * yields false.
     */
    private boolean onChangeAnimationViewModelEnterRoomNameTagContent(androidx.lifecycle.LiveData<java.lang.String> AnimationViewModelEnterRoomNameTagContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1. Bit 0x2 is later matched by mask 0x280002, which re-reads the Lottie
     * play flag.
     */
    private boolean onChangeAnimationViewModelPlayLottieAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelPlayLottieAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 raises bit 0x4. Only the background-image block with mask 0x280004 reacts to it.
     */
    private boolean onChangeAnimationViewModelEnterRoomNameTagBackgroundRes(androidx.lifecycle.LiveData<java.lang.String> AnimationViewModelEnterRoomNameTagBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 raises bit 0x8, which makes the pass re-read the multi-gift item data and hand it to
     * setItemViewData.
     */
    private boolean onChangeAnimationViewModelMultiGiftItemViewData(androidx.lifecycle.LiveData<com.quariria.data.model.MultiGiftItemViewData> AnimationViewModelMultiGiftItemViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 raises bit 0x10, which re-applies the Lottie repeat count.
     */
    private boolean onChangeAnimationViewModelRepeatCountLottieAnimation(androidx.lifecycle.LiveData<java.lang.Integer> AnimationViewModelRepeatCountLottieAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 raises bit 0x20, which re-applies only the Lottie player's visibility.
     */
    private boolean onChangeAnimationViewModelShowLottieAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelShowLottieAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 raises bit 0x40. This one bit drives the visibility of both containers, because the
     * pass derives giftItem from the same value.
     */
    private boolean onChangeAnimationViewModelIsGiftItemNameTag(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelIsGiftItemNameTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 raises bit 0x80, which reloads the enter-effect profile image.
     */
    private boolean onChangeAnimationViewModelEnterRoomUserImage(androidx.lifecycle.LiveData<java.lang.String> AnimationViewModelEnterRoomUserImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 raises bit 0x100, which re-sends the cancel flag to the multi-gift view.
     */
    private boolean onChangeAnimationViewModelCancelMultiGiftAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelCancelMultiGiftAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 raises bit 0x200. The pass then converts the new Integer to text for the crystal
     * label.
     */
    private boolean onChangeAnimationViewModelGiftItemCrystal(androidx.lifecycle.LiveData<java.lang.Integer> AnimationViewModelGiftItemCrystal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 raises bit 0x400, which re-sends the play flag of the name-tag object animator.
     */
    private boolean onChangeAnimationViewModelPlayItemNameTagAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelPlayItemNameTagAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 raises bit 0x800, which re-applies the multi-gift view's visibility.
     */
    private boolean onChangeAnimationViewModelShowMultiGiftAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelShowMultiGiftAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 raises bit 0x1000, which pushes only the start value of the name-tag animation. The
     * end value is not re-sent with it.
     */
    private boolean onChangeAnimationViewModelItemNameTagStartValue(androidx.lifecycle.LiveData<java.lang.String> AnimationViewModelItemNameTagStartValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 raises bit 0x2000, which re-sends the multi-gift animation data.
     */
    private boolean onChangeAnimationViewModelMultiGiftAnimationData(androidx.lifecycle.LiveData<com.quariria.data.model.MultiGiftAnimationData> AnimationViewModelMultiGiftAnimationData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 raises bit 0x4000, which re-sets the item-name text.
     */
    private boolean onChangeAnimationViewModelGiftItemName(androidx.lifecycle.LiveData<java.lang.String> AnimationViewModelGiftItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 raises bit 0x8000, which pushes the end value of the name-tag animation on its own.
     */
    private boolean onChangeAnimationViewModelItemNameTagEndValue(androidx.lifecycle.LiveData<java.lang.String> AnimationViewModelItemNameTagEndValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 raises bit 0x10000. Its mask is 0x290000, that is 0x200000 + 0x80000 + 0x10000.
     */
    private boolean onChangeAnimationViewModelPlayMultiGiftAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelPlayMultiGiftAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 raises bit 0x20000. Its mask is 0x2a0000, that is 0x200000 + 0x80000 + 0x20000.
     */
    private boolean onChangeAnimationViewModelIsInitChildView(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelIsInitChildView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, the last observer slot, raises bit 0x40000. Its mask is 0x2c0000, that is 0x200000
     * + 0x80000 + 0x40000.
     */
    private boolean onChangeAnimationViewModelFilePathLottieAnimation(androidx.lifecycle.LiveData<java.lang.String> AnimationViewModelFilePathLottieAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases. First it reads every property whose mask matches into
     * locals, updating observer registrations on the way. Then it writes those locals to the views
     * under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A LiveData change that arrives during the
        // pass then sets a fresh bit for the next pass instead of being wiped by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so every property in this pass comes from the same
        // model even if setAnimationViewModel runs meanwhile.
        com.quariria.ui.chat.MultiChatAnimationViewModel animationViewModel = mAnimationViewModel;
        // These defaults reach a view only through a write block whose mask equals the mask of the
        // block that reads the value. A value that is skipped in the read phase is therefore never
        // written as a stale default.
        java.lang.Boolean animationViewModelIsGiftItemNameTag = null;
        java.lang.String itemNameTagEndValue = null;
        java.lang.Boolean animationViewModelCancelMultiGiftAnimation = null;
        java.lang.String itemNameTagStartValue = null;
        boolean giftItem = false;
        java.lang.String animationViewModelEnterRoomNameTagContent = null;
        java.lang.Boolean animationViewModelShowMultiGiftAnimation = null;
        java.lang.String animationViewModelGiftItemNameCrystalToString = null;
        java.lang.String animationViewModelEnterRoomNameTagBackgroundRes = null;
        java.lang.Boolean animationViewModelShowLottieAnimation = null;
        java.lang.String animationViewModelGiftItemName = null;
        java.lang.String animationViewModelFilePathLottieAnimation = null;
        com.quariria.ui.widget.animation.CustomAnimationListener animationViewModelItemNameTagAnimationListener = null;
        java.lang.Boolean animationViewModelPlayItemNameTagAnimation = null;
        java.lang.Integer animationViewModelRepeatCountLottieAnimation = null;
        java.lang.String animationViewModelEnterRoomUserImage = null;
        com.quariria.ui.widget.animation.CustomAnimationListener animationViewModelItemLottieAnimationListener = null;
        java.lang.Boolean animationViewModelIsInitChildView = null;
        com.quariria.ui.widget.animation.CustomMultiGiftAnimationListener animationViewModelMultiGiftAnimationListener = null;
        com.quariria.data.model.MultiGiftAnimationData animationViewModelMultiGiftAnimationData = null;
        com.quariria.data.model.MultiGiftItemViewData animationViewModelMultiGiftItemViewData = null;
        java.lang.Boolean animationViewModelPlayLottieAnimation = null;
        java.lang.Boolean animationViewModelPlayMultiGiftAnimation = null;

        // 0x2fffff covers bits 0 through 19 plus bit 21, which are all the bits in the flag table.
        // Bit 20 is never set anywhere.
        if ((dirtyFlags & 0x2fffffL) != 0) {


            // Example: a change to enterRoomNameTagContent sets only 0x1. Then dirtyFlags &
            // 0x280001 is nonzero while, say, dirtyFlags & 0x280002 is zero, so only this property
            // is re-read.
            if ((dirtyFlags & 0x280001L) != 0) {
                    // read animationViewModel.enterRoomNameTagContent
                    androidx.lifecycle.LiveData<java.lang.String> animationViewModelEnterRoomNameTagContent1 = null;
                if ((dirtyFlags & 0x280001L) != 0) {

                    // With no model the LiveData stays null. The registration below then clears
                    // slot 0 and the text value stays null.
                    if (animationViewModel != null) {
                        // read animationViewModel.getEnterRoomNameTagContent()
                        animationViewModelEnterRoomNameTagContent1 = animationViewModel.getEnterRoomNameTagContent();
                    }
                    // Replaces whatever LiveData was observed in slot 0 with the one just read.
                    // This keeps the observer on the current model's property after a model swap.
                    updateLiveDataRegistration(0, animationViewModelEnterRoomNameTagContent1);


                    // Reads only the current value. If the LiveData exists but has no value yet,
                    // the result is null.
                    if (animationViewModelEnterRoomNameTagContent1 != null) {
                        // read animationViewModel.enterRoomNameTagContent.getValue()
                        animationViewModelEnterRoomNameTagContent = animationViewModelEnterRoomNameTagContent1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x280002L) != 0) {


                    // read animationViewModel.playLottieAnimation
                    androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelPlayLottieAnimation1 = null;
                if ((dirtyFlags & 0x280002L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getPlayLottieAnimation()
                        animationViewModelPlayLottieAnimation1 = animationViewModel.getPlayLottieAnimation();
                    }
                    // Slot 1 must be re-registered even when only the model changed, or changes to
                    // the new model's play flag would not be observed.
                    updateLiveDataRegistration(1, animationViewModelPlayLottieAnimation1);


                    if (animationViewModelPlayLottieAnimation1 != null) {
                        // read animationViewModel.playLottieAnimation.getValue()
                        animationViewModelPlayLottieAnimation = animationViewModelPlayLottieAnimation1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x280004L) != 0) {


                    // read animationViewModel.enterRoomNameTagBackgroundRes
                    androidx.lifecycle.LiveData<java.lang.String> animationViewModelEnterRoomNameTagBackgroundRes1 = null;
                if ((dirtyFlags & 0x280004L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getEnterRoomNameTagBackgroundRes()
                        animationViewModelEnterRoomNameTagBackgroundRes1 = animationViewModel.getEnterRoomNameTagBackgroundRes();
                    }
                    updateLiveDataRegistration(2, animationViewModelEnterRoomNameTagBackgroundRes1);


                    if (animationViewModelEnterRoomNameTagBackgroundRes1 != null) {
                        // read animationViewModel.enterRoomNameTagBackgroundRes.getValue()
                        animationViewModelEnterRoomNameTagBackgroundRes = animationViewModelEnterRoomNameTagBackgroundRes1.getValue();
                    }
                }
            }
            // The value is a MultiGiftItemViewData object, not a primitive. It is passed to the
            // view as is, so the view sees the same instance the LiveData holds.
            if ((dirtyFlags & 0x280008L) != 0) {


                    // read animationViewModel.multiGiftItemViewData
                    androidx.lifecycle.LiveData<com.quariria.data.model.MultiGiftItemViewData> animationViewModelMultiGiftItemViewData1 = null;
                if ((dirtyFlags & 0x280008L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getMultiGiftItemViewData()
                        animationViewModelMultiGiftItemViewData1 = animationViewModel.getMultiGiftItemViewData();
                    }
                    updateLiveDataRegistration(3, animationViewModelMultiGiftItemViewData1);


                    if (animationViewModelMultiGiftItemViewData1 != null) {
                        // read animationViewModel.multiGiftItemViewData.getValue()
                        animationViewModelMultiGiftItemViewData = animationViewModelMultiGiftItemViewData1.getValue();
                    }
                }
            }
            // The repeat count stays a boxed Integer, so a missing value reaches
            // setRepeatCountLottieAnimation as null rather than 0.
            if ((dirtyFlags & 0x280010L) != 0) {


                    // read animationViewModel.repeatCountLottieAnimation
                    androidx.lifecycle.LiveData<java.lang.Integer> animationViewModelRepeatCountLottieAnimation1 = null;
                if ((dirtyFlags & 0x280010L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getRepeatCountLottieAnimation()
                        animationViewModelRepeatCountLottieAnimation1 = animationViewModel.getRepeatCountLottieAnimation();
                    }
                    updateLiveDataRegistration(4, animationViewModelRepeatCountLottieAnimation1);


                    if (animationViewModelRepeatCountLottieAnimation1 != null) {
                        // read animationViewModel.repeatCountLottieAnimation.getValue()
                        animationViewModelRepeatCountLottieAnimation = animationViewModelRepeatCountLottieAnimation1.getValue();
                    }
                }
            }
            // The three listeners come from plain getters, not LiveData, so they have no observer
            // slot and no bit of their own. They are re-read only when the model is replaced or on
            // invalidateAll; replacing a listener inside the same model is not picked up until
            // then.
            if ((dirtyFlags & 0x280000L) != 0) {



                if (animationViewModel != null) {
                    // read animationViewModel.itemNameTagAnimationListener
                    animationViewModelItemNameTagAnimationListener = animationViewModel.getItemNameTagAnimationListener();
                    // read animationViewModel.multiGiftAnimationListener
                    animationViewModelMultiGiftAnimationListener = animationViewModel.getMultiGiftAnimationListener();
                    // read animationViewModel.itemLottieAnimationListener
                    animationViewModelItemLottieAnimationListener = animationViewModel.getItemLottieAnimationListener();
                }
            }
            if ((dirtyFlags & 0x280020L) != 0) {


                    // read animationViewModel.showLottieAnimation
                    androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelShowLottieAnimation1 = null;
                if ((dirtyFlags & 0x280020L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getShowLottieAnimation()
                        animationViewModelShowLottieAnimation1 = animationViewModel.getShowLottieAnimation();
                    }
                    updateLiveDataRegistration(5, animationViewModelShowLottieAnimation1);


                    if (animationViewModelShowLottieAnimation1 != null) {
                        // read animationViewModel.showLottieAnimation.getValue()
                        animationViewModelShowLottieAnimation = animationViewModelShowLottieAnimation1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x280040L) != 0) {


                    // read animationViewModel.isGiftItemNameTag
                    androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelIsGiftItemNameTag1 = null;
                // After the value is read, safeUnbox turns a null Boolean into false. giftItem is
                // therefore the negation of the value, and true when the LiveData or its value is
                // null. Example: value true gives giftItem false.
                if ((dirtyFlags & 0x280040L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.isGiftItemNameTag()
                        animationViewModelIsGiftItemNameTag1 = animationViewModel.isGiftItemNameTag();
                    }
                    updateLiveDataRegistration(6, animationViewModelIsGiftItemNameTag1);


                    if (animationViewModelIsGiftItemNameTag1 != null) {
                        // read animationViewModel.isGiftItemNameTag.getValue()
                        animationViewModelIsGiftItemNameTag = animationViewModelIsGiftItemNameTag1.getValue();
                    }


                    // read !(animationViewModel.isGiftItemNameTag.getValue())
                    giftItem = !(androidx.databinding.ViewDataBinding.safeUnbox(animationViewModelIsGiftItemNameTag));
                }
            }
            if ((dirtyFlags & 0x280080L) != 0) {


                    // read animationViewModel.enterRoomUserImage
                    androidx.lifecycle.LiveData<java.lang.String> animationViewModelEnterRoomUserImage1 = null;
                if ((dirtyFlags & 0x280080L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getEnterRoomUserImage()
                        animationViewModelEnterRoomUserImage1 = animationViewModel.getEnterRoomUserImage();
                    }
                    updateLiveDataRegistration(7, animationViewModelEnterRoomUserImage1);


                    if (animationViewModelEnterRoomUserImage1 != null) {
                        // read animationViewModel.enterRoomUserImage.getValue()
                        animationViewModelEnterRoomUserImage = animationViewModelEnterRoomUserImage1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x280100L) != 0) {


                    // read animationViewModel.cancelMultiGiftAnimation
                    androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelCancelMultiGiftAnimation1 = null;
                if ((dirtyFlags & 0x280100L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getCancelMultiGiftAnimation()
                        animationViewModelCancelMultiGiftAnimation1 = animationViewModel.getCancelMultiGiftAnimation();
                    }
                    updateLiveDataRegistration(8, animationViewModelCancelMultiGiftAnimation1);


                    if (animationViewModelCancelMultiGiftAnimation1 != null) {
                        // read animationViewModel.cancelMultiGiftAnimation.getValue()
                        animationViewModelCancelMultiGiftAnimation = animationViewModelCancelMultiGiftAnimation1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x280200L) != 0) {


                    // read animationViewModel.giftItemCrystal
                    androidx.lifecycle.LiveData<java.lang.Integer> animationViewModelGiftItemCrystal = null;
                if ((dirtyFlags & 0x280200L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getGiftItemCrystal()
                        animationViewModelGiftItemCrystal = animationViewModel.getGiftItemCrystal();
                    }
                    updateLiveDataRegistration(9, animationViewModelGiftItemCrystal);


                    // Kept local because only its text form is used by the views.
                    java.lang.Integer giftItemCrystal = null;
                    if (animationViewModelGiftItemCrystal != null) {
                        // read animationViewModel.giftItemCrystal.getValue()
                        giftItemCrystal = animationViewModelGiftItemCrystal.getValue();
                    }


                    // A null LiveData or null value leaves the text null. Otherwise the number is
                    // shown in decimal, for example 250 becomes "250".
                    if (giftItemCrystal != null) {
                        // read animationViewModel.giftItemCrystal.getValue().toString()
                        animationViewModelGiftItemNameCrystalToString = giftItemCrystal.toString();
                    }
                }
            }
            if ((dirtyFlags & 0x280400L) != 0) {


                    // read animationViewModel.playItemNameTagAnimation
                    androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelPlayItemNameTagAnimation1 = null;
                if ((dirtyFlags & 0x280400L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getPlayItemNameTagAnimation()
                        animationViewModelPlayItemNameTagAnimation1 = animationViewModel.getPlayItemNameTagAnimation();
                    }
                    updateLiveDataRegistration(10, animationViewModelPlayItemNameTagAnimation1);


                    if (animationViewModelPlayItemNameTagAnimation1 != null) {
                        // read animationViewModel.playItemNameTagAnimation.getValue()
                        animationViewModelPlayItemNameTagAnimation = animationViewModelPlayItemNameTagAnimation1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x280800L) != 0) {


                    // read animationViewModel.showMultiGiftAnimation
                    androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelShowMultiGiftAnimation1 = null;
                if ((dirtyFlags & 0x280800L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getShowMultiGiftAnimation()
                        animationViewModelShowMultiGiftAnimation1 = animationViewModel.getShowMultiGiftAnimation();
                    }
                    updateLiveDataRegistration(11, animationViewModelShowMultiGiftAnimation1);


                    if (animationViewModelShowMultiGiftAnimation1 != null) {
                        // read animationViewModel.showMultiGiftAnimation.getValue()
                        animationViewModelShowMultiGiftAnimation = animationViewModelShowMultiGiftAnimation1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x281000L) != 0) {


                    // read animationViewModel.itemNameTagStartValue
                    androidx.lifecycle.LiveData<java.lang.String> animationViewModelItemNameTagStartValue = null;
                if ((dirtyFlags & 0x281000L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getItemNameTagStartValue()
                        animationViewModelItemNameTagStartValue = animationViewModel.getItemNameTagStartValue();
                    }
                    updateLiveDataRegistration(12, animationViewModelItemNameTagStartValue);


                    if (animationViewModelItemNameTagStartValue != null) {
                        // read animationViewModel.itemNameTagStartValue.getValue()
                        itemNameTagStartValue = animationViewModelItemNameTagStartValue.getValue();
                    }
                }
            }
            // The animation data is re-read separately from the item view data in slot 3, so
            // either can change without re-sending the other.
            if ((dirtyFlags & 0x282000L) != 0) {


                    // read animationViewModel.multiGiftAnimationData
                    androidx.lifecycle.LiveData<com.quariria.data.model.MultiGiftAnimationData> animationViewModelMultiGiftAnimationData1 = null;
                if ((dirtyFlags & 0x282000L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getMultiGiftAnimationData()
                        animationViewModelMultiGiftAnimationData1 = animationViewModel.getMultiGiftAnimationData();
                    }
                    updateLiveDataRegistration(13, animationViewModelMultiGiftAnimationData1);


                    if (animationViewModelMultiGiftAnimationData1 != null) {
                        // read animationViewModel.multiGiftAnimationData.getValue()
                        animationViewModelMultiGiftAnimationData = animationViewModelMultiGiftAnimationData1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x284000L) != 0) {


                    // read animationViewModel.giftItemName
                    androidx.lifecycle.LiveData<java.lang.String> animationViewModelGiftItemName1 = null;
                if ((dirtyFlags & 0x284000L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getGiftItemName()
                        animationViewModelGiftItemName1 = animationViewModel.getGiftItemName();
                    }
                    updateLiveDataRegistration(14, animationViewModelGiftItemName1);


                    if (animationViewModelGiftItemName1 != null) {
                        // read animationViewModel.giftItemName.getValue()
                        animationViewModelGiftItemName = animationViewModelGiftItemName1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x288000L) != 0) {


                    // read animationViewModel.itemNameTagEndValue
                    androidx.lifecycle.LiveData<java.lang.String> animationViewModelItemNameTagEndValue = null;
                if ((dirtyFlags & 0x288000L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getItemNameTagEndValue()
                        animationViewModelItemNameTagEndValue = animationViewModel.getItemNameTagEndValue();
                    }
                    updateLiveDataRegistration(15, animationViewModelItemNameTagEndValue);


                    if (animationViewModelItemNameTagEndValue != null) {
                        // read animationViewModel.itemNameTagEndValue.getValue()
                        itemNameTagEndValue = animationViewModelItemNameTagEndValue.getValue();
                    }
                }
            }
            // Re-reads the multi-gift play flag, which the write phase hands to the multi-gift
            // view before the cancel flag.
            if ((dirtyFlags & 0x290000L) != 0) {


                    // read animationViewModel.playMultiGiftAnimation
                    androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelPlayMultiGiftAnimation1 = null;
                if ((dirtyFlags & 0x290000L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getPlayMultiGiftAnimation()
                        animationViewModelPlayMultiGiftAnimation1 = animationViewModel.getPlayMultiGiftAnimation();
                    }
                    updateLiveDataRegistration(16, animationViewModelPlayMultiGiftAnimation1);


                    if (animationViewModelPlayMultiGiftAnimation1 != null) {
                        // read animationViewModel.playMultiGiftAnimation.getValue()
                        animationViewModelPlayMultiGiftAnimation = animationViewModelPlayMultiGiftAnimation1.getValue();
                    }
                }
            }
            // Re-reads the flag that is later sent through setInitChildViews. It has its own slot,
            // so it can be toggled without re-sending the multi-gift data.
            if ((dirtyFlags & 0x2a0000L) != 0) {


                    // read animationViewModel.isInitChildView
                    androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelIsInitChildView1 = null;
                if ((dirtyFlags & 0x2a0000L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.isInitChildView()
                        animationViewModelIsInitChildView1 = animationViewModel.isInitChildView();
                    }
                    updateLiveDataRegistration(17, animationViewModelIsInitChildView1);


                    if (animationViewModelIsInitChildView1 != null) {
                        // read animationViewModel.isInitChildView.getValue()
                        animationViewModelIsInitChildView = animationViewModelIsInitChildView1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x2c0000L) != 0) {


                    // read animationViewModel.filePathLottieAnimation
                    androidx.lifecycle.LiveData<java.lang.String> animationViewModelFilePathLottieAnimation1 = null;
                if ((dirtyFlags & 0x2c0000L) != 0) {

                    if (animationViewModel != null) {
                        // read animationViewModel.getFilePathLottieAnimation()
                        animationViewModelFilePathLottieAnimation1 = animationViewModel.getFilePathLottieAnimation();
                    }
                    updateLiveDataRegistration(18, animationViewModelFilePathLottieAnimation1);


                    if (animationViewModelFilePathLottieAnimation1 != null) {
                        // read animationViewModel.filePathLottieAnimation.getValue()
                        animationViewModelFilePathLottieAnimation = animationViewModelFilePathLottieAnimation1.getValue();
                    }
                }
            }
        }
        // The write phase starts here. The three listeners are attached in one step, each to its
        // own animation view.
        if ((dirtyFlags & 0x280000L) != 0) {

            com.quariria.ui.adapter.AnimationBindingAdapter.setCustomAnimationListener(this.animationGiftItemLottie, animationViewModelItemLottieAnimationListener);
            com.quariria.ui.adapter.AnimationBindingAdapter.setCustomAnimationListener(this.animationGiftItemNameTagObject, animationViewModelItemNameTagAnimationListener);
            com.quariria.ui.adapter.AnimationBindingAdapter.setCustomAnimationListener(this.animationMultiGiftItem, animationViewModelMultiGiftAnimationListener);
        }
        // The boxed flag, possibly null, goes straight to the view's own setter with no unboxing.
        if ((dirtyFlags & 0x280002L) != 0) {

            this.animationGiftItemLottie.setPlayLottieAnimation(animationViewModelPlayLottieAnimation);
        }
        if ((dirtyFlags & 0x280010L) != 0) {

            this.animationGiftItemLottie.setRepeatCountLottieAnimation(animationViewModelRepeatCountLottieAnimation);
        }
        // The Lottie source path uses the same mask as its read block, 0x2c0000, so a new path is
        // applied only when slot 18, the model or the full-invalidate bit changed.
        if ((dirtyFlags & 0x2c0000L) != 0) {

            this.animationGiftItemLottie.setSourceLottieAnimation(animationViewModelFilePathLottieAnimation);
        }
        // Visibility is set by the project adapter, with the LiveData's raw Boolean as the value.
        if ((dirtyFlags & 0x280020L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.animationGiftItemLottie, animationViewModelShowLottieAnimation, false);
        }
        // Only the full-invalidate bit triggers these fixed settings. They are applied on the
        // first pass and after invalidateAll, but not on a LiveData change or a model swap.
        if ((dirtyFlags & 0x200000L) != 0) {

            // "translationY" is the View property name that the name-tag object animation is told
            // to drive.
            this.animationGiftItemNameTagObject.setAttributeObjectAnimation("translationY");
            this.animationGiftItemNameTagObject.setDurationObjectAnimation(330);
        }
        // Start and end values come from separate LiveData and are pushed independently. Across
        // two passes the view can hold a new end value with the previous start value.
        if ((dirtyFlags & 0x288000L) != 0) {

            this.animationGiftItemNameTagObject.setEndValueObjectAnimation(itemNameTagEndValue);
        }
        if ((dirtyFlags & 0x280400L) != 0) {

            this.animationGiftItemNameTagObject.setPlayObjectAnimation(animationViewModelPlayItemNameTagAnimation);
        }
        if ((dirtyFlags & 0x281000L) != 0) {

            this.animationGiftItemNameTagObject.setStartValueObjectAnimation(itemNameTagStartValue);
        }
        // Within one pass the multi-gift view receives, in this order: item data, animation data,
        // play flag, cancel flag, init-child-views flag, then visibility.
        if ((dirtyFlags & 0x280008L) != 0) {

            this.animationMultiGiftItem.setItemViewData(animationViewModelMultiGiftItemViewData);
        }
        if ((dirtyFlags & 0x282000L) != 0) {

            this.animationMultiGiftItem.setAnimationData(animationViewModelMultiGiftAnimationData);
        }
        // If one pass carries both changes, setPlayAnimation runs before setCancelAnimation,
        // because the code order fixes the sequence.
        if ((dirtyFlags & 0x290000L) != 0) {

            this.animationMultiGiftItem.setPlayAnimation(animationViewModelPlayMultiGiftAnimation);
        }
        if ((dirtyFlags & 0x280100L) != 0) {

            this.animationMultiGiftItem.setCancelAnimation(animationViewModelCancelMultiGiftAnimation);
        }
        if ((dirtyFlags & 0x2a0000L) != 0) {

            this.animationMultiGiftItem.setInitChildViews(animationViewModelIsInitChildView);
        }
        if ((dirtyFlags & 0x280800L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.animationMultiGiftItem, animationViewModelShowMultiGiftAnimation, false);
        }
        // Both containers are driven from the same LiveData with opposite flags.
        if ((dirtyFlags & 0x280040L) != 0) {

            // Example: value true sends false here and true to containerGiftAnimation. A null
            // value sends true here and null to the other container.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerEnterEffect, giftItem, null);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerGiftAnimation, animationViewModelIsGiftItemNameTag, null);
        }
        // The background resource arrives as a String and is handed to the project's image-file
        // adapter.
        if ((dirtyFlags & 0x280004L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setImageFile(this.imageMultiChatEnterEffectUserImage, animationViewModelEnterRoomNameTagBackgroundRes, null);
        }
        if ((dirtyFlags & 0x280080L) != 0) {

            // The profile image URL or path is a String. The adapter also receives a fixed Integer
            // 1000, whose effect is decided inside the adapter.
            com.quariria.ui.adapter.CommonBindingAdapter.setImage(this.imageMultiChatEnterEffectUserProfileImage, animationViewModelEnterRoomUserImage, null, (java.lang.Integer) 1000);
        }
        // The androidx setText adapter leaves the view alone when the new text equals the current
        // text. Re-binding the same name therefore does not reset the view.
        if ((dirtyFlags & 0x280001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMultiChatEnterEffectUserName, animationViewModelEnterRoomNameTagContent);
        }
        // Shows the crystal count converted above. A null count shows no text.
        if ((dirtyFlags & 0x280200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVideoTokNewAnimationCrystal, animationViewModelGiftItemNameCrystalToString);
        }
        // The item name is bound as is. It is independent of the crystal text, although both
        // labels sit in the gift area.
        if ((dirtyFlags & 0x284000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVideoTokNewAnimationItemName, animationViewModelGiftItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): animationViewModel.enterRoomNameTagContent
        flag 1 (0x2L): animationViewModel.playLottieAnimation
        flag 2 (0x4L): animationViewModel.enterRoomNameTagBackgroundRes
        flag 3 (0x8L): animationViewModel.multiGiftItemViewData
        flag 4 (0x10L): animationViewModel.repeatCountLottieAnimation
        flag 5 (0x20L): animationViewModel.showLottieAnimation
        flag 6 (0x40L): animationViewModel.isGiftItemNameTag
        flag 7 (0x80L): animationViewModel.enterRoomUserImage
        flag 8 (0x100L): animationViewModel.cancelMultiGiftAnimation
        flag 9 (0x200L): animationViewModel.giftItemCrystal
        flag 10 (0x400L): animationViewModel.playItemNameTagAnimation
        flag 11 (0x800L): animationViewModel.showMultiGiftAnimation
        flag 12 (0x1000L): animationViewModel.itemNameTagStartValue
        flag 13 (0x2000L): animationViewModel.multiGiftAnimationData
        flag 14 (0x4000L): animationViewModel.giftItemName
        flag 15 (0x8000L): animationViewModel.itemNameTagEndValue
        flag 16 (0x10000L): animationViewModel.playMultiGiftAnimation
        flag 17 (0x20000L): animationViewModel.isInitChildView
        flag 18 (0x40000L): animationViewModel.filePathLottieAnimation
        flag 19 (0x80000L): animationViewModel
        flag 21 (0x200000L): invalidateAll
    flag mapping end*/
}
