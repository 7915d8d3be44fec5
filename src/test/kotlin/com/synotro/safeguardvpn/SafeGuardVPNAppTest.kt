/*
 * Checks that the application object Robolectric creates is SafeGuardVPNApp and that its startup
 * registers a notification channel whose id is the package name, whose name is the app name, and
 * whose description is the app name followed by the notify string.
 */
package com.synotro.safeguardvpn

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SafeGuardVPNAppTest {
    @Test
    fun onCreateCreatesTheNotificationChannel() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(SafeGuardVPNApp::class.java, app.javaClass)
        // getNotificationChannel yields null for an unknown id, so a channel that was never
        // created fails here on channel.name rather than at an assertion.
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel(app.packageName)
        assertEquals(app.getString(R.string.app_name), channel.name)
        assertEquals(app.getString(R.string.app_name) + app.getString(R.string.notify), channel.description)
    }
}
