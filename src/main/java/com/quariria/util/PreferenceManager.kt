/*
 * Process-wide key-value store over one private SharedPreferences file, handed out by getInstance
 * as a lazily built singleton. Every type is written in its string form and parsed back on read,
 * so put and get for one key must agree on its type.
 */
package com.quariria.util

import android.content.Context
import android.content.SharedPreferences

class PreferenceManager private constructor(applicationContext: Context) {

    private val mPref: SharedPreferences = applicationContext.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)
    private val mEditor: SharedPreferences.Editor = mPref.edit()

    fun getString(key: String, def: String = ""): String {
        return mPref.getString(key, def) ?: def
    }
    fun getDouble(key: String, def: Double = -1.0): Double {
        val strValue = mPref.getString(key, def.toString())?.toDouble()
        return strValue ?: def
    }
    fun getBoolean(key: String, def: Boolean = false): Boolean {
        // toBoolean gives true only for "true" in any letter case, so any other stored text reads
        // as false.
        val strValue = mPref.getString(key, def.toString())?.toBoolean()
        return strValue ?: def
    }
    fun getInt(key: String, def: Int = -1): Int {
        val strValue = mPref.getString(key, def.toString())?.toInt()
        return strValue ?: def
    }

    fun put(key: String, value: String): Boolean {
        // commit writes synchronously and returns whether the write succeeded. The same editor is
        // shared by all put overloads.
        return mEditor.putString(key, value).commit()
    }
    fun put(key: String, value: Double) : Boolean {
        return mEditor.putString(key, value.toString()).commit()
    }
    fun put(key: String, value: Boolean) : Boolean {
        return mEditor.putString(key, value.toString()).commit()
    }
    fun put(key: String, value: Int) : Boolean {
        return mEditor.putString(key, value.toString()).commit()
    }
    companion object {
        const val PREFERENCE_FILE_KEY = "com.quariria.PREFERENCE_FILE_KEY"

        @Volatile private var instances: PreferenceManager? = null

        @JvmStatic
        fun getInstance(applicationContext: Context) =
            instances ?: synchronized(this) {
                instances ?: PreferenceManager(applicationContext).also { instances = it }
            }
    }
}
