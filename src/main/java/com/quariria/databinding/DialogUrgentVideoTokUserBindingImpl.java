/*
 * Concrete binding for the urgent video-tok dialog. It takes a radio-group listener and a
 * single-click listener from an UrgentVideoTokUserDialog and installs them on the radio group and
 * on the cancel and urgent buttons. The constructor maps nine views, passes eight to the parent,
 * clears binding tags and forces a first rebind through invalidateAll. Later, setDialog or
 * setVariable store a new dialog and mark bit 0x1. Each rebind runs executeBindings, which
 * consumes the bits under the lock and reapplies both listeners.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

public class DialogUrgentVideoTokUserBindingImpl extends DialogUrgentVideoTokUserBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.text_urgent_title, 4);
		sViewsWithIds.put(R.id.text_urgent_sub_title, 5);
		sViewsWithIds.put(R.id.text_urgent_target_user, 6);
		sViewsWithIds.put(R.id.container_input_urgent_reason, 7);
		sViewsWithIds.put(R.id.edit_text_input_urgent_reason, 8);
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public DialogUrgentVideoTokUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Nine slots: 0 is the root, 1 the radio group, and 2 and 3 the cancel and urgent buttons
		// via binding tags. Slots 4 to 8 come from sViewsWithIds, so the reason container is slot
		// 7 and its edit text is slot 8.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private DialogUrgentVideoTokUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
			, (android.widget.EditText) bindings[8]
			, (android.widget.RadioGroup) bindings[1]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[4]
			);
		this.btnCancel.setTag(null);
		this.btnUrgent.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.radioGroup.setTag(null);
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
			setDialog((com.quariria.ui.call.video.dialog.UrgentVideoTokUserDialog) variable);
		}
		else {
			// Unknown ids leave the binding unchanged and report false, so a caller setting
			// variables generically can tell this layout lacks them.
			variableSet = false;
		}
		return variableSet;
	}

	public void setDialog(@Nullable com.quariria.ui.call.video.dialog.UrgentVideoTokUserDialog Dialog) {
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.quariria.ui.call.video.dialog.UrgentVideoTokUserDialog Dialog = mDialog;
		android.widget.RadioGroup.OnCheckedChangeListener dialogRadioCheckedListener = null;
		com.quariria.util.SafeClick.OnSafeClickListener dialogOnSingleClickListener = null;

		if ((dirtyFlags & 0x3L) != 0) {

				// Both getters are called only when a dialog is present; otherwise both listeners
				// are passed on as null.
				if (Dialog != null) {
					// read dialog.radioCheckedListener
					dialogRadioCheckedListener = Dialog.getRadioCheckedListener();
					// read dialog.onSingleClickListener
					dialogOnSingleClickListener = Dialog.getOnSingleClickListener();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Cancel and urgent share one single-click listener, while the radio group gets its
			// own checked-change listener.
			com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnCancel, dialogOnSingleClickListener);
			com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnUrgent, dialogOnSingleClickListener);
			com.quariria.ui.adapter.CommonBindingAdapter.radioCheckedListener(this.radioGroup, dialogRadioCheckedListener);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): dialog
		flag 1 (0x2L): null
	flag mapping end*/
}
