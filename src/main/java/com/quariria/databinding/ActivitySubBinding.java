/*
 * Declares the typed view fields of activity_sub and its static inflate and bind entry points. The
 * implementing subclass maps the views and evaluates expressions against the SubViewModel kept in
 * mViewmodel. Every inflate variant resolves to inflateInternal with R.layout.activity_sub, and
 * the bind variants wrap a view already inflated from that layout. The field named root is the
 * ConstraintLayout view, which is separate from the root parameter of inflate, the optional
 * parent.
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
import com.quariria.ui.sub.SubViewModel;

/**
 * Binding for activity_sub: the root (tapping it closes a popup window), the content frame that
 * holds the web view fragment, and the frame, with the SubViewModel that sizes and styles them.
 */
public abstract class ActivitySubBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout frame;

  /**
   * This is a view field filled by the subclass, distinct from the binding's getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * It stays null until setViewmodel runs, so expressions over it must handle null.
   */
  @Bindable
  protected SubViewModel mViewmodel;

  /**
   * Stores the views in the order the subclass passes them, and _localFieldCount sizes its
   * observer slots.
   */
  protected ActivitySubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, FrameLayout frame, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.frame = frame;
    this.root = root;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable SubViewModel viewmodel);

  @Nullable
  public SubViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivitySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ActivitySubBinding>inflateInternal(inflater, R.layout.activity_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<ActivitySubBinding>inflateInternal(inflater, R.layout.activity_sub, null, false, component);
  }

  public static ActivitySubBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_sub.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the result is cast to this type.
    return (ActivitySubBinding)bind(component, view, R.layout.activity_sub);
  }
}
