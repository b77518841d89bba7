/*
 * Maps one-letter sex codes to values; a code that matches none of them falls back to UNKNOWN.
 */
package com.quariria.data.model

enum class UserSex(val stringValue: String) {
    MALE("m"),
    FEMALE("f"),
    UNKNOWN("");
    companion object {
        private val types = UserSex.values()
        fun getUserSexWithStringValue(value: String): UserSex {
            return types.find { it.stringValue == value } ?: UNKNOWN
        }
    }
}
