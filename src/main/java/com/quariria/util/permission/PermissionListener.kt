/*
 * Callback that receives the granted or denied outcome of a permission request.
 */
package com.quariria.util.permission

interface PermissionListener {
  fun onPermissionGranted()
  fun onPermissionDenied()
}
