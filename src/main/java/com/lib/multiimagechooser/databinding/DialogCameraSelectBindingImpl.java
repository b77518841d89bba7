/*
 * Concrete binding for dialog_camera_select, built from an inflated view tree. The public
 * constructor collects the root and the two views with ids into an array and passes them up in
 * slot order. It then marks the binding dirty, and executeBindings only clears that state, since
 * it writes nothing to the views.
 */
package com.lib.multiimagechooser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lib.multiimagechooser.BR;
import com.lib.multiimagechooser.R;
import com.lib.multiimagechooser.activity.CameraSelectDialog;

public class DialogCameraSelectBindingImpl extends DialogCameraSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so the two ids take slots 1 and 2, matching the casts of bindings[1] and
    // bindings[2] below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_picture, 1);
    sViewsWithIds.put(R.id.btn_video, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogCameraSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root plus two views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogCameraSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the layout tag from the root, then setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings reports true from here until executeBindings resets the flags to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.dialog is accepted; any other id returns false and stores nothing.
    if (BR.dialog == variableId) {
      setDialog((CameraSelectDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable CameraSelectDialog Dialog) {
    // Stores the dialog without touching mDirtyFlags or requesting a rebind.
    this.mDialog = Dialog;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
