/*
 * Shows the FAQ screen with a titled toolbar and a banner ad. Tapping the back button first asks
 * the shared ad manager to show an interstitial. The activity finishes only from that ad's
 * callbacks: when the ad is dismissed, fails to show, or reports no connection. The interstitial
 * is requested when the manager is first created, before back can be tapped.
 */
package com.synotro.safeguardvpn.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garlevan.adsmanager.AdManager
import com.garlevan.adsmanager.listener.AdShowFullscreenCallback
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.databinding.ActivityFaqBinding
import com.synotro.safeguardvpn.databinding.AppToolbarBinding
import com.synotro.safeguardvpn.databinding.BannerPlacementViewBinding

class FaqActivity : AppCompatActivity() {
    private lateinit var viewBinding: ActivityFaqBinding
    private lateinit var topBarBinding: AppToolbarBinding
    private lateinit var bannerAdBinding: BannerPlacementViewBinding
    /**
     * This is lazy, so its first use (the banner load in onCreate) fetches the shared manager and
     * also starts an interstitial load.
     */
    private val mAdsManager by lazy { AdManager.getInstance(this).apply { loadInterstitial() } }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        topBarBinding = viewBinding.topBar
        bannerAdBinding = viewBinding.bannerAdView
        topBarBinding.toolbarTitle.text = getString(R.string.faq)
        topBarBinding.backBtn.setOnClickListener {
            showInterstitialAd()
        }
        mAdsManager.loadBanner(bannerAdBinding.bannerAdView)
    }

    /**
     * Finishing is left to the callbacks, so the screen closes only after one of the three
     * outcomes below is reported.
     */
    private fun showInterstitialAd() {
        // the flag between activity and callback keeps its default value
        mAdsManager.showInterstitial(this, listener = object : AdShowFullscreenCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                onBackActivity()
            }

            override fun onAdFailedToShowFullScreenContent(error: String?) {
                super.onAdFailedToShowFullScreenContent(error)
                onBackActivity()
            }

            override fun onAdNoConnection(message: String?) {
                super.onAdNoConnection(message)
                onBackActivity()
            }
        })
    }

    private fun onBackActivity() {
        finish()
    }

    override fun onNavigateUp(): Boolean {
        return super.onNavigateUp()
    }
}
