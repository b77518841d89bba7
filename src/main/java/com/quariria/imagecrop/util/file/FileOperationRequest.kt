/*
 * Describes a file to create as a base name plus a FileExtension, defaulting to PNG; createRandom
 * takes the name from System.currentTimeMillis.
 */
package com.quariria.imagecrop.util.file

/**
 * Names the file FileCreator makes: fileName plus the extension of fileExtension.
 */
data class FileOperationRequest(
    val fileName: String,
    val fileExtension: FileExtension = FileExtension.PNG
) {
    companion object {
        /**
         * A name from the current time, so each crop gets a file of its own.
         */
        fun createRandom(): FileOperationRequest =
            FileOperationRequest(System.currentTimeMillis().toString(), FileExtension.PNG)
    }
}

enum class FileExtension(val fileExtensionName: String) {
    PNG("png"),
    /**
     * JPEG files get the three-letter "jpg" suffix.
     */
    JPEG("jpg")
}
