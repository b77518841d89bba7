/*
 * Receives the callbacks that DownloadHelper posts to its main-thread Handler: start once, state
 * after each buffer written, and end with the result path.
 */
package com.quariria.util.resource

/**
 * Progress of one DownloadHelper run, called on the main thread.
 */
interface DownloadListener {
    fun onDownloadStart()

    /** fileSize is -1 when the server gives no length. */
    fun onDownloadState(fileSize: Long, downloadingSize: Long)

    /** filePath: the downloaded file, or the folder a zip was unpacked into. */
    fun onDownloadEnd(filePath: String)
}
