/*
 * Binds the views of a video-call detail overlay to five variables: a view model with 31 LiveData
 * values and a touch listener, a chat view model with one LiveData flag, an animation view model,
 * a plain click listener and a single-click listener. Each setter and each LiveData change sets a
 * bit in the 64-bit mDirtyFlags mask and requests a rebind. executeBindings later takes a snapshot
 * of that mask and clears it, reads only the sources whose bits are set, re-registers LiveData
 * observers, and then pushes the values into views through binding adapters and custom view
 * setters. Bits 0 to 31 track LiveData local fields, bits 32 to 36 track the five variables, and
 * bit 37 is a full invalidation that every block in executeBindings tests. Every read and write of
 * mDirtyFlags synchronizes on the binding itself.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.BR;
import com.quariria.R;

/**
 * Concrete binding for one layout. The base class supplies the view fields and the m-prefixed
 * variable fields used here. This class keeps the dirty-bit bookkeeping that decides which views
 * are rewritten on each pass.
 */
public class FragmentVideoCallUiDetailBindingImpl extends FragmentVideoCallUiDetailBinding {

    /**
     * No other binding layouts are included, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression. They take slots 26 to 33 of the
     * bindings array, after the 26 views with expressions in slots 0 to 25.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings looks each id up here while it fills the array. These slot numbers must stay
        // in step with the casts in the private constructor: for example, slot 31, registered for
        // R.id.mission_view_pager, is the slot cast to ViewPager2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_urgent_tooltip, 26);
        sViewsWithIds.put(R.id.container_urgent_tooltip_content, 27);
        sViewsWithIds.put(R.id.text_urgent_tooltip_text1, 28);
        sViewsWithIds.put(R.id.image_urgent, 29);
        sViewsWithIds.put(R.id.container_mission, 30);
        sViewsWithIds.put(R.id.mission_view_pager, 31);
        sViewsWithIds.put(R.id.recycler_view_chat, 32);
        sViewsWithIds.put(R.id.image_test, 33);
    }
    /**
     * Lottie view from slot 21. It has binding expressions, but only this class can reach it.
     * executeBindings drives both its playback and its visibility from the booster-in-use flag.
     */
    @NonNull
    private final com.quariria.ui.widget.animation.CustomAssetLottieAnimationView mboundView21;
    /**
     * Layout from slot 25, kept privately like mboundView21. It is the only view that receives the
     * view model's block-touch listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView25;

    /**
     * Public entry point. mapBindings walks root and fills an array of 34 slots, one for each view
     * with expressions or a listed id. The private constructor then unpacks that array.
     */
    public FragmentVideoCallUiDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the base constructor expects. The arguments follow the
     * order of the base class's parameters, not the slot numbers, so moving a cast hands a view to
     * the wrong field. A slot holding the wrong view type fails here with a ClassCastException.
     * The 32 passed as the local field count matches the LiveData ids 0 to 31 used by
     * onFieldChange and updateLiveDataRegistration.
     */
    private FragmentVideoCallUiDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 32
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (com.quariria.ui.call.video.opentok.views.CallInfoView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.quariria.ui.call.video.opentok.views.ProfileView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (com.quariria.ui.call.video.opentok.views.CallInfoView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.quariria.ui.widget.animation.CustomRankingScoreAnimationView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (androidx.viewpager2.widget.ViewPager2) bindings[31]
            , (com.quariria.ui.widget.recyclerview.CustomFadingEdgeRecyclerView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (com.quariria.ui.call.video.opentok.views.RewardDetailView) bindings[9]
            );
        // Clears the tag on each view that has binding expressions once mapBindings has located
        // it. The id-only views in slots 26 to 33 are not touched here.
        this.badgeMissionEvent.setTag(null);
        this.btnBooster.setTag(null);
        this.btnCamTurn.setTag(null);
        this.btnChatScroll.setTag(null);
        this.btnFirstBuy.setTag(null);
        this.btnPipMode.setTag(null);
        this.btnRanking.setTag(null);
        this.btnReward.setTag(null);
        this.btnShowMini.setTag(null);
        this.btnShowProfile.setTag(null);
        this.btnSplitMode.setTag(null);
        this.btnTimer.setTag(null);
        this.btnUrgent.setTag(null);
        this.btnUrgentTooltipConfirm.setTag(null);
        this.containerRankingBadge.setTag(null);
        this.containerRankingScoreAnimation.setTag(null);
        this.containerUiDetail.setTag(null);
        this.containerUrgentTooltip.setTag(null);
        this.imageBoosterOff.setTag(null);
        this.imageRankingEffect.setTag(null);
        // Slot 21 is not passed to the base constructor, so it is cast and stored here before its
        // tag is cleared. The same applies to slot 25 below.
        this.mboundView21 = (com.quariria.ui.widget.animation.CustomAssetLottieAnimationView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView25 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.textRemainBoosterCount.setTag(null);
        this.textRemainBoosterTime.setTag(null);
        this.textUrgentTooltipText2.setTag(null);
        this.viewRewardDetail.setTag(null);
        // Links root to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first pass, so every view gets its
        // initial value even before any variable is set. With all variables still null, that pass
        // registers no observers, passes nulls to the setters, and turns the unboxed booleans into
        // false.
        invalidateAll();
    }

    /**
     * Replaces the mask with the single bit 0x2000000000 instead of OR-ing it in. No pending
     * change is lost, because every condition in executeBindings includes that bit, so the next
     * pass re-reads and rewrites everything. requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000000L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is set, reading the mask under the same lock the setters use.
     * No layouts are included, so there are no child bindings to ask.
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
     * Routes a variable id to its typed setter: 4 is the click listener, 3 the chat view model, 1
     * the animation view model, 18 the single-click listener and 20 the view model. An unknown id
     * changes nothing and returns false. A value of the wrong type throws a ClassCastException at
     * the cast, while null passes through and clears that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setChatViewModel((com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel) variable);
        }
        else if (1 == variableId) {
            setAnimationViewModel((com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel) variable);
        }
        else if (18 == variableId) {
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
     * Each setter below stores its variable, sets its own bit under the lock, notifies observers
     * of the matching id, and requests a rebind. The bits are 0x100000000 here, then 0x200000000
     * to 0x1000000000 for the next four setters. executeBindings later reads the stored field, so
     * only the last value set before a pass takes effect. Bit 0x100000000 is tested only by the
     * guard of the tooltip confirm button.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x200000000 reaches only the chat block, mask 0x2200004000. That block re-reads
     * showNewBadge, moves the observer at local id 14 to the new view model's LiveData, and
     * updates the visibility of btnChatScroll.
     */
    @Override
    public void setChatViewModel(@Nullable com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel ChatViewModel) {
        this.mChatViewModel = ChatViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x400000000 is tested only by mask 0x2400000000. The rank score listener is therefore
     * fetched once for each set and is not observed afterwards.
     */
    @Override
    public void setAnimationViewModel(@Nullable com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel AnimationViewModel) {
        this.mAnimationViewModel = AnimationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x800000000, together with full invalidation, triggers the block that gives this one
     * listener to all eleven single-click buttons at once.
     */
    @Override
    public void setSingleClickListener(@Nullable com.quariria.util.SafeClick.OnSafeClickListener SingleClickListener) {
        this.mSingleClickListener = SingleClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x1000000000 is part of every view-model mask, which is 0x3000000000 plus one field bit.
     * Setting a view model therefore re-reads and re-registers all 31 of its LiveData and the
     * touch listener, not only the values that changed.
     */
    @Override
    public void setViewModel(@Nullable com.quariria.ui.call.video.opentok.VideoTokViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Receives the local id under which a LiveData was registered in executeBindings. Each id
     * marks its own bit, 1 << id: for example, id 23 marks 0x800000. Returning true asks the base
     * class to schedule a rebind. Ids outside 0 to 31 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowRankBadge((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTimer((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowFirstBuyEvent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowRewardDetail((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelProfileImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelJewelRewardValue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelRankBtnResource((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelSmallVideoClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelBoosterBuyValue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelProfileInfo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelRankBtnEffectResource((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelMissionRewardValue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelIsShowBoosterTimer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelShowReward((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeChatViewModelShowNewBadge((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelShowMissionDoubleEvent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelSplitVideoBtnStateRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelSmallVideoBtnStateRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelIsShowUrgentTooltip((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelPartnerFavorite((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelBonusRewardValue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 21 :
                return onChangeViewModelTimeRewardValue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeViewModelIsShowBoosterIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelUrgentTooltipSpannableText((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 24 :
                return onChangeViewModelProfileImageDefaultRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 25 :
                return onChangeViewModelShowProfileFavorite((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeViewModelRemainBoosterTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModelIsUsingBooster((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onChangeViewModelProfileSex((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 29 :
                return onChangeViewModelRewardValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 30 :
                return onChangeViewModelRemainBoosterCnt((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 31 :
                return onChangeViewModelProfileNickname((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0, bit 0x1. Only a change reported as BR._all marks the bit; any other field id
     * is ignored and returns false. Every handler below follows this same rule. This bit drives
     * the visibility of containerRankingBadge.
     */
    private boolean onChangeViewModelIsShowRankBadge(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowRankBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1, bit 0x2. It feeds the text of btnTimer through setCallInfoText.
     */
    private boolean onChangeViewModelTimer(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2, bit 0x4. It drives the visibility of btnFirstBuy.
     */
    private boolean onChangeViewModelShowFirstBuyEvent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowFirstBuyEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3, bit 0x8. It drives btnReward.setCallInfoIsShowingDetail.
     */
    private boolean onChangeViewModelIsShowRewardDetail(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowRewardDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4, bit 0x10. It passes the profile image string to
     * btnShowProfile.setProfileImageUrl.
     */
    private boolean onChangeViewModelProfileImage(androidx.lifecycle.LiveData<java.lang.String> ViewModelProfileImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5, bit 0x20. It passes the jewel amount to viewRewardDetail.
     */
    private boolean onChangeViewModelJewelRewardValue(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelJewelRewardValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6, bit 0x40. It supplies the background resource of btnRanking.
     */
    private boolean onChangeViewModelRankBtnResource(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRankBtnResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7, bit 0x80. It controls whether btnShowMini is clickable, with null treated as
     * false.
     */
    private boolean onChangeViewModelSmallVideoClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSmallVideoClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8, bit 0x100. It passes the booster-buy amount to viewRewardDetail.
     */
    private boolean onChangeViewModelBoosterBuyValue(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBoosterBuyValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 9, bit 0x200. It passes the profile info text to btnShowProfile.
     */
    private boolean onChangeViewModelProfileInfo(androidx.lifecycle.LiveData<java.lang.String> ViewModelProfileInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 10, bit 0x400. It supplies the background resource of imageRankingEffect.
     */
    private boolean onChangeViewModelRankBtnEffectResource(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRankBtnEffectResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 11, bit 0x800. It passes the mission amount to viewRewardDetail.
     */
    private boolean onChangeViewModelMissionRewardValue(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMissionRewardValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 12, bit 0x1000. It drives the visibility of textRemainBoosterTime; its text
     * comes from bit 0x4000000.
     */
    private boolean onChangeViewModelIsShowBoosterTimer(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowBoosterTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 13, bit 0x2000. It drives the visibility of btnReward.
     */
    private boolean onChangeViewModelShowReward(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowReward, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 14, bit 0x4000. This is the only LiveData owned by the chat view model, which is
     * why the view-model read section's mask 0x30ffffbfff leaves this bit out. It drives the
     * visibility of btnChatScroll.
     */
    private boolean onChangeChatViewModelShowNewBadge(androidx.lifecycle.LiveData<java.lang.Boolean> chatViewModelShowNewBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 15, bit 0x8000. It drives the visibility of badgeMissionEvent.
     */
    private boolean onChangeViewModelShowMissionDoubleEvent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowMissionDoubleEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 16, bit 0x10000. It supplies the background resource of btnSplitMode.
     */
    private boolean onChangeViewModelSplitVideoBtnStateRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSplitVideoBtnStateRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 17, bit 0x20000. It supplies the background resource of btnShowMini, separately
     * from its clickable state.
     */
    private boolean onChangeViewModelSmallVideoBtnStateRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSmallVideoBtnStateRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 18, bit 0x40000. It drives the visibility of containerUrgentTooltip.
     */
    private boolean onChangeViewModelIsShowUrgentTooltip(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowUrgentTooltip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 19, bit 0x80000. It passes the favorite state to
     * btnShowProfile.setProfileIsFavorite, with null treated as false.
     */
    private boolean onChangeViewModelPartnerFavorite(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPartnerFavorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 20, bit 0x100000. It passes the bonus amount to viewRewardDetail.
     */
    private boolean onChangeViewModelBonusRewardValue(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBonusRewardValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 21, bit 0x200000. It passes the time amount to viewRewardDetail.
     */
    private boolean onChangeViewModelTimeRewardValue(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTimeRewardValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 22, bit 0x400000. It drives the visibility of btnBooster.
     */
    private boolean onChangeViewModelIsShowBoosterIcon(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowBoosterIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 23, bit 0x800000. It passes the spannable tooltip text to
     * textUrgentTooltipText2.
     */
    private boolean onChangeViewModelUrgentTooltipSpannableText(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> ViewModelUrgentTooltipSpannableText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 24, bit 0x1000000. It passes the default image resource to btnShowProfile, with
     * null turned into 0.
     */
    private boolean onChangeViewModelProfileImageDefaultRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProfileImageDefaultRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 25, bit 0x2000000. It drives btnShowProfile.setProfileShowFavorite, with null
     * treated as false.
     */
    private boolean onChangeViewModelShowProfileFavorite(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowProfileFavorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 26, bit 0x4000000. It sets the text of textRemainBoosterTime.
     */
    private boolean onChangeViewModelRemainBoosterTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelRemainBoosterTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 27, bit 0x8000000. This one flag drives imageBoosterOff, the Lottie view
     * mboundView21 and the background of textRemainBoosterCount.
     */
    private boolean onChangeViewModelIsUsingBooster(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsUsingBooster, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 28, bit 0x10000000. It passes the profile sex to btnShowProfile, with null
     * treated as false.
     */
    private boolean onChangeViewModelProfileSex(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProfileSex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 29, bit 0x20000000. It feeds the text of btnReward.
     */
    private boolean onChangeViewModelRewardValue(androidx.lifecycle.LiveData<java.lang.String> ViewModelRewardValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 30, bit 0x40000000. It sets the text of textRemainBoosterCount.
     */
    private boolean onChangeViewModelRemainBoosterCnt(androidx.lifecycle.LiveData<java.lang.String> ViewModelRemainBoosterCnt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 31, bit 0x80000000. This is the highest LiveData bit; it passes the nickname to
     * btnShowProfile.
     */
    private boolean onChangeViewModelProfileNickname(androidx.lifecycle.LiveData<java.lang.String> ViewModelProfileNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads every source whose bit is set into locals; then it writes
     * those locals into views. Each write is guarded by the same mask as its read, so a view is
     * touched only when one of its inputs may have changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock. Any setter call or LiveData
        // change after this point sets a fresh bit and requests another pass, so no update is
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied once, so the whole pass works with a single set of values even
        // if a setter replaces a field in the middle of the pass.
        android.view.View.OnClickListener clickListener = mClickListener;
        com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel chatViewModel = mChatViewModel;
        com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel animationViewModel = mAnimationViewModel;
        com.quariria.util.SafeClick.OnSafeClickListener singleClickListener = mSingleClickListener;
        com.quariria.ui.call.video.opentok.VideoTokViewModel viewModel = mViewModel;
        // The locals start as null, false or 0. When a source or its LiveData is null, these
        // defaults are what reach the views.
        java.lang.Boolean chatViewModelShowNewBadgeValue = null;
        com.quariria.ui.widget.animation.CustomAnimationListener animationViewModelRankScoreAnimationListener = null;
        java.lang.Boolean viewModelIsShowRankBadge = null;
        java.lang.String viewModelTimer = null;
        java.lang.Boolean viewModelShowFirstBuyEvent = null;
        java.lang.Boolean viewModelShowRewardDetail = null;
        java.lang.String viewModelProfileImage = null;
        java.lang.Integer viewModelJewelRewardValue = null;
        java.lang.Integer viewModelRankBtnResource = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSmallVideoClickable = false;
        java.lang.Integer viewModelBoosterBuyValue = null;
        java.lang.String viewModelProfileInfo = null;
        java.lang.Integer viewModelRankBtnEffectResource = null;
        java.lang.Integer viewModelMissionRewardValue = null;
        java.lang.Boolean viewModelIsShowBoosterTimer = null;
        java.lang.Boolean viewModelShowReward = null;
        java.lang.Boolean viewModelShowMissionDoubleEvent = null;
        java.lang.Integer viewModelSplitVideoBtnStateRes = null;
        java.lang.Integer viewModelSmallVideoBtnStateRes = null;
        java.lang.Boolean viewModelIsShowUrgentTooltip = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPartnerFavorite = false;
        java.lang.Integer viewModelBonusRewardValue = null;
        android.view.View.OnTouchListener viewModelBlockTouchListener = null;
        java.lang.Integer viewModelTimeRewardValue = null;
        java.lang.Boolean viewModelIsShowBoosterIcon = null;
        android.text.SpannableStringBuilder viewModelUrgentTooltipSpannableText = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProfileImageDefaultRes = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProfileFavorite = false;
        java.lang.String viewModelRemainBoosterTime = null;
        java.lang.Boolean viewModelIsUsingBooster = null;
        boolean viewModelIsUsingBoosterBoolean = false;
        android.graphics.drawable.Drawable textRemainBoosterCountBackground = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProfileSex = false;
        java.lang.String viewModelRewardValue = null;
        java.lang.String viewModelRemainBoosterCnt = null;
        java.lang.String viewModelProfileNickname = null;

        // Mask 0x2200004000 covers full invalidation, a new chat view model, or a showNewBadge
        // change. Registering at id 14 replaces any observer previously registered at that id.
        // With a null chat view model the registration is removed and the value stays null.
        if ((dirtyFlags & 0x2200004000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> chatViewModelShowNewBadge = null;
                if (chatViewModel != null) {
                    // read chatViewModel.getShowNewBadge()
                    chatViewModelShowNewBadge = chatViewModel.getShowNewBadge();
                }
                updateLiveDataRegistration(14, chatViewModelShowNewBadge);

                if (chatViewModelShowNewBadge != null) {
                    chatViewModelShowNewBadgeValue = chatViewModelShowNewBadge.getValue();
                }
        }
        // Read once and not observed: later changes inside the animation view model reach the view
        // only after setAnimationViewModel or invalidateAll.
        if ((dirtyFlags & 0x2400000000L) != 0) {
                if (animationViewModel != null) {
                    // read animationViewModel.rankScoreAnimationListener
                    animationViewModelRankScoreAnimationListener = animationViewModel.getRankScoreAnimationListener();
                }
        }
        // 0x30ffffbfff covers full invalidation, a new view model, and every LiveData bit except
        // 14. When none of these bits is set, the whole view-model read section is skipped.
        if ((dirtyFlags & 0x30ffffbfffL) != 0) {
            // Each block below tests 0x3000000000 plus its one LiveData bit. For example, a change
            // to the timer alone leaves dirtyFlags at 0x2: only the block masked 0x3000000002
            // runs, and only the text of btnTimer is rewritten.
            if ((dirtyFlags & 0x3000000001L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowRankBadgeLiveData = null;
                if (viewModel != null) {
                    // read viewModel.isShowRankBadge()
                    viewModelIsShowRankBadgeLiveData = viewModel.isShowRankBadge();
                }
                // Registering under local id 0 routes later changes of this LiveData to case 0 of
                // onFieldChange. When the view model is null, null is passed, which removes the
                // registration. Every block below repeats this pattern with its own id.
                updateLiveDataRegistration(0, viewModelIsShowRankBadgeLiveData);

                if (viewModelIsShowRankBadgeLiveData != null) {
                    viewModelIsShowRankBadge = viewModelIsShowRankBadgeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000000002L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTimerLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getTimer()
                    viewModelTimerLiveData = viewModel.getTimer();
                }
                updateLiveDataRegistration(1, viewModelTimerLiveData);

                if (viewModelTimerLiveData != null) {
                    viewModelTimer = viewModelTimerLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000000004L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowFirstBuyEventLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getShowFirstBuyEvent()
                    viewModelShowFirstBuyEventLiveData = viewModel.getShowFirstBuyEvent();
                }
                updateLiveDataRegistration(2, viewModelShowFirstBuyEventLiveData);

                if (viewModelShowFirstBuyEventLiveData != null) {
                    viewModelShowFirstBuyEvent = viewModelShowFirstBuyEventLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000000008L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowRewardDetailLiveData = null;
                if (viewModel != null) {
                    // read viewModel.isShowRewardDetail()
                    viewModelIsShowRewardDetailLiveData = viewModel.isShowRewardDetail();
                }
                updateLiveDataRegistration(3, viewModelIsShowRewardDetailLiveData);

                if (viewModelIsShowRewardDetailLiveData != null) {
                    viewModelShowRewardDetail = viewModelIsShowRewardDetailLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000000010L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelProfileImageLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getProfileImage()
                    viewModelProfileImageLiveData = viewModel.getProfileImage();
                }
                updateLiveDataRegistration(4, viewModelProfileImageLiveData);

                if (viewModelProfileImageLiveData != null) {
                    viewModelProfileImage = viewModelProfileImageLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000000020L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelJewelRewardValueLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getJewelRewardValue()
                    viewModelJewelRewardValueLiveData = viewModel.getJewelRewardValue();
                }
                updateLiveDataRegistration(5, viewModelJewelRewardValueLiveData);

                if (viewModelJewelRewardValueLiveData != null) {
                    viewModelJewelRewardValue = viewModelJewelRewardValueLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000000040L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelRankBtnResourceLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getRankBtnResource()
                    viewModelRankBtnResourceLiveData = viewModel.getRankBtnResource();
                }
                updateLiveDataRegistration(6, viewModelRankBtnResourceLiveData);

                if (viewModelRankBtnResourceLiveData != null) {
                    viewModelRankBtnResource = viewModelRankBtnResourceLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000000080L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSmallVideoClickableLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getSmallVideoClickable()
                    viewModelSmallVideoClickableLiveData = viewModel.getSmallVideoClickable();
                }
                updateLiveDataRegistration(7, viewModelSmallVideoClickableLiveData);

                // safeUnbox turns a missing LiveData or a null value into false, so btnShowMini
                // becomes non-clickable instead of failing on unboxing.
                androidxDatabindingViewDataBindingSafeUnboxViewModelSmallVideoClickable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSmallVideoClickableLiveData != null ? viewModelSmallVideoClickableLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x3000000100L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelBoosterBuyValueLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getBoosterBuyValue()
                    viewModelBoosterBuyValueLiveData = viewModel.getBoosterBuyValue();
                }
                updateLiveDataRegistration(8, viewModelBoosterBuyValueLiveData);

                if (viewModelBoosterBuyValueLiveData != null) {
                    viewModelBoosterBuyValue = viewModelBoosterBuyValueLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000000200L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelProfileInfoLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getProfileInfo()
                    viewModelProfileInfoLiveData = viewModel.getProfileInfo();
                }
                updateLiveDataRegistration(9, viewModelProfileInfoLiveData);

                if (viewModelProfileInfoLiveData != null) {
                    viewModelProfileInfo = viewModelProfileInfoLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000000400L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelRankBtnEffectResourceLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getRankBtnEffectResource()
                    viewModelRankBtnEffectResourceLiveData = viewModel.getRankBtnEffectResource();
                }
                updateLiveDataRegistration(10, viewModelRankBtnEffectResourceLiveData);

                if (viewModelRankBtnEffectResourceLiveData != null) {
                    viewModelRankBtnEffectResource = viewModelRankBtnEffectResourceLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000000800L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelMissionRewardValueLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getMissionRewardValue()
                    viewModelMissionRewardValueLiveData = viewModel.getMissionRewardValue();
                }
                updateLiveDataRegistration(11, viewModelMissionRewardValueLiveData);

                if (viewModelMissionRewardValueLiveData != null) {
                    viewModelMissionRewardValue = viewModelMissionRewardValueLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000001000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowBoosterTimerLiveData = null;
                if (viewModel != null) {
                    // read viewModel.isShowBoosterTimer()
                    viewModelIsShowBoosterTimerLiveData = viewModel.isShowBoosterTimer();
                }
                updateLiveDataRegistration(12, viewModelIsShowBoosterTimerLiveData);

                if (viewModelIsShowBoosterTimerLiveData != null) {
                    viewModelIsShowBoosterTimer = viewModelIsShowBoosterTimerLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000002000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowRewardLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getShowReward()
                    viewModelShowRewardLiveData = viewModel.getShowReward();
                }
                updateLiveDataRegistration(13, viewModelShowRewardLiveData);

                if (viewModelShowRewardLiveData != null) {
                    viewModelShowReward = viewModelShowRewardLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000008000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowMissionDoubleEventLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getShowMissionDoubleEvent()
                    viewModelShowMissionDoubleEventLiveData = viewModel.getShowMissionDoubleEvent();
                }
                updateLiveDataRegistration(15, viewModelShowMissionDoubleEventLiveData);

                if (viewModelShowMissionDoubleEventLiveData != null) {
                    viewModelShowMissionDoubleEvent = viewModelShowMissionDoubleEventLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000010000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelSplitVideoBtnStateResLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getSplitVideoBtnStateRes()
                    viewModelSplitVideoBtnStateResLiveData = viewModel.getSplitVideoBtnStateRes();
                }
                updateLiveDataRegistration(16, viewModelSplitVideoBtnStateResLiveData);

                if (viewModelSplitVideoBtnStateResLiveData != null) {
                    viewModelSplitVideoBtnStateRes = viewModelSplitVideoBtnStateResLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000020000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelSmallVideoBtnStateResLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getSmallVideoBtnStateRes()
                    viewModelSmallVideoBtnStateResLiveData = viewModel.getSmallVideoBtnStateRes();
                }
                updateLiveDataRegistration(17, viewModelSmallVideoBtnStateResLiveData);

                if (viewModelSmallVideoBtnStateResLiveData != null) {
                    viewModelSmallVideoBtnStateRes = viewModelSmallVideoBtnStateResLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000040000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowUrgentTooltipLiveData = null;
                if (viewModel != null) {
                    // read viewModel.isShowUrgentTooltip()
                    viewModelIsShowUrgentTooltipLiveData = viewModel.isShowUrgentTooltip();
                }
                updateLiveDataRegistration(18, viewModelIsShowUrgentTooltipLiveData);

                if (viewModelIsShowUrgentTooltipLiveData != null) {
                    viewModelIsShowUrgentTooltip = viewModelIsShowUrgentTooltipLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000080000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPartnerFavoriteLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getPartnerFavorite()
                    viewModelPartnerFavoriteLiveData = viewModel.getPartnerFavorite();
                }
                updateLiveDataRegistration(19, viewModelPartnerFavoriteLiveData);

                androidxDatabindingViewDataBindingSafeUnboxViewModelPartnerFavorite = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPartnerFavoriteLiveData != null ? viewModelPartnerFavoriteLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x3000100000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelBonusRewardValueLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getBonusRewardValue()
                    viewModelBonusRewardValueLiveData = viewModel.getBonusRewardValue();
                }
                updateLiveDataRegistration(20, viewModelBonusRewardValueLiveData);

                if (viewModelBonusRewardValueLiveData != null) {
                    viewModelBonusRewardValue = viewModelBonusRewardValueLiveData.getValue();
                }
            }
            // The block-touch listener is a plain getter with no LiveData, so only a new view
            // model or full invalidation refreshes it.
            if ((dirtyFlags & 0x3000000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBlockTouchListener()
                    viewModelBlockTouchListener = viewModel.getBlockTouchListener();
                }
            }
            if ((dirtyFlags & 0x3000200000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelTimeRewardValueLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getTimeRewardValue()
                    viewModelTimeRewardValueLiveData = viewModel.getTimeRewardValue();
                }
                updateLiveDataRegistration(21, viewModelTimeRewardValueLiveData);

                if (viewModelTimeRewardValueLiveData != null) {
                    viewModelTimeRewardValue = viewModelTimeRewardValueLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000400000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowBoosterIconLiveData = null;
                if (viewModel != null) {
                    // read viewModel.isShowBoosterIcon()
                    viewModelIsShowBoosterIconLiveData = viewModel.isShowBoosterIcon();
                }
                updateLiveDataRegistration(22, viewModelIsShowBoosterIconLiveData);

                if (viewModelIsShowBoosterIconLiveData != null) {
                    viewModelIsShowBoosterIcon = viewModelIsShowBoosterIconLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3000800000L) != 0) {
                androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> viewModelUrgentTooltipSpannableTextLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getUrgentTooltipSpannableText()
                    viewModelUrgentTooltipSpannableTextLiveData = viewModel.getUrgentTooltipSpannableText();
                }
                updateLiveDataRegistration(23, viewModelUrgentTooltipSpannableTextLiveData);

                if (viewModelUrgentTooltipSpannableTextLiveData != null) {
                    viewModelUrgentTooltipSpannableText = viewModelUrgentTooltipSpannableTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3001000000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelProfileImageDefaultResLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getProfileImageDefaultRes()
                    viewModelProfileImageDefaultResLiveData = viewModel.getProfileImageDefaultRes();
                }
                updateLiveDataRegistration(24, viewModelProfileImageDefaultResLiveData);

                // A null value unboxes to 0, and 0 is what setProfileImageDefaultRes then
                // receives.
                androidxDatabindingViewDataBindingSafeUnboxViewModelProfileImageDefaultRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileImageDefaultResLiveData != null ? viewModelProfileImageDefaultResLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x3002000000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowProfileFavoriteLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getShowProfileFavorite()
                    viewModelShowProfileFavoriteLiveData = viewModel.getShowProfileFavorite();
                }
                updateLiveDataRegistration(25, viewModelShowProfileFavoriteLiveData);

                androidxDatabindingViewDataBindingSafeUnboxViewModelShowProfileFavorite = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProfileFavoriteLiveData != null ? viewModelShowProfileFavoriteLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x3004000000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelRemainBoosterTimeLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getRemainBoosterTime()
                    viewModelRemainBoosterTimeLiveData = viewModel.getRemainBoosterTime();
                }
                updateLiveDataRegistration(26, viewModelRemainBoosterTimeLiveData);

                if (viewModelRemainBoosterTimeLiveData != null) {
                    viewModelRemainBoosterTime = viewModelRemainBoosterTimeLiveData.getValue();
                }
            }
            // One booster flag feeds three results: the raw Boolean, which may be null and is kept
            // for the Lottie view; its unboxed negation, used for the off image; and the choice of
            // count background. Example: true gives false for the off image and the on background,
            // while null or false gives true and the off background.
            if ((dirtyFlags & 0x3008000000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUsingBoosterLiveData = null;
                if (viewModel != null) {
                    // read viewModel.isUsingBooster()
                    viewModelIsUsingBoosterLiveData = viewModel.isUsingBooster();
                }
                updateLiveDataRegistration(27, viewModelIsUsingBoosterLiveData);

                if (viewModelIsUsingBoosterLiveData != null) {
                    viewModelIsUsingBooster = viewModelIsUsingBoosterLiveData.getValue();
                }

                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsUsingBooster = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUsingBooster);

                if((dirtyFlags & 0x3008000000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsUsingBooster) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // the "off" image is shown while no booster is in use
                viewModelIsUsingBoosterBoolean = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsUsingBooster;
                // Both drawables are loaded through AppCompatResources with the text view's own
                // context, so they resolve against that view's theme.
                textRemainBoosterCountBackground = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsUsingBooster) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textRemainBoosterCount.getContext(), R.drawable.activity_video_tok_booster_on_remain_count_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textRemainBoosterCount.getContext(), R.drawable.activity_video_tok_booster_off_remain_count_background)));
            }
            if ((dirtyFlags & 0x3010000000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProfileSexLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getProfileSex()
                    viewModelProfileSexLiveData = viewModel.getProfileSex();
                }
                updateLiveDataRegistration(28, viewModelProfileSexLiveData);

                // A null sex value unboxes to false before it reaches setProfileSex.
                androidxDatabindingViewDataBindingSafeUnboxViewModelProfileSex = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileSexLiveData != null ? viewModelProfileSexLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x3020000000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelRewardValueLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getRewardValue()
                    viewModelRewardValueLiveData = viewModel.getRewardValue();
                }
                updateLiveDataRegistration(29, viewModelRewardValueLiveData);

                if (viewModelRewardValueLiveData != null) {
                    viewModelRewardValue = viewModelRewardValueLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3040000000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelRemainBoosterCntLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getRemainBoosterCnt()
                    viewModelRemainBoosterCntLiveData = viewModel.getRemainBoosterCnt();
                }
                updateLiveDataRegistration(30, viewModelRemainBoosterCntLiveData);

                if (viewModelRemainBoosterCntLiveData != null) {
                    viewModelRemainBoosterCnt = viewModelRemainBoosterCntLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x3080000000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelProfileNicknameLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getProfileNickname()
                    viewModelProfileNicknameLiveData = viewModel.getProfileNickname();
                }
                updateLiveDataRegistration(31, viewModelProfileNicknameLiveData);

                if (viewModelProfileNicknameLiveData != null) {
                    viewModelProfileNickname = viewModelProfileNicknameLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x3000000040L) != 0) {

            // Write phase. Each guard repeats the mask of its read block, so the values gathered
            // above are applied here only for the bits that are set.
            com.quariria.ui.adapter.CommonBindingAdapter.setBackground(this.btnRanking, viewModelRankBtnResource);
        }
        if ((dirtyFlags & 0x3000000400L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setBackground(this.imageRankingEffect, viewModelRankBtnEffectResource);
        }
        if ((dirtyFlags & 0x3000000004L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnFirstBuy, viewModelShowFirstBuyEvent, true);
        }
        if ((dirtyFlags & 0x3000000000L) != 0) {

            // mboundView25 gets the view model's touch listener. It is rewritten only for a new
            // view model or full invalidation, never for a LiveData change.
            com.quariria.ui.adapter.CommonBindingAdapter.setOnTouchListener(this.mboundView25, viewModelBlockTouchListener);
        }
        if ((dirtyFlags & 0x2800000000L) != 0) {

            // The same listener object is attached to all eleven buttons below. btnTimer and
            // btnUrgentTooltipConfirm are not among them.
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnBooster, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnCamTurn, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnChatScroll, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnFirstBuy, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnPipMode, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnRanking, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnReward, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnShowMini, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnShowProfile, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnSplitMode, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnUrgent, singleClickListener);
        }
        if ((dirtyFlags & 0x3020000000L) != 0) {

            // btnReward is a CallInfoView, so its reward text goes through its own setter rather
            // than a TextView adapter.
            this.btnReward.setCallInfoText(viewModelRewardValue);
        }
        if ((dirtyFlags & 0x3000000001L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerRankingBadge, viewModelIsShowRankBadge, true);
        }
        if ((dirtyFlags & 0x3000000100L) != 0) {

            this.viewRewardDetail.setRewardDetailBoosterBuy(viewModelBoosterBuyValue);
        }
        if ((dirtyFlags & 0x2100000000L) != 0) {

            // The tooltip confirm button is the only view bound to the plain click listener.
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnUrgentTooltipConfirm, clickListener);
        }
        if ((dirtyFlags & 0x3002000000L) != 0) {

            // btnShowProfile receives seven properties in this phase, each from its own LiveData
            // and guard, so a change to one of them leaves the others untouched.
            this.btnShowProfile.setProfileShowFavorite(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProfileFavorite);
        }
        if ((dirtyFlags & 0x3080000000L) != 0) {

            this.btnShowProfile.setProfileNickname(viewModelProfileNickname);
        }
        if ((dirtyFlags & 0x3000800000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setSpannableStringBuilder(this.textUrgentTooltipText2, viewModelUrgentTooltipSpannableText);
        }
        if ((dirtyFlags & 0x3008000000L) != 0) {

            // The off image and the Lottie view get opposite inputs from the same flag:
            // imageBoosterOff gets the negated unboxed value, while mboundView21 gets the raw
            // Boolean, which may be null.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.imageBoosterOff, viewModelIsUsingBoosterBoolean, null);
            this.mboundView21.setPlayLottieAnimation(viewModelIsUsingBooster);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.mboundView21, viewModelIsUsingBooster, null);

            // Applies the on or off background chosen in the read phase. It shares the booster
            // guard, so it changes together with the two views above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textRemainBoosterCount, textRemainBoosterCountBackground);
        }
        if ((dirtyFlags & 0x3000001000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textRemainBoosterTime, viewModelIsShowBoosterTimer, true);
        }
        if ((dirtyFlags & 0x2200004000L) != 0) {

            // The visibility of the chat-scroll button comes from the chat view model, so its
            // guard is the chat mask 0x2200004000 rather than a view-model mask.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnChatScroll, chatViewModelShowNewBadgeValue, true);
        }
        if ((dirtyFlags & 0x3000400000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnBooster, viewModelIsShowBoosterIcon, null);
        }
        if ((dirtyFlags & 0x3010000000L) != 0) {

            this.btnShowProfile.setProfileSex(androidxDatabindingViewDataBindingSafeUnboxViewModelProfileSex);
        }
        if ((dirtyFlags & 0x3000080000L) != 0) {

            this.btnShowProfile.setProfileIsFavorite(androidxDatabindingViewDataBindingSafeUnboxViewModelPartnerFavorite);
        }
        if ((dirtyFlags & 0x3000040000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerUrgentTooltip, viewModelIsShowUrgentTooltip, true);
        }
        if ((dirtyFlags & 0x3000010000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setBackground(this.btnSplitMode, viewModelSplitVideoBtnStateRes);
        }
        if ((dirtyFlags & 0x3000000008L) != 0) {

            // btnReward gets three inputs from separate guards: visibility from bit 0x2000, text
            // from bit 0x20000000, and the detail-shown state here from bit 0x8.
            this.btnReward.setCallInfoIsShowingDetail(viewModelShowRewardDetail);
        }
        if ((dirtyFlags & 0x3000002000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnReward, viewModelShowReward, true);
        }
        if ((dirtyFlags & 0x3000000080L) != 0) {

            // Clickability and background of btnShowMini come from different LiveData, bits 0x80
            // and 0x20000, so either one can change alone.
            this.btnShowMini.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelSmallVideoClickable);
        }
        if ((dirtyFlags & 0x3000000200L) != 0) {

            this.btnShowProfile.setProfileInfo(viewModelProfileInfo);
        }
        if ((dirtyFlags & 0x3000000002L) != 0) {

            this.btnTimer.setCallInfoText(viewModelTimer);
        }
        if ((dirtyFlags & 0x3000100000L) != 0) {

            // viewRewardDetail receives five amounts: booster buy, bonus, jewel, time and mission.
            // Each is a possibly null Integer passed straight from its LiveData, with no unboxing
            // here.
            this.viewRewardDetail.setRewardDetailBonus(viewModelBonusRewardValue);
        }
        if ((dirtyFlags & 0x3000000020L) != 0) {

            this.viewRewardDetail.setRewardDetailJewel(viewModelJewelRewardValue);
        }
        if ((dirtyFlags & 0x3000200000L) != 0) {

            this.viewRewardDetail.setRewardDetailTime(viewModelTimeRewardValue);
        }
        if ((dirtyFlags & 0x3000008000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.badgeMissionEvent, viewModelShowMissionDoubleEvent, true);
        }
        if ((dirtyFlags & 0x3000000800L) != 0) {

            this.viewRewardDetail.setRewardDetailMission(viewModelMissionRewardValue);
        }
        if ((dirtyFlags & 0x3004000000L) != 0) {

            // Text for the remaining booster time. Its visibility is set separately from bit
            // 0x1000, so the text can change while the view is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRemainBoosterTime, viewModelRemainBoosterTime);
        }
        if ((dirtyFlags & 0x3000000010L) != 0) {

            this.btnShowProfile.setProfileImageUrl(viewModelProfileImage);
        }
        if ((dirtyFlags & 0x3001000000L) != 0) {

            this.btnShowProfile.setProfileImageDefaultRes(androidxDatabindingViewDataBindingSafeUnboxViewModelProfileImageDefaultRes);
        }
        if ((dirtyFlags & 0x3000020000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setBackground(this.btnShowMini, viewModelSmallVideoBtnStateRes);
        }
        if ((dirtyFlags & 0x3040000000L) != 0) {

            // Text for the remaining booster count. Its background comes from the booster-in-use
            // flag, not from this value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRemainBoosterCount, viewModelRemainBoosterCnt);
        }
        if ((dirtyFlags & 0x2400000000L) != 0) {

            // Attached only when the animation view model is set or on full invalidation. A null
            // animation view model passes a null listener.
            com.quariria.ui.adapter.AnimationBindingAdapter.setCustomAnimationListener(this.containerRankingScoreAnimation, animationViewModelRankScoreAnimationListener);
        }
    }
    /**
     * Every access goes through synchronized(this). It starts with all bits set here, but the
     * constructor's invalidateAll replaces that with 0x2000000000.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
