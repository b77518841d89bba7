/*
 * Bundles the dialog texts for a permission request and its denial.
 */
package com.quariria.util.permission

import com.quariria.util.FlavorString

data class PermissionDesc(
  val title: FlavorString,
  val message: FlavorString,
  val deniedTitle: FlavorString,
  val deniedMessage: FlavorString
)
