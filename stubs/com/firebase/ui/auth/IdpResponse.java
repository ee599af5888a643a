// Stand-in for the FirebaseUI sign-in response (a sign-in service, not rebuilt): no sign-in screen of FirebaseUI is started.
package com.firebase.ui.auth;

import android.content.Intent;

/**
 * FirebaseUI has the stated extra key; here the response object carries no data at all.
 */
public class IdpResponse {
    static final String EXTRA = "extra_idp_response";

    private IdpResponse() {
    }

    /** Null when the result intent carries no response, as when the sign-in was cancelled. */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        // Returns a new empty response, not the one FirebaseUI unparcels from the extra.
        return resultIntent == null || !resultIntent.hasExtra(EXTRA) ? null : new IdpResponse();
    }
}
