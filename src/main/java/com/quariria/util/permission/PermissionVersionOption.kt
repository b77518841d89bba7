package com.quariria.util.permission

import android.Manifest
import android.os.Build

/**
 * Permission sets that differ by Android version, and the state of the "each permission" request
 * (reqPermission from the page, the call screens): the groups still missing (needPermissionMap,
 * keyed by group name) and the title shown in its dialogs (requestTitle).
 */
object PermissionVersionOption {

    /** Group names the page and the call screens use, each with its permissions. */
    private val groupPermissions: Map<String, Array<String>>
        get() = linkedMapOf(
            "camera" to arrayOf(Manifest.permission.CAMERA),
            "mic" to arrayOf(Manifest.permission.RECORD_AUDIO),
            "location" to gpsPermissions,
            "contact" to arrayOf(Manifest.permission.READ_CONTACTS),
            "storage" to storagePermissions,
            "phone" to arrayOf(phonePermission),
            "notification" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arrayOf(Manifest.permission.POST_NOTIFICATIONS) else arrayOf(),
        )

    /** Words shown for each group in the permission dialog ("[카메라, 마이크]"). */
    private val groupNames = mapOf(
        "camera" to "카메라",
        "mic" to "마이크",
        "location" to "위치",
        "contact" to "연락처",
        "storage" to "저장공간",
        "phone" to "전화",
        "notification" to "알림",
    )

    /** Groups each call type needs. */
    private val typeGroups = mapOf(
        "video" to listOf("camera", "mic"),
        "audio" to listOf("mic"),
    )

    val gpsPermissions: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    /** The device's own number: READ_PHONE_NUMBERS from API 26, READ_PHONE_STATE before. */
    val phonePermission: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Manifest.permission.READ_PHONE_NUMBERS
        else Manifest.permission.READ_PHONE_STATE

    /** Shared media: the three media permissions from API 33, read/write storage before. */
    val storagePermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
        ) else arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )

    /** Every runtime permission the app uses, but the phone one (AllPermissions adds it). */
    val allPermission: Array<String>
        get() = groupPermissions.filterKeys { it != "phone" }.values.flatMap { it.toList() }.distinct().toTypedArray()

    /** Asked for with every "each permission" request, before the missing groups: none here. */
    val basePermissions: Array<String> = arrayOf()

    /** Groups still missing, as PermissionUtil.checkEachPermissions last found them. */
    var needPermissionMap: Map<String, Array<String>> = mapOf()

    /** The permissions of needPermissionMap, each once. */
    val getNeedPermissions: Array<String>
        get() = needPermissionMap.values.flatMap { it.toList() }.distinct().toTypedArray()

    /** The missing groups as the dialog shows them, e.g. "카메라, 마이크". */
    val getNeedEachPermissions: String
        get() = needPermissionMap.keys.joinToString(", ") { groupNames[it] ?: it }

    /** What the permission is asked for (e.g. the call type), shown in the dialog title. */
    var requestTitle: String = ""

    val getRequestTitle: String
        get() = requestTitle

    /**
     * The groups named in [list] (page names, unknown ones dropped) plus those of the call [type]
     * ("video", "audio"), each with its permissions.
     */
    fun makeNeedPermissionMap(list: List<String>? = null, type: String = ""): Map<String, Array<String>> {
        val groups = groupPermissions
        val names = (list.orEmpty() + typeGroups[type].orEmpty()).distinct()
        val map = linkedMapOf<String, Array<String>>()
        names.forEach { name -> groups[name]?.takeIf { it.isNotEmpty() }?.let { map[name] = it } }
        return map
    }
}
