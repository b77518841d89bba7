/*
 * Folder entry with its cover image, image count text and check state.
 */
package com.lib.multiimagechooser.common.model

import android.net.Uri

data class FolderVo(
    val folderId: Long,
    val folderName: String?,
    val mainImage: Uri,
    val imagesCount: String,
    var isCheck: Boolean
)
