/*
 * Watches Bluetooth link and SCO audio broadcasts during a conversation and keeps call audio
 * routed to a Bluetooth headset. Construction registers this receiver and, if an A2DP output
 * already exists, schedules routing. onReceive then tracks the ACL link and SCO state in two flags
 * and uses delayed main-thread jobs to retry SCO, each new job replacing the previous one of its
 * kind. unregisterBlueToothMonitor releases the registration and drops the listener.
 */
package com.quariria.util

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.media.AudioManager

import com.quariria.call.ConversationHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BlueToothMonitor(val context: Context, var listener: BlueToothMonitorListener?) : BroadcastReceiver() {

    private val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Values are milliseconds: 1 s before the initial routing, 4 s after an ACL link appears, 0.5
     * s before an SCO retry.
     */
    private val CONNECT_DELAY_SECOND = 1000L
    private val RECONNECT_DELAY_SECOND = 4000L
    private val RECONNECT_SCO_DELAY_SECOND = 500L

    private var isBluetoothConnected = false
    private var isScoConnected = false
    private var reconnectBluetoothJob: Job? = null
    private var reconnectScoJob: Job? = null

    /**
     * Read once at construction, so later changes to the conversation type do not affect the
     * speakerphone choice in disconnectBluetooth.
     */
    private val isVideoTok = ConversationHelper.getInstance().checkIsInVideoConversation()

    init {
        registerBlueToothMonitor()
        checkBluetoothConnected()
    }

    private fun registerBlueToothMonitor() {
        val filter = IntentFilter().apply {
            addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)
            addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
        }
        context.registerReceiver(this, filter)
    }

    private fun checkBluetoothConnected() {
        val bluetoothAdapter = bluetoothManager.adapter
        val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

        bluetoothAdapter?.let {
            if (bluetoothAdapter.isEnabled) {
                // Launches one job per A2DP output, so two such devices cause two onConnected
                // calls and two routing attempts.
                for (device in devices) {
                    if (device.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(CONNECT_DELAY_SECOND)
                            listener?.onConnected()
                            connectBluetooth()
                        }
                }
            }
        }
    }

    fun unregisterBlueToothMonitor() {
        context.unregisterReceiver(this)
        listener = null
    }

    private fun connectBluetooth() {
        // Switches to communication mode, requests SCO and turns the speaker off; the SCO link
        // itself is reported later through ACTION_SCO_AUDIO_STATE_UPDATED.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.startBluetoothSco()
        audioManager.isBluetoothScoOn = true
        audioManager.isSpeakerphoneOn = false
    }

    private fun disconnectBluetooth() {
        audioManager.stopBluetoothSco()
        audioManager.isBluetoothScoOn = false
        // Video conversations fall back to the speaker, and voice-only ones leave it off.
        audioManager.isSpeakerphoneOn = isVideoTok
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Headset audio and connection actions are registered but reach the else branch, so only
        // SCO state and ACL events change anything.
        when (intent?.action) {
            AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED -> {
                when (intent?.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)) {
                    AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> {
                        // A drop while the ACL link is up and SCO is not marked connected
                        // schedules a retry in 500 ms, replacing any pending one; a drop after SCO
                        // had connected restores the non-Bluetooth route.
                        if (isBluetoothConnected && !isScoConnected) {
                            reconnectScoJob?.cancel()
                            reconnectScoJob = null
                            reconnectScoJob = CoroutineScope(Dispatchers.Main).launch {
                                delay(RECONNECT_SCO_DELAY_SECOND)
                                connectBluetooth()
                            }
                        } else if (true == isScoConnected) {
                            disconnectBluetooth()
                        }
                        // Reset only after the branch choice, because the branch depends on the
                        // previous value.
                        isScoConnected = false
                        listener?.onDisConnected()
                    }
                    AudioManager.SCO_AUDIO_STATE_CONNECTED -> {
                        isScoConnected = true
                        listener?.onConnected()
                    }
                    else -> { /* do nothing */
                    }
                }
            }
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                isBluetoothConnected = true
                reconnectBluetoothJob?.cancel()
                reconnectBluetoothJob = null
                // After 4 s, starts SCO only if it is still off; a second ACL connect within that
                // time cancels and restarts the wait.
                reconnectBluetoothJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(RECONNECT_DELAY_SECOND)
                    if (!audioManager.isBluetoothScoOn) {
                        connectBluetooth()
                    }
                }
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                isBluetoothConnected = false
                // Cancelling both jobs stops a pending retry from switching to SCO after the link
                // is gone.
                reconnectBluetoothJob?.cancel()
                reconnectBluetoothJob = null
                reconnectScoJob?.cancel()
                reconnectScoJob = null
            }
            else -> { /* do nothing */
            }
        }
    }

    interface BlueToothMonitorListener {
        fun onConnected()
        fun onDisConnected()
    }
}
