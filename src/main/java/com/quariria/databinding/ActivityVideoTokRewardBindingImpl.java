/*
 * Connects the video reward screen's views to a VideoTokRewardViewModel. The constructor finds the
 * views in the inflated hierarchy, and from then on the view model's LiveData fields drive text,
 * visibility, a Lottie animation and two click listeners. All pending work is kept in mDirtyFlags:
 * bits 0–12 each mark one changed LiveData, bit 13 a new view model and bit 14 a full
 * invalidation. setViewModel and the onChange handlers only set bits and ask for a rebind.
 * executeBindings later takes and clears the bits, then re-reads, re-registers and writes only the
 * affected values. Each read or write of the bits holds the lock on this.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

/**
 * Implements the abstract ActivityVideoTokRewardBinding. The inherited public view fields and
 * mViewModel come from the superclass; this class adds the dirty bits and the logic that fills the
 * views.
 */
public class ActivityVideoTokRewardBindingImpl extends ActivityVideoTokRewardBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each mapped to a slot in the bindings
     * array. No expression writes to these views, so they are only handed to the superclass
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Eleven entries in slots 16 to 26. Together with the tagged slots 0 to 15, the array
        // needs 27 entries, which is the count passed to mapBindings.
        sViewsWithIds.put(R.id.image_activity_video_reward_title, 16);
        sViewsWithIds.put(R.id.text_activity_video_reward_title, 17);
        sViewsWithIds.put(R.id.text_dialog_video_profile_message, 18);
        sViewsWithIds.put(R.id.text_activity_video_reward_chat_desc, 19);
        sViewsWithIds.put(R.id.text_activity_video_reward_reward_desc, 20);
        sViewsWithIds.put(R.id.text_activity_video_reward_crystal_desc, 21);
        sViewsWithIds.put(R.id.text_activity_video_reward_mission_desc, 22);
        sViewsWithIds.put(R.id.text_activity_video_booster_buy_desc, 23);
        sViewsWithIds.put(R.id.text_activity_video_reward_bonus_desc, 24);
        sViewsWithIds.put(R.id.text_activity_video_reward_money_desc, 25);
        sViewsWithIds.put(R.id.text_activity_video_reward_big_money_desc, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Views that expressions write to but that are not passed to the superclass constructor, so
     * they are kept privately here for executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout bonusContainer;
    @NonNull
    private final android.widget.TextView confirmText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout missionContainer;
    @NonNull
    private final android.widget.ImageView missionEventIcon;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boosterBuyContainer;

    /**
     * Walks root once: mapBindings fills a 27-slot array, placing each tagged view at its tag
     * index and each id in sViewsWithIds at its mapped slot, then hands the array to the private
     * constructor.
     */
    public ActivityVideoTokRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityVideoTokRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of LiveData slots this binding can observe, matching localFieldId 0 to
        // 12 in onFieldChange. The remaining arguments give the superclass its view fields by
        // slot, for example slot 15 is the Lottie view and slot 18 a LinearLayout.
        super(bindingComponent, root, 13
            , (com.quariria.ui.widget.animation.CustomAssetLottieAnimationView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            );
        // Clears the binding tags that mapBindings used to locate the tagged views, which frees
        // each view's plain tag again.
        this.aniLottieActivityVideoRewardMission.setTag(null);
        this.imageVideoTokRewardEvent.setTag(null);
        // Slot 0 always holds the root of the layout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bonusContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.bonusContainer.setTag(null);
        this.confirmText = (android.widget.TextView) bindings[14];
        this.confirmText.setTag(null);
        this.missionContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.missionContainer.setTag(null);
        this.missionEventIcon = (android.widget.ImageView) bindings[6];
        this.missionEventIcon.setTag(null);
        this.boosterBuyContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.boosterBuyContainer.setTag(null);
        this.textActivityVideoBoosterBuyValue.setTag(null);
        this.textActivityVideoRewardBigMoneyValue.setTag(null);
        this.textActivityVideoRewardBonusValue.setTag(null);
        this.textActivityVideoRewardChatValue.setTag(null);
        this.textActivityVideoRewardCrystalValue.setTag(null);
        this.textActivityVideoRewardMissionValue.setTag(null);
        this.textActivityVideoRewardMoneyValue.setTag(null);
        this.textActivityVideoRewardRewardValue.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Schedules the first full pass. This replaces the all-ones initial value of mDirtyFlags
        // with bit 14 alone, which still matches every mask in executeBindings because each mask
        // includes 0x4000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 14 alone already selects every block in
                // executeBindings, so any pending single-field bits would add nothing.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next pass collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 14 from invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 belongs to this layout, and it is the view model. For any other id
        // nothing is stored and false is returned, so the caller can tell the variable was not
        // accepted.
        if (20 == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setViewModel((com.quariria.ui.call.video.reward.VideoTokRewardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quariria.ui.call.video.reward.VideoTokRewardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 13 (0x2000) is in every mask in executeBindings. Swapping the view model
            // therefore re-reads all thirteen LiveData fields and both click listeners, and moves
            // each observer registration onto the new view model's LiveData objects.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding that variable 20, the view model, changed.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, 0 to
        // 12. Each slot maps to the handler that sets the bit of the same number, for example slot
        // 4 sets 0x10. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEvent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBonusShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCrystalReward((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBoosterBuyShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMissionReward((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBoosterBuyTotal((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRoomReward((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsMission((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelElapsedChatTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTotalReward((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTimeReward((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelBonusReward((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsMissionEvent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEvent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEvent, int fieldId) {
        // LiveData changes are reported with field id 0, so any other id is ignored. Returning
        // true makes the base class request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0 selects only the blocks masked 0x6001, so the next pass re-reads isEvent and
            // updates just the event image's visibility.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelBonusShow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBonusShow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 1 leads to a re-read of bonusShow and a visibility update of the bonus container
            // only.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelCrystalReward(androidx.lifecycle.LiveData<java.lang.String> ViewModelCrystalReward, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 2 leads to a re-read of crystalReward and a text update of the crystal value
            // view only.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelBoosterBuyShow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBoosterBuyShow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 3 leads to a re-read of boosterBuyShow and a visibility update of the booster
            // buy container only.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelMissionReward(androidx.lifecycle.LiveData<java.lang.String> ViewModelMissionReward, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 4 leads to a re-read of missionReward and a text update of the mission value
            // view only.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelBoosterBuyTotal(androidx.lifecycle.LiveData<java.lang.String> ViewModelBoosterBuyTotal, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 5 leads to a re-read of boosterBuyTotal and a text update of the booster buy
            // value view only.
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelRoomReward(androidx.lifecycle.LiveData<java.lang.String> ViewModelRoomReward, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 6 leads to a re-read of roomReward and a text update of
            // textActivityVideoRewardMoneyValue only.
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeViewModelIsMission(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMission, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 7 leads to a re-read of isMission, which feeds three writes: the Lottie play
            // flag, the Lottie's visibility and the mission container's visibility.
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeViewModelElapsedChatTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelElapsedChatTime, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 8 leads to a re-read of elapsedChatTime and a text update of the chat value view
            // only.
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeViewModelTotalReward(androidx.lifecycle.LiveData<java.lang.String> ViewModelTotalReward, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 9 leads to a re-read of totalReward and a text update of the big money value
            // view only.
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangeViewModelTimeReward(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeReward, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 10 leads to a re-read of timeReward and a text update of the reward value view
            // only.
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    private boolean onChangeViewModelBonusReward(androidx.lifecycle.LiveData<java.lang.String> ViewModelBonusReward, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 11 leads to a re-read of bonusReward and a text update of the bonus value view
            // only.
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    private boolean onChangeViewModelIsMissionEvent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMissionEvent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 12 leads to a re-read of isMissionEvent and a visibility update of the mission
            // event icon only.
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A change that lands while
        // this pass runs then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null, so a missing view model or LiveData reaches the view setters as
        // null.
        java.lang.Boolean viewModelIsEventGetValue = null;
        java.lang.Boolean viewModelBonusShowGetValue = null;
        // Read once into a local, so the whole pass works against a single view model even if
        // setViewModel runs in the meantime.
        com.quariria.ui.call.video.reward.VideoTokRewardViewModel viewModel = mViewModel;
        java.lang.String viewModelCrystalRewardGetValue = null;
        java.lang.String viewModelMissionRewardGetValue = null;
        java.lang.String viewModelBoosterBuyTotalGetValue = null;
        java.lang.Boolean viewModelBoosterBuyShowGetValue = null;
        java.lang.String viewModelRoomRewardGetValue = null;
        java.lang.Boolean viewModelIsMissionGetValue = null;
        java.lang.String viewModelTimeRewardGetValue = null;
        android.view.View.OnClickListener viewModelOnClickConfirm = null;
        java.lang.String viewModelElapsedChatTimeGetValue = null;
        java.lang.String viewModelBonusRewardGetValue = null;
        java.lang.String viewModelTotalRewardGetValue = null;
        java.lang.Boolean viewModelIsMissionEventGetValue = null;
        android.view.View.OnClickListener viewModelOnClickEvent = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeReward1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelElapsedChatTime1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRoomReward1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsMission1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotalReward1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBoosterBuyTotal1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBonusShow1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBonusReward1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBoosterBuyShow1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEvent1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCrystalReward1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsMissionEvent1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMissionReward1 = null;

        // 0x7fff covers all 15 bits. With no bit set, no LiveData is read and no observer
        // registration changes.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each block runs when its own bit, bit 13 or bit 14 is set. For example, if only
            // crystalReward changed, dirtyFlags is 0x4. Then 0x4 & 0x6001 is 0, so this block is
            // skipped while the 0x6004 block runs.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEvent
                        viewModelIsEvent1 = viewModel.isEvent();
                    }
                    // Called even when the LiveData is null. It binds slot 0 to the current object
                    // and drops the observer on any earlier one, and this is what makes later
                    // isEvent changes reach onFieldChange with slot 0.
                    updateLiveDataRegistration(0, viewModelIsEvent1);


                    // getValue can still be null before the LiveData has been given a value, and
                    // that null is passed on to the view setter.
                    if (viewModelIsEvent1 != null) {
                        // read viewModel.isEvent.getValue()
                        viewModelIsEventGetValue = viewModelIsEvent1.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bonusShow
                        viewModelBonusShow1 = viewModel.getBonusShow();
                    }
                    updateLiveDataRegistration(1, viewModelBonusShow1);


                    if (viewModelBonusShow1 != null) {
                        // read viewModel.bonusShow.getValue()
                        viewModelBonusShowGetValue = viewModelBonusShow1.getValue();
                    }
            }
            // The click listeners come from plain getters, not LiveData, so no slot is registered
            // for them. They are re-read only when the view model is swapped or everything is
            // invalidated.
            if ((dirtyFlags & 0x6000L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getOnClickConfirm()
                        viewModelOnClickConfirm = viewModel.getOnClickConfirm();
                        // read viewModel.getOnClickEvent()
                        viewModelOnClickEvent = viewModel.getOnClickEvent();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.crystalReward
                        viewModelCrystalReward1 = viewModel.getCrystalReward();
                    }
                    updateLiveDataRegistration(2, viewModelCrystalReward1);


                    if (viewModelCrystalReward1 != null) {
                        // read viewModel.crystalReward.getValue()
                        viewModelCrystalRewardGetValue = viewModelCrystalReward1.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.boosterBuyShow
                        viewModelBoosterBuyShow1 = viewModel.getBoosterBuyShow();
                    }
                    updateLiveDataRegistration(3, viewModelBoosterBuyShow1);


                    if (viewModelBoosterBuyShow1 != null) {
                        // read viewModel.boosterBuyShow.getValue()
                        viewModelBoosterBuyShowGetValue = viewModelBoosterBuyShow1.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.missionReward
                        viewModelMissionReward1 = viewModel.getMissionReward();
                    }
                    updateLiveDataRegistration(4, viewModelMissionReward1);


                    if (viewModelMissionReward1 != null) {
                        // read viewModel.missionReward.getValue()
                        viewModelMissionRewardGetValue = viewModelMissionReward1.getValue();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.boosterBuyTotal
                        viewModelBoosterBuyTotal1 = viewModel.getBoosterBuyTotal();
                    }
                    updateLiveDataRegistration(5, viewModelBoosterBuyTotal1);


                    if (viewModelBoosterBuyTotal1 != null) {
                        // read viewModel.boosterBuyTotal.getValue()
                        viewModelBoosterBuyTotalGetValue = viewModelBoosterBuyTotal1.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.roomReward
                        viewModelRoomReward1 = viewModel.getRoomReward();
                    }
                    updateLiveDataRegistration(6, viewModelRoomReward1);


                    if (viewModelRoomReward1 != null) {
                        // read viewModel.roomReward.getValue()
                        viewModelRoomRewardGetValue = viewModelRoomReward1.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMission
                        viewModelIsMission1 = viewModel.isMission();
                    }
                    updateLiveDataRegistration(7, viewModelIsMission1);


                    if (viewModelIsMission1 != null) {
                        // read viewModel.isMission.getValue()
                        viewModelIsMissionGetValue = viewModelIsMission1.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.elapsedChatTime
                        viewModelElapsedChatTime1 = viewModel.getElapsedChatTime();
                    }
                    updateLiveDataRegistration(8, viewModelElapsedChatTime1);


                    if (viewModelElapsedChatTime1 != null) {
                        // read viewModel.elapsedChatTime.getValue()
                        viewModelElapsedChatTimeGetValue = viewModelElapsedChatTime1.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.totalReward
                        viewModelTotalReward1 = viewModel.getTotalReward();
                    }
                    updateLiveDataRegistration(9, viewModelTotalReward1);


                    if (viewModelTotalReward1 != null) {
                        // read viewModel.totalReward.getValue()
                        viewModelTotalRewardGetValue = viewModelTotalReward1.getValue();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timeReward
                        viewModelTimeReward1 = viewModel.getTimeReward();
                    }
                    updateLiveDataRegistration(10, viewModelTimeReward1);


                    if (viewModelTimeReward1 != null) {
                        // read viewModel.timeReward.getValue()
                        viewModelTimeRewardGetValue = viewModelTimeReward1.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bonusReward
                        viewModelBonusReward1 = viewModel.getBonusReward();
                    }
                    updateLiveDataRegistration(11, viewModelBonusReward1);


                    if (viewModelBonusReward1 != null) {
                        // read viewModel.bonusReward.getValue()
                        viewModelBonusRewardGetValue = viewModelBonusReward1.getValue();
                    }
            }
            // Mask 0x7000 is bit 12 (0x1000) plus bits 13 and 14.
            if ((dirtyFlags & 0x7000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMissionEvent
                        viewModelIsMissionEvent1 = viewModel.isMissionEvent();
                    }
                    updateLiveDataRegistration(12, viewModelIsMissionEvent1);


                    if (viewModelIsMissionEvent1 != null) {
                        // read viewModel.isMissionEvent.getValue()
                        viewModelIsMissionEventGetValue = viewModelIsMissionEvent1.getValue();
                    }
            }
        }
        // The write phase tests the same masks as the read phase, so a view is touched only when
        // the value it uses was read in this same pass.
        if ((dirtyFlags & 0x6080L) != 0) {
            // One isMission value drives three views: whether the Lottie animation plays, the
            // Lottie's visibility and the mission container's visibility.
            this.aniLottieActivityVideoRewardMission.setPlayLottieAnimation(viewModelIsMissionGetValue);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.aniLottieActivityVideoRewardMission, viewModelIsMissionGetValue, (java.lang.Boolean) null);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.missionContainer, viewModelIsMissionGetValue, (java.lang.Boolean) true);
        }
        // Both listeners are rebound together. With a null view model, both receive null.
        if ((dirtyFlags & 0x6000L) != 0) {
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.imageVideoTokRewardEvent, viewModelOnClickEvent);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.confirmText, viewModelOnClickConfirm);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.imageVideoTokRewardEvent, viewModelIsEventGetValue, (java.lang.Boolean) true);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.bonusContainer, viewModelBonusShowGetValue, (java.lang.Boolean) true);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.missionEventIcon, viewModelIsMissionEventGetValue, (java.lang.Boolean) true);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.boosterBuyContainer, viewModelBoosterBuyShowGetValue, (java.lang.Boolean) true);
        }
        // TextViewBindingAdapter.setText leaves the view unchanged when the new text equals the
        // current text, so repeated values cause no redundant updates.
        if ((dirtyFlags & 0x6020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textActivityVideoBoosterBuyValue, viewModelBoosterBuyTotalGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textActivityVideoRewardBigMoneyValue, viewModelTotalRewardGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textActivityVideoRewardBonusValue, viewModelBonusRewardGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textActivityVideoRewardChatValue, viewModelElapsedChatTimeGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textActivityVideoRewardCrystalValue, viewModelCrystalRewardGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textActivityVideoRewardMissionValue, viewModelMissionRewardGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // roomReward is shown in textActivityVideoRewardMoneyValue. Its read block and this
            // write share mask 0x6040.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textActivityVideoRewardMoneyValue, viewModelRoomRewardGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textActivityVideoRewardRewardValue, viewModelTimeRewardGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEvent
        flag 1 (0x2L): viewModel.bonusShow
        flag 2 (0x4L): viewModel.crystalReward
        flag 3 (0x8L): viewModel.boosterBuyShow
        flag 4 (0x10L): viewModel.missionReward
        flag 5 (0x20L): viewModel.boosterBuyTotal
        flag 6 (0x40L): viewModel.roomReward
        flag 7 (0x80L): viewModel.isMission
        flag 8 (0x100L): viewModel.elapsedChatTime
        flag 9 (0x200L): viewModel.totalReward
        flag 10 (0x400L): viewModel.timeReward
        flag 11 (0x800L): viewModel.bonusReward
        flag 12 (0x1000L): viewModel.isMissionEvent
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
