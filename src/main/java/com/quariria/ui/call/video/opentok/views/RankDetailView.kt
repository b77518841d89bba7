/*
 * Custom ConstraintLayout showing a ranking breakdown: a total score, jewel, time and like scores,
 * plus a time-rank title. The XML constructors inflate the layout, bind the text views and feed
 * the four integer attributes, which default to 0, through the property setters. Those setters
 * hand the values to setScore for formatting and display. The context-only constructor does not
 * inflate, so its view references stay null and the setters only store values.
 */
package com.quariria.ui.call.video.opentok.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quariria.R
import com.quariria.util.ConverterUtil

class RankDetailView: ConstraintLayout {

    /**
     * The view is updated before the field is stored, and the field keeps the new value even when
     * setScore ignores it.
     */
    var rankDetailTotal: Int? = 0
        set(value) {
            setScore(mTextTotalScore, value)
            field = value
        }

    var rankDetailJewel: Int? = 0
        set(value) {
            setScore(mTextJewelScore, value)
            field = value
        }

    var rankDetailTime: Int? = 0
        set(value) {
            setScore(mTextTimeScore, value)
            field = value
        }

    var rankDetailLike: Int? = 0
        set(value) {
            setScore(mTextLikeScore, value)
            field = value
        }

    var timeRankTitle: String? = ""
        set(value) {
            // A null title keeps the current text instead of clearing it.
            value?.let { mTimeRankTitle?.text = it }
            field = value
        }

    private var mTextTotalScore: TextView? = null
    private var mTextJewelScore: TextView? = null
    private var mTextTimeScore: TextView? = null
    private var mTextLikeScore: TextView? = null
    private var mTimeRankTitle: TextView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int): super(context, attr, defStyleAttr) {
        init(attr)
    }

    private fun init(attr: AttributeSet) {
        val view = View.inflate(context, R.layout.view_genie_rank_detail, this)

        val typedArray = context.obtainStyledAttributes(attr, R.styleable.rankDetailAttr)

        mTextTotalScore = view.findViewById(R.id.text_activity_video_rank_score)
        mTextJewelScore = view.findViewById(R.id.text_activity_video_rank_crystal_value)
        mTextTimeScore = view.findViewById(R.id.text_activity_video_rank_time_value)
        mTextLikeScore = view.findViewById(R.id.text_activity_video_rank_like_value)
        mTimeRankTitle = view.findViewById(R.id.text_activity_video_rank_time_desc)

        rankDetailTotal = typedArray.getInt(R.styleable.rankDetailAttr_rank_detail_total, 0)
        rankDetailJewel = typedArray.getInt(R.styleable.rankDetailAttr_rank_detail_jewel, 0)
        rankDetailTime = typedArray.getInt(R.styleable.rankDetailAttr_rank_detail_time, 0)
        rankDetailLike = typedArray.getInt(R.styleable.rankDetailAttr_rank_detail_like, 0)
    }

    /**
     * Null or negative scores leave the existing text as it is; for example, -1 changes nothing,
     * while 0 or 1200 is formatted by ConverterUtil.numberToPoint.
     */
    private fun setScore(view: TextView?, score: Int?) {
        score?.let {
            if (it > -1) view?.text = ConverterUtil.numberToPoint(it)
        }
    }
}
