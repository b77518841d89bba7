/*
 * Declares the typed view holder for the dialog_audio_request layout: one final field per exposed
 * view, plus the AudioTokRequestDialog it is bound to. Callers obtain an instance only through the
 * static inflate and bind methods. Each of these ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.dialog_audio_request, which builds the concrete subclass and passes the located
 * views into the protected constructor. The subclass implements setDialog to store the dialog, and
 * getDialog reads it back.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.call.audio.dialog.AudioTokRequestDialog;

public abstract class DialogAudioRequestBinding extends ViewDataBinding {
  @Bindable
  protected AudioTokRequestDialog mDialog;

  /**
   * Every view field is final and assigned exactly once, from the matching constructor argument.
   */
  public final TextView btnAudioTokPurchase;

  public final ConstraintLayout containerDialogAudioRequestConnectingAnimation;

  public final ConstraintLayout containerDialogAudioRequestConnectingState;

  public final ConstraintLayout containerDialogAudioRequestCrystalPurchase;

  public final ConstraintLayout containerDialogAudioRequestFifthFloor;

  public final ConstraintLayout containerDialogAudioRequestFirstFloor;

  public final ConstraintLayout containerDialogAudioRequestForthFloor;

  public final ConstraintLayout containerDialogAudioRequestSecondFloor;

  public final ConstraintLayout containerDialogAudioRequestThirdFloor;

  public final ConstraintLayout containerDialogAudioRequestUserInfo;

  public final ConstraintLayout containerDialogAudioRequestUserProfile;

  public final ImageView frameDialogAudioRequestUserProfile;

  /**
   * Guidelines only position other views inside their ConstraintLayout. They are held here so code
   * can reach them, but executeBindings never writes to them.
   */
  public final Guideline guidelineDialogAudioRequestHorizontalFirst;

  public final Guideline guidelineDialogAudioRequestHorizontalForth;

  public final Guideline guidelineDialogAudioRequestHorizontalSecond;

  public final Guideline guidelineDialogAudioRequestHorizontalThird;

  /**
   * These three connect icons are the views whose background animation the implementation starts
   * on its first binding pass.
   */
  public final ImageView iconDialogAudioRequestConnect1;

  public final ImageView iconDialogAudioRequestConnect2;

  public final ImageView iconDialogAudioRequestConnect3;

  /**
   * The profile image itself is located by ID only and receives no bound value; only the frame
   * around it gets a drawable.
   */
  public final ImageView imgDialogAudioRequestUserProfile;

  public final TextView textDialogAudioRequestConnectingState;

  public final TextView textDialogAudioRequestCurrentCrystal;

  public final TextView textDialogAudioRequestDescCrystalUse;

  public final TextView textDialogAudioRequestTimeRemaining;

  public final TextView textDialogAudioRequestTimeRemainingDesc;

  public final TextView textDialogAudioRequestUserInfo;

  public final TextView textDialogAudioRequestUserLocation;

  public final TextView textDialogAudioRequestUserName;

  public final ImageView voiceReqBtnHangout;

  /**
   * Parameter order is the contract with the subclass, which passes views from its bindings array
   * in exactly this order. Many parameters share a type, so reordering them without matching the
   * subclass would silently put views into the wrong fields rather than fail.
   */
  protected DialogAudioRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAudioTokPurchase, ConstraintLayout containerDialogAudioRequestConnectingAnimation,
      ConstraintLayout containerDialogAudioRequestConnectingState,
      ConstraintLayout containerDialogAudioRequestCrystalPurchase,
      ConstraintLayout containerDialogAudioRequestFifthFloor,
      ConstraintLayout containerDialogAudioRequestFirstFloor,
      ConstraintLayout containerDialogAudioRequestForthFloor,
      ConstraintLayout containerDialogAudioRequestSecondFloor,
      ConstraintLayout containerDialogAudioRequestThirdFloor,
      ConstraintLayout containerDialogAudioRequestUserInfo,
      ConstraintLayout containerDialogAudioRequestUserProfile,
      ImageView frameDialogAudioRequestUserProfile,
      Guideline guidelineDialogAudioRequestHorizontalFirst,
      Guideline guidelineDialogAudioRequestHorizontalForth,
      Guideline guidelineDialogAudioRequestHorizontalSecond,
      Guideline guidelineDialogAudioRequestHorizontalThird,
      ImageView iconDialogAudioRequestConnect1, ImageView iconDialogAudioRequestConnect2,
      ImageView iconDialogAudioRequestConnect3, ImageView imgDialogAudioRequestUserProfile,
      TextView textDialogAudioRequestConnectingState,
      TextView textDialogAudioRequestCurrentCrystal,
      TextView textDialogAudioRequestDescCrystalUse,
      TextView textDialogAudioRequestTimeRemaining,
      TextView textDialogAudioRequestTimeRemainingDesc, TextView textDialogAudioRequestUserInfo,
      TextView textDialogAudioRequestUserLocation, TextView textDialogAudioRequestUserName,
      ImageView voiceReqBtnHangout) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudioTokPurchase = btnAudioTokPurchase;
    this.containerDialogAudioRequestConnectingAnimation = containerDialogAudioRequestConnectingAnimation;
    this.containerDialogAudioRequestConnectingState = containerDialogAudioRequestConnectingState;
    this.containerDialogAudioRequestCrystalPurchase = containerDialogAudioRequestCrystalPurchase;
    this.containerDialogAudioRequestFifthFloor = containerDialogAudioRequestFifthFloor;
    this.containerDialogAudioRequestFirstFloor = containerDialogAudioRequestFirstFloor;
    this.containerDialogAudioRequestForthFloor = containerDialogAudioRequestForthFloor;
    this.containerDialogAudioRequestSecondFloor = containerDialogAudioRequestSecondFloor;
    this.containerDialogAudioRequestThirdFloor = containerDialogAudioRequestThirdFloor;
    this.containerDialogAudioRequestUserInfo = containerDialogAudioRequestUserInfo;
    this.containerDialogAudioRequestUserProfile = containerDialogAudioRequestUserProfile;
    this.frameDialogAudioRequestUserProfile = frameDialogAudioRequestUserProfile;
    this.guidelineDialogAudioRequestHorizontalFirst = guidelineDialogAudioRequestHorizontalFirst;
    this.guidelineDialogAudioRequestHorizontalForth = guidelineDialogAudioRequestHorizontalForth;
    this.guidelineDialogAudioRequestHorizontalSecond = guidelineDialogAudioRequestHorizontalSecond;
    this.guidelineDialogAudioRequestHorizontalThird = guidelineDialogAudioRequestHorizontalThird;
    this.iconDialogAudioRequestConnect1 = iconDialogAudioRequestConnect1;
    this.iconDialogAudioRequestConnect2 = iconDialogAudioRequestConnect2;
    this.iconDialogAudioRequestConnect3 = iconDialogAudioRequestConnect3;
    this.imgDialogAudioRequestUserProfile = imgDialogAudioRequestUserProfile;
    this.textDialogAudioRequestConnectingState = textDialogAudioRequestConnectingState;
    this.textDialogAudioRequestCurrentCrystal = textDialogAudioRequestCurrentCrystal;
    this.textDialogAudioRequestDescCrystalUse = textDialogAudioRequestDescCrystalUse;
    this.textDialogAudioRequestTimeRemaining = textDialogAudioRequestTimeRemaining;
    this.textDialogAudioRequestTimeRemainingDesc = textDialogAudioRequestTimeRemainingDesc;
    this.textDialogAudioRequestUserInfo = textDialogAudioRequestUserInfo;
    this.textDialogAudioRequestUserLocation = textDialogAudioRequestUserLocation;
    this.textDialogAudioRequestUserName = textDialogAudioRequestUserName;
    this.voiceReqBtnHangout = voiceReqBtnHangout;
  }

  /**
   * Abstract so the generated subclass can also set its dirty bit, notify the property and request
   * a rebind after storing the value.
   */
  public abstract void setDialog(@Nullable AudioTokRequestDialog dialog);

  @Nullable
  public AudioTokRequestDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogAudioRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters. The layout id decides which generated subclass is built.
    return ViewDataBinding.<DialogAudioRequestBinding>inflateInternal(inflater, R.layout.dialog_audio_request, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudioRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view receives no layout parameters from a container
    // until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what gives the no-parent behaviour of the overload above.
    return ViewDataBinding.<DialogAudioRequestBinding>inflateInternal(inflater, R.layout.dialog_audio_request, null, false, component);
  }

  @NonNull
  public static DialogAudioRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAudioRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_audio_request, whose layout id is what
    // ViewDataBinding.bind uses to choose the binding class.
    return (DialogAudioRequestBinding)bind(component, view, R.layout.dialog_audio_request);
  }
}
