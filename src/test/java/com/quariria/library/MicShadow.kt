/*
 * After super.stop(), writes 8 000 bytes cycling 0 to 250 to the output path, so the app finds a
 * nonempty file; nothing is written when no output path was set.
 */
package com.quariria.library

import android.media.MediaRecorder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File

/**
 * The device's microphone: Robolectric's MediaRecorder keeps its settings and states but writes nothing, so a
 * stopped recording leaves the bytes a second of speech would at the path the app gave it.
 */
@Implements(MediaRecorder::class)
class MicShadow : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        super.stop()
        outputPath?.let { path -> File(path).writeBytes(ByteArray(8000) { (it % 251).toByte() }) }
    }
}
