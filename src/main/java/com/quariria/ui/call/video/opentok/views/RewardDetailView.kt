/*
 * Custom ConstraintLayout showing a reward breakdown: a time reward, a jewel reward, optional
 * mission and bonus rewards, and an optional booster-purchase line. Every constructor ends in
 * initView, which inflates the layout, binds eight text views and pushes five integer attributes,
 * each defaulting to 0, through the property setters. The time and jewel values go through
 * setValue and are never hidden here. The mission, bonus and booster rows hide both their title
 * and their value unless the amount is positive. All amounts are formatted with
 * ConverterUtil.numberToMoney.
 */
package com.quariria.ui.call.video.opentok.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quariria.R
import com.quariria.util.ConverterUtil

class RewardDetailView: ConstraintLayout {

    var rewardDetailTime: Int? = 0
        set(value) {
            setValue(mTextReward, value)
            field = value
        }

    var rewardDetailJewel: Int? = 0
        set(value) {
            setValue(mTextJewel, value)
            field = value
        }

    /**
     * A null or zero amount hides the mission title and value together; a positive amount such as
     * 1500 shows both.
     */
    var rewardDetailMission: Int? = 0
        set(value) {
            setValueAndVisibility(mTitleMission, mTextMission, value)
            field = value
        }

    var rewardDetailBonus: Int? = 0
        set(value) {
            setValueAndVisibility(mTitleBonus, mTextBonus, value)
            field = value
        }

    /**
     * Uses the booster helper so that the amount is wrapped in a format string rather than shown
     * bare.
     */
    var rewardDetailBoosterBuy: Int? = 0
        set(value) {
            setValueAndVisibilityBooster(mTitleBooster, mTextBooster, value)
            field = value
        }

    private var mTextReward: TextView? = null
    private var mTextJewel: TextView? = null
    private var mTextMission: TextView? = null
    private var mTextBonus: TextView? = null
    private var mTitleMission: TextView? = null
    private var mTitleBonus: TextView? = null
    private var mTitleBooster: TextView? = null
    private var mTextBooster: TextView? = null

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initView(attr)
    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int): super(context, attr, defStyleAttr) {
        initView(attr)
    }

    /**
     * Delegates with a null AttributeSet, so initView still inflates and binds the views; with no
     * XML values, the getInt calls fall back to 0.
     */
    constructor(context: Context): this(context, null)

    private fun initView(attr: AttributeSet?) {
        val view = View.inflate(context, R.layout.view_reward_detail, this)

        val typedArray = context.obtainStyledAttributes(attr, R.styleable.rewardDetailAttr)

        mTextReward = view.findViewById(R.id.text_reward_value)
        mTextJewel = view.findViewById(R.id.text_gift_reward_value)
        mTextMission = view.findViewById(R.id.text_mission_reward_value)
        mTextBonus = view.findViewById(R.id.text_bonus_reward_value)
        mTitleMission = view.findViewById(R.id.text_mission_reward_desc)
        mTitleBonus = view.findViewById(R.id.text_bonus_reward_desc)
        mTitleBooster = view.findViewById(R.id.text_use_booster_buy_desc)
        mTextBooster = view.findViewById(R.id.text_use_booster_buy_value)

        rewardDetailTime = typedArray.getInt(R.styleable.rewardDetailAttr_reward_detail_time, 0)
        rewardDetailJewel = typedArray.getInt(R.styleable.rewardDetailAttr_reward_detail_jewel, 0)
        rewardDetailMission = typedArray.getInt(R.styleable.rewardDetailAttr_reward_detail_mission, 0)
        rewardDetailBonus = typedArray.getInt(R.styleable.rewardDetailAttr_reward_detail_bonus, 0)
        rewardDetailBoosterBuy = typedArray.getInt(R.styleable.rewardDetailAttr_reward_detail_booster_buy, 0)
    }

    /**
     * A null or negative value keeps the old text, but zero is still written, unlike the optional
     * rows, which hide at zero.
     */
    private fun setValue(view: TextView?, value: Int?) {
        if (value != null) {
            if (value > -1) view?.text = ConverterUtil.numberToMoney(value)
        }
    }

    private fun setValueAndVisibility(titleView: TextView?, view: TextView?, value: Int?) {
        if (value != null && value > 0) {
            view?.run {
                text = ConverterUtil.numberToMoney(value)
                visibility = View.VISIBLE
            }
            titleView?.let { it.visibility = View.VISIBLE }
        } else {
            view?.let { it.visibility = View.GONE }
            titleView?.let { it.visibility = View.GONE }
        }
    }

    /**
     * Same show and hide rule as setValueAndVisibility, but the money-formatted amount is put into
     * the activity_booster_buy_text_minus format string; for example, 300 is formatted and then
     * substituted into that string.
     */
    private fun setValueAndVisibilityBooster(titleView: TextView?, view: TextView?, value: Int?) {
        if (value != null && value > 0) {
            view?.let {
                val textFormat = it.resources.getString(R.string.activity_booster_buy_text_minus)
                it.text = String.format(textFormat, ConverterUtil.numberToMoney(value))
                it.visibility = View.VISIBLE
            }
            titleView?.let { it.visibility = View.VISIBLE }
        } else {
            view?.let { it.visibility = View.GONE }
            titleView?.let { it.visibility = View.GONE }
        }
    }
}
