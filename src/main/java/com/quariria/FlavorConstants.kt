package com.quariria

/**
 * Flavor에 의해 동적인 값이 필요한 것만 등록함
 */
object FlavorConstants {
    /**
     * A relative path with no scheme or host, so it is not a complete URL.
     */
    public const val REST_API_SERVICE_BASE_URL = "_global/api/index.php"
}
