/*
 * Stateless formatting helpers turn second counts into Korean-labelled time strings, integers into
 * digit-grouped numbers with unit suffixes, and messages into SpannableStringBuilders with colour,
 * bold or size spans, and convert bitmaps to and from Base64 JPEG text. The time functions share
 * one decomposition: divide by TIME_DAY, TIME_1HOUR and TIME_1MIN in that order and keep the
 * remainder each time, so each smaller unit stays below its limit. Span helpers take a colour
 * resource id and resolve it through ContextCompat with the passed Context. Nothing is cached, and
 * every call builds a fresh formatter or builder.
 */
package com.quariria.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64

import androidx.core.content.ContextCompat

import java.io.ByteArrayOutputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.ln
import kotlin.math.pow

object ConverterUtil {
    // 시간을 구할때 사용
    const val TIME_1MIN = 60
    /**
     * All constants are in seconds: TIME_1HOUR is 3600 and TIME_DAY is 86400.
     */
    const val TIME_1HOUR = TIME_1MIN * 60
    const val TIME_DAY = TIME_1HOUR * 24

    /**
     * 카운트(초)를 00시 00분 00초로 표시하기
     * @param _count 초
     */
    fun countToHMSTime(_count: Int): String {
        // 1시간 = 60분, 1분 = 60초
        var count = _count % ConverterUtil.TIME_DAY
        // Whole days were dropped by the modulo above, so 90061 seconds (one day plus 3661) gives
        // "01 : 01 : 01".
        val hour = count / ConverterUtil.TIME_1HOUR
        count = count % ConverterUtil.TIME_1HOUR
        val minute = count / ConverterUtil.TIME_1MIN
        count = count % ConverterUtil.TIME_1MIN
        val second = count
        return String.format("%02d : %02d : %02d", hour, minute, second)
    }

    /**
     * 카운트(초)를 00분 00초로 표시하기
     * @param _count 초
     */
    fun countToMSTime(_count: Int): String {
        // Days and hours are both discarded, so only the part below one hour shows: 3725 seconds
        // leaves 125, giving "02 : 05".
        val secCount = _count % ConverterUtil.TIME_DAY % ConverterUtil.TIME_1HOUR
        val minute = secCount / ConverterUtil.TIME_1MIN
        val second = secCount % ConverterUtil.TIME_1MIN
        return String.format("%02d : %02d", minute, second)
    }

    /**
     * 카운트(초)를 총 분.초 으로 표시하기
     * @param _count 초
     * @param stringFormat String.format 필요시 파라미터값 대입
     * @object String.format("%02d분 %02d초", 120, 18) --> 120분 18초
     */
    fun countToTotalMSTime(_count: Int, stringFormat: String? = null): String {
        // 1시간 = 60분, 1분 = 60초
        var count = _count
        val day = count / TIME_DAY
        count %= TIME_DAY
        val hour = count / TIME_1HOUR
        count %= TIME_1HOUR
        val minute = count / TIME_1MIN
        count %= TIME_1MIN
        val second = count
        // Days and hours are folded back into the minute total, so 7218 seconds prints "120분 18초";
        // a custom stringFormat must take two integer arguments, minutes then seconds.
        return String.format(
            stringFormat ?: "%02d분 %02d초",
            day * 24 * 60 + hour * 60 + minute,
            second
        )
    }

    /**
     * 카운트(초)를 00시간 00분 00초로 표시하기
     * @param _count 초
     */
    fun countToTime(_count: Int): String {
        var count = _count

        // 1시간 = 60분, 1분 = 60초
        val day = count / TIME_DAY
        count %= TIME_DAY
        val hour = count / TIME_1HOUR
        count %= TIME_1HOUR
        val minute = count / TIME_1MIN
        count %= TIME_1MIN
        val second = count

        // Leading zero units are left out, but once a larger unit is non-zero all smaller ones are
        // shown: 3605 gives "1시간 0분 5초" and 45 gives "45초".
        val countToTime: String = if (day > 0) {
            String.format("%d일 %d시간 %d분 %d초", day, hour, minute, second)
        } else if (hour > 0) {
            String.format("%d시간 %d분 %d초", hour, minute, second)
        } else if (minute > 0) {
            String.format("%d분 %d초", minute, second)
        } else {
            String.format("%d초", second)
        }

        return countToTime
    }

    fun getDateTime(time: String): String {
        // The argument is epoch seconds as decimal text, multiplied by 1000 for Date; toLong
        // throws NumberFormatException on non-numeric text, and hh prints the 12-hour clock hour.
        return SimpleDateFormat("MM월 dd일 hh시", Locale.getDefault()).format(Date(time.toLong() * 1000))
    }

    /**
     * 카운트(초)를 가장 큰 단위 하나(일, 시간, 분, 초)로 표시하기
     * @param _count 초
     */
    fun countToTimeSimple(_count: Int): String {
        var count = _count

        // 1시간 = 60분, 1분 = 60초
        val day = count / TIME_DAY
        count %= TIME_DAY
        val hour = count / TIME_1HOUR
        count %= TIME_1HOUR
        val minute = count / TIME_1MIN
        count %= TIME_1MIN
        val second = count

        // Only the largest non-zero unit is kept and the rest is truncated, so 7199 seconds gives
        // "1시간" and 0 gives "0초".
        val countToTime: String = if (day > 0) {
            String.format("%d일", day)
        } else if (hour > 0) {
            String.format("%d시간", hour)
        } else if (minute > 0) {
            String.format("%d분", minute)
        } else {
            String.format("%d초", second)
        }

        return countToTime
    }

    fun changeSecondsToHour(sec: Int): String {
        // Integer division truncates, so 7199 gives "1시간" and 3599 gives "0시간".
        return String.format("%d시간", sec / 3600)
    }

    fun changeSecondsToMinutes(sec: Int): String {
        return String.format("%d분", sec / 60)
    }

    /**
     * 숫자 콤마 표시
     */
    fun numberToMoney(_money: Int): String {
        // The grouping size is three digits and the trailing character is a literal suffix, so
        // 1234567 formats as "1,234,567원".
        val formatter = DecimalFormat("###,###,###,###,###,###,###원")
        return formatter.format(_money)
    }

    /**
     * 개수를 리턴해 준다
     * @return ###,###,###,###,###,###,###개
     */
    fun numberToCount(_count: Int): String {
        return DecimalFormat("###,###,###,###,###,###,###개").format(_count)
    }

    /**
     * 포인트 개수를 리턴해 준다
     * @return ###,###,###,###,###,###,###
     */
    fun numberToPoint(_count: Int): String {
        return DecimalFormat("###,###,###,###,###,###,###").format(_count)
    }

    /**
     * 사람 인원수를 리턴해 준다
     * @return ###,###명
     */
    fun numberToCount2(_count: Int): String {
        // Grouping still falls every three digits although the pattern shows fewer #, so 1234567
        // gives "1,234,567명".
        return DecimalFormat("###,###명").format(_count)
    }

    fun setSpannableMessage(
        context: Context,
        message: String,
        color: Int,
        colorMessages: List<String>?
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(message)

        // A null list returns the message unchanged, with no spans.
        if (colorMessages != null) {
            for (colorMessage in colorMessages) {
                // Each search restarts just past the previous match, so every occurrence is styled
                // but matches never overlap: "aaa" with "aa" marks only the first two characters.
                var fromIdx = 0
                while (message.indexOf(colorMessage, fromIdx) > -1) {
                    val start = message.indexOf(colorMessage, fromIdx)
                    fromIdx = start + colorMessage.length
                    val end = fromIdx

                    // Colour and bold use the same start and end, so they always cover identical
                    // characters; entries from different list items that hit the same text each
                    // add their own spans.
                    if (start > -1) {
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, color)),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableStringBuilder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } // while
            }
        }

        return spannableStringBuilder
    }

    /**
     * 메시지에서 원하는 단어를 검색해서 색을 변경하고 굵게 표시함
     */
    fun setSpannableText(
        context: Context,
        message: String,
        color: Int,
        targetString: String
    ): SpannableStringBuilder {
        val spannableString = SpannableString(message)

        // Only the first occurrence of targetString is styled, from its start index to start plus
        // length (exclusive).
        val startTime = message.indexOf(targetString)
        val endTime = startTime + targetString.length

        val ssb = SpannableStringBuilder(spannableString)
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, color)),
            startTime,
            endTime,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(StyleSpan(Typeface.BOLD), startTime, endTime, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return ssb
    }

    /**
     * 특정 위치만 색상 지정하기
     */
    fun setSpannableTextWithRange(
        context: Context,
        message: String,
        color: Int,
        startIndex: Int,
        endIndex: Int
    ): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(message)
        // startIndex is inclusive and endIndex exclusive, as setSpan expects, and both must lie
        // within message.
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, color)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return ssb
    }

    /**
     * 특정 위치만 볼드 하게 변경하기
     */
    fun setSpannableTextBoldWithRange(message: String, startIndex: Int, endIndex: Int): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(message)
        ssb.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }


    fun setAbsoluteSizeSpannableText(message: String, targetString: String, size: Int): SpannableStringBuilder {
        val startTime = message.indexOf(targetString)
        val endTime = startTime + targetString.length

        val spannableStringBuilder = SpannableStringBuilder(message)
        // Passing true makes size a density-independent value, so 16 scales with the screen
        // density instead of meaning 16 raw pixels.
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(size, true),
            startTime, endTime,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableStringBuilder
    }

    /**
     * 돈 표시
     * 		00만 0천 형태로 표시된다 (천 단위 미만은 버린다)
     */
    fun convertMoneyToString(money: Int): String {
        val man: Int
        val cheon: Int
        var txt = ""
        // man counts ten-thousands and cheon the thousands left over; lower digits are dropped and
        // zero parts omitted, so 123456 gives "12만3천", 5000 gives "5천" and 999 gives an empty
        // string.
        man = money / 10000
        cheon = (money - man * 10000) / 1000

        if(man > 0) txt = man.toString() +"만"
        if (cheon > 0) txt += cheon.toString() +"천"

        return txt
    }

    fun convertImageToBase64String(bitmap: Bitmap): String? {
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Quality 100 is the highest JPEG setting, and JPEG keeps no alpha channel;
            // Base64.DEFAULT inserts line breaks in the output, and any exception returns null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            return Base64.encodeToString(byteArray, Base64.DEFAULT)
        } catch (e: Exception) {
            return null
        }
    }

    fun convertBase64StringToImage(encodedImage: String?): Bitmap? {
        if (encodedImage == null) {
            return null
        }

        try {
            val decodedString = Base64.decode(encodedImage, Base64.DEFAULT)
            // decodeByteArray returns null for bytes that are not a decodable image, and the
            // IllegalArgumentException thrown for malformed Base64 is caught, so callers get null
            // in both cases.
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) {
            return null
        }
    }

    fun getFormattedNumber(count: Int): String {
        // 1,000 미만일 경우 단위 제외
        if (count < 1000) return "" + count
        // Counts under 1000, negatives included, have already returned as plain digits; exp is the
        // whole number of thousand-steps, so 1500 gives 1 and 2500000 gives 2.
        val exp = (ln(count.toDouble()) / ln(1000.0)).toInt()

        // The value is divided by 1000 to the power exp and the letter at index exp - 1 is
        // appended, so 1500 prints "1.5 k" and 2500000 prints "2.5 M"; %.1f rounds to one decimal
        // using the default locale.
        return String.format("%.1f %c", count / 1000.0.pow(exp.toDouble()), "kMGTPE"[exp - 1])
    }
}
