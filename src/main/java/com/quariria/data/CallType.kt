/*
 * Call kinds: UNCONNECTED, plus VIDEO_TOK and AUDIO_TOK.
 */
package com.quariria.data

enum class CallType {
    UNCONNECTED, VIDEO_TOK, AUDIO_TOK
}
