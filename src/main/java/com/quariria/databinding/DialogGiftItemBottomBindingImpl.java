/*
 * Binds the gift bottom sheet layout to a GiftItemBottomDialog. The constructor maps the 16 views
 * and schedules a full first pass. After that, setDialog and the six LiveData observers only set
 * bits in mDirtyFlags and request a rebind. executeBindings takes those bits, re-reads only the
 * dialog values whose bits are set, re-registers the matching LiveData observers and pushes the
 * results to the views. Bits 0x1–0x20 belong to LiveData slots 0–5, 0x40 to the dialog reference
 * and 0x80 to a full invalidate. Higher bits are set only inside one pass, to record which side of
 * a conditional was chosen.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class DialogGiftItemBottomBindingImpl extends DialogGiftItemBottomBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to fixed slots 11–15 of the bindings
     * array. Slots 0–10 hold the bound views found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers must agree with the casts in the private constructor; slot 11 is cast to
        // RecyclerView there.
        sViewsWithIds.put(R.id.recycler_view_gift_receiver, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
        sViewsWithIds.put(R.id.container_video_tok_gift_bottom, 13);
        sViewsWithIds.put(R.id.text_have_crystal_decs, 14);
        sViewsWithIds.put(R.id.icon_have_crystal_decs, 15);
    }

    /**
     * The bound constraint layout in slot 3, which the superclass does not expose as a public
     * field. Its visibility follows fromStarShot, the same value used for containerGiftReceiver.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public DialogGiftItemBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-entry array, so the count must cover
        // the highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogGiftItemBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields and matches the six LiveData slots that
        // onFieldChange dispatches. Each cast index must line up with the position of that
        // parameter in the superclass constructor.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        // Clears the tags that mapBindings used to find these bound views, so the views end up
        // with no tag.
        this.buttonBuyCrystal.setTag(null);
        this.buttonHaveCrystalBuy.setTag(null);
        this.buttonItemSend.setTag(null);
        this.buttonSelectAllUser.setTag(null);
        this.buttonSuggestGift.setTag(null);
        this.container.setTag(null);
        this.containerGiftReceiver.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tabIndicator.setTag(null);
        this.textHaveCrystalValue.setTag(null);
        this.textSuggestGift.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Runs last, once every view field is assigned, so the first executeBindings evaluates
        // every expression against fully set-up views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. Every mask tested in executeBindings
                // (0xc0, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) contains 0x80, so this single bit
                // makes every branch run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; this binding has no child bindings whose pending
            // state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (5 == variableId) {
            setDialog((com.quariria.ui.call.video.dialog.GiftItemBottomDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.quariria.ui.call.video.dialog.GiftItemBottomDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Every mask contains 0x40, so a new dialog refreshes every view and re-runs all six
            // updateLiveDataRegistration calls. Those calls move the observers from the previous
            // dialog's LiveData to the new one.
            mDirtyFlags |= 0x40L;
        }
        // Notifies property-change listeners registered on this binding, under id 5, before the
        // rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and each slot owns
        // one dirty bit. Returning true tells the base class to schedule a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                // Slots 0 and 1 both observe the LiveData returned by isSelectItem(). Slot 0 feeds
                // the send button background (0xc1) and slot 1 feeds the suggest button state
                // (0xc2), so one change marks both bits.
                return onChangeDialogIsSelectItem((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialogIsSelectItem1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDialogIsPaging((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDialogSuggestTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogSpannableText((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 5 :
                return onChangeDialogCrystalCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogIsSelectItem(androidx.lifecycle.LiveData<java.lang.Boolean> DialogIsSelectItem, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsSelectItem1(androidx.lifecycle.LiveData<java.lang.Boolean> DialogIsSelectItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsPaging(androidx.lifecycle.LiveData<java.lang.Boolean> DialogIsPaging, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSuggestTime(androidx.lifecycle.LiveData<java.lang.String> DialogSuggestTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSpannableText(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> DialogSpannableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCrystalCount(androidx.lifecycle.LiveData<java.lang.String> DialogCrystalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> DialogIsSelectItem = null;
        com.quariria.ui.call.video.dialog.GiftItemBottomDialog Dialog = mDialog;
        java.lang.Boolean DialogIsSelectItemGetValue = null;
        boolean DialogIsSelectItem1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> DialogIsPaging = null;
        java.lang.Boolean DialogIsPagingGetValue = null;
        android.graphics.drawable.Drawable buttonItemSendAndroidDrawableFragmentVideoGiftSendActiveButtonItemSendAndroidDrawableFragmentVideoGiftSendInactive = null;
        android.graphics.drawable.Drawable buttonSuggestGiftAndroidDrawableDialogGiftSuggestGiftButtonBackgroundButtonSuggestGiftAndroidDrawableDialogGiftSuggestGiftButtonInactiveBackground = null;
        com.quariria.util.SafeClick.OnSafeClickListener DialogSingleClickListener = null;
        java.lang.Boolean DialogIsFuego = null;
        boolean notDialogIsFuego = false;
        boolean DialogIsSuggest = false;
        boolean notDialogIsSuggest = false;
        boolean suggestGiftActive = false;
        androidx.lifecycle.LiveData<java.lang.String> DialogSuggestTime = null;
        java.lang.String DialogSuggestTimeGetValue = null;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> DialogSpannableText = null;
        android.text.SpannableStringBuilder DialogSpannableTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> DialogIsSelectItem11 = null;
        java.lang.Boolean DialogIsSelectItem11GetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> DialogCrystalCount = null;
        java.lang.String DialogCrystalCountGetValue = null;
        boolean DialogFromStarShot = false;

        // 0xff covers all eight input bits. With none of them set, no dialog value is read and
        // every local keeps its default.
        if ((dirtyFlags & 0xffL) != 0) {


            // The listener, isFuego, isSuggest and fromStarShot are plain getters rather than
            // LiveData, so they are re-read only when the dialog or a full invalidate is dirty.
            // With a null dialog, safeUnbox turns the null isFuego into false, so notDialogIsFuego
            // ends up true and notDialogIsSuggest ends up true.
            if ((dirtyFlags & 0xc0L) != 0) {


                if (Dialog != null) {
                    // read Dialog.singleClickListener
                    DialogSingleClickListener = Dialog.getSingleClickListener();
                    // read Dialog.isFuego
                    DialogIsFuego = Dialog.isFuego();
                    // read Dialog.isSuggest
                    DialogIsSuggest = Dialog.isSuggest();
                    // read Dialog.fromStarShot
                    DialogFromStarShot = Dialog.getFromStarShot();
                }


                // read !safe_unbox(Dialog.isFuego)
                notDialogIsFuego = !androidx.databinding.ViewDataBinding.safeUnbox(DialogIsFuego);
                // read !Dialog.isSuggest
                notDialogIsSuggest = !DialogIsSuggest;
            }
            // 0xc1 means slot 0 changed, the dialog changed, or a full invalidate is pending.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (Dialog != null) {
                        // read Dialog.isSelectItem()
                        DialogIsSelectItem = Dialog.isSelectItem();
                    }
                    // Registration comes before reading the value, so the binding observes the
                    // LiveData it is about to display. A null LiveData removes the slot 0
                    // observer.
                    updateLiveDataRegistration(0, DialogIsSelectItem);


                    if (DialogIsSelectItem != null) {
                        // read Dialog.isSelectItem().getValue()
                        DialogIsSelectItemGetValue = DialogIsSelectItem.getValue();
                    }

                    // read safe_unbox(Dialog.isSelectItem().getValue())
                    boolean DialogIsSelectItemGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(DialogIsSelectItemGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(DialogIsSelectItemGetValue1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safe_unbox(Dialog.isSelectItem().getValue()) ? @drawable/fragment_video_gift_send_active : @drawable/fragment_video_gift_send_inactive
                    buttonItemSendAndroidDrawableFragmentVideoGiftSendActiveButtonItemSendAndroidDrawableFragmentVideoGiftSendInactive = ((DialogIsSelectItemGetValue1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonItemSend.getContext(), R.drawable.fragment_video_gift_send_active)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonItemSend.getContext(), R.drawable.fragment_video_gift_send_inactive)));
            }
            // Reads isSelectItem a second time, through slot 1, to decide whether the suggest
            // button can be active.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (Dialog != null) {
                        // read Dialog.isSelectItem()
                        DialogIsSelectItem11 = Dialog.isSelectItem();
                    }
                    updateLiveDataRegistration(1, DialogIsSelectItem11);


                    if (DialogIsSelectItem11 != null) {
                        // read Dialog.isSelectItem().getValue()
                        DialogIsSelectItem11GetValue = DialogIsSelectItem11.getValue();
                    }

                    // read safe_unbox(Dialog.isSelectItem().getValue())
                    DialogIsSelectItem1 = androidx.databinding.ViewDataBinding.safeUnbox(DialogIsSelectItem11GetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(DialogIsSelectItem1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // The paging value stays a Boolean and is passed to setVisibility unboxed, so it can
            // reach the adapter as null.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (Dialog != null) {
                        // read Dialog.isPaging()
                        DialogIsPaging = Dialog.isPaging();
                    }
                    updateLiveDataRegistration(2, DialogIsPaging);


                    if (DialogIsPaging != null) {
                        // read Dialog.isPaging().getValue()
                        DialogIsPagingGetValue = DialogIsPaging.getValue();
                    }
            }
            // The suggestTime value later becomes the text of buttonSuggestGift.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (Dialog != null) {
                        // read Dialog.getSuggestTime()
                        DialogSuggestTime = Dialog.getSuggestTime();
                    }
                    updateLiveDataRegistration(3, DialogSuggestTime);


                    if (DialogSuggestTime != null) {
                        // read Dialog.getSuggestTime().getValue()
                        DialogSuggestTimeGetValue = DialogSuggestTime.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (Dialog != null) {
                        // read Dialog.getSpannableText()
                        DialogSpannableText = Dialog.getSpannableText();
                    }
                    updateLiveDataRegistration(4, DialogSpannableText);


                    if (DialogSpannableText != null) {
                        // read Dialog.getSpannableText().getValue()
                        DialogSpannableTextGetValue = DialogSpannableText.getValue();
                    }
            }
            // A null dialog or null LiveData leaves the crystal count text null, and null is what
            // gets set on textHaveCrystalValue.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (Dialog != null) {
                        // read Dialog.getCrystalCount()
                        DialogCrystalCount = Dialog.getCrystalCount();
                    }
                    updateLiveDataRegistration(5, DialogCrystalCount);


                    if (DialogCrystalCount != null) {
                        // read Dialog.getCrystalCount().getValue()
                        DialogCrystalCountGetValue = DialogCrystalCount.getValue();
                    }
            }
        }
        // A null dialog counts as timer off, so this yields true. The result is only non-false
        // here when 0x2000 was set by a true selection.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read !Dialog.timerOn
                suggestGiftActive = !((Dialog != null) ? Dialog.isTimerOn() : false);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                // the suggest button is active only while an item is selected and the timer is off
                suggestGiftActive = DialogIsSelectItem1 && suggestGiftActive;
                if((dirtyFlags & 0xc2L) != 0) {
                    if(suggestGiftActive) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read suggestGiftActive ? @drawable/dialog_gift_suggest_gift_button_background : @drawable/dialog_gift_suggest_gift_button_inactive_background
                buttonSuggestGiftAndroidDrawableDialogGiftSuggestGiftButtonBackgroundButtonSuggestGiftAndroidDrawableDialogGiftSuggestGiftButtonInactiveBackground = ((suggestGiftActive) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonSuggestGift.getContext(), R.drawable.dialog_gift_suggest_gift_button_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonSuggestGift.getContext(), R.drawable.dialog_gift_suggest_gift_button_inactive_background)));
        }
        // Runs only when the dialog or a full invalidate is dirty. buttonBuyCrystal and
        // buttonItemSend get !isSuggest, while buttonSuggestGift and textSuggestGift get
        // isSuggest, so the two groups always receive opposite flags. The click listeners are
        // reattached only here.
        if ((dirtyFlags & 0xc0L) != 0) {
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.buttonBuyCrystal, notDialogIsSuggest, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.buttonHaveCrystalBuy, DialogSingleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.buttonHaveCrystalBuy, notDialogIsFuego, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.buttonItemSend, DialogSingleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.buttonItemSend, notDialogIsSuggest, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.buttonSelectAllUser, DialogSingleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnSingleClickListener(this.buttonSuggestGift, DialogSingleClickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.buttonSuggestGift, DialogIsSuggest, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerGiftReceiver, DialogFromStarShot, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.mboundView3, DialogFromStarShot, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.textSuggestGift, DialogIsSuggest, true);
        }
        // The send button background sits in its own branch, so a slot 0 change redraws only this
        // view.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonItemSend, buttonItemSendAndroidDrawableFragmentVideoGiftSendActiveButtonItemSendAndroidDrawableFragmentVideoGiftSendInactive);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonSuggestGift, buttonSuggestGiftAndroidDrawableDialogGiftSuggestGiftButtonBackgroundButtonSuggestGiftAndroidDrawableDialogGiftSuggestGiftButtonInactiveBackground);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSuggestGift, DialogSuggestTimeGetValue);
        }
        // tabIndicator visibility follows isPaging and changes only through slot 2 or the dialog.
        if ((dirtyFlags & 0xc4L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.tabIndicator, DialogIsPagingGetValue, true);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHaveCrystalValue, DialogCrystalCountGetValue);
        }
        // The spannable text is applied through the project adapter rather than through
        // TextViewBindingAdapter.
        if ((dirtyFlags & 0xd0L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setSpannableStringBuilder(this.textSuggestGift, DialogSpannableTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.isSelectItem
        flag 1 (0x2L): dialog.isSelectItem
        flag 2 (0x4L): dialog.isPaging
        flag 3 (0x8L): dialog.suggestTime
        flag 4 (0x10L): dialog.spannableText
        flag 5 (0x20L): dialog.crystalCount
        flag 6 (0x40L): dialog
        flag 7 (0x80L): null
        flag 8 (0x100L): dialog.isSelectItem is false
        flag 9 (0x200L): dialog.isSelectItem is true
        flag 10 (0x400L): suggest gift button inactive
        flag 11 (0x800L): suggest gift button active
        flag 12 (0x1000L): dialog.isSelectItem is false
        flag 13 (0x2000L): dialog.isSelectItem is true
    flag mapping end*/
}
