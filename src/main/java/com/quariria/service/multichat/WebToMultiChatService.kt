/*
 * Declares a single operation, startService, which takes a MultiChatEnterData.
 */
package com.quariria.service.multichat

import com.quariria.data.model.MultiChatEnterData

interface WebToMultiChatService {
    fun startService(chatEnterData: MultiChatEnterData)
}
