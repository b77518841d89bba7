/*
 * Drives a multi-chat detail menu from a MultiChatViewModel's four Boolean LiveData and from two
 * click listeners. The menu is made of four buttons, a fade-in overlay and the root container.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and schedule a rebind.
 * executeBindings later takes a snapshot of the bits, rereads just the LiveData whose mask
 * matches, resolves drawables and colors, and writes them to the views. The bits are: 0x1
 * visibleDetailMenu, 0x2 isRvGreetingEnable, 0x4 isVideoView, 0x8 isRoomManager, 0x10 plain click
 * listener, 0x20 OnSafeClickListener, 0x40 view model and 0x80 full invalidation.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * The base class holds the view handles and variables; this class tracks what changed and writes
 * to the views.
 */
public class IncludeMultiChatMoreMenuBindingImpl extends IncludeMultiChatMoreMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // temp_space has an id but no binding expression, so it is found by id and placed in slot
        // 6.
        sViewsWithIds.put(R.id.temp_space, 6);
    }
    /**
     * The root ConstraintLayout has no public field in the base class. It is kept here because its
     * visibility follows visibleDetailMenu.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // all bits set until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeMultiChatMoreMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 root, 1 fade-in view, 2 greeting, 3 camera rotate, 4
        // invite, 5 modify and 6 temp_space.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeMultiChatMoreMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observable slots, one for each LiveData read in executeBindings: 0
        // visibleDetailMenu, 1 isRvGreetingEnable, 2 isVideoView and 3 isRoomManager.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.btnCameraRotate.setTag(null);
        this.btnGreeting.setTag(null);
        this.btnInvite.setTag(null);
        this.btnModify.setTag(null);
        // Slot 0 is the root itself; its tag is cleared like the others, and setRootTag then marks
        // the root for binding lookup.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multiChatMoreMenuFadeInView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x80, which every mask in executeBindings contains, so the first pass
        // reads every source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This also drops any pending single-source bits, which is harmless because every
                // block tests 0x80 as well.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a LiveData callback, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4, 16 and 20 are the property ids the matching setters notify. Any other id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setSafeClickListener((com.quariria.util.SafeClick.OnSafeClickListener) variable);
        }
        else if (20 == variableId) {
            setViewModel((com.quariria.ui.chat.MultiChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x10 only reaches the 0x90 block, which rebinds the greeting and fade-in listeners
            // without rereading any LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSafeClickListener(@Nullable com.quariria.util.SafeClick.OnSafeClickListener SafeClickListener) {
        this.mSafeClickListener = SafeClickListener;
        synchronized(this) {
            // 0x20 only reaches the 0xa0 block, where camera rotate, invite and modify receive the
            // new listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.quariria.ui.chat.MultiChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in all four LiveData masks (0xc1, 0xc2, 0xc4, 0xc8), so a new view model
            // moves all four observers and refreshes every state-dependent view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration indices in executeBindings. Returning
        // true schedules a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibleDetailMenu((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRvGreetingEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVideoView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRoomManager((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibleDetailMenu(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisibleDetailMenu, int fieldId) {
        // Only fieldId 0, a whole-value change, sets a bit; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRvGreetingEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRvGreetingEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVideoView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVideoView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRoomManager(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRoomManager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes that land during the pass
            // set new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRvGreetingEnableGetValue = false;
        java.lang.Boolean viewModelIsRvGreetingEnableAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRvGreetingEnableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRvGreetingEnable = null;
        android.graphics.drawable.Drawable viewModelIsRvGreetingEnableAndroidxAppcompatContentResResourcesGetDrawableViewModelIsRvGreetingEnableGetValueBooleanTrueBtnGreetingBOnBtnGreetingBOff = null;
        int viewModelIsRvGreetingEnableAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRvGreetingEnableGetValueBtnGreetingGetColorFromResourceBtnGreetingR_color_multi_chat_menu_active_text_colorViewDataBindingGetColorFromResourceBtnGreetingR_color_multi_chat_menu_de_active_text_color = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoViewGetValue = false;
        java.lang.Boolean viewModelIsVideoViewAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoViewGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVideoView = null;
        android.graphics.drawable.Drawable viewModelIsVideoViewAndroidxAppcompatContentResResourcesGetDrawableViewModelIsVideoViewGetValueBooleanTrueBtnCameraRotateBOnBtnCameraRotateBOff = null;
        int viewModelIsVideoViewAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoViewGetValueBtnCameraRotateGetColorFromResourceBtnCameraRotateR_color_multi_chat_menu_active_text_colorViewDataBindingGetColorFromResourceBtnCameraRotateR_color_multi_chat_menu_de_active_text_color = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRoomManagerGetValue = false;
        java.lang.Boolean viewModelIsRoomManagerAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRoomManagerGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRoomManager = null;
        android.graphics.drawable.Drawable viewModelIsRoomManagerAndroidxAppcompatContentResResourcesGetDrawableViewModelIsRoomManagerGetValueBooleanTrueBtnInviteBOnBtnInviteBOff = null;
        java.lang.Boolean viewModelVisibleDetailMenuGetValue = null;
        com.quariria.util.SafeClick.OnSafeClickListener safeClickListener = mSafeClickListener;
        int viewModelIsRoomManagerAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRoomManagerGetValueBoolean1press = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibleDetailMenu = null;
        // The view model and listeners are read once into locals and the whole pass uses them. A
        // setter that runs afterwards sets its own bit and schedules another pass.
        com.quariria.ui.chat.MultiChatViewModel viewModel = mViewModel;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0xcf is the union of the four LiveData masks, so a change to a listener alone (0x10 or
        // 0x20) skips all LiveData reads.
        if ((dirtyFlags & 0xcfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.visibleDetailMenu
                        viewModelVisibleDetailMenu = viewModel.getVisibleDetailMenu();
                    }
                    // Called with null when there is no view model, which drops the observer on
                    // the previous slot-0 LiveData.
                    updateLiveDataRegistration(0, viewModelVisibleDetailMenu);


                    // visibleDetailMenu stays boxed, so a missing view model or unset value passes
                    // null to the root's setVisibility call.
                    if (viewModelVisibleDetailMenu != null) {
                        // read ViewModel.visibleDetailMenu.getValue()
                        viewModelVisibleDetailMenuGetValue = viewModelVisibleDetailMenu.getValue();
                    }
            }
            // Example: if isRvGreetingEnable holds true, safeUnbox gives true and the greeting
            // button gets btn_greeting_b_on and the active text color. A null or false value gives
            // btn_greeting_b_off and the de-active color.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isRvGreetingEnable
                        viewModelIsRvGreetingEnable = viewModel.isRvGreetingEnable();
                    }
                    updateLiveDataRegistration(1, viewModelIsRvGreetingEnable);


                    if (viewModelIsRvGreetingEnable != null) {
                        // read ViewModel.isRvGreetingEnable.getValue()
                        viewModelIsRvGreetingEnableAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRvGreetingEnableGetValue = viewModelIsRvGreetingEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isRvGreetingEnable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsRvGreetingEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRvGreetingEnableAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRvGreetingEnableGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRvGreetingEnableGetValue) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(BtnGreeting.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isRvGreetingEnable.getValue()) ? R.drawable.btn_greeting_b_on : R.drawable.btn_greeting_b_off)
                    viewModelIsRvGreetingEnableAndroidxAppcompatContentResResourcesGetDrawableViewModelIsRvGreetingEnableGetValueBooleanTrueBtnGreetingBOnBtnGreetingBOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnGreeting.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelIsRvGreetingEnableGetValue ? R.drawable.btn_greeting_b_on : R.drawable.btn_greeting_b_off);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isRvGreetingEnable.getValue()) ? androidx.databinding.ViewDataBinding.getColorFromResource(BtnGreeting,R.color.multi_chat_menu_active_text_color) : androidx.databinding.ViewDataBinding.getColorFromResource(BtnGreeting,R.color.multi_chat_menu_de_active_text_color)
                    viewModelIsRvGreetingEnableAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRvGreetingEnableGetValueBtnGreetingGetColorFromResourceBtnGreetingR_color_multi_chat_menu_active_text_colorViewDataBindingGetColorFromResourceBtnGreetingR_color_multi_chat_menu_de_active_text_color = androidxDatabindingViewDataBindingSafeUnboxViewModelIsRvGreetingEnableGetValue ? getColorFromResource(btnGreeting, R.color.multi_chat_menu_active_text_color) : getColorFromResource(btnGreeting, R.color.multi_chat_menu_de_active_text_color);
            }
            // Example: only isVideoView changed, so dirtyFlags is 0x4. 0x4 & 0xc4 is nonzero while
            // 0xc1, 0xc2 and 0xc8 miss, so only the camera rotate button's drawable and color are
            // recomputed and then written in the 0xc4 block below.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isVideoView
                        viewModelIsVideoView = viewModel.isVideoView();
                    }
                    // Registration runs on each pass through this block, so the observer follows
                    // the current view model's LiveData.
                    updateLiveDataRegistration(2, viewModelIsVideoView);


                    if (viewModelIsVideoView != null) {
                        // read ViewModel.isVideoView.getValue()
                        viewModelIsVideoViewAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoViewGetValue = viewModelIsVideoView.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isVideoView.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVideoViewAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoViewGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoViewGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(BtnCameraRotate.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isVideoView.getValue()) ? R.drawable.btn_camera_rotate_on : R.drawable.btn_camera_rotate_off)
                    viewModelIsVideoViewAndroidxAppcompatContentResResourcesGetDrawableViewModelIsVideoViewGetValueBooleanTrueBtnCameraRotateBOnBtnCameraRotateBOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnCameraRotate.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoViewGetValue ? R.drawable.btn_camera_rotate_on : R.drawable.btn_camera_rotate_off);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isVideoView.getValue()) ? androidx.databinding.ViewDataBinding.getColorFromResource(BtnCameraRotate,R.color.multi_chat_menu_active_text_color) : androidx.databinding.ViewDataBinding.getColorFromResource(BtnCameraRotate,R.color.multi_chat_menu_de_active_text_color)
                    viewModelIsVideoViewAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoViewGetValueBtnCameraRotateGetColorFromResourceBtnCameraRotateR_color_multi_chat_menu_active_text_colorViewDataBindingGetColorFromResourceBtnCameraRotateR_color_multi_chat_menu_de_active_text_color = androidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoViewGetValue ? getColorFromResource(btnCameraRotate, R.color.multi_chat_menu_active_text_color) : getColorFromResource(btnCameraRotate, R.color.multi_chat_menu_de_active_text_color);
            }
            // isRoomManager feeds three bindings: the invite button's drawable, its text color,
            // and btnModify's visibility.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isRoomManager
                        viewModelIsRoomManager = viewModel.isRoomManager();
                    }
                    // Slot 3; a change here sets bit 0x8 through onChangeViewModelIsRoomManager.
                    updateLiveDataRegistration(3, viewModelIsRoomManager);


                    if (viewModelIsRoomManager != null) {
                        // read ViewModel.isRoomManager.getValue()
                        viewModelIsRoomManagerAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRoomManagerGetValue = viewModelIsRoomManager.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isRoomManager.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsRoomManagerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRoomManagerAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRoomManagerGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRoomManagerGetValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(BtnInvite.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isRoomManager.getValue()) ? R.drawable.btn_invite_on : R.drawable.btn_invite_off)
                    viewModelIsRoomManagerAndroidxAppcompatContentResResourcesGetDrawableViewModelIsRoomManagerGetValueBooleanTrueBtnInviteBOnBtnInviteBOff = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnInvite.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelIsRoomManagerGetValue ? R.drawable.btn_invite_on : R.drawable.btn_invite_off);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isRoomManager.getValue()) ? androidx.databinding.ViewDataBinding.getColorFromResource(BtnInvite,R.color.multi_chat_menu_active_text_color) : androidx.databinding.ViewDataBinding.getColorFromResource(BtnInvite,R.color.multi_chat_menu_de_active_text_color)
                    viewModelIsRoomManagerAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRoomManagerGetValueBoolean1press = androidxDatabindingViewDataBindingSafeUnboxViewModelIsRoomManagerGetValue? getColorFromResource(btnInvite, R.color.multi_chat_menu_active_text_color) : getColorFromResource(btnInvite, R.color.multi_chat_menu_de_active_text_color);
            }
        }
        // The text color and the top drawable are written in the same block, so both follow the
        // same isVideoView value. The drawable was resolved with AppCompatResources against the
        // button's own context.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.btnCameraRotate.setTextColor(viewModelIsVideoViewAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoViewGetValueBtnCameraRotateGetColorFromResourceBtnCameraRotateR_color_multi_chat_menu_active_text_colorViewDataBindingGetColorFromResourceBtnCameraRotateR_color_multi_chat_menu_de_active_text_color);
            com.quariria.ui.adapter.CommonBindingAdapter.setDrawableTopResource(this.btnCameraRotate, viewModelIsVideoViewAndroidxAppcompatContentResResourcesGetDrawableViewModelIsVideoViewGetValueBooleanTrueBtnCameraRotateBOnBtnCameraRotateBOff);
        }
        // The OnSafeClickListener goes to the three action buttons, while the plain listener goes
        // to greeting and the overlay in the 0x90 block. A change to either listener touches only
        // its own views.
        if ((dirtyFlags & 0xa0L) != 0) {
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnCameraRotate, safeClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnInvite, safeClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnModify, safeClickListener);
        }
        // The greeting button's color and drawable come from isRvGreetingEnable, while its
        // listener is the plain click listener.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.btnGreeting.setTextColor(viewModelIsRvGreetingEnableAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRvGreetingEnableGetValueBtnGreetingGetColorFromResourceBtnGreetingR_color_multi_chat_menu_active_text_colorViewDataBindingGetColorFromResourceBtnGreetingR_color_multi_chat_menu_de_active_text_color);
            com.quariria.ui.adapter.CommonBindingAdapter.setDrawableTopResource(this.btnGreeting, viewModelIsRvGreetingEnableAndroidxAppcompatContentResResourcesGetDrawableViewModelIsRvGreetingEnableGetValueBooleanTrueBtnGreetingBOnBtnGreetingBOff);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The greeting button and the fade-in overlay share one plain listener, which can tell
            // them apart by the View argument it receives.
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnGreeting, clickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.multiChatMoreMenuFadeInView, clickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.btnInvite.setTextColor(viewModelIsRoomManagerAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRoomManagerGetValueBoolean1press);
            com.quariria.ui.adapter.CommonBindingAdapter.setDrawableTopResource(this.btnInvite, viewModelIsRoomManagerAndroidxAppcompatContentResResourcesGetDrawableViewModelIsRoomManagerGetValueBooleanTrueBtnInviteBOnBtnInviteBOff);
            // btnModify's visibility uses the same unboxed isRoomManager value as the invite
            // button, so it gets false when there is no view model or the value is unset.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnModify, viewModelIsRoomManagerAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsRoomManagerGetValue, true);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The root's visibility is the only binding fed a boxed value, so null can reach this
            // adapter.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.mboundView0, viewModelVisibleDetailMenuGetValue, true);
        }
    }
}
