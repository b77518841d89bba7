/*
 * Plays the incoming and outgoing conversation ringtones, a short beep and vibration patterns.
 * Only one player and one vibrator are kept, in shared fields, and every play method calls
 * stopRingtone first so a new sound replaces the old one. playRingtone picks its policy from
 * AppConfig.isTongTongAndPartnerApp: that branch follows the device ringer mode and the system
 * vibrate-when-ringing setting, while the other follows the app's own sound setting string.
 * BuildConfig.ISFUEGO swaps the incoming sound for vibration in both branches.
 */
package com.quariria.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import androidx.annotation.RawRes
import com.quariria.BuildConfig
import com.quariria.R
import com.opentok.android.AudioDeviceManager
import com.opentok.android.BaseAudioDevice
import java.io.IOException

object RingtoneUtil {

    /**
     * Set only after a player has started, so stopRingtone never releases a half-built player.
     */
    @JvmStatic
    var mediaPlayer: MediaPlayer? = null
    @JvmStatic
    var vibrator: Vibrator? = null
    var audioManager: AudioManager? = null

    /**
     * Each type pairs a raw sound resource with the conversation direction playRingtone branches
     * on.
     */
    enum class RingtoneType(
        val vibrate: Boolean,
        @RawRes val soundResId: Int
    ) {
        REQUEST_CONVERSATION(
            false,
            R.raw.call_request_sound
        ),
        RECEIVE_CONVERSATION(
            true,
            R.raw.call_receive_sound
        )
    }

    /**
     * These codes are compared with the appSoundSetting string; any other string matches no branch
     * and the incoming ringtone stays silent.
     */
    enum class AppSoundSetting(val setting: String) {
        SILENT("n"),
        SOUND("s"),
        VIBRATE("v")
    }

    /**
     * Example: non-partner app, RECEIVE_CONVERSATION, setting "s", ringer normal, ISFUEGO false
     * gives speakerphone on and a looping ringtone.
     */
    fun playRingtone(context: Context, ringtoneType: RingtoneType, appSoundSetting: String = AppSoundSetting.SILENT.setting) {
        stopRingtone()
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (AppConfig.isTongTongAndPartnerApp) {
            // Outgoing requests play through the earpiece with voice-communication usage and loop
            // until stopped.
            if (ringtoneType == RingtoneType.REQUEST_CONVERSATION) {
                audioManager?.let {
                    it.mode = AudioManager.MODE_NORMAL;
                    it.isSpeakerphoneOn = false
                    playSound(context, AudioAttributes.USAGE_VOICE_COMMUNICATION, AudioAttributes.CONTENT_TYPE_SPEECH, ringtoneType.soundResId)
                }
            } else {
                // Only RECEIVE_CONVERSATION can reach this branch, so the result hinges on the
                // ringer mode being normal.
                val isAudioNormalOk = ringtoneType == RingtoneType.RECEIVE_CONVERSATION &&
                        audioManager?.ringerMode == AudioManager.RINGER_MODE_NORMAL;
                if (isAudioNormalOk) {
                    audioManager?.let {
                        it.mode = AudioManager.MODE_NORMAL;
                        it.isSpeakerphoneOn = true
                        if(BuildConfig.ISFUEGO){
                            playVibrate(context)
                        } else{
                            playSound(context, AudioAttributes.USAGE_NOTIFICATION_RINGTONE, AudioAttributes.CONTENT_TYPE_MUSIC, ringtoneType.soundResId)
                        }
                    }
                    // A missing setting reads as 0, so the phone vibrates only when the user
                    // enabled vibrate-when-ringing.
                    if (1 == Settings.System.getInt(context.contentResolver, Settings.System.VIBRATE_WHEN_RINGING, 0)) {
                        //是否发生震动
                        playVibrate(context)
                    }
                } else {
                    // Ringer mode silent matches neither check, so nothing plays.
                    var isVibrateOk = ringtoneType == RingtoneType.RECEIVE_CONVERSATION &&
                            audioManager?.ringerMode == AudioManager.RINGER_MODE_VIBRATE
                    if (isVibrateOk) {
                        playVibrate(context)
                    }
                }
            }
        } else {
            if (ringtoneType == RingtoneType.REQUEST_CONVERSATION) {
                audioManager?.let {
                    it.mode = AudioManager.MODE_NORMAL
                    it.isSpeakerphoneOn = false
                    playSound(context, AudioAttributes.USAGE_VOICE_COMMUNICATION, AudioAttributes.CONTENT_TYPE_SPEECH, ringtoneType.soundResId)
                }
            } else if (ringtoneType == RingtoneType.RECEIVE_CONVERSATION) {
                when(appSoundSetting) {
                    AppSoundSetting.SOUND.setting -> {
                        audioManager?.let {
                            // The device's vibrate mode overrides the app's SOUND setting.
                            if (it.ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                                playVibrate(context)
                            } else {
                                it.mode = AudioManager.MODE_NORMAL
                                it.isSpeakerphoneOn = true
                                if(BuildConfig.ISFUEGO){
                                    playVibrate(context)
                                } else{
                                    playSound(context, AudioAttributes.USAGE_NOTIFICATION_RINGTONE, AudioAttributes.CONTENT_TYPE_MUSIC, ringtoneType.soundResId)
                                }
                            }
                        }
                    }
                    AppSoundSetting.VIBRATE.setting -> {
                        playVibrate(context)
                    }
                    AppSoundSetting.SILENT.setting -> {
                        /* silent, do nothing */
                    }
                }
            }
        }
    }

    /**
     * Follows the ringer mode: normal plays the sound once, vibrate buzzes once, silent does
     * nothing.
     */
    fun playBeep(context: Context) {
        stopRingtone()
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        when (audioManager?.ringerMode) {
            AudioManager.RINGER_MODE_NORMAL -> {
                playSound(context, AudioAttributes.USAGE_NOTIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION, R.raw.snd, false)
            }
            AudioManager.RINGER_MODE_SILENT -> {
            }
            AudioManager.RINGER_MODE_VIBRATE ->{
                playVibrate(context, false)
            }
        }
    }

    /**
     * @param soundUsage an AudioAttributes usage, like AudioAttributes.USAGE_NOTIFICATION_RINGTONE
     * @param contentType an AudioAttributes content type, like AudioAttributes.CONTENT_TYPE_MUSIC
     */
    private fun playSound(
        context: Context,
        soundUsage: Int,
        contentType: Int,
        @RawRes soundResId: Int,
        isLoop: Boolean = true
    ) {
        // Any failure, such as a missing resource or a failing start, is logged and leaves
        // mediaPlayer unchanged.
        try {
            val assetFileDescriptor = context.resources.openRawResourceFd(soundResId)
            val player = MediaPlayer()
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(soundUsage)
                    .setContentType(contentType)
                    .build()
            )
            // Ringtones loop until stopRingtone; playBeep passes false for a single play.
            player.isLooping = isLoop
            try {
                player.setDataSource(
                    assetFileDescriptor.fileDescriptor,
                    assetFileDescriptor.startOffset,
                    assetFileDescriptor.length
                )
                player.prepare()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // The player no longer needs the descriptor once setDataSource returns, so it is
                // closed whether or not preparing succeeded.
                assetFileDescriptor.close()
            }
            player.start()
            mediaPlayer = player
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playVibrate(context: Context, isLoop:Boolean = true) {
        // Kept in the field so stopRingtone can cancel a looping pattern.
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator?.let {
            // The first entry is the pause before the first buzz, so the pattern is one second
            // off, then one second on.
            val milliseconds = longArrayOf(
                1000, 1000
            )
            // VibrationEffect needs API 26; older devices use the array form. Repeat index 0 loops
            // from the start and -1 plays the pattern once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.vibrate(VibrationEffect.createWaveform(
                    milliseconds, if (isLoop) 0 else -1
                ))
            } else {
                it.vibrate(milliseconds, if (isLoop) 0 else -1)
            }
        }
    }

    /**
     * Stop, reset and release free the player; nulling both fields makes repeated calls do
     * nothing.
     */
    fun stopRingtone() {
        mediaPlayer?.let {
            it.stop()
            it.reset()
            it.release()
        }
        mediaPlayer = null
        vibrator?.let {
            it.cancel()
        }
        vibrator = null
    }

    fun handleSpeaker() {
        // Only above API R does this route the OpenTok audio device output to the handset;
        // otherwise the output mode is left unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            AudioDeviceManager.getAudioDevice().setOutputMode(BaseAudioDevice.OutputMode.Handset)
        }
    }
}
