/*
 * A parameterless action that does nothing and returns Unit.
 */
package com.quariria.ui.chat

internal object SingleBtnClickAction : () -> Unit {

    override fun invoke() = Unit
}
