// Stand-in for the user models of the Kakao SDK v2 (com.kakao.sdk.user.model, not served here).
package com.kakao.sdk.user.model

data class User(val id: Long? = null, val kakaoAccount: Account? = null)

data class Account(val email: String? = null)
