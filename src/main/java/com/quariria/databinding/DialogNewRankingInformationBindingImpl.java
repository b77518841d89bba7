/*
 * Binds the ranking information dialog layout to a dialog object and a click listener, and keeps
 * the views in step with five LiveData values read from that dialog. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes a
 * snapshot of those bits and re-reads only the values whose bits are set. It moves its LiveData
 * observers to whatever objects the dialog now returns and pushes the results into the views.
 * Every read and write of mDirtyFlags happens under the object's own lock.
 */
package com.quariria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.R;

public class DialogNewRankingInformationBindingImpl extends DialogNewRankingInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout pulls in no included bindings.
        sIncludes = null;
        // Maps view ids to slots 9 to 36 of the bindings array; these views carry no expressions
        // and are found by id. Slot 0 holds the root, and slots 1 to 8 hold the eight views that
        // executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_ranking_detail_information_header, 9);
        sViewsWithIds.put(R.id.image_ranking_detail_information, 10);
        sViewsWithIds.put(R.id.container_ranking_detail_information, 11);
        sViewsWithIds.put(R.id.text_ranking_detail_information3, 12);
        sViewsWithIds.put(R.id.container_ranking_detail_status, 13);
        sViewsWithIds.put(R.id.grid_ranking_section_status, 14);
        sViewsWithIds.put(R.id.section_call_time, 15);
        sViewsWithIds.put(R.id.call_time_column_1, 16);
        sViewsWithIds.put(R.id.call_time_column_2, 17);
        sViewsWithIds.put(R.id.call_time_column_3, 18);
        sViewsWithIds.put(R.id.call_time_column_4, 19);
        sViewsWithIds.put(R.id.section_basic_score, 20);
        sViewsWithIds.put(R.id.section_basic_score_1, 21);
        sViewsWithIds.put(R.id.section_basic_score_2, 22);
        sViewsWithIds.put(R.id.section_basic_score_3, 23);
        sViewsWithIds.put(R.id.section_basic_score_4, 24);
        sViewsWithIds.put(R.id.section_booster_score, 25);
        sViewsWithIds.put(R.id.section_basic_score_5, 26);
        sViewsWithIds.put(R.id.section_basic_score_6, 27);
        sViewsWithIds.put(R.id.section_basic_score_7, 28);
        sViewsWithIds.put(R.id.section_basic_score_8, 29);
        sViewsWithIds.put(R.id.ranking_booster_information_big_title, 30);
        sViewsWithIds.put(R.id.image_example_user_booster1, 31);
        sViewsWithIds.put(R.id.image_example_user_booster2, 32);
        sViewsWithIds.put(R.id.container_booster_information, 33);
        sViewsWithIds.put(R.id.text_booster_information1, 34);
        sViewsWithIds.put(R.id.text_booster_information3, 35);
        sViewsWithIds.put(R.id.text_booster_information4, 36);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogNewRankingInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the size of the bindings array: the root at slot 0, eight bound views at 1 to 8,
        // and 28 id-mapped views at 9 to 36. A view mapped to a higher slot needs this count
        // raised too, or the array index overflows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private DialogNewRankingInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, matching the LiveData slots 0 to 4 used by
        // onFieldChange and updateLiveDataRegistration. The casts pick each view out of the
        // bindings array by slot, in the order the parent constructor takes them, so a slot number
        // and its argument position must change together.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.gridlayout.widget.GridLayout) bindings[14]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // These nine views were located through their layout tags; now that fields hold them, the
        // tags are cleared to null.
        this.btnCloseLayer.setTag(null);
        this.containerRankingBoosterInformationContent.setTag(null);
        this.containerRankingDetailInformationContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rankingBoosterInformationTitle.setTag(null);
        this.textBoosterInformation2.setTag(null);
        this.textRankingDetailInformation1.setTag(null);
        this.textRankingDetailInformation2.setTag(null);
        this.textRankingInformationTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first full bind of every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask tested in executeBindings (0xdf, 0xa0, 0xc1,
                // 0xc2, 0xc4, 0xc8, 0xd0), so this bit alone makes the next pass refresh every
                // view. Plain assignment is enough because it covers any bits already pending.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by id: 4 goes to setClickListener and 5 to setDialog, each cast to its
        // type, so a value of the wrong type throws ClassCastException. Any other id returns false
        // and changes nothing.
        boolean variableSet = true;
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setDialog((com.quariria.ui.call.video.dialog.NewRankingInformationDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x20 is matched only by mask 0xa0. A new listener alone therefore rebinds just
            // the close button: 0x20 & 0xdf is 0, so the dialog values are not read again.
            mDirtyFlags |= 0x20L;
        }
        // Notifies property listeners on this binding under id 4 before scheduling the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.quariria.ui.call.video.dialog.NewRankingInformationDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x40 is in every mask except 0xa0, so a new dialog makes every LiveData be
            // fetched again and its observer moved, while the close button is left alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings. Slots 0 to
        // 4 map to spannableText1, spannableText3, isRankingInformation, spannableText4 and
        // spannableText2 in that order, matching dirty bits 0x1 to 0x10. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogSpannableText1((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 1 :
                return onChangeDialogSpannableText3((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 2 :
                return onChangeDialogIsRankingInformation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDialogSpannableText4((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 4 :
                return onChangeDialogSpannableText2((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogSpannableText1(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> Dialog_spannableText1, int fieldId) {
        // Only field id 0 marks the value dirty and reports the change as handled; the four
        // handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSpannableText3(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> Dialog_spannableText3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsRankingInformation(androidx.lifecycle.LiveData<java.lang.Boolean> Dialog_isRankingInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSpannableText4(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> Dialog_spannableText4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSpannableText2(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> Dialog_spannableText2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are copied and cleared in one locked step. A change that arrives while
        // the views are being updated then sets fresh bits for another pass instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogRankingInformationTitleStringTitle = null;
        java.lang.Boolean isRankingInformationValue = null;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> dialogSpannableText1 = null;
        android.text.SpannableStringBuilder dialogSpannableText2Value = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.text.SpannableStringBuilder dialogSpannableText4Value = null;
        android.text.SpannableStringBuilder dialogSpannableText1Value = null;
        boolean dialogIsRankingInformationIsRankingInformation = false;
        com.quariria.ui.call.video.dialog.NewRankingInformationDialog dialog = mDialog;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> dialogSpannableText4 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsRankingInformation = null;
        android.text.SpannableStringBuilder dialogSpannableText3Value = null;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> dialogSpannableText3 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDialogIsRankingInformationValue = false;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> dialogSpannableText2 = null;

        // 0xdf is every bit except the listener bit 0x20, so the dialog and its LiveData are read
        // only when something other than the listener changed.
        if ((dirtyFlags & 0xdfL) != 0) {



                // Mask 0xc1 is this value's own bit plus the dialog bit 0x40 and the full-refresh
                // bit 0x80; the next four blocks follow the same shape with their own bits.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (dialog != null) {
                            // read dialog.spannableText1
                            dialogSpannableText1 = dialog.getSpannableText1();
                        }
                        // Moves the observer in slot 0 to the LiveData now returned, or drops it
                        // when that is null, so later changes of the current object reach
                        // onFieldChange. With no dialog, the value stays null and the view gets
                        // null.
                        updateLiveDataRegistration(0, dialogSpannableText1);


                        if (dialogSpannableText1 != null) {
                            // read dialog.spannableText1.getValue()
                            dialogSpannableText1Value = dialogSpannableText1.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (dialog != null) {
                            // read dialog.spannableText3
                            dialogSpannableText3 = dialog.getSpannableText3();
                        }
                        updateLiveDataRegistration(1, dialogSpannableText3);


                        if (dialogSpannableText3 != null) {
                            // read dialog.spannableText3.getValue()
                            dialogSpannableText3Value = dialogSpannableText3.getValue();
                        }
                }
                // safeUnbox turns a null Boolean into false. With no dialog, no LiveData or no
                // value yet, the booster side is chosen: its container gets true and the title
                // gets ranking_booster_information_title. With true, the detail title is used and
                // the booster container gets false.
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (dialog != null) {
                            // read dialog.isRankingInformation
                            dialogIsRankingInformation = dialog.isRankingInformation();
                        }
                        updateLiveDataRegistration(2, dialogIsRankingInformation);


                        if (dialogIsRankingInformation != null) {
                            // read dialog.isRankingInformation.getValue()
                            isRankingInformationValue = dialogIsRankingInformation.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.isRankingInformation.getValue())
                    dialogIsRankingInformationIsRankingInformation = androidx.databinding.ViewDataBinding.safeUnbox(isRankingInformationValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(dialog.isRankingInformation.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDialogIsRankingInformationValue = !dialogIsRankingInformationIsRankingInformation;
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(dialogIsRankingInformationIsRankingInformation) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.isRankingInformation.getValue()) ? @string/ranking_detail_information_title : @string/ranking_booster_information_title
                        dialogRankingInformationTitleStringTitle = ((dialogIsRankingInformationIsRankingInformation) ? (textRankingInformationTitle.getResources().getString(R.string.ranking_detail_information_title)) : (textRankingInformationTitle.getResources().getString(R.string.ranking_booster_information_title)));
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (dialog != null) {
                            // read dialog.spannableText4
                            dialogSpannableText4 = dialog.getSpannableText4();
                        }
                        updateLiveDataRegistration(3, dialogSpannableText4);


                        if (dialogSpannableText4 != null) {
                            // read dialog.spannableText4.getValue()
                            dialogSpannableText4Value = dialogSpannableText4.getValue();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (dialog != null) {
                            // read dialog.spannableText2
                            dialogSpannableText2 = dialog.getSpannableText2();
                        }
                        updateLiveDataRegistration(4, dialogSpannableText2);


                        if (dialogSpannableText2 != null) {
                            // read dialog.spannableText2.getValue()
                            dialogSpannableText2Value = dialogSpannableText2.getValue();
                        }
                }
        }
        // Mask 0xa0 means the listener bit or a full refresh; the listener was read from its field
        // at the start of the pass.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnCloseLayer, clickListener);
        }
        // The detail container receives the raw Boolean, which may be null, while the booster
        // container receives its unboxed negation, so the two never both get true.
        if ((dirtyFlags & 0xc4L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerRankingBoosterInformationContent, androidxDatabindingViewDataBindingSafeUnboxDialogIsRankingInformationValue, true);
            com.quariria.ui.adapter.CommonBindingAdapter.setVisibility(this.containerRankingDetailInformationContent, isRankingInformationValue, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRankingInformationTitle, dialogRankingInformationTitleStringTitle);
        }
        // Each text view below is refreshed only when its own LiveData, the dialog, or the
        // full-refresh bit changed; a null value is handed to the adapter as is.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setSpannableStringBuilder(this.rankingBoosterInformationTitle, dialogSpannableText3Value);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setSpannableStringBuilder(this.textBoosterInformation2, dialogSpannableText4Value);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setSpannableStringBuilder(this.textRankingDetailInformation1, dialogSpannableText1Value);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setSpannableStringBuilder(this.textRankingDetailInformation2, dialogSpannableText2Value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.spannableText1
        flag 1 (0x2L): dialog.spannableText3
        flag 2 (0x4L): dialog.isRankingInformation
        flag 3 (0x8L): dialog.spannableText4
        flag 4 (0x10L): dialog.spannableText2
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): dialog
        flag 7 (0x80L): null
        flag 8 (0x100L): !androidx.databinding.ViewDataBinding.safeUnbox(dialog.isRankingInformation.getValue())
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(dialog.isRankingInformation.getValue())
    flag mapping end*/
}
