/*
 * Registers itself for connectivity callbacks on any cellular or Wi-Fi network as soon as it is
 * constructed, and relays them to the two lambdas it is given. It keeps the string form of each
 * network reported available. onConnected runs on every onAvailable. onDisconnected runs only when
 * onLost leaves that list empty, so losing Wi-Fi while cellular stays up is not a disconnect.
 * Because registration happens in init, callers must call unregisterConnectionMonitor when they
 * are done.
 */
package com.quariria.util.monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper

class NetworkStateMonitor(val context: Context, val onConnected : () -> Unit, val onDisconnected : () -> Unit) : ConnectivityManager.NetworkCallback() {

    private val connectivityManager : ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private lateinit var networkRequest : NetworkRequest
    /**
     * add appends even when the entry is already present, and remove drops only the first match,
     * so entries are counted per callback.
     */
    private val mNetworkList: MutableList<String> = mutableListOf()

    val mHandler = Handler(Looper.getMainLooper())


    init {
        //networkRequest의 네트워크 정보를 수신하겠다는 목적이다.
        networkRequest = NetworkRequest.Builder()
                .addTransportType(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
                .build()

        registerConnectionMonitor()
    }

    private fun registerConnectionMonitor() {
        connectivityManager.registerNetworkCallback(networkRequest, this)
    }

    fun unregisterConnectionMonitor()
    {
        // Clears anything queued on the main-thread handler before the callback itself is
        // detached.
        mHandler.removeCallbacksAndMessages(null)
        connectivityManager.unregisterNetworkCallback(this)
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        mNetworkList.add(network.toString())
        onConnected()
    }

    override fun onLost(network: Network) {
        mNetworkList.remove(network.toString())
        // Example: networks A and B are up and the list is [A, B]. Losing A leaves [B], so nothing
        // is reported. Losing B then empties the list and calls onDisconnected.
        if(mNetworkList.isEmpty())
        {
            onDisconnected()
        }
        super.onLost(network)
    }

}
