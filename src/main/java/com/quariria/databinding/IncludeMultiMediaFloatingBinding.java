/*
 * Holds references to the views of the include_multi_media_floating layout: a draggable container,
 * an image and a grid. It also declares one bindable click listener whose setter a concrete
 * subclass implements. The inflate and bind factories all resolve through this single layout id.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.quariria.R;
import com.quariria.ui.widget.DraggableConstraintView;
import com.quariria.util.SafeClick;

public abstract class IncludeMultiMediaFloatingBinding extends ViewDataBinding {
  @NonNull
  public final DraggableConstraintView containerMediaFloating;

  @NonNull
  public final ImageView imageMediaOut;

  @NonNull
  public final GridLayout layoutFloatingGrid;

  /**
   * Read back by getClickListener; in the concrete subclass it is applied to imageMediaOut during
   * executeBindings.
   */
  @Bindable
  protected SafeClick.OnSafeClickListener mClickListener;

  /**
   * The three view arguments land in the final fields in the same order as the constructor
   * parameters.
   */
  protected IncludeMultiMediaFloatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DraggableConstraintView containerMediaFloating, ImageView imageMediaOut,
      GridLayout layoutFloatingGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMediaFloating = containerMediaFloating;
    this.imageMediaOut = imageMediaOut;
    this.layoutFloatingGrid = layoutFloatingGrid;
  }

  /**
   * The subclass stores the listener, sets dirty bit 0x1, notifies property id 4 and requests a
   * rebind, so the listener reaches the view on the next frame rather than immediately.
   */
  public abstract void setClickListener(@Nullable SafeClick.OnSafeClickListener clickListener);

  @Nullable
  public SafeClick.OnSafeClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static IncludeMultiMediaFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMultiMediaFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are dropped until the caller attaches it
    // with its own params.
    return ViewDataBinding.<IncludeMultiMediaFloatingBinding>inflateInternal(inflater, R.layout.include_multi_media_floating, null, false, component);
  }

  @NonNull
  public static IncludeMultiMediaFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMultiMediaFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only shapes the root's layout params and the caller adds
    // the root later.
    return ViewDataBinding.<IncludeMultiMediaFloatingBinding>inflateInternal(inflater, R.layout.include_multi_media_floating, parent, attachToParent, component);
  }

  @NonNull
  public static IncludeMultiMediaFloatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMultiMediaFloatingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view hierarchy inflated from include_multi_media_floating.
    return (IncludeMultiMediaFloatingBinding)bind(component, view, R.layout.include_multi_media_floating);
  }
}
