/*
 * Gives typed access to the five views of the dialog_fragment_gift_item_first_force layout: the
 * outer container, a text container holding a top and a bottom text, and a suggest button. It
 * declares no binding variable, so callers work with the views directly once they have the
 * binding. Every static inflate and bind overload passes the layout id to ViewDataBinding, which
 * builds the concrete subclass and fills each field once.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public abstract class DialogFragmentGiftItemFirstForceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSuggestForceGift;

  /**
   * Receives the layout's root view, so it is the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView textTop;

  /**
   * The subclass supplies the views after walking the inflated hierarchy, and none of them is
   * reassigned later.
   */
  protected DialogFragmentGiftItemFirstForceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSuggestForceGift, ConstraintLayout container,
      TextView textBottom, ConstraintLayout textContainer, TextView textTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSuggestForceGift = btnSuggestForceGift;
    this.container = container;
    this.textBottom = textBottom;
    this.textContainer = textContainer;
    this.textTop = textTop;
  }

  @NonNull
  public static DialogFragmentGiftItemFirstForceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated view is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentGiftItemFirstForceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentGiftItemFirstForceBinding>inflateInternal(inflater, R.layout.dialog_fragment_gift_item_first_force, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentGiftItemFirstForceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentGiftItemFirstForceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view detached, so the caller must attach the returned root.
    return ViewDataBinding.<DialogFragmentGiftItemFirstForceBinding>inflateInternal(inflater, R.layout.dialog_fragment_gift_item_first_force, null, false, component);
  }

  public static DialogFragmentGiftItemFirstForceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentGiftItemFirstForceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since the lookup is by its layout
    // id.
    return (DialogFragmentGiftItemFirstForceBinding)bind(component, view, R.layout.dialog_fragment_gift_item_first_force);
  }
}
