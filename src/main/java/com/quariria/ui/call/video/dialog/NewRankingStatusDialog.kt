package com.quariria.ui.call.video.dialog

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quariria.R
import com.quariria.data.model.RankStatsData
import com.quariria.databinding.DialogNewRankingStatusBinding
import com.quariria.ui.base.BaseNavigator
import com.quariria.ui.dialog.BaseDialogFragment
import com.quariria.util.ConverterUtil
import com.quariria.util.StringUtil
import com.quariria.util.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewRankingStatusDialog : BaseDialogFragment<DialogNewRankingStatusBinding>() {
    companion object {
        val TAG = "NewRankingStatusDialog"

        /** 매개변수 Key 값 */
        const val KEY_NEW_RANKING_DATA = "rankData"
    }

    // 랭킹 정보 Dialog
    private var mInformationDialog: BaseDialogFragment<*>? = null
    /**
     * This is assigned in initData from the host activity, which must implement BaseNavigator or
     * the cast throws.
     */
    private lateinit var mNavigator: BaseNavigator

    // 이전 랭크 스코어 Position 값 (같은 Position 일 때 중복 처리 방지용)
    var prevRankScorePosition: Int = 0

    // 현재 강조된 스코어 row 및 강조 전 원래 스타일 값
    private var mHighlightedRow: TextView? = null
    private var mRowDefaultBackground: Drawable? = null
    private var mRowDefaultTextColors: ColorStateList? = null
    private var mRowDefaultTypeface: Typeface? = null

    /**
     * 기본 랭킹 현재 스코어 row 의 백그라운드 및 글씨 설정값 변경 여부 값
     * true = 활성화, false = 비활성화
     */
    private val _isBasicScoreRowActive = MutableLiveData(false)
    val isBasicScoreRowActive: LiveData<Boolean> = _isBasicScoreRowActive.asLiveData()

    /**
     * 부스터 랭킹 현재 스코어 row 의 백그라운드 및 글씨 설정값 변경 여부 값
     * true = 활성화, false = 비활성화
     */
    private val _isBoosterScoreRowActive = MutableLiveData(false)
    val isBoosterScoreRowActive: LiveData<Boolean> = _isBoosterScoreRowActive.asLiveData()

    /**
     * 현재 스코어 표기를 위한 값
     *
     * @see updateRankingStatsData
     */
    private val _rankingScore = MutableLiveData("")
    val rankingScore: LiveData<String> = _rankingScore.asLiveData()

    override fun getLayoutResourceId() = R.layout.dialog_new_ranking_status

    override fun initData(args: Bundle?) {
        mBinding.apply {
            // This is needed so the LiveData bound in the layout pushes updates to the views.
            lifecycleOwner = viewLifecycleOwner
            clickListener = onClickListener
            dialog = this@NewRankingStatusDialog
        }

        // 랭킹 스탯 데이터 초기화
        args?.also {
            // If the args or the key are missing, the score stays empty and both row flags stay
            // false.
            BundleCompat.getParcelable(it, KEY_NEW_RANKING_DATA, RankStatsData::class.java)
                ?.also(::updateRankingStatsData)
        }

        // ranking information Dialog 표시에 사용하기 위한 navigator 값
        mNavigator = activity as BaseNavigator
    }

    override fun initView() {
        scoreTextToSpannable()
    }

    /**
     * 전달받은 랭킹 데이터로 현재 스코어 및 row 상태 갱신
     *
     * @see RankStatsData
     */
    fun updateRankingStatsData(rankData: RankStatsData) {
        // A null totalScore is shown as a formatted 0. postValue lets this be called from a
        // background thread.
        _rankingScore.postValue(StringUtil.formatComma(rankData.totalScore ?: 0))

        setRowBackgroundColor(rankData)
    }

    /**
     * [RankStatsData.scorePosition] 값에 따라서 백그라운드 색 변경
     * [prevRankScorePosition] != [RankStatsData.scorePosition] 일 때만 색상 변경
     *
     * @see RankStatsData
     */
    private fun setRowBackgroundColor(rankData: RankStatsData) {
        // prevRankScorePosition 값과 다를 경우에만 실행할 수 있도록 처리
        if (prevRankScorePosition != rankData.scorePosition) {
            // A null position leaves prevRankScorePosition unchanged. Because the starting value
            // is 0, a first update with position 0 is skipped entirely, while null positions pass
            // the check on every call.
            rankData.scorePosition?.also {
                prevRankScorePosition = it
            }

            // Positions 1 to 4 activate the basic row and 5 to 8 the booster row. Any other value,
            // including 0, 9 or null, leaves both flags as they were.
            when (rankData.scorePosition) {
                in 1..4 -> {
                    _isBasicScoreRowActive.postValue(true)
                    _isBoosterScoreRowActive.postValue(false)
                }

                in 5..8 -> {
                    _isBasicScoreRowActive.postValue(false)
                    _isBoosterScoreRowActive.postValue(true)
                }
            }

            // The font change waits 100 ms on the main thread, so it runs after the row flags
            // posted above have been delivered.
            CoroutineScope(Dispatchers.Main).launch {
                delay(100)

                setCurrentScoreState(rankData)
            }
        }
    }

    /**
     * 현재 스코어 position 에 해당하는 row 의 font 설정값 변경
     *
     * @see setCurrentScoreUi
     */
    private fun setCurrentScoreState(rankData: RankStatsData) {
        mBinding.apply {
            // Each position from 1 to 8 maps to exactly one row view, and other values style
            // nothing. Styling a new row restores the original style of the row styled
            // earlier.
            when (rankData.scorePosition) {
                1 -> setCurrentScoreUi(sectionBasicScore1)
                2 -> setCurrentScoreUi(sectionBasicScore2)
                3 -> setCurrentScoreUi(sectionBasicScore3)
                4 -> setCurrentScoreUi(sectionBasicScore4)
                5 -> setCurrentScoreUi(sectionBasicScore5)
                6 -> setCurrentScoreUi(sectionBasicScore6)
                7 -> setCurrentScoreUi(sectionBasicScore7)
                8 -> setCurrentScoreUi(sectionBasicScore8)
            }
        }
    }

    /**
     * 현재 오픈된 다이얼로그를 대상으로 해당 랭킹 scores 에 대한 백그라운드 및 폰트 설정 변경
     *
     * @param targetView 실제로 변경 처리할 대상 view 값
     */
    private fun setCurrentScoreUi(targetView: TextView) {
        if (mHighlightedRow !== targetView) {
            mHighlightedRow?.apply {
                background = mRowDefaultBackground
                mRowDefaultTextColors?.let { setTextColor(it) }
                typeface = mRowDefaultTypeface
            }
            mRowDefaultBackground = targetView.background
            mRowDefaultTextColors = targetView.textColors
            mRowDefaultTypeface = targetView.typeface
            mHighlightedRow = targetView
        }
        targetView.apply {
            setBackgroundResource(R.color.multi_chat_push_accent_color)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setTypeface(null, Typeface.BOLD)
        }
    }

    private fun showRankingInformationDialog() {
        val args = Bundle().apply { putBoolean("isRankingInformation", true) }
        mInformationDialog = mNavigator.showDialogFragment(
            tag = NewRankingInformationDialog.TAG,
            type = NewRankingInformationDialog::class.java,
            data = args
        )
        (mInformationDialog as? NewRankingInformationDialog)?.also {
            // The reference is dropped when the information dialog is dismissed.
            it.dismissCallback = { mInformationDialog = null }
        }
    }

    /** View Click 이벤트 처리 Listener */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.btn_close_layer -> dismiss()

            // 정보 버튼 Click 시 Ranking Information 창 보여주는 처리
            R.id.btn_information -> showRankingInformationDialog()
        }
    }

    /**
     * scores 값 표기에 대한 문구 일부분 size 설정값 변경 처리
     */
    private fun scoreTextToSpannable() {
        mBinding.apply {
            val sectionTargetText = resources.getString(R.string.ranking_section_target_text)
            // Only the part of the column text matching sectionTargetText gets size 11.
            val basicScoreText = ConverterUtil.setAbsoluteSizeSpannableText(
                message = resources.getString(R.string.ranking_section_2_column_1),
                targetString = sectionTargetText,
                size = 11
            )
            val boosterScoreText = ConverterUtil.setAbsoluteSizeSpannableText(
                message = resources.getString(R.string.ranking_section_3_column_1),
                targetString = sectionTargetText,
                size = 11
            )

            sectionBasicScore.text = basicScoreText
            sectionBoosterScore.text = boosterScoreText
        }
    }
}
