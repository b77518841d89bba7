/*
 * Binds a ranking-status dialog layout to a NewRankingStatusDialog and a click listener. It
 * colours two groups of score cells by two LiveData booleans and shows a ranking score string.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes those bits, reads the dialog's three LiveData values and writes only
 * the views whose bits are set. Bits 0x1, 0x2 and 0x4 mark the basic-row, booster-row and score
 * LiveData, 0x8 the click listener, 0x10 the dialog and 0x20 a full invalidation. The three
 * LiveData objects are watched through observer slots 0, 1 and 2, which are re-registered each
 * time their group is recomputed.
 */
package com.quariria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.R;

/**
 * Holds the layout's views in fields of the parent type and pushes dialog state into them. Every
 * read and write of mDirtyFlags happens inside synchronized(this), so a setter and a binding pass
 * running at the same time do not lose each other's bits.
 */
public class DialogNewRankingStatusBindingImpl extends DialogNewRankingStatusBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to indexes 14 to 28 of the 29-entry bindings array; indexes 0 to 13 hold the
     * root and the views whose tags the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index here must match the cast at the same index in the private constructor; a
        // changed number without a matching cast hands the parent a view of the wrong type and
        // fails with a ClassCastException.
        sViewsWithIds.put(R.id.container_ranking_information_header, 14);
        sViewsWithIds.put(R.id.text_ranking_information_title, 15);
        sViewsWithIds.put(R.id.container_ranking_information_content, 16);
        sViewsWithIds.put(R.id.container_ranking_score, 17);
        sViewsWithIds.put(R.id.text_ranking_score_title, 18);
        sViewsWithIds.put(R.id.text_ranking_information_content, 19);
        sViewsWithIds.put(R.id.container_ranking_detail_status, 20);
        sViewsWithIds.put(R.id.rectangle, 21);
        sViewsWithIds.put(R.id.ranking_detail_status_title, 22);
        sViewsWithIds.put(R.id.grid_ranking_section_status, 23);
        sViewsWithIds.put(R.id.section_call_time, 24);
        sViewsWithIds.put(R.id.call_time_column_1, 25);
        sViewsWithIds.put(R.id.call_time_column_2, 26);
        sViewsWithIds.put(R.id.call_time_column_3, 27);
        sViewsWithIds.put(R.id.call_time_column_4, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogNewRankingStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all views under root once into an array of 29, covering indexes 0 to 28, which
        // the private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DialogNewRankingStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor's parameters, and 3 is the number of
        // observable slots, matching the three cases handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.gridlayout.widget.GridLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            );
        // Clearing each tag leaves these views without the lookup tag they carried from the
        // layout; only views that the layout had to find this way are cleared here.
        this.btnCloseLayer.setTag(null);
        this.btnInformation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionBasicScore.setTag(null);
        this.sectionBasicScore1.setTag(null);
        this.sectionBasicScore2.setTag(null);
        this.sectionBasicScore3.setTag(null);
        this.sectionBasicScore4.setTag(null);
        this.sectionBasicScore5.setTag(null);
        this.sectionBasicScore6.setTag(null);
        this.sectionBasicScore7.setTag(null);
        this.sectionBasicScore8.setTag(null);
        this.sectionBoosterScore.setTag(null);
        this.textRankingScore.setTag(null);
        // Tags the root with this binding so the binding can later be found from its root view.
        setRootTag(root);
        // Sets the mask to 0x20, which every gate in executeBindings includes, so the first pass
        // writes every view. The field's all-ones start value is overwritten here before any pass
        // can read it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment, not OR: bits already pending are dropped, which loses nothing because
        // 0x20 is part of every mask used (0x37, 0x31, 0x32, 0x34, 0x28).
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Asks for a later executeBindings pass; the bits set above decide what that pass writes.
        requestRebind();
    }

    /**
     * True while any bit waits for executeBindings, false right after a pass has cleared the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 4 and 5 are the only variables this layout accepts; any other id returns false so the
     * caller can tell the variable does not belong here. A value of the wrong type for id 4 or 5
     * fails its cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: clickListener, 5: dialog
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setDialog((com.quariria.ui.call.video.dialog.NewRankingStatusDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x8 is set, so the next pass enters the 0x28 block alone and leaves colours and
     * score text untouched.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 4 changed; the rebind is requested after
        // that.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in the 0x31, 0x32 and 0x34 masks but not in 0x28, so a new dialog re-reads and
     * re-observes all three LiveData fields while the listener block is skipped. Passing null
     * clears all three observer slots and leaves white backgrounds, black text and a null score.
     */
    @Override
    public void setDialog(@Nullable com.quariria.ui.call.video.dialog.NewRankingStatusDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 basic row, 1 booster row, 2
     * score. A true result tells the base class to schedule a rebind; any other slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogIsBasicScoreRowActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDialogIsBoosterScoreRowActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDialogRankingScore((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogIsBasicScoreRowActive(androidx.lifecycle.LiveData<java.lang.Boolean> DialogIsBasicScoreRowActive, int fieldId) {
        // fieldId 0 is the whole-object change a LiveData reports; only then is bit 0x1 set, which
        // limits the next pass to the five basic-group cells.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1: bit 0x2 limits the next pass to sectionBasicScore5 to 8 and
     * sectionBoosterScore.
     */
    private boolean onChangeDialogIsBoosterScoreRowActive(androidx.lifecycle.LiveData<java.lang.Boolean> DialogIsBoosterScoreRowActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2: bit 0x4 limits the next pass to textRankingScore.
     */
    private boolean onChangeDialogRankingScore(androidx.lifecycle.LiveData<java.lang.String> DialogRankingScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: the basic-row LiveData emits, leaving mask 0x1. 0x1 & 0x37 enters the outer block
     * and 0x1 & 0x31 recomputes the basic cells, while 0x1 & 0x32, 0x1 & 0x34 and 0x1 & 0x28 are
     * all zero, so booster cells, score text and listeners stay as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock before any work, so a change arriving
        // during this pass sets fresh bits and schedules another pass instead of being wiped by
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener and, below, the dialog are read once into locals, so the whole pass uses
        // one value even if a setter runs meanwhile.
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String dialogRankingScoreGetValue = null;
        java.lang.Boolean dialogIsBasicScoreRowActiveGetValue = null;
        java.lang.Boolean dialogIsBoosterScoreRowActiveGetValue = null;
        boolean safeUnboxDialogIsBasicScoreRowActiveGetValue = false;
        boolean safeUnboxDialogIsBoosterScoreRowActiveGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsBasicScoreRowActive1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> dialogIsBoosterScoreRowActive1 = null;
        androidx.lifecycle.LiveData<java.lang.String> dialogRankingScore = null;
        com.quariria.ui.call.video.dialog.NewRankingStatusDialog dialog = mDialog;
        // Colour locals start at 0 but are only written to views under the same mask that computes
        // them, so a 0 never reaches a view.
        int sectionBasicScoreBackgroundColor = 0;
        int sectionBasicScoreTextColor = 0;
        int sectionBasicScore1BackgroundColor = 0;
        int sectionBasicScore1TextColor = 0;
        int sectionBasicScore2BackgroundColor = 0;
        int sectionBasicScore2TextColor = 0;
        int sectionBasicScore3BackgroundColor = 0;
        int sectionBasicScore3TextColor = 0;
        int sectionBasicScore4BackgroundColor = 0;
        int sectionBasicScore4TextColor = 0;
        int sectionBasicScore5BackgroundColor = 0;
        int sectionBasicScore5TextColor = 0;
        int sectionBasicScore6BackgroundColor = 0;
        int sectionBasicScore6TextColor = 0;
        int sectionBasicScore7BackgroundColor = 0;
        int sectionBasicScore7TextColor = 0;
        int sectionBasicScore8BackgroundColor = 0;
        int sectionBasicScore8TextColor = 0;
        int sectionBoosterScoreBackgroundColor = 0;
        int sectionBoosterScoreTextColor = 0;

        // 0x37 is every low bit except the listener's 0x8, so a listener-only change skips all
        // LiveData reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // Runs for the basic-row LiveData (0x1), a new dialog (0x10) or invalidation (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    // A null dialog leaves the LiveData null, and the steps below turn that into
                    // the inactive state.
                    if (dialog != null) {
                        // read dialog.isBasicScoreRowActive
                        dialogIsBasicScoreRowActive1 = dialog.isBasicScoreRowActive();
                    }
                    // Runs even when the LiveData is null: registering null for slot 0 drops the
                    // observer on a previously bound dialog, so a replaced dialog's LiveData no
                    // longer triggers rebinds.
                    updateLiveDataRegistration(0, dialogIsBasicScoreRowActive1);


                    // With no LiveData or no value yet, the Boolean stays null; that raw Boolean,
                    // not the unboxed flag, is what setTextStyle later receives.
                    if (dialogIsBasicScoreRowActive1 != null) {
                        // read dialog.isBasicScoreRowActive.getValue()
                        dialogIsBasicScoreRowActiveGetValue = dialogIsBasicScoreRowActive1.getValue();
                    }
                    // a null value counts as false
                    safeUnboxDialogIsBasicScoreRowActiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogIsBasicScoreRowActiveGetValue);


                // These bits go only into the local copy, never into mDirtyFlags: true sets the
                // upper bit of each pair (0x200, 0x2000, ...), false the lower one, each true bit
                // being twice its false partner.
                if((dirtyFlags & 0x31L) != 0) {
                        if(safeUnboxDialogIsBasicScoreRowActiveGetValue) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x800000000L;
                                dirtyFlags |= 0x2000000000L;
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x400000000L;
                                dirtyFlags |= 0x1000000000L;
                                dirtyFlags |= 0x4000000000L;
                        }
                }


                // Active cells get a color_ranking_score_active_booster background and
                // multi_chat_push_accent_color text, inactive ones white and black;
                // getColorFromResource resolves each ID through the given cell.
                if((dirtyFlags & 0x31L) != 0) {
                        if(safeUnboxDialogIsBasicScoreRowActiveGetValue) {
                                dirtyFlags |= 0x200000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000L;
                        }
                }


                    // read dialogIsBasicScoreRowActive ? @color/multi_chat_push_accent_color : @color/black
                    sectionBasicScore3TextColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore3, safeUnboxDialogIsBasicScoreRowActiveGetValue ? R.color.multi_chat_push_accent_color : R.color.black);
                    // read dialogIsBasicScoreRowActive ? @color/color_ranking_score_active_booster : @color/white
                    sectionBasicScore1BackgroundColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore1, safeUnboxDialogIsBasicScoreRowActiveGetValue ? R.color.color_ranking_score_active_booster : R.color.white);
                    // read dialogIsBasicScoreRowActive ? @color/color_ranking_score_active_booster : @color/white
                    sectionBasicScoreBackgroundColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore, safeUnboxDialogIsBasicScoreRowActiveGetValue ? R.color.color_ranking_score_active_booster : R.color.white);
                    // read dialogIsBasicScoreRowActive ? @color/multi_chat_push_accent_color : @color/black
                    sectionBasicScore4TextColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore4, safeUnboxDialogIsBasicScoreRowActiveGetValue ? R.color.multi_chat_push_accent_color : R.color.black);
                    // read dialogIsBasicScoreRowActive ? @color/color_ranking_score_active_booster : @color/white
                    sectionBasicScore2BackgroundColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore2, safeUnboxDialogIsBasicScoreRowActiveGetValue ? R.color.color_ranking_score_active_booster : R.color.white);
                    // read dialogIsBasicScoreRowActive ? @color/color_ranking_score_active_booster : @color/white
                    sectionBasicScore3BackgroundColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore3, safeUnboxDialogIsBasicScoreRowActiveGetValue ? R.color.color_ranking_score_active_booster : R.color.white);
                    // read dialogIsBasicScoreRowActive ? @color/multi_chat_push_accent_color : @color/black
                    sectionBasicScore1TextColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore1, safeUnboxDialogIsBasicScoreRowActiveGetValue ? R.color.multi_chat_push_accent_color : R.color.black);
                    // read dialogIsBasicScoreRowActive ? @color/multi_chat_push_accent_color : @color/black
                    sectionBasicScoreTextColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore, safeUnboxDialogIsBasicScoreRowActiveGetValue ? R.color.multi_chat_push_accent_color : R.color.black);
                    // read dialogIsBasicScoreRowActive ? @color/color_ranking_score_active_booster : @color/white
                    sectionBasicScore4BackgroundColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore4, safeUnboxDialogIsBasicScoreRowActiveGetValue ? R.color.color_ranking_score_active_booster : R.color.white);
                    // read dialogIsBasicScoreRowActive ? @color/multi_chat_push_accent_color : @color/black
                    sectionBasicScore2TextColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore2, safeUnboxDialogIsBasicScoreRowActiveGetValue ? R.color.multi_chat_push_accent_color : R.color.black);

                }
            // Same sequence for the booster-row LiveData (0x2), a new dialog or invalidation; this
            // flag colours sectionBasicScore5 to 8 and sectionBoosterScore, not the basic group.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (dialog != null) {
                        // read dialog.isBoosterScoreRowActive
                        dialogIsBoosterScoreRowActive1 = dialog.isBoosterScoreRowActive();
                    }
                    // Slot 1 is re-registered the same way, null included, so an old dialog's
                    // booster LiveData stops triggering rebinds.
                    updateLiveDataRegistration(1, dialogIsBoosterScoreRowActive1);


                    if (dialogIsBoosterScoreRowActive1 != null) {
                        // read dialog.isBoosterScoreRowActive.getValue()
                        dialogIsBoosterScoreRowActiveGetValue = dialogIsBoosterScoreRowActive1.getValue();
                    }
                    // a null value counts as false
                    safeUnboxDialogIsBoosterScoreRowActiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogIsBoosterScoreRowActiveGetValue);


                // Same local-only pairing, for example 0x80 when the booster row is active and
                // 0x40 when it is not.
                if((dirtyFlags & 0x32L) != 0) {
                        if(safeUnboxDialogIsBoosterScoreRowActiveGetValue) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x10000000000L;
                        }
                }


                if((dirtyFlags & 0x32L) != 0) {
                        if(safeUnboxDialogIsBoosterScoreRowActiveGetValue) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                }


                    // read dialogIsBoosterScoreRowActive ? @color/multi_chat_push_accent_color : @color/black
                    sectionBasicScore8TextColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore8, safeUnboxDialogIsBoosterScoreRowActiveGetValue ? R.color.multi_chat_push_accent_color : R.color.black);
                    // read dialogIsBoosterScoreRowActive ? @color/color_ranking_score_active_booster : @color/white
                    sectionBasicScore8BackgroundColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore8, safeUnboxDialogIsBoosterScoreRowActiveGetValue ? R.color.color_ranking_score_active_booster : R.color.white);
                    // read dialogIsBoosterScoreRowActive ? @color/color_ranking_score_active_booster : @color/white
                    sectionBasicScore5BackgroundColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore5, safeUnboxDialogIsBoosterScoreRowActiveGetValue ? R.color.color_ranking_score_active_booster : R.color.white);
                    // read dialogIsBoosterScoreRowActive ? @color/multi_chat_push_accent_color : @color/black
                    sectionBasicScore7TextColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore7, safeUnboxDialogIsBoosterScoreRowActiveGetValue ? R.color.multi_chat_push_accent_color : R.color.black);
                    // read dialogIsBoosterScoreRowActive ? @color/color_ranking_score_active_booster : @color/white
                    sectionBoosterScoreBackgroundColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBoosterScore, safeUnboxDialogIsBoosterScoreRowActiveGetValue ? R.color.color_ranking_score_active_booster : R.color.white);
                    // read dialogIsBoosterScoreRowActive ? @color/multi_chat_push_accent_color : @color/black
                    sectionBoosterScoreTextColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBoosterScore, safeUnboxDialogIsBoosterScoreRowActiveGetValue ? R.color.multi_chat_push_accent_color : R.color.black);
                    // read dialogIsBoosterScoreRowActive ? @color/color_ranking_score_active_booster : @color/white
                    sectionBasicScore6BackgroundColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore6, safeUnboxDialogIsBoosterScoreRowActiveGetValue ? R.color.color_ranking_score_active_booster : R.color.white);
                    // read dialogIsBoosterScoreRowActive ? @color/multi_chat_push_accent_color : @color/black
                    sectionBasicScore6TextColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore6, safeUnboxDialogIsBoosterScoreRowActiveGetValue ? R.color.multi_chat_push_accent_color : R.color.black);
                    // read dialogIsBoosterScoreRowActive ? @color/color_ranking_score_active_booster : @color/white
                    sectionBasicScore7BackgroundColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore7, safeUnboxDialogIsBoosterScoreRowActiveGetValue ? R.color.color_ranking_score_active_booster : R.color.white);
                    // read dialogIsBoosterScoreRowActive ? @color/multi_chat_push_accent_color : @color/black
                    sectionBasicScore5TextColor = com.quariria.databinding.DialogNewRankingStatusBindingImpl.getColorFromResource(sectionBasicScore5, safeUnboxDialogIsBoosterScoreRowActiveGetValue ? R.color.multi_chat_push_accent_color : R.color.black);

                }
            // Runs for the score LiveData (0x4), a new dialog or invalidation; unlike the colour
            // groups the value is used as is, so a missing dialog, LiveData or value leaves it
            // null.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (dialog != null) {
                        // read dialog.rankingScore
                        dialogRankingScore = dialog.getRankingScore();
                    }
                    // Slot 2 is re-registered the same way, null included.
                    updateLiveDataRegistration(2, dialogRankingScore);


                    if (dialogRankingScore != null) {
                        // read dialog.rankingScore.getValue()
                        dialogRankingScoreGetValue = dialogRankingScore.getValue();
                    }
            }
        }

        // 0x28 is the listener bit or invalidation; a new dialog alone (0x10) never reaches this
        // block. Both buttons get the same listener, so a listener that must tell them apart has
        // to check the clicked view.
        if ((dirtyFlags & 0x28L) != 0) {

            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnCloseLayer, clickListener);
            com.quariria.ui.adapter.CommonBindingAdapter.setOnClickListener(this.btnInformation, clickListener);
        }
        // Same mask as the computing block, so every colour written here was computed in this
        // pass.
        if ((dirtyFlags & 0x31L) != 0) {

            this.sectionBasicScore.setBackgroundColor(sectionBasicScoreBackgroundColor);
            // Takes the raw Boolean, which can be null when there is no dialog or value, while the
            // colours above use the unboxed flag.
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore, dialogIsBasicScoreRowActiveGetValue);
            this.sectionBasicScore.setTextColor(sectionBasicScoreTextColor);
            this.sectionBasicScore1.setBackgroundColor(sectionBasicScore1BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore1, dialogIsBasicScoreRowActiveGetValue);
            this.sectionBasicScore1.setTextColor(sectionBasicScore1TextColor);
            this.sectionBasicScore2.setBackgroundColor(sectionBasicScore2BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore2, dialogIsBasicScoreRowActiveGetValue);
            this.sectionBasicScore2.setTextColor(sectionBasicScore2TextColor);
            this.sectionBasicScore3.setBackgroundColor(sectionBasicScore3BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore3, dialogIsBasicScoreRowActiveGetValue);
            this.sectionBasicScore3.setTextColor(sectionBasicScore3TextColor);
            this.sectionBasicScore4.setBackgroundColor(sectionBasicScore4BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore4, dialogIsBasicScoreRowActiveGetValue);
            this.sectionBasicScore4.setTextColor(sectionBasicScore4TextColor);
        }
        // Mask matches the booster computing block; for example, when the booster LiveData emits
        // true the mask is 0x2 and these five cells take the active colours while the basic group
        // is not touched.
        if ((dirtyFlags & 0x32L) != 0) {

            this.sectionBasicScore5.setBackgroundColor(sectionBasicScore5BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore5, dialogIsBoosterScoreRowActiveGetValue);
            this.sectionBasicScore5.setTextColor(sectionBasicScore5TextColor);
            this.sectionBasicScore6.setBackgroundColor(sectionBasicScore6BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore6, dialogIsBoosterScoreRowActiveGetValue);
            this.sectionBasicScore6.setTextColor(sectionBasicScore6TextColor);
            this.sectionBasicScore7.setBackgroundColor(sectionBasicScore7BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore7, dialogIsBoosterScoreRowActiveGetValue);
            this.sectionBasicScore7.setTextColor(sectionBasicScore7TextColor);
            this.sectionBasicScore8.setBackgroundColor(sectionBasicScore8BackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBasicScore8, dialogIsBoosterScoreRowActiveGetValue);
            this.sectionBasicScore8.setTextColor(sectionBasicScore8TextColor);
            this.sectionBoosterScore.setBackgroundColor(sectionBoosterScoreBackgroundColor);
            com.quariria.ui.adapter.CommonBindingAdapter.setTextStyle(this.sectionBoosterScore, dialogIsBoosterScoreRowActiveGetValue);
            this.sectionBoosterScore.setTextColor(sectionBoosterScoreTextColor);
        }
        // Mask matches the score block, so the text is only rewritten after a score change, a new
        // dialog or invalidation.
        if ((dirtyFlags & 0x34L) != 0) {

            // Passes null through when no score is available, as well as any string the LiveData
            // holds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRankingScore, dialogRankingScoreGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
