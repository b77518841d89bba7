/*
 * Replaces Play services location in tests. The builder shadow collects connection callbacks and
 * returns a DeviceApiClient, whose connect() posts onConnected to the main looper. The
 * FusedLocationApi shadow casts the client to DeviceApiClient and forwards last-location and
 * update calls to Robolectric's LocationManager on the GPS provider. DeviceGeocoderShadow answers
 * reverse lookups from the shared places list, nearest first. A client must connect, and the main
 * looper must run, before requestUpdates is allowed, and disconnect() removes every listener the
 * client registered.
 */
package com.quariria.harness

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.PendingResults
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.FileDescriptor
import java.io.PrintWriter
import java.util.concurrent.TimeUnit

/*
 * The device's Google Play services, its location part, and the device's geocoder (registered for every run in
 * robolectric.properties). Robolectric has no Play services app: a GoogleApiClient it builds never connects, so
 * FusedLocationApi never answers. Here a client built with GoogleApiClient.Builder connects as Play services lets
 * it (onConnected on the main looper), and the fused location is the device's own, Robolectric's location manager:
 * the last fix, and each new fix to a listener until it is removed or its client disconnects.
 */

/** GoogleApiClient.Builder: build() gives a [DeviceApiClient] with the connection callbacks added. */
@Implements(GoogleApiClient.Builder::class)
class PlayApiClientShadow {
    /**
     * The builder itself, returned so the app's call chain continues on the real builder.
     */
    @RealObject private lateinit var real: GoogleApiClient.Builder
    /**
     * Kept per builder, in the order they were added.
     */
    private val callbacks = mutableListOf<GoogleApiClient.ConnectionCallbacks>()

    @Implementation
    fun addConnectionCallbacks(callback: GoogleApiClient.ConnectionCallbacks): GoogleApiClient.Builder {
        callbacks.add(callback)
        return real
    }

    /**
     * build() passes a copy, so callbacks added to the builder after build() do not reach this
     * client.
     */
    @Implementation
    fun build(): GoogleApiClient = DeviceApiClient(callbacks.toList())
}

/** A client of the device's Play services: connect() connects; disconnect() drops its location listeners. */
class DeviceApiClient(private val callbacks: List<GoogleApiClient.ConnectionCallbacks>) : GoogleApiClient() {
    /**
     * connecting is true only between connect() and the posted connection running; connected is
     * true from then until disconnect().
     */
    private var connecting = false
    private var connected = false
    /**
     * Maps each app listener to the platform listener that wraps it, so removal finds the object
     * that was actually registered.
     */
    private val listeners = mutableMapOf<LocationListener, android.location.LocationListener>()
    /**
     * Looked up from the current application on every use, so the client holds no context of its
     * own.
     */
    private val locationManager get() = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun connect() {
        // A repeated connect() while the connection is pending or made posts nothing more.
        if (connected || connecting) return
        connecting = true
        Handler(Looper.getMainLooper()).post {
            // A disconnect() before this runs clears connecting, so the queued connection is
            // cancelled and no callback fires.
            if (!connecting) return@post
            connecting = false
            connected = true
            // The connection hint Bundle is passed as null.
            callbacks.forEach { it.onConnected(null) }
        }
    }

    override fun disconnect() {
        connecting = false
        connected = false
        // Walks a copy of the keys, because removeUpdates removes entries from the map.
        listeners.keys.toList().forEach(::removeUpdates)
    }

    override fun isConnected() = connected
    override fun isConnecting() = connecting

    /**
     * Whatever Robolectric's location manager last recorded for the GPS provider, or null when it
     * has none.
     */
    fun lastLocation(): Location? = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)

    fun requestUpdates(request: LocationRequest, listener: LocationListener) {
        // The app must wait for onConnected, because an earlier call throws IllegalStateException.
        check(connected) { "GoogleApiClient is not connected yet." }
        val device = android.location.LocationListener { listener.onLocationChanged(it) }
        // Registering the same app listener again unregisters its previous wrapper, so one
        // listener never gets each fix twice.
        listeners.put(listener, device)?.let(locationManager::removeUpdates)
        // The request's interval becomes the minimum time between fixes, with no minimum distance,
        // and fixes arrive on the main looper.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, device, Looper.getMainLooper())
    }

    fun removeUpdates(listener: LocationListener) {
        // A listener that was never registered is ignored.
        listeners.remove(listener)?.let(locationManager::removeUpdates)
    }

    /**
     * Every client method the app does not use throws, so a new use fails the test at once.
     */
    private fun unsupported(): Nothing = throw UnsupportedOperationException("not used by the app")
    override fun blockingConnect(): ConnectionResult = unsupported()
    override fun blockingConnect(timeout: Long, unit: TimeUnit): ConnectionResult = unsupported()
    override fun getConnectionResult(api: Api<*>): ConnectionResult = unsupported()
    override fun clearDefaultAccountAndReconnect(): PendingResult<Status> = unsupported()
    override fun dump(prefix: String, fd: FileDescriptor, writer: PrintWriter, args: Array<out String>) { unsupported() }
    override fun reconnect() { unsupported() }
    override fun registerConnectionCallbacks(callback: GoogleApiClient.ConnectionCallbacks) { unsupported() }
    override fun registerConnectionFailedListener(listener: GoogleApiClient.OnConnectionFailedListener) { unsupported() }
    override fun stopAutoManage(activity: FragmentActivity) { unsupported() }
    override fun unregisterConnectionCallbacks(callback: GoogleApiClient.ConnectionCallbacks) { unsupported() }
    override fun unregisterConnectionFailedListener(listener: GoogleApiClient.OnConnectionFailedListener) { unsupported() }
    override fun hasConnectedApi(api: Api<*>): Boolean = unsupported()
    override fun isConnectionCallbacksRegistered(callback: GoogleApiClient.ConnectionCallbacks): Boolean = unsupported()
    override fun isConnectionFailedListenerRegistered(listener: GoogleApiClient.OnConnectionFailedListener): Boolean = unsupported()
}

/** LocationServices.FusedLocationApi (its class in play-services-location 20.0.0), through a [DeviceApiClient]. */
@Implements(className = "com.google.android.gms.internal.location.zzz")
class FusedLocationShadow {
    /**
     * Each method casts the client, so a client that was not built through the shadowed builder
     * fails with ClassCastException.
     */
    @Implementation
    fun getLastLocation(client: GoogleApiClient): Location? = (client as DeviceApiClient).lastLocation()

    @Implementation
    fun requestLocationUpdates(client: GoogleApiClient, request: LocationRequest, listener: LocationListener): PendingResult<Status> {
        (client as DeviceApiClient).requestUpdates(request, listener)
        // Returns a success that is already complete, because the update request was made
        // synchronously just above.
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS)
    }

    @Implementation
    fun removeLocationUpdates(client: GoogleApiClient, listener: LocationListener): PendingResult<Status> {
        (client as DeviceApiClient).removeUpdates(listener)
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS)
    }
}

/** The device's geocoder: the address nearest a position among the [places] it knows. */
@Implements(Geocoder::class)
class DeviceGeocoderShadow {
    /**
     * Sorts a snapshot of places by distance in metres and keeps the first maxResults. An empty
     * list gives no addresses, and equal distances keep their list order because sortedBy is
     * stable.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        synchronized(places) { places.sortedBy { distance(it, latitude, longitude) }.take(maxResults) }

    /**
     * distanceBetween writes the result into the array's first slot.
     */
    private fun distance(a: Address, latitude: Double, longitude: Double) =
        FloatArray(1).also { Location.distanceBetween(a.latitude, a.longitude, latitude, longitude, it) }[0]

    /**
     * The places list is static, so it is shared by every geocoder and every test in the run.
     */
    companion object {
        /** The addresses the device's geocoder knows (each with its latitude and longitude). */
        val places: MutableList<Address> = java.util.Collections.synchronizedList(mutableListOf())
    }
}
