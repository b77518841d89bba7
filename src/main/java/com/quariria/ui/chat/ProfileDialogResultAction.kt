/*
 * Reacts to a profile dialog result by reading the bundle's "profileKey" string and acting on the
 * fragment's user list dialog, if one is open and of the expected type.
 */
package com.quariria.ui.chat

import android.os.Bundle
import com.quariria.ui.chat.dialog.MultiChatUserListDialog

internal class ProfileDialogResultAction(
    private val fragment: MultiChatFragment,
) : (Bundle?) -> Unit {

    override fun invoke(bundle: Bundle?) {
        // A null bundle, a missing key or any other value matches no branch, so only the reset
        // below runs.
        when (bundle?.getString("profileKey")) {
            "refreshUserList" -> {
                (fragment.mUserListDialog as? MultiChatUserListDialog)
                    ?.setUserListAdapter(ProfileUserListRefreshAction)
            }
            "profileClose" -> {
                (fragment.mUserListDialog as? MultiChatUserListDialog)?.dismiss()
            }
        }
        // The profile dialog reference is cleared for every result, whatever the key held.
        fragment.mProfileDialog = null
    }
}
