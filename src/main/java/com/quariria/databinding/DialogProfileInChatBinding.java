/*
 * Declares the binding for the in-chat profile dialog layout. Each view the layout exposes is held
 * as a public final field, and the bound ProfileInChatDialog is kept in mDialog. Static factories
 * inflate R.layout.dialog_profile_in_chat or bind an existing view through the data binding
 * library. A subclass supplies setDialog and fills the view fields through the constructor. The
 * constructor's parameters run in alphabetical order of field name, and the subclass's casts must
 * follow that order exactly, so a new view has to be inserted at its alphabetical place in both.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.chat.dialog.ProfileInChatDialog;

public abstract class DialogProfileInChatBinding extends ViewDataBinding {
  @NonNull
  public final View barFirst;

  /**
   * DialogProfileInChatBindingImpl gives this bar dialog.isEnableVideoTok() as its visibility
   * flag.
   */
  @NonNull
  public final View barSecond;

  @NonNull
  public final ConstraintLayout btnDefaultImage;

  /**
   * Its start constraint moves between the two vertical guidelines depending on isEnableVideoTok.
   */
  @NonNull
  public final TextView btnGift;

  @NonNull
  public final ImageView btnManage;

  @NonNull
  public final TextView btnMessage;

  /**
   * Gets isMine as its visibility flag, as do myContainerSex and myNotiView.
   */
  @NonNull
  public final ImageView btnMyProfileFlag;

  @NonNull
  public final ImageView btnOut;

  @NonNull
  public final ImageView btnSiren;

  /**
   * Its visibility flag follows isEnableVideoTok, like barSecond.
   */
  @NonNull
  public final TextView btnVideoTok;

  @NonNull
  public final ConstraintLayout containerDistance;

  @NonNull
  public final ConstraintLayout containerDistanceDetail;

  @NonNull
  public final ConstraintLayout containerLocation;

  /**
   * Gets !isMine as its visibility flag, the opposite of myContainerSex.
   */
  @NonNull
  public final ConstraintLayout containerSex;

  @NonNull
  public final View dividerDistance;

  /**
   * Its percent position is set to 0.33 when isEnableVideoTok is true and to 0.5 when it is false.
   */
  @NonNull
  public final Guideline guidelineDialogProfileInChatVerticalFirst;

  /**
   * Found by id only. btnGift's start attaches here when isEnableVideoTok is true.
   */
  @NonNull
  public final Guideline guidelineDialogProfileInChatVerticalSecond;

  @NonNull
  public final ImageView imageBulletArrow;

  @NonNull
  public final ImageView imageDistance;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final ImageView imageTextDistance;

  @NonNull
  public final ImageView imgTooltipAlert;

  @NonNull
  public final ImageView imgVideoTokOnOff;

  @NonNull
  public final ConstraintLayout myContainerSex;

  @NonNull
  public final ImageView myImageSex;

  @NonNull
  public final ConstraintLayout myNotiView;

  @NonNull
  public final TextView myTextAge;

  @NonNull
  public final ConstraintLayout nameContainer;

  /**
   * Receives the dialog's onSwitchListener, or null when no dialog is set.
   */
  @NonNull
  public final SwitchCompat switchVideoTok;

  @NonNull
  public final TextView textAge;

  @NonNull
  public final TextView textDistance;

  /**
   * Its visibility flag comes from getImageCountVisibility.
   */
  @NonNull
  public final TextView textImageCount;

  @NonNull
  public final TextView textLocation1;

  @NonNull
  public final TextView textLocation2;

  @NonNull
  public final TextView textNickname;

  /**
   * Gets !isMine as its visibility flag, the same as containerSex.
   */
  @NonNull
  public final ConstraintLayout userSirenView;

  /**
   * Null until setDialog stores a dialog, and getDialog returns it as stored.
   */
  @Bindable
  protected ProfileInChatDialog mDialog;

  /**
   * Stores each view exactly as passed. A subclass must therefore supply the views in this order
   * and with these types, or fields end up holding the wrong views.
   */
  protected DialogProfileInChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barFirst, View barSecond, ConstraintLayout btnDefaultImage, TextView btnGift,
      ImageView btnManage, TextView btnMessage, ImageView btnMyProfileFlag, ImageView btnOut,
      ImageView btnSiren, TextView btnVideoTok, ConstraintLayout containerDistance,
      ConstraintLayout containerDistanceDetail, ConstraintLayout containerLocation,
      ConstraintLayout containerSex, View dividerDistance,
      Guideline guidelineDialogProfileInChatVerticalFirst,
      Guideline guidelineDialogProfileInChatVerticalSecond, ImageView imageBulletArrow,
      ImageView imageDistance, ImageView imageProfile, ImageView imageSex,
      ImageView imageTextDistance, ImageView imgTooltipAlert, ImageView imgVideoTokOnOff,
      ConstraintLayout myContainerSex, ImageView myImageSex, ConstraintLayout myNotiView,
      TextView myTextAge, ConstraintLayout nameContainer, SwitchCompat switchVideoTok,
      TextView textAge, TextView textDistance, TextView textImageCount, TextView textLocation1,
      TextView textLocation2, TextView textNickname, ConstraintLayout userSirenView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barFirst = barFirst;
    this.barSecond = barSecond;
    this.btnDefaultImage = btnDefaultImage;
    this.btnGift = btnGift;
    this.btnManage = btnManage;
    this.btnMessage = btnMessage;
    this.btnMyProfileFlag = btnMyProfileFlag;
    this.btnOut = btnOut;
    this.btnSiren = btnSiren;
    this.btnVideoTok = btnVideoTok;
    this.containerDistance = containerDistance;
    this.containerDistanceDetail = containerDistanceDetail;
    this.containerLocation = containerLocation;
    this.containerSex = containerSex;
    this.dividerDistance = dividerDistance;
    this.guidelineDialogProfileInChatVerticalFirst = guidelineDialogProfileInChatVerticalFirst;
    this.guidelineDialogProfileInChatVerticalSecond = guidelineDialogProfileInChatVerticalSecond;
    this.imageBulletArrow = imageBulletArrow;
    this.imageDistance = imageDistance;
    this.imageProfile = imageProfile;
    this.imageSex = imageSex;
    this.imageTextDistance = imageTextDistance;
    this.imgTooltipAlert = imgTooltipAlert;
    this.imgVideoTokOnOff = imgVideoTokOnOff;
    this.myContainerSex = myContainerSex;
    this.myImageSex = myImageSex;
    this.myNotiView = myNotiView;
    this.myTextAge = myTextAge;
    this.nameContainer = nameContainer;
    this.switchVideoTok = switchVideoTok;
    this.textAge = textAge;
    this.textDistance = textDistance;
    this.textImageCount = textImageCount;
    this.textLocation1 = textLocation1;
    this.textLocation2 = textLocation2;
    this.textNickname = textNickname;
    this.userSirenView = userSirenView;
  }

  /**
   * DialogProfileInChatBindingImpl stores the dialog, sets its dirty flag and requests a rebind.
   */
  public abstract void setDialog(@Nullable ProfileInChatDialog Dialog);

  @Nullable
  public ProfileInChatDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogProfileInChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProfileInChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. A root that is not attached
    // to is still used by LayoutInflater for layout parameters.
    return ViewDataBinding.<DialogProfileInChatBinding>inflateInternal(inflater, R.layout.dialog_profile_in_chat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProfileInChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProfileInChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned tree is not attached to any container.
    return ViewDataBinding.<DialogProfileInChatBinding>inflateInternal(inflater, R.layout.dialog_profile_in_chat, null, false, component);
  }

  @NonNull
  public static DialogProfileInChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProfileInChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an R.layout.dialog_profile_in_chat tree.
    return (DialogProfileInChatBinding)bind(component, view, R.layout.dialog_profile_in_chat);
  }
}
