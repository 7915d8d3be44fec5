/*
 * Robolectric tests that run each utility helper through its public calls and check the visible
 * result, at xhdpi so dp values double into pixels. Most tests feed a helper its inputs, then read
 * the outcome back through Android state: stored preferences, the shadow connectivity service,
 * started intents, shown dialogs, paint fields, drawable layers and list rows. The preference and
 * font tests need their helper's initialize call before use.
 */
package com.norriro.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.text.TextPaint
import android.util.SparseArray
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.time.Duration

/** One test for each helper, through the library's own calls. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class UtilsHelpersTest {
    /**
     * The runner supplies the application, and each test method gets a new one, so state set in
     * one test is gone in the next.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun prefsWrittenByOneHelperAreReadByTheNext() {
        AppPrefsHelper.initialize(app)
        AppPrefsHelper.with().apply {
            // The two write styles and putString are mixed in one session, and commit() ends it
            // before a second helper instance reads the values back.
            writeInt("i", 7); writeBoolean("b", true); writeString("s", "x"); putString("p", "y"); commit()
        }
        // A new with() instance still sees the committed values, so they live in shared storage
        // rather than in the helper object.
        val next = AppPrefsHelper.with()
        assertEquals(7, next.readInt("i"))
        assertTrue(next.readBoolean("b"))
        assertEquals("x", next.readString("s"))
        assertEquals("y", next.readString("p"))
    }

    @Test
    fun networkCheckFollowsTheActiveNetwork() {
        val cm = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The arguments give the detailed state, network type, subtype 0, available flag true and
        // coarse state; only the states differ between the two calls.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        assertTrue(AppCheckNetwork.getInstance(app).isOnline())
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        // getInstance is called again after the network changes, and the answer follows the new
        // state, so connectivity is read when the check runs.
        assertTrue(AppCheckNetwork.getInstance(app).isOffline())
    }

    @Test
    fun shareAppSendsTheStoreLinkThroughAChooser() {
        // setup() drives the activity through create, start and resume, so it can start other
        // activities.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppIntentHelper.shareApp(activity, ShareData("a@b.c", "Guard", "Try", "%s: %s", "Share via"))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The send intent is wrapped inside the chooser as EXTRA_INTENT; the string-only getter is
        // deprecated on newer APIs, hence the suppression.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Guard: https://play.google.com/store/apps/details?id=${app.packageName}",
            send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Try", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun resourcesAndTypefaceSpan() {
        assertEquals("Send email", AppResourcesCompat.getString(app, R.string.send_email_label))
        assertEquals(Color.parseColor("#1E88E5"), AppResourcesCompat.getColor(app, R.color.colorAccent))
        assertTrue(AppResourcesCompat.getDrawable(app, R.drawable.loading_progress_drawable) != null)
        AppBase.initialize(app)
        val paint = TextPaint()
        val tf = Typeface.create(Typeface.SERIF, Typeface.NORMAL)
        // The color is given as a bare RGB int with a zero alpha byte, and the assertion expects
        // exactly that int on the paint, with no alpha added.
        CustomTypefaceSpan("serif", 0x00FF00, 10f, tf).updateDrawState(paint)
        assertEquals(tf, paint.typeface)
        assertEquals(0x00FF00, paint.color)
        assertEquals(20f, paint.textSize) // 10dp at xhdpi
        // Only the color is asserted for this second span; the textSize left by a 0f size is not
        // checked.
        CustomTypefaceSpan("serif", Color.RED, 0f, tf).updateDrawState(paint)
        assertEquals(Color.RED, paint.color)
        assertEquals(16f, AppResourcesCompat.getDimensionToPixel(app, com.obriria.inapp.R.dimen.inapp_name_text_size))
        val label = TextView(app)
        // The label sits inside a container, so the font override must walk into children of a
        // ViewGroup to reach it.
        AppFontUtil.overrideFonts(app, android.widget.FrameLayout(app).apply { addView(label) })
        assertEquals(Typeface.createFromAsset(app.assets, "ar_font.ttf"), label.typeface)
    }

    @Test
    fun loadingDialogShowsItsTextAndHides() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The builder is used in the order init, setText, build; show() then puts a dialog in
        // place that ShadowDialog can find.
        val loading = AppLoadingDialog.init(activity).setText("Please wait").build()
        loading.show()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // single() requires the dialog's view tree to hold exactly one TextView, and that its text
        // is the one set on the builder.
        assertEquals("Please wait", texts(dialog.window!!.decorView).single())
        loading.hide()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun singleChoiceRowTapReportsLabelAndValue() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // linkedMapOf keeps insertion order, so list row 1 is "Large"; each inner map holds one
        // label-to-value pair.
        val data = linkedMapOf(0 to hashMapOf("Small" to "s"), 1 to hashMapOf("Large" to "l"))
        val adapter = SingleChoiceAdapter(activity, data, 0, 0)
        var chosen: Triple<Int, String?, String>? = null
        adapter.setOnSingleChoiceItemsSelectedListener(object : OnSingleChoiceItemsSelectedListener<String> {
            override fun onSelected(itemPosition: Int, item: String?, value: String) { chosen = Triple(itemPosition, item, value) }
        })
        val list = ListView(activity).apply { this.adapter = adapter }
        activity.setContentView(list)
        // Idling the main looper lets the ListView lay out its rows, so getChildAt(1) is not null.
        shadowOf(Looper.getMainLooper()).idle()
        list.getChildAt(1).performClick()
        // The choice is checked only after 500 ms of looper time, so a selection report that is
        // posted or delayed still arrives before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(Triple(1, "Large", "l"), chosen)
        assertEquals("Large", adapter.entry)
        assertEquals("l", adapter.entriesValue)
    }

    @Test
    fun shapeAndBadgeDrawables() {
        val shape = AppDrawableVector.setupShape(app).backgroundColor(Color.RED).cornerRadius(4f).padding(8f).apply()
            as LayerDrawable
        val pad = Rect().also { shape.getPadding(it) }
        // padding(8f) at xhdpi's density of 2 gives 16 px on each side of the layer padding.
        assertEquals(Rect(16, 16, 16, 16), pad)
        assertEquals(Color.RED, (shape.getDrawable(0) as GradientDrawable).color!!.defaultColor)
        // cornerRadius(4f) becomes 8 px for the first radius entry, again 4 × 2 at xhdpi.
        assertEquals(8f, (shape.getDrawable(0) as GradientDrawable).cornerRadii!![0])
        // Passing two colors instead of one makes the first layer a linear gradient.
        val gradient = (AppDrawableVector.setupShape(app).backgroundColors(intArrayOf(Color.RED, Color.BLUE)).apply()
            as LayerDrawable).getDrawable(0) as GradientDrawable
        assertEquals(GradientDrawable.LINEAR_GRADIENT, gradient.gradientType)
        val badge = AppBadgeOval(app).setBadgeBackgroundColor(Color.BLUE).setStrokeWidth(2f).draw() as LayerDrawable
        assertEquals(2, badge.numberOfLayers)
        // A stroke width of 2f shows up as a 4 px left inset on the inner layer, which holds the
        // badge color.
        assertEquals(4, badge.getLayerInsetLeft(1))
        assertEquals(Color.BLUE, (badge.getDrawable(1) as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun textMapAndFileHelpers() {
        assertTrue(AppTextUtils.isEmpty(" ") && AppTextUtils.isEmpty("NULL") && AppTextUtils.isNotEmpty("a"))
        assertTrue(AppTextUtils.isEmailValidate("me@example.com") && AppTextUtils.isEmailValidate("me@my-site.co.uk"))
        // replace on the missing key "b" inserts nothing, so size stays 1, while replace on "a"
        // changes 1 to 2.
        val map = AppAtomicMap<String, Int>().apply { put("a", 1); replace("a", 2); replace("b", 3) }
        assertEquals(2, map.get("a"))
        assertEquals(1, map.size())
        val uri = AppFileHelper.getUriForFile(app, File(app.filesDir, "x.txt"))
        // The expected URI has a fixed provider authority and maps filesDir to the "files" path
        // segment, so the file name ends the URI.
        assertEquals("content://com.synotro.safeguardvpn.provider/files/x.txt", uri.toString())
        assertEquals("Hello", AppFileHelper.capitalize("hello"))
    }

    /**
     * Collects the text of every TextView depth-first, with ViewGroups expanded child by child and
     * other views contributing nothing.
     */
    private fun texts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
