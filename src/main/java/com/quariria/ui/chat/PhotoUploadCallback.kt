/*
 * Takes the picked image URIs and uploads them through the fragment's upload helper to the
 * service's photo upload URL, together with the user's memNo and PhotoSendAction.
 */
package com.quariria.ui.chat

import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class PhotoUploadCallback(private val fragment: MultiChatFragment) : (ArrayList<Uri>?) -> Unit {
    override fun invoke(uris: ArrayList<Uri>?) {
        // A null list stops here, before any request bodies are built.
        if (uris == null)
            return

        // The title and index are fixed plain-text request bodies.
        val titleBody = "starChat".toRequestBody("text/plain".toMediaTypeOrNull())
        val idxBody = "p".toRequestBody("text/plain".toMediaTypeOrNull())
        fragment.mUploadHelper.uploadPicture2(
            fragment.requireContext(),
            fragment.mService?.mUrlListData?.photoUploadUrl!!,
            titleBody,
            fragment.mUserInfo?.memNo!!,
            idxBody,
            uris,
            PhotoSendAction
        )
    }
}
