/*
 * Binds the audio call screen's views to an AudioTokViewModel, an AnimationViewModel and two click
 * listeners, and nests the binding of the included animation layout. The constructor maps the
 * inflated view tree into a 61-slot array, hands those views to the superclass and forces a full
 * first bind through invalidateAll. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and schedule a rebind. executeBindings later snapshots and clears those bits,
 * re-reads only the inputs whose bits are set, re-registers their LiveData observers and writes
 * the results to the views, binding the included layout last.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Holds the dirty-flag state and both phases of binding, reading then writing. Every access to
 * mDirtyFlags in this class sits inside a synchronized(this) block, so a bit set by a setter or
 * LiveData callback while executeBindings runs is kept for the next pass instead of being lost.
 */
public class ActivityAudioTokBindingImpl extends ActivityAudioTokBinding  {

    /**
     * Tells mapBindings that the root layout, at index 0, includes
     * include_audio_call_animation_ui, whose binding object goes into slot 37 of the binding
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that mapBindings must find by id rather than
     * by binding tag; together with slot 37 these fill slots 38 to 60 of the 61.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 61 is the size of the binding array, slots 0 to 60; it must match the count passed to
        // mapBindings in the public constructor, or a slot index would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(61);
        // The three arrays are parallel, one entry per include: the include's tag name, its slot
        // in the binding array, and its layout resource, so index 0 of each describes the same
        // include.
        sIncludes.setIncludes(0, 
            new String[] {"include_audio_call_animation_ui"},
            new int[] {37},
            new int[] {com.quariria.R.layout.include_audio_call_animation_ui});
        // Each put pairs a view id with the slot that mapBindings fills when it meets a view with
        // that id; a view added to this set needs a slot number not used elsewhere.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quariria.R.id.container_audio_tok_screens, 38);
        sViewsWithIds.put(com.quariria.R.id.container_audio_tok_publisher_view, 39);
        sViewsWithIds.put(com.quariria.R.id.container_audio_tok_subscriber_view, 40);
        sViewsWithIds.put(com.quariria.R.id.container_audio_tok_first_floor, 41);
        sViewsWithIds.put(com.quariria.R.id.guideline_audio_tok_vertical_first, 42);
        sViewsWithIds.put(com.quariria.R.id.container_audio_tok_title, 43);
        sViewsWithIds.put(com.quariria.R.id.container_audio_tok_crystal_purchase, 44);
        sViewsWithIds.put(com.quariria.R.id.container_audio_tok_floating, 45);
        sViewsWithIds.put(com.quariria.R.id.guideline_audio_tok_horizontal_first, 46);
        sViewsWithIds.put(com.quariria.R.id.guideline_audio_tok_horizontal_second, 47);
        sViewsWithIds.put(com.quariria.R.id.container_audio_tok_third_floor, 48);
        sViewsWithIds.put(com.quariria.R.id.container_audio_tok_user_profile, 49);
        sViewsWithIds.put(com.quariria.R.id.container_audio_tok_user_info, 50);
        sViewsWithIds.put(com.quariria.R.id.container_audio_tok_connecting_state, 51);
        sViewsWithIds.put(com.quariria.R.id.voice_phone_info_connect_desc, 52);
        sViewsWithIds.put(com.quariria.R.id.guideline_audio_tok_horizontal_third, 53);
        sViewsWithIds.put(com.quariria.R.id.container_audio_tok_forth_floor, 54);
        sViewsWithIds.put(com.quariria.R.id.img_audio_tok_user_pause, 55);
        sViewsWithIds.put(com.quariria.R.id.text_audio_tok_user_pause, 56);
        sViewsWithIds.put(com.quariria.R.id.guideline_recycler_view_height, 57);
        sViewsWithIds.put(com.quariria.R.id.recycler_view_system_chat, 58);
        sViewsWithIds.put(com.quariria.R.id.mission_view_pager, 59);
        // Slot 60 is the highest index, which is why both array sizes are 61.
        sViewsWithIds.put(com.quariria.R.id.container_buttons, 60);
    }
    /**
     * Root ConstraintLayout from slot 0; the constructor clears its tag, but no value is written
     * to it in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Lottie view from slot 25, driven by isUsingBooster: executeBindings passes the same Boolean
     * both to setPlayLottieAnimation and to setVisibility.
     */
    @NonNull
    private final com.quariria.ui.widget.animation.CustomAssetLottieAnimationView mboundView25;
    /**
     * One bit per binding input: 0x1 to 0x200000 for LiveData slots 0 to 21, 0x400000 for the
     * included binding, 0x800000 clickListener, 0x1000000 animationViewModel, 0x2000000
     * singleClickListener, 0x4000000 viewModel, and 0x8000000 for a full rebind. It starts with
     * all bits set until the constructor's invalidateAll replaces it with 0x8000000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 61-element array, using binding tags, sIncludes
     * for slot 37 and sViewsWithIds for slots 38 to 60. The array is then handed to the private
     * constructor.
     */
    public ActivityAudioTokBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be built before this(...) runs, because the superclass constructor
        // receives views taken from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and casts each slot to the type of the superclass field it
     * initialises; a wrong slot index here gives a ClassCastException or the wrong view.
     */
    private ActivityAudioTokBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 is the number of local field ids, 0 to 22, that updateLiveDataRegistration and
        // onFieldChange use: 22 LiveData slots plus the included binding.
        super(bindingComponent, root, 23
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageButton) bindings[31]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.quariria.ui.widget.animation.CustomRankingScoreAnimationView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[57]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[9]
            , (com.quariria.databinding.IncludeAudioCallAnimationUiBinding) bindings[37]
            , (com.dinuscxj.progressbar.CircleProgressBar) bindings[33]
            , (androidx.viewpager2.widget.ViewPager2) bindings[59]
            , (com.quariria.ui.widget.recyclerview.CustomFadingEdgeRecyclerView) bindings[58]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[7]
            );
        // Each setTag(null) clears the tag that mapBindings used to locate the view, so the tag no
        // longer carries that binding marker.
        this.badgeMissionEvent.setTag(null);
        this.btnAudioTokPurchase.setTag(null);
        this.btnBooster.setTag(null);
        this.btnCallDone.setTag(null);
        this.btnGift.setTag(null);
        this.btnLike.setTag(null);
        this.btnMic.setTag(null);
        this.btnRanking.setTag(null);
        this.btnSound.setTag(null);
        this.btnSystemChatActive.setTag(null);
        this.containerAudioTokCallTimer.setTag(null);
        this.containerAudioTokCalleeTitle.setTag(null);
        this.containerAudioTokCallerTitle.setTag(null);
        this.containerAudioTokSpecialToast.setTag(null);
        this.containerAudioTokUserPause.setTag(null);
        this.containerRankingBadge.setTag(null);
        this.containerRankingScoreAnimation.setTag(null);
        this.frameAudioTokUserProfile.setTag(null);
        this.imageBoosterOff.setTag(null);
        this.imageRankingEffect.setTag(null);
        this.imgAudioTokUserProfile.setTag(null);
        // Makes this binding the container of the included one, so a rebind the include requests
        // runs through this binding and its bindings run from executeBindingsOn at the end of
        // executeBindings.
        setContainedBinding(this.layoutUiAnimation);
        this.likeProgressBar.setTag(null);
        // The root and slot 25 have no superclass field in the argument list above, so they are
        // taken from the array here and kept in this class's own fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView25 = (com.quariria.ui.widget.animation.CustomAssetLottieAnimationView) bindings[25];
        this.mboundView25.setTag(null);
        this.textAudioTokCall.setTag(null);
        this.textAudioTokCallReward.setTag(null);
        this.textAudioTokCallTimer.setTag(null);
        this.textAudioTokCurrentCrystal.setTag(null);
        this.textAudioTokDescCrystalUse.setTag(null);
        this.textAudioTokSpecialToast.setTag(null);
        this.textAudioTokUserInfo.setTag(null);
        this.textAudioTokUserLocation.setTag(null);
        this.textAudioTokUserName.setTag(null);
        this.textLikeCount.setTag(null);
        this.textRemainBoosterCount.setTag(null);
        this.textRemainBoosterTime.setTag(null);
        this.voicePhoneTitFloating.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-rebind bit and schedules the first
        // executeBindings, so every view is filled even if no variable is ever set.
        invalidateAll();
    }

    /**
     * Forces the next executeBindings to rewrite every view of this binding and of the included
     * one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced, which loses nothing
                // because every mask tested in executeBindings contains 0x8000000.
                mDirtyFlags = 0x8000000L;
        }
        // The include keeps its own flags, so it has to be invalidated separately; its bindings
        // then run from executeBindingsOn in this binding's pass.
        layoutUiAnimation.invalidateAll();
        // Schedules executeBindings rather than running it now, so several calls in a row lead to
        // a single pass.
        requestRebind();
    }

    /**
     * Reports true if this binding or the included one still has work queued;
     * executePendingBindings can use it to skip a pass when nothing is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x400000 from the included binding, which no mask in
            // executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock on purpose: the include guards its own state, and holding this
        // lock while calling into it is not needed.
        if (layoutUiAnimation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its generated id to the matching typed setter; it returns false for
     * an id this layout does not declare, so a generic caller can tell the variable was not
     * applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is cleared only in the final else, so each known id reports success
        // after its setter runs.
        boolean variableSet = true;
        // Id 4 is clickListener, 1 animationViewModel, 18 singleClickListener and 20 viewModel;
        // each cast throws ClassCastException if the caller passes an object of the wrong type.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setAnimationViewModel((com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel) variable);
        }
        else if (18 == variableId) {
            setSingleClickListener((com.quariria.util.SafeClick.OnSafeClickListener) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.quariria.ui.call.audio.opentoak.AudioTokViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the plain click listener and marks bit 0x800000, which only the mask 0x8800000 in
     * executeBindings tests; that block reapplies it to the purchase, gift, system-chat and
     * floating title views.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The field is written before the bit is set, so the pass that sees the bit also sees
            // the new listener.
            mDirtyFlags |= 0x800000L;
        }
        // Notifies observers of this binding that the variable with id 4 changed; this is separate
        // from the rebind scheduled next.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Marks bit 0x1000000, which the mask 0x9000000 tests both when reading the rank score
     * listener and when passing the model to the included binding.
     */
    @Override
    public void setAnimationViewModel(@Nullable com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel AnimationViewModel) {
        this.mAnimationViewModel = AnimationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2000000; only the block that wires the booster, call done, like, mic, ranking
     * and sound buttons through setOnSingleClickListener tests it.
     */
    @Override
    public void setSingleClickListener(@Nullable com.quariria.util.SafeClick.OnSafeClickListener SingleClickListener) {
        this.mSingleClickListener = SingleClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4000000, which every mask of the 0xc... form contains, so replacing the view
     * model re-reads all of its LiveData, re-registers all 22 observers and refreshes every view
     * it drives.
     */
    @Override
    public void setViewModel(@Nullable com.quariria.ui.call.audio.opentoak.AudioTokViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Also the only bit besides 0x8000000 that re-reads the plain getters
            // partnerSummaryInfo, distanceValue, isCaller and mConversationEnterData, since their
            // block tests 0xc000000.
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the included binding as well, because LiveData observers
     * registered through updateLiveDataRegistration deliver updates only after a lifecycle owner
     * is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutUiAnimation.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notice from an observed object to the handler for its local slot; a true
     * result makes the library schedule a rebind, and an unknown slot falls through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 21 are the LiveData objects registered in executeBindings with the same
        // numbers; slot 22 is the included binding. The casts rely on each slot always holding the
        // type registered for it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelElapsedTimerText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowRankBadge((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRewardText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRankBtnResource((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelLikeBadgeCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCallStateTitle((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 6 :
                return onChangeViewModelRankBtnEffectResource((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelSpecialToastText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowBoosterTimer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowBoosterIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelHaveCrystalCountText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsOnSpeaker((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelEnableDoubleMission((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsOnPauseStats((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelRemainBoosterTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelLikeProgressPercent((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelIsUsingBooster((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelIsSpecialToastVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelExhaustCrystalCountText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelIsOnMic((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelIsConnected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelRemainBoosterCnt((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 22 :
                // Slot 22 receives notices from the included binding and sets bit 0x400000.
                return onChangeLayoutUiAnimation((com.quariria.databinding.IncludeAudioCallAnimationUiBinding) object, fieldId);
        }
        // A slot outside 0 to 22 schedules no rebind.
        return false;
    }
    /**
     * LiveData listeners report fieldId 0, so any new elapsedTimerText value sets bit 0x1; the
     * only mask with that bit is 0xc000001, so the next pass rewrites textAudioTokCallTimer and
     * leaves every other view alone.
     */
    private boolean onChangeViewModelElapsedTimerText(androidx.lifecycle.LiveData<java.lang.String> ViewModelElapsedTimerText, int fieldId) {
        // Any other fieldId is ignored and returns false, so no rebind is scheduled; each handler
        // below follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to isShowRankBadge; it re-reads the Boolean and updates only the visibility
     * of containerRankingBadge.
     */
    private boolean onChangeViewModelIsShowRankBadge(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowRankBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to rewardText and refreshes only the text of textAudioTokCallReward. That
     * view's visibility comes from isCaller, which this bit does not reach.
     */
    private boolean onChangeViewModelRewardText(androidx.lifecycle.LiveData<java.lang.String> ViewModelRewardText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 belongs to rankBtnResource; the Integer read from it is handed to
     * CommonBindingAdapter.setBackground for btnRanking.
     */
    private boolean onChangeViewModelRankBtnResource(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRankBtnResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 belongs to likeBadgeCount and rewrites only the text of textLikeCount, not its
     * visibility, which is set only on a full rebind.
     */
    private boolean onChangeViewModelLikeBadgeCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelLikeBadgeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 belongs to callStateTitle, a SpannableStringBuilder that becomes the text of
     * textAudioTokCall; that view's left drawable follows isOnPauseStats, bit 0x2000.
     */
    private boolean onChangeViewModelCallStateTitle(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> ViewModelCallStateTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 belongs to rankBtnEffectResource, whose Integer becomes the background of
     * imageRankingEffect.
     */
    private boolean onChangeViewModelRankBtnEffectResource(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRankBtnEffectResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 belongs to specialToastText. The toast's visibility is a separate LiveData on slot
     * 17, so text and visibility can change in different passes.
     */
    private boolean onChangeViewModelSpecialToastText(androidx.lifecycle.LiveData<java.lang.String> ViewModelSpecialToastText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 belongs to isShowBoosterTimer and drives the visibility of textRemainBoosterTime;
     * that view's text comes from slot 14.
     */
    private boolean onChangeViewModelIsShowBoosterTimer(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowBoosterTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 belongs to isShowBoosterIcon and drives only the visibility of btnBooster.
     */
    private boolean onChangeViewModelIsShowBoosterIcon(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowBoosterIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 belongs to haveCrystalCountText, shown in textAudioTokCurrentCrystal.
     */
    private boolean onChangeViewModelHaveCrystalCountText(androidx.lifecycle.LiveData<java.lang.String> ViewModelHaveCrystalCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 belongs to isOnSpeaker, whose value sets the selected state of btnSound as it is,
     * without inversion.
     */
    private boolean onChangeViewModelIsOnSpeaker(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsOnSpeaker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 belongs to enableDoubleMission, which drives the visibility of badgeMissionEvent.
     */
    private boolean onChangeViewModelEnableDoubleMission(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnableDoubleMission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 belongs to isOnPauseStats and updates two things: the visibility of
     * containerAudioTokUserPause and the left drawable of textAudioTokCall.
     */
    private boolean onChangeViewModelIsOnPauseStats(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsOnPauseStats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 belongs to remainBoosterTime and updates the text of textRemainBoosterTime.
     */
    private boolean onChangeViewModelRemainBoosterTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelRemainBoosterTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 belongs to likeProgressPercent, which becomes the progress of likeProgressBar
     * after null is unboxed to 0.
     */
    private boolean onChangeViewModelLikeProgressPercent(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLikeProgressPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 belongs to isUsingBooster and updates the most views of any slot:
     * imageBoosterOff, the Lottie view in slot 25 and the background of textRemainBoosterCount.
     */
    private boolean onChangeViewModelIsUsingBooster(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsUsingBooster, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 belongs to isSpecialToastVisibility and drives the visibility of
     * containerAudioTokSpecialToast.
     */
    private boolean onChangeViewModelIsSpecialToastVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSpecialToastVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 belongs to exhaustCrystalCountText, shown in textAudioTokDescCrystalUse.
     */
    private boolean onChangeViewModelExhaustCrystalCountText(androidx.lifecycle.LiveData<java.lang.String> ViewModelExhaustCrystalCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 belongs to isOnMic. Its value is inverted before it sets btnMic's selected
     * state, so a true value leaves the button unselected.
     */
    private boolean onChangeViewModelIsOnMic(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsOnMic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 belongs to isConnected, which shows or hides containerAudioTokCallTimer.
     */
    private boolean onChangeViewModelIsConnected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 belongs to remainBoosterCnt, the text of textRemainBoosterCount; that view's
     * background follows slot 16.
     */
    private boolean onChangeViewModelRemainBoosterCnt(androidx.lifecycle.LiveData<java.lang.String> ViewModelRemainBoosterCnt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 marks that the included binding reported a change; it makes hasPendingBindings
     * return true.
     */
    private boolean onChangeLayoutUiAnimation(com.quariria.databinding.IncludeAudioCallAnimationUiBinding LayoutUiAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, each block whose mask meets the snapshot reads its inputs and
     * re-registers its LiveData. Then each view whose mask meets the snapshot is written. Values
     * left at their null, false or 0 defaults are still written when a mask matches, which is how
     * a missing view model clears the views.
     */
    @Override
    protected void executeBindings() {
        // The snapshot is taken and mDirtyFlags zeroed under one lock, so a bit set by a setter
        // during this pass lands in the fresh field and triggers another pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the four variables into locals once, so this whole pass binds one consistent set
        // even if a setter replaces a field midway.
        android.view.View.OnClickListener clickListener = mClickListener;
        com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel animationViewModel = mAnimationViewModel;
        com.quariria.util.SafeClick.OnSafeClickListener singleClickListener = mSingleClickListener;
        com.quariria.ui.call.audio.opentoak.AudioTokViewModel viewModel = mViewModel;
        // Every derived local starts at null, false or 0. A block that is skipped, or a null view
        // model, leaves that default in place, but those values are only written when the same
        // bits select the writing block.
        com.quariria.ui.widget.animation.CustomAnimationListener animationViewModelRankScoreAnimationListener = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelElapsedTimerText = null;
        java.lang.String viewModelElapsedTimerTextValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowRankBadge = null;
        java.lang.Boolean viewModelIsShowRankBadgeValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRewardText = null;
        java.lang.String viewModelRewardTextValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRankBtnResource = null;
        java.lang.Integer viewModelRankBtnResourceValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLikeBadgeCount = null;
        java.lang.String viewModelLikeBadgeCountValue = null;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> viewModelCallStateTitle = null;
        android.text.SpannableStringBuilder viewModelCallStateTitleValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRankBtnEffectResource = null;
        java.lang.Integer viewModelRankBtnEffectResourceValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSpecialToastText = null;
        java.lang.String viewModelSpecialToastTextValue = null;
        java.lang.String viewModelPartnerSummaryInfo = null;
        java.lang.String viewModelDistanceValue = null;
        boolean viewModelIsCaller = false;
        boolean viewModelIsCallerInv = false;
        com.quariria.data.model.ConversationEnterData viewModelMConversationEnterData = null;
        boolean viewModelMConversationEnterDataPartnerMan = false;
        boolean viewModelMConversationEnterDataPartnerManForColor = false;
        java.lang.String viewModelMConversationEnterDataPartnerNickname = null;
        java.lang.String viewModelMConversationEnterDataPartnerProfileImageUrl = null;
        android.graphics.drawable.Drawable partnerProfileFrameDrawable = null;
        int partnerUserNameTextColor = 0;
        int partnerUserInfoTextColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowBoosterTimer = null;
        java.lang.Boolean viewModelIsShowBoosterTimerValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowBoosterIcon = null;
        java.lang.Boolean viewModelIsShowBoosterIconValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHaveCrystalCountText = null;
        java.lang.String viewModelHaveCrystalCountTextValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsOnSpeaker = null;
        java.lang.Boolean viewModelIsOnSpeakerValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableDoubleMission = null;
        java.lang.Boolean viewModelEnableDoubleMissionValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsOnPauseStats = null;
        java.lang.Boolean viewModelIsOnPauseStatsValue = null;
        boolean viewModelIsOnPauseStatsUnboxed = false;
        android.graphics.drawable.Drawable callTitleIconDrawable = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRemainBoosterTime = null;
        java.lang.String viewModelRemainBoosterTimeValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLikeProgressPercent = null;
        int viewModelLikeProgressPercentValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUsingBooster = null;
        java.lang.Boolean viewModelIsUsingBoosterValue = null;
        boolean viewModelIsUsingBoosterUnboxed = false;
        boolean viewModelIsUsingBoosterInv = false;
        android.graphics.drawable.Drawable remainBoosterCountBackground = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSpecialToastVisibility = null;
        java.lang.Boolean viewModelIsSpecialToastVisibilityValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelExhaustCrystalCountText = null;
        java.lang.String viewModelExhaustCrystalCountTextValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsOnMic = null;
        boolean viewModelIsOnMicInv = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsConnected = null;
        java.lang.Boolean viewModelIsConnectedValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRemainBoosterCnt = null;
        java.lang.String viewModelRemainBoosterCntValue = null;

        // Runs when the animation view model changed or on a full rebind; a null model leaves the
        // listener null, which is then passed to the adapter and so clears it.
        if ((dirtyFlags & 0x9000000L) != 0) {

                if (animationViewModel != null) {
                    // read animationViewModel.rankScoreAnimationListener
                    animationViewModelRankScoreAnimationListener = animationViewModel.getRankScoreAnimationListener();
                }
        }
        // Example: a new elapsedTimerText value gives a snapshot of 0x1, and 0x1 & 0xc000001 is
        // non-zero, so this block runs. 0x1 & 0xc000002 is zero, so the next block is skipped, and
        // only textAudioTokCallTimer is rewritten later.
        if ((dirtyFlags & 0xc000001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.elapsedTimerText
                    viewModelElapsedTimerText = viewModel.getElapsedTimerText();
                }
                // Runs even when viewModel is null: registering null in slot 0 drops the LiveData
                // observed there before, so a cleared or replaced view model stops sending timer
                // changes.
                updateLiveDataRegistration(0, viewModelElapsedTimerText);


                // An unset LiveData yields null here, which the text adapter receives as is.
                if (viewModelElapsedTimerText != null) {
                    // read viewModel.elapsedTimerText.getValue()
                    viewModelElapsedTimerTextValue = viewModelElapsedTimerText.getValue();
                }
        }
        if ((dirtyFlags & 0xc000002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowRankBadge
                    viewModelIsShowRankBadge = viewModel.isShowRankBadge();
                }
                // The same register-then-read pattern repeats for each LiveData slot. The slot
                // number passed here must equal the case in onFieldChange that casts it, or a
                // change would set the wrong bit.
                updateLiveDataRegistration(1, viewModelIsShowRankBadge);


                if (viewModelIsShowRankBadge != null) {
                    // read viewModel.isShowRankBadge.getValue()
                    viewModelIsShowRankBadgeValue = viewModelIsShowRankBadge.getValue();
                }
        }
        if ((dirtyFlags & 0xc000004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.rewardText
                    viewModelRewardText = viewModel.getRewardText();
                }
                updateLiveDataRegistration(2, viewModelRewardText);


                if (viewModelRewardText != null) {
                    // read viewModel.rewardText.getValue()
                    viewModelRewardTextValue = viewModelRewardText.getValue();
                }
        }
        if ((dirtyFlags & 0xc000008L) != 0) {


                if (viewModel != null) {
                    // read viewModel.rankBtnResource
                    viewModelRankBtnResource = viewModel.getRankBtnResource();
                }
                updateLiveDataRegistration(3, viewModelRankBtnResource);


                if (viewModelRankBtnResource != null) {
                    // read viewModel.rankBtnResource.getValue()
                    viewModelRankBtnResourceValue = viewModelRankBtnResource.getValue();
                }
        }
        if ((dirtyFlags & 0xc000010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.likeBadgeCount
                    viewModelLikeBadgeCount = viewModel.getLikeBadgeCount();
                }
                updateLiveDataRegistration(4, viewModelLikeBadgeCount);


                if (viewModelLikeBadgeCount != null) {
                    // read viewModel.likeBadgeCount.getValue()
                    viewModelLikeBadgeCountValue = viewModelLikeBadgeCount.getValue();
                }
        }
        if ((dirtyFlags & 0xc000020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.callStateTitle
                    viewModelCallStateTitle = viewModel.getCallStateTitle();
                }
                updateLiveDataRegistration(5, viewModelCallStateTitle);


                if (viewModelCallStateTitle != null) {
                    // read viewModel.callStateTitle.getValue()
                    viewModelCallStateTitleValue = viewModelCallStateTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xc000040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.rankBtnEffectResource
                    viewModelRankBtnEffectResource = viewModel.getRankBtnEffectResource();
                }
                updateLiveDataRegistration(6, viewModelRankBtnEffectResource);


                if (viewModelRankBtnEffectResource != null) {
                    // read viewModel.rankBtnEffectResource.getValue()
                    viewModelRankBtnEffectResourceValue = viewModelRankBtnEffectResource.getValue();
                }
        }
        if ((dirtyFlags & 0xc000080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.specialToastText
                    viewModelSpecialToastText = viewModel.getSpecialToastText();
                }
                updateLiveDataRegistration(7, viewModelSpecialToastText);


                if (viewModelSpecialToastText != null) {
                    // read viewModel.specialToastText.getValue()
                    viewModelSpecialToastTextValue = viewModelSpecialToastText.getValue();
                }
        }
        // Uses only the view model and full-rebind bits, because these are plain getters, not
        // LiveData. A change inside the view model to isCaller, distance, summary or enter data
        // shows only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0xc000000L) != 0) {


                // All four getters are read together so the partner texts, frame and colours below
                // come from the same view model state.
                if (viewModel != null) {
                    // read viewModel.partnerSummaryInfo
                    viewModelPartnerSummaryInfo = viewModel.getPartnerSummaryInfo();
                    // read viewModel.distanceValue
                    viewModelDistanceValue = viewModel.getDistanceValue();
                    // read viewModel.isCaller
                    viewModelIsCaller = viewModel.isCaller();
                    // read viewModel.mConversationEnterData
                    viewModelMConversationEnterData = viewModel.getMConversationEnterData();
                }
                // Computed outside the null check, so with no view model isCaller stays false, the
                // callee title and reward text get true and the caller title gets false.
                viewModelIsCallerInv = !viewModelIsCaller;

                // With no enter data the partner flags stay false, so the female frame and female
                // colours are chosen and the nickname and image URL stay null.
                if (viewModelMConversationEnterData != null) {
                    // read viewModel.mConversationEnterData.partnerMan
                    viewModelMConversationEnterDataPartnerMan = viewModelMConversationEnterData.isPartnerMan();
                    // read viewModel.mConversationEnterData.partnerNickname
                    viewModelMConversationEnterDataPartnerNickname = viewModelMConversationEnterData.getPartnerNickname();
                    // Reads isPartnerMan a second time into a separate local; the first copy
                    // chooses the frame drawable and this one chooses both text colours.
                    viewModelMConversationEnterDataPartnerManForColor = viewModelMConversationEnterData.isPartnerMan();
                    // read viewModel.mConversationEnterData.partnerProfileImageUrl
                    viewModelMConversationEnterDataPartnerProfileImageUrl = viewModelMConversationEnterData.getPartnerProfileImageUrl();
                }
                // In the local copy only, records which frame branch was taken: 0x800000000 for a
                // male partner, 0x400000000 otherwise. mDirtyFlags is already cleared, so these
                // marks last only for this pass.
                if ((dirtyFlags & 0xc000000L) != 0) {
                    if (viewModelMConversationEnterDataPartnerMan) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // Likewise records the colour branch in the local copy: 0x20000000 and
                // 0x2000000000 for a male partner, 0x10000000 and 0x1000000000 otherwise.
                if ((dirtyFlags & 0xc000000L) != 0) {
                    if (viewModelMConversationEnterDataPartnerManForColor) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // partnerMan ? profile_frame_male : profile_frame_female
                partnerProfileFrameDrawable = viewModelMConversationEnterDataPartnerMan ? androidx.appcompat.content.res.AppCompatResources.getDrawable(frameAudioTokUserProfile.getContext(), R.drawable.profile_frame_male) : androidx.appcompat.content.res.AppCompatResources.getDrawable(frameAudioTokUserProfile.getContext(), R.drawable.profile_frame_female);
                // getColorFromResource resolves the colour through textAudioTokUserName's context,
                // so the result follows that context's theme and configuration.
                partnerUserNameTextColor = getColorFromResource(textAudioTokUserName, viewModelMConversationEnterDataPartnerManForColor ? R.color.dialog_audio_receive_male_info : R.color.dialog_audio_receive_female_info);
                // Same choice of male or female info colour as for the name, resolved through
                // textAudioTokUserInfo's own context.
                partnerUserInfoTextColor = ((viewModelMConversationEnterDataPartnerManForColor) ? (getColorFromResource(textAudioTokUserInfo, R.color.dialog_audio_receive_male_info)) : (getColorFromResource(textAudioTokUserInfo, R.color.dialog_audio_receive_female_info)));
        }
        // The booster timer flag keeps its boxed Boolean, which the visibility adapter receives
        // directly, null included.
        if ((dirtyFlags & 0xc000100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowBoosterTimer
                    viewModelIsShowBoosterTimer = viewModel.isShowBoosterTimer();
                }
                updateLiveDataRegistration(8, viewModelIsShowBoosterTimer);


                if (viewModelIsShowBoosterTimer != null) {
                    // read viewModel.isShowBoosterTimer.getValue()
                    viewModelIsShowBoosterTimerValue = viewModelIsShowBoosterTimer.getValue();
                }
        }
        if ((dirtyFlags & 0xc000200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowBoosterIcon
                    viewModelIsShowBoosterIcon = viewModel.isShowBoosterIcon();
                }
                updateLiveDataRegistration(9, viewModelIsShowBoosterIcon);


                if (viewModelIsShowBoosterIcon != null) {
                    // read viewModel.isShowBoosterIcon.getValue()
                    viewModelIsShowBoosterIconValue = viewModelIsShowBoosterIcon.getValue();
                }
        }
        if ((dirtyFlags & 0xc000400L) != 0) {


                if (viewModel != null) {
                    // read viewModel.haveCrystalCountText
                    viewModelHaveCrystalCountText = viewModel.getHaveCrystalCountText();
                }
                updateLiveDataRegistration(10, viewModelHaveCrystalCountText);


                if (viewModelHaveCrystalCountText != null) {
                    // read viewModel.haveCrystalCountText.getValue()
                    viewModelHaveCrystalCountTextValue = viewModelHaveCrystalCountText.getValue();
                }
        }
        if ((dirtyFlags & 0xc000800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isOnSpeaker
                    viewModelIsOnSpeaker = viewModel.isOnSpeaker();
                }
                updateLiveDataRegistration(11, viewModelIsOnSpeaker);


                if (viewModelIsOnSpeaker != null) {
                    // read viewModel.isOnSpeaker.getValue()
                    viewModelIsOnSpeakerValue = viewModelIsOnSpeaker.getValue();
                }
        }
        if ((dirtyFlags & 0xc001000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.enableDoubleMission
                    viewModelEnableDoubleMission = viewModel.getEnableDoubleMission();
                }
                updateLiveDataRegistration(12, viewModelEnableDoubleMission);


                if (viewModelEnableDoubleMission != null) {
                    // read viewModel.enableDoubleMission.getValue()
                    viewModelEnableDoubleMissionValue = viewModelEnableDoubleMission.getValue();
                }
        }
        // isOnPauseStats is read once; the boxed value drives the pause container's visibility and
        // the unboxed one chooses the title icon.
        if ((dirtyFlags & 0xc002000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isOnPauseStats
                    viewModelIsOnPauseStats = viewModel.isOnPauseStats();
                }
                updateLiveDataRegistration(13, viewModelIsOnPauseStats);


                if (viewModelIsOnPauseStats != null) {
                    // read viewModel.isOnPauseStats.getValue()
                    viewModelIsOnPauseStatsValue = viewModelIsOnPauseStats.getValue();
                }
                // safeUnbox turns null into false, so before the pause LiveData has a value the
                // title shows the profile placeholder drawable, not the pause icon.
                viewModelIsOnPauseStatsUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOnPauseStatsValue);
                // Records the pause branch in the local copy: 0x200000000 when paused, 0x100000000
                // otherwise.
                if ((dirtyFlags & 0xc002000L) != 0) {
                    if (viewModelIsOnPauseStatsUnboxed) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // paused ? audio_tok_title_icon_pause : dialog_audio_request_user_profile_placeholder
                callTitleIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(textAudioTokCall.getContext(), viewModelIsOnPauseStatsUnboxed ? R.drawable.audio_tok_title_icon_pause : R.drawable.dialog_audio_request_user_profile_placeholder);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.remainBoosterTime
                    viewModelRemainBoosterTime = viewModel.getRemainBoosterTime();
                }
                updateLiveDataRegistration(14, viewModelRemainBoosterTime);


                if (viewModelRemainBoosterTime != null) {
                    // read viewModel.remainBoosterTime.getValue()
                    viewModelRemainBoosterTimeValue = viewModelRemainBoosterTime.getValue();
                }
        }
        // Only the unboxed int is kept for this slot: a missing view model or unset value gives 0,
        // so the like progress bar is set to 0.
        if ((dirtyFlags & 0xc008000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.likeProgressPercent
                    viewModelLikeProgressPercent = viewModel.getLikeProgressPercent();
                }
                // Registration comes before reading so the observer is in place for the value read
                // next.
                updateLiveDataRegistration(15, viewModelLikeProgressPercent);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.likeProgressPercent.getValue())
                viewModelLikeProgressPercentValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLikeProgressPercent != null ? viewModelLikeProgressPercent.getValue() : null);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isUsingBooster
                    viewModelIsUsingBooster = viewModel.isUsingBooster();
                }
                updateLiveDataRegistration(16, viewModelIsUsingBooster);


                if (viewModelIsUsingBooster != null) {
                    // read viewModel.isUsingBooster.getValue()
                    viewModelIsUsingBoosterValue = viewModelIsUsingBooster.getValue();
                }
                // The boxed value is also kept, because the Lottie view and its visibility take it
                // as a Boolean while the other two uses need a primitive.
                viewModelIsUsingBoosterUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUsingBoosterValue);
                // Records the booster branch in the local copy: 0x80000000 when the booster is in
                // use, 0x40000000 otherwise.
                if ((dirtyFlags & 0xc010000L) != 0) {
                    if (viewModelIsUsingBoosterUnboxed) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // read !viewModel.isUsingBooster.getValue()
                viewModelIsUsingBoosterInv = !viewModelIsUsingBoosterUnboxed;
                // using booster ? activity_video_tok_booster_on_remain_count_background : activity_video_tok_booster_off_remain_count_background
                remainBoosterCountBackground = ((viewModelIsUsingBoosterUnboxed) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(textRemainBoosterCount.getContext(), R.drawable.activity_video_tok_booster_on_remain_count_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(textRemainBoosterCount.getContext(), R.drawable.activity_video_tok_booster_off_remain_count_background)));
        }
        if ((dirtyFlags & 0xc020000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSpecialToastVisibility
                    viewModelIsSpecialToastVisibility = viewModel.isSpecialToastVisibility();
                }
                updateLiveDataRegistration(17, viewModelIsSpecialToastVisibility);


                if (viewModelIsSpecialToastVisibility != null) {
                    // read viewModel.isSpecialToastVisibility.getValue()
                    viewModelIsSpecialToastVisibilityValue = viewModelIsSpecialToastVisibility.getValue();
                }
        }
        if ((dirtyFlags & 0xc040000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.exhaustCrystalCountText
                    viewModelExhaustCrystalCountText = viewModel.getExhaustCrystalCountText();
                }
                updateLiveDataRegistration(18, viewModelExhaustCrystalCountText);


                if (viewModelExhaustCrystalCountText != null) {
                    // read viewModel.exhaustCrystalCountText.getValue()
                    viewModelExhaustCrystalCountTextValue = viewModelExhaustCrystalCountText.getValue();
                }
        }
        // For isOnMic only the inverted primitive survives: null unboxes to false and inverts to
        // true, so with no value btnMic is set as selected.
        if ((dirtyFlags & 0xc080000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isOnMic
                    viewModelIsOnMic = viewModel.isOnMic();
                }
                updateLiveDataRegistration(19, viewModelIsOnMic);


                // read !viewModel.isOnMic.getValue()
                viewModelIsOnMicInv = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOnMic != null ? viewModelIsOnMic.getValue() : null);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isConnected
                    viewModelIsConnected = viewModel.isConnected();
                }
                updateLiveDataRegistration(20, viewModelIsConnected);


                if (viewModelIsConnected != null) {
                    // read viewModel.isConnected.getValue()
                    viewModelIsConnectedValue = viewModelIsConnected.getValue();
                }
        }
        // Booster count text is read as a String and shown as is, with no formatting here.
        if ((dirtyFlags & 0xc200000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.remainBoosterCnt
                    viewModelRemainBoosterCnt = viewModel.getRemainBoosterCnt();
                }
                updateLiveDataRegistration(21, viewModelRemainBoosterCnt);


                if (viewModelRemainBoosterCnt != null) {
                    // read viewModel.remainBoosterCnt.getValue()
                    viewModelRemainBoosterCntValue = viewModelRemainBoosterCnt.getValue();
                }
        }

        // Second phase: each write below is guarded by the same mask as the read block that
        // produced its value, so a view is never written with a default left by a read block that
        // was skipped.
        if ((dirtyFlags & 0xc001000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.badgeMissionEvent, viewModelEnableDoubleMissionValue, true);
        }
        // The click listener goes to four views at once; setting it to null passes null to each of
        // them.
        if ((dirtyFlags & 0x8800000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnAudioTokPurchase, clickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnGift, clickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnSystemChatActive, clickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.voicePhoneTitFloating, clickListener);
        }
        // The single-click listener, a SafeClick.OnSafeClickListener, goes to six buttons through
        // the adapter's setOnSingleClickListener.
        if ((dirtyFlags & 0xa000000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnBooster, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnCallDone, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnLike, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnMic, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnRanking, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnSound, singleClickListener);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {

            // btnBooster takes the boxed Boolean with null as the last argument, unlike
            // badgeMissionEvent above, which passes true.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnBooster, viewModelIsShowBoosterIconValue, null);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {

            // Passes the inverted mic value computed in the read phase.
            com.quariria.ui.adapter.CommonBindingAdapter.setSelect(this.btnMic, viewModelIsOnMicInv);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {

            // The Integer may be null when rankBtnResource has no value; the adapter receives it
            // as is.
            com.quariria.ui.adapter.CommonBindingAdapter.setBackground(this.btnRanking, viewModelRankBtnResourceValue);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setSelect(this.btnSound, viewModelIsOnSpeakerValue);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerAudioTokCallTimer, viewModelIsConnectedValue, null);
        }
        // Everything derived from the plain getters and enter data is written together under the
        // same mask as its read block.
        if ((dirtyFlags & 0xc000000L) != 0) {

            // The callee and caller titles receive opposite values of isCaller, so the shown code
            // sets the two titles to opposite states.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerAudioTokCalleeTitle, viewModelIsCallerInv, null);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerAudioTokCallerTitle, viewModelIsCaller, null);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.frameAudioTokUserProfile, partnerProfileFrameDrawable);
            // Passes the profile image URL, null and the constant 58 to
            // CommonBindingAdapter.setImage.
            com.quariria.ui.adapter.CommonBindingAdapter.setImage(this.imgAudioTokUserProfile, viewModelMConversationEnterDataPartnerProfileImageUrl, null, java.lang.Integer.valueOf(58));
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textAudioTokCallReward, viewModelIsCallerInv, true);
            // The colour is set before the text; the two calls are independent, so a colour change
            // takes effect even if the text is unchanged.
            this.textAudioTokUserInfo.setTextColor(partnerUserInfoTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAudioTokUserInfo, viewModelPartnerSummaryInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAudioTokUserLocation, viewModelDistanceValue);
            this.textAudioTokUserName.setTextColor(partnerUserNameTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAudioTokUserName, viewModelMConversationEnterDataPartnerNickname);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerAudioTokSpecialToast, viewModelIsSpecialToastVisibilityValue, null);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerAudioTokUserPause, viewModelIsOnPauseStatsValue, null);
            // Sets the drawable chosen from the pause state; the text of the same view is set
            // later, from callStateTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.textAudioTokCall, callTitleIconDrawable);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerRankingBadge, viewModelIsShowRankBadgeValue, true);
        }
        // The included binding receives the animation view model here, before executeBindingsOn at
        // the end, so it binds the new model in this same pass.
        if ((dirtyFlags & 0x9000000L) != 0) {

            com.quariria.ui.adapter.AnimationBindingAdapter.setCustomAnimationListener(this.containerRankingScoreAnimation, animationViewModelRankScoreAnimationListener);
            this.layoutUiAnimation.setAnimationViewModel(animationViewModel);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.imageBoosterOff, viewModelIsUsingBoosterInv, null);
            // The same boxed value both starts or stops the Lottie animation and sets its
            // visibility, so null reaches both adapters.
            this.mboundView25.setPlayLottieAnimation(viewModelIsUsingBoosterValue);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.mboundView25, viewModelIsUsingBoosterValue, null);
            // The background was chosen in the read phase from the booster state, with the off
            // background when the value is missing.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textRemainBoosterCount, remainBoosterCountBackground);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setBackground(this.imageRankingEffect, viewModelRankBtnEffectResourceValue);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {

            // Receives a primitive, so a missing percentage shows as 0.
            this.likeProgressBar.setProgress(viewModelLikeProgressPercentValue);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAudioTokCall, viewModelCallStateTitleValue);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAudioTokCallReward, viewModelRewardTextValue);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAudioTokCallTimer, viewModelElapsedTimerTextValue);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAudioTokCurrentCrystal, viewModelHaveCrystalCountTextValue);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAudioTokDescCrystalUse, viewModelExhaustCrystalCountTextValue);
        }
        if ((dirtyFlags & 0xc000080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAudioTokSpecialToast, viewModelSpecialToastTextValue);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLikeCount, viewModelLikeBadgeCountValue);
        }
        // Tests only the full-rebind bit, so textLikeCount's visibility is set on the first pass
        // and after each invalidateAll, not when the view model or like count changes.
        if ((dirtyFlags & 0x8000000L) != 0) {

            // Passes null as the value and true as the last argument of setVisibility.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textLikeCount, null, true);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRemainBoosterCount, viewModelRemainBoosterCntValue);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRemainBoosterTime, viewModelRemainBoosterTimeValue);
        }
        // Visibility and text of textRemainBoosterTime come from two LiveData slots and are
        // written only when their own bits are set.
        if ((dirtyFlags & 0xc000100L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textRemainBoosterTime, viewModelIsShowBoosterTimerValue, null);
        }
        // Runs the included binding's pending bindings last, after it received animationViewModel
        // above, so its views reflect that model in this pass.
        executeBindingsOn(layoutUiAnimation);
    }
}
