package com.synotro.safeguardvpn.ui.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's list screens (ServerActivity).
 */
open class BaseActivity : AppCompatActivity()
