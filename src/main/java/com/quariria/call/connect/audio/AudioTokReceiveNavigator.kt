/*
 * Audio-call receive navigator that adds nothing to BaseReceiveNavigator.
 */
package com.quariria.call.connect.audio

import com.quariria.call.connect.base.BaseReceiveNavigator

interface AudioTokReceiveNavigator: BaseReceiveNavigator {
}
