/*
 * Runs FFmpeg commands one at a time. Each command is taken from a channel while holding a shared
 * mutex, so calls that share that Mutex never overlap.
 */
package com.lib.videotrimmer.usecase

import com.arthenica.mobileffmpeg.FFmpeg
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class VideoConvertUseCase(private val mutex: Mutex) {
    suspend operator fun invoke(channel: Channel<String>): Int {
        mutex.withLock {
            // This suspends until a command string is sent, and the lock stays held while it
            // waits.
            val command = channel.receive()
            return FFmpeg.execute(command)
        }
    }
}
