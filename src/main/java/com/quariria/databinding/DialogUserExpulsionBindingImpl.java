/*
 * Concrete binding for the user-expulsion dialog. On each rebind it copies a styled message, a
 * reason, a reason title and a click listener from a UserExpulsionDialog into three text views and
 * the confirm button. The constructor maps nine views, hands eight to the parent, clears the
 * binding tags on the root, button and texts, and calls invalidateAll to schedule the first pass.
 * setDialog sets dirty bit 0x1 and requests a rebind. executeBindings consumes both bits under the
 * lock and reapplies all four values together.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

public class DialogUserExpulsionBindingImpl extends DialogUserExpulsionBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.image_warning, 5);
		sViewsWithIds.put(R.id.container_expulsion_reason, 6);
		sViewsWithIds.put(R.id.divider, 7);
		sViewsWithIds.put(R.id.divider2, 8);
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public DialogUserExpulsionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Nine slots: 0 is the root, and 1 to 4 are the message text, reason title, reason text
		// and confirm button, found through binding tags. Slots 5 to 8 are the warning image,
		// reason container and two dividers, found by id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private DialogUserExpulsionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[4]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
			, (android.view.View) bindings[7]
			, (android.view.View) bindings[8]
			, (android.widget.ImageView) bindings[5]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[2]
			);
		this.buttonConfirm.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.textExpulsion.setTag(null);
		this.textExpulsionReason.setTag(null);
		this.textExpulsionReasonTitle.setTag(null);
		setRootTag(root);
		// Until this runs, mDirtyFlags is all ones. invalidateAll narrows it to 0x2 and requests
		// the first rebind, which still passes the 0x3 check.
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
			setDialog((com.quariria.ui.dialog.UserExpulsionDialog) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setDialog(@Nullable com.quariria.ui.dialog.UserExpulsionDialog Dialog) {
		this.mDialog = Dialog;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered (localFieldCount is 0), so no field change ever
		// needs a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.quariria.ui.dialog.UserExpulsionDialog Dialog = mDialog;
		android.text.SpannableStringBuilder dialogMessage = null;
		java.lang.String dialogExpulsionReason = null;
		android.view.View.OnClickListener dialogOnClickListener = null;
		java.lang.String dialogExpulsionReasonTitle = null;

		if ((dirtyFlags & 0x3L) != 0) {

				// When the dialog is null, all four values stay null and are passed on as null.
				if (Dialog != null) {
					// read dialog.message
					dialogMessage = Dialog.getMessage();
					// read dialog.expulsionReason
					dialogExpulsionReason = Dialog.getExpulsionReason();
					// read dialog.onClickListener
					dialogOnClickListener = Dialog.getOnClickListener();
					// read dialog.expulsionReasonTitle
					dialogExpulsionReasonTitle = Dialog.getExpulsionReasonTitle();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.buttonConfirm, dialogOnClickListener);
			// The message is a SpannableStringBuilder, so its styling spans reach the view; the
			// reason and title are plain strings.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textExpulsion, dialogMessage);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textExpulsionReason, dialogExpulsionReason);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textExpulsionReasonTitle, dialogExpulsionReasonTitle);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): dialog
		flag 1 (0x2L): null
	flag mapping end*/
}
