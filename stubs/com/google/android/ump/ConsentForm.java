/* Stand-in for Google User Messaging Platform (consent; not served by a registry): no consent form to ask, see adstandin.StandIn. */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
