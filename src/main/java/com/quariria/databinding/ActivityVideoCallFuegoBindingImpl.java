/*
 * Connects the video-call layout to its view models and included sub-layouts. The constructor
 * fills typed view fields from the 31 slots that mapBindings finds. The setters and LiveData
 * callbacks then only record what changed, as bits in mDirtyFlags, and ask for a rebind. The later
 * executeBindings pass reads those bits, fetches current values only for the blocks whose mask
 * matches, writes them into the views and the four child bindings, then runs the children's own
 * pending bindings. mDirtyFlags is the shared state, always read or written inside
 * synchronized(this), so bits set from other threads between passes are not lost.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.BR;
import com.quariria.R;

/**
 * Each variable setter, field listener and invalidateAll reaches the views only through
 * executeBindings. A new observable input needs a dirty bit, a mask test there and a matching
 * onFieldChange case.
 */
public class ActivityVideoCallFuegoBindingImpl extends ActivityVideoCallFuegoBinding  {

    /**
     * Describes the four layouts included under the view in slot 1. mapBindings uses it to create
     * their child bindings in slots 17 to 20.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no binding tag, so mapBindings finds them by id and stores
     * them in slots 21 to 30.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 31 must equal the slot count passed to mapBindings, covering indices 0 to 30.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // The three arrays line up by position, so the second include name goes with slot 18 and
        // the simple-UI layout. Reordering one array without the others would put the wrong child
        // binding in a field.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_video_call_ui_detail_fuego", "fragment_video_call_ui_simple_fuego", "include_video_call_bottom", "fragment_video_call_ui_animation"},
            new int[] {17, 18, 19, 20},
            new int[] {R.layout.fragment_video_call_ui_detail_fuego,
                R.layout.fragment_video_call_ui_simple_fuego,
                R.layout.include_video_call_bottom,
                R.layout.fragment_video_call_ui_animation});
        // Every id mapped here is cast to a concrete type in the private constructor, so a slot
        // number changed here must also change in the cast list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preVideoViewContainer, 21);
        sViewsWithIds.put(R.id.scroll, 22);
        sViewsWithIds.put(R.id.videoViewContainer, 23);
        sViewsWithIds.put(R.id.splitVideoViewContainer, 24);
        sViewsWithIds.put(R.id.smallVideoView, 25);
        sViewsWithIds.put(R.id.inputChatContainer, 26);
        sViewsWithIds.put(R.id.btnGallery, 27);
        sViewsWithIds.put(R.id.btnCloseWarning, 28);
        sViewsWithIds.put(R.id.waterMarkContainer, 29);
        sViewsWithIds.put(R.id.btnClose, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds the card from slot 11, whose only binding is visibility driven by the isAgora value,
     * like the other isAgora views.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView11;

    /**
     * mapBindings walks the inflated tree once and returns an Object array of 31 entries. The
     * private constructor then casts that array into fields.
     */
    public ActivityVideoCallFuegoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Views and child bindings come from the bindings array by slot. A cast fails with
     * ClassCastException if the inflated layout puts a different view type in that slot.
     */
    private ActivityVideoCallFuegoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable local field ids. It matches the cases 0 to 10 handled
        // in onFieldChange.
        super(bindingComponent, root, 11
            , (com.quariria.databinding.FragmentVideoCallUiAnimationBinding) bindings[20]
            , (com.quariria.ui.call.video.opentok.views.VideoTokView) bindings[3]
            , (com.quariria.ui.call.video.agora.AgoraVideoView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.quariria.ui.call.video.opentok.views.VideoTokView) bindings[7]
            , (com.quariria.ui.call.video.agora.AgoraVideoView) bindings[8]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (com.quariria.databinding.IncludeVideoCallBottomBinding) bindings[19]
            , (com.quariria.databinding.FragmentVideoCallUiDetailFuegoBinding) bindings[17]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.fragment.app.FragmentContainerView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.quariria.databinding.FragmentVideoCallUiSimpleFuegoBinding) bindings[18]
            , (com.quariria.ui.call.video.opentok.views.VideoTokView) bindings[10]
            , (com.quariria.ui.call.video.agora.AgoraVideoView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.quariria.ui.call.video.opentok.views.VideoTokView) bindings[5]
            , (com.quariria.ui.call.video.agora.AgoraVideoView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            );
        // Links each included binding to this one, so a rebind the child asks for goes through
        // this binding. Its changes also reach onFieldChange with ids 2, 3, 8 and 9.
        setContainedBinding(this.animationUiContainer);
        // Clears the tag mapBindings used to find the view, so the view's tag is free for other
        // uses after mapping.
        this.bigFullVideoView.setTag(null);
        this.bigVideoView.setTag(null);
        this.bigVideoViewContainer.setTag(null);
        this.bottomSplitVideoView.setTag(null);
        this.bottomVideoView.setTag(null);
        this.btnSendMessage.setTag(null);
        setContainedBinding(this.controlContainer);
        setContainedBinding(this.detailUiContainer);
        this.etChat.setTag(null);
        // The root and the card have no public field in the superclass, so they are kept in the
        // private fields declared above.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.cardview.widget.CardView) bindings[11];
        this.mboundView11.setTag(null);
        setContainedBinding(this.simpleUiContainer);
        this.smallFullVideoView.setTag(null);
        this.smallVideoViewContainer.setTag(null);
        this.topSplitVideoView.setTag(null);
        this.topVideoView.setTag(null);
        this.tvWarningMessage.setTag(null);
        this.tvWaterMark.setTag(null);
        this.videoCallContainer.setTag(null);
        this.warningContainer.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // The only bit invalidateAll sets is flag 16, and every mask in executeBindings contains
        // 0x10000. So the first pass runs every block, including setIsFuego(true), which nothing
        // else triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs. Earlier bits are dropped, which is harmless because flag 16
        // alone already selects every block.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The children are invalidated too, so their own passes also recompute everything when
        // executeBindingsOn runs them at the end of executeBindings.
        detailUiContainer.invalidateAll();
        simpleUiContainer.invalidateAll();
        controlContainer.invalidateAll();
        animationUiContainer.invalidateAll();
        // Only schedules a pass. The views change later, in executeBindings, not on return from
        // this method.
        requestRebind();
    }

    /**
     * Returns true at the first dirty source: first this binding's own bits, then each child in
     * the order detail, simple, control, animation. With mDirtyFlags at 0 and all four children
     * clean, the result is false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailUiContainer.hasPendingBindings()) {
            return true;
        }
        if (simpleUiContainer.hasPendingBindings()) {
            return true;
        }
        if (controlContainer.hasPendingBindings()) {
            return true;
        }
        if (animationUiContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a numeric variable id to the typed setter with the same id. For example, 19 goes to
     * setSwipeTouchListener, which itself notifies 19. An unknown id returns false and leaves all
     * state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for a known id throws ClassCastException from the cast, not a
        // false return.
        if (8 == variableId) {
            setIsAgora((Boolean) variable);
        }
        else if (19 == variableId) {
            setSwipeTouchListener((com.quariria.util.OnSwipeTouchListener) variable);
        }
        else if (3 == variableId) {
            setChatViewModel((com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel) variable);
        }
        else if (1 == variableId) {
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
     * Only stores the value. Unlike the other setters, it sets no dirty bit, sends no notification
     * and asks for no rebind, and executeBindings never reads mIsAgora.
     */
    public void setIsAgora(@Nullable Boolean IsAgora) {
        this.mIsAgora = IsAgora;
    }
    /**
     * Sets flag 12, which only the 0x11000 block tests. So a new listener re-runs just the
     * touch-listener binding on the big video container.
     */
    public void setSwipeTouchListener(@Nullable com.quariria.util.OnSwipeTouchListener SwipeTouchListener) {
        this.mSwipeTouchListener = SwipeTouchListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(19);
        // Several setters called in a row each request a rebind, but their bits pile up in
        // mDirtyFlags and are handled together in the next executeBindings pass.
        super.requestRebind();
    }
    public void setChatViewModel(@Nullable com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel ChatViewModel) {
        this.mChatViewModel = ChatViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setAnimationViewModel(@Nullable com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel AnimationViewModel) {
        this.mAnimationViewModel = AnimationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Flag 15 (0x8000) is part of every viewModel-dependent mask. Swapping the view model
     * therefore re-reads all its LiveData and handlers and hands the new model to all four
     * children.
     */
    public void setViewModel(@Nullable com.quariria.ui.call.video.opentok.VideoTokViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Passes the owner on to every included binding as well. LiveData is only observed once a
     * lifecycle owner is set, so without this the children would not react to their LiveData.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        detailUiContainer.setLifecycleOwner(lifecycleOwner);
        simpleUiContainer.setLifecycleOwner(lifecycleOwner);
        controlContainer.setLifecycleOwner(lifecycleOwner);
        animationUiContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, or the slot of a contained
     * child (2, 3, 8, 9). Each case sets that slot's dirty bit. Returning true tells the base
     * class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAgora((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSmallVideoVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeControlContainer((com.quariria.databinding.IncludeVideoCallBottomBinding) object, fieldId);
            case 3 :
                return onChangeAnimationUiContainer((com.quariria.databinding.FragmentVideoCallUiAnimationBinding) object, fieldId);
            case 4 :
                return onChangeViewModelShowWarningLayer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelOnWaterMarkUserId((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowWaterMark((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSendImageRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeSimpleUiContainer((com.quariria.databinding.FragmentVideoCallUiSimpleFuegoBinding) object, fieldId);
            case 9 :
                return onChangeDetailUiContainer((com.quariria.databinding.FragmentVideoCallUiDetailFuegoBinding) object, fieldId);
            case 10 :
                return onChangeViewModelWarningMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 10 changes no bits and asks for no rebind.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the bit. Any other fieldId returns false, so no
     * rebind follows. The other handlers below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelIsAgora(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAgora, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmallVideoVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSmallVideoVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested by no mask in executeBindings. A child change only keeps mDirtyFlags
     * nonzero until the next pass clears it, and the child's values are refreshed by
     * executeBindingsOn.
     */
    private boolean onChangeControlContainer(com.quariria.databinding.IncludeVideoCallBottomBinding ControlContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationUiContainer(com.quariria.databinding.FragmentVideoCallUiAnimationBinding AnimationUiContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowWarningLayer(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowWarningLayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnWaterMarkUserId(androidx.lifecycle.LiveData<java.lang.String> ViewModelOnWaterMarkUserId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowWaterMark(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowWaterMark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendImageRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSendImageRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSimpleUiContainer(com.quariria.databinding.FragmentVideoCallUiSimpleFuegoBinding SimpleUiContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailUiContainer(com.quariria.databinding.FragmentVideoCallUiDetailFuegoBinding DetailUiContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarningMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelWarningMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and zeroes the flags in one locked step. Any change that arrives during
        // this pass sets fresh bits and leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false. A block whose mask does not match leaves its value
        // untouched, and that value is only used inside the write block with the same mask.
        java.lang.Boolean viewModelIsAgoraGetValue = null;
        com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel chatViewModel = mChatViewModel;
        com.quariria.ui.call.video.opentok.VideoTokViewModel viewModel = mViewModel;
        com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel animationViewModel = mAnimationViewModel;
        boolean viewModelIsAgoraB = false;
        java.lang.Boolean viewModelSmallVideoVisibilityGetValue = null;
        com.quariria.util.OnSwipeTouchListener swipeTouchListener = mSwipeTouchListener;
        java.lang.Boolean viewModelShowWarningLayerGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAgora = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWarningMessage = null;
        java.lang.String viewModelWarningMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSendImageRes = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowWarningLayer = null;
        java.lang.Boolean viewModelIsAgoraGetValueNot = null;
        java.lang.Integer viewModelSendImageResGetValue = null;
        java.lang.String viewModelOnWaterMarkUserIdGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOnWaterMarkUserId = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSmallVideoVisibility = null;
        android.text.TextWatcher viewModelCustomTextWatcher = null;
        java.lang.Boolean viewModelShowWaterMarkGetValue = null;
        android.view.View.OnKeyListener viewModelOnKeyListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowWaterMark = null;

        // Mask 0x18001 is isAgora, viewModel or invalidateAll. For example, after setViewModel the
        // flags are 0x8000, and 0x8000 & 0x18001 is nonzero, so isAgora is re-read.
        if ((dirtyFlags & 0x18001L) != 0) {


                // A null view model leaves the LiveData null. The registration below then drops
                // any earlier observer on slot 0, and every isAgora-driven view receives a null or
                // true value.
                if (viewModel != null) {
                    // read viewModel.isAgora
                    viewModelIsAgora = viewModel.isAgora();
                }
                // Observes the current LiveData under id 0, so a later change calls onFieldChange
                // case 0 and sets 0x1. The registration has to happen before getValue so that no
                // change is missed between the two.
                updateLiveDataRegistration(0, viewModelIsAgora);


                // With a null LiveData or a null value, safeUnbox gives false and the negation
                // gives true. So the VideoTokView views get TRUE while the Agora views get null.
                if (viewModelIsAgora != null) {
                    // read viewModel.isAgora.getValue()
                    viewModelIsAgoraGetValue = viewModelIsAgora.getValue();
                }

                // read safeUnbox(viewModel.isAgora.getValue())
                viewModelIsAgoraB = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAgoraGetValue);


                // read !safeUnbox(viewModel.isAgora.getValue())
                viewModelIsAgoraGetValueNot = !viewModelIsAgoraB;
        }
        // The remaining LiveData blocks follow the same pattern, each with its own id and bit: 1
        // for smallVideoVisibility, 4 for showWarningLayer, 5 for onWaterMarkUserId, 6 for
        // showWaterMark, 7 for sendImageRes and 10 for warningMessage.
        if ((dirtyFlags & 0x18002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.smallVideoVisibility
                    viewModelSmallVideoVisibility = viewModel.getSmallVideoVisibility();
                }
                updateLiveDataRegistration(1, viewModelSmallVideoVisibility);


                if (viewModelSmallVideoVisibility != null) {
                    // read viewModel.smallVideoVisibility.getValue()
                    viewModelSmallVideoVisibilityGetValue = viewModelSmallVideoVisibility.getValue();
                }
        }
        if ((dirtyFlags & 0x18010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showWarningLayer
                    viewModelShowWarningLayer = viewModel.getShowWarningLayer();
                }
                updateLiveDataRegistration(4, viewModelShowWarningLayer);


                if (viewModelShowWarningLayer != null) {
                    // read viewModel.showWarningLayer.getValue()
                    viewModelShowWarningLayerGetValue = viewModelShowWarningLayer.getValue();
                }
        }
        if ((dirtyFlags & 0x18020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.onWaterMarkUserId
                    viewModelOnWaterMarkUserId = viewModel.getOnWaterMarkUserId();
                }
                updateLiveDataRegistration(5, viewModelOnWaterMarkUserId);


                if (viewModelOnWaterMarkUserId != null) {
                    // read viewModel.onWaterMarkUserId.getValue()
                    viewModelOnWaterMarkUserIdGetValue = viewModelOnWaterMarkUserId.getValue();
                }
        }
        if ((dirtyFlags & 0x18040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showWaterMark
                    viewModelShowWaterMark = viewModel.getShowWaterMark();
                }
                updateLiveDataRegistration(6, viewModelShowWaterMark);


                if (viewModelShowWaterMark != null) {
                    // read viewModel.showWaterMark.getValue()
                    viewModelShowWaterMarkGetValue = viewModelShowWaterMark.getValue();
                }
        }
        if ((dirtyFlags & 0x18080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.sendImageRes
                    viewModelSendImageRes = viewModel.getSendImageRes();
                }
                updateLiveDataRegistration(7, viewModelSendImageRes);


                if (viewModelSendImageRes != null) {
                    // read viewModel.sendImageRes.getValue()
                    viewModelSendImageResGetValue = viewModelSendImageRes.getValue();
                }
        }
        // The text watcher and key listener are plain getters, not LiveData. They are read again
        // only when the view model is replaced or on invalidateAll, not when the model's own state
        // changes.
        if ((dirtyFlags & 0x18000L) != 0) {



                if (viewModel != null) {
                    // read viewModel::getCustomTextWatcher
                    viewModelCustomTextWatcher = viewModel.getCustomTextWatcher();
                    // read viewModel::getOnKeyListener
                    viewModelOnKeyListener = viewModel.getOnKeyListener();
                }
        }
        if ((dirtyFlags & 0x18400L) != 0) {


                if (viewModel != null) {
                    // read viewModel.warningMessage
                    viewModelWarningMessage = viewModel.getWarningMessage();
                }
                updateLiveDataRegistration(10, viewModelWarningMessage);


                if (viewModelWarningMessage != null) {
                    // read viewModel.warningMessage.getValue()
                    viewModelWarningMessageGetValue = viewModelWarningMessage.getValue();
                }
        }
        // The animation view model goes to both the animation and the control child. Mask 0x14000
        // runs this block only on setAnimationViewModel or invalidateAll.
        if ((dirtyFlags & 0x14000L) != 0) {

            this.animationUiContainer.setAnimationViewModel(animationViewModel);
            this.controlContainer.setAnimationViewModel(animationViewModel);
        }
        // This block tests only the invalidateAll bit, so isFuego is pushed as true on the first
        // pass and after each later invalidateAll.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.animationUiContainer.setIsFuego(true);
        }
        // Swapping the view model re-sends it to all four children and re-attaches the key and
        // text handlers on the chat field. A null model passes null handlers to these adapters.
        if ((dirtyFlags & 0x18000L) != 0) {

            this.animationUiContainer.setViewModel(viewModel);
            this.controlContainer.setViewModel(viewModel);
            this.detailUiContainer.setViewModel(viewModel);
            com.quariria.ui.adapter.CommonBindingAdapter.editKeyAction(this.etChat, viewModelOnKeyListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextWatcher(this.etChat, viewModelCustomTextWatcher);
            this.simpleUiContainer.setViewModel(viewModel);
        }
        // The views split into two sets driven by opposite values. The bigVideoView,
        // bottomVideoView, topVideoView and card take the isAgora value. The bigFullVideoView,
        // bottomSplitVideoView, smallFullVideoView and topSplitVideoView take its negation, so
        // only one set is meant to be shown at a time.
        if ((dirtyFlags & 0x18001L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.bigFullVideoView, viewModelIsAgoraGetValueNot, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.bigVideoView, viewModelIsAgoraGetValue, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.bottomSplitVideoView, viewModelIsAgoraGetValueNot, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.bottomVideoView, viewModelIsAgoraGetValue, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.mboundView11, viewModelIsAgoraGetValue, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.smallFullVideoView, viewModelIsAgoraGetValueNot, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.topSplitVideoView, viewModelIsAgoraGetValueNot, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.topVideoView, viewModelIsAgoraGetValue, true);
        }
        // The touch listener goes on the big video container. Mask 0x11000 means only
        // setSwipeTouchListener or invalidateAll reattach it.
        if ((dirtyFlags & 0x11000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnTouchListener(this.bigVideoViewContainer, swipeTouchListener);
        }
        // May pass a null Integer when the LiveData or its value is null. How that is handled is
        // left to the adapter.
        if ((dirtyFlags & 0x18080L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setImageResource(this.btnSendMessage, viewModelSendImageResGetValue);
        }
        // Only the detail child receives the chat view model, and only when flag 13 or
        // invalidateAll is set.
        if ((dirtyFlags & 0x12000L) != 0) {

            this.detailUiContainer.setChatViewModel(chatViewModel);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // The last four LiveData write blocks use null as the third visibility argument, while
            // the isAgora views above pass true.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.smallVideoViewContainer, viewModelSmallVideoVisibilityGetValue, null);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningMessage, viewModelWarningMessageGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWaterMark, viewModelOnWaterMarkUserIdGetValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.tvWaterMark, viewModelShowWaterMarkGetValue, null);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.warningContainer, viewModelShowWarningLayerGetValue, null);
        }
        // The children run their own pending bindings last, after this pass has pushed new view
        // models and values into them, so they bind against the updated inputs in one pass.
        executeBindingsOn(detailUiContainer);
        executeBindingsOn(simpleUiContainer);
        executeBindingsOn(controlContainer);
        executeBindingsOn(animationUiContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isAgora
        flag 1 (0x2L): viewModel.smallVideoVisibility
        flag 2 (0x4L): controlContainer
        flag 3 (0x8L): animationUiContainer
        flag 4 (0x10L): viewModel.showWarningLayer
        flag 5 (0x20L): viewModel.onWaterMarkUserId
        flag 6 (0x40L): viewModel.showWaterMark
        flag 7 (0x80L): viewModel.sendImageRes
        flag 8 (0x100L): simpleUiContainer
        flag 9 (0x200L): detailUiContainer
        flag 10 (0x400L): viewModel.warningMessage
        flag 12 (0x1000L): swipeTouchListener
        flag 13 (0x2000L): chatViewModel
        flag 14 (0x4000L): animationViewModel
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): invalidateAll
    flag mapping end*/
}
