/*
 * Binds the video-call screen's views, five included sub-layouts, six settable variables and the
 * LiveData those variables expose, and keeps them in step through one long dirty mask. Bits 0 to
 * 20 match the local observable field ids used by onFieldChange and updateLiveDataRegistration,
 * bits 21 to 26 belong to the six setters, and bit 27 (0x8000000) requests a full refresh. Setters
 * and LiveData changes only set bits and request a rebind. executeBindings later snapshots and
 * clears the mask under the lock, reads just the values whose bits are set, re-registers observers
 * and pushes the values into views. The included bindings get the view model, listeners and
 * lifecycle owner from here, and their own pending bindings run at the end of each pass.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * The constructor resolves every view slot once. After that, all work is driven by mDirtyFlags and
 * the binding framework's rebind scheduling.
 */
public class ActivityVideoCallBindingImpl extends ActivityVideoCallBinding  {

    /**
     * Describes the five layouts included directly under the root, slot 0. The 42 passed in is the
     * total slot count, the same count the public constructor gives mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // Entry i of the three arrays belongs together: the i-th layout name, its slot in the
        // bindings array and its layout resource. For example, fragment_video_call_ui_simple lands
        // in slot 31, which the private constructor casts to FragmentVideoCallUiSimpleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_video_call_ui_detail", "fragment_video_call_ui_simple", "fragment_video_call_ui_animation", "fragment_video_call_ui_coach_mark", "fragment_video_call_ui_tease_gift_coach_mark"},
            new int[] {30, 31, 32, 33, 34},
            new int[] {com.quariria.R.layout.fragment_video_call_ui_detail, com.quariria.R.layout.fragment_video_call_ui_simple, com.quariria.R.layout.fragment_video_call_ui_animation, com.quariria.R.layout.fragment_video_call_ui_coach_mark, com.quariria.R.layout.fragment_video_call_ui_tease_gift_coach_mark});
        // Maps view ids to slots 35 to 41, after the included layouts' slots 30 to 34. This keeps
        // every slot number unique within 0..41.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 35);
        sViewsWithIds.put(R.id.container_video_call_split_mode, 36);
        sViewsWithIds.put(R.id.container_bottom_ui, 37);
        sViewsWithIds.put(R.id.btn_close_warning_layer, 38);
        sViewsWithIds.put(R.id.container_gift_box, 39);
        sViewsWithIds.put(R.id.btn_use_double, 40);
        sViewsWithIds.put(R.id.container_water_mark, 41);
    }

    /**
     * Pending-work mask shared by the setters, the change handlers and executeBindings; every read
     * and write happens inside synchronized(this). It starts with all bits set, but the
     * constructor's invalidateAll replaces that with the single bit 0x8000000 before any pass can
     * run.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root once and fills a 42-element array in which each view or
     * included binding sits at its fixed slot. It then delegates to the private constructor, which
     * unpacks that array.
     */
    public ActivityVideoCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass expects, in the superclass's parameter order. If
     * a slot holds an object of another type, the cast throws ClassCastException here, so slot
     * numbers and casts must change together.
     */
    private ActivityVideoCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of local observable fields, ids 0 to 20. This is exactly the range that
        // onFieldChange dispatches and that the updateLiveDataRegistration calls use.
        super(bindingComponent, root, 21
            , (com.quariria.ui.call.video.agora.AgoraVideoView) bindings[3]
            , (com.quariria.ui.call.video.agora.AgoraVideoView) bindings[7]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[20]
            , (com.quariria.ui.widget.animation.CustomAssetLottieAnimationView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageButton) bindings[15]
            , (com.quariria.ui.widget.animation.CustomAssetLottieAnimationView) bindings[40]
            , (com.quariria.ui.widget.ResizableConstraintView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.quariria.ui.widget.ResizableConstraintView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.EditText) bindings[21]
            , (com.quariria.databinding.FragmentVideoCallUiAnimationBinding) bindings[32]
            , (com.quariria.databinding.FragmentVideoCallUiCoachMarkBinding) bindings[33]
            , (com.quariria.databinding.FragmentVideoCallUiDetailBinding) bindings[30]
            , (com.quariria.databinding.FragmentVideoCallUiSimpleBinding) bindings[31]
            , (com.quariria.databinding.FragmentVideoCallUiTeaseGiftCoachMarkBinding) bindings[34]
            , (com.dinuscxj.progressbar.CircleProgressBar) bindings[17]
            , (com.quariria.ui.widget.LockableScrollView) bindings[35]
            , (com.quariria.ui.call.video.agora.AgoraVideoView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (com.quariria.ui.call.video.agora.AgoraVideoView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (com.quariria.ui.call.video.opentok.views.VideoTokView) bindings[2]
            , (com.quariria.ui.call.video.opentok.views.VideoTokView) bindings[6]
            , (com.quariria.ui.call.video.opentok.views.VideoTokView) bindings[9]
            , (com.quariria.ui.call.video.opentok.views.VideoTokView) bindings[4]
            );
        // Clears the tags mapBindings relied on to find each view's slot; from here on the views
        // are reached through the fields filled by the super constructor.
        this.bigVideoView.setTag(null);
        this.bottomVideoView.setTag(null);
        this.btnActivateCoachMark.setTag(null);
        this.btnCallDone.setTag(null);
        this.btnChat.setTag(null);
        this.btnGallery.setTag(null);
        this.btnGiftBox.setTag(null);
        this.btnLike.setTag(null);
        this.btnMic.setTag(null);
        this.btnSend.setTag(null);
        this.btnSound.setTag(null);
        this.btnVideoBig.setTag(null);
        this.btnVideoSmall.setTag(null);
        this.containerBottomControl.setTag(null);
        this.containerInputChat.setTag(null);
        this.containerUseDouble.setTag(null);
        this.containerVideoCall.setTag(null);
        this.containerWarningLayer.setTag(null);
        this.editTextChat.setTag(null);
        // Links each included binding to this one, so that a rebind requested inside a sub-layout
        // is scheduled through this binding.
        setContainedBinding(this.layoutUiAnimation);
        setContainedBinding(this.layoutUiCoachMark);
        setContainedBinding(this.layoutUiDetail);
        setContainedBinding(this.layoutUiSimple);
        setContainedBinding(this.layoutUiTeaseCoachMark);
        this.likeProgressBar.setTag(null);
        this.smallVideoView.setTag(null);
        this.textLikeCount.setTag(null);
        this.textUseDoubleRemainTime.setTag(null);
        this.topVideoView.setTag(null);
        this.tvWarning.setTag(null);
        this.tvWaterMark.setTag(null);
        this.videoViewBig.setTag(null);
        this.videoViewBottom.setTag(null);
        this.videoViewSmall.setTag(null);
        this.videoViewTop.setTag(null);
        // Stores this binding as the root view's tag, which is how the data binding library finds
        // the existing binding for an already bound root.
        setRootTag(root);
        // Must come last in the constructor. It uses the included-binding fields assigned above,
        // and the full-refresh bit it sets makes the first pass write every view.
        invalidateAll();
    }

    /**
     * Assigns the mask rather than OR-ing into it. Bit 0x8000000 is part of every mask tested in
     * executeBindings, so any other pending bits are already covered by it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // The five included bindings are invalidated first, so that the single rebind request
        // below refreshes the whole tree.
        layoutUiDetail.invalidateAll();
        layoutUiSimple.invalidateAll();
        layoutUiAnimation.invalidateAll();
        layoutUiCoachMark.invalidateAll();
        layoutUiTeaseCoachMark.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own mask is non-zero, or if any of the five included bindings
     * has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the own mask needs the lock. The child checks run after it is released and stop at
        // the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutUiDetail.hasPendingBindings()) {
            return true;
        }
        if (layoutUiSimple.hasPendingBindings()) {
            return true;
        }
        if (layoutUiAnimation.hasPendingBindings()) {
            return true;
        }
        if (layoutUiCoachMark.hasPendingBindings()) {
            return true;
        }
        if (layoutUiTeaseCoachMark.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a value set by numeric id to the matching typed setter. The ids 4, 19, 3, 1, 18 and
     * 20 are the same ones those setters pass to notifyPropertyChanged. An unknown id changes
     * nothing and returns false, and a value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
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
     * This setter shows the pattern all six setters follow: store the field, set the variable's
     * own bit under the lock, notify property listeners with the id setVariable uses, then request
     * a rebind. Here the bit is 0x200000 (bit 21), which executeBindings tests together with bit
     * 27 as 0x8200000.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // The bit is set before the rebind request, so the pass that request schedules finds it in
        // the snapshot.
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 (bit 22). Its only consumer is the touch listener on btnVideoBig, applied under
     * mask 0x8400000.
     */
    @Override
    public void setSwipeTouchListener(@Nullable com.quariria.util.OnSwipeTouchListener SwipeTouchListener) {
        this.mSwipeTouchListener = SwipeTouchListener;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x800000 (bit 23). The chat view model is not read in this class. It is only forwarded
     * to layoutUiDetail under mask 0x8800000.
     */
    @Override
    public void setChatViewModel(@Nullable com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel ChatViewModel) {
        this.mChatViewModel = ChatViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x1000000 (bit 24) does two things. It re-reads playGiftBoxLottieAnimation under mask
     * 0x9000040, and it forwards the model to layoutUiAnimation under mask 0x9000000.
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
     * Bit 0x2000000 (bit 25). Under mask 0xa000000 the one listener is attached to thirteen views
     * and passed to four included bindings.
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
     * Bit 0x4000000 (bit 26) appears in every per-LiveData mask from 0xc000001 to 0xc040000.
     * Swapping the view model therefore re-reads and re-registers all of its LiveData, and it also
     * forwards the model to the five included bindings.
     */
    @Override
    public void setViewModel(@Nullable com.quariria.ui.call.video.opentok.VideoTokViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all five included bindings. Their LiveData observers then follow
     * the same lifecycle as this binding's own observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutUiDetail.setLifecycleOwner(lifecycleOwner);
        layoutUiSimple.setLifecycleOwner(lifecycleOwner);
        layoutUiAnimation.setLifecycleOwner(lifecycleOwner);
        layoutUiCoachMark.setLifecycleOwner(lifecycleOwner);
        layoutUiTeaseCoachMark.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object registered under localFieldId changes. Each case marks bit 1 <<
     * localFieldId, so a change on id 15 (likeProgressPercent) sets 0x8000. A true return tells
     * the framework a rebind is needed; ids outside 0 to 20 fall through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAgora((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSmallVideoVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLikeBadgeCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUseDoubleVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMuteMic((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelUseDoubleRemainTimeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAnimationViewModelPlayGiftBoxLottieAnimation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelOnWaterMarkUserId((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelShowWaterMark((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelEnableCoachMark((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelWarningMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeLayoutUiCoachMark((com.quariria.databinding.FragmentVideoCallUiCoachMarkBinding) object, fieldId);
            case 12 :
                return onChangeViewModelMuteSound((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeLayoutUiDetail((com.quariria.databinding.FragmentVideoCallUiDetailBinding) object, fieldId);
            case 14 :
                return onChangeViewModelShowWarningLayer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelLikeProgressPercent((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelSendImageRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeLayoutUiSimple((com.quariria.databinding.FragmentVideoCallUiSimpleBinding) object, fieldId);
            case 18 :
                return onChangeViewModelUseDoubleRemainTimeVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeLayoutUiTeaseCoachMark((com.quariria.databinding.FragmentVideoCallUiTeaseGiftCoachMarkBinding) object, fieldId);
            case 20 :
                return onChangeLayoutUiAnimation((com.quariria.databinding.FragmentVideoCallUiAnimationBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The handlers below all share this shape. Only fieldId 0 marks the bit, and 0 is the id a
     * LiveData change is reported with. This bit, 0x1, is later tested as 0xc000001, which drives
     * the visibility of all eight video views at once.
     */
    private boolean onChangeViewModelIsAgora(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAgora, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2. Under mask 0xc000002 it controls btnVideoSmall's visibility.
     */
    private boolean onChangeViewModelSmallVideoVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSmallVideoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4. Under mask 0xc000004 it rewrites textLikeCount's text.
     */
    private boolean onChangeViewModelLikeBadgeCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelLikeBadgeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseDoubleVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUseDoubleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10. Under mask 0xc000010 it sets btnMic's selected state.
     */
    private boolean onChangeViewModelMuteMic(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMuteMic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 covers only textUseDoubleRemainTime's text. The same view's visibility has its own
     * bit, 0x40000, so either one can change without rewriting the other.
     */
    private boolean onChangeViewModelUseDoubleRemainTimeText(androidx.lifecycle.LiveData<java.lang.String> ViewModelUseDoubleRemainTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is the one LiveData bit owned by the animation view model rather than by viewModel.
     * For that reason it is tested together with bit 24 (0x9000040) instead of bit 26.
     */
    private boolean onChangeAnimationViewModelPlayGiftBoxLottieAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> AnimationViewModelPlayGiftBoxLottieAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 sets tvWaterMark's text. Its visibility is bit 0x100 below, so text and visibility
     * refresh independently.
     */
    private boolean onChangeViewModelOnWaterMarkUserId(androidx.lifecycle.LiveData<java.lang.String> ViewModelOnWaterMarkUserId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowWaterMark(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowWaterMark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200. Under mask 0xc000200 it controls btnActivateCoachMark's visibility.
     */
    private boolean onChangeViewModelEnableCoachMark(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnableCoachMark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400. Under mask 0xc000400 it rewrites tvWarning's text.
     */
    private boolean onChangeViewModelWarningMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelWarningMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutUiCoachMark(com.quariria.databinding.FragmentVideoCallUiCoachMarkBinding LayoutUiCoachMark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000. Under mask 0xc001000 it sets btnSound's selected state.
     */
    private boolean onChangeViewModelMuteSound(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMuteSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutUiDetail(com.quariria.databinding.FragmentVideoCallUiDetailBinding LayoutUiDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000. Under mask 0xc004000 it controls containerWarningLayer's visibility.
     */
    private boolean onChangeViewModelShowWarningLayer(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowWarningLayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000. Under mask 0xc008000 it sets likeProgressBar's progress.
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
     * Bit 0x10000. Under mask 0xc010000 it sets btnSend's image resource.
     */
    private boolean onChangeViewModelSendImageRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSendImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutUiSimple(com.quariria.databinding.FragmentVideoCallUiSimpleBinding LayoutUiSimple, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000. Under mask 0xc040000 it controls textUseDoubleRemainTime's visibility.
     */
    private boolean onChangeViewModelUseDoubleRemainTimeVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUseDoubleRemainTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutUiTeaseCoachMark(com.quariria.databinding.FragmentVideoCallUiTeaseGiftCoachMarkBinding LayoutUiTeaseCoachMark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutUiAnimation(com.quariria.databinding.FragmentVideoCallUiAnimationBinding LayoutUiAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in stages. It snapshots and clears the mask, then computes a value for every dirty
     * input, reading LiveData and refreshing observer registrations as it goes. Next it writes to
     * views and included bindings, guarded by the same masks as the reads. Finally it runs the
     * included bindings' own passes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the zeroing happen in one locked step. A change that arrives during the
        // pass therefore sets a fresh bit and leads to another pass; it is neither lost nor
        // cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied into a local once, so every use below in this pass sees the same
        // objects.
        android.view.View.OnClickListener clickListener = mClickListener;
        com.quariria.util.OnSwipeTouchListener swipeTouchListener = mSwipeTouchListener;
        com.quariria.ui.call.video.opentok.viewmodels.ChatItemViewModel chatViewModel = mChatViewModel;
        com.quariria.ui.call.video.opentok.viewmodels.AnimationViewModel animationViewModel = mAnimationViewModel;
        com.quariria.util.SafeClick.OnSafeClickListener singleClickListener = mSingleClickListener;
        com.quariria.ui.call.video.opentok.VideoTokViewModel viewModel = mViewModel;
        // These locals start as null or false and keep that value when their read block is skipped
        // or the model is null. A view write runs only when its mask is dirty, and in that case
        // the matching read block ran too. So a null reaches a view only as the current result of
        // a dirty read.
        java.lang.Boolean viewModelGetEnableCoachMarkBoolean = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLikeBadgeCount = null;
        java.lang.String viewModelLikeBadgeCountGetValue = null;
        java.lang.Boolean viewModelIsAgoraGetValue = null;
        boolean viewModelIsAgoraViewModelIsBoolean = false;
        java.lang.String viewModelGetWarningMessageGet = null;
        java.lang.Boolean viewModelGetMuteSoundBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUseDoubleVisibility = null;
        java.lang.Integer viewModelGetSendImageResGet = null;
        java.lang.Boolean viewModelGetMuteMicBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowWarningLayer = null;
        java.lang.Boolean viewModelGetUseDoubleVisibilityBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSmallVideoVisibility = null;
        java.lang.Integer viewModelGetLikeProgressPercentGet = null;
        java.lang.Boolean viewModelGetShowWarningLayerBoolean = null;
        // Nothing in this method reassigns this local. The full-refresh branch therefore passes
        // false to layoutUiAnimation.setIsFuego.
        boolean viewAnimationViewModelIsFuego = false;
        java.lang.Boolean viewModelSmallVideoVisibilityBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowWaterMark = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOnWaterMarkUserId = null;
        java.lang.String viewModelOnWaterMarkUserIdGetValue = null;
        java.lang.Boolean viewModelGetUseDoubleRemainTimeVisibilityBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableCoachMark = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> animationViewModelPlayGiftBoxLottieAnimation = null;
        java.lang.Boolean animationViewModelPlayGiftBoxLottieAnimationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAgora = null;
        java.lang.Boolean viewModelGetShowWaterMarkBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMuteSound = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLikeProgressPercent = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMuteMic = null;
        android.text.TextWatcher viewModelGetCustomTextWatcherTextWatcher = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWarningMessage = null;
        android.view.View.OnKeyListener viewModelGetOnKeyListenerOnKeyListener = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSendImageRes = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUseDoubleRemainTimeText = null;
        java.lang.String viewModelUseDoubleRemainTimeTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUseDoubleRemainTimeVisibility = null;

        // Runs when bit 24 (animation model set), bit 6 (its LiveData changed) or bit 27 (full
        // refresh) is dirty.
        if ((dirtyFlags & 0x9000040L) != 0) {

                // A null animation model leaves the LiveData null. Registering null then drops any
                // observer left on the previous LiveData.
                if (animationViewModel != null) {
                    // read animationViewModel.playGiftBoxLottieAnimation
                    animationViewModelPlayGiftBoxLottieAnimation = animationViewModel.getPlayGiftBoxLottieAnimation();
                }
                // Registration happens before the value is read, so this binding always observes
                // whichever LiveData the model currently returns. When the instance differs from
                // the last registered one, the old observer is removed.
                updateLiveDataRegistration(6, animationViewModelPlayGiftBoxLottieAnimation);


                if (animationViewModelPlayGiftBoxLottieAnimation != null) {
                    // read animationViewModel.playGiftBoxLottieAnimation.getValue()
                    animationViewModelPlayGiftBoxLottieAnimationGetValue = animationViewModelPlayGiftBoxLottieAnimation.getValue();
                }
        }
        // Outer gate for every viewModel read. It combines bits 26 and 27 with the view-model
        // LiveData ids 0–5, 7–10, 12, 14–16 and 18.
        if ((dirtyFlags & 0xc05d7bfL) != 0) {


            // Trace for isAgora. If its LiveData holds null, viewModelIsAgoraGetValue stays null
            // and safeUnbox gives false, so the negated local becomes true. In that case the four
            // *VideoView fields receive null and the four videoView* fields receive true in the
            // setVisibility calls further down.
            if ((dirtyFlags & 0xc000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAgora
                        viewModelIsAgora = viewModel.isAgora();
                    }
                    // Re-registers id 0 on every pass through this block, even when the same
                    // LiveData comes back. That keeps observation correct after the view model has
                    // been replaced.
                    updateLiveDataRegistration(0, viewModelIsAgora);


                    if (viewModelIsAgora != null) {
                        // read viewModel.isAgora.getValue()
                        viewModelIsAgoraGetValue = viewModelIsAgora.getValue();
                    }


                    // read !viewModel.isAgora.getValue(), null counts as false
                    viewModelIsAgoraViewModelIsBoolean = !ViewDataBinding.safeUnbox(viewModelIsAgoraGetValue);
            }
            // The blocks below follow one pattern. Each fetches a LiveData from viewModel (null
            // when viewModel is null), registers it under its local id, then reads its current
            // value, which may itself be null.
            if ((dirtyFlags & 0xc000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smallVideoVisibility
                        viewModelSmallVideoVisibility = viewModel.getSmallVideoVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelSmallVideoVisibility);


                    if (viewModelSmallVideoVisibility != null) {
                        // read viewModel.smallVideoVisibility.getValue()
                        viewModelSmallVideoVisibilityBoolean = viewModelSmallVideoVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000004L) != 0) {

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
            if ((dirtyFlags & 0xc000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useDoubleVisibility
                        viewModelUseDoubleVisibility = viewModel.getUseDoubleVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelUseDoubleVisibility);


                    if (viewModelUseDoubleVisibility != null) {
                        // read viewModel.useDoubleVisibility.getValue()
                        viewModelGetUseDoubleVisibilityBoolean = viewModelUseDoubleVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.muteMic
                        viewModelMuteMic = viewModel.getMuteMic();
                    }
                    updateLiveDataRegistration(4, viewModelMuteMic);


                    if (viewModelMuteMic != null) {
                        // read viewModel.muteMic.getValue()
                        viewModelGetMuteMicBoolean = viewModelMuteMic.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useDoubleRemainTimeText
                        viewModelUseDoubleRemainTimeText = viewModel.getUseDoubleRemainTimeText();
                    }
                    updateLiveDataRegistration(5, viewModelUseDoubleRemainTimeText);


                    if (viewModelUseDoubleRemainTimeText != null) {
                        // read viewModel.useDoubleRemainTimeText.getValue()
                        viewModelUseDoubleRemainTimeTextGetValue = viewModelUseDoubleRemainTimeText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onWaterMarkUserId
                        viewModelOnWaterMarkUserId = viewModel.getOnWaterMarkUserId();
                    }
                    updateLiveDataRegistration(7, viewModelOnWaterMarkUserId);


                    if (viewModelOnWaterMarkUserId != null) {
                        // read viewModel.onWaterMarkUserId.getValue()
                        viewModelOnWaterMarkUserIdGetValue = viewModelOnWaterMarkUserId.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showWaterMark
                        viewModelShowWaterMark = viewModel.getShowWaterMark();
                    }
                    updateLiveDataRegistration(8, viewModelShowWaterMark);


                    if (viewModelShowWaterMark != null) {
                        // read viewModel.showWaterMark.getValue()
                        viewModelGetShowWaterMarkBoolean = viewModelShowWaterMark.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableCoachMark
                        viewModelEnableCoachMark = viewModel.getEnableCoachMark();
                    }
                    updateLiveDataRegistration(9, viewModelEnableCoachMark);


                    if (viewModelEnableCoachMark != null) {
                        // read viewModel.enableCoachMark.getValue()
                        viewModelGetEnableCoachMarkBoolean = viewModelEnableCoachMark.getValue();
                    }
            }
            if ((dirtyFlags & 0xc000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.warningMessage
                        viewModelWarningMessage = viewModel.getWarningMessage();
                    }
                    updateLiveDataRegistration(10, viewModelWarningMessage);


                    if (viewModelWarningMessage != null) {
                        // read viewModel.warningMessage.getValue()
                        viewModelGetWarningMessageGet = viewModelWarningMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0xc001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.muteSound
                        viewModelMuteSound = viewModel.getMuteSound();
                    }
                    updateLiveDataRegistration(12, viewModelMuteSound);


                    if (viewModelMuteSound != null) {
                        // read viewModel.muteSound.getValue()
                        viewModelGetMuteSoundBoolean = viewModelMuteSound.getValue();
                    }
            }
            if ((dirtyFlags & 0xc004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showWarningLayer
                        viewModelShowWarningLayer = viewModel.getShowWarningLayer();
                    }
                    updateLiveDataRegistration(14, viewModelShowWarningLayer);


                    if (viewModelShowWarningLayer != null) {
                        // read viewModel.showWarningLayer.getValue()
                        viewModelGetShowWarningLayerBoolean = viewModelShowWarningLayer.getValue();
                    }
            }
            if ((dirtyFlags & 0xc008000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.likeProgressPercent
                        viewModelLikeProgressPercent = viewModel.getLikeProgressPercent();
                    }
                    updateLiveDataRegistration(15, viewModelLikeProgressPercent);


                    if (viewModelLikeProgressPercent != null) {
                        // read viewModel.likeProgressPercent.getValue()
                        viewModelGetLikeProgressPercentGet = viewModelLikeProgressPercent.getValue();
                    }
            }
            if ((dirtyFlags & 0xc010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendImageRes
                        viewModelSendImageRes = viewModel.getSendImageRes();
                    }
                    updateLiveDataRegistration(16, viewModelSendImageRes);


                    if (viewModelSendImageRes != null) {
                        // read viewModel.sendImageRes.getValue()
                        viewModelGetSendImageResGet = viewModelSendImageRes.getValue();
                    }
            }
            // Mask 0xc000000 holds only bits 26 and 27. The text watcher and key listener are
            // plain values, not LiveData, so they are re-read only on a view-model swap or a full
            // refresh, and no observer is registered for them.
            if ((dirtyFlags & 0xc000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customTextWatcher
                        viewModelGetCustomTextWatcherTextWatcher = viewModel.getCustomTextWatcher();
                        // read viewModel.onKeyListener
                        viewModelGetOnKeyListenerOnKeyListener = viewModel.getOnKeyListener();
                    }
            }
            if ((dirtyFlags & 0xc040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useDoubleRemainTimeVisibility
                        viewModelUseDoubleRemainTimeVisibility = viewModel.getUseDoubleRemainTimeVisibility();
                    }
                    updateLiveDataRegistration(18, viewModelUseDoubleRemainTimeVisibility);


                    if (viewModelUseDoubleRemainTimeVisibility != null) {
                        // read viewModel.useDoubleRemainTimeVisibility.getValue()
                        viewModelGetUseDoubleRemainTimeVisibilityBoolean = viewModelUseDoubleRemainTimeVisibility.getValue();
                    }
            }
        }
        // View writes start here. Each one is guarded by the same mask as the read that produced
        // its value earlier in this pass.
        if ((dirtyFlags & 0xc000002L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnVideoSmall, viewModelSmallVideoVisibilityBoolean, null);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUseDoubleRemainTime, viewModelUseDoubleRemainTimeTextGetValue);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnActivateCoachMark, viewModelGetEnableCoachMarkBoolean, true);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {

            // setSelect receives the raw Boolean from muteMic, so a null value is passed on
            // unchanged rather than being unboxed here.
            com.quariria.ui.adapter.CommonBindingAdapter.setSelect(this.btnMic, viewModelGetMuteMicBoolean);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarning, viewModelGetWarningMessageGet);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textUseDoubleRemainTime, viewModelGetUseDoubleRemainTimeVisibilityBoolean, null);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLikeCount, viewModelLikeBadgeCountGetValue);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setImageResource(this.btnSend, viewModelGetSendImageResGet);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setSelect(this.btnSound, viewModelGetMuteSoundBoolean);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerWarningLayer, viewModelGetShowWarningLayerBoolean, null);
        }
        // The watermark text and its visibility use separate masks, 0xc000080 and 0xc000100. A
        // change to one does not rewrite the other.
        if ((dirtyFlags & 0xc000080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWaterMark, viewModelOnWaterMarkUserIdGetValue);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.tvWaterMark, viewModelGetShowWaterMarkBoolean, null);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {

            // A null progress falls back to 0, so the unboxing cannot throw. For example, a
            // missing view model or a LiveData holding null sets the bar to 0.
            this.likeProgressBar.setProgress(viewModelGetLikeProgressPercentGet != null ? viewModelGetLikeProgressPercentGet : 0);
        }
        // All eight video views update together. The four *VideoView fields follow isAgora and the
        // four videoView* fields follow its negation. With isAgora true the first group gets true
        // and the second false; with false it is the other way round.
        if ((dirtyFlags & 0xc000001L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.bigVideoView, viewModelIsAgoraGetValue, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.bottomVideoView, viewModelIsAgoraGetValue, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.smallVideoView, viewModelIsAgoraGetValue, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.topVideoView, viewModelIsAgoraGetValue, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.videoViewBig, viewModelIsAgoraViewModelIsBoolean, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.videoViewBottom, viewModelIsAgoraViewModelIsBoolean, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.videoViewSmall, viewModelIsAgoraViewModelIsBoolean, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.videoViewTop, viewModelIsAgoraViewModelIsBoolean, true);
        }
        // The plain click listener goes only to btnLike and to layoutUiDetail, under bit 21 or a
        // full refresh. The buttons listed further down use the single-click listener instead.
        if ((dirtyFlags & 0x8200000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnLike, clickListener);
            this.layoutUiDetail.setClickListener(clickListener);
        }
        // Only btnVideoBig takes the swipe touch listener. A null listener is passed to the
        // adapter as is.
        if ((dirtyFlags & 0x8400000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnTouchListener(this.btnVideoBig, swipeTouchListener);
        }
        // Runs only when bit 27 is set, meaning after invalidateAll. Neither of its two calls
        // depends on any variable or LiveData, so no other bit needs to trigger them.
        if ((dirtyFlags & 0x8000000L) != 0) {

            this.layoutUiAnimation.setIsFuego(viewAnimationViewModelIsFuego);
            // textLikeCount receives a null value with true here, while its text comes from
            // likeBadgeCount under mask 0xc000004.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textLikeCount, null, true);
        }
        // Bits 26 or 27 re-attach the key listener and text watcher to editTextChat and hand the
        // view model to all five included bindings. A null view model is passed as null to each of
        // them.
        if ((dirtyFlags & 0xc000000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.editKeyAction(this.editTextChat, viewModelGetOnKeyListenerOnKeyListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextWatcher(this.editTextChat, viewModelGetCustomTextWatcherTextWatcher);
            this.layoutUiAnimation.setViewModel(viewModel);
            this.layoutUiCoachMark.setViewModel(viewModel);
            this.layoutUiDetail.setViewModel(viewModel);
            this.layoutUiSimple.setViewModel(viewModel);
            this.layoutUiTeaseCoachMark.setViewModel(viewModel);
        }
        // The chat view model is forwarded only to layoutUiDetail, under bit 23 or a full refresh.
        if ((dirtyFlags & 0x8800000L) != 0) {

            this.layoutUiDetail.setChatViewModel(chatViewModel);
        }
        // btnGiftBox receives the LiveData's Boolean directly. That value is null when the
        // animation model, its LiveData or the held value is null.
        if ((dirtyFlags & 0x9000040L) != 0) {

            this.btnGiftBox.setPlayLottieAnimation(animationViewModelPlayGiftBoxLottieAnimationGetValue);
        }
        // The animation model itself is forwarded only on bit 24 or 27. A change to its LiveData
        // alone (bit 6) updates btnGiftBox but does not re-forward the model.
        if ((dirtyFlags & 0x9000000L) != 0) {

            this.layoutUiAnimation.setAnimationViewModel(animationViewModel);
        }
        // One listener instance is attached to thirteen views and passed to four included
        // bindings. layoutUiAnimation is the one included binding not given it.
        if ((dirtyFlags & 0xa000000L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnActivateCoachMark, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnCallDone, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnChat, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnGallery, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnGiftBox, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnMic, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnSend, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnSound, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnVideoSmall, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.containerBottomControl, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.containerInputChat, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.containerUseDouble, singleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.containerWarningLayer, singleClickListener);
            this.layoutUiCoachMark.setSingleClickListener(singleClickListener);
            this.layoutUiDetail.setSingleClickListener(singleClickListener);
            this.layoutUiSimple.setSingleClickListener(singleClickListener);
            this.layoutUiTeaseCoachMark.setSingleClickListener(singleClickListener);
        }
        // The included bindings' pending work runs last, after the view model and listeners above
        // have been handed to them. Each sub-layout therefore binds with the values set in this
        // pass.
        executeBindingsOn(layoutUiDetail);
        executeBindingsOn(layoutUiSimple);
        executeBindingsOn(layoutUiAnimation);
        executeBindingsOn(layoutUiCoachMark);
        executeBindingsOn(layoutUiTeaseCoachMark);
    }
}
