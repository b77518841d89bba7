/*
 * Holds shared constants: the resource URI scheme and the notification id base.
 */
@file:JvmName("PushNotificationManagerKt")

package com.quariria.service.notification

const val RESOURCE_PATH = "android.resource://"

const val BASE_NOTI_ID = 10000
