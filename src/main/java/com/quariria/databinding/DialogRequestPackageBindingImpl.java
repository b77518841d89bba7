/*
 * Implements the request-package binding by wiring one click listener from a RequestPackageDialog
 * to the close, jewel-purchase and package-purchase buttons. Construction maps the layout's seven
 * views into an array, passes six to the parent, clears the binding tags and invalidates
 * everything. setDialog sets the dialog bit and requests a rebind. executeBindings then snapshots
 * and clears the dirty bits and reapplies the listener to all three buttons at once.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

public class DialogRequestPackageBindingImpl extends DialogRequestPackageBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.tv_title, 4);
		sViewsWithIds.put(R.id.divider, 5);
		sViewsWithIds.put(R.id.tv_content, 6);
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public DialogRequestPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Seven slots: 0 is the root, and 1 to 3 are the package, jewel and close buttons found by
		// their binding tags. Slots 4 to 6 are the id views from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private DialogRequestPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent's parameter order, not slot order. For example, btnClose
		// comes first but reads slot 3, and tvTitle comes last but reads slot 4.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[1]
			, (android.view.View) bindings[5]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[4]
			);
		this.btnClose.setTag(null);
		this.btnPurchaseJewel.setTag(null);
		this.btnPurchasePackage.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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

	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 5 is the binding id of the dialog variable
		if (5 == variableId) {
			setDialog((com.quariria.ui.chat.dialog.RequestPackageDialog) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setDialog(@Nullable com.quariria.ui.chat.dialog.RequestPackageDialog Dialog) {
		this.mDialog = Dialog;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are cleared inside the lock, so a setDialog that runs during this pass
			// sets a fresh bit and gets its own rebind instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.quariria.ui.chat.dialog.RequestPackageDialog Dialog = mDialog;
		android.view.View.OnClickListener dialogClickListener = null;

		if ((dirtyFlags & 0x3L) != 0) {

				if (Dialog != null) {
					// read dialog.clickListener
					dialogClickListener = Dialog.getClickListener();
				}
		}
		// All three buttons receive the same listener instance, or null when no dialog is set.
		if ((dirtyFlags & 0x3L) != 0) {
			com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnClose, dialogClickListener);
			com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnPurchaseJewel, dialogClickListener);
			com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnPurchasePackage, dialogClickListener);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): dialog
		flag 1 (0x2L): null
	flag mapping end*/
}
