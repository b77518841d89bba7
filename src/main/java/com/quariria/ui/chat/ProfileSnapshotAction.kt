/*
 * Requests a snapshot of one member through the fragment's service and hands the caller's callback
 * to it.
 */
package com.quariria.ui.chat

internal class ProfileSnapshotAction(
    private val fragment: MultiChatFragment,
    private val memNo: Int,
) : (((String) -> Unit) -> Unit) {

    override fun invoke(callback: (String) -> Unit) {
        val disable = fragment.mService?.getMultiConUserItemByMemNo(memNo)?.isVideoMuted == true
        // A video-muted member gets an empty path; a null service skips the snapshot and the
        // callback never runs.
        val filePath = if (disable) "" else fragment.snapshotFilePath
        fragment.mService?.takeSnapshot(memNo, filePath, callback)
    }
}
