/*
 * Builds one screen in code that exercises the utils helpers through a single prefs instance. It
 * shows a launch counter, the network state, a share button, a two-second loading dialog and a
 * list of sizes whose choice is saved and shown. The prefs helper is initialized before with() is
 * called, and the counter is written before the header text reads it back. Each view carries a
 * platform id, which gives it an id name such as button1 or list for the runner's tap and item
 * steps.
 */
package com.norriro.utils.example

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.norriro.utils.AppCheckNetwork
import com.norriro.utils.AppIntentHelper
import com.norriro.utils.AppLoadingDialog
import com.norriro.utils.AppPrefsHelper
import com.norriro.utils.OnSingleChoiceItemsSelectedListener
import com.norriro.utils.ShareData
import com.norriro.utils.SingleChoiceAdapter
import com.synotro.safeguardvpn.R

/**
 * The utils library used as an app uses it: prefs, the network check, a share intent, the loading dialog and a
 * single-choice list. Not shipped; started with the runner (README, "Utils example").
 */
class UtilsExampleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the activity starts with it; AppCompat widgets need an
        // AppCompat theme.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
        super.onCreate(savedInstanceState)
        // Initialized with the application context before with() is called on the next line.
        AppPrefsHelper.initialize(applicationContext)
        val prefs = AppPrefsHelper.with()
        // The stored count is read, increased by one and written back before the header text reads
        // it again.
        prefs.writeInt(KEY_OPENED, prefs.readInt(KEY_OPENED) + 1)

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(24, 24, 24, 24) }
        // Checked once at creation; the text does not change if the network changes later.
        val network = if (AppCheckNetwork.getInstance(this).isOnline()) "online" else "offline"
        root.addView(TextView(this).apply {
            id = android.R.id.text1
            text = "Network: $network, opened ${prefs.readInt(KEY_OPENED)} time(s)"
        })
        val choice = TextView(this).apply {
            id = android.R.id.text2
            // Shows "none" until a size has been chosen and saved under KEY_SIZE_VALUE.
            text = "Size: " + prefs.readString(KEY_SIZE_VALUE, "none")
        }
        root.addView(choice)
        root.addView(Button(this).apply {
            id = android.R.id.button1
            text = "Share"
            setOnClickListener {
                AppIntentHelper.shareApp(this@UtilsExampleActivity, ShareData("friend@example.com", "Utils example",
                    "Try it", "%s is on the store: %s", "Share via"))
            }
        })
        root.addView(Button(this).apply {
            id = android.R.id.button2
            text = "Load"
            setOnClickListener {
                // A new dialog is built on every tap and hidden after 2000 ms on the main looper,
                // so two quick taps show two dialogs, each hidden on its own timer.
                val loading = AppLoadingDialog.init(this@UtilsExampleActivity, false)
                    .setText("Loading…").backgroundColor(Color.parseColor("#37474F")).cornerRadius(12f).build()
                loading.show()
                Handler(Looper.getMainLooper()).postDelayed({ loading.hide() }, 2000)
            }
        })
        // Each position maps to a one-entry map of label to stored value; linkedMapOf keeps
        // positions 0, 1, 2 in insertion order.
        val sizes = linkedMapOf(0 to hashMapOf("Small" to "s"), 1 to hashMapOf("Medium" to "m"),
            2 to hashMapOf("Large" to "l"))
        // The adapter is given KEY_SIZE, the same key under which the listener stores the chosen
        // position.
        val adapter = SingleChoiceAdapter(this, sizes, KEY_SIZE, R.font.robotoslab_regular)
        adapter.setOnSingleChoiceItemsSelectedListener(object : OnSingleChoiceItemsSelectedListener<String> {
            override fun onSelected(itemPosition: Int, item: String?, value: String) {
                // Both the position and the value are stored, and commit is called before the text
                // reads the value back.
                prefs.writeInt(KEY_SIZE, itemPosition)
                prefs.putString(KEY_SIZE_VALUE, value)
                prefs.commit()
                // Reads back the value just saved, e.g. "Size: m" after Medium is chosen.
                choice.text = "Size: " + prefs.readString(KEY_SIZE_VALUE)
                Toast.makeText(this@UtilsExampleActivity, "Chosen: $item ($value)", Toast.LENGTH_SHORT).show()
            }
        })
        // this.adapter names the ListView's property; the plain adapter on the right is the local
        // SingleChoiceAdapter.
        root.addView(ListView(this).apply { id = android.R.id.list; this.adapter = adapter })
        setContentView(root)
    }

    companion object {
        /**
         * Pref keys shared by onCreate and the selection listener.
         */
        const val KEY_OPENED = "example_opened"
        const val KEY_SIZE = "example_size"
        const val KEY_SIZE_VALUE = "example_size_value"
    }
}
