/*
 * Exposes the single photo view of a profile list item as a typed field. Static factories inflate
 * R.layout.item_profile_in_tok or bind an existing view. All overloads funnel into
 * ViewDataBinding's inflateInternal or bind, and they fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Views of R.layout.item_profile_in_tok, one photo of the partner's profile list.
 */
public abstract class ItemProfileInTokBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePhoto;

  /**
   * Only the image is passed in; the root view stays reachable through the parent's getRoot.
   */
  protected ItemProfileInTokBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePhoto = imagePhoto;
  }

  @NonNull
  public static ItemProfileInTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileInTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileInTokBinding>inflateInternal(inflater, R.layout.item_profile_in_tok, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileInTokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileInTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated root carries no parent layout parameters.
    return ViewDataBinding.<ItemProfileInTokBinding>inflateInternal(inflater, R.layout.item_profile_in_tok, null, false, component);
  }

  public static ItemProfileInTokBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileInTokBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from this layout.
    return (ItemProfileInTokBinding)bind(component, view, R.layout.item_profile_in_tok);
  }
}
