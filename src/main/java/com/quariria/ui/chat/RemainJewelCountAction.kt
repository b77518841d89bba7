/*
 * Forwards the remaining jewel count to the fragment's crystal data update.
 */
package com.quariria.ui.chat

internal class RemainJewelCountAction(private val fragment: MultiChatFragment, private val remainJewel: Int) : () -> Unit {
    override fun invoke()
    {
        fragment.updateCrystalData(remainJewel)
    }
}
