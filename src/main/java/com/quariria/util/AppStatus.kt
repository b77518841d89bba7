package com.quariria.util

enum class AppStatus {
    BACKGROUND,  // app is in background
    RETURN_TO_FOREGROUND,  // app returned to foreground
    /**
     * Plain foreground, as opposed to having just come back from BACKGROUND.
     */
    FOREGROUND
}
