/*
 * Single-bit flags for self and owner audio and video, combined with bitwise or into one Int.
 */
package com.quariria.util

enum class AvStatus(val status: Int) {
    AVSTATE_NONE(0),
    AVSTATE_SELF_AUDIO(1),
    AVSTATE_SELF_VIDEO(2),
    AVSTATE_OWNER_AUDIO(0x04),
    AVSTATE_OWNER_VIDEO(0x08),
}
