/*
 * Builds the File that one crop result is written to from a FileOperationRequest, creating the
 * "crop__" folder and an empty file on demand so the caller can open it for writing at once.
 */
package com.quariria.imagecrop.util.file

import android.content.Context
import java.io.File

object FileCreator {
    private const val FOLDER_NAME = "crop__"

    /**
     * Creates an empty file in the app's external files folder "crop__" (the internal files
     * folder when there is no external storage) and returns it.
     */
    fun createFile(request: FileOperationRequest, context: Context): File {
        val parent = File(context.getExternalFilesDir(null) ?: context.filesDir, FOLDER_NAME)
        if (!parent.exists()) parent.mkdirs()
        return File(parent, "${request.fileName}.${request.fileExtension.fileExtensionName}").apply {
            // A file already present under this name is returned as it is.
            if (!exists()) createNewFile()
        }
    }
}
