/*
 * Receives cPermission's outcome: onPermissionGranted when nothing is denied, otherwise
 * onPermissionDenied with the denied names.
 */
package com.library.inforex.video.permission;

import java.util.List;

/**
 * Outcome of cPermission.check(): either every permission is granted, or the list of those that
 * were denied.
 */
public interface cPermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
