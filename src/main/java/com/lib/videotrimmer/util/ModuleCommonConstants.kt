/*
 * Holds a key string under which fragments exchange results.
 */
package com.lib.videotrimmer.util

object ModuleCommonConstants {
    const val FRAGMENT_REQUEST_KEY = "fragmentRequestKey"
}
