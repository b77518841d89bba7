/*
 * Base binding for the image detail dialog layout. It exposes five views as final fields and holds
 * three bindable variables: the dialog, the item view model and the click listener. Their getters
 * return the last stored value, and their setters are left to the subclass. The static inflate and
 * bind overloads resolve the default DataBindingComponent and then go to inflateInternal or bind,
 * with layout dialog_image_detail_view.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quariria.R;
import com.quariria.ui.dialog.ImageDetailDialog;
import com.quariria.ui.dialog.ImageDetailDialogViewModel;

public abstract class DialogImageDetailViewBinding extends ViewDataBinding {
  /**
   * The view references are assigned once by the constructor and never change for the life of the
   * binding.
   */
  public final AppCompatImageView btnBack;

  public final ConstraintLayout containerHeader;

  public final RecyclerView recyclerImages;

  public final TextView textImageCount;

  public final ViewPager2 viewPager;

  /**
   * Protected so the subclass setters can write it directly. getDialog returns whatever was last
   * stored, or null.
   */
  @Bindable
  protected ImageDetailDialog mDialog;

  @Bindable
  protected ImageDetailDialogViewModel mItemViewModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected DialogImageDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, ConstraintLayout containerHeader, RecyclerView recyclerImages,
      TextView textImageCount, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.containerHeader = containerHeader;
    this.recyclerImages = recyclerImages;
    this.textImageCount = textImageCount;
    this.viewPager = viewPager;
  }

  public abstract void setDialog(@Nullable ImageDetailDialog dialog);

  @Nullable
  public ImageDetailDialog getDialog() {
    return mDialog;
  }

  public abstract void setItemViewModel(@Nullable ImageDetailDialogViewModel itemViewModel);

  @Nullable
  public ImageDetailDialogViewModel getItemViewModel() {
    return mItemViewModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogImageDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers who pass no component get DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot behave as in LayoutInflater.inflate. With attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_image_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated without a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_image_detail_view, null, false, component);
  }

  public static DialogImageDetailViewBinding bind(@NonNull View view) {
    // Attaches a binding to a view that is already inflated; the view should be the root of
    // dialog_image_detail_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogImageDetailViewBinding)bind(component, view, R.layout.dialog_image_detail_view);
  }
}
