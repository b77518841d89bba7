// Stand-in for the Kakao SDK v2 error types (com.kakao.sdk.common.model, not served here).
package com.kakao.sdk.common.model

enum class ClientErrorCause { Cancelled, IllegalState, BadParameter, TokenNotFound, NotSupported, Unknown }

open class KakaoSdkError(message: String?) : RuntimeException(message)

class ClientError(val reason: ClientErrorCause, msg: String = reason.name) : KakaoSdkError(msg)
