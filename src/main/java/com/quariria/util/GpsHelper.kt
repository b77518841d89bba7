/*
 * Gets one device location fix through Google Play services' fused location API, caches the last
 * coordinates in preferences, reverse-geocodes them and passes latitude, longitude and address to
 * a single pending callback. init must run first, since every lateinit field is assigned there.
 * getGpsPos stores the callback, doGps checks that GPS is on, and connecting the client continues
 * in onConnectionCallbacks, which ends in onComplete or in a doRefreshGps fix. Every failure path
 * reports coordinates 0.0, 0.0 with the address looked up for them and clears m_callbackFunc,
 * which acts as the in-progress flag.
 */
package com.quariria.util

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.quariria.R
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderApi
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.orhanobut.logger.Logger
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import pyxis.uzuki.live.richutilskt.utils.RPermission

object GpsHelper {
    /**
     * Last known coordinates: restored from preferences in init, overwritten by each fix in
     * onComplete, and 0.0 until either exists.
     */
    var m_lastLat = 0.0
    var m_lastLng = 0.0
    /**
     * When true, onConnected skips the cached location and always requests a fresh fix.
     */
    var m_isRefreshGps = false

    lateinit var m_appContext: Context
    /**
     * The single pending request; while it is non-null, getGpsPos ignores new calls, and it is set
     * back to null after each result or failure is delivered.
     */
    var m_callbackFunc: ((Double, Double, String) -> Unit)? = null

    /**
     * Set only when the user is sent to the location settings screen, so that onResume knows to
     * repeat the check once.
     */
    var m_isCheckingGps = false

    lateinit var m_googleApiClient: GoogleApiClient
    lateinit var m_fusedLocationProvider: FusedLocationProviderApi

    /**
     * Both connection listeners are registered at build time, so each later connect() ends in
     * onConnected or in the failure listener.
     */
    fun init(_appContext: Context) {
        m_appContext = _appContext

        m_lastLat = PreferenceManager.getInstance(_appContext).getDouble(GPS_LAST_LAT_KEY, 0.0)
        m_lastLng = PreferenceManager.getInstance(_appContext).getDouble(GPS_LAST_LNG_KEY, 0.0)

        m_googleApiClient = GoogleApiClient.Builder(m_appContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(onConnectionCallbacks)
                .addOnConnectionFailedListener(onConnectionFailedListener)
                .build()

        m_fusedLocationProvider = LocationServices.FusedLocationApi
    }

    /**
     * Call from an activity's onResume; it does nothing unless doGps opened settings. The flag is
     * cleared first, and the check is rerun with the alert enabled, so if GPS is still off the
     * dialog is shown again.
     */
    fun onResume(_actContext: Context) {
        if (!m_isCheckingGps) {
            return
        }
        m_isCheckingGps = false
        doGps(_actContext, true)
    }

    /**
     * If the permission check fails or a request is already pending, this returns without ever
     * invoking _callback.
     */
    fun getGpsPos(_actContext: Context, _isRefresh: Boolean, _isAlert: Boolean, _callback: (Double, Double, String) -> Unit) {
        // 1. GPS 권한 체크
        if (!RPermission.instance.checkPermissionGranted(m_appContext, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))) {
            return
        }

        // 2. GPS 처리 중인 경우
        if (m_callbackFunc != null) {
            return
        }

        //  3. GPS 합성 시작
        m_callbackFunc = _callback
        try {
            // Disconnecting first lets the later connect() start a new connection, so onConnected
            // fires again for this request.
            m_googleApiClient.disconnect()
            m_isRefreshGps = _isRefresh
            doGps(_actContext, _isAlert)
        }catch (e: Exception) {
            Logger.e("getGpsPosError : ${e.message}")
        }
    }

    /**
     * Blocks the caller for a geocoder lookup of 0.0, 0.0, the same string the failure paths
     * deliver, and returns an empty string if nothing is found.
     */
    fun getInvalidGpsAddressPos(): String {
        return latLngToAddress(0.0, 0.0)
    }

    // region Private Functions
    private fun doGps(_actContext: Context, _isAlert: Boolean) {
        this.checkGpsService(_actContext, _isAlert) {
            when (it) {
                // 1. 설정으로 이동 선택한 경우
                GPS_SERVICE_CHECK_SETTING -> {
                    // Set before leaving the app so that returning through onResume reruns doGps.
                    m_isCheckingGps = true
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    _actContext.startActivity(intent)
                }

                // 2. GPS 서비스 취소
                GPS_SERVICE_CHECK_FAIL -> {
                    // The address lookup here runs on the calling thread before the callback is
                    // cleared.
                    m_callbackFunc?.invoke(0.0, 0.0, latLngToAddress(0.0, 0.0))
                    m_callbackFunc = null
                }

                // 3. Google 정책 connect
                else -> {
                    m_googleApiClient.connect()
                }
            }
        }
    }

    /**
     * Saves the fix, disconnects, then looks up the address off the main thread and invokes and
     * clears the callback on the main thread.
     */
    private fun onComplete(_location: Location) {
        m_lastLat = _location.latitude
        m_lastLng = _location.longitude

        // Saved so that the next init restores these coordinates.
        PreferenceManager.getInstance(m_appContext).put(GPS_LAST_LAT_KEY, m_lastLat)
        PreferenceManager.getInstance(m_appContext).put(GPS_LAST_LNG_KEY, m_lastLng)

        m_googleApiClient.disconnect()

        // The values are copied into locals, so the background thread reports this fix even if the
        // fields are overwritten meanwhile.
        val lat = m_lastLat
        val lng = m_lastLng
        Thread {
            val addr = latLngToAddress(lat, lng)
            // Posting to the main looper makes the callback run, and m_callbackFunc get cleared,
            // on the main thread.
            Handler(Looper.getMainLooper()).post {
                m_callbackFunc?.invoke(lat, lng, addr)
                m_callbackFunc = null
            }
        }.start()
    }

    /**
     * Asks for high-accuracy updates every 100 ms and keeps only the first one: the listener
     * removes the updates and calls onComplete. The isConnected check drops any delivery that
     * arrives after onComplete has disconnected.
     */
    private fun doRefreshGps() {
        try {
            val locationRequest = LocationRequest()
            locationRequest.interval = 100
            locationRequest.fastestInterval = 100
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            m_fusedLocationProvider.requestLocationUpdates(m_googleApiClient, locationRequest) {
                if (m_googleApiClient.isConnected) {
                    m_fusedLocationProvider.removeLocationUpdates(m_googleApiClient) {}
                    onComplete(it)
                }
            }
        } catch (e: Exception){
            Logger.e("doRefreshGps : ${e.message}")
        }
    }

    /**
     * Reports through _result. SUCCESS comes at once when the GPS provider is enabled, and FAIL
     * comes at once when it is off and _isAlert is false. Otherwise a dialog reports SETTING or
     * FAIL later. Only GPS_PROVIDER is checked, so having just the network provider on counts as
     * off.
     */
    private fun checkGpsService(_actContext: Context, _isAlert: Boolean, _result: (Int) -> Unit) {
        // 1. 서비스 활성화 TRUE
        val locationManager = m_appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            _result(GPS_SERVICE_CHECK_SUCCESS)
            return
        }

        // 2. 서비스 활성화 FALSE & 설정 미표시
        if (!_isAlert) {
            _result(GPS_SERVICE_CHECK_FAIL)
            return
        }

        // 3. 서비스 설정 표시
        val builder = AlertDialog.Builder(_actContext).apply {
            setIcon(R.drawable.icon_launcher)
            setTitle("위치서비스 설정")
            setMessage("GPS를 켜시면 나와 가까운 상대를 검색할 수 있습니다.\n서비스를 설정하시겠습니까?\n")
            setPositiveButton("설정") { _, _ -> _result(GPS_SERVICE_CHECK_SETTING) }
            setNegativeButton("취소") { _, _ -> _result(GPS_SERVICE_CHECK_FAIL) }
            setOnCancelListener { _result(GPS_SERVICE_CHECK_FAIL) }
        }
        builder.create()
        // Touching outside does not close the dialog, so the user must pick a button or cancel,
        // which reports FAIL.
        builder.show().setCanceledOnTouchOutside(false)
    }
    // endregion

    // region fnLatLngToAddress
    // ==============================================================================================================================
    // 0. 현재 gps 좌표 - 현재 주소 변환
    // ==============================================================================================================================
    private fun latLngToAddress(_lat: Double, _lng: Double): String {
        var strReturn = StringBuffer()
        // Waits for the lookup, so the address is in the buffer before it is returned.
        runBlocking(Dispatchers.IO) {
            try {
                val gc = Geocoder(m_appContext, Locale.getDefault())
                val address = gc.getFromLocation(_lat, _lng, 1)
                if (!address.isNullOrEmpty()) {
                    strReturn.append(address[0].getAddressLine(0))
                }
                Logger.i("doRefreshGps : success")
            } catch (e: Throwable) {
                Logger.e("doRefreshGps : ${e.message}")
            }
        }
        return strReturn.toString()
    }
    // endregion

    // region onConnectionCallbacks
    // ==============================================================================================================================
    // 1. Google API Client - Connection Callback
    // ==============================================================================================================================
    private val onConnectionCallbacks = object : GoogleApiClient.ConnectionCallbacks {
        override fun onConnectionSuspended(i: Int) {}

        // For a refresh request, or when no cached location exists, a fresh fix is requested;
        // otherwise the cached fix completes the request at once. Any exception disconnects and
        // reports zero coordinates.
        override fun onConnected(bundle: Bundle?) {
            try {
                if (m_isRefreshGps) {
                    doRefreshGps()
                    return
                }
                val lastLocation = m_fusedLocationProvider.getLastLocation(m_googleApiClient)
                if (lastLocation != null) {
                    onComplete(lastLocation)
                } else {
                    doRefreshGps()
                }
            } catch (e: Exception) {
                Logger.e("onConnectionCallbacks : ${e.message}")
                m_googleApiClient.disconnect()
                m_callbackFunc?.invoke(0.0, 0.0, latLngToAddress(0.0, 0.0))
                m_callbackFunc = null
            }
        }
    }
    // endregion

    // region onConnectionFailedListener
    // ==============================================================================================================================
    // 2. Google API Client - Connection Failed Callback
    // ==============================================================================================================================
    private val onConnectionFailedListener = GoogleApiClient.OnConnectionFailedListener {
        m_callbackFunc?.invoke(0.0, 0.0, latLngToAddress(0.0, 0.0))
        m_callbackFunc = null
    }
    // endregion
}
