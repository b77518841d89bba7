/*
 * Models the stages of a recording, where StartRecording carries the output path and Finish an
 * optional one.
 */
package com.lib.camera.state

sealed class RecordState {

    object UnInitialize : RecordState()

    data class StartRecording(val path: String) : RecordState()

    object StopRecording : RecordState()

    data class Finish(val path: String?) : RecordState()

    object Error : RecordState()
}
