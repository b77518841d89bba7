/*
 * Holds one integer constant, VideoTokUpdateVersion, set to 63.
 */
package com.quariria.ui.call.video

object UpdateVersion {
    const val VideoTokUpdateVersion = 63
}
