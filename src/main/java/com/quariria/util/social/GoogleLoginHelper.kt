/*
 * Declares an empty singleton object that has no members or behavior.
 */
package com.quariria.util.social

object GoogleLoginHelper
