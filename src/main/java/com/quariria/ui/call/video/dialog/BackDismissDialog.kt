/*
 * A dialog that dismisses itself when the back button is pressed.
 */
package com.quariria.ui.call.video.dialog

import android.app.Dialog
import android.content.Context

class BackDismissDialog(context: Context,themeId: Int): Dialog(context, themeId) {
    override fun onBackPressed() {
        dismiss()
    }
}
