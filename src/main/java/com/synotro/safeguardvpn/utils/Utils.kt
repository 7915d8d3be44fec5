package com.synotro.safeguardvpn.utils

import androidx.annotation.DrawableRes
import com.synotro.safeguardvpn.BuildConfig
import com.synotro.safeguardvpn.ui.models.Server

object Utils {

    /**
     * Orders servers by country name.
     */
    val serverComparator: Comparator<Server> = compareBy { it.country }

    /**
     * A URL of one of the app's drawables, loadable by Glide like a remote flag URL.
     */
    fun getImgURL(@DrawableRes resourceId: Int): String {
        return "android.resource://" + BuildConfig.APPLICATION_ID + "/" + resourceId
    }
}
