/*
 * Cuts a segment out of a video with mobile-ffmpeg, copying the streams. The Builder collects the
 * bounds and paths, and the constructor builds the whole command string once. execute calls
 * process, starts FFmpeg asynchronously, and in its completion callback turns the return code into
 * success, cancel or failed. It then deletes the input file. videoCuttingListener must be assigned
 * before execute.
 */
package com.lib.videotrimmer.util

import com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS
import com.arthenica.mobileffmpeg.FFmpeg
import java.io.File
import kotlin.properties.Delegates

class VideoCutter(
    min: Long,
    max: Long,
    private val input: String,
    private val output: String
) {
    /**
     * -ss takes min as the start and -t takes max as the length, so min 5 and max 10 give "-ss 5
     * -t 10". Copying the codecs avoids re-encoding, and the quotes keep paths with spaces whole.
     */
    private val FFMPEG_COMMAND: String = "-i \"" + input + "\" -ss " + min + " -t " + max + " -threads 5 -preset ultrafast -acodec copy -vcodec copy -strict experimental -movflags +faststart \"" + output + "\""

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so execute needs
     * it set first.
     */
    lateinit var videoCuttingListener: VideoCuttingListener
    interface VideoCuttingListener {
        fun process()
        fun success(filePath: String)
        fun cancel()
        fun failed(error:VideoCuttingException? = null)
    }

    fun execute(){
        with(videoCuttingListener) {
            // Called at once, before FFmpeg starts; the other callbacks come later from FFmpeg's
            // completion callback.
            process()
            try {

                // executeAsync returns at once; the lambda runs when the command ends.
                FFmpeg.executeAsync(FFMPEG_COMMAND) { executionId, returnCode ->
                    val videoFile = File(input)
                    when (returnCode) {
                        RETURN_CODE_SUCCESS -> {
                            success(output)
                        }
                        RETURN_CODE_CANCEL -> {
                            cancel()
                        }
                        else -> {
                            failed()
                        }
                    }
                    // the source file is removed whatever the outcome
                    if (videoFile.exists()) {
                        videoFile.delete()
                    }
                }
            }catch (e: VideoCuttingException){
                // Only VideoCuttingException is caught here; other exceptions reach the caller.
                failed(e)
            }
        }
    }

    /**
     * Uses the library's static cancel, which takes no execution id. The listener's cancel then
     * arrives through execute's callback when the return code is RETURN_CODE_CANCEL.
     */
    fun cancel(){
        FFmpeg.cancel()
    }

    class Builder {
        /**
         * notNull delegates make build throw IllegalStateException if any of the four setters was
         * not called.
         */
        private var min by Delegates.notNull<Long>()
        private var max by Delegates.notNull<Long>()
        private var input by Delegates.notNull<String>()
        private var output by Delegates.notNull<String>()

        fun setMin(min: Long): Builder {
            this.min = min
            return this
        }

        fun setMax(max: Long): Builder {
            this.max = max
            return this
        }

        fun setInput(input: String): Builder {
            this.input = input
            return this
        }

        fun setOutput(output: String): Builder {
            this.output = output
            return this
        }

        fun build(): VideoCutter {
            return VideoCutter(min, max, input, output)
        }
    }
}
