package com.synotro.safeguardvpn.utils.encryption

import android.app.Activity

object Config {
    val developerSiteUrlCrypt: String? by lazy {AESHelper.decrypt("")}
    val githubApiUrlCrypto: String? by lazy {AESHelper.decrypt("")}
    val githubBaseUrlCrypto: String? by lazy {AESHelper.decrypt("")}
    val githubAccessTokenCrypto: String? by lazy {AESHelper.decrypt("")}
    val githubOwnerCrypto: String? by lazy {AESHelper.decrypt("")}
    val githubRepoCrypto: String? by lazy {AESHelper.decrypt("")}
    fun isCompatible(activity: Activity): Boolean {
        return activity.packageName == AESHelper.decrypt("")
    }
}
