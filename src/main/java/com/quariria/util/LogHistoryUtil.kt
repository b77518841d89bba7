/*
 * Keeps a short in-memory queue of timestamped messages and returns them as one delimited block.
 */
package com.quariria.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Queue

object LogHistoryUtil {
    val MAX_COUNT = 10

    val logQueue: Queue<String> = LinkedList<String>()

    fun addLog(message: String): Unit {
        if (message.isEmpty()) return

        val nowTime = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))

        val log = "$nowTime  //  $message"


        // The size check runs before the offer, so the queue holds up to MAX_COUNT + 1 entries: at
        // 11 entries, one is dropped and one is added.
        if (logQueue.size > MAX_COUNT) {
            logQueue.poll()
        }
        logQueue.offer(log)
    }

    /**
     * Polling empties the queue, so a second call returns only the two separator lines.
     */
    fun getLogHistory(): String {
        val builder = StringBuilder()

        builder.append("======================\n")
        while (logQueue.isNotEmpty()) {
            builder.append("${logQueue.poll()}\n")
        }
        builder.append("======================\n")

        return builder.toString()
    }
}
