/*
 * Lists three push areas; the enum itself carries no behavior.
 */
package com.quariria.data.model

enum class PushArea {
    ConversationArea,
    SoundArea,
    SilentArea
}
