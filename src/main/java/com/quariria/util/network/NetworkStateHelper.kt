/*
 * Singleton for network state. init registers NetworkChangeReceiver for the CONNECTIVITY_ACTION
 * broadcast. That receiver's lookups then arrive through setIP. The other members answer queries
 * about the connection type and whether the stored IP matches a fixed prefix. cleanup must get the
 * same context used in init. It ignores any exception from unregistering.
 */
package com.quariria.util.network

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.orhanobut.logger.Logger

object NetworkStateHelper  {

    var m_networkReceiver : NetworkChangeReceiver? = null

    /**
     * Stays empty until the first lookup finishes, so isOfficeIP is false before then.
     */
    var m_ip = ""
    val TYPE_INT_WIFI = 1
    val TYPE_INT_MOBILE= 2
    val TYPE_INT_NOT_CONNECTED = 0

    fun init(_context: Context) {
        m_networkReceiver = NetworkChangeReceiver()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        _context.registerReceiver(m_networkReceiver, filter)
    }

    fun cleanup(_context: Context) {
        try {
            if (m_networkReceiver != null) {
                _context.unregisterReceiver(m_networkReceiver)
            }
        } catch (e: Exception) {

        }

    }

    fun setIP(_ip : String) {
        m_ip = _ip
    }

    /**
     * Returns 1 for Wi-Fi and 2 for mobile. It returns 0 when there is no active network or when
     * the active network is any other type.
     */
    fun getConnectivityStatus(_context: Context): Int {
        val connectivityMgr = _context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityMgr.activeNetworkInfo
        activeNetwork?.let {
            if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) return TYPE_INT_WIFI
            if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) return TYPE_INT_MOBILE
        }

        return TYPE_INT_NOT_CONNECTED
    }

    val isOfficeIP: Boolean
        get() {
            Logger.i(m_ip)
            // A plain substring test on the stored address. The ignoreCase flag has no effect on
            // digits and dots.
            return m_ip.contains("203.0.113", true)
        }

}
