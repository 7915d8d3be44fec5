/*
 * Callback that receives either a list of AppModel entries or an error string.
 */
package com.obriria.inapp.listener

import com.obriria.inapp.model.AppModel

interface InAppListAppsListener {
    fun onResponse(response: List<AppModel>)
    fun onFailure(error: String)
}
