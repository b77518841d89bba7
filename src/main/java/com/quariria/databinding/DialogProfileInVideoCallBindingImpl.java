/*
 * Binds a video-call profile dialog object to a layout of 29 mapped views. Each of the dialog's
 * eleven LiveData properties gets a local observer slot and a dirty bit, and the click listener
 * and the dialog itself each get a bit of their own. Setters and LiveData change callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose inputs changed. Each pass also
 * re-registers the observers, so replacing the dialog moves observation to the new LiveData
 * objects.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

public class DialogProfileInVideoCallBindingImpl extends DialogProfileInVideoCallBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, each placed at the given slot (16 to
        // 28) of the bindings array; slots 0 to 15 hold the root and the views that receive bound
        // values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_video_call_profile, 16);
        sViewsWithIds.put(R.id.image_user_profile_image, 17);
        sViewsWithIds.put(R.id.frame_rank_badge, 18);
        sViewsWithIds.put(R.id.container_user_profile_private_info, 19);
        sViewsWithIds.put(R.id.container_interest, 20);
        sViewsWithIds.put(R.id.container_like, 21);
        sViewsWithIds.put(R.id.text_like, 22);
        sViewsWithIds.put(R.id.container_follow, 23);
        sViewsWithIds.put(R.id.text_follower, 24);
        sViewsWithIds.put(R.id.image_user_image1, 25);
        sViewsWithIds.put(R.id.image_user_image2, 26);
        sViewsWithIds.put(R.id.image_user_image3, 27);
        sViewsWithIds.put(R.id.text_image_count, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag bits: 0x1-0x400 live data fields, 0x800 clickListener, 0x1000 dialog, 0x2000 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree once and fills a 29-slot array, which the private
     * constructor then unpacks into the typed view fields.
     */
    public DialogProfileInVideoCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DialogProfileInVideoCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of LiveData observer slots, matching localFieldId 0 to 10 in
        // onFieldChange; each cast assumes the array slot holds the view type the layout places
        // there.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings has already read these views' tags, so they are reset to null.
        this.btnFollow.setTag(null);
        this.containerUserImage.setTag(null);
        this.containerUserImage1.setTag(null);
        this.containerUserImage2.setTag(null);
        this.containerUserImage3.setTag(null);
        this.containerUserProfileImage.setTag(null);
        this.containerUserProfilePrivate.setTag(null);
        this.imageFollowState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textFollow.setTag(null);
        this.textFollowCount.setTag(null);
        this.textLikeCount.setTag(null);
        this.textUserIntroduceContent.setTag(null);
        this.textUserLocation.setTag(null);
        this.textUserNickName.setTag(null);
        this.textUserSexAge.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view; before
        // this call the flags are all ones, which hasPendingBindings also reports as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every mask tested in
                // executeBindings (0x37ff, 0x3001 to 0x3400, 0x2800) includes the 0x2000 bit.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, even a single field bit left by one LiveData change, counts as pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes the numeric variable id to its setter; an id this layout does not declare returns
        // false and the value is ignored, and a value of the wrong type for a known id fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setDialog((com.quariria.ui.call.video.dialog.ProfileInVideoCallDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The field is written before the flag is set, so the next executeBindings pass, which
        // reads mClickListener, sees the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Only the listener bit is set, so the next pass reapplies the listener under mask
            // 0x2800 and skips every dialog read, because 0x37ff excludes 0x800.
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding's own properties, then schedules the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.quariria.ui.call.video.dialog.ProfileInVideoCallDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1000 is in every data mask but not in 0x2800, so a new dialog refreshes all
            // data views and observers but does not reattach the click listeners.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration; a
        // true result makes the base class schedule a rebind, and any slot outside 0 to 10 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogMemberNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogIsMemberPhotoExist((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDialogMemberLocation((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogMemberChatContents((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogIsMale((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDialogMemberAge((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogIsMemberChatContentsExist((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeDialogLikeCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDialogFollowCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDialogIsRankImageExist((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeDialogIsFollowedUser((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogMemberNickName(androidx.lifecycle.LiveData<java.lang.String> Dialog, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other id returns false and causes no rebind. The
        // handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsMemberPhotoExist(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogMemberLocation(androidx.lifecycle.LiveData<java.lang.String> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogMemberChatContents(androidx.lifecycle.LiveData<java.lang.String> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the background and text colour of textUserSexAge but not its text.
     */
    private boolean onChangeDialogIsMale(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the text of textUserSexAge, so an age change reloads no drawable or
     * colour.
     */
    private boolean onChangeDialogMemberAge(androidx.lifecycle.LiveData<java.lang.String> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 toggles the visibility of the introduction text, apart from bit 0x8, which sets its
     * content.
     */
    private boolean onChangeDialogIsMemberChatContentsExist(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLikeCount(androidx.lifecycle.LiveData<java.lang.String> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFollowCount(androidx.lifecycle.LiveData<java.lang.String> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 selects the start margin of the private-info container.
     */
    private boolean onChangeDialogIsRankImageExist(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives three views: the follow button background, the follow-state icon and the
     * follow text colour.
     */
    private boolean onChangeDialogIsFollowedUser(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are being updated sets new bits and leads to another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogMemberNickNameGetValue = null;
        // The listener and the dialog are each read once here, so the whole pass uses the same
        // objects even if a setter runs meanwhile.
        android.view.View.OnClickListener clickListener = mClickListener;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsFollowedUser = null;
        java.lang.String dialogFollowCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsRankImageExist = null;
        java.lang.Boolean dialogIsMemberPhotoExistGetValue = null;
        java.lang.String dialogLikeCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsMemberChatContentsExist = null;
        java.lang.String dialogMemberLocationGetValue = null;
        java.lang.Boolean dialogIsMemberChatContentsExistGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> dialogMemberChatContents = null;
        androidx.lifecycle.LiveData<java.lang.String> dialogMemberAge = null;
        androidx.lifecycle.LiveData<java.lang.String> dialogMemberLocation = null;
        com.quariria.ui.call.video.dialog.ProfileInVideoCallDialog dialog = mDialog;
        java.lang.String dialogMemberChatContentsGetValue = null;
        java.lang.String dialogMemberAgeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> dialogMemberNickName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsMale = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsMemberPhotoExist = null;
        java.lang.Boolean dialogIsRankImageExistGetValue = null;
        boolean safeUnboxDialogIsRankImageExistGetValue = false;
        android.graphics.drawable.Drawable textUserSexAgeAndroidDrawableDialog_profile_in_video_call_male_background = null;
        androidx.lifecycle.LiveData<java.lang.String> dialogLikeCount = null;
        java.lang.Boolean dialogIsFollowedUserGetValue = null;
        boolean safeUnboxDialogIsFollowedUserGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> dialogFollowCount = null;
        java.lang.Boolean dialogIsMaleGetValue = null;
        boolean safeUnboxDialogIsMaleGetValue = false;
        int containerUserProfilePrivateMarginStart = 0;
        android.graphics.drawable.Drawable imageFollowStateAndroidDrawableIconAlreadyFollowUserImageFollowStateAndroidDrawableIconFollowUser = null;
        int textUserSexAgeAndroidColorDialog_profile_in_video_call_male_text_colorTextUserSexAgeAndroidColorDialog_profile_in_video_call_female_text_color = 0;
        int textFollowAndroidColorWhiteTextFollowAndroidColorColor_purple_8 = 0;
        android.graphics.drawable.Drawable btnFollowAndroidDrawableDialog_profile_in_video_call_follow_backgroundBtnFollowAndroidDrawableDialog_profile_in_video_call_following_background = null;

        // Mask 0x37ff covers every field bit plus the dialog and invalidate-all bits, but not the
        // listener bit 0x800.
        if ((dirtyFlags & 0x37ffL) != 0) {


            // Mask 0x3001 fires when the nickname value changed, the dialog was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (dialog != null) {
                        // read Dialog.memberNickName
                        dialogMemberNickName = dialog.getMemberNickName();
                    }
                    // This runs even when the LiveData is null: it then drops any observer left on
                    // a previous LiveData in slot 0, and otherwise moves observation to the
                    // current one.
                    updateLiveDataRegistration(0, dialogMemberNickName);


                    // With no dialog or no LiveData the value stays null, and the nickname text is
                    // later set to null.
                    if (dialogMemberNickName != null) {
                        // read Dialog.memberNickName.getValue()
                        dialogMemberNickNameGetValue = dialogMemberNickName.getValue();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (dialog != null) {
                        // read Dialog.isMemberPhotoExist
                        dialogIsMemberPhotoExist = dialog.isMemberPhotoExist();
                    }
                    updateLiveDataRegistration(1, dialogIsMemberPhotoExist);


                    if (dialogIsMemberPhotoExist != null) {
                        // read Dialog.isMemberPhotoExist.getValue()
                        dialogIsMemberPhotoExistGetValue = dialogIsMemberPhotoExist.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (dialog != null) {
                        // read Dialog.memberLocation
                        dialogMemberLocation = dialog.getMemberLocation();
                    }
                    updateLiveDataRegistration(2, dialogMemberLocation);


                    if (dialogMemberLocation != null) {
                        // read Dialog.memberLocation.getValue()
                        dialogMemberLocationGetValue = dialogMemberLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (dialog != null) {
                        // read Dialog.memberChatContents
                        dialogMemberChatContents = dialog.getMemberChatContents();
                    }
                    updateLiveDataRegistration(3, dialogMemberChatContents);


                    if (dialogMemberChatContents != null) {
                        // read Dialog.memberChatContents.getValue()
                        dialogMemberChatContentsGetValue = dialogMemberChatContents.getValue();
                    }
            }
            // Example: isMale holding null or false unboxes to false and gives the female
            // background and female text colour; only true picks the male pair. Both resources are
            // resolved against textUserSexAge's context.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (dialog != null) {
                        // read Dialog.isMale
                        dialogIsMale = dialog.isMale();
                    }
                    updateLiveDataRegistration(4, dialogIsMale);


                    if (dialogIsMale != null) {
                        // read Dialog.isMale.getValue()
                        dialogIsMaleGetValue = dialogIsMale.getValue();
                    }


                    // read safeUnbox(Dialog.isMale.getValue())
                    safeUnboxDialogIsMaleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogIsMaleGetValue);
                if((dirtyFlags & 0x3010L) != 0) {
                    if(safeUnboxDialogIsMaleGetValue) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read Dialog.isMale.getValue() ? @drawable/dialog_profile_in_video_call_male_background : @drawable/dialog_profile_in_video_call_female_background
                    textUserSexAgeAndroidDrawableDialog_profile_in_video_call_male_background = safeUnboxDialogIsMaleGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(textUserSexAge.getContext(), R.drawable.dialog_profile_in_video_call_male_background) : androidx.appcompat.content.res.AppCompatResources.getDrawable(textUserSexAge.getContext(), R.drawable.dialog_profile_in_video_call_female_background);
                    // read Dialog.isMale.getValue() ? @color/dialog_profile_in_video_call_male_text_color : @color/dialog_profile_in_video_call_female_text_color
                    textUserSexAgeAndroidColorDialog_profile_in_video_call_male_text_colorTextUserSexAgeAndroidColorDialog_profile_in_video_call_female_text_color = safeUnboxDialogIsMaleGetValue ? getColorFromResource(textUserSexAge, R.color.dialog_profile_in_video_call_male_text_color) : getColorFromResource(textUserSexAge, R.color.dialog_profile_in_video_call_female_text_color);
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (dialog != null) {
                        // read Dialog.memberAge
                        dialogMemberAge = dialog.getMemberAge();
                    }
                    updateLiveDataRegistration(5, dialogMemberAge);


                    if (dialogMemberAge != null) {
                        // read Dialog.memberAge.getValue()
                        dialogMemberAgeGetValue = dialogMemberAge.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (dialog != null) {
                        // read Dialog.isMemberChatContentsExist
                        dialogIsMemberChatContentsExist = dialog.isMemberChatContentsExist();
                    }
                    updateLiveDataRegistration(6, dialogIsMemberChatContentsExist);


                    if (dialogIsMemberChatContentsExist != null) {
                        // read Dialog.isMemberChatContentsExist.getValue()
                        dialogIsMemberChatContentsExistGetValue = dialogIsMemberChatContentsExist.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (dialog != null) {
                        // read Dialog.likeCount
                        dialogLikeCount = dialog.getLikeCount();
                    }
                    updateLiveDataRegistration(7, dialogLikeCount);


                    if (dialogLikeCount != null) {
                        // read Dialog.likeCount.getValue()
                        dialogLikeCountGetValue = dialogLikeCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (dialog != null) {
                        // read Dialog.followCount
                        dialogFollowCount = dialog.getFollowCount();
                    }
                    updateLiveDataRegistration(8, dialogFollowCount);


                    if (dialogFollowCount != null) {
                        // read Dialog.followCount.getValue()
                        dialogFollowCountGetValue = dialogFollowCount.getValue();
                    }
            }
            // safeUnbox turns a missing value into false, so the start margin is 12 unless the
            // rank-image flag is exactly true, in which case it is 0.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (dialog != null) {
                        // read Dialog.isRankImageExist
                        dialogIsRankImageExist = dialog.isRankImageExist();
                    }
                    updateLiveDataRegistration(9, dialogIsRankImageExist);


                    if (dialogIsRankImageExist != null) {
                        // read Dialog.isRankImageExist.getValue()
                        dialogIsRankImageExistGetValue = dialogIsRankImageExist.getValue();
                    }


                    // read safeUnbox(Dialog.isRankImageExist.getValue())
                    safeUnboxDialogIsRankImageExistGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogIsRankImageExistGetValue);
                if((dirtyFlags & 0x3200L) != 0) {
                    if(safeUnboxDialogIsRankImageExistGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read Dialog.isRankImageExist.getValue() ? 0 : 12
                    containerUserProfilePrivateMarginStart = safeUnboxDialogIsRankImageExistGetValue ? 0 : 12;
            }
            // True picks icon_already_follow_user, white text and the follow background; false or
            // null picks icon_follow_user, color_purple_8 text and the following background.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (dialog != null) {
                        // read Dialog.isFollowedUser
                        dialogIsFollowedUser = dialog.isFollowedUser();
                    }
                    updateLiveDataRegistration(10, dialogIsFollowedUser);


                    if (dialogIsFollowedUser != null) {
                        // read Dialog.isFollowedUser.getValue()
                        dialogIsFollowedUserGetValue = dialogIsFollowedUser.getValue();
                    }


                    // read safeUnbox(Dialog.isFollowedUser.getValue())
                    safeUnboxDialogIsFollowedUserGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogIsFollowedUserGetValue);
                if((dirtyFlags & 0x3400L) != 0) {
                    if(safeUnboxDialogIsFollowedUserGetValue) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read Dialog.isFollowedUser.getValue() ? @drawable/icon_already_follow_user : @drawable/icon_follow_user
                    imageFollowStateAndroidDrawableIconAlreadyFollowUserImageFollowStateAndroidDrawableIconFollowUser = safeUnboxDialogIsFollowedUserGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageFollowState.getContext(), R.drawable.icon_already_follow_user) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageFollowState.getContext(), R.drawable.icon_follow_user);
                    // read Dialog.isFollowedUser.getValue() ? @color/white : @color/color_purple_8
                    textFollowAndroidColorWhiteTextFollowAndroidColorColor_purple_8 = safeUnboxDialogIsFollowedUserGetValue ? getColorFromResource(textFollow, R.color.white) : getColorFromResource(textFollow, R.color.color_purple_8);
                    // read Dialog.isFollowedUser.getValue() ? @drawable/dialog_profile_in_video_call_follow_background : @drawable/dialog_profile_in_video_call_following_background
                    btnFollowAndroidDrawableDialog_profile_in_video_call_follow_backgroundBtnFollowAndroidDrawableDialog_profile_in_video_call_following_background = safeUnboxDialogIsFollowedUserGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnFollow.getContext(), R.drawable.dialog_profile_in_video_call_follow_background) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnFollow.getContext(), R.drawable.dialog_profile_in_video_call_following_background);
            }
        }
        // Mask 0x2800 attaches the same listener to the follow button and the four image
        // containers when the listener changes or everything is invalidated; a null listener is
        // passed on unchanged.
        if ((dirtyFlags & 0x2800L) != 0) {

                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnFollow, clickListener);
                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.containerUserImage1, clickListener);
                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.containerUserImage2, clickListener);
                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.containerUserImage3, clickListener);
                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.containerUserProfileImage, clickListener);
        }
        // The three values applied here were computed under the same mask above, so they always
        // reflect the current follow state.
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnFollow, btnFollowAndroidDrawableDialog_profile_in_video_call_follow_backgroundBtnFollowAndroidDrawableDialog_profile_in_video_call_following_background);

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageFollowState, imageFollowStateAndroidDrawableIconAlreadyFollowUserImageFollowStateAndroidDrawableIconFollowUser);
            this.textFollow.setTextColor(textFollowAndroidColorWhiteTextFollowAndroidColorColor_purple_8);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // The Boolean is passed as read and may be null; CommonBindingAdapter.setVisibility
            // decides what null and the third argument mean.
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerUserImage, dialogIsMemberPhotoExistGetValue, true);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // The margin is either 0 or 12, as chosen in the rank-image block.
            com.quariria.ui.adapter.CommonBindingAdapter.setMarginStart(this.containerUserProfilePrivate, containerUserProfilePrivateMarginStart);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFollowCount, dialogFollowCountGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLikeCount, dialogLikeCountGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // The content and the visibility of textUserIntroduceContent are driven by separate
            // bits, so either can change without redoing the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserIntroduceContent, dialogMemberChatContentsGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textUserIntroduceContent, dialogIsMemberChatContentsExistGetValue, true);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserLocation, dialogMemberLocationGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserNickName, dialogMemberNickNameGetValue);
        }
        // Background and colour depend on the isMale bit; the text itself is set just below under
        // the age bit.
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textUserSexAge, textUserSexAgeAndroidDrawableDialog_profile_in_video_call_male_background);

            this.textUserSexAge.setTextColor(textUserSexAgeAndroidColorDialog_profile_in_video_call_male_text_colorTextUserSexAgeAndroidColorDialog_profile_in_video_call_female_text_color);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserSexAge, dialogMemberAgeGetValue);
        }
    }
}
