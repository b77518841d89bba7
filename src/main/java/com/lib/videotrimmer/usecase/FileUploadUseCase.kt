/*
 * Uploads image and video bodies through RestApiService and turns the response into an
 * UploadResult. The call is awaited, and the JSON field "retcode" decides between success and
 * failure. Any exception thrown while sending or awaiting becomes a Failed that carries that
 * exception.
 */
package com.lib.videotrimmer.usecase

import com.lib.videotrimmer.extensions.getStringData
import com.lib.videotrimmer.model.UploadRequestData
import com.lib.videotrimmer.repository.RestApiService

class FileUploadUseCase(private val restApiService: RestApiService, private val subUrl:String, private val memNo:Int) {
    suspend operator fun invoke(uploadRequestData:UploadRequestData): UploadResult {
        return try {
            val response = restApiService.uploadMediaFilesAsync(subUrl,uploadRequestData.type,uploadRequestData.fileSlct,memNo,uploadRequestData.imageBody,uploadRequestData.videoBody).await()
            // Only the exact retcode "00000" counts as success; any other code gives Failed with
            // no error attached.
            if (response.getStringData("retcode") == "00000") UploadResult.Success(response) else UploadResult.Failed()
        } catch (e: Exception) {
            UploadResult.Failed(e)
        }
    }
}
