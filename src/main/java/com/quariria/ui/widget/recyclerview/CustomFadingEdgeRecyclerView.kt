/*
 * Extends RecyclerView so each of its four fading edges can be turned off from layout XML. The
 * inflation constructors read four boolean attributes into the edge fields, and each
 * get*FadingEdgeStrength override then returns zero for a disabled edge or defers to
 * RecyclerView's own strength otherwise.
 */
package com.quariria.ui.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.quariria.R

class CustomFadingEdgeRecyclerView : RecyclerView {
    /**
     * These stay null when the view is built with the Context-only constructor. Because the
     * overrides test for == false, null acts like true and keeps the stock fading.
     */
    var topFadingEdge: Boolean? = null
    var bottomFadingEdge: Boolean? = null
    var leftFadingEdge: Boolean? = null
    var rightFadingEdge: Boolean? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    fun initView(attrs: AttributeSet) {
        attrs.let {
            // Each attribute defaults to false, so an edge left unset in XML is turned off, unlike
            // on the code-only path.
            val data = this.context.obtainStyledAttributes(it, R.styleable.customFadingRecyclerAttr)
            topFadingEdge = data.getBoolean(R.styleable.customFadingRecyclerAttr_top_edge, false)
            bottomFadingEdge = data.getBoolean(R.styleable.customFadingRecyclerAttr_bottom_edge, false)
            leftFadingEdge = data.getBoolean(R.styleable.customFadingRecyclerAttr_left_edge, false)
            rightFadingEdge = data.getBoolean(R.styleable.customFadingRecyclerAttr_right_edge, false)
        }
    }

    override fun getBottomFadingEdgeStrength(): Float {
        // A strength of 0 draws no fade on this edge even when fading edges are enabled on the
        // view.
        return if (bottomFadingEdge == false) {
            0.0f
        } else {
            super.getBottomFadingEdgeStrength()
        }
    }

    override fun getTopFadingEdgeStrength(): Float {
        return if (topFadingEdge == false) {
            0.0f
        } else {
            super.getTopFadingEdgeStrength()
        }
    }

    override fun getLeftFadingEdgeStrength(): Float {
        return if (leftFadingEdge == false) {
            0.0f
        } else {
            super.getLeftFadingEdgeStrength()
        }
    }

    override fun getRightFadingEdgeStrength(): Float {
        return if (rightFadingEdge == false) {
            0.0f
        } else {
            super.getRightFadingEdgeStrength()
        }
    }
}
