/*
 * Lets the fragment end its host screen without knowing the activity class.
 */
package com.lib.camera

import android.content.Intent

/**
 * Implemented by the activity that hosts CameraFragment. The fragment hands it the result intent,
 * or null when the screen closes without a recording.
 */
interface CameraNavigator {
    fun finishActivity(data: Intent?)
}
