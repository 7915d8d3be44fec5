/*
 * Tests the server list screen against a temporary folder used as the storage root. The flags
 * helper writes one PNG per country under VPN/flags and points FirebaseStorage.ROOT_PROPERTY at
 * the folder. tearDown clears that property so it cannot carry into later tests, and setUp loads
 * the remote config defaults the screen reads. Each test builds the activity and drains the main
 * looper so the listing finishes. It then checks the sorted servers, the rows and the hidden
 * progress bar; the first test also taps a row and checks the saved choice and result.
 */
package com.synotro.safeguardvpn.ui.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.utils.prefs.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServerActivityTest {
    /**
     * JUnit makes a fresh folder before each test and deletes it afterwards, so flag files never
     * carry over between tests.
     */
    @get:Rule
    val storage = TemporaryFolder()

    @Before
    fun setUp() {
        // MainActivity sets these defaults before it opens the server list
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
    }

    @After
    fun tearDown() {
        System.clearProperty(FirebaseStorage.ROOT_PROPERTY)
    }

    private fun flags(vararg countries: String) {
        // Creates the nested VPN/flags path inside the temporary root.
        val dir = storage.newFolder("VPN", "flags")
        countries.forEach { java.io.File(dir, "$it.png").writeBytes(byteArrayOf(1)) }
        // The property is set after the files exist, so the screen finds them all when it lists
        // the folder.
        System.setProperty(FirebaseStorage.ROOT_PROPERTY, storage.root.path)
    }

    @Test
    fun listsCountriesSortedAndSavesTheChoice() {
        flags("US", "DE", "GB")
        val controller = Robolectric.buildActivity(ServerActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        // Flags are written as US, DE, GB but must come out sorted as DE, GB, US.
        assertEquals(listOf("DE", "GB", "US"), activity.serversList.map { it.country })
        // Each server's flagUrl must point at its file under VPN/flags.
        assertTrue(activity.serversList[1].flagUrl!!.endsWith("/VPN/flags/GB.png"))
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.regions_recycler_view)
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        val title = { i: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.region_title).text.toString() }
        // Row 0 carries the best-performance title rather than a country, while row 1 shows GB,
        // the second sorted server. Item count equals the server count, as the second test checks.
        assertEquals(activity.getString(R.string.best_performance_server), title(0))
        assertEquals("GB", title(1))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.regions_progress).visibility)

        // Tapping GB must save GB with GB.ovpn as the server, set RESULT_OK and finish the screen.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.card_view).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("GB", AppPreferences.instance.getServer().country)
        assertEquals("GB.ovpn", AppPreferences.instance.getServer().ovpn)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun missingFlagLeavesOnlyThatCountryOut() {
        // GB, which the first test lists, gets no flag file here. It is expected to drop out while
        // DE and US stay and the progress bar still hides.
        flags("US", "DE")
        val activity = Robolectric.buildActivity(ServerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.regions_progress).visibility)
        assertEquals(listOf("DE", "US"), activity.serversList.map { it.country })
        assertEquals(2, activity.serverListAdapter!!.itemCount)
    }
}
