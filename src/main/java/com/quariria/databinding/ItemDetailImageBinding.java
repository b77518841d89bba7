/*
 * Holds the three views of item_detail_image as public final fields and offers the static inflate
 * and bind routes to a binding for R.layout.item_detail_image. The inflate overloads differ only
 * in whether a parent is given and whether the default DataBindingComponent is used, and all of
 * them end in inflateInternal. No variables are declared, so there are no setters, and the views
 * are the whole interface.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Binding for item_detail_image, one thumbnail of the image viewer's list: the container, the
 * image and the selection overlay. No variables.
 */
public abstract class ItemDetailImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout selectImage;

  /**
   * The subclass passes the views from slots 0, 1 and 2 in this order, and _localFieldCount is 0
   * since nothing is observed.
   */
  protected ItemDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerItem, ImageView image, ConstraintLayout selectImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerItem = containerItem;
    this.image = image;
    this.selectImage = selectImage;
  }

  @NonNull
  public static ItemDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ItemDetailImageBinding>inflateInternal(inflater, R.layout.item_detail_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<ItemDetailImageBinding>inflateInternal(inflater, R.layout.item_detail_image, null, false, component);
  }

  public static ItemDetailImageBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from item_detail_image.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the result is cast to this type.
    return (ItemDetailImageBinding)bind(component, view, R.layout.item_detail_image);
  }
}
