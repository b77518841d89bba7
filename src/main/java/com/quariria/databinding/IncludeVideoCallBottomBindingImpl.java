/*
 * Binds a video-call bottom control bar to two view models: a VideoTokViewModel that supplies
 * booster, like, rank-badge and mic state, and an AnimationViewModel that supplies a gift-box
 * animation flag and a ranking-score animation listener. Setters and LiveData change callbacks
 * only set bits in the shared mDirtyFlags field under the object's lock and then request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the sources whose bits are set,
 * re-registers the LiveData observers, and then writes the values to the views. The constructor
 * ends with invalidateAll, so the first pass sets every bound view.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Each of the ten LiveData sources has a local field id from 0 to 9, and the same number is its
 * bit in mDirtyFlags. Bits 10 and 11 mark a replaced view model, and bit 12 forces a full rebind.
 */
public class IncludeVideoCallBottomBindingImpl extends IncludeVideoCallBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts are mapped, so mapBindings receives null for them.
        sIncludes = null;
        // Views that have an id but no binding expression get slots 12 to 16, after slots 0 to 11,
        // which hold the root and the bound views. mapBindings puts each view it finds into its
        // slot of the 17-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomControlContainer, 12);
        sViewsWithIds.put(R.id.btnSetting, 13);
        sViewsWithIds.put(R.id.emptyBoosterView, 14);
        sViewsWithIds.put(R.id.btnLike, 15);
        sViewsWithIds.put(R.id.emptyGiftBoxView, 16);
    }
    /**
     * Root ConstraintLayout, taken from slot 0; the parent class does not expose it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 17 is the highest slot index, 16, plus one. The mapped array is passed on to the private
     * constructor.
     */
    public IncludeVideoCallBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the views in the order the parent constructor
     * expects. The 10 is the number of LiveData observer slots, which matches field ids 0 to 9
     * used with updateLiveDataRegistration.
     */
    private IncludeVideoCallBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (com.quariria.ui.widget.animation.CustomAssetLottieAnimationView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (com.quariria.ui.widget.animation.CustomAssetLottieAnimationView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageButton) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (com.dinuscxj.progressbar.CircleProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.quariria.ui.widget.animation.CustomRankingScoreAnimationView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Tags on the bound views are cleared once the views have been mapped into fields.
        this.animBoosterOn.setTag(null);
        this.btnBooster.setTag(null);
        this.btnChat.setTag(null);
        this.btnGiftBox.setTag(null);
        this.imgBoosterOff.setTag(null);
        this.likeProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rankingBadgeContainer.setTag(null);
        this.rankingScoreAnimation.setTag(null);
        this.tvBoosterTime.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvRemainBoosterCount.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, so every view gets its starting
        // value even before any variable is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 12 alone rather than ORing it in; the field starts with all bits
     * set. Every guard mask in executeBindings contains 0x1000, so the next pass re-reads every
     * source and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is left, read under the same lock the setters
     * use.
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
     * Routes a variable by id: 1 goes to setAnimationViewModel and 20 goes to setViewModel, the
     * same ids those setters pass to notifyPropertyChanged. Any other id is ignored, and the false
     * result tells the caller this layout has no such variable. A value of the wrong type for id 1
     * or 20 fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAnimationViewModel((com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel) variable);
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
     * Stores the model, sets bit 10 (0x400) and schedules a rebind. Bit 10 appears only in masks
     * 0x1410 and 0x1400, so the next pass re-reads the gift-box LiveData and the rank-score
     * listener but none of the VideoTokViewModel sources. A null model is accepted: field 4 is
     * then registered with null, and the views receive a null gift-box value and a null listener.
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
     * Stores the model, sets bit 11 (0x800) and schedules a rebind. Every viewModel-side mask
     * contains 0x800, so replacing the model re-reads all nine VideoTokViewModel LiveData sources
     * and moves their observers to the new instances. The AnimationViewModel sources are left
     * alone.
     */
    public void setViewModel(@Nullable com.quariria.ui.call.video.opentok.VideoTokViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData emits. localFieldId is the slot that was given to
     * updateLiveDataRegistration and selects the handler; for example, id 7 is
     * likeProgressPercent, whose handler sets 0x80. The boolean tells the caller whether a rebind
     * is needed, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowRankBadge((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowBoosterIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLikeBadgeCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMuteMic((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAnimationViewModelPlayGiftBoxLottieAnimation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowBoosterTimer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelRemainBoosterTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLikeProgressPercent((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelIsUsingBooster((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelRemainBoosterCnt((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change: it sets this source's bit and returns true so a rebind
     * follows. Any other fieldId returns false and leaves the flags alone. The nine handlers below
     * follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelIsShowRankBadge(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowRankBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowBoosterIcon(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowBoosterIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeBadgeCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelLikeBadgeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMuteMic(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMuteMic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 sits in mask 0x1410, which also guards the rank-listener read. The listener itself
     * is re-read only under 0x1400, so a gift-box emission alone does not reapply it.
     */
    private boolean onChangeAnimationViewModelPlayGiftBoxLottieAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelPlayGiftBoxLottieAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowBoosterTimer(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowBoosterTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainBoosterTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelRemainBoosterTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeProgressPercent(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLikeProgressPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives four views in one write block: the booster animation, the booster-off icon
     * and the remaining-count background.
     */
    private boolean onChangeViewModelIsUsingBooster(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsUsingBooster, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainBoosterCnt(androidx.lifecycle.LiveData<java.lang.String> ViewModelRemainBoosterCnt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, for each source whose mask matches the flags it has taken, it
     * reads the LiveData from the current model and that LiveData's current value. Then it writes
     * to each view whose mask matches. Each mask is the source's own bit plus its model's bit plus
     * 0x1000, so a LiveData change, a model swap or a full invalidation all reach the same views.
     * Locals start as null, 0 or false, and views receive those values when a model or LiveData is
     * null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel animationViewModel = mAnimationViewModel;
        com.quariria.ui.call.video.opentok.VideoTokViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsUsingBoosterGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelPlayGiftBoxLottieAnimation = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLikeBadgeCount = null;
        java.lang.String viewModelLikeBadgeCountGetValue = null;
        java.lang.Boolean viewModelMuteMicGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowBoosterTimer = null;
        java.lang.String viewModelRemainBoosterTimeGetValue = null;
        java.lang.Integer viewModelLikeProgressPercentGetValue = null;
        int viewModelLikeProgressPercentGetValueUnboxed = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUsingBooster = null;
        java.lang.Boolean viewModelIsShowBoosterTimerGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRemainBoosterTime = null;
        java.lang.Boolean animationViewModelPlayGiftBoxLottieAnimationGetValue = null;
        java.lang.Boolean viewModelIsShowBoosterIconGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRemainBoosterCnt = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowBoosterIcon = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMuteMic = null;
        android.graphics.drawable.Drawable tvRemainBoosterCountAndroidDrawableActivityVideoTokBoosterOnRemainCountBackgroundTvRemainBoosterCountContextDrawableActivityVideoTokBoosterOffRemainCountBackground = null;
        java.lang.String viewModelRemainBoosterCntGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowRankBadge = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLikeProgressPercent = null;
        com.quariria.ui.widget.animation.CustomAnimationListener rankingScoreAnimationAndroidxLifecycleLiveDataCustomAnimationListenerAnimationViewModelRankScoreAnimationListener = null;
        boolean viewModelIsUsingBoosterGetValueUnboxed = false;
        java.lang.Boolean viewModelIsShowRankBadgeGetValue = null;
        boolean viewModelIsUsingBoosterGetValue_1Unboxed = false;

        // Mask 0x1410 covers the gift-box LiveData (bit 4), a new AnimationViewModel (bit 10) and
        // a full rebind (bit 12).
        if ((dirtyFlags & 0x1410L) != 0) {

                if (animationViewModel != null) {
                    // read animationViewModel.playGiftBoxLottieAnimation
                    animationViewModelPlayGiftBoxLottieAnimation = animationViewModel.getPlayGiftBoxLottieAnimation();
                    // The listener is a plain value, not observed LiveData, so it is read only
                    // when the model changes or on a full rebind. A gift-box emission alone leaves
                    // it null in this pass, and its write below is skipped too, because both use
                    // 0x1400.
                    if ((dirtyFlags & 0x1400L) != 0) {
                        // read animationViewModel.rankScoreAnimationListener
                        rankingScoreAnimationAndroidxLifecycleLiveDataCustomAnimationListenerAnimationViewModelRankScoreAnimationListener = animationViewModel.getRankScoreAnimationListener();
                    }
                }
            // Registration runs even when the model is null. Registering null drops the observer
            // on the previous LiveData, so a replaced model's changes no longer mark this binding
            // dirty.
            updateLiveDataRegistration(4, animationViewModelPlayGiftBoxLottieAnimation);


                if (animationViewModelPlayGiftBoxLottieAnimation != null) {
                    // read animationViewModel.playGiftBoxLottieAnimation.getValue()
                    animationViewModelPlayGiftBoxLottieAnimationGetValue = animationViewModelPlayGiftBoxLottieAnimation.getValue();
                }
        }
        // 0x1befL is the union of all viewModel-side masks: bits 0 to 3, 5 to 9, 11 and 12. It
        // leaves out only the AnimationViewModel bits 4 and 10.
        if ((dirtyFlags & 0x1befL) != 0) {


            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowRankBadge
                        viewModelIsShowRankBadge = viewModel.isShowRankBadge();
                    }
                // Same register-then-read order as above. Each viewModel source below repeats it
                // with its own field id, which equals its dirty-bit position.
                updateLiveDataRegistration(0, viewModelIsShowRankBadge);


                    if (viewModelIsShowRankBadge != null) {
                        // read viewModel.isShowRankBadge.getValue()
                        viewModelIsShowRankBadgeGetValue = viewModelIsShowRankBadge.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowBoosterIcon
                        viewModelIsShowBoosterIcon = viewModel.isShowBoosterIcon();
                    }
                updateLiveDataRegistration(1, viewModelIsShowBoosterIcon);


                    if (viewModelIsShowBoosterIcon != null) {
                        // read viewModel.isShowBoosterIcon.getValue()
                        viewModelIsShowBoosterIconGetValue = viewModelIsShowBoosterIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.likeBadgeCount
                        viewModelLikeBadgeCount = viewModel.getLikeBadgeCount();
                    }
                updateLiveDataRegistration(2, viewModelLikeBadgeCount);


                    if (viewModelLikeBadgeCount != null) {
                        // read viewModel.likeBadgeCount.getValue()
                        viewModelLikeBadgeCountGetValue = viewModelLikeBadgeCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.muteMic
                        viewModelMuteMic = viewModel.getMuteMic();
                    }
                updateLiveDataRegistration(3, viewModelMuteMic);


                    if (viewModelMuteMic != null) {
                        // read viewModel.muteMic.getValue()
                        viewModelMuteMicGetValue = viewModelMuteMic.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowBoosterTimer
                        viewModelIsShowBoosterTimer = viewModel.isShowBoosterTimer();
                    }
                updateLiveDataRegistration(5, viewModelIsShowBoosterTimer);


                    if (viewModelIsShowBoosterTimer != null) {
                        // read viewModel.isShowBoosterTimer.getValue()
                        viewModelIsShowBoosterTimerGetValue = viewModelIsShowBoosterTimer.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainBoosterTime
                        viewModelRemainBoosterTime = viewModel.getRemainBoosterTime();
                    }
                updateLiveDataRegistration(6, viewModelRemainBoosterTime);


                    if (viewModelRemainBoosterTime != null) {
                        // read viewModel.remainBoosterTime.getValue()
                        viewModelRemainBoosterTimeGetValue = viewModelRemainBoosterTime.getValue();
                    }
            }
            // A null percentage from a missing model or an empty LiveData is unboxed to 0, so the
            // progress bar resets to 0 instead of failing on unboxing.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.likeProgressPercent
                        viewModelLikeProgressPercent = viewModel.getLikeProgressPercent();
                    }
                updateLiveDataRegistration(7, viewModelLikeProgressPercent);


                    if (viewModelLikeProgressPercent != null) {
                        // read viewModel.likeProgressPercent.getValue()
                        viewModelLikeProgressPercentGetValue = viewModelLikeProgressPercent.getValue();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.likeProgressPercent.getValue())
                viewModelLikeProgressPercentGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLikeProgressPercentGetValue);
            }
            // A null booster value unboxes to false, and its negated copy is then true. So with no
            // data, imgBoosterOff receives true while animBoosterOn receives the raw null.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUsingBooster
                        viewModelIsUsingBooster = viewModel.isUsingBooster();
                    }
                updateLiveDataRegistration(8, viewModelIsUsingBooster);


                    if (viewModelIsUsingBooster != null) {
                        // read viewModel.isUsingBooster.getValue()
                        viewModelIsUsingBoosterGetValue = viewModelIsUsingBooster.getValue();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUsingBooster.getValue())
                viewModelIsUsingBoosterGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUsingBoosterGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isUsingBooster.getValue())
                viewModelIsUsingBoosterGetValue_1Unboxed = !viewModelIsUsingBoosterGetValueUnboxed;
            if((dirtyFlags & 0x1900L) != 0) {
                if(viewModelIsUsingBoosterGetValueUnboxed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // The remaining-count background follows the unboxed flag: true selects the booster-on
            // drawable, and false or null selects the booster-off drawable. Both are loaded
            // through AppCompatResources with the count view's own context.
            if(viewModelIsUsingBoosterGetValueUnboxed) {
                    // read @androidx.databinding.adapters.ViewBindingAdapter::setBackground(tvRemainBoosterCount, @drawable/activity_video_tok_booster_on_remain_count_background)
                    tvRemainBoosterCountAndroidDrawableActivityVideoTokBoosterOnRemainCountBackgroundTvRemainBoosterCountContextDrawableActivityVideoTokBoosterOffRemainCountBackground = AppCompatResources.getDrawable(tvRemainBoosterCount.getContext(), R.drawable.activity_video_tok_booster_on_remain_count_background);
            } else {
                    // read @androidx.databinding.adapters.ViewBindingAdapter::setBackground(tvRemainBoosterCount, @drawable/activity_video_tok_booster_off_remain_count_background)
                    tvRemainBoosterCountAndroidDrawableActivityVideoTokBoosterOnRemainCountBackgroundTvRemainBoosterCountContextDrawableActivityVideoTokBoosterOffRemainCountBackground = AppCompatResources.getDrawable(tvRemainBoosterCount.getContext(), R.drawable.activity_video_tok_booster_off_remain_count_background);
            }
            }
            // Remaining-count text is guarded by bit 0x200 plus the model bit and the full-rebind
            // bit.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainBoosterCnt
                        viewModelRemainBoosterCnt = viewModel.getRemainBoosterCnt();
                    }
                updateLiveDataRegistration(9, viewModelRemainBoosterCnt);


                    if (viewModelRemainBoosterCnt != null) {
                        // read viewModel.remainBoosterCnt.getValue()
                        viewModelRemainBoosterCntGetValue = viewModelRemainBoosterCnt.getValue();
                    }
            }
        }
        // The write phase starts here. Each block uses the same mask as its read block, so a view
        // is touched only when a value it shows was re-read in this pass.
        if ((dirtyFlags & 0x1900L) != 0) {

            this.animBoosterOn.setPlayLottieAnimation(viewModelIsUsingBoosterGetValue);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.animBoosterOn, viewModelIsUsingBoosterGetValue, null);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.imgBoosterOff, viewModelIsUsingBoosterGetValue_1Unboxed, null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvRemainBoosterCount, tvRemainBoosterCountAndroidDrawableActivityVideoTokBoosterOnRemainCountBackgroundTvRemainBoosterCountContextDrawableActivityVideoTokBoosterOffRemainCountBackground);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnBooster, viewModelIsShowBoosterIconGetValue, null);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // muteMic sets the chat button's selected state and is passed as the boxed value,
            // which may be null.
            com.quariria.ui.adapter.CommonBindingAdapter.setSelect(this.btnChat, viewModelMuteMicGetValue);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            this.btnGiftBox.setPlayLottieAnimation(animationViewModelPlayGiftBoxLottieAnimationGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.likeProgressBar.setProgress(viewModelLikeProgressPercentGetValueUnboxed);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.rankingBadgeContainer, viewModelIsShowRankBadgeGetValue, true);
        }
        // The rank-score listener is applied only on a model change or a full rebind, matching
        // when it was read.
        if ((dirtyFlags & 0x1400L) != 0) {

            com.quariria.ui.adapter.AnimationBindingAdapter.setCustomAnimationListener(this.rankingScoreAnimation, rankingScoreAnimationAndroidxLifecycleLiveDataCustomAnimationListenerAnimationViewModelRankScoreAnimationListener);
        }
        // tvBoosterTime gets its text from remainBoosterTime and its visibility from
        // isShowBoosterTimer under separate masks. A remaining-time change therefore rewrites only
        // the text.
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBoosterTime, viewModelRemainBoosterTimeGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.tvBoosterTime, viewModelIsShowBoosterTimerGetValue, null);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeCount, viewModelLikeBadgeCountGetValue);
        }
        // Runs only on a full rebind, such as at construction or after invalidateAll. It uses no
        // model value, so LiveData changes never repeat it.
        if ((dirtyFlags & 0x1000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.tvLikeCount, null, true);
        }
        // Remaining-count text follows bit 0x200, while its background follows the booster bit
        // 0x100 above.
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemainBoosterCount, viewModelRemainBoosterCntGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowRankBadge
        flag 1 (0x2L): viewModel.isShowBoosterIcon
        flag 2 (0x4L): viewModel.likeBadgeCount
        flag 3 (0x8L): viewModel.muteMic
        flag 4 (0x10L): animationViewModel.playGiftBoxLottieAnimation
        flag 5 (0x20L): viewModel.isShowBoosterTimer
        flag 6 (0x40L): viewModel.remainBoosterTime
        flag 7 (0x80L): viewModel.likeProgressPercent
        flag 8 (0x100L): viewModel.isUsingBooster
        flag 9 (0x200L): viewModel.remainBoosterCnt
        flag 10 (0x400L): animationViewModel
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): !viewModel.isUsingBooster
        flag 14 (0x4000L): viewModel.isUsingBooster
    flag mapping end*/
}
