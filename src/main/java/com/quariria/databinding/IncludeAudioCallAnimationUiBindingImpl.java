/*
 * Pushes an AnimationViewModel's LiveData values and listeners onto the views of an included
 * layout: a Lottie view, an object-animation view, a WebP view and two text views. Setting the
 * view model, or any observed LiveData changing, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then copies and clears those bits, re-reads only the getters whose bits are set,
 * re-registers the LiveData observers, and writes values to just the affected views. The
 * constructor ends with invalidateAll so the first pass writes every view, including two constant
 * animation settings that are written only under the 0x400 bit. Every read and write of
 * mDirtyFlags is done while synchronized on this instance.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.BR;
import com.quariria.R;

public class IncludeAudioCallAnimationUiBindingImpl extends IncludeAudioCallAnimationUiBinding  {

    /**
     * There are no nested include layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The crystal icon has no binding expression, so it is found by its id instead of a
        // binding tag and put in slot 6 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_video_tok_new_animation_crystal, 6);
    }
    /**
     * Root ConstraintLayout from slot 0; it is kept so its tag can be cleared and it has no other
     * binding.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeAudioCallAnimationUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 7 slots: 0 is the root, 1 to 5 are
        // the tagged views and 6 is the id-mapped icon, so 7 must stay equal to the highest slot
        // index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeAudioCallAnimationUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of LiveData observer slots, matching the slots 0 to 8 used by
        // updateLiveDataRegistration and onFieldChange; the casts hand bindings array slots to the
        // superclass fields in its constructor order.
        super(bindingComponent, root, 9
            , (com.quariria.ui.widget.animation.CustomJsonStreamLottieAnimationView) bindings[1]
            , (com.quariria.ui.widget.animation.CustomFloatObjectAnimationView) bindings[2]
            , (com.quariria.ui.widget.animation.CustomWebpAnimationView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate each view.
        this.animationGiftItemLottie.setTag(null);
        this.animationGiftItemNameTagObject.setTag(null);
        this.animationViewGiftItemWebp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textVideoTokNewAnimationCrystal.setTag(null);
        this.textVideoTokNewAnimationItemName.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Runs last so that every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Sets only bit 0x400 (flag 10), yet every bit test in executeBindings includes 0x400 (for
     * example 0x601 or 0x700), so this one bit makes every branch run. The assignment replaces
     * pending bits instead of OR-ing them, which loses nothing because 0x400 already covers them
     * all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, for example 0x400 from the constructor until
     * executeBindings clears it.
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
     * Variable id 1 is the only one this binding accepts; any other id returns false so the caller
     * knows the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAnimationViewModel((com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x200 (flag 9) makes every read branch in executeBindings true, because each
     * mask includes 0x200, so all getters are re-read from the new model and every LiveData
     * registration is moved to it. With a null model the getters are skipped, each registration is
     * updated with null and the views receive null values.
     */
    public void setAnimationViewModel(@Nullable com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel AnimationViewModel) {
        this.mAnimationViewModel = AnimationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // lead to a single pass.
        super.requestRebind();
    }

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
                return onChangeAnimationViewModelShowLottieAnimation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeAnimationViewModelGiftItemName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAnimationViewModelItemNameTagEndValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeAnimationViewModelGiftItemCrystal((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeAnimationViewModelFilePathLottieAnimation((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot marks nothing and requests no rebind.
        return false;
    }
    /**
     * Slot 0 handler: it sets only bit 0x1, so the next pass re-reads the play flag and calls only
     * setPlayObjectAnimation; any fieldId other than BR._all is ignored.
     */
    private boolean onChangeAnimationViewModelPlayItemNameTagAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelPlayItemNameTagAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationViewModelItemNameTagStartValue(androidx.lifecycle.LiveData<java.lang.String> AnimationViewModelItemNameTagStartValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 handler: bit 0x4 re-runs only the play-flag read and setPlayLottieAnimation.
     */
    private boolean onChangeAnimationViewModelPlayLottieAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelPlayLottieAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationViewModelRepeatCountLottieAnimation(androidx.lifecycle.LiveData<java.lang.Integer> AnimationViewModelRepeatCountLottieAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 handler: bit 0x10 re-runs only the visibility update of the Lottie view.
     */
    private boolean onChangeAnimationViewModelShowLottieAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelShowLottieAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationViewModelGiftItemName(androidx.lifecycle.LiveData<java.lang.String> AnimationViewModelGiftItemName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationViewModelItemNameTagEndValue(androidx.lifecycle.LiveData<java.lang.String> AnimationViewModelItemNameTagEndValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 handler: bit 0x80 re-runs only the crystal read and the crystal text.
     */
    private boolean onChangeAnimationViewModelGiftItemCrystal(androidx.lifecycle.LiveData<java.lang.Integer> AnimationViewModelGiftItemCrystal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 handler: bit 0x100 re-runs only the file path read and setSourceLottieAnimation.
     */
    private boolean onChangeAnimationViewModelFilePathLottieAnimation(androidx.lifecycle.LiveData<java.lang.String> AnimationViewModelFilePathLottieAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared while holding the lock, and the work happens after it is
        // released, so a change that arrives during the pass sets fresh bits for a later pass
        // instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so a missing model or LiveData passes null on to the view
        // setters.
        java.lang.Boolean animationViewModelPlayItemNameTagAnimationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> animationViewModelItemNameTagStartValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelPlayItemNameTagAnimation = null;
        java.lang.String animationViewModelItemNameTagEndValueGetValue = null;
        java.lang.String animationViewModelGiftItemNameGetValue = null;
        com.quariria.ui.widget.animation.CustomAnimationListener animationViewModelItemNameTagAnimationListener = null;
        java.lang.String animationViewModelItemNameTagStartValueGetValue = null;
        java.lang.Integer animationViewModelGiftItemCrystalGetValue = null;
        // The field is read once into a local so the whole pass uses the same model even if
        // setAnimationViewModel runs meanwhile.
        com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel animationViewModel = mAnimationViewModel;
        java.lang.Boolean animationViewModelShowLottieAnimationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelPlayLottieAnimation = null;
        com.quariria.ui.widget.animation.CustomAnimationListener animationViewModelItemLottieAnimationListener = null;
        java.lang.Boolean animationViewModelPlayLottieAnimationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> animationViewModelGiftItemName = null;
        androidx.lifecycle.LiveData<java.lang.Integer> animationViewModelRepeatCountLottieAnimation = null;
        com.quariria.ui.widget.animation.CustomAnimationListener animationViewModelGiftItemWebpAnimationListener = null;
        androidx.lifecycle.LiveData<java.lang.String> animationViewModelFilePathLottieAnimation = null;
        androidx.lifecycle.LiveData<java.lang.Integer> animationViewModelGiftItemCrystal = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelShowLottieAnimation = null;
        androidx.lifecycle.LiveData<java.lang.String> animationViewModelItemNameTagEndValue = null;
        java.lang.String javaLangStringCrystal = null;
        java.lang.String animationViewModelFilePathLottieAnimationGetValue = null;
        java.lang.Integer animationViewModelRepeatCountLottieAnimationGetValue = null;

        // 0x7ff covers all 11 flags (bits 0 to 10), so the read phase is skipped when nothing is
        // dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Every read block uses the same mask: its own LiveData bit plus 0x600 (model change
            // or invalidateAll); here 0x601 is 0x1 | 0x200 | 0x400.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (animationViewModel != null) {
                        // read AnimationViewModel.playItemNameTagAnimation
                        animationViewModelPlayItemNameTagAnimation = animationViewModel.getPlayItemNameTagAnimation();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 always follows
                    // the current model's LiveData and its changes come back through onFieldChange
                    // case 0.
                    updateLiveDataRegistration(0, animationViewModelPlayItemNameTagAnimation);


                    if (animationViewModelPlayItemNameTagAnimation != null) {
                        // read AnimationViewModel.playItemNameTagAnimation.getValue()
                        animationViewModelPlayItemNameTagAnimationGetValue = animationViewModelPlayItemNameTagAnimation.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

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
            if ((dirtyFlags & 0x604L) != 0) {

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
            // These listeners are plain getters, not LiveData, so they have no observer slot and
            // are re-read only when the model changes or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (animationViewModel != null) {
                        // read AnimationViewModel.itemLottieAnimationListener
                        animationViewModelItemLottieAnimationListener = animationViewModel.getItemLottieAnimationListener();
                        // read AnimationViewModel.itemNameTagAnimationListener
                        animationViewModelItemNameTagAnimationListener = animationViewModel.getItemNameTagAnimationListener();
                        // read AnimationViewModel.giftItemWebpAnimationListener
                        animationViewModelGiftItemWebpAnimationListener = animationViewModel.getGiftItemWebpAnimationListener();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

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
            if ((dirtyFlags & 0x610L) != 0) {

                    if (animationViewModel != null) {
                        // read AnimationViewModel.showLottieAnimation
                        animationViewModelShowLottieAnimation = animationViewModel.getShowLottieAnimation();
                    }
                    updateLiveDataRegistration(4, animationViewModelShowLottieAnimation);


                    if (animationViewModelShowLottieAnimation != null) {
                        // read AnimationViewModel.showLottieAnimation.getValue()
                        animationViewModelShowLottieAnimationGetValue = animationViewModelShowLottieAnimation.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (animationViewModel != null) {
                        // read AnimationViewModel.giftItemName
                        animationViewModelGiftItemName = animationViewModel.getGiftItemName();
                    }
                    updateLiveDataRegistration(5, animationViewModelGiftItemName);


                    if (animationViewModelGiftItemName != null) {
                        // read AnimationViewModel.giftItemName.getValue()
                        animationViewModelGiftItemNameGetValue = animationViewModelGiftItemName.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (animationViewModel != null) {
                        // read AnimationViewModel.itemNameTagEndValue
                        animationViewModelItemNameTagEndValue = animationViewModel.getItemNameTagEndValue();
                    }
                    updateLiveDataRegistration(6, animationViewModelItemNameTagEndValue);


                    if (animationViewModelItemNameTagEndValue != null) {
                        // read AnimationViewModel.itemNameTagEndValue.getValue()
                        animationViewModelItemNameTagEndValueGetValue = animationViewModelItemNameTagEndValue.getValue();
                    }
            }
            // 0x680 is bit 0x80 (giftItemCrystal) plus 0x600.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (animationViewModel != null) {
                        // read AnimationViewModel.giftItemCrystal
                        animationViewModelGiftItemCrystal = animationViewModel.getGiftItemCrystal();
                    }
                    updateLiveDataRegistration(7, animationViewModelGiftItemCrystal);


                    if (animationViewModelGiftItemCrystal != null) {
                        // read AnimationViewModel.giftItemCrystal.getValue()
                        animationViewModelGiftItemCrystalGetValue = animationViewModelGiftItemCrystal.getValue();
                    }


                    // The Integer is turned into text with toString, so a value of 25 shows as
                    // "25"; a null value leaves the text null.
                    if (animationViewModelGiftItemCrystalGetValue != null) {
                        // read AnimationViewModel.giftItemCrystal.getValue().toString()
                        javaLangStringCrystal = animationViewModelGiftItemCrystalGetValue.toString();
                    }
            }
            // 0x700 is bit 0x100 (filePathLottieAnimation) plus 0x200 and 0x400.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (animationViewModel != null) {
                        // read AnimationViewModel.filePathLottieAnimation
                        animationViewModelFilePathLottieAnimation = animationViewModel.getFilePathLottieAnimation();
                    }
                    updateLiveDataRegistration(8, animationViewModelFilePathLottieAnimation);


                    if (animationViewModelFilePathLottieAnimation != null) {
                        // read AnimationViewModel.filePathLottieAnimation.getValue()
                        animationViewModelFilePathLottieAnimationGetValue = animationViewModelFilePathLottieAnimation.getValue();
                    }
            }
        }
        // Write phase: each test repeats its read-phase mask, so a view only gets values that were
        // read in this same pass.
        if ((dirtyFlags & 0x600L) != 0) {

            com.quariria.ui.adapter.AnimationBindingAdapter.setCustomAnimationListener(this.animationGiftItemLottie, animationViewModelItemLottieAnimationListener);
            com.quariria.ui.adapter.AnimationBindingAdapter.setCustomAnimationListener(this.animationGiftItemNameTagObject, animationViewModelItemNameTagAnimationListener);
            com.quariria.ui.adapter.AnimationBindingAdapter.setCustomAnimationListener(this.animationViewGiftItemWebp, animationViewModelGiftItemWebpAnimationListener);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.animationGiftItemLottie.setPlayLottieAnimation(animationViewModelPlayLottieAnimationGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.animationGiftItemLottie.setRepeatCountLottieAnimation(animationViewModelRepeatCountLottieAnimationGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.animationGiftItemLottie.setSourceLottieAnimation(animationViewModelFilePathLottieAnimationGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.animationGiftItemLottie, animationViewModelShowLottieAnimationGetValue, false);
        }
        // Only bit 0x400 runs this, so the constant property name and duration of 330 are written
        // by invalidateAll and not again when the model changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.animationGiftItemNameTagObject.setAttributeObjectAnimation("translationY");
            this.animationGiftItemNameTagObject.setDurationObjectAnimation(330);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.animationGiftItemNameTagObject.setEndValueObjectAnimation(animationViewModelItemNameTagEndValueGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.animationGiftItemNameTagObject.setPlayObjectAnimation(animationViewModelPlayItemNameTagAnimationGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.animationGiftItemNameTagObject.setStartValueObjectAnimation(animationViewModelItemNameTagStartValueGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVideoTokNewAnimationCrystal, javaLangStringCrystal);
        }
        if ((dirtyFlags & 0x620L) != 0) {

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
        flag 4 (0x10L): animationViewModel.showLottieAnimation
        flag 5 (0x20L): animationViewModel.giftItemName
        flag 6 (0x40L): animationViewModel.itemNameTagEndValue
        flag 7 (0x80L): animationViewModel.giftItemCrystal
        flag 8 (0x100L): animationViewModel.filePathLottieAnimation
        flag 9 (0x200L): animationViewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
