/*
 * Audio-call request navigator that adds nothing to BaseRequestNavigator.
 */
package com.quariria.call.connect.audio

import com.quariria.call.connect.base.BaseRequestNavigator

interface AudioTokRequestNavigator: BaseRequestNavigator {
}
