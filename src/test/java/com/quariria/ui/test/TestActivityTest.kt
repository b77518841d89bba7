/*
 * Starts MainActivity, taps the splash's test button, and checks both the intent it records and
 * the TestActivity that intent opens, whose binding must fill the title and wire the first button.
 */
package com.quariria.ui.test

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.quariria.R
import com.quariria.harness.AppRun
import com.quariria.harness.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The splash's test button (MainViewModel.onClickTestListener) opens the test screen. */
@RunWith(RobolectricTestRunner::class)
class TestActivityTest {
    /**
     * Owns the launched app for this test; close releases it.
     */
    private val run = AppRun()

    @After fun close() = run.close()

    @Test
    fun testButtonOpensTheTestScreenWithItsBinding() {
        val main = run.start()
        main.findViewById<View>(R.id.btn_test).performClick()
        // peek leaves the intent queued so Screens.follow below can still start it.
        val intent = shadowOf(run.app).peekNextStartedActivity()
        // Exactly these two flags, no others, so an existing test screen is brought forward rather
        // than stacked.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.flags)
        val test = Screens(run).follow(TestActivity::class.java)
        assertEquals(test.getString(R.string.test_title), test.findViewById<TextView>(R.id.tv_1).text.toString())
        // hasOnClickListeners shows the button was wired without clicking it.
        assertTrue(test.findViewById<View>(R.id.btn_one).hasOnClickListeners())
    }
}
