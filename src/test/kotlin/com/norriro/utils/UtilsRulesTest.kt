/*
 * Tests for the edge cases and failure paths of the utility helpers. These cover key arrays,
 * removal and defaults in preferences, the case with no active network, intents that no app can
 * handle (each helper answers with its own toast), and social links that pick the installed app or
 * the web. They also cover single-choice adapters built from arrays, maps, sparse arrays and a
 * stored preference key, the rules for empty text and email checks, and the ordering and
 * conditional updates of the atomic map.
 */
package com.norriro.utils

import android.content.Context
import android.content.Intent
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.util.SparseArray
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The rules and error paths the helpers rest on. */
@RunWith(RobolectricTestRunner::class)
class UtilsRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun prefsKeyArraysRemoveAndDefaults() {
        AppPrefsHelper.initialize(app)
        val prefs = AppPrefsHelper.with()
        // An array of keys writes the same boolean under each key, and the array read at the next
        // line is true only because both were set.
        prefs.writeBoolean(arrayOf("a", "b"), true)
        assertTrue(AppPrefsHelper.with().readBoolean(arrayOf("a", "b")))
        prefs.remove("a")
        prefs.clearPreference("b")
        // remove and clearPreference both delete their key: readAll gives null for "a", and
        // readBoolean falls back to false for "b".
        assertNull(AppPrefsHelper.with().readAll("a"))
        assertFalse(AppPrefsHelper.with().readBoolean("b"))
        assertEquals("d", AppPrefsHelper.with().readString("none", "d"))
    }

    @Test
    fun noActiveNetworkIsOffline() {
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertFalse(AppCheckNetwork.getInstance(app).isOnline())
        assertTrue(AppCheckNetwork.getInstance(app).isOffline())
    }

    @Test
    fun intentsWithoutAHandlerTellTheUser() {
        // With activity checking on, starting an intent that no app resolves throws instead of
        // being recorded, which sends each helper into its toast path.
        shadowOf(app).checkActivities(true)
        AppIntentHelper.openDialer(app, "123")
        assertEquals(app.getString(R.string.dialer_no_found), ShadowToast.getTextOfLatestToast())
        AppIntentHelper.openBrowser(app, "https://example.com")
        assertEquals(app.getString(R.string.please_install_browser), ShadowToast.getTextOfLatestToast())
        AppIntentHelper.openMailer(app, "a@b.c", "s", "t")
        assertEquals(app.getString(R.string.err_no_app_found), ShadowToast.getTextOfLatestToast())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppIntentHelper.shareToWhatsApp(activity, "image/*", Uri.parse("content://x/y"))
        assertEquals(app.getString(R.string.app_not_installed_msg), ShadowToast.getTextOfLatestToast())
        AppIntentHelper.sendEmail(app, arrayOf("a@b.c"), "s", "t")
        // sendEmail with no mail app starts nothing; only the toast-free result is checked here.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun sendEmailStartsFromTheApplicationContextOnceAMailAppIsThere() {
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } }
        // Registering a handler for a mailto SENDTO intent is enough for sendEmail to take its
        // start path from the application context.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail)
        AppIntentHelper.sendEmail(app, arrayOf("a@b.c"), "s", "t")
        val sent = shadowOf(app).nextStartedActivity
        assertEquals("mailto:", sent.dataString)
        assertEquals("a@b.c", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun socialLinksUseTheAppWhenInstalledElseTheWeb() {
        AppIntentHelper.openFacebook(app, Facebook("42", "page"))
        // With no Facebook package installed, the web URL built from the page name is used.
        assertEquals("https://www.facebook.com/page", shadowOf(app).nextStartedActivity.dataString)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = AppConstants.PACKAGES.FACEBOOK })
        AppIntentHelper.openFacebook(app, Facebook("42", "page"))
        // Once the package is installed, the app URI is built from the numeric id instead of the
        // page name.
        assertEquals("fb://page/42", shadowOf(app).nextStartedActivity.dataString)
        AppIntentHelper.openAppInPlayStore(app, "x.y")
        assertEquals("market://details?id=x.y", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun singleChoiceListsWithoutValuesReportNullAndMapsKeepTheirs() {
        val labels = SingleChoiceAdapter<Int, String, String>(app, arrayOf("a", "b"), 1)
        val row = labels.getView(0, null, FrameLayout(app))!!
        assertEquals("a", (row as TextView).text.toString())
        // The constructor's last argument selects index 1, so entry is "b". With no values in an
        // array, entriesValue is the string "null", not a null reference.
        assertEquals("b", labels.entry)
        assertEquals("null", labels.entriesValue)
        val map = SingleChoiceAdapter<Int, String, String>(app, hashMapOf("k" to "v"), 0)
        map.getView(0, null, FrameLayout(app))
        assertEquals("v", map.entriesValue)
        // SparseArray keeps its keys sorted, so items come out in key order 1, 5 ("y", "z") even
        // though 5 was put first.
        val sparse = SingleChoiceAdapter<Int, String, String>(app, SparseArray<String>().apply { put(5, "z"); put(1, "y") }, 0)
        assertEquals(listOf("y", "z"), (0 until sparse.count).map { sparse.getItem(it) })
    }

    @Test
    fun singleChoiceStartsFromTheStoredChoice() {
        AppPrefsHelper.initialize(app)
        AppPrefsHelper.with().writeInt("choice", 1)
        val data = linkedMapOf(0 to hashMapOf("A" to 1), 1 to hashMapOf("B" to 2))
        // Passing a preference key instead of an index makes the adapter start from the stored
        // choice: 1 selects "B", whose value 2 reads back as the string "2".
        val adapter = SingleChoiceAdapter(app, data, "choice", 0)
        assertEquals("B", adapter.entry)
        assertEquals("2", adapter.entriesValue)
    }

    @Test
    fun textRules() {
        assertTrue(AppTextUtils.isEmpty(null) && AppTextUtils.isEmpty("") && AppTextUtils.isEmpty("Null"))
        // A padded " null " is not treated as empty, while " " and "NULL" are (see the helper
        // tests); the match on the word null is on the untrimmed string and ignores case.
        assertFalse(AppTextUtils.isEmpty(" null "))
        assertFalse(AppTextUtils.isNotEmpty("null"))
        // An address with no dot after the @ part is rejected, and null is rejected rather than
        // throwing.
        assertFalse(AppTextUtils.isEmailValidate("me@example") || AppTextUtils.isEmailValidate(null))
        assertEquals("", AppFileHelper.capitalize(null))
        // null capitalizes to an empty string, and text that is already upper case is left
        // unchanged.
        assertEquals("ABC", AppFileHelper.capitalize("ABC"))
    }

    @Test
    fun mapFlatteningKeepsOrderAndDuplicates() {
        val data = linkedMapOf(2 to hashMapOf("a" to "x"), 1 to hashMapOf("b" to "y"), 3 to hashMapOf("a" to "z"))
        // Flattening follows the outer map's insertion order 2, 1, 3, not key order, and keeps the
        // duplicate label "a".
        assertEquals(listOf("a", "b", "a"), AppAtomicMap.toListEntries(data))
        assertEquals(listOf("x", "y", "z"), AppAtomicMap.toListEntryValues(data))
        val map = AppAtomicMap<String, Int>().apply { put("k", 1) }
        // remove with a value that does not match leaves the entry in place; replace with the
        // matching old value 1 succeeds and stores 5.
        map.remove("k", 2)
        assertEquals(1, map.size())
        map.replace("k", 1, 5)
        assertEquals(5, map.get("k"))
    }
}
