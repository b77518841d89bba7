/*
 * Defines a closed set of permission groups. Each group pairs the array of Android permission
 * strings to request with a PermissionDesc made of four FlavorString texts. In every filled entry,
 * the first two are a title and a message, and the last two take the denied resources where those
 * exist. Most groups are objects, so their arrays and texts are fixed on first access, and several
 * pick their array by SDK level at that moment. MakeNeedPermissions and EmptyDescPermission are
 * classes that are built on each use. OverlayPermissions has an empty array: OverlayPermissionUtil
 * reads only its texts for the dialog, and the grant goes through the settings screen.
 */
package com.quariria.util.permission

import android.Manifest
import android.os.Build
import com.quariria.R
import com.quariria.util.FlavorString

/**
 * The sealed hierarchy lets a when over PermissionConstants list every group. permissions is
 * passed as given, so order and duplicates are kept. Groups whose four texts are all
 * FlavorString() carry no description text. Array + String appends one entry, as in
 * AllPermissions; Array + Array joins both arrays in order.
 */
sealed class PermissionConstants(
    val permissions: Array<String>,
    val permissionDesc: PermissionDesc,
) {
    /**
     * The companion holds the only entry point here that is recomputed on each read. All other
     * groups are reached directly by their object names.
     */
    companion object {
        /**
         * The custom getter builds a new MakeNeedPermissions on each access. As a result, two
         * reads are distinct instances, and == between them is false because no equals is defined.
         * Keep a reference if the same instance is needed later.
         */
        val AllPermissionMakeNeed: PermissionConstants get() = MakeNeedPermissions()
    }

    /**
     * Array "+" keeps order and does not remove duplicates, so an entry present in both lists is
     * requested twice. The denied texts reuse the same title and message, formatted with the
     * request title and the per-permission list. Built anew on each use (companion above), so it
     * holds the groups and title of the current request.
     */
    class MakeNeedPermissions : PermissionConstants(
        permissions = PermissionVersionOption.basePermissions + PermissionVersionOption.getNeedPermissions,
        permissionDesc = PermissionDesc(
            FlavorString(
                R.string.permission_title,
                arrayOf(
                    PermissionVersionOption.getRequestTitle
                )
            ),
            FlavorString(
                R.string.permission_each_msg,
                arrayOf(
                    PermissionVersionOption.getRequestTitle,
                    PermissionVersionOption.getNeedEachPermissions,
                )
            ),
            FlavorString(
                R.string.permission_title,
                arrayOf(
                    PermissionVersionOption.getRequestTitle
                )
            ),
            FlavorString(
                R.string.permission_each_msg,
                arrayOf(
                    PermissionVersionOption.getRequestTitle,
                    PermissionVersionOption.getNeedEachPermissions,
                )
            ),
        ),
    )

    // All Permission Common Contants
    object AllPermissions : PermissionConstants(
        permissions = PermissionVersionOption.allPermission + PermissionVersionOption.phonePermission,
        permissionDesc = PermissionDesc(
            FlavorString(),
            FlavorString(),
            FlavorString(),
            FlavorString()
        )
    )

    // Contracts Permission Common Contants
    object ContractPermissions : PermissionConstants(
        permissions = arrayOf(
            Manifest.permission.READ_CONTACTS
        ),
        permissionDesc = PermissionDesc(
            FlavorString(R.string.permission_contract_title),
            FlavorString(R.string.permission_contract_msg, null, R.string.app_name),
            FlavorString(R.string.permission_contract_title),
            FlavorString(
                R.string.permission_contract_denied_msg, null,
                R.string.block_acquaintances, R.string.app_name
            ),
        )
    )

    // External Storage Permissions Common Contants
    object ExternalStoragePermissions : PermissionConstants(
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 (TIRAMISU) up, READ_EXTERNAL_STORAGE is replaced by the per-media read
            // permissions, so all three are asked. A device on API 34 gets three entries and one
            // on API 30 gets one. SDK_INT is read once, when the object is initialised, and that
            // choice then holds for the process.
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
            )
        } else {
            // Below API 33, the single legacy read permission stands for images, video and audio
            // alike.
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        },
        permissionDesc = PermissionDesc(
            FlavorString(R.string.permission_storage_title),
            FlavorString(R.string.permission_storage_msg),
            FlavorString(R.string.permission_storage_denied_title),
            FlavorString(R.string.permission_storage_denied_msg, null, R.string.app_name),
        )
    )

    // External Storage Voice Permissions Common Contants
    object ExternalStorageVoicePermissions : PermissionConstants(
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The voice variant asks only for audio media on API 33 and up. Images and video are
            // not requested, so granting this does not cover ExternalStoragePermissions there.
            arrayOf(
                Manifest.permission.READ_MEDIA_AUDIO,
            )
        } else {
            // Below API 33, this is the same one-entry array as ExternalStoragePermissions. A
            // grant for either group therefore satisfies the other on those versions.
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        },
        permissionDesc = PermissionDesc(
            FlavorString(R.string.permission_storage_title),
            FlavorString(R.string.permission_storage_voice_msg),
            FlavorString(R.string.permission_storage_denied_title),
            FlavorString(R.string.permission_storage_voice_denied_msg, null, R.string.app_name),
        )
    )

    // Empty Desc Contants
    // (Permissions that don't have a Permission desc Popup)
    class EmptyDescPermission(reqPermissions: Array<String>) : PermissionConstants(
        permissions = reqPermissions,
        permissionDesc = PermissionDesc(
            FlavorString(),
            FlavorString(),
            FlavorString(),
            FlavorString()
        )
    )

    // File Permissions Common Contants
    object FilePermissions : PermissionConstants(
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The array order is the order handed to the request: camera first, then images, video
            // and audio, for four entries on API 33 and up.
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
            )
        } else {
            // Below API 33 there are two entries: camera and the legacy read permission. Unlike
            // PhotoPermissions, no write permission is added here.
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        },
        permissionDesc = PermissionDesc(
            FlavorString(R.string.permission_file_title),
            FlavorString(R.string.permission_file_msg),
            FlavorString(R.string.permission_file_denied_title),
            FlavorString(R.string.permission_file_denied_msg, null, R.string.app_name),
        )
    )

    // Gps Permissions Common Contants
    object GpsPermissions : PermissionConstants(
        permissions = PermissionVersionOption.gpsPermissions,
        permissionDesc = PermissionDesc(
            FlavorString(R.string.permission_gps_title),
            FlavorString(R.string.permission_gps_msg, null, R.string.app_name),
            FlavorString(R.string.permission_gps_denied_title),
            FlavorString(R.string.permission_gps_denied_msg, null, R.string.app_name),
        )
    )

    // Multi Chatting Audio Permissions Common Contants
    object MultiAudioPermissions : PermissionConstants(
        permissions = arrayOf(
            Manifest.permission.RECORD_AUDIO
        ),
        permissionDesc = PermissionDesc(
            FlavorString(R.string.permission_multi_audio_title),
            FlavorString(R.string.permission_multi_audio_msg),
            FlavorString(R.string.permission_multi_audio_denied_title),
            FlavorString(R.string.permission_multi_audio_denied_msg, null, R.string.app_name),
        )
    )

    // Multi Chatting Video Permissions Common Contants
    object MultiVideoPermissions : PermissionConstants(
        permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
        ),
        permissionDesc = PermissionDesc(
            FlavorString(R.string.permission_multi_video_title),
            FlavorString(R.string.permission_multi_video_msg),
            FlavorString(R.string.permission_multi_video_denied_title),
            FlavorString(R.string.permission_multi_video_denied_msg, null, R.string.app_name),
        )
    )

    // Notification & GPS Permissions Common Contants
    object NotificationAndGpsPermission : PermissionConstants(
        permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS) + PermissionVersionOption.gpsPermissions,
        permissionDesc = PermissionDesc(
            FlavorString(),
            FlavorString(),
            FlavorString(),
            FlavorString(),
        )
    )

    // Notification Permissions Common Contants
    object NotificationPermission : PermissionConstants(
        permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS),
        permissionDesc = PermissionDesc(
            FlavorString(),
            FlavorString(),
            FlavorString(),
            FlavorString(),
        )
    )

    // OneToOne chatting Permissions Common Contants
    object OneOnOneChattingPermissions : PermissionConstants(
        permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
        ),
        permissionDesc = PermissionDesc(
            FlavorString(R.string.permission_one_to_one_video_title),
            FlavorString(R.string.permission_one_to_one_video_msg),
            FlavorString(R.string.permission_one_to_one_video_denied_title),
            FlavorString(R.string.permission_one_to_one_video_denied_msg, null, R.string.app_name),
        )
    )

    // Overlay Permissions Common Contants
    object OverlayPermissions : PermissionConstants(
        permissions = arrayOf(),
        permissionDesc = PermissionDesc(
            FlavorString(R.string.permission_overlay_title),
            FlavorString(R.string.permission_overlay_msg, null, R.string.app_name),
            FlavorString(R.string.permission_overlay_denied_title),
            FlavorString(R.string.permission_overlay_denied_msg, null, R.string.app_name),
        )
    )

    // phone number Permissions Common Contants
    object PhoneNumberPermissions : PermissionConstants(
        permissions = arrayOf(
            PermissionVersionOption.phonePermission,
        ),
        permissionDesc = PermissionDesc(
            FlavorString(R.string.permission_device_number_title),
            FlavorString(R.string.permission_device_number_msg, null, R.string.app_name),
            FlavorString(R.string.permission_device_number_title),
            FlavorString(
                R.string.permission_device_number_denied_msg, null,
                R.string.app_name, R.string.app_name
            ),
        )
    )

    // Photo Permissions Common Contants
    object PhotoPermissions : PermissionConstants(
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Photos need only image media on API 33 and up, so this gives two entries. Video and
            // audio media are not asked for.
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
            )
        } else {
            // Below API 33, the write permission is added after read, which gives three entries
            // against two on newer versions. Including write is particular to this branch;
            // FilePermissions on the same versions asks only to read.
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        },
        permissionDesc = PermissionDesc(
            FlavorString(R.string.permission_photo_title),
            FlavorString(R.string.permission_photo_msg),
            FlavorString(R.string.permission_photo_denied_title),
            FlavorString(R.string.permission_photo_denied_msg, null, R.string.app_name),
        )
    )

    // tel Permissions Common Contants
    object TelPermissions : PermissionConstants(
        permissions = arrayOf(
            Manifest.permission.READ_CONTACTS,
            PermissionVersionOption.phonePermission,
        ),
        permissionDesc = PermissionDesc(
            FlavorString(R.string.permission_tel_title),
            FlavorString(R.string.permission_tel_msg, null, R.string.app_name),
            FlavorString(R.string.permission_tel_title),
            FlavorString(R.string.permission_tel_denied_msg, null, R.string.app_name, R.string.app_name),
        )
    )

    // Video Record Permissions Common Contants
    object VideoRecordPermissions : PermissionConstants(
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Recording video on API 33 and up asks for capture (camera, microphone) and all three
            // media reads, for five entries in total.
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
            )
        } else {
            // Below API 33 there are four entries. Write comes before read here, the reverse of
            // the PhotoPermissions order, so code that indexes into the array must not assume a
            // shared layout.
            arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
        },
        permissionDesc = PermissionDesc(
            FlavorString(R.string.permission_video_record_title),
            FlavorString(R.string.permission_video_record_msg),
            FlavorString(R.string.permission_video_record_denied_title),
            FlavorString(R.string.permission_video_record_denied_msg, null, R.string.app_name),
        )
    )

    // Voice Record Permissions Common Contants
    object VoiceRecordPermissions : PermissionConstants(
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Voice recording on API 33 and up asks for the microphone plus audio media, for two
            // entries.
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            // Below API 33, this branch asks for write storage rather than read, unlike
            // ExternalStorageVoicePermissions, which asks for READ_EXTERNAL_STORAGE on the same
            // versions. The two groups therefore do not overlap there.
            arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        },
        permissionDesc = PermissionDesc(
            FlavorString(R.string.permission_voice_record_title),
            FlavorString(R.string.permission_voice_record_msg),
            FlavorString(R.string.permission_voice_record_denied_title),
            FlavorString(R.string.permission_voice_record_denied_msg, null, R.string.app_name),
        )
    )

    // External Storage Permissions Common Contants
    object WriteExternalStoragePermissions : PermissionConstants(
        permissions = PermissionVersionOption.storagePermissions,
        permissionDesc = PermissionDesc(
            FlavorString(R.string.permission_storage_title),
            FlavorString(R.string.permission_storage_msg),
            FlavorString(R.string.permission_storage_denied_title),
            FlavorString(R.string.permission_storage_denied_msg, null, R.string.app_name),
        )
    )

}
