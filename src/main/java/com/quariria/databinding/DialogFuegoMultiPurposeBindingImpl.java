/*
 * Keeps the multi-purpose dialog's views in step with a FuegoMultiPurposeDialog. A long bit set,
 * mDirtyFlags, records what has changed, and executeBindings rereads only the dialog values whose
 * bits are set, then pushes them to the views. setDialog and invalidateAll set bits and request a
 * rebind. The three LiveData<Boolean> values are registered as local fields 0 to 2, and their
 * changes reach onFieldChange, which sets bit 0x1, 0x2 or 0x4. Every read and write of mDirtyFlags
 * is synchronized on the binding.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.dialog.FuegoMultiPurposeDialog;

public class DialogFuegoMultiPurposeBindingImpl extends DialogFuegoMultiPurposeBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that mapBindings finds by resource id, together with the slot each one fills
        // in the bindings array.
        sViewsWithIds = new SparseIntArray();
        // containerAction takes slot 9, the last of the 10 slots, and executeBindings never writes
        // to it.
        sViewsWithIds.put(R.id.container_action, 9);
    }
    /**
     * The layout's root view, slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogFuegoMultiPurposeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 10 views indexed by slot, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogFuegoMultiPurposeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches local field ids 0, 1 and 2 used by updateLiveDataRegistration and
        // onFieldChange. Each slot is cast to the type of the matching base-class parameter, so
        // slot order and parameter order must agree.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.btnCancelHaveBackground.setTag(null);
        this.btnConfirmNormal.setTag(null);
        this.btnConfirmPurple.setTag(null);
        this.btnLeftNormal.setTag(null);
        this.btnPurchase.setTag(null);
        this.btnRightNormal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textMainContent.setTag(null);
        this.textReserves.setTag(null);
        setRootTag(root);
        // The first rebind then fills every view even before setDialog is called; with a null
        // dialog it sets empty text and null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in. 0x10 lies in each of the masks
                // 0x1a, 0x18 and 0x1d, so this one bit reruns every block.
                mDirtyFlags = 0x10L;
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
        // Id 5 is the only variable this binding accepts. Any other id returns false, so the
        // caller can see that nothing was applied.
        if (5 == variableId) {
            setDialog((FuegoMultiPurposeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable FuegoMultiPurposeDialog Dialog) {
        // Stored before the bit is set, so a rebind that sees 0x8 also sees the new dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setters can share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogIsSingleDialog((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialogIsReservesExist((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDialogIsNormalDialog((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogIsSingleDialog(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog, int fieldId) {
        // Only a change reported with fieldId 0 marks the bit; any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsReservesExist(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsNormalDialog(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog, int fieldId) {
        // Bit 0x4 lies in mask 0x1d, so a change here recomputes the visibility of every button.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen in one locked step, so a change arriving during
            // the rebind sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.ui.dialog.FuegoMultiPurposeDialog dialog = mDialog;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsReservesExist = null;
        java.lang.Boolean dialogIsReservesExistGetValue = null;
        android.view.View.OnClickListener dialogOnClickListener = null;
        java.lang.String dialogPurpleText = null;
        java.lang.String dialogMessage = null;
        int dialogRightBtnRes = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsNormalDialog = null;
        boolean dialogIsNormalDialogGet = false;
        boolean dialogIsNormalDialogNot = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsSingleDialog = null;
        boolean dialogIsSingleDialogGet = false;
        boolean dialogIsSingleDialogNot = false;
        boolean normalAndSingle = false;
        boolean normalAndNotSingle = false;
        boolean notNormalAndSingle = false;
        boolean notNormalAndNotSingle = false;

        // 0x1a combines the invalidateAll, dialog and isReservesExist bits.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (dialog != null) {
                    // read dialog.isReservesExist()
                    dialogIsReservesExist = dialog.isReservesExist();
                }
                // Runs even when dialog is null: registering null drops the observer on any
                // LiveData registered earlier, so an old dialog no longer triggers rebinds.
                updateLiveDataRegistration(1, dialogIsReservesExist);
                if (dialogIsReservesExist != null) {
                    dialogIsReservesExistGetValue = dialogIsReservesExist.getValue();
                }
        }
        // These values come from plain getters, not LiveData, so only a new dialog or
        // invalidateAll (0x18) refreshes them.
        if ((dirtyFlags & 0x18L) != 0) {
                if (dialog != null) {
                    // read dialog.onClickListener
                    dialogOnClickListener = dialog.getOnClickListener();
                    // read dialog.purpleText
                    dialogPurpleText = dialog.getPurpleText();
                    // read dialog.message
                    dialogMessage = dialog.getMessage();
                    // read dialog.rightBtnRes
                    dialogRightBtnRes = dialog.getRightBtnRes();
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
                if (dialog != null) {
                    // read dialog.isNormalDialog()
                    dialogIsNormalDialog = dialog.isNormalDialog();
                }
                updateLiveDataRegistration(2, dialogIsNormalDialog);
                // read dialog.isNormalDialog().get()
                dialogIsNormalDialogGet = ViewDataBinding.safeUnbox(dialogIsNormalDialog != null ? dialogIsNormalDialog.getValue() : null);

            if((dirtyFlags & 0x1dL) != 0) {
                if(dialogIsNormalDialogGet) {
                        // These branch bits exist only in the local copy; they steer the
                        // isSingleDialog blocks below.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }

                // read !dialog.isNormalDialog().get()
                dialogIsNormalDialogNot = !dialogIsNormalDialogGet;
            if((dirtyFlags & 0x1dL) != 0) {
                if(dialogIsNormalDialogNot) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x1540 is 0x40 | 0x100 | 0x400 | 0x1000. A true normal sets 0x40 and 0x1000, and a false
        // one sets 0x100 and 0x400, so isSingleDialog is read whenever the 0x1d block ran.
        if ((dirtyFlags & 0x1540L) != 0) {
                if (dialog != null) {
                    // read dialog.isSingleDialog()
                    dialogIsSingleDialog = dialog.isSingleDialog();
                }
                updateLiveDataRegistration(0, dialogIsSingleDialog);
                // read dialog.isSingleDialog().get()
                dialogIsSingleDialogGet = ViewDataBinding.safeUnbox(dialogIsSingleDialog != null ? dialogIsSingleDialog.getValue() : null);
            // 0x140 covers 0x40 and 0x100, and one of them is set on either branch.
            if ((dirtyFlags & 0x140L) != 0) {
                // read !dialog.isSingleDialog().get()
                dialogIsSingleDialogNot = !dialogIsSingleDialogGet;
            }
        }
        // Worked case: isNormalDialog false and isSingleDialog true make notNormalAndSingle true
        // and the other three false.
        if ((dirtyFlags & 0x1dL) != 0) {
                // each combination of normal/single dialog shows its own set of buttons
                normalAndNotSingle = dialogIsNormalDialogGet ? dialogIsSingleDialogNot : false;
                notNormalAndNotSingle = dialogIsNormalDialogNot ? dialogIsSingleDialogNot : false;
                notNormalAndSingle = dialogIsNormalDialogNot ? dialogIsSingleDialogGet : false;
                normalAndSingle = dialogIsNormalDialogGet ? dialogIsSingleDialogGet : false;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // Unlike the button flags, this stays a nullable Boolean and goes to the adapter
                // unboxed.
                com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textReserves, dialogIsReservesExistGetValue, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // Every action button gets the same listener object, so any per-button behaviour
                // has to come from the view passed to it.
                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnCancelHaveBackground, dialogOnClickListener);
                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnConfirmNormal, dialogOnClickListener);
                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnConfirmPurple, dialogOnClickListener);
                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnLeftNormal, dialogOnClickListener);
                // Uses the int overload, so getRightBtnRes is taken as a string resource id.
                this.btnPurchase.setText(dialogRightBtnRes);
                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnPurchase, dialogOnClickListener);
                com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnRightNormal, dialogOnClickListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMainContent, dialogMessage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textReserves, dialogPurpleText);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

                // The four combinations exclude one another, so true reaches just one of these
                // sets: btnConfirmNormal; btnLeftNormal with btnRightNormal; btnConfirmPurple; or
                // btnCancelHaveBackground with btnPurchase.
                com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnCancelHaveBackground, notNormalAndNotSingle, true);
                com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnConfirmNormal, normalAndSingle, true);
                com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnConfirmPurple, notNormalAndSingle, true);
                com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnLeftNormal, normalAndNotSingle, true);
                com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnPurchase, notNormalAndNotSingle, true);
                com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.btnRightNormal, normalAndNotSingle, true);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10
     * before any rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.isSingleDialog()
        flag 1 (0x2L): dialog.isReservesExist()
        flag 2 (0x4L): dialog.isNormalDialog()
        flag 3 (0x8L): dialog
        flag 4 (0x10L): invalidateAll()
        flags 5-12 (0x20L-0x1000L): branches on dialog.isNormalDialog().get()
    flag mapping end*/
}
