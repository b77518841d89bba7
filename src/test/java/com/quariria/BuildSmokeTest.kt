/*
 * Checks that generated R ids, a view-binding class and the packaged resources all match at build
 * time.
 */
package com.quariria

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.quariria.databinding.NotificationPushDecoratedNormalBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** R, the resource apk and the class path together: a first-commit binding class inflates its layout. */
@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun bindingInflatesItsLayout() {
        val context = RuntimeEnvironment.getApplication()
        val binding = NotificationPushDecoratedNormalBinding.inflate(LayoutInflater.from(context))
        // Both references must be the same view object; the binding field and the id lookup each
        // resolve the same layout node.
        assertSame(binding.notiTitle, binding.root.findViewById(R.id.noti_title))
        // The context's package name must equal the expected application id, which confirms the
        // manifest Robolectric loaded.
        assertEquals("com.aosapp.chatradar", context.packageName)
    }
}
