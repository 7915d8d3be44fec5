package com.synotro.safeguardvpn.ui.models

/**
 * A row of the About list. id is the view id the click is dispatched on; a row without a
 * description has it null.
 */
class AboutModel(
    var id: Int,
    var name: String?,
    var description: String?,
    var icon: Int
) {
    constructor(id: Int, name: String?, icon: Int) : this(id, name, null, icon)
}
