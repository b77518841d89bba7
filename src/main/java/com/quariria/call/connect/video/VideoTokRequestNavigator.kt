/*
 * Marks video-call request screens with the shared base request navigator contract.
 */
package com.quariria.call.connect.video

import com.quariria.call.connect.base.BaseRequestNavigator

interface VideoTokRequestNavigator : BaseRequestNavigator
