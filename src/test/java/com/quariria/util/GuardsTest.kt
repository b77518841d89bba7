/*
 * Checks two guards that act on system broadcasts. For USB, the test sets the debugging setting,
 * sends the sticky USB_STATE broadcast and counts matching rows in the test server's error log.
 * For the network, a connectivity broadcast triggers the IP check, and the address it returned
 * must end up in NetworkStateHelper.
 */
package com.quariria.util

import android.content.Intent
import android.hardware.usb.UsbManager
import android.net.ConnectivityManager
import android.provider.Settings
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import com.quariria.util.network.NetworkStateHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppServer

/**
 * Guards: while a screen of the app is in front, a USB connection with USB debugging on is reported to the
 * server's error log (once per connection); the app carries on. A network change asks the IP check for the
 * device's address and keeps it for the office-network rule. (The forgery/root/emulator check and its ban dialog
 * are tested with the start, ui/main/MainStartRulesTest.)
 */
@RunWith(RobolectricTestRunner::class)
class GuardsTest {
    private val run = AppRun()

    @After fun close() = run.close()

    /**
     * Counts only the error-log rows with exactly this message.
     */
    private fun usbDebugLogs() = run.server.errorLogs().count { it["logMsg"] == "ForgeryPrevention USB DEBUG, 앱 진행" }

    /** The system's sticky USB_STATE broadcast as a cable is plugged in or out. */
    private fun usb(connected: Boolean) {
        // A sticky broadcast also reaches receivers that register later. The short wait lets it be
        // delivered.
        @Suppress("DEPRECATION")
        run.app.sendStickyBroadcast(Intent("android.hardware.usb.action.USB_STATE").putExtra(UsbManager.USB_CONNECTED, connected))
        Page.waitUntil(1) { false }
    }

    /** Developer options' USB debugging (the app reads it through Settings.Secure, which a device forwards to Global;
     *  Robolectric keeps the two apart, so both are set). */
    private fun usbDebugging(on: Boolean) {
        // A value of 1 means debugging is on and 0 means it is off.
        Settings.Global.putInt(run.app.contentResolver, Settings.Global.ADB_ENABLED, if (on) 1 else 0)
        @Suppress("DEPRECATION")
        Settings.Secure.putInt(run.app.contentResolver, Settings.Global.ADB_ENABLED, if (on) 1 else 0)
    }

    @Test
    fun usbConnectionWithUsbDebuggingIsLoggedWhileTheAppIsInFront() {
        val main = run.start()
        // debugging off: a cable alone is not reported
        usbDebugging(false)
        // Debugging is off, so the cable alone leaves the log empty.
        usb(true)
        Page.waitUntil(2) { false }
        assertEquals(0, usbDebugLogs())
        // The cable is pulled out so that the next plug-in is a new connection.
        usb(false)

        // debugging on: the connection is reported once, however often the system repeats it
        usbDebugging(true)
        usb(true)
        assertTrue(Page.waitUntil(10) { usbDebugLogs() == 1 })
        // The system repeats the connected broadcast, and no second row is logged.
        usb(true)
        Page.waitUntil(2) { false }
        assertEquals(1, usbDebugLogs())
        // Reporting the connection doesn't finish the activity.
        assertTrue(!main.isFinishing)
    }

    @Test
    fun aNetworkChangeKeepsTheAddressTheIpCheckSaw() {
        run.start()
        // Clears the address so the wait below can tell when a new one arrives.
        NetworkStateHelper.setIP("") // a new process knows no address yet
        // The connectivity broadcast makes the app run the IP check against the test server.
        @Suppress("DEPRECATION")
        run.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(Page.waitUntil(10) { NetworkStateHelper.m_ip.isNotEmpty() })
        // The response of the last IP-check request is the address the app should keep.
        val seen = run.server.requests().last { it.path == AppServer.IP_CHECK_PATH }.response
        assertEquals(seen, NetworkStateHelper.m_ip)
        // The test server answers with the loopback address.
        assertEquals("127.0.0.1", seen)
    }
}
