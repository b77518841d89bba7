/*
 * Binds the multi-chat room layout to up to six variables (a room view model, an animation view
 * model, a chat-item view model, two click listeners and a swipe listener) and to four included
 * layout bindings. Setters and LiveData change callbacks never touch views; they only set bits in
 * mDirtyFlags under the object's lock and ask for a rebind. executeBindings later takes and clears
 * those bits, re-reads only the LiveData whose bits are set, and re-registers each LiveData in the
 * observation slot that matches its onFieldChange case. It then writes the results to views
 * through the binding adapters. Several views depend on two or three values at once, so the pass
 * records branch results in extra bits and re-reads any missing inputs before writing. Lifecycle
 * owner, invalidation and pending checks are forwarded to the included bindings, whose own passes
 * run at the end of each pass here.
 */
package com.quariria.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.quariria.R;
import com.quariria.multichat.MultiChatItemViewModel;
import com.quariria.ui.adapter.AnimationBindingAdapter;
import com.quariria.ui.adapter.CommonBindingAdapter;
import com.quariria.ui.chat.MultiChatAnimationViewModel;
import com.quariria.ui.chat.MultiChatViewModel;
import com.quariria.ui.widget.animation.CustomAnimationListener;
import com.quariria.util.SafeClick;

/**
 * Keeps one extra view reference (mboundView20) and two dirty-bit words; every other view
 * reference is handed to the superclass constructor from the array that mapBindings fills.
 */
public class FragmentMultiChatRoomBindingImpl extends FragmentMultiChatRoomBinding  {

    /**
     * Tells mapBindings which included layouts sit inside which parent slot, so the child bindings
     * are created and stored at the listed array positions.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 61 is the number of binding slots, indices 0 to 60; the highest index used below is 60,
        // for text_like_count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(61);
        // The view in slot 0 hosts two includes, whose bindings land in slots 52 and 53 of the
        // array.
        sIncludes.setIncludes(0, 
            new String[] {"include_multi_chat_floating", "include_multi_media_floating"},
            new int[] {52, 53},
            new int[] {R.layout.include_multi_chat_floating,
                R.layout.include_multi_media_floating});
        // The view in slot 1 hosts the more-menu include, bound into slot 51.
        sIncludes.setIncludes(1, 
            new String[] {"include_multi_chat_more_menu"},
            new int[] {51},
            new int[] {R.layout.include_multi_chat_more_menu});
        // Slot 20, the ResizableConstraintView later kept in mboundView20, hosts the UI animation
        // include, bound into slot 50.
        sIncludes.setIncludes(20, 
            new String[] {"include_multi_chat_ui_animation"},
            new int[] {50},
            new int[] {R.layout.include_multi_chat_ui_animation});
        // Views that have an id but no binding expression, mapped to slots 54 to 60 so the
        // superclass can expose them; the constructor neither clears their tags nor binds anything
        // to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_room_count, 54);
        sViewsWithIds.put(R.id.frame_multi_video, 55);
        sViewsWithIds.put(R.id.container_input_box, 56);
        sViewsWithIds.put(R.id.image_go_bottom, 57);
        sViewsWithIds.put(R.id.container_show_more_floating_buttons, 58);
        sViewsWithIds.put(R.id.container_like_count, 59);
        sViewsWithIds.put(R.id.text_like_count, 60);
    }
    /**
     * Bit N for N from 0 to 42 means the LiveData or include observed in local slot N changed.
     * Bits 43, 45, 46, 47 and 48 mean the safe-click listener, animation view model, view model,
     * click listener or chat-item view model was replaced, and bit 49 means a full invalidation.
     * It starts as -1 (all bits set) until the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Only ever assigned -1 here and 0 in invalidateAll and executeBindings; executeBindings does
     * its extra branch bookkeeping in a local copy, so after construction this word stays 0.
     */
    private long mDirtyFlagsExtra = -1L;
    // views
    private final com.quariria.ui.widget.ResizableConstraintView mboundView20;

    /**
     * mapBindings walks the inflated view tree and returns a 61-entry array filled using sIncludes
     * and sViewsWithIds; the private constructor then casts each entry.
     */
    public FragmentMultiChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the mapped array; each entry is cast to the type the superclass expects at that
     * argument position, so moving a view to another slot or type in the layout makes this cast
     * throw a ClassCastException.
     */
    private FragmentMultiChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 43 is the number of observation slots to allocate, one for each onFieldChange case from
        // 0 to 42.
        super(bindingComponent, root, 43
            , (com.quariria.ui.widget.animation.CustomWebpAnimationView) bindings[21]
            , (com.quariria.ui.widget.animation.CustomWebpAnimationView) bindings[22]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.EditText) bindings[29]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (com.quariria.databinding.IncludeMultiChatMoreMenuBinding) bindings[51]
            , (com.quariria.databinding.IncludeMultiChatFloatingBinding) bindings[52]
            , (com.quariria.databinding.IncludeMultiMediaFloatingBinding) bindings[53]
            , (com.quariria.databinding.IncludeMultiChatUiAnimationBinding) bindings[50]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tag that each bound view carried in the layout so that mapBindings could find
        // it; from here on the tags are free for other use.
        this.animationViewGiftItemWebp.setTag(null);
        this.animationViewLike.setTag(null);
        this.btnAttentionMessageFloatingButton.setTag(null);
        this.btnAudioControl.setTag(null);
        this.btnBottomGift.setTag(null);
        this.btnChangeAttentionMessageSize.setTag(null);
        this.btnCloseAttnMsg.setTag(null);
        this.btnInputChat.setTag(null);
        this.btnMemberCheckFloatingButton.setTag(null);
        this.btnMessageFloatingButton.setTag(null);
        this.btnMore.setTag(null);
        this.btnMultiChatLike.setTag(null);
        this.btnNewChatMessage.setTag(null);
        this.btnShowFloatingButtons.setTag(null);
        this.btnShowRoomList.setTag(null);
        this.btnShowUserList.setTag(null);
        this.btnVideoControl.setTag(null);
        this.containerAttentionMessageBig.setTag(null);
        this.containerAttentionMessageExpand.setTag(null);
        this.containerButtons.setTag(null);
        this.containerInputMessage.setTag(null);
        this.containerMemberCheckFloatingButton.setTag(null);
        this.containerMessageFloatingButton.setTag(null);
        this.containerMultiChat.setTag(null);
        this.containerMultiChatBottom.setTag(null);
        this.containerMultiChatHeader.setTag(null);
        this.containerSideFloatingButton.setTag(null);
        this.containerTextInput.setTag(null);
        this.editTextInputMessage.setTag(null);
        this.imageAttentionMessageProfile.setTag(null);
        this.imageGallery.setTag(null);
        this.imageNewChatProfile.setTag(null);
        this.imagePrev.setTag(null);
        this.imageSendChat.setTag(null);
        this.imageUserSexBadge.setTag(null);
        // Registers each included binding as a child, so a change reported by it reaches
        // onFieldChange as case 22, 7, 28 or 17.
        setContainedBinding(this.includeMore);
        setContainedBinding(this.includeUiFloating);
        setContainedBinding(this.includeUiMediaFloating);
        setContainedBinding(this.layoutUiAnimation);
        // The only bound view kept in this class; it needs no expressions of its own, but its tag
        // is still cleared because it hosts the animation include.
        this.mboundView20 = (com.quariria.ui.widget.ResizableConstraintView) bindings[20];
        this.mboundView20.setTag(null);
        this.multiChatKeyboardOnBackground.setTag(null);
        this.recyclerViewGreeting.setTag(null);
        this.recyclerViewMultiChat.setTag(null);
        this.textApplyJoinCount.setTag(null);
        this.textMessageCount.setTag(null);
        this.textNewChatMessage.setTag(null);
        this.textRequestJoinCount.setTag(null);
        this.textRoomTitle.setTag(null);
        this.tvAttentionMessageAge.setTag(null);
        this.tvAttentionMessageDistance.setTag(null);
        this.tvAttentionMessageExpand.setTag(null);
        this.tvAttentionMessageNotExpand.setTag(null);
        this.tvAttentionMessageProfile.setTag(null);
        this.wrapperMultiChat.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass; before this call every view still shows its layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 49 rather than every bit, because each group mask in executeBindings
        // contains 0x2000000000000, so this single bit makes the next pass read every source and
        // write every view.
        synchronized(this) {
                mDirtyFlags = 0x2000000000000L;
                // The extra word is cleared as well; hasPendingBindings tests both words.
                mDirtyFlagsExtra = 0x0L;
        }
        // Each include is invalidated too, since its views are only rebound when its own dirty
        // bits are set.
        layoutUiAnimation.invalidateAll();
        includeMore.invalidateAll();
        includeUiFloating.invalidateAll();
        includeUiMediaFloating.invalidateAll();
        // Schedules the pass instead of running it now, so several invalidations before the next
        // frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads both words under the same lock the setters and change callbacks use when they set
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlagsExtra != 0) {
                return true;
            }
        }
        // A pending change in any include also counts, because this binding's pass is what runs
        // the includes' passes at its end.
        if (layoutUiAnimation.hasPendingBindings()) {
            return true;
        }
        if (includeMore.hasPendingBindings()) {
            return true;
        }
        if (includeUiFloating.hasPendingBindings()) {
            return true;
        }
        if (includeUiMediaFloating.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to the typed setter; a value of the wrong type for its id
     * throws a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setSafeClickListener((com.quariria.util.SafeClick.OnSafeClickListener) variable);
        }
        else if (19 == variableId) {
            setSwipeTouchListener((com.quariria.util.OnSwipeTouchListener) variable);
        }
        else if (1 == variableId) {
            setAnimationViewModel((com.quariria.ui.chat.MultiChatAnimationViewModel) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.quariria.ui.chat.MultiChatViewModel) variable);
        }
        else if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setChatItemViewModel((com.quariria.multichat.MultiChatItemViewModel) variable);
        }
        else {
            // An unknown id returns false, which tells the caller that this layout does not
            // declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSafeClickListener(com.quariria.util.SafeClick.OnSafeClickListener SafeClickListener) {
        this.mSafeClickListener = SafeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80000000000L;
        }
        // Notifies observers of this binding object itself with the same id the setter answers to
        // in setVariable.
        notifyPropertyChanged(16);
        // Schedules the pass; the value is only applied to views then, not here.
        super.requestRebind();
    }
    @Override
    public void setSwipeTouchListener(com.quariria.util.OnSwipeTouchListener SwipeTouchListener) {
        this.mSwipeTouchListener = SwipeTouchListener;
    }
    @Override
    public void setAnimationViewModel(com.quariria.ui.chat.MultiChatAnimationViewModel AnimationViewModel) {
        this.mAnimationViewModel = AnimationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.quariria.ui.chat.MultiChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000000000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800000000000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setChatItemViewModel(com.quariria.multichat.MultiChatItemViewModel ChatItemViewModel) {
        this.mChatItemViewModel = ChatItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutUiAnimation.setLifecycleOwner(lifecycleOwner);
        includeMore.setLifecycleOwner(lifecycleOwner);
        includeUiFloating.setLifecycleOwner(lifecycleOwner);
        includeUiMediaFloating.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsChatEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowMoreFloatingButtons((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPaperMessageCountShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVisibleGiftFunc((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBtnChatWidth((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsAttentionMessageExpanded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsVideoOn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeIncludeUiFloating((com.quariria.databinding.IncludeMultiChatFloatingBinding) object, fieldId);
            case 8 :
                return onChangeViewModelIsMicOn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsRoomManager((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelAttnMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelMoreFloatingButtonImage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelIsAttnMessageShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeChatItemViewModelShowNewChat((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelAttnMessageUserSexBadge((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelAttentionMessageBtnStateRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelAudioBtnEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeLayoutUiAnimation((com.quariria.databinding.IncludeMultiChatUiAnimationBinding) object, fieldId);
            case 18 :
                return onChangeViewModelIsStarLobby((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelUserCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelSumCountVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeChatItemViewModelNewChatMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeIncludeMore((com.quariria.databinding.IncludeMultiChatMoreMenuBinding) object, fieldId);
            case 23 :
                return onChangeViewModelPaperMessageCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelIsVideoView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeViewModelRequestEnterUserCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeChatItemViewModelNewChatMessageProfileUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModelSumCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeIncludeUiMediaFloating((com.quariria.databinding.IncludeMultiMediaFloatingBinding) object, fieldId);
            case 29 :
                return onChangeViewModelIsKeyboardShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeViewModelRoomTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 31 :
                return onChangeViewModelAttnMessageUserProfileAge((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 32 :
                return onChangeViewModelAttnMessageUserProfileImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 33 :
                return onChangeViewModelVisibleAudioFunc((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 34 :
                return onChangeViewModelMultiChatKeyboardOnColorId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 35 :
                return onChangeViewModelIsShowEnterRequestBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 36 :
                return onChangeViewModelAttnMessageUserProfileName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 37 :
                return onChangeViewModelAttnMessageUserProfileDistance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 38 :
                return onChangeViewModelSendImage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 39 :
                return onChangeViewModelRequestEnterUserCountVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 40 :
                return onChangeViewModelIsRvGreetingEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 41 :
                return onChangeViewModelVideoBtnEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 42 :
                return onChangeViewModelIsShowAttentionMessageButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // A slot outside 0 to 42 is reported as not handled, so no rebind follows.
        return false;
    }
    /**
     * Slot 0: chat-enabled flag. Field id 0 is the id under which a whole-value change arrives;
     * any other id is ignored and returns false so no rebind is scheduled.
     */
    private boolean onChangeViewModelIsChatEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsChatEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: shows the message floating button container and is one of the two inputs to the
     * manager-only floating buttons.
     */
    private boolean onChangeViewModelIsShowMoreFloatingButtons(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowMoreFloatingButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: visibility of the paper message count text.
     */
    private boolean onChangeViewModelIsPaperMessageCountShow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPaperMessageCountShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: visibility of the bottom gift button.
     */
    private boolean onChangeViewModelVisibleGiftFunc(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisibleGiftFunc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: width of the chat input button; a null value is written as 0.
     */
    private boolean onChangeViewModelBtnChatWidth(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBtnChatWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: switches the attention message between its one-line and expanded forms, including
     * the max line count.
     */
    private boolean onChangeViewModelIsAttentionMessageExpanded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAttentionMessageExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: rebuilds the video button's icon, background and padding.
     */
    private boolean onChangeViewModelIsVideoOn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVideoOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: included floating layout; its bit drives no view here.
     */
    private boolean onChangeIncludeUiFloating(com.quariria.databinding.IncludeMultiChatFloatingBinding IncludeUiFloating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: rebuilds the audio button's icon and background.
     */
    private boolean onChangeViewModelIsMicOn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMicOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9: room-manager flag, gating the member-check and attention floating buttons.
     */
    private boolean onChangeViewModelIsRoomManager(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRoomManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10: attention message text, written to both the expanded and the one-line text views.
     */
    private boolean onChangeViewModelAttnMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelAttnMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11: image resource of the show-floating-buttons button.
     */
    private boolean onChangeViewModelMoreFloatingButtonImage(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMoreFloatingButtonImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12: visibility of the large attention message container.
     */
    private boolean onChangeViewModelIsAttnMessageShow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAttnMessageShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, on the chat-item view model: new-chat button visibility and, with the greeting
     * flag, the side button margin.
     */
    private boolean onChangeChatItemViewModelShowNewChat(androidx.lifecycle.LiveData<java.lang.Boolean> ChatItemViewModelShowNewChat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14: background of the sex badge image.
     */
    private boolean onChangeViewModelAttnMessageUserSexBadge(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAttnMessageUserSexBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15: background of the attention message size button.
     */
    private boolean onChangeViewModelAttentionMessageBtnStateRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAttentionMessageBtnStateRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16: enabled state of the audio button.
     */
    private boolean onChangeViewModelAudioBtnEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAudioBtnEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17: included UI animation layout; its bit drives no view here.
     */
    private boolean onChangeLayoutUiAnimation(com.quariria.databinding.IncludeMultiChatUiAnimationBinding LayoutUiAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18: picks the header drawable and the wrapper background color.
     */
    private boolean onChangeViewModelIsStarLobby(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsStarLobby, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19: text of the user list button.
     */
    private boolean onChangeViewModelUserCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20: visibility of the request join count text.
     */
    private boolean onChangeViewModelSumCountVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSumCountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, on the chat-item view model: new-chat message text.
     */
    private boolean onChangeChatItemViewModelNewChatMessage(androidx.lifecycle.LiveData<java.lang.String> ChatItemViewModelNewChatMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22: included more menu; its bit drives no view here.
     */
    private boolean onChangeIncludeMore(com.quariria.databinding.IncludeMultiChatMoreMenuBinding IncludeMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23: text of the paper message count.
     */
    private boolean onChangeViewModelPaperMessageCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelPaperMessageCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24: visibility of the video button.
     */
    private boolean onChangeViewModelIsVideoView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVideoView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25: text of the apply join count.
     */
    private boolean onChangeViewModelRequestEnterUserCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelRequestEnterUserCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26, on the chat-item view model: new-chat profile image address.
     */
    private boolean onChangeChatItemViewModelNewChatMessageProfileUrl(androidx.lifecycle.LiveData<java.lang.String> ChatItemViewModelNewChatMessageProfileUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27: text of the request join count.
     */
    private boolean onChangeViewModelSumCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelSumCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28: included media floating layout; its bit drives no view here.
     */
    private boolean onChangeIncludeUiMediaFloating(com.quariria.databinding.IncludeMultiMediaFloatingBinding IncludeUiMediaFloating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29: keyboard state, which re-anchors the attention message and chat list and swaps the
     * bottom background and input views.
     */
    private boolean onChangeViewModelIsKeyboardShow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsKeyboardShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30: room title text.
     */
    private boolean onChangeViewModelRoomTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelRoomTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31: age text in the expanded attention message.
     */
    private boolean onChangeViewModelAttnMessageUserProfileAge(androidx.lifecycle.LiveData<java.lang.String> ViewModelAttnMessageUserProfileAge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32: profile image in the attention message.
     */
    private boolean onChangeViewModelAttnMessageUserProfileImage(androidx.lifecycle.LiveData<java.lang.String> ViewModelAttnMessageUserProfileImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 33: visibility of the audio button.
     */
    private boolean onChangeViewModelVisibleAudioFunc(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisibleAudioFunc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 34: background color of the keyboard-on overlay.
     */
    private boolean onChangeViewModelMultiChatKeyboardOnColorId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMultiChatKeyboardOnColorId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 35: chooses the attention button's anchor and gates the member-check container.
     */
    private boolean onChangeViewModelIsShowEnterRequestBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowEnterRequestBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 36: profile name text in the attention message.
     */
    private boolean onChangeViewModelAttnMessageUserProfileName(androidx.lifecycle.LiveData<java.lang.String> ViewModelAttnMessageUserProfileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 37: distance text in the attention message.
     */
    private boolean onChangeViewModelAttnMessageUserProfileDistance(androidx.lifecycle.LiveData<java.lang.String> ViewModelAttnMessageUserProfileDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 38: image resource of the send button.
     */
    private boolean onChangeViewModelSendImage(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSendImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 39: visibility of the apply join count text.
     */
    private boolean onChangeViewModelRequestEnterUserCountVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRequestEnterUserCountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 40: greeting list visibility, the new-chat button's bottom margin and, with slot 13,
     * the side button margin.
     */
    private boolean onChangeViewModelIsRvGreetingEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRvGreetingEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 41: enabled state of the video button.
     */
    private boolean onChangeViewModelVideoBtnEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVideoBtnEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 42: attention floating button visibility; it is read only while the manager buttons are
     * shown.
     */
    private boolean onChangeViewModelIsShowAttentionMessageButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowAttentionMessageButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsExtra;
        // Takes both words and clears them in one locked step, so a change that arrives while
        // views are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlagsExtra = mDirtyFlagsExtra;
            mDirtyFlagsExtra = 0;
        }
        // Copies the variables into locals so the whole pass works from one set of values even if
        // a setter runs meanwhile.
        SafeClick.OnSafeClickListener safeClickListener = mSafeClickListener;
        MultiChatAnimationViewModel animationViewModel = mAnimationViewModel;
        MultiChatViewModel viewModel = mViewModel;
        View.OnClickListener clickListener = mClickListener;
        MultiChatItemViewModel chatItemViewModel = mChatItemViewModel;
        CustomAnimationListener giftItemWebpAnimationListener;
        // Bits 45 and 49: the listener is fetched only when the animation model was replaced or
        // everything was invalidated; a null model gives a null listener.
        if ((dirtyFlags & 0x2200000000000L) != 0 && animationViewModel != null) {
            giftItemWebpAnimationListener = animationViewModel.getGiftItemWebpAnimationListener();
        } else {
            giftItemWebpAnimationListener = null;
        }
        int videoControlPadding;
        int wrapperBackgroundColor;
        boolean buttonsVisible;
        int attentionMessageTopToBottomId;
        boolean showEnterRequestBtnUnboxed;
        int attentionButtonBottomToTopId;
        LiveData<Boolean> showEnterRequestBtn;
        Boolean showEnterRequestBtnValue;
        boolean rvGreetingEnableUnboxed;
        Boolean videoBtnEnableValue;
        TextWatcher textWatcher;
        Boolean paperMessageCountShowValue;
        Drawable videoControlBackground;
        Drawable videoControlIcon;
        Integer moreFloatingButtonImageValue;
        Boolean attnMessageShowValue;
        Integer attnMessageUserSexBadgeValue;
        String userCountValue;
        String paperMessageCountValue;
        Boolean videoViewValue;
        String requestEnterUserCountValue;
        Drawable headerBackground;
        Drawable bottomBackground;
        String attnMessageUserProfileImageValue;
        Integer multiChatKeyboardOnColorIdValue;
        String attnMessageUserProfileNameValue;
        String attnMessageUserProfileDistanceValue;
        Integer sendImageValue;
        Boolean requestEnterUserCountVisibilityValue;
        boolean attentionMessageCollapsed;
        LiveData<Boolean> showMoreFloatingButtons;
        int btnChatWidthValue;
        int attentionMessageMaxLines;
        int audioControlPadding;
        Drawable audioControlIcon;
        String sumCountValue;
        Boolean visibleAudioFuncValue;
        LiveData<Boolean> rvGreetingEnable;
        boolean roomManagerUnboxed;
        Drawable audioControlBackground;
        Boolean audioBtnEnableValue;
        Boolean sumCountVisibilityValue;
        String roomTitleValue;
        int newChatMessageMarginBottom;
        Boolean visibleGiftFuncValue;
        String attnMessageUserProfileAgeValue;
        Integer attentionMessageBtnStateResValue;
        Boolean rvGreetingEnableValue;
        Boolean showMoreFloatingButtonsValue;
        Boolean attentionMessageExpandedValue;
        Boolean keyboardShowValue;
        boolean chatEnableUnboxed;
        String attnMessageValue;

        // Bits 0 to 42 except the chat-item and include slots (7, 13, 17, 21, 22, 26, 28), plus 46
        // and 49: any room view model value, a new view model or a full invalidation. Each inner
        // group then tests its own bit together with bits 46 and 49.
        if ((dirtyFlags & 0x247ffeb9ddf7fL) != 0) {
            if ((dirtyFlags & 0x2400000000000L) != 0 && viewModel != null) {
                // A plain getter rather than LiveData, so it is fetched only when the model is
                // replaced or invalidated and is never observed.
                textWatcher = viewModel.getTextWatcher();
            } else {
                textWatcher = null;
            }
            if ((dirtyFlags & 0x2400000000001L) != 0) {
                // With a null view model the LiveData is null, so the slot observes nothing and
                // safeUnbox turns the missing value into false.
                LiveData<Boolean> chatEnable = viewModel != null ? viewModel.isChatEnable() : null;
                // Registering in slot 0 routes this LiveData's future changes to onFieldChange
                // case 0, which sets bit 0 for the next pass.
                updateLiveDataRegistration(0, chatEnable);
                chatEnableUnboxed = ViewDataBinding.safeUnbox(chatEnable != null ? chatEnable.getValue() : null);
            } else {
                chatEnableUnboxed = false;
            }
            if ((dirtyFlags & 0x2400000000002L) != 0) {
                // The LiveData reference is also kept for the manager-button re-read after this
                // block.
                showMoreFloatingButtons = viewModel != null ? viewModel.isShowMoreFloatingButtons() : null;
                updateLiveDataRegistration(1, showMoreFloatingButtons);
                showMoreFloatingButtonsValue = showMoreFloatingButtons != null ? showMoreFloatingButtons.getValue() : null;
            } else {
                showMoreFloatingButtons = null;
                showMoreFloatingButtonsValue = null;
            }
            if ((dirtyFlags & 0x2400000000004L) != 0) {
                LiveData<Boolean> paperMessageCountShow = viewModel != null ? viewModel.isPaperMessageCountShow() : null;
                updateLiveDataRegistration(2, paperMessageCountShow);
                paperMessageCountShowValue = paperMessageCountShow != null ? paperMessageCountShow.getValue() : null;
            } else {
                paperMessageCountShowValue = null;
            }
            if ((dirtyFlags & 0x2400000000008L) != 0) {
                LiveData<Boolean> visibleGiftFunc = viewModel != null ? viewModel.getVisibleGiftFunc() : null;
                updateLiveDataRegistration(3, visibleGiftFunc);
                visibleGiftFuncValue = visibleGiftFunc != null ? visibleGiftFunc.getValue() : null;
            } else {
                visibleGiftFuncValue = null;
            }
            if ((dirtyFlags & 0x2400000000010L) != 0) {
                LiveData<Integer> btnChatWidth = viewModel != null ? viewModel.getBtnChatWidth() : null;
                updateLiveDataRegistration(4, btnChatWidth);
                // safeUnbox maps a null Integer to 0, so an unset width is written as 0.
                btnChatWidthValue = ViewDataBinding.safeUnbox(btnChatWidth != null ? btnChatWidth.getValue() : null);
            } else {
                btnChatWidthValue = 0;
            }
            long expandedDirty = dirtyFlags & 0x2400000000020L;
            if (expandedDirty != 0) {
                LiveData<Boolean> attentionMessageExpanded = viewModel != null ? viewModel.isAttentionMessageExpanded() : null;
                updateLiveDataRegistration(5, attentionMessageExpanded);
                attentionMessageExpandedValue = attentionMessageExpanded != null ? attentionMessageExpanded.getValue() : null;
                // Example: a null or false value gives expanded false, so maxLines becomes 1 and
                // the one-line text view is shown; true gives 4 lines and hides the one-line view.
                boolean expanded = ViewDataBinding.safeUnbox(attentionMessageExpandedValue);
                if (expandedDirty != 0) {
                    dirtyFlagsExtra |= expanded ? 0x200L : 0x100L;
                }
                attentionMessageCollapsed = !expanded;
                attentionMessageMaxLines = expanded ? 4 : 1;
            } else {
                attentionMessageExpandedValue = null;
                attentionMessageMaxLines = 0;
                attentionMessageCollapsed = false;
            }
            long videoOnDirty = dirtyFlags & 0x2400000000040L;
            if (videoOnDirty != 0) {
                LiveData<Boolean> videoOn = viewModel != null ? viewModel.isVideoOn() : null;
                updateLiveDataRegistration(6, videoOn);
                // Example: true picks the video-on icon, the white shadowed background and padding
                // 11; false or null picks the off icon, the red background and padding 10.
                boolean videoOnUnboxed = ViewDataBinding.safeUnbox(videoOn != null ? videoOn.getValue() : null);
                if (videoOnDirty != 0) {
                    if (videoOnUnboxed) {
                        dirtyFlags |= 0x2000000000000000L;
                        dirtyFlagsExtra |= 0x20000L | 0x200000L;
                    } else {
                        dirtyFlags |= 0x1000000000000000L;
                        dirtyFlagsExtra |= 0x10000L | 0x100000L;
                    }
                }
                // Drawables are resolved against the button's own context so themed resources
                // match that view.
                videoControlIcon = AppCompatResources.getDrawable(btnVideoControl.getContext(),
                        videoOnUnboxed ? R.drawable.btn_video_on : R.drawable.btn_video_off);
                videoControlBackground = AppCompatResources.getDrawable(btnVideoControl.getContext(),
                        videoOnUnboxed ? R.drawable.bg_white_radius_18_with_shadow : R.drawable.bg_red_radius_18_with_shadow);
                videoControlPadding = videoOnUnboxed ? 11 : 10;
            } else {
                videoControlPadding = 0;
                videoControlIcon = null;
                videoControlBackground = null;
            }
            long micOnDirty = dirtyFlags & 0x2400000000100L;
            if (micOnDirty != 0) {
                LiveData<Boolean> micOn = viewModel != null ? viewModel.isMicOn() : null;
                updateLiveDataRegistration(8, micOn);
                // Unlike video, the padding is 10 in both states; only the icon and the background
                // colour change.
                boolean micOnUnboxed = ViewDataBinding.safeUnbox(micOn != null ? micOn.getValue() : null);
                if (micOnDirty != 0) {
                    if (micOnUnboxed) {
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlagsExtra |= 0x20L | 0x8000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                        dirtyFlagsExtra |= 0x10L | 0x4000L;
                    }
                }
                audioControlBackground = AppCompatResources.getDrawable(btnAudioControl.getContext(),
                        micOnUnboxed ? R.drawable.bg_white_radius_18_with_shadow : R.drawable.bg_red_radius_18_with_shadow);
                audioControlIcon = AppCompatResources.getDrawable(btnAudioControl.getContext(),
                        micOnUnboxed ? R.drawable.btn_sound_on : R.drawable.btn_sound_off);
                audioControlPadding = 10;
            } else {
                audioControlBackground = null;
                audioControlIcon = null;
                audioControlPadding = 0;
            }
            // Besides bit 9, this mask holds bits 1, 35 and 42, the other inputs to the manager
            // buttons, so the room-manager flag is re-read whenever any of them changes and the
            // combination below always has a current value.
            long roomManagerDirty = dirtyFlags & 0x2440800000202L;
            if (roomManagerDirty != 0) {
                LiveData<Boolean> roomManager = viewModel != null ? viewModel.isRoomManager() : null;
                updateLiveDataRegistration(9, roomManager);
                roomManagerUnboxed = ViewDataBinding.safeUnbox(roomManager != null ? roomManager.getValue() : null);
                if (roomManagerDirty != 0) {
                    // Extra bit 0x800 is set only when the user is a room manager; the step after
                    // the chat-item block uses it to decide whether the floating-buttons flag must
                    // be read.
                    dirtyFlagsExtra |= roomManagerUnboxed ? 0x800L : 0x400L;
                }
            } else {
                roomManagerUnboxed = false;
            }
            if ((dirtyFlags & 0x2400000000400L) != 0) {
                LiveData<String> attnMessage = viewModel != null ? viewModel.getAttnMessage() : null;
                updateLiveDataRegistration(10, attnMessage);
                attnMessageValue = attnMessage != null ? attnMessage.getValue() : null;
            } else {
                attnMessageValue = null;
            }
            if ((dirtyFlags & 0x2400000000800L) != 0) {
                LiveData<Integer> moreFloatingButtonImage = viewModel != null ? viewModel.getMoreFloatingButtonImage() : null;
                updateLiveDataRegistration(11, moreFloatingButtonImage);
                moreFloatingButtonImageValue = moreFloatingButtonImage != null ? moreFloatingButtonImage.getValue() : null;
            } else {
                moreFloatingButtonImageValue = null;
            }
            if ((dirtyFlags & 0x2400000001000L) != 0) {
                LiveData<Boolean> attnMessageShow = viewModel != null ? viewModel.isAttnMessageShow() : null;
                updateLiveDataRegistration(12, attnMessageShow);
                attnMessageShowValue = attnMessageShow != null ? attnMessageShow.getValue() : null;
            } else {
                attnMessageShowValue = null;
            }
            if ((dirtyFlags & 0x2400000004000L) != 0) {
                LiveData<Integer> attnMessageUserSexBadge = viewModel != null ? viewModel.getAttnMessageUserSexBadge() : null;
                updateLiveDataRegistration(14, attnMessageUserSexBadge);
                attnMessageUserSexBadgeValue = attnMessageUserSexBadge != null ? attnMessageUserSexBadge.getValue() : null;
            } else {
                attnMessageUserSexBadgeValue = null;
            }
            if ((dirtyFlags & 0x2400000008000L) != 0) {
                LiveData<Integer> attentionMessageBtnStateRes = viewModel != null ? viewModel.getAttentionMessageBtnStateRes() : null;
                updateLiveDataRegistration(15, attentionMessageBtnStateRes);
                attentionMessageBtnStateResValue = attentionMessageBtnStateRes != null ? attentionMessageBtnStateRes.getValue() : null;
            } else {
                attentionMessageBtnStateResValue = null;
            }
            if ((dirtyFlags & 0x2400000010000L) != 0) {
                LiveData<Boolean> audioBtnEnable = viewModel != null ? viewModel.getAudioBtnEnable() : null;
                updateLiveDataRegistration(16, audioBtnEnable);
                audioBtnEnableValue = audioBtnEnable != null ? audioBtnEnable.getValue() : null;
            } else {
                audioBtnEnableValue = null;
            }
            long starLobbyDirty = dirtyFlags & 0x2400000040000L;
            if (starLobbyDirty != 0) {
                LiveData<Boolean> starLobby = viewModel != null ? viewModel.isStarLobby() : null;
                updateLiveDataRegistration(18, starLobby);
                // Example: true uses the lobby header drawable and lobby background color; false
                // or null uses the individual-room pair.
                boolean starLobbyUnboxed = ViewDataBinding.safeUnbox(starLobby != null ? starLobby.getValue() : null);
                if (starLobbyDirty != 0) {
                    if (starLobbyUnboxed) {
                        dirtyFlagsExtra |= 0x2L | 0x80L;
                    } else {
                        dirtyFlagsExtra |= 0x1L | 0x40L;
                    }
                }
                headerBackground = AppCompatResources.getDrawable(containerMultiChatHeader.getContext(),
                        starLobbyUnboxed ? R.drawable.fragment_multi_chat_lobby_header : R.drawable.fragment_multi_chat_header);
                // The color is resolved through the wrapper view and written later as a
                // ColorDrawable.
                wrapperBackgroundColor = getColorFromResource(this.wrapperMultiChat,
                        starLobbyUnboxed ? R.color.multi_chat_lobby_background : R.color.multi_chat_individual_background);
            } else {
                wrapperBackgroundColor = 0;
                headerBackground = null;
            }
            if ((dirtyFlags & 0x2400000080000L) != 0) {
                LiveData<String> userCount = viewModel != null ? viewModel.getUserCount() : null;
                updateLiveDataRegistration(19, userCount);
                userCountValue = userCount != null ? userCount.getValue() : null;
            } else {
                userCountValue = null;
            }
            if ((dirtyFlags & 0x2400000100000L) != 0) {
                LiveData<Boolean> sumCountVisibility = viewModel != null ? viewModel.getSumCountVisibility() : null;
                updateLiveDataRegistration(20, sumCountVisibility);
                sumCountVisibilityValue = sumCountVisibility != null ? sumCountVisibility.getValue() : null;
            } else {
                sumCountVisibilityValue = null;
            }
            if ((dirtyFlags & 0x2400000800000L) != 0) {
                LiveData<String> paperMessageCount = viewModel != null ? viewModel.getPaperMessageCount() : null;
                updateLiveDataRegistration(23, paperMessageCount);
                paperMessageCountValue = paperMessageCount != null ? paperMessageCount.getValue() : null;
            } else {
                paperMessageCountValue = null;
            }
            if ((dirtyFlags & 0x2400001000000L) != 0) {
                LiveData<Boolean> videoView = viewModel != null ? viewModel.isVideoView() : null;
                updateLiveDataRegistration(24, videoView);
                videoViewValue = videoView != null ? videoView.getValue() : null;
            } else {
                videoViewValue = null;
            }
            if ((dirtyFlags & 0x2400002000000L) != 0) {
                LiveData<String> requestEnterUserCount = viewModel != null ? viewModel.getRequestEnterUserCount() : null;
                updateLiveDataRegistration(25, requestEnterUserCount);
                requestEnterUserCountValue = requestEnterUserCount != null ? requestEnterUserCount.getValue() : null;
            } else {
                requestEnterUserCountValue = null;
            }
            if ((dirtyFlags & 0x2400008000000L) != 0) {
                LiveData<String> sumCount = viewModel != null ? viewModel.getSumCount() : null;
                updateLiveDataRegistration(27, sumCount);
                sumCountValue = sumCount != null ? sumCount.getValue() : null;
            } else {
                sumCountValue = null;
            }
            long keyboardShowDirty = dirtyFlags & 0x2400020000000L;
            if (keyboardShowDirty != 0) {
                LiveData<Boolean> keyboardShow = viewModel != null ? viewModel.isKeyboardShow() : null;
                updateLiveDataRegistration(29, keyboardShow);
                keyboardShowValue = keyboardShow != null ? keyboardShow.getValue() : null;
                // Example: keyboard shown anchors the attention message and chat list below the
                // header, uses the input background and hides the button row; hidden anchors them
                // below the video frame, uses the buttons background and shows the row.
                boolean keyboardShowUnboxed = ViewDataBinding.safeUnbox(keyboardShowValue);
                if (keyboardShowDirty != 0) {
                    if (keyboardShowUnboxed) {
                        dirtyFlags |= 0x20000000000000L | 144115188075855872L;
                    } else {
                        dirtyFlags |= 0x10000000000000L | 72057594037927936L;
                    }
                }
                attentionMessageTopToBottomId = keyboardShowUnboxed ? R.id.container_multi_chat_header : R.id.frame_multi_video;
                bottomBackground = AppCompatResources.getDrawable(containerMultiChatBottom.getContext(),
                        keyboardShowUnboxed ? R.drawable.fragment_multi_chat_bottom_input_background
                        : R.drawable.fragment_multi_chat_bottom_buttons_background);
                buttonsVisible = !keyboardShowUnboxed;
            } else {
                bottomBackground = null;
                buttonsVisible = false;
                attentionMessageTopToBottomId = 0;
                keyboardShowValue = null;
            }
            if ((dirtyFlags & 0x2400040000000L) != 0) {
                LiveData<String> roomTitle = viewModel != null ? viewModel.getRoomTitle() : null;
                updateLiveDataRegistration(30, roomTitle);
                roomTitleValue = roomTitle != null ? roomTitle.getValue() : null;
            } else {
                roomTitleValue = null;
            }
            if ((dirtyFlags & 0x2400080000000L) != 0) {
                LiveData<String> attnMessageUserProfileAge = viewModel != null ? viewModel.getAttnMessageUserProfileAge() : null;
                updateLiveDataRegistration(31, attnMessageUserProfileAge);
                attnMessageUserProfileAgeValue = attnMessageUserProfileAge != null ? attnMessageUserProfileAge.getValue() : null;
            } else {
                attnMessageUserProfileAgeValue = null;
            }
            if ((dirtyFlags & 0x2400100000000L) != 0) {
                LiveData<String> attnMessageUserProfileImage = viewModel != null ? viewModel.getAttnMessageUserProfileImage() : null;
                updateLiveDataRegistration(32, attnMessageUserProfileImage);
                attnMessageUserProfileImageValue = attnMessageUserProfileImage != null ? attnMessageUserProfileImage.getValue() : null;
            } else {
                attnMessageUserProfileImageValue = null;
            }
            if ((dirtyFlags & 0x2400200000000L) != 0) {
                LiveData<Boolean> visibleAudioFunc = viewModel != null ? viewModel.getVisibleAudioFunc() : null;
                updateLiveDataRegistration(33, visibleAudioFunc);
                visibleAudioFuncValue = visibleAudioFunc != null ? visibleAudioFunc.getValue() : null;
            } else {
                visibleAudioFuncValue = null;
            }
            if ((dirtyFlags & 0x2400400000000L) != 0) {
                LiveData<Integer> multiChatKeyboardOnColorId = viewModel != null ? viewModel.getMultiChatKeyboardOnColorId() : null;
                updateLiveDataRegistration(34, multiChatKeyboardOnColorId);
                multiChatKeyboardOnColorIdValue = multiChatKeyboardOnColorId != null ? multiChatKeyboardOnColorId.getValue() : null;
            } else {
                multiChatKeyboardOnColorIdValue = null;
            }
            long enterRequestDirty = dirtyFlags & 0x2400800000000L;
            if (enterRequestDirty != 0) {
                showEnterRequestBtn = viewModel != null ? viewModel.isShowEnterRequestBtn() : null;
                updateLiveDataRegistration(35, showEnterRequestBtn);
                showEnterRequestBtnValue = showEnterRequestBtn != null ? showEnterRequestBtn.getValue() : null;
                // Example: true anchors the attention button above the member-check container;
                // false or null anchors it above the message floating button container.
                showEnterRequestBtnUnboxed = ViewDataBinding.safeUnbox(showEnterRequestBtnValue);
                if (enterRequestDirty != 0) {
                    dirtyFlagsExtra |= showEnterRequestBtnUnboxed ? 0x2000L : 0x1000L;
                }
                attentionButtonBottomToTopId = showEnterRequestBtnUnboxed
                        ? R.id.container_member_check_floating_button : R.id.container_message_floating_button;
            } else {
                showEnterRequestBtn = null;
                attentionButtonBottomToTopId = 0;
                showEnterRequestBtnValue = null;
                showEnterRequestBtnUnboxed = false;
            }
            if ((dirtyFlags & 0x2401000000000L) != 0) {
                LiveData<String> attnMessageUserProfileName = viewModel != null ? viewModel.getAttnMessageUserProfileName() : null;
                updateLiveDataRegistration(36, attnMessageUserProfileName);
                attnMessageUserProfileNameValue = attnMessageUserProfileName != null ? attnMessageUserProfileName.getValue() : null;
            } else {
                attnMessageUserProfileNameValue = null;
            }
            if ((dirtyFlags & 0x2402000000000L) != 0) {
                LiveData<String> attnMessageUserProfileDistance = viewModel != null ? viewModel.getAttnMessageUserProfileDistance() : null;
                updateLiveDataRegistration(37, attnMessageUserProfileDistance);
                attnMessageUserProfileDistanceValue = attnMessageUserProfileDistance != null ? attnMessageUserProfileDistance.getValue() : null;
            } else {
                attnMessageUserProfileDistanceValue = null;
            }
            if ((dirtyFlags & 0x2404000000000L) != 0) {
                LiveData<Integer> sendImage = viewModel != null ? viewModel.getSendImage() : null;
                updateLiveDataRegistration(38, sendImage);
                sendImageValue = sendImage != null ? sendImage.getValue() : null;
            } else {
                sendImageValue = null;
            }
            if ((dirtyFlags & 0x2408000000000L) != 0) {
                LiveData<Boolean> requestEnterUserCountVisibility = viewModel != null ? viewModel.getRequestEnterUserCountVisibility() : null;
                updateLiveDataRegistration(39, requestEnterUserCountVisibility);
                requestEnterUserCountVisibilityValue = requestEnterUserCountVisibility != null ? requestEnterUserCountVisibility.getValue() : null;
            } else {
                requestEnterUserCountVisibilityValue = null;
            }
            long rvGreetingDirty = dirtyFlags & 0x2410000000000L;
            if (rvGreetingDirty != 0) {
                rvGreetingEnable = viewModel != null ? viewModel.isRvGreetingEnable() : null;
                updateLiveDataRegistration(40, rvGreetingEnable);
                rvGreetingEnableValue = rvGreetingEnable != null ? rvGreetingEnable.getValue() : null;
                // Example: greeting enabled gives the new-chat button a bottom margin of 0;
                // disabled or null gives 10.
                rvGreetingEnableUnboxed = ViewDataBinding.safeUnbox(rvGreetingEnableValue);
                if (rvGreetingDirty != 0) {
                    dirtyFlagsExtra |= rvGreetingEnableUnboxed ? 524288L : 262144L;
                }
                newChatMessageMarginBottom = rvGreetingEnableUnboxed ? 0 : 10;
            } else {
                rvGreetingEnable = null;
                newChatMessageMarginBottom = 0;
                rvGreetingEnableValue = null;
                rvGreetingEnableUnboxed = false;
            }
            if ((dirtyFlags & 0x2420000000000L) != 0) {
                LiveData<Boolean> videoBtnEnable = viewModel != null ? viewModel.getVideoBtnEnable() : null;
                updateLiveDataRegistration(41, videoBtnEnable);
                videoBtnEnableValue = videoBtnEnable != null ? videoBtnEnable.getValue() : null;
            } else {
                videoBtnEnableValue = null;
            }
        } else {
            roomManagerUnboxed = false;
            visibleGiftFuncValue = null;
            audioBtnEnableValue = null;
            audioControlBackground = null;
            audioControlIcon = null;
            visibleAudioFuncValue = null;
            attentionMessageBtnStateResValue = null;
            attnMessageUserProfileDistanceValue = null;
            newChatMessageMarginBottom = 0;
            attnMessageUserProfileAgeValue = null;
            attentionMessageCollapsed = false;
            rvGreetingEnableValue = null;
            rvGreetingEnable = null;
            showMoreFloatingButtonsValue = null;
            videoControlPadding = 0;
            showMoreFloatingButtons = null;
            roomTitleValue = null;
            sumCountVisibilityValue = null;
            sumCountValue = null;
            chatEnableUnboxed = false;
            btnChatWidthValue = 0;
            attentionMessageMaxLines = 0;
            audioControlPadding = 0;
            wrapperBackgroundColor = 0;
            buttonsVisible = false;
            attentionMessageTopToBottomId = 0;
            showEnterRequestBtnUnboxed = false;
            showEnterRequestBtn = null;
            attentionButtonBottomToTopId = 0;
            showEnterRequestBtnValue = null;
            rvGreetingEnableUnboxed = false;
            attnMessageValue = null;
            attnMessageUserProfileNameValue = null;
            attentionMessageExpandedValue = null;
            moreFloatingButtonImageValue = null;
            userCountValue = null;
            videoControlIcon = null;
            videoControlBackground = null;
            videoBtnEnableValue = null;
            videoViewValue = null;
            bottomBackground = null;
            keyboardShowValue = null;
            attnMessageShowValue = null;
            headerBackground = null;
            textWatcher = null;
            attnMessageUserProfileImageValue = null;
            sendImageValue = null;
            attnMessageUserSexBadgeValue = null;
            multiChatKeyboardOnColorIdValue = null;
            requestEnterUserCountValue = null;
            requestEnterUserCountVisibilityValue = null;
            paperMessageCountValue = null;
            paperMessageCountShowValue = null;
        }
        boolean showNewChatUnboxed;
        String newChatMessageValue;
        Boolean showNewChatValue;
        String newChatMessageProfileUrlValue;
        // Bits 13, 21, 26, 40, 48 and 49; bit 40 is included because the side button margin
        // depends on both the new-chat flag and the greeting flag.
        if ((dirtyFlags & 0x3410004202000L) != 0) {
            // Same mask as the side margin write, so whenever that margin is written the new-chat
            // flag has been read in this pass.
            long showNewChatDirty = dirtyFlags & 0x3410000002000L;
            if (showNewChatDirty != 0) {
                LiveData<Boolean> showNewChat = chatItemViewModel != null ? chatItemViewModel.getShowNewChat() : null;
                updateLiveDataRegistration(13, showNewChat);
                showNewChatValue = showNewChat != null ? showNewChat.getValue() : null;
                // A false result sets bit 50, which makes the next step re-read the greeting flag
                // even when only chat-item bits were dirty.
                showNewChatUnboxed = ViewDataBinding.safeUnbox(showNewChatValue);
                if (showNewChatDirty != 0) {
                    if (showNewChatUnboxed) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
            } else {
                showNewChatValue = null;
                showNewChatUnboxed = false;
            }
            if ((dirtyFlags & 0x3000000200000L) != 0) {
                LiveData<String> newChatMessage = chatItemViewModel != null ? chatItemViewModel.getNewChatMessage() : null;
                updateLiveDataRegistration(21, newChatMessage);
                newChatMessageValue = newChatMessage != null ? newChatMessage.getValue() : null;
            } else {
                newChatMessageValue = null;
            }
            if ((dirtyFlags & 0x3000004000000L) != 0) {
                LiveData<String> newChatMessageProfileUrl = chatItemViewModel != null ? chatItemViewModel.getNewChatMessageProfileUrl() : null;
                updateLiveDataRegistration(26, newChatMessageProfileUrl);
                newChatMessageProfileUrlValue = newChatMessageProfileUrl != null ? newChatMessageProfileUrl.getValue() : null;
            } else {
                newChatMessageProfileUrlValue = null;
            }
        } else {
            showNewChatValue = null;
            newChatMessageProfileUrlValue = null;
            showNewChatUnboxed = false;
            newChatMessageValue = null;
        }
        // flags computed above may require values that were not read in this pass
        long hideNewChatFlag = dirtyFlags & 0x4000000000000L;
        // Becomes true only for a room manager whose floating-buttons flag is on; it gates the
        // member-check and attention floating buttons.
        boolean showManagerButtons;
        // Neither input is needed when the user is not a confirmed room manager and the new-chat
        // button was not hidden, so the reads below are skipped.
        if (hideNewChatFlag == 0 && (dirtyFlagsExtra & 0x800L) == 0) {
            showManagerButtons = false;
        } else {
            if ((dirtyFlagsExtra & 0x800L) != 0) {
                // Example: if only bit 9 changed, the floating-buttons group above was skipped, so
                // the value is fetched and registered here; with a null view model it falls back
                // to the LiveData kept earlier.
                LiveData<Boolean> data = viewModel != null ? viewModel.isShowMoreFloatingButtons()
                        : showMoreFloatingButtons;
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    showMoreFloatingButtonsValue = data.getValue();
                }
                showManagerButtons = ViewDataBinding.safeUnbox(showMoreFloatingButtonsValue);
            } else {
                showManagerButtons = false;
            }
            // Re-reads the greeting flag from the view model so the side margin uses a current
            // value even when the greeting group above did not run.
            if (hideNewChatFlag != 0) {
                LiveData<Boolean> data = viewModel != null ? viewModel.isRvGreetingEnable() : rvGreetingEnable;
                updateLiveDataRegistration(40, data);
                if (data != null) {
                    rvGreetingEnableValue = data.getValue();
                }
                rvGreetingEnableUnboxed = ViewDataBinding.safeUnbox(rvGreetingEnableValue);
                if ((dirtyFlags & 0x2410000000000L) != 0) {
                    dirtyFlagsExtra |= rvGreetingEnableUnboxed ? 524288L : 262144L;
                }
            }
        }
        long sideButtonDirty = dirtyFlags & 0x3410000002000L;
        int sideFloatingButtonMarginBottom;
        if (sideButtonDirty != 0) {
            // The new-chat button counts as enabling the greeting for the margin. Example:
            // new-chat hidden and greeting disabled gives 18; either one true gives 0.
            if (showNewChatUnboxed) {
                rvGreetingEnableUnboxed = true;
            }
            if (sideButtonDirty != 0) {
                dirtyFlags |= rvGreetingEnableUnboxed ? 576460752303423488L : 288230376151711744L;
            }
            sideFloatingButtonMarginBottom = !rvGreetingEnableUnboxed ? 18 : 0;
        } else {
            sideFloatingButtonMarginBottom = 0;
        }
        // Same mask as the room-manager read, so roomManagerUnboxed is current here; combining
        // them gives roomManager and the floating-buttons flag.
        if ((dirtyFlags & 0x2440800000202L) != 0) {
            if (!roomManagerUnboxed) {
                showManagerButtons = false;
            }
            if ((dirtyFlags & 0x2400800000202L) != 0) {
                if (showManagerButtons) {
                    // Bit 63 marks that the manager buttons are on, which the next step uses to
                    // re-read the enter-request flag.
                    dirtyFlags |= 0x8000000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000000L;
                }
            }
            if ((dirtyFlags & 0x2440000000202L) != 0) {
                dirtyFlagsExtra |= showManagerButtons ? 8L : 4L;
            }
        } else {
            showManagerButtons = false;
        }
        // Example: if only bit 1 changed, the enter-request group was skipped, so the flag is
        // fetched here before the member-check container is written; a null view model falls back
        // to the captured value.
        if ((dirtyFlags & 0x8000000000000000L) != 0) {
            LiveData<Boolean> data = viewModel != null ? viewModel.isShowEnterRequestBtn() : showEnterRequestBtn;
            updateLiveDataRegistration(35, data);
            showEnterRequestBtnUnboxed = ViewDataBinding.safeUnbox(data != null ? data.getValue() : showEnterRequestBtnValue);
            if ((dirtyFlags & 0x2400800000000L) != 0) {
                dirtyFlagsExtra |= showEnterRequestBtnUnboxed ? 8192L : 4096L;
            }
        }
        boolean showAttentionMessageButtonUnboxed;
        // Extra bit 8 was set above only when the manager buttons are on, so the attention-button
        // flag is read and observed in slot 42 only in that case.
        if ((dirtyFlagsExtra & 8L) != 0) {
            LiveData<Boolean> showAttentionMessageButton = viewModel != null ? viewModel.isShowAttentionMessageButton() : null;
            updateLiveDataRegistration(42, showAttentionMessageButton);
            showAttentionMessageButtonUnboxed = ViewDataBinding.safeUnbox(showAttentionMessageButton != null
                    ? showAttentionMessageButton.getValue() : null);
        } else {
            showAttentionMessageButtonUnboxed = false;
        }
        // Member-check container visibility is manager buttons and enter-request. Example: room
        // manager, floating buttons on and enter-request off gives hidden; all three true gives
        // shown.
        long memberCheckDirty = dirtyFlags & 0x2400800000202L;
        if (memberCheckDirty == 0 || !showManagerButtons) {
            showEnterRequestBtnUnboxed = false;
        }
        // Attention button visibility is manager buttons and its own flag; a user who is not a
        // room manager never sees it, whatever slot 42 holds.
        long attentionButtonDirty = dirtyFlags & 0x2440000000202L;
        if (attentionButtonDirty == 0 || !showManagerButtons) {
            showAttentionMessageButtonUnboxed = false;
        }
        // batch finished
        if ((dirtyFlags & 0x2200000000000L) != 0) {
            // Both animation views receive the same listener object from the animation view model.
            AnimationBindingAdapter.setCustomAnimationListener(this.animationViewGiftItemWebp, giftItemWebpAnimationListener);
            AnimationBindingAdapter.setCustomAnimationListener(this.animationViewLike, giftItemWebpAnimationListener);
            // Hands the model to the animation include; its views are updated when its pass runs
            // at the end of this one.
            this.layoutUiAnimation.setAnimationViewModel(animationViewModel);
        }
        if ((dirtyFlags & 0x2080000000000L) != 0) {
            // The same listener goes to 18 views here and, below, to two includes; a null listener
            // is passed through as is.
            CommonBindingAdapter.setOnSingleClickListener(this.btnAttentionMessageFloatingButton, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.btnAudioControl, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.btnBottomGift, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.btnCloseAttnMsg, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.btnInputChat, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.btnMemberCheckFloatingButton, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.btnMessageFloatingButton, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.btnMore, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.btnNewChatMessage, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.btnShowFloatingButtons, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.btnShowRoomList, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.btnShowUserList, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.btnVideoControl, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.containerInputMessage, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.containerMultiChatHeader, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.imageGallery, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.imagePrev, safeClickListener);
            CommonBindingAdapter.setOnSingleClickListener(this.includeMore.getRoot(), safeClickListener);
            this.includeUiFloating.setClickListener(safeClickListener);
            this.includeUiMediaFloating.setClickListener(safeClickListener);
        }
        if ((dirtyFlags & 0x2400800000000L) != 0) {
            // Written when bit 35, 46 or 49 is set, matching the group that computed the anchor
            // id.
            CommonBindingAdapter.setConstraintBottomToTop(this.btnAttentionMessageFloatingButton, attentionButtonBottomToTopId);
        }
        if (attentionButtonDirty != 0) {
            // The value was already forced to false above unless the manager buttons are on.
            CommonBindingAdapter.setVisibility(this.btnAttentionMessageFloatingButton, showAttentionMessageButtonUnboxed, null);
        }
        if ((dirtyFlags & 0x2400000000100L) != 0) {
            // Icon, background and padding are written together because they come from the same
            // mic flag.
            ImageViewBindingAdapter.setImageDrawable(this.btnAudioControl, audioControlIcon);
            ViewBindingAdapter.setBackground(this.btnAudioControl, audioControlBackground);
            CommonBindingAdapter.setPaddingAll(this.btnAudioControl, audioControlPadding);
        }
        if ((dirtyFlags & 0x2400000010000L) != 0) {
            CommonBindingAdapter.setEnable(this.btnAudioControl, audioBtnEnableValue);
        }
        if ((dirtyFlags & 0x2400200000000L) != 0) {
            CommonBindingAdapter.setVisibility(this.btnAudioControl, visibleAudioFuncValue, true);
        }
        if ((dirtyFlags & 0x2400000000008L) != 0) {
            CommonBindingAdapter.setVisibility(this.btnBottomGift, visibleGiftFuncValue, true);
        }
        if ((dirtyFlags & 0x2800000000000L) != 0) {
            CommonBindingAdapter.setOnClickListener(this.btnChangeAttentionMessageSize, clickListener);
            CommonBindingAdapter.setOnClickListener(this.btnMultiChatLike, clickListener);
            CommonBindingAdapter.setOnClickListener(this.imageSendChat, clickListener);
            this.includeMore.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2400000008000L) != 0) {
            // The Integer is passed through unchanged, so a null value reaches the adapter as
            // null.
            CommonBindingAdapter.setBackground(this.btnChangeAttentionMessageSize, attentionMessageBtnStateResValue);
        }
        if ((dirtyFlags & 0x2400000000020L) != 0) {
            // The expanded-only views follow the raw expanded value, while the one-line view below
            // follows its inverse.
            CommonBindingAdapter.setVisibility(this.btnCloseAttnMsg, attentionMessageExpandedValue, null);
            CommonBindingAdapter.setVisibility(this.containerAttentionMessageExpand, attentionMessageExpandedValue, true);
            CommonBindingAdapter.setVisibility(this.imageAttentionMessageProfile, attentionMessageExpandedValue, null);
            CommonBindingAdapter.setVisibility(this.imageUserSexBadge, attentionMessageExpandedValue, null);
            CommonBindingAdapter.setVisibility(this.tvAttentionMessageAge, attentionMessageExpandedValue, null);
            CommonBindingAdapter.setVisibility(this.tvAttentionMessageDistance, attentionMessageExpandedValue, null);
            // 4 lines when expanded and 1 when collapsed, as chosen in the expanded group.
            this.tvAttentionMessageExpand.setMaxLines(attentionMessageMaxLines);
            CommonBindingAdapter.setVisibility(this.tvAttentionMessageNotExpand, attentionMessageCollapsed, null);
            CommonBindingAdapter.setVisibility(this.tvAttentionMessageProfile, attentionMessageExpandedValue, null);
        }
        if ((dirtyFlags & 0x2400000000010L) != 0) {
            CommonBindingAdapter.setButtonLayoutWidth(this.btnInputChat, btnChatWidthValue);
        }
        if ((dirtyFlags & 0x2410000000000L) != 0) {
            // Both writes come from the greeting group; the margin is 0 or 10 as computed there.
            CommonBindingAdapter.setMarginBottom(this.btnNewChatMessage, newChatMessageMarginBottom);
            CommonBindingAdapter.setVisibility(this.recyclerViewGreeting, rvGreetingEnableValue, true);
        }
        if ((dirtyFlags & 0x3000000002000L) != 0) {
            // Runs on bits 13, 48 and 49 only; the side margin uses the broader mask because it
            // also depends on the greeting flag.
            CommonBindingAdapter.setVisibility(this.btnNewChatMessage, showNewChatValue, true);
        }
        if ((dirtyFlags & 0x2400000000800L) != 0) {
            CommonBindingAdapter.setImageResource(this.btnShowFloatingButtons, moreFloatingButtonImageValue);
        }
        if ((dirtyFlags & 0x2400000080000L) != 0) {
            TextViewBindingAdapter.setText(this.btnShowUserList, userCountValue);
        }
        if ((dirtyFlags & 0x2400000000040L) != 0) {
            // Icon, background and padding come from the same video flag, so they are written
            // together.
            ImageViewBindingAdapter.setImageDrawable(this.btnVideoControl, videoControlIcon);
            ViewBindingAdapter.setBackground(this.btnVideoControl, videoControlBackground);
            CommonBindingAdapter.setPaddingAll(this.btnVideoControl, videoControlPadding);
        }
        if ((dirtyFlags & 0x2420000000000L) != 0) {
            CommonBindingAdapter.setEnable(this.btnVideoControl, videoBtnEnableValue);
        }
        if ((dirtyFlags & 0x2400001000000L) != 0) {
            CommonBindingAdapter.setVisibility(this.btnVideoControl, videoViewValue, true);
        }
        if ((dirtyFlags & 0x2400020000000L) != 0) {
            // The attention container and the chat list share one anchor id, so both move together
            // when the keyboard state changes.
            CommonBindingAdapter.setConstraintTopToBottom(this.containerAttentionMessageBig, attentionMessageTopToBottomId);
            CommonBindingAdapter.setVisibility(this.containerButtons, buttonsVisible, true);
            ViewBindingAdapter.setBackground(this.containerMultiChatBottom, bottomBackground);
            // The text input and keyboard overlay take the raw keyboard value, the opposite of the
            // button row above.
            CommonBindingAdapter.setVisibility(this.containerTextInput, keyboardShowValue, true);
            CommonBindingAdapter.setVisibility(this.multiChatKeyboardOnBackground, keyboardShowValue, true);
            CommonBindingAdapter.setConstraintTopToBottom(this.recyclerViewMultiChat, attentionMessageTopToBottomId);
        }
        if ((dirtyFlags & 0x2400000001000L) != 0) {
            CommonBindingAdapter.setVisibility(this.containerAttentionMessageBig, attnMessageShowValue, null);
        }
        if (memberCheckDirty != 0) {
            // memberCheckDirty was computed before the write masks and equals the room-manager
            // mask, so this runs whenever any input to the combination changed.
            CommonBindingAdapter.setVisibility(this.containerMemberCheckFloatingButton, showEnterRequestBtnUnboxed, null);
        }
        if ((dirtyFlags & 0x2400000000002L) != 0) {
            CommonBindingAdapter.setVisibility(this.containerMessageFloatingButton, showMoreFloatingButtonsValue, null);
        }
        if ((dirtyFlags & 0x2400000040000L) != 0) {
            ViewBindingAdapter.setBackground(this.containerMultiChatHeader, headerBackground);
            // The color int is wrapped into a drawable because setBackground takes a drawable.
            ViewBindingAdapter.setBackground(this.wrapperMultiChat,
                    Converters.convertColorToDrawable(wrapperBackgroundColor));
        }
        if ((dirtyFlags & 0x3410000002000L) != 0) {
            // Uses the combined chat-item and greeting mask, so a change to either input rewrites
            // the margin (0 or 18).
            CommonBindingAdapter.setMarginBottom(this.containerSideFloatingButton, sideFloatingButtonMarginBottom);
        }
        if ((dirtyFlags & 0x2400000000000L) != 0) {
            // Like its read, written only when the view model is replaced or everything is
            // invalidated; the same model is passed to the more-menu include.
            CommonBindingAdapter.setTextWatcher(this.editTextInputMessage, textWatcher);
            this.includeMore.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2400000000001L) != 0) {
            // One flag controls the input field and the clickability of the gallery and send
            // images.
            this.editTextInputMessage.setEnabled(chatEnableUnboxed);
            this.imageGallery.setClickable(chatEnableUnboxed);
            this.imageSendChat.setClickable(chatEnableUnboxed);
        }
        if ((dirtyFlags & 0x2400100000000L) != 0) {
            // The address, a null placeholder and the number 10 are passed to the shared image
            // adapter.
            CommonBindingAdapter.setImage(this.imageAttentionMessageProfile, attnMessageUserProfileImageValue, null, Integer.valueOf(10));
        }
        if ((dirtyFlags & 0x3000004000000L) != 0) {
            // The same adapter as the attention profile image, with 8 as its last argument.
            CommonBindingAdapter.setImage(this.imageNewChatProfile, newChatMessageProfileUrlValue, null, Integer.valueOf(8));
        }
        if ((dirtyFlags & 0x2404000000000L) != 0) {
            CommonBindingAdapter.setImageResource(this.imageSendChat, sendImageValue);
        }
        if ((dirtyFlags & 0x2400000004000L) != 0) {
            CommonBindingAdapter.setBackground(this.imageUserSexBadge, attnMessageUserSexBadgeValue);
        }
        if ((dirtyFlags & 0x3000000000000L) != 0) {
            // Bits 48 and 49: the floating include gets the chat-item model only when it is
            // replaced or everything is invalidated.
            this.includeUiFloating.setChatItemViewModel(chatItemViewModel);
        }
        if ((dirtyFlags & 0x2400400000000L) != 0) {
            CommonBindingAdapter.setBackgroundColor(this.multiChatKeyboardOnBackground, multiChatKeyboardOnColorIdValue);
        }
        if ((dirtyFlags & 0x2400002000000L) != 0) {
            TextViewBindingAdapter.setText(this.textApplyJoinCount, requestEnterUserCountValue);
        }
        if ((dirtyFlags & 0x2408000000000L) != 0) {
            CommonBindingAdapter.setVisibility(this.textApplyJoinCount, requestEnterUserCountVisibilityValue, null);
        }
        if ((dirtyFlags & 0x2400000800000L) != 0) {
            TextViewBindingAdapter.setText(this.textMessageCount, paperMessageCountValue);
        }
        if ((dirtyFlags & 0x2400000000004L) != 0) {
            CommonBindingAdapter.setVisibility(this.textMessageCount, paperMessageCountShowValue, null);
        }
        if ((dirtyFlags & 0x3000000200000L) != 0) {
            TextViewBindingAdapter.setText(this.textNewChatMessage, newChatMessageValue);
        }
        if ((dirtyFlags & 0x2400008000000L) != 0) {
            TextViewBindingAdapter.setText(this.textRequestJoinCount, sumCountValue);
        }
        if ((dirtyFlags & 0x2400000100000L) != 0) {
            CommonBindingAdapter.setVisibility(this.textRequestJoinCount, sumCountVisibilityValue, null);
        }
        if ((dirtyFlags & 0x2400040000000L) != 0) {
            TextViewBindingAdapter.setText(this.textRoomTitle, roomTitleValue);
        }
        if ((dirtyFlags & 0x2400080000000L) != 0) {
            TextViewBindingAdapter.setText(this.tvAttentionMessageAge, attnMessageUserProfileAgeValue);
        }
        if ((dirtyFlags & 0x2402000000000L) != 0) {
            TextViewBindingAdapter.setText(this.tvAttentionMessageDistance, attnMessageUserProfileDistanceValue);
        }
        if ((dirtyFlags & 0x2400000000400L) != 0) {
            // Both attention text views get the same text; the expanded flag decides which one is
            // visible.
            TextViewBindingAdapter.setText(this.tvAttentionMessageExpand, attnMessageValue);
            TextViewBindingAdapter.setText(this.tvAttentionMessageNotExpand, attnMessageValue);
        }
        if ((dirtyFlags & 0x2401000000000L) != 0) {
            TextViewBindingAdapter.setText(this.tvAttentionMessageProfile, attnMessageUserProfileNameValue);
        }
        // Included passes run last, so the view models and listeners handed to them above are
        // applied in this same pass.
        executeBindingsOn(layoutUiAnimation);
        executeBindingsOn(includeMore);
        executeBindingsOn(includeUiFloating);
        executeBindingsOn(includeUiMediaFloating);
    }
}
