/*
 * Shows a selectable list of VPN servers built from a comma-separated country list held in Remote
 * Config, with each country's flag image URL looked up in Firebase Storage. onCreate sets up the
 * toolbar and a RecyclerView adapter, then loadServers starts one asynchronous URL lookup per
 * country while a progress indicator is shown. Each successful lookup adds a Server, and the last
 * lookup to finish, whether it succeeded or failed, sorts the collected list, stores it in
 * serversList and hands it to the adapter. Picking a row saves that server in AppPreferences and
 * closes the screen with RESULT_OK.
 */
package com.synotro.safeguardvpn.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.databinding.ActivityServerBinding
import com.synotro.safeguardvpn.ui.adapters.ServerListAdapter
import com.synotro.safeguardvpn.ui.models.Server
import com.synotro.safeguardvpn.utils.Utils
import com.synotro.safeguardvpn.utils.prefs.AppPreferences
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

class ServerActivity : BaseActivity() {
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    private lateinit var binding: ActivityServerBinding

    /**
     * Stays empty until loadServers has heard back from every flag lookup, then holds the sorted
     * result.
     */
    var serversList: ArrayList<Server> = ArrayList()
    var serverListAdapter: ServerListAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServerBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.topBar.toolbarTitle.text = getString(R.string.servers)
        binding.topBar.backBtn.setOnClickListener { finish() }
        binding.regionsRecyclerView.setHasFixedSize(true)
        binding.regionsRecyclerView.layoutManager = LinearLayoutManager(this)


        // Null items are ignored. For a real server the choice is saved before RESULT_OK is set,
        // so a caller reading AppPreferences after the result already sees the new server. The log
        // line reads the stored value back rather than using item.
        this.serverListAdapter = ServerListAdapter(object : ServerListAdapter.RegionListAdapterInterface<Server?>{
            override fun onCountrySelected(index: Int, item: Server?) {
               if(item != null){
                   AppPreferences.instance.saveServer(item)
                   Log.d("NEW_SERVER_OVPN", AppPreferences.instance.getServer().ovpn)
                   setResult(RESULT_OK, Intent())
                   finish()
               }
            }

        })

        binding.regionsRecyclerView.adapter = this.serverListAdapter

        loadServers()
    }

    private fun loadServers() {
        showProgress()

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val storageReference = FirebaseStorage.getInstance().reference
        val remoteConfigString = mFirebaseRemoteConfig!!.getString("countries") // Fetch the string from Remote Config
        val cleanedString = remoteConfigString.replace("[{}\"]".toRegex(), "") // Remove braces and quotes
        // The split is on exactly comma plus space. For example, {"X", "Y"} becomes X, Y and then
        // the names X and Y. Each name yields both the Storage path VPN/flags/X.png and the
        // profile name X.ovpn.
        val countries = cleanedString.split(", ")

        // Filled in whatever order the downloads finish, then sorted once; the property is
        // replaced only when every flag lookup has finished.
        val serversList = ArrayList<Server>()
        // Counts the flag downloads still pending; the list is published when it reaches zero
        val downloadCounter = AtomicInteger(countries.size)


        for (i in 0 until countries.size) {
            val country = countries[i]
            val pngFileRef = storageReference.child("VPN").child("flags").child(country + ".png")
            // Storage tasks finish asynchronously and in any order, so servers are appended in
            // completion order and only the sort below fixes the final order. Each Server carries
            // the VPN user name and password currently stored in AppPreferences.
            pngFileRef.downloadUrl.addOnSuccessListener { uri ->
                val imageUrl = uri.toString()
                Log.d("FLAG_URLS", imageUrl)
                serversList.add(
                    Server(
                        country,
                        imageUrl,
                        country + ".ovpn",
                        AppPreferences.instance.vpnUserName,
                        AppPreferences.instance.vpnPassword
                    )
                )
                // decrementAndGet returns zero only for the last outstanding lookup. With three
                // countries, the third callback to finish publishes the list, whichever callbacks
                // came before it.
                if (downloadCounter.decrementAndGet() == 0) {
                    Collections.sort(serversList, Utils.serverComparator)
                    this.serversList = serversList
                    this.serverListAdapter?.addItems(this.serversList)

                    hideProgress()
                }
            }.addOnFailureListener { e ->
                e.printStackTrace()
                // Handle the failure to get the download URL; that country is left out
                if (downloadCounter.decrementAndGet() == 0) {
                    Collections.sort(serversList, Utils.serverComparator)
                    this.serversList = serversList
                    this.serverListAdapter?.addItems(this.serversList)
                }
                hideProgress()
            }
        }

    }

    /**
     * INVISIBLE keeps the list's layout space while the spinner shows. hideProgress reverses this
     * and removes the spinner with GONE.
     */
    private fun showProgress() {
        binding.regionsProgress.visibility = View.VISIBLE
        binding.regionsRecyclerView.visibility = View.INVISIBLE
    }

    fun hideProgress() {
        binding.regionsProgress.visibility = View.GONE
        binding.regionsRecyclerView.visibility = View.VISIBLE
    }

    /**
     * Toolbar up navigation goes through the same back handling as the system back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Callback contract for reporting a chosen region of type F, which may be null.
     */
    interface RegionChooserInterface<F> {
        fun onRegionSelected(item: F?)
    }
}
