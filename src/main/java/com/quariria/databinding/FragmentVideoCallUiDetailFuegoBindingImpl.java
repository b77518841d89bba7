/*
 * Binds a video-call detail screen to a VideoTokViewModel and a ChatItemViewModel, copying their
 * LiveData values onto views and passing the first one on to three included layouts (timer,
 * reward, reward detail). Setters and LiveData change callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes a snapshot of those bits and clears them, rereads
 * only the sources whose bits are set, and writes the results to the views. The bits are:
 * 0x1–0x100 for single observed fields, 0x200 for the chat model, 0x400 for the view model, and
 * 0x800 for a full invalidation. Each pass ends by running the pending bindings of the included
 * layouts.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class FragmentVideoCallUiDetailFuegoBindingImpl extends FragmentVideoCallUiDetailFuegoBinding  {

    /**
     * Layout index 3 (mboundView3) holds the three included layouts, whose bindings fill slots 7,
     * 8 and 9 of the 15-slot bindings array in the order timer, reward, reward detail.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3, 
            new String[] {"include_video_timer", "include_video_reward", "include_video_reward_detail"},
            new int[] {7, 8, 9},
            new int[] {R.layout.include_video_timer, R.layout.include_video_reward, R.layout.include_video_reward_detail});
        // Views that are only found by id and have no bound expression are mapped to slots 10 to
        // 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.missionContainer, 10);
        sViewsWithIds.put(R.id.missionViewPager, 11);
        sViewsWithIds.put(R.id.topContainer, 12);
        sViewsWithIds.put(R.id.userInfoContainer, 13);
        sViewsWithIds.put(R.id.chattingRecyclerView, 14);
    }
    /**
     * Container of the three included layouts; nothing is bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Receives the view model's block touch listener in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;

    /**
     * mapBindings walks the view tree and returns a 15-element array whose indexes match the casts
     * in the private constructor.
     */
    public FragmentVideoCallUiDetailFuegoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentVideoCallUiDetailFuegoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of local observable fields, matching localFieldId 0 to 8 in
        // onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (com.quariria.ui.widget.recyclerview.CustomFadingEdgeRecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            , (com.quariria.databinding.IncludeVideoRewardBinding) bindings[8]
            , (com.quariria.databinding.IncludeVideoRewardDetailBinding) bindings[9]
            , (com.quariria.databinding.IncludeVideoTimerBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Clears the marker tags that mapBindings used to find these views, so they hold no stale
        // binding data.
        this.badgeMissionEvent.setTag(null);
        this.btnShowSmallVideo.setTag(null);
        this.goNewMessage.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Links each included binding to this one, so their rebinds go through this binding's
        // pass.
        setContainedBinding(this.rewardContainer);
        setContainedBinding(this.rewardDetail);
        setContainedBinding(this.timerContainer);
        this.tvNickName.setTag(null);
        this.uiDetailContainer.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces the first pass to apply every bound value.
        invalidateAll();
    }

    /**
     * Assigns 0x800 rather than ORing it in, which is enough because every mask tested in
     * executeBindings contains 0x800. The included bindings are invalidated too, because they keep
     * their own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        timerContainer.invalidateAll();
        rewardContainer.invalidateAll();
        rewardDetail.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has dirty bits or any of the three included bindings
     * still has its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timerContainer.hasPendingBindings()) {
            return true;
        }
        if (rewardContainer.hasPendingBindings()) {
            return true;
        }
        if (rewardDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 3 is chatViewModel and 20 is viewModel. Any other id returns
     * false, and a value of the wrong type for a known id fails with a ClassCastException on the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: chatViewModel, 20: viewModel
        if (3 == variableId) {
            setChatViewModel((com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel) variable);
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
     * Bit 0x200 appears only in mask 0xa04, so a new chat model refreshes just the new-message
     * badge.
     */
    @Override
    public void setChatViewModel(@Nullable com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel ChatViewModel) {
        this.mChatViewModel = ChatViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is part of every view-model mask (0xc02, 0xc00, 0xd00, 0xc10, 0xc08, 0xc40), so
     * replacing the model rereads all of its values.
     */
    @Override
    public void setViewModel(@Nullable com.quariria.ui.call.video.opentok.VideoTokViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Passes the owner down so that LiveData bound inside the included layouts is observed under
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        timerContainer.setLifecycleOwner(lifecycleOwner);
        rewardContainer.setLifecycleOwner(lifecycleOwner);
        rewardDetail.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (1, 2, 3, 4, 6, 8) or held by
     * an included binding (0, 5, 7). Returning true means a dirty bit was set and a rebind should
     * follow.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRewardDetail((com.quariria.databinding.IncludeVideoRewardDetailBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSmallVideoBtnVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeChatViewModelShowNewBadge((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSmallVideoClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowMissionDoubleEvent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeTimerContainer((com.quariria.databinding.IncludeVideoTimerBinding) object, fieldId);
            case 6 :
                return onChangeViewModelSmallVideoBtnStateRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeRewardContainer((com.quariria.databinding.IncludeVideoRewardBinding) object, fieldId);
            case 8 :
                return onChangeViewModelProfileNickname((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, sets bit 0x1. No mask in executeBindings tests
     * 0x1, so the effect is that a pass runs and calls executeBindingsOn for the included layouts.
     */
    private boolean onChangeRewardDetail(com.quariria.databinding.IncludeVideoRewardDetailBinding RewardDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 pairs with mask 0xc02, so a visibility change rereads only that LiveData and updates
     * only the button's visibility.
     */
    private boolean onChangeViewModelSmallVideoBtnVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSmallVideoBtnVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 pairs with the chat mask 0xa04.
     */
    private boolean onChangeChatViewModelShowNewBadge(androidx.lifecycle.LiveData<java.lang.Boolean> ChatViewModelShowNewBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmallVideoClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSmallVideoClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMissionDoubleEvent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowMissionDoubleEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimerContainer(com.quariria.databinding.IncludeVideoTimerBinding TimerContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 pairs with mask 0xc40, which drives the button background.
     */
    private boolean onChangeViewModelSmallVideoBtnStateRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSmallVideoBtnStateRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRewardContainer(com.quariria.databinding.IncludeVideoRewardBinding RewardContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileNickname(androidx.lifecycle.LiveData<java.lang.String> ViewModelProfileNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags under the lock, so a change that arrives mid-pass sets fresh bits
     * and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelSmallVideoBtnStateResGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSmallVideoBtnStateRes = null;
        com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel chatViewModel = mChatViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSmallVideoBtnVisibility = null;
        java.lang.Boolean viewModelSmallVideoBtnVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProfileNickname = null;
        boolean viewModelSmallVideoClickableGetValue = false;
        java.lang.String viewModelProfileNicknameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> chatViewModelShowNewBadge = null;
        android.view.View.OnTouchListener viewModelBlockTouchListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSmallVideoClickable = null;
        com.quariria.ui.call.video.opentok.VideoTokViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowMissionDoubleEventGetValue = null;
        java.lang.Boolean chatViewModelShowNewBadgeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowMissionDoubleEvent = null;

        // Example: after only a visibility change, dirtyFlags is 0x2. Then 0x2 & 0xc02 is nonzero,
        // so this block runs, while 0x2 & 0xd00 is 0, so the nickname is not reread.
        if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel != null) {
                    // read viewModel.smallVideoBtnVisibility
                    viewModelSmallVideoBtnVisibility = viewModel.getSmallVideoBtnVisibility();
                }
            // Runs even when viewModel is null: the observer in slot 1 is moved to the current
            // LiveData, or dropped when it is null.
            updateLiveDataRegistration(1, viewModelSmallVideoBtnVisibility);

                if (viewModelSmallVideoBtnVisibility != null) {
                    // read viewModel.smallVideoBtnVisibility.getValue()
                    viewModelSmallVideoBtnVisibilityGetValue = viewModelSmallVideoBtnVisibility.getValue();
                }
        }
        // The touch listener comes from a plain getter, not LiveData, so only a new view model or
        // a full invalidation rereads it.
        if ((dirtyFlags & 0xc00L) != 0) {

                if (viewModel != null) {
                    // read viewModel::getBlockTouchListener
                    viewModelBlockTouchListener = viewModel.getBlockTouchListener();
                }
        }
        // 0xd00 is 0x800 | 0x400 | 0x100, where 0x100 is the nickname LiveData.
        if ((dirtyFlags & 0xd00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.profileNickname
                    viewModelProfileNickname = viewModel.getProfileNickname();
                }
            updateLiveDataRegistration(8, viewModelProfileNickname);

                if (viewModelProfileNickname != null) {
                    // read viewModel.profileNickname.getValue()
                    viewModelProfileNicknameGetValue = viewModelProfileNickname.getValue();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showMissionDoubleEvent
                    viewModelShowMissionDoubleEvent = viewModel.getShowMissionDoubleEvent();
                }
            updateLiveDataRegistration(4, viewModelShowMissionDoubleEvent);

                if (viewModelShowMissionDoubleEvent != null) {
                    // read viewModel.showMissionDoubleEvent.getValue()
                    viewModelShowMissionDoubleEventGetValue = viewModelShowMissionDoubleEvent.getValue();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    // read viewModel.smallVideoClickable
                    viewModelSmallVideoClickable = viewModel.getSmallVideoClickable();
                }
            // safeUnbox turns a null into false, so a missing view model or an unset value leaves
            // the button unclickable.
            updateLiveDataRegistration(3, viewModelSmallVideoClickable);

                    // read safeUnbox(viewModel.smallVideoClickable.getValue())
                    viewModelSmallVideoClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSmallVideoClickable != null ? viewModelSmallVideoClickable.getValue() : null);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                if (viewModel != null) {
                    // read viewModel.smallVideoBtnStateRes
                    viewModelSmallVideoBtnStateRes = viewModel.getSmallVideoBtnStateRes();
                }
            updateLiveDataRegistration(6, viewModelSmallVideoBtnStateRes);

                if (viewModelSmallVideoBtnStateRes != null) {
                    // read viewModel.smallVideoBtnStateRes.getValue()
                    viewModelSmallVideoBtnStateResGetValue = viewModelSmallVideoBtnStateRes.getValue();
                }
        }
        // 0xa04 is 0x800 | 0x200 | 0x4, so only the chat model, its badge LiveData or a full
        // invalidation reach this block.
        if ((dirtyFlags & 0xa04L) != 0) {
                if (chatViewModel != null) {
                    // read chatViewModel.showNewBadge
                    chatViewModelShowNewBadge = chatViewModel.getShowNewBadge();
                }
            updateLiveDataRegistration(2, chatViewModelShowNewBadge);

                if (chatViewModelShowNewBadge != null) {
                    // read chatViewModel.showNewBadge.getValue()
                    chatViewModelShowNewBadgeGetValue = chatViewModelShowNewBadge.getValue();
                }
        }
        // Each write below uses the same mask as its read block above, so a view is touched only
        // when its source value was reread in this pass.
        if ((dirtyFlags & 0xc10L) != 0) {
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.badgeMissionEvent, viewModelShowMissionDoubleEventGetValue, true);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            com.quariria.ui.adapter.CommonBindingAdapter.setBackground(this.btnShowSmallVideo, viewModelSmallVideoBtnStateResGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.btnShowSmallVideo.setClickable(viewModelSmallVideoClickableGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnShowSmallVideo, viewModelSmallVideoBtnVisibilityGetValue, null);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.goNewMessage, chatViewModelShowNewBadgeGetValue, true);
        }
        // The view model is forwarded to the included layouts only when it is replaced or on a
        // full invalidation, since bit 0x400 or 0x800 must be set.
        if ((dirtyFlags & 0xc00L) != 0) {
            com.quariria.ui.adapter.CommonBindingAdapter.setOnTouchListener(this.mboundView6, viewModelBlockTouchListener);
            this.rewardContainer.setViewModel(viewModel);
            this.rewardDetail.setViewModel(viewModel);
            this.timerContainer.setViewModel(viewModel);
        }
        // The constant true is written only on a full invalidation (0x800). rewardDetail gets no
        // such call.
        if ((dirtyFlags & 0x800L) != 0) {
            this.rewardContainer.setIsDetail(true);
            this.timerContainer.setIsDetail(true);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, viewModelProfileNicknameGetValue);
        }
        // Runs after the included bindings received their view model above, so they bind with the
        // current model in the same frame.
        executeBindingsOn(timerContainer);
        executeBindingsOn(rewardContainer);
        executeBindingsOn(rewardDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
