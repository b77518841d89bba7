/*
 * Hosts CameraFragment in one container and turns the fragment's finishActivity call into the
 * activity result. Whether an intent arrives decides between RESULT_OK with that intent and
 * RESULT_CANCELED with a new one. The activity finishes in both cases.
 */
package com.lib.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lib.camera.fragment.CameraFragment

/**
 * Video recorder screen. Started for a result with "minSeconds"/"maxSeconds" (Long, ms) and an
 * optional "uploadList"; CameraFragment reads them from this activity's intent. A recording comes
 * back as RESULT_OK with type "videoCamera" and the "extra" bundle; a close comes back as
 * RESULT_CANCELED with cmd "finishDialog", so a media dialog opened only for the camera closes too.
 */
class CameraActivity : AppCompatActivity(), CameraNavigator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_activity_camera)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.cameraFragmentContainer, CameraFragment())
                .commit()
        }
    }

    /**
     * Null is the only close signal: any non-null intent, even an empty one, goes back unchanged
     * as RESULT_OK.
     */
    override fun finishActivity(data: Intent?) {
        if (data != null) {
            setResult(Activity.RESULT_OK, data)
        } else {
            setResult(Activity.RESULT_CANCELED, Intent().putExtra("cmd", "finishDialog"))
        }
        // setResult runs before finish so the caller receives the result that was just set.
        finish()
    }
}
