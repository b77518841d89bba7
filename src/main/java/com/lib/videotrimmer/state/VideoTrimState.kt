/*
 * Trim and upload states, from trim start and end through loading and upload success or failure,
 * to finish or error.
 */
package com.lib.videotrimmer.state

sealed class VideoTrimState {
    object UnInitialize : VideoTrimState()
    object TrimStart : VideoTrimState()
    data class TrimEnd(val path: String? = null) : VideoTrimState()
    object Loading : VideoTrimState()
    /**
     * Nesting lets one Upload check match both outcomes.
     */
    sealed class Upload : VideoTrimState() {
        data class Success(val data: String) : Upload()
        data class Failed(val error: Throwable? = null) : Upload()
    }

    data class Finish(val command: String? = null) : VideoTrimState()
    data class Error(val error: Throwable?) : VideoTrimState()
}
