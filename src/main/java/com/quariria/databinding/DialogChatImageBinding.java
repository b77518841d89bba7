/*
 * Exposes the close, left and right image buttons, a contents container and a ViewPager2 from the
 * dialog_chat_image layout, plus one ImageShowDialog variable. Instances come only from the static
 * inflate and bind overloads, which pass the layout id to ViewDataBinding so that it builds the
 * concrete subclass. That subclass reads the dialog's click listener and its image-count LiveData
 * each time it rebinds. The view fields are set once in the constructor and never reassigned.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quariria.R;
import com.quariria.ui.call.video.dialog.ImageShowDialog;

public abstract class DialogChatImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final ConstraintLayout containerContents;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the value from the last setDialog call, read by getDialog and by the subclass when it
   * rebinds; null until one is set.
   */
  @Bindable
  protected ImageShowDialog mDialog;

  protected DialogChatImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView btnLeft, ImageView btnRight,
      ConstraintLayout containerContents, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.containerContents = containerContents;
    this.viewPager = viewPager;
  }

  public abstract void setDialog(@Nullable ImageShowDialog dialog);

  @Nullable
  public ImageShowDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated view is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChatImageBinding>inflateInternal(inflater, R.layout.dialog_chat_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogChatImageBinding>inflateInternal(inflater, R.layout.dialog_chat_image, null, false, component);
  }

  public static DialogChatImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_chat_image, because the binding is looked
    // up by that layout id.
    return (DialogChatImageBinding)bind(component, view, R.layout.dialog_chat_image);
  }
}
