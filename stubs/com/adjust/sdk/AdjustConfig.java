/* Stand-in for the Adjust SDK (com.adjust.sdk, not served by a registry): records nothing, sends nothing. */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";

    public AdjustConfig(Context context, String appToken, String environment) {}
}
