/*
 * Declares the single chatImage view of item_chat_image_dialog and the static ways to get a
 * binding for it. Callers can inflate a fresh copy of R.layout.item_chat_image_dialog, optionally
 * into a parent, or bind a view that was already inflated. The layout declares no variables, so
 * the type has no setters.
 */
package com.quariria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

/**
 * Views of R.layout.item_chat_image_dialog, one page of the chat photo viewer.
 */
public abstract class ItemChatImageDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatImage;

  /**
   * Called by the subclass with the view it mapped from slot 1 of the bindings array.
   */
  protected ItemChatImageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatImage = chatImage;
  }

  @NonNull
  public static ItemChatImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ItemChatImageDialogBinding>inflateInternal(inflater, R.layout.item_chat_image_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<ItemChatImageDialogBinding>inflateInternal(inflater, R.layout.item_chat_image_dialog, null, false, component);
  }

  public static ItemChatImageDialogBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from item_chat_image_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatImageDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, and the result is cast to this type.
    return (ItemChatImageDialogBinding)bind(component, view, R.layout.item_chat_image_dialog);
  }
}
