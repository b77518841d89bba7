/*
 * Marks video-call receive screens with the shared base receive navigator contract.
 */
package com.quariria.call.connect.video

import com.quariria.call.connect.base.BaseReceiveNavigator

interface VideoTokReceiveNavigator : BaseReceiveNavigator
