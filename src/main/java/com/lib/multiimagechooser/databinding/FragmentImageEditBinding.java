/*
 * Base binding for the fragment_image_edit layout. It holds final references to editTopLayout,
 * editImageViewpager, editBottomLayout, the crop and rotate layers and their icons and labels,
 * plus the bindable view model. The subclass resolves these views from the inflated tree and
 * passes them into the constructor. The static inflate and bind methods go through ViewDataBinding
 * with this layout id, and the shorter forms default to DataBindingUtil's component.
 */
package com.lib.multiimagechooser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lib.multiimagechooser.R;
import com.lib.multiimagechooser.activity.ImageEditFragmentViewModel;

public abstract class FragmentImageEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout editBottomLayout;

  @NonNull
  public final FrameLayout editFramelayout;

  @NonNull
  public final ViewPager2 editImageViewpager;

  @NonNull
  public final TextView editTitleCount;

  @NonNull
  public final TextView editTitleOk;

  @NonNull
  public final ConstraintLayout editTopLayout;

  @NonNull
  public final ImageView imvCrop;

  @NonNull
  public final ImageView imvPrev;

  @NonNull
  public final ImageView imvRotate;

  @NonNull
  public final ConstraintLayout pickerEditCropLayer;

  @NonNull
  public final ConstraintLayout pickerEditRotateLayer;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvRotate;

  /**
   * Read through getViewModel; it may hold null, since the setter accepts null.
   */
  @Bindable
  protected ImageEditFragmentViewModel mViewModel;

  /**
   * Parameters run in alphabetical order of field name. Four are ConstraintLayout, four are
   * TextView and three are ImageView, so passing two of the same type in swapped order would still
   * compile but bind the wrong view.
   */
  protected FragmentImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout editBottomLayout, FrameLayout editFramelayout, ViewPager2 editImageViewpager,
      TextView editTitleCount, TextView editTitleOk, ConstraintLayout editTopLayout,
      ImageView imvCrop, ImageView imvPrev, ImageView imvRotate,
      ConstraintLayout pickerEditCropLayer, ConstraintLayout pickerEditRotateLayer,
      TextView tvCrop, TextView tvRotate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editBottomLayout = editBottomLayout;
    this.editFramelayout = editFramelayout;
    this.editImageViewpager = editImageViewpager;
    this.editTitleCount = editTitleCount;
    this.editTitleOk = editTitleOk;
    this.editTopLayout = editTopLayout;
    this.imvCrop = imvCrop;
    this.imvPrev = imvPrev;
    this.imvRotate = imvRotate;
    this.pickerEditCropLayer = pickerEditCropLayer;
    this.pickerEditRotateLayer = pickerEditRotateLayer;
    this.tvCrop = tvCrop;
    this.tvRotate = tvRotate;
  }

  public abstract void setViewModel(@Nullable ImageEditFragmentViewModel viewModel);

  @Nullable
  public ImageEditFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.fragment_image_edit selects this binding in the mapper, where the
    // root tag must be layout/fragment_image_edit_0.
    return ViewDataBinding.<FragmentImageEditBinding>inflateInternal(inflater, R.layout.fragment_image_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not set
    // until the caller adds it.
    return ViewDataBinding.<FragmentImageEditBinding>inflateInternal(inflater, R.layout.fragment_image_edit, null, false, component);
  }

  public static FragmentImageEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds because the mapper builds
    // FragmentImageEditBindingImpl for this layout id.
    return (FragmentImageEditBinding)bind(component, view, R.layout.fragment_image_edit);
  }
}
