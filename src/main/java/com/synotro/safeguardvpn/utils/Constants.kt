/*
 * Holds fixed app values: request codes, social account identifiers, path templates, the default
 * font resource and GitHub settings taken from Config. The const members are compile-time
 * constants, and the rest are computed when Constants is first accessed.
 */
package com.synotro.safeguardvpn.utils

import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.utils.encryption.Config

object Constants {

    const val REQUEST_VPN_PERMISSION = 2001
    const val REQUEST_SERVER_CHANGE = 3001
    const val INSTAGRAM_USERNAME = "sample_insta_user"
    const val TWITTER_ID = "1000000001"
    const val TWITTER_USERNAME = "sample_dev_user"//twitter username
    const val FACEBOOK_PAGE_USERNAME = "samplepage"
    const val FACEBOOK_PAGE_ID = "100000000000001"
    const val FACEBOOK_PROFILE_USERNAME = "sample_dev_user"
    const val FACEBOOK_PROFILE_ID = "100000000000002"
    const val DEVELOPER_WEBSITE = ""//put empty if you don't have any

    object PATH {
        const val VERSION = "android/version"
        const val AUDIENCES = "android/audiences"
        const val INAPPAD = "android/inapp"
        const val INAPPAD_HOME = "android/inappad/fastguardvpn"
        /**
         * The %1s placeholder takes one argument from String.format; for example, format(PRIVACY,
         * "en") gives android/privacy/fastguardvpn/en.
         */
        const val PRIVACY = "android/privacy/fastguardvpn/%1s"
    }


    val DEFAULT_FONT = R.font.robotoslab_regular

    @JvmStatic
    val GITHUB_OUR_BASE_URL: String = Config.githubBaseUrlCrypto.toString()
    @JvmStatic
    val GITHUB_OUR_OWNER: String = Config.githubOwnerCrypto.toString()
    @JvmStatic
    val GITHUB_OUR_REPO: String = Config.githubRepoCrypto.toString()
    @JvmStatic
    val GITHUB_OUR_API_URL: String = Config.githubApiUrlCrypto.toString()
    @JvmStatic
    val GITHUB_ACCESS_TOKEN: String = Config.githubAccessTokenCrypto.toString()
}
