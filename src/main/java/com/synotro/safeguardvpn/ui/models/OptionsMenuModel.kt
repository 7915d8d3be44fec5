/*
 * Holds a menu option's integer id, optional name and integer icon value.
 */
package com.synotro.safeguardvpn.ui.models

data class OptionsMenuModel(
    var id: Int,
    var name: String?,
    var icon: Int
)
