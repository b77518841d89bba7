/*
 * Holds a nullable result code, Intent and two media Uris as one value.
 */
package com.lib.multiimagechooser.common.model

import android.content.Intent
import android.net.Uri

data class MediaResult(
    val resultCode: Int?,
    val intent: Intent?,
    val mediaUri: Uri?,
    val mediaUriFromFile: Uri?,
)
