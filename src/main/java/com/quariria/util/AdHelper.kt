/*
 * Forwards analytics events from JSON payloads to Firebase Analytics, AdBrix and the Facebook app
 * events logger. Each do*Event method reads a nested "data" object from its argument and maps its
 * fields to that service's event format. init must run before any Firebase logging, since the
 * Firebase calls do nothing while the shared instance is null.
 */
package com.quariria.util

import android.content.Context
import android.os.Bundle
import com.quariria.BuildConfig
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.igaworks.v2.core.AdBrixRm
import org.json.JSONObject

object AdHelper {
    var m_firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Repeat calls keep the first instance.
     */
    fun init(_context: Context){
        if(m_firebaseAnalytics != null)
            return
        // Obtain the FirebaseAnalytics instance.
        m_firebaseAnalytics = FirebaseAnalytics.getInstance(_context)
    }

    fun doFirebaseEvent(_data: JSONObject) {
        val data = CommonUtil.getSafeJsonData("data", _data)
        // If getSafeJsonData returns null, the !! throws instead of returning.
        if (data?.length()!! <= 0)
            return
        var bundle = Bundle()

        val keys: Iterator<String> = data.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // Every field except eventName becomes a string parameter; for example,
            // {"eventName":"buy","item":"x"} logs event buy with item=x.
            if ("eventName" != key) {
                bundle.putString(key, CommonUtil.getJsonDataString(key, data))
            }
        }

        val eventName = CommonUtil.getJsonDataString("eventName", data)

        m_firebaseAnalytics?.logEvent(eventName, bundle)
    }

    fun doAdbrixEvent(_data: JSONObject) {
        val data = CommonUtil.getSafeJsonData("data", _data)
        if (data?.length()!! <= 0)
            return

        CommonUtil.getJsonDataString("type", data)
        val eventName = CommonUtil.getJsonDataString("key", data)
        // value holds a JSON object as text. An empty string sends a bare event; otherwise each of
        // its fields becomes an attribute. Text that is not valid JSON makes the JSONObject
        // constructor throw.
        val eventData = CommonUtil.getJsonDataString("value", data)

        if (eventData.isEmpty()) {
            AdBrixRm.event(eventName)
        } else {
            val attrModel: AdBrixRm.AttrModel? = AdBrixRm.AttrModel()
            val tempData = JSONObject(eventData)
            val keys: Iterator<String> = tempData.keys()

            while (keys.hasNext()) {
                val key = keys.next()
                attrModel?.setAttrs(key, CommonUtil.getJsonDataString(key, tempData))
            }
            AdBrixRm.event(eventName, attrModel)
        }
    }

    fun  doFacebookEvent(_context: Context, _data: JSONObject) {
        // Nothing is sent to Facebook on ONESTORE builds.
        if(BuildConfig.ONESTORE)
            return

        val data = CommonUtil.getSafeJsonData("data", _data)
        if (data?.length()!! <= 0)
            return

        val logger = AppEventsLogger.newLogger(_context)

        val eventName = CommonUtil.getJsonDataString("key", data)

        // Only these two keys map to Facebook's standard events; any other key is ignored.
        if ("Complete Tutorial" == eventName) {
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, eventName)
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, eventName)
            params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, 1)
            logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_TUTORIAL, params)
        } else if ("Complete Registration" == eventName) {
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "Complete Registration")
            logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params)
        }
    }

    fun doFuegoAdEvent(context: Context, eventName: String) {
        // Sends the same name to all three services with no parameters.
        val params = Bundle()
        m_firebaseAnalytics?.logEvent(eventName, params)
        AdBrixRm.event(eventName)
        AppEventsLogger.newLogger(context).logEvent(eventName)
    }
}
