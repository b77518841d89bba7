/*
 * Declares the typed handle for the activity_common layout. It exposes a FrameLayout named content
 * and a ConstraintLayout named root, and it holds a BaseViewModel for the layout's expressions.
 * The inflate and bind factories route through ViewDataBinding with that layout id, and a concrete
 * subclass implements setViewModel.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.base.BaseViewModel;

public abstract class ActivityCommonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  /**
   * Distinct from ViewDataBinding.getRoot(), which returns the _root view passed to the
   * constructor; this field holds whatever view the subclass passes as root.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as BaseViewModel, so any model of that type can be bound; null until setViewModel runs.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.root = root;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonBinding>inflateInternal(inflater, R.layout.activity_common, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityCommonBinding>inflateInternal(inflater, R.layout.activity_common, null, false, component);
  }

  public static ActivityCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from activity_common and casts the binding looked up for
    // that layout id to this type.
    return (ActivityCommonBinding)bind(component, view, R.layout.activity_common);
  }
}
