/*
 * Keeps the animation widgets of the video call layout in step with an AnimationViewModel and an
 * isFuego flag through a bit mask of pending changes. Setters and LiveData callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears the mask, re-reads
 * just the values whose bits are set, re-registers the LiveData it observes and pushes the values
 * into the widgets. Bit 0x2000 from invalidateAll is part of every test, so a full pass touches
 * every view. Every access to mDirtyFlags after construction holds the instance lock.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class FragmentVideoCallUiAnimationBindingImpl extends FragmentVideoCallUiAnimationBinding {

    /**
     * There are no included sub-layouts and no extra id lookup table, so mapBindings fills the
     * bindings array only from the views tagged in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * This is the layout's root ConstraintLayout, found at bindings[0]. It has no public field, so
     * only its tag is handled here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVideoCallUiAnimationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and stores 9 tagged views at indices 0 to 8 of the returned
        // array, which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentVideoCallUiAnimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of LiveData slots, 0 to 9, that executeBindings registers and
        // onFieldChange dispatches on; it is separate from the 9 views. The array indices follow
        // the tags in the layout, for example bindings[1] is the crystal Lottie button and
        // bindings[4] the item name text, so a change in tag numbering breaks these casts.
        super(bindingComponent, root, 10
            , (com.quariria.ui.widget.animation.CustomJsonStreamLottieAnimationView) bindings[2]
            , (com.quariria.ui.widget.animation.CustomFloatObjectAnimationView) bindings[3]
            , (com.quariria.ui.widget.animation.CustomWebpAnimationView) bindings[7]
            , (com.quariria.ui.widget.animation.CustomWebpAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to locate each view, which leaves each
        // view's tag slot free for other code.
        this.animationGiftItemLottie.setTag(null);
        this.animationGiftItemNameTagObject.setTag(null);
        this.animationViewGiftItemWebp.setTag(null);
        this.animationViewRandomWebp.setTag(null);
        this.btnFragmentVideoChatCrystal.setTag(null);
        this.iconVideoTokNewAnimationCrystal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textVideoTokNewAnimationCrystal.setTag(null);
        this.textVideoTokNewAnimationItemName.setTag(null);
        // setRootTag lets DataBindingUtil find this binding from the root view later.
        // invalidateAll then queues the first full pass, so every view gets its initial values.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        // The flags are assigned here, not ORed. 0x2000 alone is enough because every mask in
        // executeBindings includes it: 0x2000 & 0x2401, for example, is non-zero, so that block
        // runs. This also replaces the all-ones starting value of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Queues executeBindings instead of running it now, so several changes in a row are
        // applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one from a LiveData callback not yet applied.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the binding ids 1, 10 and 20 for the three variables. Any other id returns
     * false and changes nothing. A value of the wrong type for its id fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAnimationViewModel((com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel) variable);
        }
        else if (10 == variableId) {
            setIsFuego((java.lang.Boolean) variable);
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
     * Bit 0x400 is in the mask of every AnimationViewModel block in executeBindings. So a new or
     * null view model makes the next pass re-read all ten LiveData and the four listeners, and
     * re-register every observer. notifyPropertyChanged(1) tells listeners on this binding that
     * variable id 1 changed.
     */
    public void setAnimationViewModel(@Nullable com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel AnimationViewModel) {
        this.mAnimationViewModel = AnimationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x800 appears only in the 0x2800 mask, so a new isFuego value affects just the crystal
     * icon drawable.
     */
    public void setIsFuego(@Nullable java.lang.Boolean isFuego) {
        this.mIsFuego = isFuego;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.quariria.ui.call.video.opentok.VideoTokViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * localFieldId is the slot number that executeBindings gave to updateLiveDataRegistration, and
     * each case marks bit 1 << slot; for example slot 6, giftItemName, sets 0x40. Returning true
     * makes the base class request a rebind, while an unknown slot returns false and nothing is
     * scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAnimationViewModelPlayItemNameTagAnimation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAnimationViewModelItemNameTagStartValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAnimationViewModelPlayLottieAnimation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeAnimationViewModelRepeatCountLottieAnimation((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeAnimationViewModelShowSpinner((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeAnimationViewModelShowLottieAnimation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeAnimationViewModelGiftItemName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeAnimationViewModelItemNameTagEndValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAnimationViewModelGiftItemCrystal((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeAnimationViewModelFilePathLottieAnimation((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported with fieldId 0, and only then is the slot's bit set and true
     * returned. The handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeAnimationViewModelPlayItemNameTagAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelPlayItemNameTagAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationViewModelItemNameTagStartValue(androidx.lifecycle.LiveData<java.lang.String> AnimationViewModelItemNameTagStartValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationViewModelPlayLottieAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelPlayLottieAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationViewModelRepeatCountLottieAnimation(androidx.lifecycle.LiveData<java.lang.Integer> AnimationViewModelRepeatCountLottieAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationViewModelShowSpinner(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelShowSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationViewModelShowLottieAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelShowLottieAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationViewModelGiftItemName(androidx.lifecycle.LiveData<java.lang.String> AnimationViewModelGiftItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationViewModelItemNameTagEndValue(androidx.lifecycle.LiveData<java.lang.String> AnimationViewModelItemNameTagEndValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * giftItemCrystal uses slot 8, so its bit is 0x100. That bit is tested by the 0x2500 mask,
     * which refreshes the crystal count text.
     */
    private boolean onChangeAnimationViewModelGiftItemCrystal(androidx.lifecycle.LiveData<java.lang.Integer> AnimationViewModelGiftItemCrystal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is the last LiveData slot. Its bit, 0x200, is the highest one below 0x400, the bit of
     * the view model itself.
     */
    private boolean onChangeAnimationViewModelFilePathLottieAnimation(androidx.lifecycle.LiveData<java.lang.String> AnimationViewModelFilePathLottieAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock. A change that arrives
     * while the views are being updated therefore sets a fresh bit and queues another pass,
     * instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the pass works with one view model reference
        // and one isFuego value throughout.
        com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel animationViewModel = mAnimationViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> animationViewModelGiftItemCrystal = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelPlayItemNameTagAnimation = null;
        com.quariria.ui.widget.animation.CustomAnimationListener animationViewModelItemLottieAnimationListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelShowSpinner = null;
        java.lang.String animationViewModelFilePathLottieAnimationGetValue = null;
        java.lang.String animationViewModelGiftItemNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> animationViewModelItemNameTagEndValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelPlayLottieAnimation = null;
        java.lang.String animationViewModelItemNameTagStartValueGetValue = null;
        java.lang.String animationViewModelGiftItemCrystalGetValueToString = null;
        java.lang.String animationViewModelItemNameTagEndValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> animationViewModelGiftItemName = null;
        java.lang.Boolean animationViewModelShowSpinnerGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> animationViewModelRepeatCountLottieAnimation = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelShowLottieAnimation = null;
        androidx.lifecycle.LiveData<java.lang.String> animationViewModelItemNameTagStartValue = null;
        // Every value starts as null or false. When the view model or one of its LiveData is null,
        // that null reaches the widget setters below.
        boolean isFuegoBoolean = false;
        android.graphics.drawable.Drawable isFuegoCrystalDrawable = null;
        com.quariria.ui.widget.animation.CustomAnimationListener animationViewModelGiftItemWebpAnimationListener = null;
        java.lang.Integer animationViewModelGiftItemCrystalGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> animationViewModelFilePathLottieAnimation = null;
        java.lang.Boolean animationViewModelPlayItemNameTagAnimationGetValue = null;
        java.lang.Boolean animationViewModelPlayLottieAnimationGetValue = null;
        com.quariria.ui.widget.animation.CustomAnimationListener animationViewModelRandomWebpAnimationListener = null;
        java.lang.Integer animationViewModelRepeatCountLottieAnimationGetValue = null;
        com.quariria.ui.widget.animation.CustomAnimationListener animationViewModelItemNameTagAnimationListener = null;
        java.lang.Boolean animationViewModelShowLottieAnimationGetValue = null;
        java.lang.Boolean isFuego = mIsFuego;

        // 0x2800 is the isFuego bit plus the invalidateAll bit. safeUnbox turns a null isFuego
        // into false, so an unset flag takes the false drawable branch.
        if ((dirtyFlags & 0x2800L) != 0) {
            // read isFuego.booleanValue()
                isFuegoBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFuego);
            if((dirtyFlags & 0x2800L) != 0) {
                if(isFuegoBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        // 0x2401 combines invalidateAll, a new view model and slot 0. For example, if only
        // playItemNameTagAnimation fires, dirtyFlags is 0x1: this test gives 0x1 and runs, while
        // the 0x2402 test gives 0 and the start value is left alone.
        if ((dirtyFlags & 0x2401L) != 0) {

                if (animationViewModel != null) {
                    // read AnimationViewModel.playItemNameTagAnimation
                    animationViewModelPlayItemNameTagAnimation = animationViewModel.getPlayItemNameTagAnimation();
                }
                // Moves the slot 0 observer to the current LiveData and drops the previous one; a
                // null LiveData just stops observing. LiveData is only observed once a
                // LifecycleOwner has been set on the binding.
                updateLiveDataRegistration(0, animationViewModelPlayItemNameTagAnimation);


                if (animationViewModelPlayItemNameTagAnimation != null) {
                    // read AnimationViewModel.playItemNameTagAnimation.getValue()
                    animationViewModelPlayItemNameTagAnimationGetValue = animationViewModelPlayItemNameTagAnimation.getValue();
                }
        }
        if ((dirtyFlags & 0x2402L) != 0) {

                if (animationViewModel != null) {
                    // read AnimationViewModel.itemNameTagStartValue
                    animationViewModelItemNameTagStartValue = animationViewModel.getItemNameTagStartValue();
                }
                updateLiveDataRegistration(1, animationViewModelItemNameTagStartValue);


                if (animationViewModelItemNameTagStartValue != null) {
                    // read AnimationViewModel.itemNameTagStartValue.getValue()
                    animationViewModelItemNameTagStartValueGetValue = animationViewModelItemNameTagStartValue.getValue();
                }
        }
        // The four listeners come from plain getters, not LiveData, so they are re-read only when
        // the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x2400L) != 0) {

                if (animationViewModel != null) {
                    // read AnimationViewModel.itemLottieAnimationListener
                    animationViewModelItemLottieAnimationListener = animationViewModel.getItemLottieAnimationListener();
                    // read AnimationViewModel.randomWebpAnimationListener
                    animationViewModelRandomWebpAnimationListener = animationViewModel.getRandomWebpAnimationListener();
                    // read AnimationViewModel.itemNameTagAnimationListener
                    animationViewModelItemNameTagAnimationListener = animationViewModel.getItemNameTagAnimationListener();
                    // read AnimationViewModel.giftItemWebpAnimationListener
                    animationViewModelGiftItemWebpAnimationListener = animationViewModel.getGiftItemWebpAnimationListener();
                }
        }
        // playLottieAnimation uses slot 2 and bit 0x4, and it drives only the Lottie view's play
        // flag.
        if ((dirtyFlags & 0x2404L) != 0) {

                if (animationViewModel != null) {
                    // read AnimationViewModel.playLottieAnimation
                    animationViewModelPlayLottieAnimation = animationViewModel.getPlayLottieAnimation();
                }
                updateLiveDataRegistration(2, animationViewModelPlayLottieAnimation);


                if (animationViewModelPlayLottieAnimation != null) {
                    // read AnimationViewModel.playLottieAnimation.getValue()
                    animationViewModelPlayLottieAnimationGetValue = animationViewModelPlayLottieAnimation.getValue();
                }
        }
        if ((dirtyFlags & 0x2408L) != 0) {

                if (animationViewModel != null) {
                    // read AnimationViewModel.repeatCountLottieAnimation
                    animationViewModelRepeatCountLottieAnimation = animationViewModel.getRepeatCountLottieAnimation();
                }
                updateLiveDataRegistration(3, animationViewModelRepeatCountLottieAnimation);


                if (animationViewModelRepeatCountLottieAnimation != null) {
                    // read AnimationViewModel.repeatCountLottieAnimation.getValue()
                    animationViewModelRepeatCountLottieAnimationGetValue = animationViewModelRepeatCountLottieAnimation.getValue();
                }
        }
        if ((dirtyFlags & 0x2410L) != 0) {

                if (animationViewModel != null) {
                    // read AnimationViewModel.showSpinner
                    animationViewModelShowSpinner = animationViewModel.getShowSpinner();
                }
                updateLiveDataRegistration(4, animationViewModelShowSpinner);


                if (animationViewModelShowSpinner != null) {
                    // read AnimationViewModel.showSpinner.getValue()
                    animationViewModelShowSpinnerGetValue = animationViewModelShowSpinner.getValue();
                }
        }
        if ((dirtyFlags & 0x2420L) != 0) {

                if (animationViewModel != null) {
                    // read AnimationViewModel.showLottieAnimation
                    animationViewModelShowLottieAnimation = animationViewModel.getShowLottieAnimation();
                }
                updateLiveDataRegistration(5, animationViewModelShowLottieAnimation);


                if (animationViewModelShowLottieAnimation != null) {
                    // read AnimationViewModel.showLottieAnimation.getValue()
                    animationViewModelShowLottieAnimationGetValue = animationViewModelShowLottieAnimation.getValue();
                }
        }
        if ((dirtyFlags & 0x2440L) != 0) {

                if (animationViewModel != null) {
                    // read AnimationViewModel.giftItemName
                    animationViewModelGiftItemName = animationViewModel.getGiftItemName();
                }
                updateLiveDataRegistration(6, animationViewModelGiftItemName);


                if (animationViewModelGiftItemName != null) {
                    // read AnimationViewModel.giftItemName.getValue()
                    animationViewModelGiftItemNameGetValue = animationViewModelGiftItemName.getValue();
                }
        }
        if ((dirtyFlags & 0x2480L) != 0) {

                if (animationViewModel != null) {
                    // read AnimationViewModel.itemNameTagEndValue
                    animationViewModelItemNameTagEndValue = animationViewModel.getItemNameTagEndValue();
                }
                updateLiveDataRegistration(7, animationViewModelItemNameTagEndValue);


                if (animationViewModelItemNameTagEndValue != null) {
                    // read AnimationViewModel.itemNameTagEndValue.getValue()
                    animationViewModelItemNameTagEndValueGetValue = animationViewModelItemNameTagEndValue.getValue();
                }
        }
        if ((dirtyFlags & 0x2500L) != 0) {

                if (animationViewModel != null) {
                    // read AnimationViewModel.giftItemCrystal
                    animationViewModelGiftItemCrystal = animationViewModel.getGiftItemCrystal();
                }
                updateLiveDataRegistration(8, animationViewModelGiftItemCrystal);


                if (animationViewModelGiftItemCrystal != null) {
                    // read AnimationViewModel.giftItemCrystal.getValue()
                    animationViewModelGiftItemCrystalGetValue = animationViewModelGiftItemCrystal.getValue();

                    // toString is reached only with a non-null Integer; a missing LiveData or
                    // value leaves the text argument null. For example, 25 becomes "25".
                    if (animationViewModelGiftItemCrystalGetValue != null) {
                        // read AnimationViewModel.giftItemCrystal.getValue().toString()
                        animationViewModelGiftItemCrystalGetValueToString = animationViewModelGiftItemCrystalGetValue.toString();
                    }
                }
        }
        if ((dirtyFlags & 0x2600L) != 0) {

                if (animationViewModel != null) {
                    // read AnimationViewModel.filePathLottieAnimation
                    animationViewModelFilePathLottieAnimation = animationViewModel.getFilePathLottieAnimation();
                }
                updateLiveDataRegistration(9, animationViewModelFilePathLottieAnimation);


                if (animationViewModelFilePathLottieAnimation != null) {
                    // read AnimationViewModel.filePathLottieAnimation.getValue()
                    animationViewModelFilePathLottieAnimationGetValue = animationViewModelFilePathLottieAnimation.getValue();
                }
        }
        // The drawable is loaded with the image view's own context, so theme attributes resolve
        // for that view. True picks icon_jewel_small; false or null picks
        // fragment_video_animation_crystal_1.
        if ((dirtyFlags & 0x2800L) != 0) {
            // read isFuego ? @drawable/icon_jewel_small : @drawable/fragment_video_animation_crystal_1
            isFuegoCrystalDrawable = isFuegoBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(iconVideoTokNewAnimationCrystal.getContext(), R.drawable.icon_jewel_small) : androidx.appcompat.content.res.AppCompatResources.getDrawable(iconVideoTokNewAnimationCrystal.getContext(), R.drawable.fragment_video_animation_crystal_1);
        }
        // Each listener goes to its own widget. When the view model is null, null is passed to the
        // adapter for all four widgets.
        if ((dirtyFlags & 0x2400L) != 0) {

            com.quariria.ui.adapter.AnimationBindingAdapter.setCustomAnimationListener(this.animationGiftItemLottie, animationViewModelItemLottieAnimationListener);
            com.quariria.ui.adapter.AnimationBindingAdapter.setCustomAnimationListener(this.animationGiftItemNameTagObject, animationViewModelItemNameTagAnimationListener);
            com.quariria.ui.adapter.AnimationBindingAdapter.setCustomAnimationListener(this.animationViewGiftItemWebp, animationViewModelGiftItemWebpAnimationListener);
            com.quariria.ui.adapter.AnimationBindingAdapter.setCustomAnimationListener(this.animationViewRandomWebp, animationViewModelRandomWebpAnimationListener);
        }
        if ((dirtyFlags & 0x2404L) != 0) {

            // The Lottie view gets its play flag, repeat count and source in separate blocks, so a
            // change to one does not re-send the other two.
            this.animationGiftItemLottie.setPlayLottieAnimation(animationViewModelPlayLottieAnimationGetValue);
        }
        if ((dirtyFlags & 0x2408L) != 0) {

            this.animationGiftItemLottie.setRepeatCountLottieAnimation(animationViewModelRepeatCountLottieAnimationGetValue);
        }
        if ((dirtyFlags & 0x2600L) != 0) {

            this.animationGiftItemLottie.setSourceLottieAnimation(animationViewModelFilePathLottieAnimationGetValue);
        }
        if ((dirtyFlags & 0x2420L) != 0) {

            // The Lottie view passes false as the third argument, unlike the crystal button below,
            // which passes true.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.animationGiftItemLottie, animationViewModelShowLottieAnimationGetValue, false);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // These constant settings run only under the 0x2000 bit. They are applied on a full
            // invalidation and not on ordinary changes, moving the name tag along translationY
            // with duration 330.
            this.animationGiftItemNameTagObject.setAttributeObjectAnimation("translationY");
            this.animationGiftItemNameTagObject.setDurationObjectAnimation(330);
        }
        if ((dirtyFlags & 0x2480L) != 0) {

            // The end, play and start values of the name tag animation each have their own bit, so
            // any one of them can change alone.
            this.animationGiftItemNameTagObject.setEndValueObjectAnimation(animationViewModelItemNameTagEndValueGetValue);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            this.animationGiftItemNameTagObject.setPlayObjectAnimation(animationViewModelPlayItemNameTagAnimationGetValue);
        }
        if ((dirtyFlags & 0x2402L) != 0) {

            this.animationGiftItemNameTagObject.setStartValueObjectAnimation(animationViewModelItemNameTagStartValueGetValue);
        }
        if ((dirtyFlags & 0x2410L) != 0) {

            // Shows or hides the crystal button from showSpinner; null arrives here when
            // showSpinner or the view model is missing.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnFragmentVideoChatCrystal, animationViewModelShowSpinnerGetValue, true);
        }
        if ((dirtyFlags & 0x2800L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconVideoTokNewAnimationCrystal, isFuegoCrystalDrawable);
        }
        if ((dirtyFlags & 0x2500L) != 0) {

            // A null text, from a missing crystal value, is passed to setText, and the TextView
            // then shows nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVideoTokNewAnimationCrystal, animationViewModelGiftItemCrystalGetValueToString);
        }
        if ((dirtyFlags & 0x2440L) != 0) {

            // The gift item name is passed as it is, so a null value clears the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVideoTokNewAnimationItemName, animationViewModelGiftItemNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): animationViewModel.playItemNameTagAnimation
        flag 1 (0x2L): animationViewModel.itemNameTagStartValue
        flag 2 (0x4L): animationViewModel.playLottieAnimation
        flag 3 (0x8L): animationViewModel.repeatCountLottieAnimation
        flag 4 (0x10L): animationViewModel.showSpinner
        flag 5 (0x20L): animationViewModel.showLottieAnimation
        flag 6 (0x40L): animationViewModel.giftItemName
        flag 7 (0x80L): animationViewModel.itemNameTagEndValue
        flag 8 (0x100L): animationViewModel.giftItemCrystal
        flag 9 (0x200L): animationViewModel.filePathLottieAnimation
        flag 10 (0x400L): animationViewModel
        flag 11 (0x800L): isFuego
        flag 13 (0x2000L): invalidateAll
        flag 14 (0x4000L): isFuego ? @drawable/icon_jewel_small : @drawable/fragment_video_animation_crystal_1 (false)
        flag 15 (0x8000L): isFuego ? @drawable/icon_jewel_small : @drawable/fragment_video_animation_crystal_1 (true)
    flag mapping end*/
}
