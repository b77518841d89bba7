package com.lib.videotrimmer.model

/**
 * MediaInfo parcels entries by name, so entry names must stay stable.
 */
enum class MediaType(val type: Int) {
    IMAGE(1),
    VIDEO(3),
    ERROR(-1);

    companion object {
        // Throws NoSuchElementException when no entry has the given type
        operator fun invoke(type: Int): MediaType = values().first { it.type == type }
    }
}
