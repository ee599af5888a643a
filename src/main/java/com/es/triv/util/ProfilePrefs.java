/*
 * Reads and writes profile values (picture path, a profanity word string and an eliminated flag)
 * in one private SharedPreferences file, opened by name on every call. Most writes use commit,
 * which writes to disk synchronously on the calling thread. setProfanitySlangs uses apply, which
 * returns at once and writes in the background. clearAll empties the whole file, profanity string
 * included.
 */
package com.es.triv.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ProfilePrefs {
    public void clearAll(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("trivia_e&s_preferences_1289", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        context.getSharedPreferences("trivia_e&s_preferences_1289", Context.MODE_PRIVATE).edit().clear().commit();
    }

    public void setProfilePicturePath(Context context, String profileImageUrl) {
        SharedPreferences.Editor editor = context.getSharedPreferences("trivia_e&s_preferences_1289", Context.MODE_PRIVATE).edit();
        editor.putString("profilePicturePath", profileImageUrl);
        editor.commit();
    }

    public String getProfilePicturePath(Context context) {
        // Returns null when no picture path has been saved, unlike getProfanitySlangs, which
        // defaults to "".
        return context.getSharedPreferences("trivia_e&s_preferences_1289", Context.MODE_PRIVATE).getString("profilePicturePath", null);
    }

    public void setProfanitySlangs(Context context, String val) {
        context.getSharedPreferences("trivia_e&s_preferences_1289", Context.MODE_PRIVATE).edit().putString("profanity.slangs", val).apply();
    }
    public String getProfanitySlangs(Context context) {
        return context.getSharedPreferences("trivia_e&s_preferences_1289", Context.MODE_PRIVATE).getString("profanity.slangs", "");
    }


    public void setEliminated(Context context, String hasEliminated) {
        SharedPreferences.Editor editor = context.getSharedPreferences("trivia_e&s_preferences_1289", Context.MODE_PRIVATE).edit();
        // The flag is stored as a string rather than a boolean, so readers compare text.
        editor.putString("eliminated", hasEliminated);
        editor.commit();
    }
}
