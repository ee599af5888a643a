/*
 * Stores a logged-in state string in its own private preferences file, separate from the
 * ProfilePrefs file, so ProfilePrefs.clearAll leaves it intact; commit writes synchronously.
 */
package com.es.triv.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {
    public String getUserLogged(Context context) {
        // Returns null until setUserLogged has stored a value.
        return context.getSharedPreferences("trivia_e&s_preferences_1289_uni", Context.MODE_PRIVATE).getString("user_logged_1289_uni", null);
    }

    public void setUserLogged(Context context, String loggedState) {
        SharedPreferences.Editor editor = context.getSharedPreferences("trivia_e&s_preferences_1289_uni", Context.MODE_PRIVATE).edit();
        editor.putString("user_logged_1289_uni", loggedState);
        editor.commit();
    }
}
