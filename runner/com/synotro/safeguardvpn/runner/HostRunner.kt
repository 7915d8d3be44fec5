/*
 * Drives one app activity under Robolectric as a script. run sets the screen qualifiers and
 * network state, starts the activity, then plays each step from run.steps and prints a report
 * after each one. The app's activities are held in a stack of controllers: start pushes one,
 * pausing and stopping the one below, while settle, called by every report, idles the main looper,
 * starts activities the app asked for, pops finished ones and hands their results to the callers
 * recorded in requests. Intents for anything outside the app are not started but printed. Each
 * report lists visible texts, open dialogs and new toasts, and writes a PNG of the screen.
 */
package com.synotro.safeguardvpn.runner

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.net.ConnectivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts an activity in the host (Robolectric) and plays user steps on it; not part of the test run
 * (surefire's default includes don't match it). See README.md, "Start a screen":
 *
 *   mvn -B -q test -Dtest=HostRunner -Dsurefire.failIfNoSpecifiedTests=false \
 *       [-Drun.activity=<class>] [-Drun.offline=true] [-Drun.qualifiers=...]
 *       [-Drun.steps="tap:id; item:2; back; button:positive; wait:3"]
 *
 * Steps (separated by ';'): tap:<id name>, item:[<id name>:]<position>, back,
 * button:positive|negative|neutral|<text>, result:ok|cancel (answers the last request for a result), wait:<seconds>.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostRunner {

    /**
     * The application under test; its package decides which started activities count as the app's
     * own.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers of the app's open activities, bottom first; the last one is the activity that
     * steps act on.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** For each activity of the app started for a result: its caller and the caller's request. */
    private val requests = HashMap<Activity, Pair<Activity, Intent>>()
    /**
     * How many toasts have already been printed, so each report prints only the new ones.
     */
    private var toastsSeen = 0
    /**
     * Running number for screenshot files, giving 00-, 01- and so on in step order.
     */
    private var shot = 0

    @Test
    fun run() {
        // Clears screenshots from an earlier run so the numbered files match this one.
        File("target/runner").deleteRecursively()
        RuntimeEnvironment.setQualifiers(System.getProperty("run.qualifiers", "w360dp-h640dp-xxhdpi")) // a common phone
        sendConnectivity(System.getProperty("run.offline") == "true")
        // A blank property counts as unset, and the package's launch intent is used instead.
        val name = System.getProperty("run.activity")?.takeIf { it.isNotBlank() }
        val intent = if (name == null) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, if (name.startsWith(".")) app.packageName + name else name)
        start(intent)
        // report settles first, so activities started during creation are already on the stack
        // when this is printed.
        report("start ${intent.component?.className}")
        // Empty entries are dropped, so "tap:a;;back;" plays two steps.
        val steps = System.getProperty("run.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            play(step)
            report(step)
        }
    }

    /** The sticky CONNECTIVITY_ACTION broadcast, with the connectivity service set to match (AppCheckNetwork reads it). */
    private fun sendConnectivity(offline: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both states describe a Wi-Fi network and differ only in the connected flag and the
        // state.
        val info = if (offline) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED)
        else ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        // Offline also clears the shadow's networks before the disconnected info is set as active.
        if (offline) shadowOf(cm).clearAllNetworks()
        shadowOf(cm).setActiveNetworkInfo(info)
        shadowOf(cm).setDefaultNetworkActive(!offline)
        // Being sticky, the broadcast also reaches receivers registered after this call.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)
            .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info)
            .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, offline))
        println("network: " + if (offline) "offline" else "online")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        // Throws ClassNotFoundException if the named class is not on the classpath.
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // A top activity that is already finishing is treated as having no caller: it is neither
        // paused nor stopped and gets no request.
        val prev = stack.lastOrNull()?.takeIf { !it.get().isFinishing }
        // The caller's pending start-for-result is claimed only when its intent matches this one
        // by filterEquals; reading nextStartedActivityForResult removes it, so it is matched only
        // once.
        val request = prev?.get()?.let { caller ->
            shadowOf(caller).peekNextStartedActivityForResult()?.takeIf { it.intent.filterEquals(intent) }
                ?.let { shadowOf(caller).nextStartedActivityForResult; caller to it.intent }
        }
        // Pause comes before the new activity is set up and stop comes after it, the order used on
        // a device when one activity covers another.
        prev?.pause()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        // Keyed by the new activity so settle can route its result back when it finishes.
        request?.let { requests[stack.last().get()] = it }
        prev?.stop()
    }

    /** Runs the main looper, follows the activities the app starts and closes those that finish, until all is still. */
    private fun settle(outside: MutableList<Intent>) {
        // Repeats until a pass starts nothing and closes nothing, since each start or close can
        // post more work or start more activities.
        do {
            var changed = false
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                // Drains every activity start the app recorded since the last pass.
                val intent = shadowOf(app).nextStartedActivity ?: break
                val c = intent.component
                // An intent counts as the app's own when it names a component in the app package
                // whose class loads and is an Activity; anything else, such as a chooser with no
                // component, is collected for printing.
                val ours = c != null && c.packageName == app.packageName &&
                    runCatching { Activity::class.java.isAssignableFrom(Class.forName(c.className)) }.getOrDefault(false)
                if (ours) start(intent) else outside.add(intent)
                changed = true
            }
            val top = stack.lastOrNull()
            // Only the top is checked on each pass; a finishing activity lower down is popped once
            // it reaches the top.
            if (top != null && top.get().isFinishing) {
                stack.removeAt(stack.size - 1)
                // the caller gets the finished activity's result before it resumes, as on a device
                requests.remove(top.get())?.let { (caller, request) ->
                    shadowOf(caller).receiveResult(request, shadowOf(top.get()).resultCode, shadowOf(top.get()).resultIntent)
                }
                // The finished activity goes through pause, stop and destroy, and the one below it
                // is restarted and resumed.
                top.pause().stop().destroy()
                stack.lastOrNull()?.restart()?.resume()
                changed = true
            }
        } while (changed)
    }

    private fun play(step: String) {
        // "item:list:2" gives cmd "item" and arg "list:2"; a step without ":" gets an empty arg.
        val cmd = step.substringBefore(':').trim()
        val arg = step.substringAfter(':', "").trim()
        // Steps act on the top activity; an empty stack fails the run.
        val activity = stack.lastOrNull()?.get() ?: error("no activity left for step '$step'")
        // The last shown dialog that is still showing, taken as the front one.
        val dialog = dialogs().lastOrNull()
        when (cmd) {
            "tap" -> {
                // Dialogs are searched before the activity, front first, so a view in an open
                // dialog wins over one with the same id below it.
                val view = roots().firstNotNullOfOrNull { find(it) { v -> idName(v) == arg } }
                // When no view matches, the id is tried as an options-menu item of the activity,
                // and a missing item fails the step.
                if (view != null) view.performClick()
                else check(shadowOf(activity).clickMenuItem(app.resources.getIdentifier(arg, "id", app.packageName))) { "no view '$arg'" }
            }
            "item" -> {
                // The id is everything before the last ":", so "item:list:3" picks the list with
                // id name list at position 3, while "item:3" takes the first list found.
                val id = if (arg.contains(':')) arg.substringBeforeLast(':') else null
                val pos = arg.substringAfterLast(':').toInt()
                val list = roots().firstNotNullOfOrNull { find(it) { v ->
                    (v is AdapterView<*> || v is RecyclerView) && (id == null || idName(v) == id) } }
                    ?: error("no list for '$step'")
                if (list is RecyclerView) {
                    // Scrolls and idles so the row at pos is bound before its view holder is
                    // looked up.
                    list.scrollToPosition(pos)
                    shadowOf(Looper.getMainLooper()).idle()
                    // the row, or the first view in it that listens for clicks, takes the tap, as on a device
                    val row = list.findViewHolderForAdapterPosition(pos)!!.itemView
                    (find(row) { v -> v.hasOnClickListeners() } ?: row).performClick()
                } else (list as AdapterView<*>).let {
                    // a row with its own click listener takes the tap, as on a device
                    val row = it.getChildAt(pos - it.firstVisiblePosition)
                    // The child index is the position minus firstVisiblePosition, so the row must
                    // be on screen; e.g. pos 5 with first visible 3 takes child 2.
                    if (row.hasOnClickListeners()) row.performClick() else it.performItemClick(row, pos, it.getItemIdAtPosition(pos))
                }
            }
            "back" -> @Suppress("DEPRECATION") if (dialog != null) dialog.onBackPressed() else activity.onBackPressed()
            "button" -> {
                // Unknown names map to null, and the step then looks for a shown TextView with
                // that text, ignoring case.
                val which = mapOf("positive" to DialogInterface.BUTTON_POSITIVE, "negative" to DialogInterface.BUTTON_NEGATIVE,
                    "neutral" to DialogInterface.BUTTON_NEUTRAL)[arg]
                // The platform and AppCompat AlertDialog both expose getButton, so each is checked
                // by type; any other dialog type falls through to the text search.
                val button = when {
                    dialog == null -> error("no dialog for '$step'")
                    which != null && dialog is AlertDialog -> dialog.getButton(which)
                    which != null && dialog is androidx.appcompat.app.AlertDialog -> dialog.getButton(which)
                    else -> find(dialog.window!!.decorView) { v -> v is TextView && v.text.toString().equals(arg, true) }
                }
                // When no button matched, the step ends with an exception.
                button!!.performClick()
            }
            "result" -> {
                // Takes the top activity's next pending request and answers it with no data; "ok"
                // gives RESULT_OK and any other word gives RESULT_CANCELED.
                val req = shadowOf(activity).nextStartedActivityForResult ?: error("no request for a result")
                shadowOf(activity).receiveResult(req.intent,
                    if (arg == "ok") Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
            }
            "wait" -> {
                // real time for background threads, looper time for posted work
                repeat((arg.toDouble() * 10).toInt()) {
                    // wait:1.5 runs 15 rounds of 100 ms of sleep plus 100 ms of looper time; a
                    // remainder below a tenth of a second is dropped, so wait:0.05 does nothing.
                    Thread.sleep(100)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                }
            }
            else -> error("unknown step '$step'")
        }
    }

    /**
     * Robolectric keeps every dialog ever shown; only those still showing count.
     */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /**
     * Front dialog first, then the top activity's window: the order that tap and item search in.
     */
    private fun roots(): List<View> =
        dialogs().reversed().map { it.window!!.decorView } + listOfNotNull(stack.lastOrNull()?.get()?.window?.decorView)

    private fun find(v: View, test: (View) -> Boolean): View? {
        // Pre-order, first match wins; a view under a hidden parent is not shown either, so
        // nothing inside a hidden group matches.
        if (v.isShown && test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * Null for views without an id, or whose id has no resource entry.
     */
    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun texts(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        // Text views print their text in quotes with newlines escaped, followed by their id name
        // after "#"; clickable leaf views with an id but no text print as [#id].
        if (v is TextView && v.text.isNotBlank()) out.add("\"${v.text.toString().replace("\n", "\\n")}\"" + (idName(v)?.let { " #$it" } ?: ""))
        else if (v.isClickable && idName(v) != null && v !is ViewGroup) out.add("[#${idName(v)}]")
        // Children are walked after the parent's own line, so texts appear in layout order.
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    private fun report(step: String) {
        val outside = ArrayList<Intent>()
        // Settles before printing, so the report shows the state after all the work the step
        // caused.
        settle(outside)
        println("== $step")
        val activity = stack.lastOrNull()?.get()
        // An empty stack means the last activity has finished.
        println("activity: " + (activity?.javaClass?.name ?: "(none: the app closed)"))
        if (activity != null) {
            val out = ArrayList<String>().also { texts(activity.window.decorView, it) }
            out.forEach { println("  $it") }
        }
        for (d in dialogs()) {
            println("dialog: " + d.javaClass.simpleName)
            ArrayList<String>().also { texts(d.window!!.decorView, it) }.forEach { println("  $it") }
        }
        outside.forEach { println("intent out: " + describe(it)) }
        val toasts = shadowOf(app).shownToasts
        // The toast text is read from the shadow's "text" field by reflection.
        for (t in toasts.drop(toastsSeen)) println("toast: \"" + ReflectionHelpers.getField<String>(Shadow.extract<Any>(t), "text") + "\"")
        toastsSeen = toasts.size
        if (activity != null) println("screenshot: " + screenshot(activity))
    }

    private fun describe(i: Intent): String = buildString {
        append("action=${i.action}")
        i.data?.let { append(" data=$it") }
        i.type?.let { append(" type=$it") }
        i.component?.let { append(" component=${it.flattenToShortString()}") }
        val extras = i.extras ?: Bundle.EMPTY
        // A nested intent, such as a chooser's target, is described recursively inside
        // parentheses.
        if (!extras.isEmpty) append(" extras={" + extras.keySet().joinToString(", ") { k ->
            @Suppress("DEPRECATION") val v = extras.get(k)
            "$k=" + if (v is Intent) "(" + describe(v) + ")" else v.toString()
        } + "}")
    }

    /** The activity's window and each open dialog (centred, over a dim) drawn into one PNG under target/runner. */
    private fun screenshot(activity: Activity): String {
        val decor = activity.window.decorView
        // At least 1×1, because a bitmap cannot be created with zero width or height, as happens
        // before the first layout.
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        for (d in dialogs()) {
            val dv = d.window!!.decorView
            // Each dialog dims everything drawn before it, so a second dialog lays a second dim
            // over the first.
            canvas.drawColor(Color.argb(0x99, 0, 0, 0))
            canvas.save()
            // Centred: a 1080-pixel-wide bitmap and a 900-pixel dialog give an x offset of 90.
            canvas.translate((bitmap.width - dv.width) / 2f, (bitmap.height - dv.height) / 2f)
            dv.draw(canvas)
            canvas.restore()
        }
        // %02d keeps file names sorting in step order up to 100 shots, e.g. 03-MainActivity.png.
        val file = File("target/runner/%02d-%s.png".format(shot++, activity.javaClass.simpleName))
        file.parentFile!!.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }
}
