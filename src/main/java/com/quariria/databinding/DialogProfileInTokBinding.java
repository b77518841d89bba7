/*
 * Defines the typed view handle for the dialog_profile_in_tok layout. Each public final field
 * holds one view from that layout and is filled once by the constructor. Two bindable variables
 * hold the ProfileInTokDialog and a click listener. The static inflate and bind methods are the
 * entry points: the short overloads pass DataBindingUtil's default component to the longer ones,
 * which hand the layout id to ViewDataBinding to build or attach the view tree and return the
 * concrete subclass it creates. Reading the bound state goes through getDialog and
 * getClickListener, while the subclass's setters decide what gets rebound.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.R;
import com.quariria.ui.call.video.dialog.ProfileInTokDialog;

/**
 * Subclasses supply setDialog, setClickListener and the binding logic; ViewDataBinding supplies
 * the rebinding machinery this class inherits.
 */
public abstract class DialogProfileInTokBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and final: the constructor receives the views already resolved
   * from the inflated layout, so each reference names the same view for the life of this binding.
   */
  @NonNull
  public final ImageView btnBookmark;

  @NonNull
  public final ConstraintLayout btnDefaultImage;

  @NonNull
  public final ConstraintLayout btnShowAll;

  @NonNull
  public final ConstraintLayout containerDistance;

  @NonNull
  public final ConstraintLayout containerDistanceDetail;

  @NonNull
  public final ConstraintLayout containerGallery;

  @NonNull
  public final ConstraintLayout containerHeart;

  @NonNull
  public final ConstraintLayout containerLocation;

  @NonNull
  public final ConstraintLayout containerSex;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerDistance;

  @NonNull
  public final ImageView imageBulletArrow;

  @NonNull
  public final ImageView imageDistance;

  @NonNull
  public final ImageView imageHeart;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView imageRanking;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final ImageView imageShowAll;

  @NonNull
  public final ImageView imageTextDistance;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textHeart;

  @NonNull
  public final TextView textIntro;

  @NonNull
  public final TextView textLocation1;

  @NonNull
  public final TextView textLocation2;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final TextView textPhotoListCount;

  @NonNull
  public final TextView textSex;

  @NonNull
  public final TextView textShowAll;

  @NonNull
  public final TextView textTitleIntro;

  /**
   * Declared as a RecyclerView, so code that reaches this field must use the RecyclerView API.
   */
  @NonNull
  public final RecyclerView viewPager;

  /**
   * Backing field for the dialog variable; protected so the subclass can read it while binding and
   * write it in setDialog.
   */
  @Bindable
  protected ProfileInTokDialog mDialog;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers
   * listeners for. The view arguments are assigned positionally to the field of the same name, so
   * callers must pass them in exactly this order.
   */
  protected DialogProfileInTokBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBookmark, ConstraintLayout btnDefaultImage, ConstraintLayout btnShowAll,
      ConstraintLayout containerDistance, ConstraintLayout containerDistanceDetail,
      ConstraintLayout containerGallery, ConstraintLayout containerHeart,
      ConstraintLayout containerLocation, ConstraintLayout containerSex, View divider,
      View dividerDistance, ImageView imageBulletArrow, ImageView imageDistance,
      ImageView imageHeart, ImageView imageProfile, ImageView imageRanking, ImageView imageSex,
      ImageView imageShowAll, ImageView imageTextDistance, TextView textDistance,
      TextView textHeart, TextView textIntro, TextView textLocation1, TextView textLocation2,
      TextView textNickname, TextView textPhotoListCount, TextView textSex, TextView textShowAll,
      TextView textTitleIntro, RecyclerView viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBookmark = btnBookmark;
    this.btnDefaultImage = btnDefaultImage;
    this.btnShowAll = btnShowAll;
    this.containerDistance = containerDistance;
    this.containerDistanceDetail = containerDistanceDetail;
    this.containerGallery = containerGallery;
    this.containerHeart = containerHeart;
    this.containerLocation = containerLocation;
    this.containerSex = containerSex;
    this.divider = divider;
    this.dividerDistance = dividerDistance;
    this.imageBulletArrow = imageBulletArrow;
    this.imageDistance = imageDistance;
    this.imageHeart = imageHeart;
    this.imageProfile = imageProfile;
    this.imageRanking = imageRanking;
    this.imageSex = imageSex;
    this.imageShowAll = imageShowAll;
    this.imageTextDistance = imageTextDistance;
    this.textDistance = textDistance;
    this.textHeart = textHeart;
    this.textIntro = textIntro;
    this.textLocation1 = textLocation1;
    this.textLocation2 = textLocation2;
    this.textNickname = textNickname;
    this.textPhotoListCount = textPhotoListCount;
    this.textSex = textSex;
    this.textShowAll = textShowAll;
    this.textTitleIntro = textTitleIntro;
    this.viewPager = viewPager;
  }

  /**
   * The implementing subclass decides which dirty bits a new dialog sets and whether a rebind
   * follows.
   */
  public abstract void setDialog(@Nullable ProfileInTokDialog dialog);

  @Nullable
  public ProfileInTokDialog getDialog() {
    return mDialog;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static DialogProfileInTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileInTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_profile_in_tok and returns the binding created for
    // it; the unchecked cast means that layout must map to a subclass of this type.
    return ViewDataBinding.<DialogProfileInTokBinding>inflateInternal(inflater, R.layout.dialog_profile_in_tok, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProfileInTokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileInTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached and without parent
    // layout parameters.
    return ViewDataBinding.<DialogProfileInTokBinding>inflateInternal(inflater, R.layout.dialog_profile_in_tok, null, false, component);
  }

  public static DialogProfileInTokBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProfileInTokBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view instead of inflating; the layout id is passed along so the
    // view must be the root of dialog_profile_in_tok, or the cast fails.
    return (DialogProfileInTokBinding)bind(component, view, R.layout.dialog_profile_in_tok);
  }
}
