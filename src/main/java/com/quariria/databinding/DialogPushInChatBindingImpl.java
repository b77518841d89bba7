/*
 * Binds the push-in-chat dialog layout to a PushInChatDialog and installs the dialog's swipe touch
 * listener on the push container. The constructor collects the layout's views into an array,
 * passes four of them to the parent class, marks everything dirty and requests a rebind. After
 * that, setDialog or setVariable store a new dialog, set the dialog bit and request another
 * rebind. Each rebind ends in executeBindings, which clears the dirty bits under the lock and
 * reapplies the listener.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

public class DialogPushInChatBindingImpl extends DialogPushInChatBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Views with an id get fixed slots 2 to 4 in the bindings array. Slots 0 and 1 (the root
		// and the push container) are found through their binding tags instead.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.profile_image, 2);
		sViewsWithIds.put(R.id.push_title_main, 3);
		sViewsWithIds.put(R.id.push_title_sub, 4);
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public DialogPushInChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The array has five slots, indexed 0 to 4, matching the highest slot number used in
		// sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private DialogPushInChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[4]
			);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.pushContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This assigns the flags rather than ORing them, so the all-ones initial value
				// drops to just bit 0x2. That bit still passes the 0x3 test in executeBindings.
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
			setDialog((com.quariria.ui.chat.dialog.PushInChatDialog) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setDialog(@Nullable com.quariria.ui.chat.dialog.PushInChatDialog Dialog) {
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
		com.quariria.ui.chat.dialog.PushInChatDialog Dialog = mDialog;
		com.quariria.util.OnSwipeTouchListener dialogOnSwipeTouchListener = null;

		// The block runs for either a new dialog (0x1) or a full invalidation (0x2). With a null
		// dialog the listener stays null, and null is what the container receives.
		if ((dirtyFlags & 0x3L) != 0) {

				if (Dialog != null) {
					// read dialog.onSwipeTouchListener
					dialogOnSwipeTouchListener = Dialog.getOnSwipeTouchListener();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			com.quariria.ui.adapter.CommonBindingAdapter.setOnTouchListener(this.pushContainer, dialogOnSwipeTouchListener);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): dialog
		flag 1 (0x2L): null
	flag mapping end*/
}
