/*
 * Either carries a time value through OnTime or signals completion with OnDone.
 */
package com.quariria.multichat

sealed class RequestUserTimeState{
    data class OnTime(val time:Int) : RequestUserTimeState()
    object OnDone : RequestUserTimeState()
}
