/*
 * Repositions a view inside its parent ConstraintLayout according to a bound ScreenFrameType. The
 * adapter clones the parent's current constraints into a ConstraintSet, reconnects the view's four
 * edges to the parent or to guidelines supplied as bindings, then applies the set back. SMALL uses
 * the four small guidelines, HIDDEN the hidden pair and UPPER and LOWER the split guideline. When
 * an optional guideline a type needs is null, that branch connects nothing and the cloned
 * constraints are reapplied unchanged. A view whose parent is not a ConstraintLayout is skipped.
 */
package com.quariria.ui.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter

object ScreenFrameBindingAdapter {

    @BindingAdapter(
        "screenFrameType",
        "smallStartSideGuideLine",
        "smallEndSideGuideLine",
        "smallTopSideGuideLine",
        "smallBottomSideGuideLine",
        "hiddenEndSideGuideline",
        "hiddenBottomSideGuideline",
        "splitGuideLine",
        requireAll = false
    )
    @JvmStatic
    fun setScreenFrameType(
        view: View,
        screenFrameType: ScreenFrameType,
        smallStartGuideline: Guideline,
        smallEndGuideline: Guideline,
        smallTopGuideline: Guideline,
        smallBottomGuideline: Guideline,
        hiddenEndGuideline: Guideline?,
        hiddenBottomGuideline: Guideline?,
        splitGuideLine: Guideline?
    ) {
        //get constraint layout
        val currentConstraintLayout = view.parent as? ConstraintLayout ?: return
        //new one
        val constraintSet = ConstraintSet().also {
            // Cloning starts from the layout's existing constraints, so other children and the
            // view's other settings keep their values; only the edges connected below change.
            it.clone(currentConstraintLayout)
        }

        when (screenFrameType) {
            // The view spans from the parent's start and top to the start of hiddenEndGuideline
            // and the top of hiddenBottomGuideline.
            ScreenFrameType.HIDDEN -> {
                //隱藏螢幕
                if (hiddenBottomGuideline != null && hiddenEndGuideline != null) {
                    constraintSet.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    constraintSet.connect(view.id, ConstraintSet.END, hiddenEndGuideline.id, ConstraintSet.START)
                    constraintSet.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.connect(view.id, ConstraintSet.BOTTOM, hiddenBottomGuideline.id, ConstraintSet.TOP)
                }
            }
            // All four edges attach to the parent, so the view spans the whole layout on both
            // axes.
            ScreenFrameType.BIG -> {
                //放大螢幕
                constraintSet.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
            // Each edge attaches to the inner side of its guideline, for example start to the
            // start guideline's end and top to the top guideline's bottom, so the view sits inside
            // the box the four guidelines enclose.
            ScreenFrameType.SMALL -> {
                //縮小螢幕
                constraintSet.connect(view.id, ConstraintSet.START, smallStartGuideline.id, ConstraintSet.END)
                constraintSet.connect(view.id, ConstraintSet.END, smallEndGuideline.id, ConstraintSet.START)
                constraintSet.connect(view.id, ConstraintSet.TOP, smallTopGuideline.id, ConstraintSet.BOTTOM)
                constraintSet.connect(view.id, ConstraintSet.BOTTOM, smallBottomGuideline.id, ConstraintSet.TOP)
            }
            // Full width, from the parent's top down to the split guideline.
            ScreenFrameType.UPPER -> {
                //上半部
                if (splitGuideLine != null) {
                    constraintSet.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    constraintSet.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    constraintSet.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.connect(view.id, ConstraintSet.BOTTOM, splitGuideLine.id, ConstraintSet.TOP)
                }
            }
            // Full width, from the split guideline down to the parent's bottom; together with
            // UPPER this divides the parent at the same line.
            ScreenFrameType.LOWER -> {
                //下半部
                if (splitGuideLine != null) {
                    constraintSet.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    constraintSet.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    constraintSet.connect(view.id, ConstraintSet.TOP, splitGuideLine.id, ConstraintSet.BOTTOM)
                    constraintSet.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
            }
        }

        // Writing the edited set back is what moves the view; the connections above only change
        // the copy.
        constraintSet.applyTo(currentConstraintLayout)
    }
}
