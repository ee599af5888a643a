/*
 * A typed wrapper around the app's default SharedPreferences, created per Context. Writes use
 * apply, which queues them asynchronously, and a null key throws NullPointerException before any
 * editor opens. Doubles are stored as strings and parsed back on read. Winner lists are serialized
 * to JSON with Gson and read back through a TypeToken that keeps the element type.
 */
package com.es.triv.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.es.triv.model.AllTimeWinnersSModel;
import com.es.triv.model.WinnersDataModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PreferenceStore {

    private SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * For a missing key getString returns "", which fails to parse, so dflt comes back; any stored
     * text that is not a number also yields dflt.
     */
    public double getDouble(String key, double dflt) {
        String number = getString(key);
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException nfe) {
            return dflt;
        }
    }

    public long getLong(String key, long dflt) {
        return prefs.getLong(key, dflt);
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }

    public void checkKey(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
    }

    public void putInt(String key, int value) {
        checkKey(key);
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String val) {
        checkKey(key);
        // Null values are refused here. putDouble goes through this path, and its String.valueOf
        // result is never null.
        checkValue(val);
        prefs.edit().putString(key, val).apply();
    }

    public void putAllTimeWinners(String key, List<AllTimeWinnersSModel> allTimeWinners) {
        checkKey(key);
        Gson gson = new Gson();
        // A null list serializes to the JSON text "null", which the matching getter reads back as
        // null.
        String json = gson.toJson(allTimeWinners);
        prefs.edit().putString(key, json).apply();
    }

    public void putBoolean(String key, boolean bool) {
        checkKey(key);
        prefs.edit().putBoolean(key, bool).apply();
    }

    public void checkValue(String val) {
        if (val == null) {
            throw new NullPointerException();
        }
    }

    public void putDouble(String key, double val) {
        checkKey(key);
        // SharedPreferences has no double type, so the value is stored as text: 2.5 becomes "2.5",
        // and getDouble parses it back.
        putString(key, String.valueOf(val));
    }

    public void putNonNullInt(String key, int value) {
        checkKey(key);
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long val) {
        checkKey(key);
        prefs.edit().putLong(key, val).apply();
    }

    public void putWinnersData(String key, List<WinnersDataModel> winnersDataModels) {
        checkKey(key);
        Gson gson = new Gson();
        String json = gson.toJson(winnersDataModels);
        prefs.edit().putString(key, json).apply();
    }

    public List<AllTimeWinnersSModel> getAllTimeWinners(String key) {
        String json = prefs.getString(key, null);
        // Stays null when nothing is stored under the key, so callers must handle null as well as
        // an empty list.
        List<AllTimeWinnersSModel> allTimeWinners = null;
        if (json != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures List<AllTimeWinnersSModel>, so Gson builds
            // model objects instead of generic maps.
            allTimeWinners = gson.fromJson(json, new TypeToken<List<AllTimeWinnersSModel>>() {
            }.getType());

        }
        return allTimeWinners;
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public List<WinnersDataModel> getWinnersData(String key) {
        String json = prefs.getString(key, null);
        List<WinnersDataModel> winners = null;
        if (null != json) {
            Gson gson = new Gson();
            winners = gson.fromJson(json, new TypeToken<List<WinnersDataModel>>() {
            }.getType());
        }
        return winners;
    }

    public int getInt(String key) {
        // A missing key reads as 0 here but as -1 in getIntOrNegative, which lets a caller tell an
        // unset value from a stored zero.
        return prefs.getInt(key, 0);
    }

    public int getIntOrNegative(String key) {
        return prefs.getInt(key, -1);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
