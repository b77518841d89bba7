package com.valvora.m.voicerecorder.utils;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * 데이터 변환 유틸 클래스
 */
public class Converter {
    /**
     * 12-hour text with an AM/PM word in front. Minutes are zero-padded, the hour is not. 13:05
     * gives "오후 1:05" and 09:07 gives "오전 9:07".
     */
    public static String getCurrentTimeStr() {
        String[] arrayAmPm = {"오전","오후"};

        Calendar cal = Calendar.getInstance();

        int hour = cal.get( Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int ampm = cal.get(Calendar.AM_PM);

        StringBuffer time = new StringBuffer();
        String strMin = "";
        if( minute < 10 ){
            strMin = "0"+minute;
        }
        else {
            strMin = minute+"";
        }

        String strHour = "";
        // AM_PM is 0 before noon and 1 after. The same value indexes arrayAmPm.
        if( ampm > 0 ){
            strHour = (hour-12)+"";
        }
        else {
            strHour = hour+"";
        }

        time.append(arrayAmPm[ampm]+" "+strHour+":"+strMin);

        return time.toString();
    }

    /**
     * Duration is in seconds. 125 gives "2분 5초" and 45 gives "0분 45초".
     */
    public static String getTimeStr(int duration){
        int minute = duration/60;
        int second = duration%60;
        return minute+"분 "+second+"초";
    }

    /**
     * Drops the zero part. 120 gives "2분", 125 gives "2분 5초", 45 gives "45초" and 0 gives "0초".
     */
    public static String getTimeStr2(int duration){
        StringBuffer timeStr = new StringBuffer();
        int minute = duration/60;
        int second = duration%60;

        if( minute > 0 )
        {
            timeStr.append(minute+"분");
            if( second > 0 )
            {
                timeStr.append(" "+second+"초");
            }
        }
        else
        {
            timeStr.append(second+"초");
        }

        return timeStr.toString();
    }

    /**
     * 숫자형 문자열을 숫자형으로 변환
     * @param str - 숫자형 문자열("0" ~)
     * @return 숫자형
     */
    public static int GetInt(String str) {
        int nRet = 0;
        try {
            // Null, empty, non-numeric or out-of-range input yields 0 instead of throwing.
            nRet = Integer.parseInt(str);
        } catch (NumberFormatException e) {}
        return nRet;
    }

    /**
     * 정수형 숫자를 문자열로 변환
     * @param nValue - 정수 숫자
     * @return 문자형
     */
    public static String getString(int nValue){
        String strValue = "";
        try {
            strValue = Integer.toString(nValue);
        } catch (NumberFormatException e) {
        }
        return strValue;
    }

    /**
     * long형 숫자를 문자열로 변환
     * @param nValue - Long 숫자
     * @return 문자형
     */
    public static String getString(long nValue){
        String strValue = "";
        try {
            strValue = Long.toString(nValue);
        } catch (NumberFormatException e) {
        }
        return strValue;
    }
    /**
     * 실수형 숫자를 문자열로 변환
     * @param nValue - 실수 숫자
     * @return 문자형
     */
    public static String getString(float nValue){
        String strValue = "";
        try {
            strValue = Float.toString(nValue);
        } catch (NumberFormatException e) {
        }
        return strValue;
    }


    /**
     * 숫자형 문자열을 Long형으로 변환
     * @param strValue - 숫자형 문자열("0" ~)
     * @return Long형
     */
    public static long GetLong(String strValue){
        long lRet = 0;
        try {
            // Null, empty, non-numeric or out-of-range input yields 0 instead of throwing.
            lRet = Long.parseLong(strValue);
        } catch (NumberFormatException e) {}
        return lRet;
    }

    /**
     * 숫자형 문자열을 boolean형으로 변환
     * @param str - 숫자형 문자열("0" ~)
     * @return 0보다 클 경우 true, 0보다 작거나 같을 경우 false
     */
    public static boolean GetBoolean(String str) {
        boolean bRet = false;
        try {
            // GetInt already returns 0 for bad input, so that case gives false.
            int nRet = GetInt(str);
            if( nRet > 0 ){
                bRet = true;
            }
        } catch (NumberFormatException e) {}
        return bRet;
    }

    /**
     * boolean형을 정수형으로 변환
     * @param b - true, false
     * @return true = 1, false = 0
     */
    public static int GetInt(boolean b) {
        int nRet = 0;
        if( b ){
            nRet = 1;
        }
        return nRet;
    }

    /**
     * 숫자를 금액(+원) 형태로 변경
     * @param nValue - 숫자
     * @return 문자로 변환된 숫자(쉼표 추가하여 천단위 표시..+원)
     */
    public static String numberToMoneyFormat(int nValue){
        String strRet = "";
        // Groups every three digits. 1234567 gives "1,234,567원", 0 gives "0원", and negatives keep
        // the minus sign.
        DecimalFormat df = new DecimalFormat("###,###,###,###,###,###,###원");
        strRet =df.format(nValue);
        return strRet;
    }

    /**
     * 숫자를 개수(+개) 형태로 변경
     * @param nValue - 숫자
     * @return 문자로 변환된 숫자(쉼표 추가하여 천단위 표시..+개)
     */
    public static String countToMoneyFormat(int nValue){
        String strRet = "";
        // Same grouping as numberToMoneyFormat with the "개" suffix. 1500 gives "1,500개".
        DecimalFormat df = new DecimalFormat("###,###,###,###,###,###,###개");
        strRet =df.format(nValue);
        return strRet;
    }

    /**
     * 정수형을 boolean형으로 변환
     * @param b - 정수
     * @return 0 이하 = false, 0 초과 = true
     */
    public static boolean GetBoolean(int b) {
        boolean bRet = false;
        if( b > 0 ){
            bRet = true;
        }
        return bRet;
    }

}
