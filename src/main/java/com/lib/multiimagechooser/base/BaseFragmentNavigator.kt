/*
 * Marker interface for navigators passed to a view model's init.
 */
package com.lib.multiimagechooser.base

interface BaseFragmentNavigator
