/*
 * Stateless helpers that check the default Bluetooth adapter and the current audio outputs: one
 * switches call audio to Bluetooth SCO, and one reports whether a Bluetooth media output is
 * present.
 */
package com.quariria.util

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

object BluetoothUtil {

    /**
     * Call this function to check and active bluetooth headset (if they are connected)
     */
    fun getBluetoothState(context: Context) {
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

        mBluetoothAdapter?.let {
            if (it.isEnabled) {
                for (device in devices) {
                    // Each matching device reapplies the same routing calls, so several Bluetooth
                    // outputs give one result; no match, a disabled adapter or a missing one
                    // changes nothing.
                    if (device.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO  || device.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                        audioManager.startBluetoothSco()
                        audioManager.isBluetoothScoOn = true
                        audioManager.isSpeakerphoneOn = false
                    }
                }
            }
        }
    }

    /**
     * Call this function to check bluetooth headset state
     */
    fun getBluetoothConnectedState(context: Context): Boolean {
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        var isConnected = false
        // Only A2DP outputs count, so a device with just an SCO output gives false, as does a null
        // or disabled adapter.
        mBluetoothAdapter?.let {
            if (it.isEnabled) {
                for (device in devices) {
                    if (device.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                        isConnected = true
                    }
                }
            }
        }
        return isConnected
    }
}
