/* Stand-in for Google User Messaging Platform (consent; not served by a registry): no consent form to ask, see adstandin.StandIn. */
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
