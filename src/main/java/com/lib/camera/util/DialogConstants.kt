/*
 * Holds the tag string used to identify the simple dialog.
 */
package com.lib.camera.util

object DialogConstants {
    const val TAG_SIMPLE_DIALOG = "simpleDialog"
}
