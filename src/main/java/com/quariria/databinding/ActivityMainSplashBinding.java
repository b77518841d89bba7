/*
 * Declares the typed view fields and factory methods for the splash cover layout, while the
 * implementing subclass fills them from the inflated views and evaluates the bindings. Every
 * inflate overload ends in inflateInternal with R.layout.activity_main_splash and differs only in
 * parent and component. bind wraps a view already inflated from that layout. The view model sits
 * in the protected mViewModel, which getViewModel reads and the subclass's setViewModel writes.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.main.MainViewModel;

/**
 * Binding for activity_main_splash, the splash cover included in activity_main: the container,
 * the logo and the debug-only test button, with the MainViewModel that decides when it hides.
 */
public abstract class ActivityMainSplashBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTest;

  @NonNull
  public final ConstraintLayout containerSplash;

  @NonNull
  public final ImageView imageSplashLogo;

  /**
   * Protected so the implementing subclass can store it in setViewModel and read it while binding;
   * it is null until set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, and the views come
   * from the bindings array mapped from the inflated layout.
   */
  protected ActivityMainSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTest, ConstraintLayout containerSplash, ImageView imageSplashLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTest = btnTest;
    this.containerSplash = containerSplash;
    this.imageSplashLogo = imageSplashLogo;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityMainSplashBinding>inflateInternal(inflater, R.layout.activity_main_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ActivityMainSplashBinding>inflateInternal(inflater, R.layout.activity_main_splash, null, false, component);
  }

  public static ActivityMainSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to build, and the result is cast to this
    // type.
    return (ActivityMainSplashBinding)bind(component, view, R.layout.activity_main_splash);
  }
}
