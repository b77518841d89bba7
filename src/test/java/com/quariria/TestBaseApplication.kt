/*
 * Runs before the real application start under Robolectric. It installs a ProxySelector that
 * allows only loopback connections, grants the network permissions, and creates and attaches every
 * content provider the manifest declares. Only after all that does it call
 * BaseApplication.onCreate. The order matters, because anything the parent start sets off then
 * finds the proxy, the permissions and the providers already in place.
 */
package com.quariria

import android.Manifest
import android.content.ContentProvider
import android.content.pm.PackageManager
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of the start, for Robolectric (which runs this class in place of BaseApplication):
 * - on a device the system starts the manifest's content providers (Facebook's and Firebase's init providers, the
 *   FileProvider) before Application.onCreate; Robolectric doesn't (its issue 8461);
 * - a device grants the normal permissions (network) at install, before the app starts, so the SDKs that check
 *   them at start (Firebase Analytics) find them;
 * - this machine has no network but its own: connections to any other host are refused before a name is looked
 *   up (the SDKs' own calls home, e.g. Firebase and Facebook), loopback (the stand-in servers) goes through.
 */
class TestBaseApplication : BaseApplication() {
    override fun onCreate() {
        // The default selector is set first, so the network code started later in super.onCreate
        // already goes through it.
        ProxySelector.setDefault(LocalOnly)
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // GET_PROVIDERS fills info.providers; when the manifest declares none, the list is null
        // and the loop is skipped.
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
    }

    private object LocalOnly : ProxySelector() {
        /**
         * Sending traffic through a SOCKS proxy at port 1 on localhost makes the connection fail.
         * The target host name is handed to that proxy, so it is never looked up here.
         */
        private val refused = listOf(Proxy(Proxy.Type.SOCKS, InetSocketAddress.createUnresolved("localhost", 1)))

        override fun select(uri: URI): List<Proxy> {
            // A URI without a host gets a direct connection.
            val host = uri.host ?: return listOf(Proxy.NO_PROXY)
            // Host names and IPv4 or IPv6 loopback forms connect directly, and every other host
            // gets the failing proxy.
            return if (host == "localhost" || host.startsWith("127.") || host == "[::1]" || host == "::1") listOf(Proxy.NO_PROXY) else refused
        }

        /**
         * Failures are ignored here, so no fallback route is tried.
         */
        override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
    }
}
