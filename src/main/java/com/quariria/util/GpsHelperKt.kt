/*
 * Preference keys for the cached coordinates, plus the three result codes that checkGpsService
 * passes to doGps.
 */
@file:JvmName("GpsHelperKt")

package com.quariria.util

const val GPS_LAST_LAT_KEY     = "lastLat"
const val GPS_LAST_LNG_KEY     = "lastLng"

const val GPS_SERVICE_CHECK_SUCCESS     = 0
const val GPS_SERVICE_CHECK_SETTING     = 1
const val GPS_SERVICE_CHECK_FAIL        = 2
