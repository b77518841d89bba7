/*
 * Keeps the member-list dialog's views in step with a MultiChatUserListDialog by recording changes
 * as bits in a mask and applying only the affected updates in executeBindings. Setting the dialog,
 * calling invalidateAll, or a new value from either observed LiveData (lobby flag, user count)
 * sets a bit and requests a rebind; the runtime later calls executeBindings, which consumes the
 * mask and pushes fresh values to the views. Bits: 0x1 lobby LiveData, 0x2 user-count LiveData,
 * 0x4 dialog replaced, 0x8 full refresh.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;
import com.quariria.ui.chat.dialog.MultiChatUserListDialog;

public class DialogMultiChatUserListBindingImpl extends DialogMultiChatUserListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by id into slots 5 to 9; slots 0 to 4 hold the
     * views that carry expressions and are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.room_title, 5);
        sViewsWithIds.put(R.id.room_open_date, 6);
        sViewsWithIds.put(R.id.title_join_mem, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.multi_chat_member_list, 9);
    }

    public DialogMultiChatUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogMultiChatUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Binding tags are cleared once the views are located; setRootTag then marks the root so
        // the binding can be found from that view later.
        this.btnCloseChat.setTag(null);
        this.chatHeader.setTag(null);
        this.cntUserMem.setTag(null);
        this.containerUserList.setTag(null);
        this.subContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: replaces any earlier bits with the single full-refresh
                // bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x8L;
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
        // Id 5 is the same id setDialog sends to notifyPropertyChanged; any other id returns false
        // with nothing changed.
        if (5 == variableId) {
            setDialog((MultiChatUserListDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable MultiChatUserListDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Only bit 0x4 is set; executeBindings then re-registers both LiveData values and
            // re-reads the click listener from the new dialog.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogIsLobby((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialogUserCnt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogIsLobby(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Dialog, int fieldId) {
        // Field id 0 is the whole-value change LiveData reports; returning true tells the runtime
        // to schedule a rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogUserCnt(androidx.lifecycle.MutableLiveData<java.lang.String> Dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change that arrives while views
            // are updating sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogUserCntGetValue = null;
        boolean dialogIsLobbyGetValue = false;
        com.quariria.ui.chat.dialog.MultiChatUserListDialog dialog = mDialog;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dialogIsLobby = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dialogUserCnt = null;
        int lobby = 0;
        boolean invisible = false;
        com.quariria.util.SafeClick.OnSafeClickListener dialogClickListenerGetClickListen = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1 | 0x4 | 0x8: the lobby state is re-read when its LiveData emits, the
            // dialog changes, or everything is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (dialog != null) {
                        // read dialog.isLobby()
                        dialogIsLobby = dialog.isLobby();
                    }
                    // Registering under slot 0 observes the new LiveData and drops the observer on
                    // any previous one; passing null only removes it, so a cleared dialog stops
                    // sending updates.
                    updateLiveDataRegistration(0, dialogIsLobby);


                    // safeUnbox turns null into false, so a missing dialog, LiveData or value
                    // counts as not lobby; e.g. true gives invisible false and margin value 16,
                    // while false or null gives invisible true and 14.
                    if (dialogIsLobby != null) {
                        // read dialog.isLobby().getValue()
                        dialogIsLobbyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogIsLobby.getValue());
                    }
                if ((dirtyFlags & 0xdL) != 0) {
                    if(dialogIsLobbyGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read !dialog.isLobby()
                    invisible = !dialogIsLobbyGetValue;
                    // read dialog.isLobby() ? 16 : 14
                    lobby = dialogIsLobbyGetValue ? 16 : 14;
            }
            // Mask 0xe is 0x2 | 0x4 | 0x8. Example: when only the user count emits, the mask is
            // 0x2; 0x2 & 0xd is 0 and 0x2 & 0xc is 0, so lobby and click work are skipped, while
            // 0x2 & 0xe is 2, so only cntUserMem gets the new text.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (dialog != null) {
                        // read dialog.getUserCnt()
                        dialogUserCnt = dialog.getUserCnt();
                    }
                    updateLiveDataRegistration(1, dialogUserCnt);


                    if (dialogUserCnt != null) {
                        // read dialog.getUserCnt().getValue()
                        dialogUserCntGetValue = dialogUserCnt.getValue();
                    }
            }
            // The click listener is not observable, so it is re-read only when the dialog is
            // replaced or everything is refreshed (mask 0xc).
            if ((dirtyFlags & 0xcL) != 0) {



                    if (dialog != null) {
                        // read dialog.getClickListener()
                        dialogClickListenerGetClickListen = dialog.getClickListener();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.btnCloseChat, dialogClickListenerGetClickListen);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.chatHeader, invisible, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setMarginTop(this.subContainer, lobby);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null count, from a missing dialog or an unset value, reaches setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cntUserMem, dialogUserCntGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
